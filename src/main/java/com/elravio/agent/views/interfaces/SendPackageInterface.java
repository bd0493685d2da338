package com.elravio.agent.views.interfaces;

import com.elravio.agent.databinding.ActivitySendPackageFlowBinding;

/**
 * Implemented by SendPackageActivity so its step fragments reach the shared shipment.
 */
public interface SendPackageInterface {

    ActivitySendPackageFlowBinding getDataBinding();

    /**
     * Device country sent with the public price request; null for signed-in users.
     */
    String getCountryCode();
}
