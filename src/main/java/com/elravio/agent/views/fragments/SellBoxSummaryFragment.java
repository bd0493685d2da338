/*
 * Shows the closing summary page of the sell-boxes flow by inflating its layout and binding a
 * newly constructed SellBoxViewModel to it. The fragment sets no click listeners.
 */
package com.elravio.agent.views.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.R;
import com.elravio.agent.databinding.FragmentSellBoxSummaryBinding;
import com.elravio.agent.viewmodels.SellBoxViewModel;

/**
 * Last step of the sell-boxes flow: box id and sender from SellBoxViewModel.
 */
public class SellBoxSummaryFragment extends BaseFragment {

    /**
     * Created in onCreateView, so it is null until the view exists.
     */
    FragmentSellBoxSummaryBinding mBinding;

    /**
     * The arguments Bundle is empty, and the fragment reads nothing from it.
     */
    public static SellBoxSummaryFragment newInstance() {
        SellBoxSummaryFragment fragment = new SellBoxSummaryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created before initUI runs because initUI writes to it.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_sell_box_summary, container, false);
        initUI();
        initEvent();
        return mBinding.getRoot();
    }

    @Override
    public void initUI() {
        getActivity().setTitle(R.string.title_summary);
        // A fresh view model is bound here, not one handed in by the host activity.
        mBinding.setBox(new SellBoxViewModel());
    }

    @Override
    public void initEvent() {

    }
}
