package com.elravio.agent.views.interfaces;

import com.elravio.agent.databinding.ActivityEditOrderBinding;

/**
 * Implemented by EditOrderActivity so its step fragments reach the shared order being edited.
 */
public interface EditOrderInterface {

    ActivityEditOrderBinding getDataBinding();

    /**
     * Device country sent with the public price request; null for signed-in users.
     */
    String getCountryCode();
}
