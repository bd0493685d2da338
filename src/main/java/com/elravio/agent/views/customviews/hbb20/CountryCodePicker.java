/*
 * This spinner picks a dialing code. It splits one space-separated resource string into a map from
 * region code to digits, with each entry being two letters followed by the digits. It then shows
 * the chosen regions as "+digits CODE" labels. nameCodes holds the regions in row order, so a
 * selected position maps back to a region and then to its digits through the map.
 */
package com.elravio.agent.views.customviews.hbb20;

import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import com.elravio.agent.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Dialing-code picker: a spinner of "+62 ID" entries, every region until setCustomMasterCountries
 * limits the list. The codes come from R.string.ccp_country_codes.
 */
public class CountryCodePicker extends AppCompatSpinner {

    /**
     * Keeps the resource order, which is the default row order.
     */
    private final Map<String, String> phoneCodes = new LinkedHashMap<>();
    /**
     * Index i is the region shown in spinner row i.
     */
    private final List<String> nameCodes = new ArrayList<>();

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (String entry : context.getString(R.string.ccp_country_codes).split(" ")) {
            // An entry "AB12" stores region "AB" with digits "12".
            phoneCodes.put(entry.substring(0, 2), entry.substring(2));
        }
        // Starts by listing every region from the resource.
        setCustomMasterCountries(TextUtils.join(",", phoneCodes.keySet()));
    }

    /**
     * Lists only the given comma-separated ISO codes, in their order; the first is selected.
     */
    public void setCustomMasterCountries(String countryNameCodes) {
        nameCodes.clear();
        List<String> labels = new ArrayList<>();
        // Input is upper-cased, split on commas and trimmed. Codes missing from the map, and
        // repeats, are skipped, so "ab, ab" gives one row.
        for (String code : countryNameCodes.toUpperCase(Locale.US).split(",")) {
            if (phoneCodes.containsKey(code.trim()) && !nameCodes.contains(code.trim())) {
                nameCodes.add(code.trim());
                labels.add("+" + phoneCodes.get(code.trim()) + " " + code.trim());
            }
        }
        // A fresh adapter is set on each call, which replaces the rows shown before.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
    }

    public void setDefaultCountryUsingNameCode(String nameCode) {
        setCountryForNameCode(nameCode);
    }

    /**
     * Selects the country when it is listed; otherwise the selection stays.
     */
    public void setCountryForNameCode(String nameCode) {
        // Matching ignores case but not surrounding spaces.
        int index = nameCodes.indexOf(nameCode.toUpperCase(Locale.US));
        if (index >= 0)
            setSelection(index);
    }

    public String getSelectedCountryNameCode() {
        // Works because nameCodes and the adapter rows were filled in the same loop.
        return nameCodes.get(getSelectedItemPosition());
    }

    public String getSelectedCountryCodeWithPlus() {
        return "+" + phoneCodes.get(getSelectedCountryNameCode());
    }
}
