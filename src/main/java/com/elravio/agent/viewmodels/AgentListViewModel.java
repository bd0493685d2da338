/*
 * Empty view model that only inherits the observable base and its visibility field.
 */
package com.elravio.agent.viewmodels;

public class AgentListViewModel extends BaseViewModel {
}
