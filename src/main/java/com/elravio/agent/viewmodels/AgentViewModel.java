/*
 * Supplies fixed name, address and distance strings for an agent item; no model object is read.
 */
package com.elravio.agent.viewmodels;

public class AgentViewModel extends BaseViewModel {

    public String getName() {
        return "Agent Antaran";
    }

    public String getAddress() {
        return "12 Sample Street, Sampletown, Sample State, Malaysia";
    }

    public String getDistance() {
        return "500 m";
    }

}
