/*
 * Lists the agent's own pickups in a RecyclerView that loads one page at a time. initData asks for
 * page 1 on every onResume, and a swipe refresh does the same. The scroll listener asks for the
 * next page once the last row is on screen. The page number and loading flag live on the adapter
 * and are shared by the listener and the event handlers. The handlers use the page number to
 * decide whether to append or replace. A successful pickup-time update reloads from page 1.
 */
package com.elravio.agent.views.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.R;
import com.elravio.agent.data.DataManager;
import com.elravio.agent.data.events.GetPickupMineErrorEvent;
import com.elravio.agent.data.events.GetPickupMineSuccessEvent;
import com.elravio.agent.data.events.UpdatePickupTimeSuccessEvent;
import com.elravio.agent.databinding.FragmentPickupListBinding;
import com.elravio.agent.utils.constants.I;
import com.elravio.agent.views.adapters.PickupListAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class PickupListFragment extends BaseFragment {

    FragmentPickupListBinding mBinding;
    private PickupListAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    public static PickupListFragment newInstance() {
        PickupListFragment fragment = new PickupListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_pickup_list, container, false);
        initUI();
        initEvent();
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading in onResume, not once, means returning from another screen always reloads the
        // list from page 1.
        initData();
    }

    @Override
    public void initUI() {
        // The adapter starts with an empty list that the first success event replaces.
        mAdapter = new PickupListAdapter(new ArrayList<>(), true);
        mLayoutManager = new LinearLayoutManager(getContext());

        mAdapter.setHasStableIds(true);
        mBinding.list.setAdapter(mAdapter);
        mBinding.list.setLayoutManager(mLayoutManager);

        // The empty-list view is hidden until the first result arrives, so it does not show before
        // loading is done.
        mBinding.emptyListLayout.setVisibility(View.GONE);
    }

    @Override
    public void initEvent() {
        mBinding.srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh resets the page to 1 but leaves the loading flag as it is. The success
                // handler clears it.
                mAdapter.page = 1;
                DataManager.getMyPickupList(mAdapter.page);
            }
        });

        mBinding.list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();

                // Load the next page once the last item is visible
                if (visibleItemCount + firstVisibleItemPosition > totalItemCount - 1) {
                    if (!mAdapter.isLoading()) {
                        Log.d("layout", String.format("%d, %d, %d", visibleItemCount, totalItemCount, firstVisibleItemPosition));
                        // Another page is requested only while the list is at least page times
                        // ITEM_PER_PAGE long, using integer division. With ITEM_PER_PAGE of 10,
                        // page 1 and 10 items give 1 <= 1, so page 2 is requested. If page 2
                        // returns 5 items, 15 / 10 = 1 is less than page 2, so paging stops.
                        if (mAdapter.page <= mAdapter.getPickupList().size() / I.ITEM_PER_PAGE) {
                            // The flag is set before the request because onScrolled fires many
                            // times while the last row stays visible. Without it, the same page
                            // would be requested again and again.
                            mAdapter.setLoading(true);
                            mAdapter.page = mAdapter.page + 1;
                            DataManager.getMyPickupList(mAdapter.page);
                        }
                    }
                }
            }
        });
    }

    public void initData() {
        // The full-screen overlay is used only for this full reload. Refresh uses the swipe
        // indicator, and paging shows neither.
        mBinding.loadingscreen.showLoading(true);
        mAdapter.page = 1;
        DataManager.getMyPickupList(mAdapter.page);
    }

    private void setupView() {
        // The empty layout is visible exactly when the adapter holds no pickups, after either a
        // success or an error.
        mBinding.emptyListLayout.setVisibility(
                mAdapter.getPickupList().size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pickup events are received only between onStart and onStop.
        event.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        event.unregister(this);
    }

    @Subscribe
    public void onGetPickupMineSuccessEvent(GetPickupMineSuccessEvent mEvent) {
        // Any page above 1 appends to the list. Page 1, from initial load or refresh, replaces it.
        // Either clears the loading flag, which a refresh may have reset the page under.
        mAdapter.setLoading(false);
        if (mAdapter.page > 1) {
            mAdapter.addData(mEvent.list);
        } else {
            mAdapter.refreshData(mEvent.list);
        }

        // Both the overlay and the swipe indicator are cleared, whichever of them the request
        // started.
        mBinding.loadingscreen.showLoading(false);

        if (mBinding.srlRefresh.isRefreshing()) {
            mBinding.srlRefresh.setRefreshing(false);
        }

        setupView();
    }

    @Subscribe
    public void onGetPickupMineErrorEvent(GetPickupMineErrorEvent errorEvent) {
        showToast(errorEvent.getMessage());

        // The loading flag is cleared only for page-2-and-later requests, matching where it was
        // set, and the failed page is asked for again on the next scroll.
        if (mAdapter.page > 1) {
            mAdapter.setLoading(false);
            mAdapter.page--;
        }

        // These steps also run on failure, so no indicator is left spinning whatever request
        // failed.
        mBinding.loadingscreen.showLoading(false);

        if (mBinding.srlRefresh.isRefreshing()) {
            mBinding.srlRefresh.setRefreshing(false);
        }

        setupView();
    }

    @Subscribe
    public void onUpdatePickupTimeSuccessEvent(UpdatePickupTimeSuccessEvent mEvent) {
        // The progress dialog hidden here was shown outside this fragment. Reloading from page 1
        // then shows the changed pickup time.
        mBinding.loadingscreen.hideProgressDialog();

        initData();
    }
}
