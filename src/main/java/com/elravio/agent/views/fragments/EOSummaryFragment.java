/*
 * Shows the read-only summary step of an edit-order screen by binding the host's shipment object
 * to the layout. The host activity must implement EditOrderInterface.
 */
package com.elravio.agent.views.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.R;
import com.elravio.agent.databinding.FragmentEoSummaryBinding;
import com.elravio.agent.utils.constants.S;
import com.elravio.agent.views.interfaces.EditOrderInterface;
import com.bumptech.glide.Glide;

public class EOSummaryFragment extends BaseFragment {

    FragmentEoSummaryBinding mBinding;
    EditOrderInterface mInterface;

    public static EOSummaryFragment newInstance() {
        EOSummaryFragment fragment = new EOSummaryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof EditOrderInterface) {
            mInterface = (EditOrderInterface) context;
        } else {
            throw new RuntimeException(context.toString() + S.log_editOrderInterface);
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
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_eo_summary, container, false);
        initUI();
        initEvent();
        initData();
        return mBinding.getRoot();
    }

    @Override
    public void initUI() {
        getActivity().setTitle(R.string.title_summary);
        // Binds the host's own shipment object, so the summary shows the state the other steps
        // left in it.
        mBinding.setShipment(mInterface.getDataBinding().getShipment());
    }

    @Override
    public void initEvent() {

    }

    private void initData() {

    }

    private void setReceiverFlag() {
        // Looks up a drawable named "flag_" plus the lowercased country name with spaces turned
        // into underscores, so "New Zealand" gives flag_new_zealand. If that resource cannot be
        // loaded, the error image is shown instead.
        Glide
                .with(getContext())
                .load(
                        getResources().getIdentifier("com.elravio.customer:drawable" + "/flag_" +
                                mBinding.getShipment().getDestinationLocation().tempCountryName.toLowerCase().replace(" ", "_"), null, null))
                .error(R.drawable.icon_profile_active)
                .into(mBinding.ivLocationPenerima);
    }

}
