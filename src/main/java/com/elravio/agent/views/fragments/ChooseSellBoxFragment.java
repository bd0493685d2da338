/*
 * Inflates the box-choosing layout without data binding and sets the host's title. Its setup hooks
 * wire nothing.
 */
package com.elravio.agent.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.R;
import com.elravio.agent.utils.constants.S;

/**
 * First step of the sell-boxes flow; the chosen boxes are shown by the host's header.
 */
public class ChooseSellBoxFragment extends BaseFragment {

    public static ChooseSellBoxFragment newInstance() {
        ChooseSellBoxFragment fragment = new ChooseSellBoxFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_sell_box, container, false);
        initUI();
        initEvent();
        return view;
    }

    @Override
    public void initUI() {
        // Runs each time the view is created, so returning to this step sets the title again.
        getActivity().setTitle(S.title_choose_box);
    }

    @Override
    public void initEvent() {

    }
}
