/*
 * Lets the user pick a state and then a city for the Location passed in under K.LOCATION_REQUEST,
 * and returns it with both names set. Loading runs as a chain of events: the country lookup by
 * country code yields a geoname id, its level-0 children fill the state spinner, and picking a
 * state requests its level-1 children for the city spinner. Each spinner keeps a prompt at
 * position 0, so position n maps to list index n - 1. Submit is enabled only with both spinners
 * past the prompt. Any load error finishes with RESULT_CANCELED.
 */
package com.elravio.agent.views.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.elravio.agent.R;
import com.elravio.agent.data.DataManager;
import com.elravio.agent.data.events.GetChildrenListErrorEvent;
import com.elravio.agent.data.events.GetChildrenListSuccessEvent;
import com.elravio.agent.data.events.GetCountryErrorEvent;
import com.elravio.agent.data.events.GetCountrySuccessEvent;
import com.elravio.agent.databinding.ActivityManualLocationBinding;
import com.elravio.agent.models.Location;
import com.elravio.agent.models.Place;
import com.elravio.agent.utils.constants.K;
import com.elravio.agent.utils.constants.S;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class ManualLocationActivity extends BaseActivity {

    ActivityManualLocationBinding mBinding;

    Location location;
    /**
     * cityList starts empty, but stateList stays null until the first level-0 reply. The state
     * listener reads it only for positions above 0, and those exist only after that reply fills
     * the adapter.
     */
    ArrayList<Place> cityList = new ArrayList<>();
    ArrayList<Place> stateList;

    ArrayAdapter<String> stateAdapter;
    ArrayAdapter<String> cityAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_manual_location);
        // getCountry below reads the country code from this object, and submit writes the names
        // back into it.
        location = getIntent().getParcelableExtra(K.LOCATION_REQUEST);

        initUI();
        initEvent();

        mBinding.loadingscreen.showProgressDialog(S.loading_text);
        DataManager.getCountry(location.getCountryCode());

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean result;

        switch(item.getItemId())
        {

            case android.R.id.home:
                onBackPressed();
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    private void initUI()
    {
        setTitle(R.string.title_add_address);
        if(getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        stateAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item);
        cityAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item);

        // These prompt entries hold position 0 in each spinner, which is why every lookup
        // subtracts one.
        stateAdapter.add("Pilih State/Region/Province");
        cityAdapter.add("Pilih District/City");

        mBinding.spState.setAdapter(stateAdapter);
        mBinding.spCity.setAdapter(cityAdapter);

        // Submit stays off until a city change in the listeners below turns it on.
        mBinding.btnSubmit.setEnabled(false);
    }

    private void initEvent()
    {
        mBinding.spState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 is the prompt and requests nothing. For example, position 2 requests
                // the children of stateList index 1 at level 1, which the success handler treats
                // as the city level.
                if(position > 0)
                {
                    mBinding.loadingscreen.showProgressDialog(S.loading_text);
                    DataManager.getChildrenPlaceList(stateList.get(position - 1).geoname_id, 1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                //do nothing
            }
        });

        mBinding.spCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position > 0)
                {
                    // Choosing a city enables submit only when a state is also chosen. Returning
                    // to the prompt disables it.
                    if(mBinding.spState.getSelectedItemPosition() > 0) {
                        mBinding.btnSubmit.setEnabled(true);
                    }
                }
                else
                {
                    mBinding.btnSubmit.setEnabled(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                //Do nothing
            }
        });

        mBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int statePos = mBinding.spState.getSelectedItemPosition();
                int cityPos = mBinding.spCity.getSelectedItemPosition();
                // The positions are checked again before indexing, with the same offset: state
                // position 1 and city position 3 read stateList index 0 and cityList index 2.
                if(statePos > 0 && cityPos > 0)
                {
                    location.setState(stateList.get(statePos - 1).name);
                    location.setCity(cityList.get(cityPos - 1).name);
                    Intent intent = new Intent();
                    // The updated Location goes back to the caller under the same key it arrived
                    // with.
                    intent.putExtra(K.LOCATION_REQUEST, location);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                else
                {
                    showToast("Harap lengkapi form di atas terlebih dahulu");
                }
            }
        });
    }

    @Subscribe
    public void onGetCountrySuccess(GetCountrySuccessEvent event)
    {
        // The country's geoname id at level 0 asks for its states. The reply arrives in
        // onGetChildrenPlaceSuccess, which then hides the loading screen opened in onCreate.
        DataManager.getChildrenPlaceList(event.country.geoname_id, 0);
    }

    @Subscribe
    public void onGetCountryError(GetCountryErrorEvent event)
    {
        showToast(event.getMessage());
        setResult(RESULT_CANCELED);
        finish();
    }

    @Subscribe
    public void onGetChildrenPlaceSuccess(GetChildrenListSuccessEvent event)
    {
        // event.level tells which spinner the reply is for: 0 rebuilds the states, and any other
        // level rebuilds the cities.
        if(event.level == 0)
        {
            stateAdapter.clear();
            stateAdapter.add("Pilih State/Region/Province");
            for(Place place : event.placeList)
            {
                stateAdapter.add(place.name);
            }
            // The list is copied in the same order the names were added, so adapter position n
            // still matches list index n - 1.
            stateList = new ArrayList<>(event.placeList);
            stateAdapter.notifyDataSetChanged();
            // After the state list is rebuilt, the city spinner is reset to its prompt.
            mBinding.spCity.setSelection(0);
        }

        else {
            cityAdapter.clear();
            cityAdapter.add("Pilih District/City");
            for(Place place : event.placeList)
            {
                cityAdapter.add(place.name);
            }
            cityList = new ArrayList<>(event.placeList);
            cityAdapter.notifyDataSetChanged();
            mBinding.spCity.setSelection(0);
            // A new city list starts at the prompt, so submit is disabled until a city is picked
            // again.
            mBinding.btnSubmit.setEnabled(false);
        }

        // This hides the loading screen shown in onCreate or by the state listener, whichever
        // level this reply answers.
        mBinding.loadingscreen.hideProgressDialog();
    }

    @Subscribe
    public void onGetChildrenPlaceError(GetChildrenListErrorEvent event)
    {
        showToast(event.getMessage());
        // A failed child lookup ends the screen the same way a failed country lookup does.
        setResult(RESULT_CANCELED);
        finish();
    }


}
