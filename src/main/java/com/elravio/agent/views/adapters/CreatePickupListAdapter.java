/*
 * Lists Pickup items as pickup_request_list_item rows, each holding a nested RecyclerView of boxes
 * shown by CreatePickupBoxListAdapter. The nested list is set up once, when a row is created, from
 * DummyDataFactory.createDummyBoxes and not from the Pickup at that position. onBindViewHolder
 * leaves rows unchanged, so the row count is the only thing taken from the pickup list.
 */
package com.elravio.agent.views.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elravio.agent.R;
import com.elravio.agent.databinding.PickupRequestListItemBinding;
import com.elravio.agent.models.Pickup;
import com.elravio.agent.utils.DummyDataFactory;

import java.util.List;

public class CreatePickupListAdapter
        extends RecyclerView.Adapter<CreatePickupListAdapter.ViewHolder> {

    List<Pickup> mPickups;
    /**
     * Overwritten by each onCreateViewHolder call, so it refers only to the last row created.
     */
    PickupRequestListItemBinding mBinding;

    public CreatePickupListAdapter(List<Pickup> pickups) {
        mPickups = pickups;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.pickup_request_list_item, parent, false);

        // The nested RecyclerView needs its own LayoutManager before it can lay out items; the
        // default LinearLayoutManager stacks the boxes vertically.
        mBinding.rvCustomer.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        mBinding.rvCustomer.setAdapter(new CreatePickupBoxListAdapter(DummyDataFactory.createDummyBoxes()));

        return new ViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return mPickups.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        PickupRequestListItemBinding mBinding;

        public ViewHolder(PickupRequestListItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
