/*
 * Lists the agent's orders with paging, pull-to-refresh and text search. Requests go out through
 * DataManager.getOrderList(page), and the results come back as event-bus events, delivered only
 * between onStart and onStop. The adapter's page and loading flag are shared by the resume reload,
 * the refresh and scroll listeners, and both event handlers. originalList keeps the unfiltered
 * rows while the adapter may show a filtered subset. When hosted by MainActivity, the menu hides
 * refresh and shows search.
 */
package com.elravio.agent.views.fragments;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.R;
import com.elravio.agent.data.DataManager;
import com.elravio.agent.data.events.ErrorEvent;
import com.elravio.agent.data.events.GetOrderListSuccessEvent;
import com.elravio.agent.databinding.FragmentActiveOrderBinding;
import com.elravio.agent.models.Order;
import com.elravio.agent.utils.constants.I;
import com.elravio.agent.utils.constants.S;
import com.elravio.agent.views.activities.MainActivity;
import com.elravio.agent.views.activities.SendPackageActivity;
import com.elravio.agent.views.adapters.OrderListAdapter;

import java.util.ArrayList;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import org.greenrobot.eventbus.Subscribe;

public class ActiveOrderFragment extends BaseFragment {

    OrderListAdapter mAdapter;
    LinearLayoutManager mLayoutManager;
    FragmentActiveOrderBinding mBinding;
    /**
     * Kept from onCreateOptionsMenu so that the keyboard listener and the success handler can read
     * the current query.
     */
    private SearchView searchView;
    /**
     * The unfiltered rows. Page-1 results replace it and later pages extend it. searchOrder
     * filters from it but never changes it.
     */
    private List<Order> originalList;

    public static ActiveOrderFragment newInstance() {
        ActiveOrderFragment fragment = new ActiveOrderFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public ActiveOrderFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu are never invoked for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // findItem results are used without null checks, so the host menu must contain both ids.
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            menu.findItem(R.id.action_refresh).setVisible(false);
            menu.findItem(R.id.action_search).setVisible(true);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setQueryHint(S.hint_search_order);
        // Filtering runs on every text change. Both callbacks return false, so SearchView keeps
        // its default handling.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                searchOrder(query);
                return false;
            }
        });
        this.searchView = searchView;
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_active_order, container, false);
        // initUI must run first, because the listeners set in initEvent use mAdapter and
        // mLayoutManager.
        initUI();
        initEvent();
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1 behind the loading overlay. The success event then replaces
        // the whole list.
        initData();
    }

    @Override
    public void initUI() {
        getActivity().setTitle(R.string.title_order_list);
        mLayoutManager = new LinearLayoutManager(getContext());
        mBinding.rvOrder.setLayoutManager(mLayoutManager);
        originalList = new ArrayList<>();
        // The adapter starts with the same empty list. Later results reach it through refreshData
        // and addData.
        mAdapter = new OrderListAdapter(originalList);
        mBinding.rvOrder.setAdapter(mAdapter);
    }

    @Override
    public void initEvent() {
        setKeyboardShowHideListener();

        mBinding.btnCreateOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The create screen opens only when the location check passes. Otherwise a
                // location notice is shown instead.
                if (locationProviderValidation()) {
                    startActivity(new Intent(getActivity(), SendPackageActivity.class));
                } else {
                    showLocationNotification();
                }
            }
        });

        mBinding.srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 without the overlay. The handlers stop the
                // spinner on success or error.
                mAdapter.page = 1;
                DataManager.getOrderList(mAdapter.page);
            }
        });

        mBinding.rvOrder.addOnScrollListener(new RecyclerView.OnScrollListener() {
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
                // Triggers once the last item is on screen. For example, with 10 items, 6 visible
                // and the first visible at index 4, 6+4=10 > 9.
                if ((visibleItemCount + pastVisiblesItems) > totalItemCount - 1) {
                    // Integer division caps paging. With a page size of 20, 40 rows let page 2
                    // request page 3. A short page of 35 rows gives 1, so further loads stop. The
                    // loading flag blocks duplicate requests while one is in flight.
                    if (!mAdapter.isLoading() && mAdapter.page <= originalList.size() / I.ITEM_PER_PAGE) {
                        // The flag is set before the request, so scroll events that arrive before
                        // the reply do not request the page again.
                        mAdapter.setLoading(true);
                        mAdapter.page += 1;
                        DataManager.getOrderList(mAdapter.page);
                    }
                }
            }
        });

    }

    private void initData() {
        mBinding.loadingscreen.showLoading(true);
        mAdapter.page = 1;
        DataManager.getOrderList(mAdapter.page);
    }

    /**
     * An empty query restores the full list. Otherwise each order matches on a case-insensitive
     * substring of any listed field. For example, "3" matches a box_count of 13. last_update
     * fields are checked only when last_update is non-null. The other string fields are
     * dereferenced directly, so a null one throws NullPointerException.
     */
    private void searchOrder(String query) {
        if (!query.isEmpty()) {
            List<Order> orders = new ArrayList<>();
            for (Order order : originalList) {
                if (order.order_type.toLowerCase().contains(query.toLowerCase()) ||
                        order.order_date.toLowerCase().contains(query.toLowerCase()) ||
                        order.order_time.toLowerCase().contains(query.toLowerCase()) ||
                        order.box_detail.toLowerCase().contains(query.toLowerCase()) ||
                        order.consignee_name.toLowerCase().contains(query.toLowerCase()) ||
                        order.delivery_location.toLowerCase().contains(query.toLowerCase()) ||
                        String.valueOf(order.box_count).toLowerCase().contains(query.toLowerCase()) ||
                        (order.last_update != null && (order.last_update.label.toLowerCase().contains(query.toLowerCase()) ||
                                order.last_update.date.toLowerCase().contains(query.toLowerCase()) ||
                                order.last_update.time.toLowerCase().contains(query.toLowerCase())))
                        ) {
                    orders.add(order);
                }
            }
            mAdapter.refreshData(orders);
        } else {
            mAdapter.refreshData(originalList);
        }
    }

    /**
     * Collapses the search box when the keyboard hides and the query is empty. It relies on
     * searchView having been set by onCreateOptionsMenu.
     */
    private void setKeyboardShowHideListener() {
        KeyboardVisibilityEvent.setEventListener(getActivity(), new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if (!isOpen && searchView.getQuery().toString().isEmpty()) {
                    searchView.onActionViewCollapsed();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits @Subscribe delivery to the visible
        // period.
        event.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        event.unregister(this);
    }

    @Subscribe
    public void onGetOrderListSuccessEvent(GetOrderListSuccessEvent mEvent) {
        // A page above 1 means a scroll load: rows are appended to the unfiltered list, which
        // becomes the new unfiltered list, and the search query is applied again. Page 1 replaces
        // everything. Either clears the loading flag, which a resume may have reset the page under.
        mAdapter.setLoading(false);
        if (mAdapter.page > 1) {
            mAdapter.refreshData(originalList);
            mAdapter.addData(mEvent.orderList);
            originalList = mAdapter.getOrderList();
            searchOrder(searchView.getQuery().toString());
        } else {
            mAdapter.refreshData(mEvent.orderList);
            originalList = mEvent.orderList;
        }
        mBinding.loadingscreen.showLoading(false);
        if (mBinding.srlRefresh.isRefreshing()) {
            mBinding.srlRefresh.setRefreshing(false);
        }
        // The empty view follows the unfiltered count, so a search with no matches does not show
        // it.
        mBinding.emptyActiveOrderLayout.setVisibility(originalList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Subscribe
    public void onErrorEvent(ErrorEvent errorEvent) {
        showToast(errorEvent.getMessage());
        // Clearing the loading flag lets scrolling request a page again; a failed next page is
        // asked for again.
        if (mAdapter.isLoading() && mAdapter.page > 1) mAdapter.page--;
        mAdapter.setLoading(false);
        mBinding.loadingscreen.showLoading(false);
        if (mBinding.srlRefresh.isRefreshing()) {
            mBinding.srlRefresh.setRefreshing(false);
        }
        // Here the displayed count decides instead, since originalList is left unchanged on error.
        mBinding.emptyActiveOrderLayout.setVisibility(mAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

}
