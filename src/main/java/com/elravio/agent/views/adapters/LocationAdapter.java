/*
 * Shows Location items as simple_expandable_list_item_custom rows with the name and a
 * comma-separated address line. A tap on a row is reported through
 * LocationAdapterInterface.onItemClicked with the Location last bound to that row. The listener is
 * given in the constructor and kept for the adapter's whole life.
 */
package com.elravio.agent.views.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.R;
import com.elravio.agent.databinding.SimpleExpandableListItemCustomBinding;
import com.elravio.agent.models.Location;
import com.elravio.agent.utils.constants.S;

import java.util.List;

public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.ViewHolder> {
    private List<Location> mLocations;
    /**
     * Receives the Location object taken from the adapter's list, not a copy.
     */
    public interface LocationAdapterInterface {
        void onItemClicked(Location location);
    }

    private LocationAdapterInterface mListener;


    public LocationAdapter(List<Location> locations, LocationAdapterInterface listener) {
        mLocations = locations;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleExpandableListItemCustomBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.simple_expandable_list_item_custom, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Location location = mLocations.get(position);
        holder.mBinding.tvName.setText(location.getName());
        // Joins the detail, locality, sub-admin area and admin area with S.comma_space.
        // location.address must not be null, and a null part appears as the text null through
        // string concatenation.
        holder.mBinding.tvLocation.setText(location.getAddressDetail() + S.comma_space
                + location.address.getLocality() + S.comma_space + location.address.getSubAdminArea() + S.comma_space
                + location.address.getAdminArea());
        holder.setLocation(location);
    }

    @Override
    public int getItemCount() {
        return mLocations.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        SimpleExpandableListItemCustomBinding mBinding;
        Location mLocation;

        public ViewHolder(SimpleExpandableListItemCustomBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            // This first listener does nothing; setLocation replaces it on every bind.
            mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        /**
         * The click handler reads mLocation when tapped, so a recycled holder reports the Location
         * it was most recently bound to.
         */
        public void setLocation(Location location) {
            mLocation = location;
            mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClicked(mLocation);
                }
            });
        }
    }
}
