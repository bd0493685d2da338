/*
 * RecyclerView adapter whose row count follows the Box list but whose rows show
 * customer_list_item, bound once in onCreateViewHolder to a UserViewModel built from a fixed User.
 * onBindViewHolder does nothing, so every row keeps the content it was created with, whatever its
 * position.
 */
package com.elravio.agent.views.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elravio.agent.R;
import com.elravio.agent.databinding.CustomerListItemBinding;
import com.elravio.agent.models.Box;
import com.elravio.agent.models.User;
import com.elravio.agent.viewmodels.UserViewModel;

import java.util.List;

public class CreatePickupBoxListAdapter extends RecyclerView.Adapter<CreatePickupBoxListAdapter.ViewHolder> {

    List<Box> mBoxes;
    /**
     * Overwritten by each onCreateViewHolder call, so it refers to the last row inflated; each
     * holder keeps its own binding as well.
     */
    CustomerListItemBinding mBinding;

    public CreatePickupBoxListAdapter(List<Box> boxes) {
        mBoxes = boxes;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.customer_list_item, parent, false);
        mBinding.setUser(new UserViewModel(new User(2,"Jono")));
        return new ViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return mBoxes.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CustomerListItemBinding mBinding;

        public ViewHolder(CustomerListItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
