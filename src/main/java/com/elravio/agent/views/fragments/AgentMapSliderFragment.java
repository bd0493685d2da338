/*
 * A single slider page that inflates its data-bound layout and binds a new, empty AgentViewModel.
 * It wires no events.
 */
package com.elravio.agent.views.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.R;
import com.elravio.agent.databinding.FragmentAgentMapSliderItemBinding;
import com.elravio.agent.viewmodels.AgentViewModel;

/**
 * One page of the nearest-agents slider.
 */
public class AgentMapSliderFragment extends BaseFragment {

    FragmentAgentMapSliderItemBinding mBinding;

    public static AgentMapSliderFragment newInstance() {
        AgentMapSliderFragment fragment = new AgentMapSliderFragment();
        // Gives the fragment an empty argument bundle.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_agent_map_slider_item, container, false);
        initUI();
        initEvent();
        return mBinding.getRoot();
    }

    @Override
    public void initUI() {
        // A new model is made each time the view is created, so nothing from an earlier view is
        // kept.
        mBinding.setAgent(new AgentViewModel());
    }

    @Override
    public void initEvent() {
    }
}
