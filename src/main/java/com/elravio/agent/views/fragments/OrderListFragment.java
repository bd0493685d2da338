/*
 * Builds a two-tab order screen. initUI creates an OrderListViewModel, stores it on the binding,
 * and reads its on-progress and unpicked counts as the tab titles for two placeholder pages.
 * onAttach rejects any host that does not implement OrderListFragmentListener, although the
 * listener is never stored or called here.
 */
package com.elravio.agent.views.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.R;
import com.elravio.agent.databinding.FragmentOrderListBinding;
import com.elravio.agent.viewmodels.OrderListViewModel;
import com.elravio.agent.views.adapters.ViewPagerAdapter;

import java.util.Arrays;

/**
 * Order tabs ("on the way" / "not picked up yet") labelled by OrderListViewModel. The host must
 * implement OrderListFragmentListener.
 */
public class OrderListFragment extends BaseFragment {

    FragmentOrderListBinding mBinding;

    public static OrderListFragment newInstance() {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The check fails at attach time, before any view is built, so a wrong host crashes
        // immediately rather than later.
        if (!(context instanceof OrderListFragmentListener)) {
            throw new RuntimeException(context.toString() + " must implement OrderListFragmentListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_list, container, false);
        initUI();
        initEvent();
        return mBinding.getRoot();
    }

    @Override
    public void initUI() {
        // The model must be set first because the adapter arguments below read it back through
        // getOrders.
        mBinding.setOrders(new OrderListViewModel());
        // Child fragment manager because the pages are nested in this fragment; titles are matched
        // to pages by position.
        mBinding.vpFragmentsContainer.setAdapter(new ViewPagerAdapter(getChildFragmentManager(),
                Arrays.<Fragment>asList(new BlankFragment(), new BlankFragment()),
                new String[]{mBinding.getOrders().getOnProgressCount(), mBinding.getOrders().getUnpickedCount()}));
        // TabLayout builds its tabs from the adapter's page titles, so this must follow
        // setAdapter.
        mBinding.tlTabsContainer.setupWithViewPager(mBinding.vpFragmentsContainer);
    }

    @Override
    public void initEvent() {

    }

    public interface OrderListFragmentListener {
        void onFragmentInteraction(Uri uri);
    }
}
