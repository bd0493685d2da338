/*
 * Shows an order's price lines in a RecyclerView, dropping every line whose count is not above
 * zero before it is shown. The constructor and refreshData both run that filter and store the
 * currency. Each bound row gets its item and the currency through a data-binding view model, which
 * its holder creates once and then reuses.
 */
package com.elravio.agent.views.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.R;
import com.elravio.agent.databinding.OrderDetailListItemBinding;
import com.elravio.agent.models.OrderDetailPriceItem;
import com.elravio.agent.viewmodels.OrderDetailPriceListViewModel;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailPriceAdapter extends
    RecyclerView.Adapter<OrderDetailPriceAdapter.ListViewHolder> {

  /**
   * Filtered copy built by filterDetailPriceItemList, so the list the caller passed in is left
   * unchanged; adapter positions index this copy.
   */
  private List<OrderDetailPriceItem> mDetails;

  private String currency;

  public OrderDetailPriceAdapter(List<OrderDetailPriceItem> items, String currencyPar) {

    mDetails = filterDetailPriceItemList(items);
    currency = currencyPar;
  }

  @Override
  public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    OrderDetailListItemBinding lBinding =
        DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.order_detail_list_item, parent, false);

    ListViewHolder vh = new ListViewHolder(lBinding.getRoot());
    vh.setBinding(lBinding);
    return vh;
  }

  @Override
  public void onBindViewHolder(ListViewHolder holder, int position) {

    holder.setDetail(mDetails.get(position), currency);
  }

  @Override
  public int getItemCount() {

    return mDetails.size();
  }

  public void refreshData(List<OrderDetailPriceItem> mList, String currencyPar) {

    mDetails = filterDetailPriceItemList(mList);
    currency = currencyPar;
    // A full-list notification is needed because the filter can change how many rows there are.
    notifyDataSetChanged();
  }

  public List<OrderDetailPriceItem> getOrderDetailPriceItemList() {

    return mDetails;
  }

  /**
   * filterDetailPriceItemList, keeps only the order detail items with a count above zero for display.
   */
  private List<OrderDetailPriceItem> filterDetailPriceItemList(List<OrderDetailPriceItem> list) {

    // A fresh list, so items with a count of 0 or below are dropped only from what is shown.
    // Example: counts 2, 0 and 1 give a two-item list.
    List<OrderDetailPriceItem> orderDetailPriceItems = new ArrayList<>();
    // The input list must be non-null; iterating a null list throws NullPointerException.
    for (OrderDetailPriceItem orderDetailPriceItem : list) {
      if (orderDetailPriceItem.count > 0) {
        orderDetailPriceItems.add(orderDetailPriceItem);
      }
    }
    return orderDetailPriceItems;
  }

  class ListViewHolder extends RecyclerView.ViewHolder {

    OrderDetailListItemBinding mBinding;

    ListViewHolder(View itemView) {
      super(itemView);
    }

    void setBinding(OrderDetailListItemBinding binding) {

      mBinding = binding;
    }

    public void setDetail(OrderDetailPriceItem detail, String currencyPar) {

      // The first bind of a holder creates the view model; later binds of a recycled holder only
      // swap the new detail into it.
      if (mBinding.getDetail() == null) {
        mBinding.setDetail(new OrderDetailPriceListViewModel(detail, currencyPar));
      }
      else {
        mBinding.getDetail().setDetail(detail);
      }
    }
  }
}
