/*
 * Shows an order's status history as a timeline, followed by a footer button that expands or
 * collapses it. expandList keeps either the whole history or only its first entry in mStatus, and
 * refreshData reapplies the current mode to a new list. The footer button does not change the mode
 * itself; it posts a UIEvent carrying the opposite of the current state on the default EventBus.
 * Each history row binds through a reused OrderStatusListViewModel. setupIcon picks the row's icon
 * and which connecting lines show, based on the row's position and the index of the last row.
 */
package com.elravio.agent.views.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.R;
import com.elravio.agent.data.events.UIEvent;
import com.elravio.agent.databinding.CellListOSEndItemBinding;
import com.elravio.agent.databinding.OrderStatusListItemBinding;
import com.elravio.agent.models.OrderDetailHistory;
import com.elravio.agent.utils.constants.K;
import com.elravio.agent.viewmodels.OrderStatusListViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderStatusAdapter extends RecyclerView.Adapter<OrderStatusAdapter.ListViewHolder> {

  /**
   * Index of the only entry kept while collapsed.
   */
  private static final int TOP_LIST = 0;
  /**
   * Rows actually shown: either mOriginList itself or a one-item list.
   */
  private List<OrderDetailHistory> mStatus;
  private List<OrderDetailHistory> mOriginList;
  private boolean isExpand;

  public OrderStatusAdapter(List<OrderDetailHistory> items) {

    mOriginList = items;
    // Starts collapsed.
    expandList(false);
  }

  @Override
  public OrderStatusAdapter.ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    ListViewHolder vh;
    // View types are layout ids, so the footer layout selects the expand/collapse binding.
    if (viewType == R.layout.cell_list_o_s_end_item) {
      CellListOSEndItemBinding lBinding =
          DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.cell_list_o_s_end_item, parent,
              false);

      vh = new ListViewHolder(lBinding.getRoot());
      vh.setBinding(lBinding);
    }
    else {
      OrderStatusListItemBinding lBinding =
          DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.order_status_list_item, parent,
              false);

      vh = new ListViewHolder(lBinding.getRoot());
      vh.setBinding(lBinding);
    }
    return vh;
  }

  @Override
  public void onBindViewHolder(ListViewHolder holder, int position) {

    // The last position is the expand/collapse footer
    if (position == mStatus.size()) {
      // The footer label follows isExpand: the collapse label while expanded, the expand label
      // otherwise.
      holder.bindExpandViewHolder(isExpand);
    }
    else {
      // getItemCount() - 2 equals mStatus.size() - 1, the index of the last history row. Example:
      // when collapsed with one entry, the count is 2 and lastPosition is 0, so row 0 is both
      // first and last.
      holder.setStatus(mStatus.get(position), position, getItemCount() - 2);
    }
  }

  @Override
  public int getItemCount() {

    // One extra row for the expand/collapse footer.
    return mStatus.size() + 1;
  }

  @Override
  public int getItemViewType(int position) {

    if (position == mStatus.size()) {
      return R.layout.cell_list_o_s_end_item;
    }
    else
      return R.layout.order_status_list_item;
  }

  public void refreshData(List<OrderDetailHistory> mList) {

    mOriginList = mList;
    // Keeps the current expand state rather than collapsing again.
    expandList(isExpand);
    notifyDataSetChanged();
  }

  public List<OrderDetailHistory> getHistories() {

    return mOriginList;
  }

  /**
   * Shows the whole history when expanded, otherwise only the latest entry.
   */
  public void expandList(boolean isExpand) {

    this.isExpand = isExpand;
    List<OrderDetailHistory> result = new ArrayList<>();
    // With an empty history, mStatus stays empty and only the footer is shown.
    if (mOriginList.size() > 0) {
      if (this.isExpand) {
        // While expanded, the origin list is shared rather than copied.
        result = mOriginList;
      }
      else {
        result.add(mOriginList.get(TOP_LIST));
      }
    }
    mStatus = result;
    notifyDataSetChanged();
  }

  class ListViewHolder extends RecyclerView.ViewHolder {

    OrderStatusListItemBinding mBinding;
    CellListOSEndItemBinding expandBinding;

    ListViewHolder(View itemView) {

      super(itemView);
    }

    void setBinding(OrderStatusListItemBinding binding) {

      mBinding = binding;
    }

    void setBinding(CellListOSEndItemBinding binding) {

      expandBinding = binding;
    }

    public void bindExpandViewHolder(final boolean isExpand) {

      expandBinding.btnExpand.setText(isExpand ? R.string.label_o_s_unexpand : R.string.label_o_s_expand);
      expandBinding.btnExpand.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

          // isExpand is the state captured at bind time; the posted value is its inverse.
          EventBus.getDefault().post(new UIEvent(!isExpand));
        }
      });
    }

    public void setStatus(final OrderDetailHistory status, int position, int lastPosition) {

      if (mBinding.getHistory() == null) {
        mBinding.setHistory(new OrderStatusListViewModel(status, position));
      }
      else {
        mBinding.getHistory().setStatus(status, position);
      }

      setupIcon(status, position, lastPosition);
    }

    private void setupIcon(OrderDetailHistory checkpoint, int position, int lastPosition) {

      // The first row is the current status: its icon depends on the status string, compared
      // ignoring case, and it has no line above it.
      if (position == 0) {
        // status must be non-null; calling equalsIgnoreCase on null throws NullPointerException.
        if (checkpoint.status.equalsIgnoreCase(K.statusType_created)) {
          mBinding.icon.setImageResource(R.drawable.icon_current_order_dibuat);
        }
        else if (checkpoint.status.equalsIgnoreCase(K.statusType_pickup)) {
          mBinding.icon.setImageResource(R.drawable.icon_current_picked_up);
        }
        else if (checkpoint.status.equalsIgnoreCase(K.statusType_on_origin_warehouse)
            || checkpoint.status.equalsIgnoreCase(K.statusType_on_destination_warehouse)) {
          mBinding.icon.setImageResource(R.drawable.icon_current_warehouse);
        }
        else if (checkpoint.status.equalsIgnoreCase(K.statusType_on_origin_port)
            || checkpoint.status.equalsIgnoreCase(K.statusType_on_boarding)
            || checkpoint.status.equalsIgnoreCase(K.statusType_on_destination_port)
            || checkpoint.status.equalsIgnoreCase(K.statusType_departed)) {
          mBinding.icon.setImageResource(R.drawable.icon_current_sampai_port);
        }
        else if (checkpoint.status.equalsIgnoreCase(K.statusType_deliver)) {
          mBinding.icon.setImageResource(R.drawable.icon_current_shuttle);
        }
        else if (checkpoint.status.equalsIgnoreCase(K.statusType_finished)) {
          mBinding.icon.setImageResource(R.drawable.icon_current_arrived);
        }
        else if (checkpoint.status.equalsIgnoreCase(K.statusType_canceled)) {
          mBinding.icon.setImageResource(R.drawable.icon_current_problem);
        }
        else {
          // Any status not matched above gets the same shuttle icon as the deliver status.
          mBinding.icon.setImageResource(R.drawable.icon_current_shuttle);
        }
        mBinding.topline.setVisibility(View.INVISIBLE);
        // A first row that is also the last row, as in the collapsed view, hides both lines.
        if (position == lastPosition) {
          mBinding.bottomline.setVisibility(View.INVISIBLE);
        }
        else {
          mBinding.bottomline.setVisibility(View.VISIBLE);
        }
      }
      else {
        // Earlier statuses share one plain icon and always show the top line that links them to
        // the row above.
        mBinding.icon.setImageResource(R.drawable.oval_previous);
        // Converts 21 dp to pixels for this display; at a density of 2.0 this gives 42 px, which
        // is truncated to an int below.
        final float pixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 21, mBinding.icon.getContext()
            .getResources().getDisplayMetrics());
        ViewGroup.LayoutParams params = mBinding.topline.getLayoutParams();
        params.height = (int) pixels;
        // requestLayout is needed for the changed height to take effect.
        mBinding.topline.requestLayout();
        // Only the last row hides its bottom line, which ends the timeline.
        if (position == lastPosition) {
          mBinding.topline.setVisibility(View.VISIBLE);
          mBinding.bottomline.setVisibility(View.INVISIBLE);
        }
        else {
          mBinding.topline.setVisibility(View.VISIBLE);
          mBinding.bottomline.setVisibility(View.VISIBLE);
        }
      }
    }
  }
}
