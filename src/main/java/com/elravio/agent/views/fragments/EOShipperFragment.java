/*
 * Needs a host that implements EditOrderInterface and takes the host's shipment shipper when the
 * view is built. The fields edit it through CustomerInfoViewModel. Each onPause posts it on the
 * bus, so whoever is listening gets the edited shipper whenever the step loses focus.
 */
package com.elravio.agent.views.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.R;
import com.elravio.agent.data.events.CustomerInfoEvent;
import com.elravio.agent.databinding.FragmentEoShipperBinding;
import com.elravio.agent.utils.constants.S;
import com.elravio.agent.viewmodels.CustomerInfoViewModel;
import com.elravio.agent.views.interfaces.EditOrderInterface;

/**
 * Shipper step of the edit-order flow. The fields write straight into the shipment's shipper, and
 * the shipper is posted as CustomerInfoEvent when the step is left.
 */
public class EOShipperFragment extends BaseFragment {

    public FragmentEoShipperBinding mBinding;
    EditOrderInterface mInterface;

    public static EOShipperFragment newInstance() {
        EOShipperFragment fragment = new EOShipperFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host without the interface fails straight away.
        if (context instanceof EditOrderInterface) {
            mInterface = (EditOrderInterface) context;
        } else {
            throw new RuntimeException(context.toString() + S.log_editOrderInterface);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the host is not kept alive.
        mInterface = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_eo_shipper, container, false);
        initUI();
        initEvent();
        return mBinding.getRoot();
    }

    @Override
    public void initUI() {
        getActivity().setTitle(R.string.title_customer_info);
        // mInterface comes from onAttach, which runs before onCreateView.
        mBinding.setCustomer(new CustomerInfoViewModel(mInterface.getDataBinding().getShipment().getShipper()));
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Also fires when the app goes to the background.
        event.post(new CustomerInfoEvent(mBinding.getCustomer().getShipper()));
    }
}
