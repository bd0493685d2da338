/*
 * Hosts three pickup pages in a ViewPager with tabs and switches to the second page when a UIEvent
 * with K.PICKUP_MINE_REQUEST arrives. The fragment is registered for events only between onStart
 * and onStop, so a request posted while it is stopped does not move the pager.
 */
package com.elravio.agent.views.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.R;
import com.elravio.agent.data.events.UIEvent;
import com.elravio.agent.databinding.FragmentPickupBinding;
import com.elravio.agent.utils.constants.K;
import com.elravio.agent.utils.constants.S;
import com.elravio.agent.views.adapters.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * The pickup tab: pending requests, the agent's own pickups and the mitra's pickups as pages.
 */
public class PickupFragment extends BaseFragment {

    FragmentPickupBinding mBinding;

    public static PickupFragment newInstance() {
        PickupFragment fragment = new PickupFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_pickup, container, false);
        initUI();
        initEvent();
        return mBinding.getRoot();
    }

    @Override
    public void initUI() {
        getActivity().setTitle(S.title_pickuplist);
        // Page order matters: onUIEvent selects index 1, which is PickupListFragment. Titles in
        // S.pickup_fragment_titles are matched to these pages by position.
        List<Fragment> pages = new ArrayList<>();
        pages.add(PickupPendingFragment.newInstance());
        pages.add(PickupListFragment.newInstance());
        pages.add(PickupMitraFragment.newInstance());
        // All pages stay alive, so each keeps receiving events while the tab is started.
        mBinding.viewpager.setOffscreenPageLimit(2);
        mBinding.viewpager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), pages, S.pickup_fragment_titles));
        mBinding.tabs.setupWithViewPager(mBinding.viewpager);
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop pairs the two calls, so the
        // subscriber is never registered twice.
        event.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        event.unregister(this);
    }

    @Subscribe
    public void onUIEvent(UIEvent mEvent) {
        // The constant is the receiver, so a null message simply does not match instead of
        // throwing.
        if (K.PICKUP_MINE_REQUEST.equals(mEvent.message)) {
            mBinding.viewpager.setCurrentItem(1);
        }
    }
}
