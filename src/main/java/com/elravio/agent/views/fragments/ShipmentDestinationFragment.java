/*
 * Lets the user choose a shipment destination and fill in receiver details, then fetches the box
 * shipping price for that place. State lives in a ShipmentDestinationViewModel on the binding. The
 * shared shipment and the country code come from the host activity through SendPackageInterface.
 * The chosen place comes back from SearchLocationActivity through onActivityResult, and onResume
 * re-runs initData to restore or refresh it. Each price request shows a progress dialog that a
 * price success or error subscriber later hides, and these subscribers receive events only between
 * onStart and onStop.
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
import com.elravio.agent.databinding.FragmentShipmentDestinationBinding;
import com.elravio.agent.models.Address;
import com.elravio.agent.models.BoxReference;
import com.elravio.agent.models.Location;
import com.elravio.agent.models.ShipmentPrice;
import com.elravio.agent.utils.constants.I;
import com.elravio.agent.utils.constants.K;
import com.elravio.agent.utils.constants.S;
import com.elravio.agent.viewmodels.ShipmentDestinationViewModel;
import com.elravio.agent.views.activities.SearchLocationActivity;
import com.elravio.agent.views.interfaces.SendPackageInterface;

import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import org.greenrobot.eventbus.Subscribe;

public class ShipmentDestinationFragment extends BaseFragment {

    public FragmentShipmentDestinationBinding mBinding;
    SendPackageInterface mInterface;
    /**
     * Last total price received, or restored from the shipment; 0 counts as no price and hides the
     * detail section in setupDetailInformation.
     */
    private int shipmentPrice;
    /**
     * Country code from the host, sent only with the public price request made when the user has
     * no token.
     */
    private String country_code;

    public static ShipmentDestinationFragment newInstance() {
        ShipmentDestinationFragment fragment = new ShipmentDestinationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement SendPackageInterface, because the shipment, box list
        // and country code are all read through it; any other host fails here with a
        // RuntimeException.
        if (context instanceof SendPackageInterface) {
            mInterface = (SendPackageInterface) context;
        } else {
            throw new RuntimeException(context.toString()
                    + S.log_sendPackageInterface);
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
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_shipment_destination, container, false);
        initUI();
        initEvent();
        return mBinding.getRoot();
    }

    @Override
    public void initUI() {
        // Creates the view model only when the binding has none, so the rest of the fragment can
        // call getDestination() without a null check.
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
                // Both entry points open the same search screen. Request code
                // DESTINATION_LOCATION_REQUEST must match the check in onActivityResult.
                Intent i = new Intent(getActivity(), SearchLocationActivity.class);
                i.putExtra(K.DESTINATION_LOCATION_REQUEST, I.DESTINATION_LOCATION_REQUEST);
                startActivityForResult(i, I.DESTINATION_LOCATION_REQUEST);
            }
        });

        mBinding.btnChangeAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), SearchLocationActivity.class);
                i.putExtra(K.DESTINATION_LOCATION_REQUEST, I.DESTINATION_LOCATION_REQUEST);
                startActivityForResult(i, I.DESTINATION_LOCATION_REQUEST);
            }
        });

        // Receiver fields reach event bus subscribers through the keyboard-hidden callback set up
        // here.
        setEditTextMandatoryChecker();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the destination request is handled; a cancelled search
        // leaves the current destination as it was.
        if (requestCode == I.DESTINATION_LOCATION_REQUEST && resultCode == Activity.RESULT_OK) {
            Location location = data.getParcelableExtra(K.LOCATION_REQUEST);
            // A picked place without an address is refused with a toast, and neither the view
            // model nor the price changes.
            if(location.address == null){
                showToast(S.error_receiver_location_incomplete);
            }else{
                mBinding.getDestination().setDetailInformation(location.getName(), location.getCity(), location.getState(),
                        location.getCountry(), location.getLatitude(), location.getLongitude(), location.getCountryCode());
                // The price is requested for the new location with the shipment's current box
                // list; the dialog shown next is hidden by either price subscriber or by onStop.
                getShipmentPrice(mBinding.getDestination().getLocation(), mInterface.getDataBinding().getShipment().getBoxReferenceList());
                mBinding.loadingscreen.showProgressDialog(S.loading_text);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including after returning from the search screen, so the
        // destination and price are re-read each time the page comes back.
        initData();
    }

    private void initData() {
        // If the view model already holds a place with detail, latitude and longitude, that place
        // is announced, shown and priced again; country_code is read before getShipmentPrice
        // because the public request needs it.
        if (mBinding.getDestination().getLocation().detail != null && mBinding.getDestination().getLocation().latitude != null &&
                mBinding.getDestination().getLocation().longitude != null){
            event.post(new ShipmentDestinationLocationEvent(mBinding.getDestination().getLocation()));
            updateDestinationUI();
            country_code = mInterface.getCountryCode();
            getShipmentPrice(mBinding.getDestination().getLocation(), mInterface.getDataBinding().getShipment().getBoxReferenceList());
            mBinding.loadingscreen.showProgressDialog(S.loading_text);
        }else {
            country_code = mInterface.getCountryCode();
            Address location = mInterface.getDataBinding().getShipment().getDestinationLocation();
            if (location != null) {
                mBinding.getDestination().setLocation(location);
                updateDestinationUI();
                // A stored destination price of 0 triggers a new request; any other value is
                // reused as shipmentPrice without a network call.
                if (mInterface.getDataBinding().getShipment().getDestinationPrice() == 0) {
                    getShipmentPrice(location, mInterface.getDataBinding().getShipment().getBoxReferenceList());
                    mBinding.loadingscreen.showProgressDialog(S.loading_text);
                } else {
                    shipmentPrice = mInterface.getDataBinding().getShipment().getDestinationPrice();
                    setupDetailInformation();
                }
            }
            // Receiver fields are copied back only in this branch, so a destination already held
            // by the view model keeps whatever receiver values it has.
            mBinding.getDestination().setAddress(mInterface.getDataBinding().getShipment().getReceiverDetailAddress());
            mBinding.getDestination().setReceiverName(mInterface.getDataBinding().getShipment().getReceiverName());
            mBinding.getDestination().setReceiverPhone(mInterface.getDataBinding().getShipment().getReceiverPhone());
            mBinding.getDestination().setReceiverIdentityId(mInterface.getDataBinding().getShipment().getReceiverIdentityId());
        }
    }

    private void updateDestinationUI() {
        // Swaps the search card for the location detail panel once a destination exists.
        mBinding.cvPersistentSearch.setVisibility(View.GONE);
        mBinding.rlLocationDetail.setVisibility(View.VISIBLE);
    }

    private void setupDetailInformation() {
        // Any nonzero price, including a negative one, shows the detail; 0 hides it.
        if (shipmentPrice != 0) {
            mBinding.getDestination().setShowDetail(true);
        } else {
            mBinding.getDestination().setShowDetail(false);
        }
    }

    private void getShipmentPrice(Address location, List<BoxReference> boxReferenceList) {
        // A non-null, non-empty user token selects the authenticated price call; otherwise the
        // public call is made with country_code.
        if (DataManager.getUserToken() != null && !DataManager.getUserToken().isEmpty()) {
            DataManager.getBoxShipmentPrice(new ShipmentPrice(location.latitude, location.longitude, boxReferenceList));
        } else {
            DataManager.getPublicBoxShipmentPrice(new ShipmentPrice(location.latitude, location.longitude, boxReferenceList), country_code);
        }
    }

    private void setEditTextMandatoryChecker() {

        KeyboardVisibilityEvent.setEventListener(getActivity(), new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                // Each time the soft keyboard closes, the four receiver fields in the view model
                // are posted as one ShipmentDestinationInformationEvent, so edits reach
                // subscribers only after the keyboard hides.
                if (!isOpen) {
                    event.post(new ShipmentDestinationInformationEvent(mBinding.getDestination().getAddress(),
                            mBinding.getDestination().getReceiverName(),
                            mBinding.getDestination().getReceiverPhone(),
                            mBinding.getDestination().getReceiverIdentityId()));
                }
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        event.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        event.unregister(this);
        // The dialog is hidden here because, once unregistered, no price event can reach this
        // fragment to hide it.
        mBinding.loadingscreen.hideProgressDialog();
    }


    @SuppressWarnings("all")
    @Subscribe
    public void onGetBoxShipmentPriceSuccessEvent(GetBoxShipmentPriceSuccessEvent mEvent) {
        // Stores the total, posts it with the region in a ShipmentDestinationLocationEvent, then
        // shows or hides the detail; a total of 0 hides it.
        shipmentPrice = mEvent.shipmentPrice.totalPrice;
        event.post(new ShipmentDestinationLocationEvent(shipmentPrice, mEvent.shipmentPrice.region));
        setupDetailInformation();
        mBinding.loadingscreen.hideProgressDialog();
    }

    @SuppressWarnings("all")
    @Subscribe
    public void onGetBoxShipmentPriceErrorEvent(GetBoxShipmentPriceErrorEvent mEvent) {
        // Keeps the previous shipmentPrice, so the detail stays as it was, then hides the dialog
        // and shows the error message.
        setupDetailInformation();
        mBinding.loadingscreen.hideProgressDialog();
        showToast(mEvent.getMessage());
    }

}
