/*
 * Supplies a fixed name string for binding; no model object backs it.
 */
package com.elravio.agent.viewmodels;

public class BoxViewModel extends BaseViewModel {

    public String getName() {
        return "Jane Doe";
    }
}
