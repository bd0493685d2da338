/*
 * Shows the user's saved pickup addresses in a list with a search box that filters them, and opens
 * the address-creation screen on request. On each resume it either reuses the address list held on
 * the host's shipment data or, when there is none or an address was just submitted, asks
 * DataManager for the list and waits for a success or error event. originalList holds the
 * unfiltered list, and searchLocation filters it into the adapter. A position-flagged
 * PickupLocationEvent selects an address, posts its name and id, and copies the checked state onto
 * originalList. The subscribers run only between onStart and onStop.
 */
package com.elravio.agent.views.fragments;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.elravio.agent.R;
import com.elravio.agent.data.DataManager;
import com.elravio.agent.data.events.ErrorEvent;
import com.elravio.agent.data.events.GetAddressListSuccessEvent;
import com.elravio.agent.data.events.PickupLocationEvent;
import com.elravio.agent.data.events.UIEvent;
import com.elravio.agent.databinding.FragmentPickupLocationBinding;
import com.elravio.agent.models.Address;
import com.elravio.agent.utils.constants.K;
import com.elravio.agent.utils.constants.S;
import com.elravio.agent.views.activities.FullScreenActivity;
import com.elravio.agent.views.adapters.PickupLocationListAdapter;
import com.elravio.agent.views.interfaces.SendPackageInterface;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * The hosting context must implement SendPackageInterface, because initData reads shipment data
 * through it.
 */
public class PickupLocationFragment extends BaseFragment {
	
	/**
	 * Creates the fragment with an empty arguments bundle, so nothing is passed in at creation.
	 */
	public static PickupLocationFragment newInstance() {
        
        PickupLocationFragment fragment = new PickupLocationFragment();
        
        Bundle args = new Bundle();
        
        fragment.setArguments(args);
        
        return fragment;
    }
	
	/**
	 * Set in onAttach and cleared in onDetach, so calls through it are valid only while the
	 * fragment is attached.
	 */
	SendPackageInterface mInterface;
	FragmentPickupLocationBinding mBinding;
	
	/**
	 * Unfiltered source for searchLocation. It is set from the cached shipment list in initData or
	 * from a fetched list in the success handler.
	 */
	private List<Address> originalList;
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		
		// Fails fast at attach time rather than later at the cast or first use.
		if (!(context instanceof SendPackageInterface)) {
			
			throw new RuntimeException(context.toString() + S.log_sendPackageInterface);
			
		}
		
		mInterface = (SendPackageInterface)context;
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		mInterface = null;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_pickup_location, container, false);
		
		initUI();
		initEvent();
		
		return mBinding.getRoot();
	}
	
	/**
	 * Created in initUI, so it exists once onCreateView has run.
	 */
	private PickupLocationListAdapter mAdapter;
	
	@Override
	public void initUI() {
		getActivity().setTitle(R.string.title_pickup_location);

		// setNestedScrollingEnabled on a view is available from API 21, hence the version guard.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			mBinding.rvAlamatContainer.setNestedScrollingEnabled(false);
		}
		
		mAdapter = new PickupLocationListAdapter(new ArrayList<Address>());
		
		mAdapter.setHasStableIds(true);
		
		mBinding.rvAlamatContainer.setHasFixedSize(true);
		mBinding.rvAlamatContainer.setLayoutManager(new LinearLayoutManager(getContext()));
		mBinding.rvAlamatContainer.setAdapter(mAdapter);
		
	}
	
	@Override
	public void initEvent() {
		mBinding.searchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				searchLocation(mBinding.etSearchPlace.getText().toString().trim());
			}
		});
		
		mBinding.cvAddPacket.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				
				// Opens FullScreenActivity and tells it through K.FRAGMENT_KEY to show the
				// address-creation screen.
				Intent i = new Intent(getContext(), FullScreenActivity.class);
				i.putExtra(K.FRAGMENT_KEY, K.CREATE_ADDRESS);

				startActivity(i);
				
			}
		});
		
		mBinding.etSearchPlace.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
			
			}
			
			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
				
				// Filters on every keystroke using the trimmed text. A blank query restores the
				// full originalList.
				searchLocation(charSequence.toString().trim());
			}
			
			@Override
			public void afterTextChanged(Editable editable) {
			
			}
		});
		
	}
	
	private void initData() {
		
		// Uses the cached shipment list unless it is null or app.reloadKey names
		// CreateAddressFragment. In either of those cases the list is fetched again.
		if(mInterface.getDataBinding().getShipment().getPickupAddressList() != null
				&& (app.reloadKey == null
				|| !app.reloadKey.equalsIgnoreCase(CreateAddressFragment.class.getSimpleName()))) {      // did not come after submitting new address
			
			mAdapter.refreshData(mInterface.getDataBinding().getShipment().getPickupAddressList());
			// Keeps originalList as whatever list the adapter now holds, so later filtering starts
			// from the shown data.
			originalList = mAdapter.getmAddresses();
			
		} else {
			
			// Resets the reload marker left after submitting an address before refetching.
			if(app.reloadKey != null
					&& app.reloadKey.equalsIgnoreCase(CreateAddressFragment.class.getSimpleName())) {
				app.reloadKey = S.empty;
			}
			
			// The loader stays until onGetAddressListSuccessEvent or onErrorEvent hides it.
			mBinding.mainlayout.showLoading(true);
			
			DataManager.getUserAddressList();
			
		}
		
		// Setting the text fires the text watcher. With an empty query, it shows the full
		// originalList and drops any old filter.
		mBinding.etSearchPlace.setText(S.empty);
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		initData();
		
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Registering here and unregistering in onStop keeps the subscribers below from touching
		// views while the fragment is stopped.
		event.register(this);
	}
	
	@Override
	public void onStop() {
		super.onStop();
		event.unregister(this);
	}
	
	/**
	 * A fetched list replaces the adapter data and originalList. It is then reposted as a
	 * PickupLocationEvent for other subscribers, and the loader is hidden.
	 */
	@Subscribe
	public void onGetAddressListSuccessEvent(GetAddressListSuccessEvent mEvent) {
		
		mAdapter.refreshData(mEvent.addressList);
		originalList = mEvent.addressList;
		
		event.post(new PickupLocationEvent(mEvent.addressList));
		
		mBinding.mainlayout.showLoading(false);
	}
	
	@Subscribe
	public void onPickupLocationEvent(PickupLocationEvent mEvent) {
		
		// Events not flagged isUpdateByPosition are ignored here.
		if(mEvent.isUpdateByPosition) {
			
			mAdapter.setAddressRadioButton(mEvent.position);
			
			// The position indexes the adapter's current list, which may be a filtered subset of
			// originalList.
			event.post(new PickupLocationEvent(
					mAdapter.getmAddresses().get(mEvent.position).name,
					mAdapter.getmAddresses().get(mEvent.position).id
			));
			
			// Mirrors the choice onto the unfiltered list by id, so clearing the search keeps it.
			// Example: originalList ids A, B, C filtered to [C] with position 0 leaves only C
			// checked.
			for(Address address : originalList) {
				address.isChecked = address.id.equals(mAdapter.getmAddresses().get(mEvent.position).id);
			}
			
		}
		
	}
	
	@Subscribe
	public void onErrorEvent(ErrorEvent errorEvent) {
		
		Toast.makeText(getContext(), errorEvent.getMessage(), Toast.LENGTH_LONG).show();
		// Reports the failed address-list load as a UIEvent, then hides the loader.
		event.post(new UIEvent(K.error_user_address_list_failed));
		
		mBinding.mainlayout.showLoading(false);
	}
	
	/**
	 * Matches the query case-insensitively as a substring of name, city, state, detail, or country
	 * name when a country is set. An address is kept if any one field matches.
	 */
	private void searchLocation(String query) {
		
		if (!query.isEmpty()) {
			
			List<Address> addresses = new ArrayList<>();
			
			for (Address address : originalList) {
				
				if (address.name.toLowerCase().contains(query.toLowerCase())
						|| address.city.toLowerCase().contains(query.toLowerCase())
						|| address.state.toLowerCase().contains(query.toLowerCase())
						|| address.detail.toLowerCase().contains(query.toLowerCase())
						|| (address.country != null
						&& address.country.name.toLowerCase().contains(query.toLowerCase()))) {
					
					addresses.add(address);
					
				}
				
			}
			
			// Only the adapter gets the filtered list, and originalList stays whole for the next
			// query.
			mAdapter.refreshData(addresses);
			
		} else {
			
			mAdapter.refreshData(originalList);
			
		}
		
	}
	
}
