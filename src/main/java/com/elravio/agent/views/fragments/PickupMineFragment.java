/*
 * Inflates the fragment_pickup_mine layout and shows it; its initUI, initEvent and initData hooks
 * are empty, so no data is loaded or bound.
 */
package com.elravio.agent.views.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.R;
import com.elravio.agent.databinding.FragmentPickupMineBinding;

public class PickupMineFragment extends BaseFragment {

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static PickupMineFragment newInstance() {

        PickupMineFragment f = new PickupMineFragment();
        Bundle bdl = new Bundle();

        f.setArguments(bdl);

        return f;
    }

    FragmentPickupMineBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_pickup_mine, container, false);

        initUI();
        initEvent();

        return mBinding.getRoot();
    }

    /**
     * Calls initData on every resume, which currently does nothing.
     */
    @Override
    public void onResume() {
        super.onResume();

        initData();

    }

    @Override
    public void initUI() {


    }

    @Override
    public void initEvent() {

    }

    private void initData() {


    }

}
