/*
 * Lets the user pick a place through SearchLocationActivity and complete an address form, then
 * either returns the address to the caller or saves it through DataManager. The form's Address
 * lives in the CreateAddressViewModel. initData fills it once, from the arguments or as a new
 * Address, and onActivityResult overwrites its location fields with the chosen place. Saving runs
 * only after validate passes. DataManager saves end in a SaveAddressSuccessEvent or an ErrorEvent,
 * which arrive only while the fragment is between onStart and onStop.
 */
package com.elravio.agent.views.fragments;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.elravio.agent.R;
import com.elravio.agent.data.DataManager;
import com.elravio.agent.data.events.ErrorEvent;
import com.elravio.agent.data.events.SaveAddressSuccessEvent;
import com.elravio.agent.databinding.FragmentCreateAddressBinding;
import com.elravio.agent.models.Address;
import com.elravio.agent.models.Location;
import com.elravio.agent.utils.constants.I;
import com.elravio.agent.utils.constants.K;
import com.elravio.agent.utils.constants.S;
import com.elravio.agent.viewmodels.CreateAddressViewModel;
import com.elravio.agent.views.activities.SearchLocationActivity;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

/**
 * Form for creating or editing an address. The arguments choose the save path: request code
 * REGISTER_ADDRESS_REQUEST under REGISTER_LOCATION_REQUEST returns the address to the calling
 * activity, LOCATION_REQUEST set to EDIT_ADDRESS updates through DataManager, and anything else
 * saves a new address.
 */
public class CreateAddressFragment extends BaseFragment {

    FragmentCreateAddressBinding mBinding;

    public static CreateAddressFragment newInstance() {
        CreateAddressFragment fragment = new CreateAddressFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Registration flow without an existing address. The country id is later forwarded to the
     * location search.
     */
    public static CreateAddressFragment newInstance(int RESULT_REQUEST_CODE, String countryId) {
        CreateAddressFragment fragment = new CreateAddressFragment();
        Bundle args = new Bundle();
        args.putInt(K.REGISTER_LOCATION_REQUEST, RESULT_REQUEST_CODE);
        args.putString(K.register_country_id, countryId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Registration flow that edits an address. initData checks this argument key before
     * LOCATION_EDIT_REQUEST.
     */
    public static CreateAddressFragment newInstance(int RESULT_REQUEST_CODE, Address address, String countryId) {
        CreateAddressFragment fragment = new CreateAddressFragment();
        Bundle args = new Bundle();
        args.putInt(K.REGISTER_LOCATION_REQUEST, RESULT_REQUEST_CODE);
        args.putSerializable(K.REGISTER_LOCATION_EDIT_REQUEST, address);
        args.putString(K.register_country_id, countryId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Edit flow. The value EDIT_ADDRESS selects the update branch in saveAddress.
     */
    public static CreateAddressFragment newInstance(Address address) {
        CreateAddressFragment fragment = new CreateAddressFragment();
        Bundle args = new Bundle();
        args.putInt(K.LOCATION_REQUEST, K.EDIT_ADDRESS);
        args.putSerializable(K.LOCATION_EDIT_REQUEST, address);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_address, container, false);
        mBinding.setLocation(new CreateAddressViewModel());
        initUI();
        initEvent();
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public void initUI() {
        getActivity().setTitle(S.title_add_address);
        // Keeps the soft keyboard hidden when the form opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void initEvent() {
        mBinding.btnSaveAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validate()) {
                    saveAddress();
                }
            }
        });
        mBinding.cvPersistentSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), SearchLocationActivity.class);
                // The country id is forwarded only if the fragment was created with one.
                // getArguments is non-null because every newInstance sets a Bundle.
                if (getArguments().getString(K.register_country_id, null) != null) {
                    i.putExtra(K.register_country_id, getArguments().getString(K.register_country_id));
                }
                // The request code ADDRESS_LOCATION_REQUEST is matched in onActivityResult.
                startActivityForResult(i, I.ADDRESS_LOCATION_REQUEST);
            }
        });
        // Same launch as the search card, shown once a location has already been chosen.
        mBinding.btnChangeAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), SearchLocationActivity.class);
                if (getArguments().getString(K.register_country_id, null) != null) {
                    i.putExtra(K.register_country_id, getArguments().getString(K.register_country_id));
                }
                startActivityForResult(i, I.ADDRESS_LOCATION_REQUEST);
            }
        });
    }

    private boolean validate() {
        boolean valid = false;
        // The five fields name, google_place_name, city, state and detail must each be non-null
        // and non-empty. Otherwise a single incomplete-form toast is shown.
        if (mBinding.getLocation().getAddress().name == null || mBinding.getLocation().getAddress().name.isEmpty()
                || mBinding.getLocation().getAddress().google_place_name == null || mBinding.getLocation().getAddress().google_place_name.isEmpty()
                || mBinding.getLocation().getAddress().city == null || mBinding.getLocation().getAddress().city.isEmpty()
                || mBinding.getLocation().getAddress().state == null || mBinding.getLocation().getAddress().state.isEmpty()
                || mBinding.getLocation().getAddress().detail == null || mBinding.getLocation().getAddress().detail.isEmpty()) {
            Toast.makeText(getContext(), S.error_incomplete_form, Toast.LENGTH_SHORT).show();
        } else {
            // The detail length must lie within the two limits, both inclusive. A length below
            // limit_address_detail_bottom produces a toast that names that limit.
            if (mBinding.getLocation().getAddress().detail.length() < K.limit_address_detail_bottom) {
                showToast(String.format(Locale.getDefault(), S.error_receiver_detail_address_below_limit, K.limit_address_detail_bottom));
            } else if (mBinding.getLocation().getAddress().detail.length() > K.limit_address_detail_top) {
                showToast(String.format(Locale.getDefault(), S.error_receiver_detail_address_above_limit, K.limit_address_detail_top));
            } else {
                valid = true;
            }
        }
        return valid;
    }

    private void initData() {
        // Only fills the address while none is set, so a place chosen in onActivityResult, which
        // runs before onResume, is not overwritten on resume. The registration edit argument wins
        // over the normal edit argument, and without either a new Address(0) is used.
        if (mBinding.getLocation().getAddress() == null && getArguments().getSerializable(K.REGISTER_LOCATION_EDIT_REQUEST) != null) {
            mBinding.getLocation().setAddress((Address) getArguments().getSerializable(K.REGISTER_LOCATION_EDIT_REQUEST));
        } else if (mBinding.getLocation().getAddress() == null && getArguments().getSerializable(K.LOCATION_EDIT_REQUEST) != null) {
            mBinding.getLocation().setAddress((Address) getArguments().getSerializable(K.LOCATION_EDIT_REQUEST));
        } else if (mBinding.getLocation().getAddress() == null) {
            mBinding.getLocation().setAddress(new Address(0));
        }

        // Coordinates decide the layout: without both latitude and longitude only the search card
        // is shown, and with both the address detail card replaces it.
        if (mBinding.getLocation().getAddress().latitude != null && mBinding.getLocation().getAddress().longitude != null) {
            showDetail();
        } else {
            hideDetail();
        }
    }

    private void hideDetail() {
        mBinding.cvPersistentSearch.setVisibility(View.VISIBLE);
        mBinding.cvAlamatContainer.setVisibility(View.GONE);
    }

    private void showDetail() {
        mBinding.cvPersistentSearch.setVisibility(View.GONE);
        mBinding.cvAlamatContainer.setVisibility(View.VISIBLE);
    }

    private void saveAddress() {
        // The registration request code takes precedence over the edit flag. In this branch
        // nothing is sent to DataManager: the address goes back to the calling activity under
        // REGISTER_LOCATION_REQUEST and the activity closes.
        if (getActivity() != null && getArguments().getInt(K.REGISTER_LOCATION_REQUEST) == I.REGISTER_ADDRESS_REQUEST) {
            Intent i = new Intent();

            if (mBinding.getLocation().getAddress().state == null) {
                mBinding.getLocation().setZipCode(S.empty);
            }
            i.putExtra(K.REGISTER_LOCATION_REQUEST, mBinding.getLocation().getAddress());
            getActivity().setResult(Activity.RESULT_OK, i);
            getActivity().finish();
        } else if (getActivity() != null && getArguments().getInt(K.LOCATION_REQUEST) == K.EDIT_ADDRESS) {
            // The progress dialog stays up until onSaveAddressSuccessEvent or onErrorEvent hides
            // it.
            mBinding.loadingscreen.showProgressDialog(S.loading_save);
            DataManager.updateAddress(mBinding.getLocation().getAddress());
        } else {
            // New address path, taken for any other arguments. Completion is reported through the
            // same two event handlers.
            mBinding.loadingscreen.showProgressDialog(S.loading_save);
            if (mBinding.getLocation().getAddress().state == null) {
                mBinding.getLocation().setZipCode(S.empty);
            }
            DataManager.saveAddress(mBinding.getLocation().getAddress());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == I.ADDRESS_LOCATION_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                // The chosen place comes back as a Location parcelable stored under the
                // LOCATION_REQUEST key.
                Location location = data.getExtras().getParcelable(K.LOCATION_REQUEST);
                // A result without a Location or without its address leaves the form unchanged and
                // shows a long toast.
                if (location != null && location.address != null) {
                    mBinding.getLocation().setDetailInformation(
                            location.getName(),
                            location.getCity(),
                            location.getState(),
                            location.getCountry(),
                            location.getLatitude(),
                            location.getLongitude(),
                            location.getCountryCode());
                } else {
                    Toast.makeText(getContext(), S.error_receiver_location_incomplete, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribes the @Subscribe handlers below for as long as the fragment is started.
        event.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        event.unregister(this);
    }

    @Subscribe
    public void onSaveAddressSuccessEvent(SaveAddressSuccessEvent saveAddressSuccessEvent){
        // Records this fragment's simple class name in app.reloadKey, then hides the progress
        // dialog and closes the hosting activity.
        app.reloadKey = CreateAddressFragment.class.getSimpleName();
        mBinding.loadingscreen.hideProgressDialog();
        getActivity().finish();
    }

    @Subscribe
    public void onErrorEvent(ErrorEvent errorEvent){
        // Shows the error message and hides the progress dialog but keeps the form open, so the
        // user can try saving again.
        Toast.makeText(getContext(), errorEvent.getMessage(), Toast.LENGTH_LONG).show();
        mBinding.loadingscreen.hideProgressDialog();
    }

}
