/*
 * Shows a pickup list loaded page by page from DataManager, with results coming back as success or
 * error events. Each resume reloads page 1 behind a full-screen loader, pull-to-refresh also
 * restarts at page 1, and scrolling to the end asks for the next page while the adapter is not
 * loading. The adapter's page counter is shared across these paths: the success handler appends
 * for pages above 1 and replaces otherwise, and the error handler steps it back. After every
 * response, an empty-list layout is shown only if the list is empty.
 */
package com.elravio.agent.views.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.R;
import com.elravio.agent.data.DataManager;
import com.elravio.agent.data.events.GetPickupMitraErrorEvent;
import com.elravio.agent.data.events.GetPickupMitraSuccessEvent;
import com.elravio.agent.databinding.FragmentPickupMitraBinding;
import com.elravio.agent.utils.constants.I;
import com.elravio.agent.views.adapters.PickupListAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class PickupMitraFragment extends BaseFragment {

    public static PickupMitraFragment newInstance() {

        PickupMitraFragment f = new PickupMitraFragment();
        Bundle bdl = new Bundle();

        f.setArguments(bdl);

        return f;
    }

    FragmentPickupMitraBinding mBinding;
    private PickupListAdapter mAdapter;
    /**
     * Kept as a field so the scroll listener can read visible positions from it.
     */
    private LinearLayoutManager mLayoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_pickup_mitra, container, false);

        initUI();
        initEvent();

        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        initData();

    }

    @Override
    public void initUI() {

        mAdapter = new PickupListAdapter(new ArrayList<>(), false);
        mLayoutManager = new LinearLayoutManager(getContext());

        mAdapter.setHasStableIds(true);

        mBinding.list.setAdapter(mAdapter);
        mBinding.list.setLayoutManager(mLayoutManager);

        // Hidden until the first response lets setupView decide.
        mBinding.emptyListLayout.setVisibility(View.GONE);
    }

    @Override
    public void initEvent() {

        mBinding.srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Resetting to page 1 makes the success handler replace the list instead of
                // appending. Only the swipe spinner shows, not the full-screen loader.
                mAdapter.page = 1;
                DataManager.getMitraPickupList(mAdapter.page);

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
                int pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                // True once the last item is on screen. Example: 5 visible starting at position 16
                // with 21 items gives 21 > 20, so the next page may load.
                if ((visibleItemCount + pastVisiblesItems) > totalItemCount - 1) {
                    if (!mAdapter.isLoading()) {

                        Log.d("layout", String.format("%d, %d, %d", visibleItemCount, totalItemCount, pastVisiblesItems));

                        // load the next page only while the last one came back full
                        if (mAdapter.page <= mAdapter.getPickupList().size() / I.ITEM_PER_PAGE) {

                            // The flag is set before the request so further scroll callbacks do
                            // not request again. Example: if I.ITEM_PER_PAGE were 10, page 2 with
                            // 20 items passes (2 <= 2), but 15 items give 15/10 = 1 and stop.
                            mAdapter.setLoading(true);

                            mAdapter.page++;
                            DataManager.getMitraPickupList(mAdapter.page);

                        }

                    }

                }
            }
        });

    }

    /**
     * Each resume starts over at page 1 behind the full-screen loader.
     */
    private void initData() {

        mBinding.loadingscreen.showLoading(true);

        mAdapter.page = 1;
        DataManager.getMitraPickupList(mAdapter.page);

    }

    /**
     * Called after every success or error response, so the empty layout follows the adapter's
     * current size.
     */
    private void setupView() {

        mBinding.emptyListLayout.setVisibility(mAdapter.getPickupList().size() == 0 ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is limited to onStart through onStop, so responses that arrive while
        // stopped are not delivered to this fragment.
        event.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        event.unregister(this);
    }

    @Subscribe
    public void onGetPickupMitraSuccessEvent(GetPickupMitraSuccessEvent mEvent) {

        // Every page clears the loading flag set by the scroll listener, which a refresh may have
        // reset the page under. Pages after the first are appended; page 1 replaces the list.
        mAdapter.setLoading(false);
        if(mAdapter.page>1) {

            mAdapter.addData(mEvent.list);

        } else {

            mAdapter.refreshData(mEvent.list);

        }

        // Both loaders are cleared whichever path started the request.
        mBinding.loadingscreen.showLoading(false);

        if (mBinding.srlRefresh.isRefreshing()) {

            mBinding.srlRefresh.setRefreshing(false);

        }

        setupView();
    }

    @Subscribe
    public void onGetPickupMitraErrorEvent(GetPickupMitraErrorEvent errorEvent) {
        showToast(errorEvent.getMessage());

        // Only a scroll-triggered request sets the loading flag, so it is cleared only for pages
        // after the first, and the failed page is asked for again on the next scroll.
        if(mAdapter.page>1) {
            mAdapter.setLoading(false);
            // Example: a scroll raised page to 3 and it failed, so page goes back to 2 and the
            // next scroll to the end asks for page 3 again. A failure on page 1 leaves the counter
            // unchanged.
            mAdapter.page--;
        }
        mBinding.loadingscreen.showLoading(false);

        if (mBinding.srlRefresh.isRefreshing()) {

            mBinding.srlRefresh.setRefreshing(false);

        }

        // The empty layout also appears when a first-page load fails on an empty list.
        setupView();
    }

}
