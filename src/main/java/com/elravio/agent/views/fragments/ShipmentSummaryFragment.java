/*
 * Shows the shipment summary by binding the host's shared shipment and attaching the current
 * user's profile to it. onCreateView runs initUI before initData because initData writes the user
 * into the shipment that initUI bound. The profile comes from the local cache. When none is
 * cached, it comes from a DataManager request, and a success or error subscriber then ends the
 * loading state. These subscribers are registered only from onStart to onStop.
 */
package com.elravio.agent.views.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.R;
import com.elravio.agent.data.DataManager;
import com.elravio.agent.data.events.GetUserProfileErrorEvent;
import com.elravio.agent.data.events.GetUserProfileSuccessEvent;
import com.elravio.agent.data.events.UIEvent;
import com.elravio.agent.databinding.FragmentShipmentSummaryBinding;
import com.elravio.agent.utils.constants.K;
import com.elravio.agent.utils.constants.S;
import com.elravio.agent.views.interfaces.SendPackageInterface;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.Subscribe;

public class ShipmentSummaryFragment extends BaseFragment {

    SendPackageInterface mInterface;
    FragmentShipmentSummaryBinding mBinding;

    public static ShipmentSummaryFragment newInstance() {
        ShipmentSummaryFragment fragment = new ShipmentSummaryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement SendPackageInterface, since the shipment to summarize is read
        // through it.
        if (context instanceof SendPackageInterface) {
            mInterface = (SendPackageInterface) context;
        } else {
            throw new RuntimeException(context.toString()
                    + S.log_sendPackageInterface);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mInterface = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_shipment_summary, container, false);
        initUI();
        initEvent();
        initData();
        return mBinding.getRoot();
    }

    @Override
    public void initUI() {
        getActivity().setTitle(R.string.title_summary);
        mBinding.setShipment(mInterface.getDataBinding().getShipment());
    }

    @Override
    public void initEvent() {
    }

    private void initData() {
       // Loading stays visible until the user is set, either right away from the cache or later by
       // a subscriber.
       mBinding.loadingscreen.showLoading(true);
       if(DataManager.getUserProfileLocal() == null){
           DataManager.getUserProfile();
       }else {
           mBinding.getShipment().setUser(DataManager.getUserProfileLocal());
           mBinding.loadingscreen.showLoading(false);
       }
    }

    private void setReceiverFlag() {

        // Builds a drawable name from the destination's tempCountryName, lowercased with spaces
        // turned into underscores, so "New Zealand" becomes flag_new_zealand; Glide shows the
        // profile icon if loading fails.
        Glide.with(getContext())
                .load(getResources().getIdentifier("com.elravio.customer:drawable/flag_"
                        + mBinding.getShipment().getDestinationLocation().tempCountryName.toLowerCase().replace(" ", "_"), null, null))
                .error(R.drawable.icon_profile_active)
                .into(mBinding.ivLocationPenerima);

    }

    @Override
    public void onStart() {
        super.onStart();
        event.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        event.unregister(this);
    }

    @SuppressWarnings("all")
    @Subscribe
    public void onGetUserProfileSuccessEvent(GetUserProfileSuccessEvent event) {
        // The parameter named event shadows the inherited event bus field inside this method.
        mBinding.getShipment().setUser(event.user);
        mBinding.loadingscreen.showLoading(false);
    }

    @SuppressWarnings("all")
    @Subscribe
    public void onGetUserProfileErrorEvent(GetUserProfileErrorEvent errorEvent) {
        showToast(errorEvent.getMessage());
        // Besides the toast, posts a UIEvent with K.error_user_data_failed so other subscribers
        // can react to the missing profile.
        event.post(new UIEvent(K.error_user_data_failed));
        mBinding.loadingscreen.showLoading(false);
    }

}
