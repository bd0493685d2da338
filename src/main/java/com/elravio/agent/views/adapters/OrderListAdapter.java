/*
 * Lists orders with a trailing footer row that shows a loading indicator while isLoading is set,
 * for paged loading. refreshData replaces the list and rebuilds an id map, and addData appends
 * only those orders whose ids the map lacks. Both then flag the first order of each date run so
 * its header shows. Rows bind through a reused OrderViewModel, and tapping a row opens
 * OrderDetailActivity with the order id. The public page field is kept for callers.
 */
package com.elravio.agent.views.adapters;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.R;
import com.elravio.agent.databinding.CellListLoadingBinding;
import com.elravio.agent.databinding.OrderListItemBinding;
import com.elravio.agent.models.Order;
import com.elravio.agent.utils.constants.K;
import com.elravio.agent.utils.constants.S;
import com.elravio.agent.viewmodels.OrderViewModel;
import com.elravio.agent.views.activities.OrderDetailActivity;

import java.util.HashMap;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ListViewHolder> {

  private List<Order> mOrders;
  private OrderListItemBinding mBinding;
  /**
   * Maps order id to box_detail; only its keys are read, to skip duplicate ids when a new page is
   * merged.
   */
  private HashMap<Integer, String> mOrderMap;
  public int page;
  private boolean isLoading;

  public OrderListAdapter(List<Order> orders) {

    // Keeps the given list itself, not a copy, so later addData calls append to the caller's list.
    newHashMapList(orders);
    page = 1;
  }

  @Override
  public OrderListAdapter.ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    OrderListAdapter.ListViewHolder holder;
    // View types are the layout ids returned by getItemViewType, so the loading layout id selects
    // the footer holder.
    if (viewType == R.layout.cell_list_loading) {
      CellListLoadingBinding moreBinding =
          DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.cell_list_loading, parent, false);
      holder = new ListViewHolder(moreBinding);
    }
    else {
      mBinding =
          DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.order_list_item, parent, false);
      holder = new ListViewHolder(mBinding);
    }

    return holder;
  }

  @Override
  public void onBindViewHolder(ListViewHolder holder, int position) {

    // The last position is the loading footer
    if (position == mOrders.size()) {
      // GONE rather than INVISIBLE, so the footer takes no space while nothing is loading.
      if (isLoading)
        holder.moreBinding.getRoot().setVisibility(View.VISIBLE);
      else
        holder.moreBinding.getRoot().setVisibility(View.GONE);
    }
    else {
      holder.setOrder(mOrders.get(position));
    }
  }

  @Override
  public int getItemCount() {

    // One extra row for the footer; with no orders the count is 1 and only the footer exists.
    return mOrders.size() + 1;
  }

  @Override
  public int getItemViewType(int position) {

    if (position == mOrders.size()) {
      return R.layout.cell_list_loading;
    }
    else
      return R.layout.order_list_item;
  }

  @Override
  public long getItemId(int position) {

    // The footer gets id 0; every other row uses its order id.
    return position == mOrders.size() ? 0 : mOrders.get(position).id;
  }

  public void refreshData(List<Order> mList) {

    newHashMapList(mList);
    notifyDataSetChanged();
  }

  public void addData(List<Order> mList) {

    mergeList(mList);
    notifyDataSetChanged();
  }

  public List<Order> getOrderList() {

    return mOrders;
  }

  /**
   * Marks the first order of each date so its date header is shown.
   */
  private List<Order> setupHeaderItem(List<Order> list) {

    // Each order whose date differs, ignoring case, from the date of the last flagged order is
    // flagged. Example: dates d1, d1, d2 flag the third order but not the second. The flags are
    // set in place on the Order objects.
    String tempDate = S.empty;
    for (int i = 0; i < list.size(); i++) {
      if (!tempDate.equalsIgnoreCase(list.get(i).order_date)) {
        tempDate = list.get(i).order_date;
        list.get(i).isHeaderVisible = true;
      }
    }
    return list;
  }

  @SuppressLint("UseSparseArrays")
  private void newHashMapList(List<Order> mList) {

    mOrderMap = new HashMap<>();
    for (int i = 0; i < mList.size(); i++) {
      mOrderMap.put(mList.get(i).id, mList.get(i).box_detail);
    }
    // setupHeaderItem returns the same list it was given, so mOrders is the caller's list.
    mOrders = setupHeaderItem(mList);
  }

  /**
   * Appends only the orders whose id is not in the list yet.
   */
  private void mergeList(List<Order> mList) {

    for (int i = 0; i < mList.size(); i++) {
      // An id that is already in the map is skipped, so an order seen on an earlier page is not
      // added twice.
      if (!mOrderMap.containsKey(mList.get(i).id)) {
        mOrderMap.put(mList.get(i).id, mList.get(i).box_detail);
        mOrders.add(mList.get(i));
      }
    }
    // Rerun over the whole list so that appended orders starting a new date get a header.
    mOrders = setupHeaderItem(mOrders);
  }

  public void setLoading(boolean state) {

    isLoading = state;
    // Rebinds only the footer, which sits at position mOrders.size().
    notifyItemChanged(mOrders.size());
  }

  public boolean isLoading() {

    return isLoading;
  }

  public class ListViewHolder extends RecyclerView.ViewHolder {

    OrderListItemBinding mBinding;
    CellListLoadingBinding moreBinding;

    public ListViewHolder(OrderListItemBinding mBinding) {

      super(mBinding.getRoot());
      this.mBinding = mBinding;
    }

    public ListViewHolder(CellListLoadingBinding moreBinding) {

      super(moreBinding.getRoot());
      this.moreBinding = moreBinding;
    }

    void setBinding(OrderListItemBinding binding) {

      mBinding = binding;
    }

    public void setOrder(final Order order) {

      if (mBinding.getOrder() == null) {
        mBinding.setOrder(new OrderViewModel(order));
      }
      else {
        mBinding.getOrder().setOrder(order);
      }

      // The listener is set again on every bind and captures this order, so a recycled row opens
      // the order it currently shows.
      mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

          mBinding.getRoot().getContext().startActivity(new Intent(mBinding.getRoot().getContext(), OrderDetailActivity.class)
              .putExtra(K.ORDER_ITEM_ID, order.id));
        }
      });
    }
  }
}
