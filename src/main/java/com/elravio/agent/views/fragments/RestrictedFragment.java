/*
 * Fills a guest placeholder screen from the type given to newInstance, which picks the activity
 * title, heading and subtitle by the same index. Its two buttons start the login or the sign-up
 * activity.
 */
package com.elravio.agent.views.fragments;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.R;
import com.elravio.agent.databinding.FragmentRestrictedBinding;
import com.elravio.agent.utils.constants.K;
import com.elravio.agent.utils.constants.S;
import com.elravio.agent.views.activities.AuthActivity;
import com.elravio.agent.views.activities.SignupActivity;

/**
 * Shown to guests in place of a locked tab (K.ORDER, K.PICKUP or K.PROFILE), with the way to log
 * in or sign up.
 */
public class RestrictedFragment extends BaseFragment {

    /**
     * The type argument indexes TITLES and both string arrays, so it must be a valid index in all
     * three, in the same order.
     */
    private static final String[] TITLES = {S.title_orderlist, S.title_pickuplist, S.title_profile};

    FragmentRestrictedBinding mBinding;

    public static RestrictedFragment newInstance(int type) {
        RestrictedFragment fragment = new RestrictedFragment();
        Bundle args = new Bundle();
        args.putInt(K.TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_restricted, container, false);
        initUI();
        initEvent();
        return mBinding.getRoot();
    }

    @Override
    public void initUI() {
        // A missing TYPE argument reads as 0, so the first title set is shown.
        int type = getArguments().getInt(K.TYPE);
        getActivity().setTitle(TITLES[type]);
        mBinding.tvTitle.setText(getResources().getStringArray(R.array.restricted_titles)[type]);
        mBinding.tvSubtitle.setText(getResources().getStringArray(R.array.restricted_subtitles)[type]);
    }

    @Override
    public void initEvent() {
        mBinding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The restricted screen stays on the back stack, so backing out of login returns
                // here.
                startActivity(new Intent(getContext(), AuthActivity.class));
            }
        });
        mBinding.btnSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), SignupActivity.class));
            }
        });
    }
}
