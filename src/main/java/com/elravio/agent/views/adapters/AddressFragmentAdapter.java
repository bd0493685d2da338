/*
 * Shows a list of Address items in a RecyclerView, one data-bound row per address, each wrapped in
 * a PickupAddressViewModel. Edit and delete taps are not handled here. They post an
 * AddressItemEvent on the default EventBus carrying the row position and K.EDIT_ADDRESS or
 * K.DELETE_ADDRESS, and a subscriber outside this adapter acts on it and can hand a new list back
 * through refreshData. getItemViewType returns type 1 when the list holds a single address, and
 * onCreateViewHolder hides the delete control for holders of that type.
 */
package com.elravio.agent.views.adapters;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elravio.agent.R;
import com.elravio.agent.data.events.AddressItemEvent;
import com.elravio.agent.databinding.FragmentAddressItemBinding;
import com.elravio.agent.models.Address;
import com.elravio.agent.utils.constants.K;
import com.elravio.agent.utils.constants.S;
import com.elravio.agent.viewmodels.PickupAddressViewModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressFragmentAdapter extends RecyclerView.Adapter<AddressFragmentAdapter.ViewHolder> {
    /**
     * Held by reference, not copied: the constructor and refreshData store the caller's list, and
     * getAddressList returns this same object.
     */
    private List<Address> mAddresses;

    public AddressFragmentAdapter(List<Address> items) {
        mAddresses = items;
    }

    @Override
    public AddressFragmentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FragmentAddressItemBinding lBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.fragment_address_item, parent, false);

        // The only remaining address cannot be deleted
        if (viewType == 1) {
            // INVISIBLE rather than GONE keeps the control's space, so the row layout does not
            // shift between the two view types.
            lBinding.ctvDelete.setVisibility(View.INVISIBLE);
        } else {
            lBinding.ctvDelete.setVisibility(View.VISIBLE);
        }

        return new AddressFragmentAdapter.ViewHolder(lBinding);
    }

    @Override
    public void onBindViewHolder(final AddressFragmentAdapter.ViewHolder holder, int position) {
        holder.setAddress(mAddresses.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mAddresses.size();
    }

    /**
     * Replaces the list reference and redraws every row; view types are read again for the new
     * list, so the delete control follows whether exactly one address remains.
     */
    public void refreshData(List<Address> addressList) {
        mAddresses = addressList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a list of 1 gives type 1 for its row, while a list of 3 gives type 0 for all
        // three rows. Delete visibility is fixed when a holder is created, so it depends on this
        // type and not on rebinding.
        int lViewType = 0;
        int lListSize = mAddresses.size();

        if (lListSize == 1) {
            lViewType = 1;
        }

        return lViewType;
    }

    public List<Address> getAddressList() {
        return mAddresses;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        FragmentAddressItemBinding mBinding;

        public ViewHolder(FragmentAddressItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void setAddress(Address address, final int position) {
            // A recycled holder already has a view model, so it is updated in place; only a
            // freshly created holder gets a new one.
            if (mBinding.getAddress() == null) {
                mBinding.setAddress(new PickupAddressViewModel(address, position));
            } else {
                mBinding.getAddress().setAddress(address, position);
            }

            // Listeners are set again on every bind so they capture this bind's position; that
            // value holds until the rows are rebound after the list changes.
            mBinding.ctvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new AddressItemEvent(position, K.EDIT_ADDRESS));
                }
            });

            // Delete asks for confirmation first. The message formats the bound address name into
            // S.confirmation_delete_address_message, and only the positive button posts the delete
            // event.
            mBinding.ctvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new MaterialDialog.Builder(mBinding.getRoot().getContext())
                            .title(S.confirmation_delete_address_title)
                            .content(String.format(S.confirmation_delete_address_message, mBinding.getAddress().getName()))
                            .positiveText(S.text_ya)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    EventBus.getDefault().post(new AddressItemEvent(position, K.DELETE_ADDRESS));
                                }
                            })
                            .negativeText(S.text_tidak)
                            .negativeColor(Color.GRAY)
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Declining only closes the dialog and posts nothing.
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
            });
        }
    }
}
