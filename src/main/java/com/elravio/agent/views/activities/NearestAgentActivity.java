/*
 * Shows a map of agents above a pager of three slider fragments. initMap finds the
 * SupportMapFragment with id R.id.f_map in the layout and, once the map is ready, populateMap adds
 * one marker per agent and a click listener. The agents come from a list built inside populateMap,
 * not from the AgentListViewModel bound in onCreate. The action bar's up arrow acts as back.
 */
package com.elravio.agent.views.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;
import android.widget.Toast;

import com.elravio.agent.R;
import com.elravio.agent.databinding.ActivityNearestAgentBinding;
import com.elravio.agent.models.Agent;
import com.elravio.agent.viewmodels.AgentListViewModel;
import com.elravio.agent.views.adapters.ViewPagerAdapter;
import com.elravio.agent.views.fragments.AgentMapSliderFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class NearestAgentActivity extends BaseActivity {

    List<Fragment> mSlider;
    ActivityNearestAgentBinding mBinding;
    List<Agent> mAgents;

    SupportMapFragment mMapFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_nearest_agent);
        mBinding.setAgents(new AgentListViewModel());

        initUI();
        initEvent();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        // The up arrow (android.R.id.home) behaves like the back button; any other item is left to
        // the superclass.
        switch ((item.getItemId()))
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

    void initUI()
    {
        if(getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // There is one empty title per slider page, so the adapter gets three fragments and three
        // titles.
        String[] lTitles = {"","",""};

        initMap();
        mSlider = new ArrayList<>();
        mSlider.add(AgentMapSliderFragment.newInstance());
        mSlider.add(AgentMapSliderFragment.newInstance());
        mSlider.add(AgentMapSliderFragment.newInstance());
        mBinding.vpAgentSlider.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), mSlider, lTitles));
    }

    void initEvent()
    {
    }

    void initMap()
    {
        // The lookup runs only while mMapFragment is null. If the layout has no R.id.f_map
        // fragment, no callback is registered and the map stays empty.
        if(mMapFragment == null)
        {
            mMapFragment = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.f_map));
            if(mMapFragment != null)
            {
                mMapFragment.getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(GoogleMap googleMap) {
                        // The GoogleMap is only usable once this callback fires, so markers are
                        // added here and not in initUI.
                        populateMap(googleMap);
                    }
                });
            }
        }
    }

    private void populateMap(GoogleMap map)
    {
        // The agent list is rebuilt on every map-ready callback, replacing any earlier one.
        mAgents = new ArrayList<>();

        mAgents.add(new Agent(0, 0));
        mAgents.add(new Agent(10, 40));

        BitmapDescriptor activeMarker = BitmapDescriptorFactory.fromResource(R.drawable.icon_pin_active);
        BitmapDescriptor inactiveMarker = BitmapDescriptorFactory.fromResource(R.drawable.icon_pin_inactive);

        if(mAgents.size() > 0)
        {
            for (Agent agent : mAgents)
            {
                LatLng lAgentPos = new LatLng(agent.getLatitude(), agent.getLongitude());

                // A latitude above 1 gets the inactive pin and anything else gets the active pin.
                // The agent at (10, 40) gets the inactive icon, and the one at (0, 0) gets the
                // active one.
                if (agent.getLatitude() > 1) {
                    map.addMarker(new MarkerOptions().position(lAgentPos)
                    .icon(inactiveMarker));
                }

                else
                {
                    map.addMarker(new MarkerOptions().position(lAgentPos)
                            .icon(activeMarker));
                }
            }
        }

        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Toast.makeText(NearestAgentActivity.this, "Marker Clicked", Toast.LENGTH_SHORT).show();
                // Returning false shows the toast and then lets the map run its default marker
                // handling, which moves the camera to the marker and opens its info window if it
                // has one.
                return false;
            }
        });
    }
}
