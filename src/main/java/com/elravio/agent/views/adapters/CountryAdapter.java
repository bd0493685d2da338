/*
 * Spinner adapter that draws every country row, both the closed view and the drop-down, from
 * country_spinner_item, showing the name, the code and a flag drawable looked up by name. A new
 * row is inflated on each call and convertView is not reused.
 */
package com.elravio.agent.views.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elravio.agent.R;
import com.elravio.agent.models.Country;
import com.elravio.agent.views.activities.BaseActivity;

import java.util.ArrayList;

public class CountryAdapter extends ArrayAdapter<String> {
    private ArrayList<Country> countries;
    private LayoutInflater inflater;
    public Resources resources;

    public CountryAdapter(BaseActivity activity, int txtViewResourceId, ArrayList objects, Resources resLocal) {
        super(activity, txtViewResourceId, objects);
        // The raw list serves both as the ArrayAdapter's items and, unchecked, as the Country
        // list, so its elements must be Country objects.
        countries = objects;
        resources = resLocal;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    @NonNull
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return getCustomView(position, parent);
    }

    @Override
    @NonNull
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return getCustomView(position, parent);
    }

    private View getCustomView(int position, ViewGroup parent) {
        View lRow = inflater.inflate(R.layout.country_spinner_item, parent, false);
        TextView lTextViewCountryName = lRow.findViewById(R.id.tv_country_name);
        lTextViewCountryName.setText(countries.get(position).name);

        TextView lTextViewCountryCode = lRow.findViewById(R.id.tv_country_code);
        lTextViewCountryCode.setText(countries.get(position).code);

        ImageView lImageViewCountryFlag = lRow.findViewById(R.id.iv_country_flag);
        // The resource name is the country name lowercased with spaces turned into underscores.
        // For example, "Sri Lanka" looks up drawable flag_sri_lanka in the com.elravio.agent
        // package.
        String lImageFileName = "com.elravio.agent:drawable/flag_"
                + countries.get(position).name.toLowerCase().replace(" ", "_");
        // getIdentifier returns 0 when no drawable has that name, and setImageResource(0) leaves
        // the flag empty instead of failing.
        int lResourceId = resources.getIdentifier(lImageFileName, null, null);
        lImageViewCountryFlag.setImageResource(lResourceId);
        return lRow;
    }
}
