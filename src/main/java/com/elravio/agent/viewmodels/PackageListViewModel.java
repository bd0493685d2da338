/*
 * Adds nothing to BaseViewModel: no fields and an empty constructor.
 */
package com.elravio.agent.viewmodels;

public class PackageListViewModel extends BaseViewModel {

    public PackageListViewModel() {

    }
}
