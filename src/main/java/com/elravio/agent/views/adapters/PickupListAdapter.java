/*
 * Lists pickup orders with a trailing footer that shows a loading indicator while isLoading is
 * set. refreshData replaces the list and rebuilds an id map, and addData appends only items whose
 * ids are new. Both then flag the rows that open a new date or a new time. Each row binds through
 * a reused PickupViewModel given the isMyOrderList flag. Tapping a row opens OrderDetailActivity
 * with the item id and an extra that marks which list the tap came from.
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
import com.elravio.agent.databinding.PickupListItemBinding;
import com.elravio.agent.models.PickupMyOrder;
import com.elravio.agent.utils.constants.K;
import com.elravio.agent.utils.constants.S;
import com.elravio.agent.viewmodels.PickupViewModel;
import com.elravio.agent.views.activities.OrderDetailActivity;

import java.util.HashMap;
import java.util.List;

public class PickupListAdapter extends RecyclerView.Adapter<PickupListAdapter.ViewHolder> {

  private List<PickupMyOrder> mValues;
  /**
   * Maps item id to box_detail; only its keys are read, to skip ids that are already listed when a
   * page is merged.
   */
  private HashMap<Integer, String> mPickupMap;
  /**
   * Public and not set here, so it starts at 0 unless a caller sets it.
   */
  public int page;
  private boolean isLoading;
  /**
   * Reassigned each time a row is inflated; rows bind through their holder's own binding instead.
   */
  PickupListItemBinding mBinding;
  private boolean isMyOrderList;

  public PickupListAdapter(List<PickupMyOrder> items, boolean isMyOrderList) {

    // Keeps the given list itself, not a copy, so addData appends to the caller's list.
    newHashMapList(items);
    this.isMyOrderList = isMyOrderList;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    ViewHolder holder;
    // View types are layout ids, so the loading layout id selects the footer holder.
    if (viewType == R.layout.cell_list_loading) {
      CellListLoadingBinding moreBinding =
          DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.cell_list_loading, parent, false);
      holder = new ViewHolder(moreBinding);
    }
    else {

      mBinding =
          DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.pickup_list_item, parent, false);
      holder = new ViewHolder(mBinding);
    }

    return holder;
  }

  @Override
  public void onBindViewHolder(final ViewHolder holder, final int position) {

    // The last position is the loading footer
    if (position == mValues.size()) {
      // GONE rather than INVISIBLE, so the footer takes no space while nothing is loading.
      if (isLoading)
        holder.moreBinding.getRoot().setVisibility(View.VISIBLE);
      else
        holder.moreBinding.getRoot().setVisibility(View.GONE);
    }
    else {
      // The same isMyOrderList flag, fixed at construction, is passed to every row.
      holder.bindViewHolder(mValues.get(position), position, isMyOrderList);
    }
  }

  public class ViewHolder extends RecyclerView.ViewHolder {

    PickupListItemBinding mBinding;
    CellListLoadingBinding moreBinding;

    public ViewHolder(PickupListItemBinding binding) {

      super(binding.getRoot());
      mBinding = binding;
    }

    public ViewHolder(CellListLoadingBinding moreBinding) {

      super(moreBinding.getRoot());
      this.moreBinding = moreBinding;
    }

    public void bindViewHolder(final PickupMyOrder pickupMyOrder, int position, final boolean isMyOrderList) {

      // The first bind of a holder creates the view model; later binds on a recycled holder update
      // it in place.
      if (mBinding.getPickup() == null) {
        mBinding.setPickup(new PickupViewModel(pickupMyOrder, isMyOrderList));
      }
      else {
        mBinding.getPickup().setPickupMyOrder(pickupMyOrder, isMyOrderList);
      }

      // The listener is set again on each bind and captures this item and flag, so a recycled row
      // opens the item it now shows.
      mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

          // Each extra uses the same constant as both key and value: ORDER_MINE when the list is
          // the caller's own orders, ORDER_MITRA otherwise.
          if (isMyOrderList) {
            mBinding.getRoot().getContext().startActivity(
                new Intent(mBinding.getRoot().getContext(), OrderDetailActivity.class)
                    .putExtra(K.ORDER_ITEM_ID, pickupMyOrder.id).putExtra(K.ORDER_MINE, K.ORDER_MINE));
          }
          else {
            mBinding.getRoot().getContext().startActivity(
                new Intent(mBinding.getRoot().getContext(), OrderDetailActivity.class)
                    .putExtra(K.ORDER_ITEM_ID, pickupMyOrder.id)
                    .putExtra(K.ORDER_MITRA, K.ORDER_MITRA));
          }
        }
      });
    }
  }

  @Override
  public int getItemCount() {

    // One extra row for the footer; with no items the count is 1 and only the footer exists.
    return mValues.size() + 1;
  }

  @Override
  public int getItemViewType(int position) {

    if (position == mValues.size())
      return R.layout.cell_list_loading;
    else
      return R.layout.pickup_list_item;
  }

  @Override
  public long getItemId(int position) {

    // The footer gets id 0; every other row uses its item id.
    return position == mValues.size() ? 0 : mValues.get(position).id;
  }

  public void refreshData(List<PickupMyOrder> mList) {

    newHashMapList(mList);
    notifyDataSetChanged();
  }

  public void addData(List<PickupMyOrder> mList) {

    mergeList(mList);
    notifyDataSetChanged();
  }

  public List<PickupMyOrder> getPickupList() {

    return mValues;
  }

  /**
   * Marks the first item of each date and of each time so their headers are shown.
   */
  private List<PickupMyOrder> setupHeaderItem(List<PickupMyOrder> list) {

    // Date and time are tracked separately. An item is a date header when its date differs,
    // ignoring case, from the date of the last date header. It is a time header when its time
    // differs from the time of the last time header. Example: on one date with times t1, t1, t2,
    // the second item gets neither flag and the third gets only a time flag.
    String tempDate = S.empty;
    String tempTime = S.empty;
    for (int i = 0; i < list.size(); i++) {
      if (!tempDate.equalsIgnoreCase(list.get(i).order_date)) {
        tempDate = list.get(i).order_date;
        list.get(i).isDateHeader = true;
      }
      if (!tempTime.equalsIgnoreCase(list.get(i).order_time)) {
        tempTime = list.get(i).order_time;
        list.get(i).isTimeHeader = true;
      }
    }
    return list;
  }

  @SuppressLint("UseSparseArrays")
  private void newHashMapList(List<PickupMyOrder> mList) {

    mPickupMap = new HashMap<>();
    for (int i = 0; i < mList.size(); i++) {
      mPickupMap.put(mList.get(i).id, mList.get(i).box_detail);
    }
    // setupHeaderItem returns the same list it was given, so mValues is the caller's list.
    mValues = setupHeaderItem(mList);
  }

  /**
   * Appends only the items whose id is not in the list yet.
   */
  private void mergeList(List<PickupMyOrder> mList) {

    for (int i = 0; i < mList.size(); i++) {
      // Ids already in the map are skipped, so an item seen on an earlier page is not added twice.
      if (!mPickupMap.containsKey(mList.get(i).id)) {
        mPickupMap.put(mList.get(i).id, mList.get(i).box_detail);
        mValues.add(mList.get(i));
      }
    }
    // Rerun over the whole list so that appended items starting a new date or time get headers.
    mValues = setupHeaderItem(mValues);
  }

  public void setLoading(boolean state) {

    isLoading = state;
    // Rebinds only the footer, which sits at position mValues.size().
    notifyItemChanged(mValues.size());
  }

  public boolean isLoading() {

    return isLoading;
  }
}
