/*
 * This adapter feeds a dropdown from the Places prediction service. The filter's background step
 * queries through the given client and waits up to 60 seconds. It then moves the predictions from
 * the returned buffer into a plain list and releases the buffer. publishResults swaps that list in
 * and refreshes the rows. The adapter's own list, not ArrayAdapter's storage, backs getCount and
 * getItem. Each row shows the primary text over the secondary text.
 */
package com.elravio.agent.views.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Lists the Places predictions for the text typed into the filter, each as name and address.
 */
public class PlaceAutoCompleteAdapter extends ArrayAdapter<AutocompletePrediction> implements Filterable {

    /**
     * Replaced as a whole on every filter result. It starts empty so getCount is 0 before the
     * first query.
     */
    private List<AutocompletePrediction> mResultList = new ArrayList<>();
    private GoogleApiClient mGoogleApiClient;
    private LatLngBounds mBounds;
    private AutocompleteFilter mPlaceFilter;

    public PlaceAutoCompleteAdapter(Context context, GoogleApiClient googleApiClient, LatLngBounds bounds, AutocompleteFilter filter) {
        // The two-line system row has text1 and text2, and getView fills both.
        super(context, android.R.layout.simple_expandable_list_item_2, android.R.id.text1);
        mGoogleApiClient = googleApiClient;
        mBounds = bounds;
        mPlaceFilter = filter;
    }

    @Override
    public int getCount() {
        return mResultList.size();
    }

    @Override
    public AutocompletePrediction getItem(int position) {
        return mResultList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super.getView inflates or reuses the row. The text it sets is overwritten on the next
        // two lines.
        View row = super.getView(position, convertView, parent);
        AutocompletePrediction item = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(item.getPrimaryText(null));
        ((TextView) row.findViewById(android.R.id.text2)).setText(item.getSecondaryText(null));
        return row;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // A null constraint returns count 0 and no values, so publishResults clears the
                // list.
                if (constraint != null) {
                    List<AutocompletePrediction> list = getAutocomplete(constraint);
                    results.values = list;
                    results.count = list.size();
                }
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Missing values become an empty list so getCount and getItem never see null.
                mResultList = results.values != null ? (List<AutocompletePrediction>) results.values : new ArrayList<AutocompletePrediction>();
                // With no results the data set is invalidated rather than changed.
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // When a row is picked, the field receives the prediction's full text.
                return resultValue instanceof AutocompletePrediction
                        ? ((AutocompletePrediction) resultValue).getFullText(null) : super.convertResultToString(resultValue);
            }
        };
    }

    /** Runs on the filter's worker thread and waits for the predictions. */
    private List<AutocompletePrediction> getAutocomplete(CharSequence constraint) {
        // Blocks the filter thread for up to 60 seconds waiting for the service.
        AutocompletePredictionBuffer buffer = Places.GeoDataApi
                .getAutocompletePredictions(mGoogleApiClient, constraint.toString(), mBounds, mPlaceFilter)
                .await(60, TimeUnit.SECONDS);
        List<AutocompletePrediction> list = new ArrayList<>();
        // On a failed or timed-out status the returned list is empty, never null.
        if (buffer.getStatus().isSuccess()) {
            for (AutocompletePrediction prediction : buffer) {
                list.add(prediction);
            }
        }
        // The buffer is released on both the success and the failure path.
        buffer.release();
        return list;
    }
}
