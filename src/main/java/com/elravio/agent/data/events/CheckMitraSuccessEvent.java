/*
 * Carries one Mitra model, stored as given for receivers to read.
 */
package com.elravio.agent.data.events;

import com.elravio.agent.models.Mitra;

public class CheckMitraSuccessEvent extends BaseEvent{

    public Mitra mitra;

    public CheckMitraSuccessEvent(Mitra mitra) {
        this.mitra = mitra;
    }
}
