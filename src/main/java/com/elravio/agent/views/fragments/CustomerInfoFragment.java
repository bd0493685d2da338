/*
 * Needs a host that implements SendPackageInterface and takes the host's shipment shipper when the
 * view is built. The fields edit that shipper through CustomerInfoViewModel. Each onPause posts
 * the shipper back on the bus, so the host gets it when the step is left.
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
import com.elravio.agent.databinding.FragmentCustomerInfoBinding;
import com.elravio.agent.utils.constants.S;
import com.elravio.agent.viewmodels.CustomerInfoViewModel;
import com.elravio.agent.views.interfaces.SendPackageInterface;

/**
 * Shipper step of the send-package flow. The fields write straight into the shipment's shipper;
 * leaving the step hands it to the host through CustomerInfoEvent.
 */
public class CustomerInfoFragment extends BaseFragment {

    public FragmentCustomerInfoBinding mBinding;
    SendPackageInterface mInterface;

    public static CustomerInfoFragment newInstance() {
        CustomerInfoFragment fragment = new CustomerInfoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to any other host fails at once rather than later in initUI.
        if (context instanceof SendPackageInterface) {
            mInterface = (SendPackageInterface) context;
        } else {
            throw new RuntimeException(context.toString() + S.log_sendPackageInterface);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the fragment keeps no reference to the host.
        mInterface = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_info, container, false);
        initUI();
        initEvent();
        return mBinding.getRoot();
    }

    @Override
    public void initUI() {
        getActivity().setTitle(R.string.title_customer_info);
        // Depends on onAttach having set mInterface, which happens before onCreateView.
        mBinding.setCustomer(new CustomerInfoViewModel(mInterface.getDataBinding().getShipment().getShipper()));
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Fires on every pause, including when the app goes to the background, not only when the
        // user moves to another step.
        event.post(new CustomerInfoEvent(mBinding.getCustomer().getShipper()));
    }
}
