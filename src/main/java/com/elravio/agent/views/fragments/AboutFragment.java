/*
 * Shows the about screen. It inflates a data-bound layout, sets the activity title, writes a
 * version label built from a fixed prefix plus a literal, and makes the link text view respond to
 * taps. onCreateView creates the binding before initUI and initEvent, because both write through
 * it. newInstance stores ttl and msg in the arguments, but no method here reads them.
 */
package com.elravio.agent.views.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.R;
import com.elravio.agent.databinding.FragmentAboutBinding;
import com.elravio.agent.utils.constants.S;

public class AboutFragment extends BaseFragment {

    public static final String TAG = AboutFragment.class.getSimpleName();
    public FragmentAboutBinding binding;

    public AboutFragment() {
        // Required empty public constructor
    }

    public static AboutFragment newInstance(int ttl, String msg) {
        AboutFragment fragment = new AboutFragment();
        Bundle args = new Bundle(2);
        args.putInt("ttl", ttl);
        args.putString("msg", msg);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_about, container, false);

        // The layout's menuVM variable is explicitly set to null, so binding expressions that use
        // it see null.
        binding.setMenuVM(null);

        initUI();
        initEvent();
        return binding.getRoot();
    }

    @Override
    public void initUI() {
        getActivity().setTitle(R.string.title_about);
        String versionName = S.version_about_text + "1.1.6";
        binding.tvAppVersion.setText(versionName);
    }

    @Override
    public void initEvent() {
        // Without LinkMovementMethod, links in this text would render but not react to taps.
        binding.tvLink.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
