/*
 * Drives the destination step of an edit-order screen, where the user picks a destination location
 * and the receiver details, and the fragment shows the shipping price. The host activity must
 * implement EditOrderInterface, which supplies the shipment and the country code. A location comes
 * back from SearchLocationActivity through onActivityResult, which triggers a price request
 * through DataManager and shows a loading screen. The answer arrives as an EventBus event,
 * received only between onStart and onStop; it stores the total price, reposts it with the region,
 * and toggles the detail view. Closing the keyboard posts the receiver fields.
 */
package com.elravio.agent.views.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.R;
import com.elravio.agent.data.DataManager;
import com.elravio.agent.data.events.GetBoxShipmentPriceErrorEvent;
import com.elravio.agent.data.events.GetBoxShipmentPriceSuccessEvent;
import com.elravio.agent.data.events.ShipmentDestinationInformationEvent;
import com.elravio.agent.data.events.ShipmentDestinationLocationEvent;
import com.elravio.agent.databinding.FragmentEoDestinationBinding;
import com.elravio.agent.models.Address;
import com.elravio.agent.models.BoxReference;
import com.elravio.agent.models.Location;
import com.elravio.agent.models.ShipmentPrice;
import com.elravio.agent.utils.constants.I;
import com.elravio.agent.utils.constants.K;
import com.elravio.agent.utils.constants.S;
import com.elravio.agent.viewmodels.ShipmentDestinationViewModel;
import com.elravio.agent.views.activities.SearchLocationActivity;
import com.elravio.agent.views.interfaces.EditOrderInterface;

import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import org.greenrobot.eventbus.Subscribe;

public class EODestinationFragment extends BaseFragment {

    public FragmentEoDestinationBinding mBinding;
    EditOrderInterface mInterface;

    /**
     * Holds the last known total price; 0 means no price, and the price details stay hidden.
     */
    private int shipmentPrice;
    /**
     * Needed only for the public price request made when there is no user token; it is set in
     * initData before any request from that method.
     */
    private String country_code;

    public static EODestinationFragment newInstance() {
        EODestinationFragment fragment = new EODestinationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof EditOrderInterface) {
            mInterface = (EditOrderInterface) context;
        } else {
            throw new RuntimeException(context.toString() + S.log_editOrderInterface);
        }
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
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_eo_destination, container, false);
        initUI();
        initEvent();
        return mBinding.getRoot();
    }

    @Override
    public void initUI() {
        // A destination view model is created only when the binding has none, and every later call
        // reads the model through getDestination().
        if (mBinding.getDestination() == null) {
            mBinding.setDestination(new ShipmentDestinationViewModel());
        }
        getActivity().setTitle(R.string.title_destination);

    }

    @Override
    public void initEvent() {
        mBinding.llSearchLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SearchLocationActivity.class);
                // Both location buttons use request code DESTINATION_LOCATION_REQUEST.
                // onActivityResult accepts only that code.
                intent.putExtra(K.DESTINATION_LOCATION_REQUEST, I.DESTINATION_LOCATION_REQUEST);
                startActivityForResult(intent, I.DESTINATION_LOCATION_REQUEST);
            }
        });

        mBinding.btnChangeAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SearchLocationActivity.class);
                intent.putExtra(K.DESTINATION_LOCATION_REQUEST, I.DESTINATION_LOCATION_REQUEST);
                startActivityForResult(intent, I.DESTINATION_LOCATION_REQUEST);
            }
        });

        setEditTextMandatoryChecker();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results and other request codes are ignored.
        if (requestCode == I.DESTINATION_LOCATION_REQUEST && resultCode == Activity.RESULT_OK) {
            Location location = data.getParcelableExtra(K.LOCATION_REQUEST);

            // A location without an address is rejected with a toast, and no price request is
            // sent.
            if (location.address != null) {
                mBinding.getDestination()
                        .setDetailInformation(location.getName(), location.getCity(), location.getState(), location.getCountry(), location.getLatitude(), location.getLongitude(), location.getCountryCode());
                // Re-prices using the shipment's current box references, because the price depends
                // on both the location and the boxes.
                getShipmentPrice(
                        mBinding.getDestination().getLocation(),
                        mInterface.getDataBinding().getShipment().getBoxReferenceList());
                // The loading screen stays up until a price success or error event arrives, or
                // until onStop hides it.
                mBinding.loadingscreen.showProgressDialog(S.loading_text);
            } else {
                showToast(S.error_receiver_location_incomplete);
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        // The view model already holds a complete location, for example after returning from the
        // search screen, so it is re-announced and priced again instead of being restored from the
        // shipment.
        if (
                mBinding.getDestination().getLocation().detail != null &&
                        mBinding.getDestination().getLocation().latitude != null &&
                        mBinding.getDestination().getLocation().longitude != null) {
            event.post(new ShipmentDestinationLocationEvent(mBinding.getDestination().getLocation()));
            updateDestinationUI();

            // Set before getShipmentPrice, because the public price request reads it.
            country_code = mInterface.getCountryCode();

            getShipmentPrice(mBinding.getDestination().getLocation(),
                    mInterface.getDataBinding().getShipment().getBoxReferenceList());
            mBinding.loadingscreen.showProgressDialog(S.loading_text);
        } else {
            country_code = mInterface.getCountryCode();
            Address info = mInterface.getDataBinding().getShipment().getDestinationLocation();
            // A shipment with no saved destination leaves the search card visible; only the
            // receiver fields below are filled.
            if (info != null) {
                mBinding.getDestination().setLocation(info);
                updateDestinationUI();

                int price = mInterface.getDataBinding().getShipment().getDestinationPrice();

                // A stored price of 0 counts as not priced yet, so a new request is sent; any
                // other value is used without a network call.
                if (price == 0) {
                    getShipmentPrice(info,
                            mInterface.getDataBinding().getShipment().getBoxReferenceList());
                    mBinding.loadingscreen.showProgressDialog(S.loading_text);
                } else {
                    shipmentPrice = mInterface.getDataBinding().getShipment().getDestinationPrice();
                    setupDetailInformation();
                }
            }

            // The receiver fields are restored only in this branch, so a model that already has a
            // complete location keeps whatever the user entered.
            mBinding.getDestination().setAddress(mInterface.getDataBinding().getShipment().getReceiverDetailAddress());
            mBinding.getDestination().setReceiverName(mInterface.getDataBinding().getShipment().getReceiverName());
            mBinding.getDestination().setReceiverPhone(mInterface.getDataBinding().getShipment().getReceiverPhone());
            mBinding.getDestination().setReceiverIdentityId(mInterface.getDataBinding().getShipment().getReceiverIdentityId());
        }
    }

    private void updateDestinationUI() {
        // Swaps the search card for the location-detail panel once a location exists.
        mBinding.cvPersistentSearch.setVisibility(View.GONE);
        mBinding.rlLocationDetail.setVisibility(View.VISIBLE);
    }

    private void setupDetailInformation() {
        // The error handler also calls this, so after a failed request the detail view follows the
        // previous price: hidden if it was 0.
        if (shipmentPrice != 0) {
            mBinding.getDestination().setShowDetail(true);
        } else {
            mBinding.getDestination().setShowDetail(false);
        }
    }

    private void getShipmentPrice(Address location, List<BoxReference> boxReferenceList) {
        // A null or empty token selects the public price call, which also needs country_code; a
        // logged-in user gets the authenticated call, which does not take the country code.
        if (DataManager.getUserToken() == null || DataManager.getUserToken().isEmpty()) {
            DataManager.getPublicBoxShipmentPrice(new ShipmentPrice(
                    location.latitude,
                    location.longitude,
                    boxReferenceList), country_code);
        } else {
            DataManager.getBoxShipmentPrice(new ShipmentPrice(
                    location.latitude,
                    location.longitude,
                    boxReferenceList));
        }
    }

    /**
     * Posts the four receiver fields each time the soft keyboard closes, so the host receives
     * typed edits without a save button.
     */
    private void setEditTextMandatoryChecker() {
        KeyboardVisibilityEvent.setEventListener(
                getActivity(),
                new KeyboardVisibilityEventListener() {
                    @Override
                    public void onVisibilityChanged(boolean isOpen) {
                        if (!isOpen) {
                            event.post(new ShipmentDestinationInformationEvent(
                                    mBinding.getDestination().getAddress(),
                                    mBinding.getDestination().getReceiverName(),
                                    mBinding.getDestination().getReceiverPhone(),
                                    mBinding.getDestination().getReceiverIdentityId()
                            ));
                        }
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribe methods receive price events only while registered, which lasts from here to
        // onStop.
        event.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Once unregistered, later price events do not reach this fragment, so the loading screen
        // is hidden here to keep it from staying up.
        event.unregister(this);
        mBinding.loadingscreen.hideProgressDialog();
    }

    @Subscribe
    public void onGetBoxShipmentPriceSuccessEvent(GetBoxShipmentPriceSuccessEvent event) {
        // The parameter named event shadows the inherited bus field, which is why the bus is
        // reached through this.event on the next line.
        shipmentPrice = event.shipmentPrice.totalPrice;
        // Sends the new price and its region to the host side, using the price-and-region form of
        // the same event type used for the location.
        this.event.post(new ShipmentDestinationLocationEvent(this.shipmentPrice, event.shipmentPrice.region));
        setupDetailInformation();
        mBinding.loadingscreen.hideProgressDialog();
    }

    @Subscribe
    public void onGetBoxShipmentPriceErrorEvent(GetBoxShipmentPriceErrorEvent event) {
        setupDetailInformation();
        mBinding.loadingscreen.hideProgressDialog();
        // The loading screen is hidden before the error message is shown.
        showToast(event.getMessage());
    }
}
