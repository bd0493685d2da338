/*
 * Lists pickup addresses as single-choice radio rows. Each row's checked state comes from the
 * isChecked flag of its Address object. Tapping a row's radio button posts a PickupLocationEvent
 * with that row's position on the default EventBus. setAddressRadioButton sets the flags so that
 * only one address is checked, then redraws the list.
 */
package com.elravio.agent.views.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.R;
import com.elravio.agent.data.events.PickupLocationEvent;
import com.elravio.agent.databinding.PickupLocationListItemBinding;
import com.elravio.agent.models.Address;
import com.elravio.agent.viewmodels.PickupAddressViewModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PickupLocationListAdapter extends RecyclerView.Adapter<PickupLocationListAdapter.ListViewHolder> {

  private List<Address> mAddresses;

  public PickupLocationListAdapter(List<Address> addressList) {

    // Stores the list itself, so isChecked changes made here appear in the caller's Address
    // objects.
    mAddresses = addressList;
  }

  @Override
  public PickupLocationListAdapter.ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    PickupLocationListItemBinding mBinding =
        DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.pickup_location_list_item, parent,
            false);
    return new ListViewHolder(mBinding);
  }

  @Override
  public void onBindViewHolder(ListViewHolder holder, int position) {

    holder.setAddress(mAddresses.get(position), position);
  }

  @Override
  public int getItemCount() {

    // A null list counts as empty.
    return mAddresses != null ? mAddresses.size() : 0;
  }

  @Override
  public long getItemId(int position) {

    return position == mAddresses.size() ? 0 : mAddresses.get(position).id;
  }

  public void refreshData(List<Address> addressList) {

    mAddresses = addressList;
    notifyDataSetChanged();
  }

  /**
   * Checks only the address at the given position.
   */
  public void setAddressRadioButton(int position) {

    // Clearing every flag first leaves at most one address checked.
    for (Address address : mAddresses) {
      address.isChecked = false;
    }
    // position must lie within the list, or get throws IndexOutOfBoundsException.
    mAddresses.get(position).isChecked = true;
    notifyDataSetChanged();
  }

  public List<Address> getmAddresses() {

    return mAddresses;
  }

  class ListViewHolder extends RecyclerView.ViewHolder {

    PickupLocationListItemBinding mBinding;

    ListViewHolder(PickupLocationListItemBinding mBinding) {

      super(mBinding.getRoot());
      this.mBinding = mBinding;
    }

    public void setAddress(Address address, final int position) {

      if (mBinding.getPickupaddress() == null) {
        mBinding.setPickupaddress(new PickupAddressViewModel(address, position));
      }
      else {
        mBinding.getPickupaddress().setAddress(address, position);
      }
      // Set from the model on every bind, so a recycled row does not keep the check state of the
      // address it showed before.
      mBinding.rbPickupAddress.setChecked(address.isChecked);

      mBinding.rbPickupAddress.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

          // Posts the position captured at bind time; it is updated whenever the row is bound
          // again.
          EventBus.getDefault().post(new PickupLocationEvent(position));
        }
      });
    }
  }
}
