/*
 * Runs a seven-step "send package" order wizard inside one activity. Every step's data lands in a
 * single ShipmentViewModel held by the data binding. onCreate shows a loading state and requests
 * the box reference list. Only when the success event brings a non-empty list are the first
 * fragment and the Next button wired up. Each Next press checks the current step, selected by the
 * page counter, then moves the page forward and swaps in the next fragment; the final press sends
 * the order. Fragments and DataManager report back through EventBus events, and the @Subscribe
 * handlers copy their data into the shared view model.
 */
package com.elravio.agent.views.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.elravio.agent.R;
import com.elravio.agent.data.DataManager;
import com.elravio.agent.data.events.ChooseBoxEvent;
import com.elravio.agent.data.events.CourierSelectedEvent;
import com.elravio.agent.data.events.CreateShipmentErrorEvent;
import com.elravio.agent.data.events.CreateShipmentSuccessEvent;
import com.elravio.agent.data.events.CustomerInfoEvent;
import com.elravio.agent.data.events.GetBoxReferenceListErrorEvent;
import com.elravio.agent.data.events.GetBoxReferenceListSuccessEvent;
import com.elravio.agent.data.events.PickupLocationEvent;
import com.elravio.agent.data.events.PickupTimeEvent;
import com.elravio.agent.data.events.ShipmentDestinationInformationEvent;
import com.elravio.agent.data.events.ShipmentDestinationLocationEvent;
import com.elravio.agent.data.events.UIEvent;
import com.elravio.agent.data.events.UpdateLocalBoxContentEvent;
import com.elravio.agent.databinding.ActivitySendPackageFlowBinding;
import com.elravio.agent.models.OrderShipment;
import com.elravio.agent.utils.ValidationUtils;
import com.elravio.agent.utils.constants.K;
import com.elravio.agent.utils.constants.S;
import com.elravio.agent.viewmodels.ShipmentViewModel;
import com.elravio.agent.views.fragments.BaseFragment;
import com.elravio.agent.views.fragments.ChooseBoxFragment;
import com.elravio.agent.views.fragments.CustomerInfoFragment;
import com.elravio.agent.views.fragments.PickupLocationFragment;
import com.elravio.agent.views.fragments.PickupTimeFragment;
import com.elravio.agent.views.fragments.SPBoxContentFragment;
import com.elravio.agent.views.fragments.SPChooseAgentFragment;
import com.elravio.agent.views.fragments.ShipmentDestinationFragment;
import com.elravio.agent.views.fragments.ShipmentSummaryFragment;
import com.elravio.agent.views.interfaces.SendPackageInterface;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements SendPackageInterface by handing out the binding and the country code, so the
 * fragments share this activity's ShipmentViewModel.
 */
public class SendPackageActivity extends BaseActivity implements SendPackageInterface {

    /**
     * Public binding whose ShipmentViewModel is the single store for the whole order; validation
     * reads it and every event handler writes into it.
     */
    public ActivitySendPackageFlowBinding mBinding;
    /**
     * Support fragment manager used both to swap steps and to look fragments up by tag, so
     * validation can tell whether a step's view is attached and visible.
     */
    FragmentManager fm;

    /**
     * One instance per step, created once in onCreate and reused. Going back and forth re-attaches
     * the same object, and validation reaches into these objects' own mBinding fields.
     */
    ChooseBoxFragment mChooseBoxFragment;
    ShipmentSummaryFragment mSummaryFragment;
    PickupLocationFragment mPickupLocationFragment;
    CustomerInfoFragment mCustomerInfoFragment;
    ShipmentDestinationFragment mShipmentDestinationFragment;
    SPBoxContentFragment mSPBoxContentFragment;
    SPChooseAgentFragment mSPChooseAgentFragment;
    PickupTimeFragment mPickupTimeFragment;

    /**
     * Kept from onCreateOptionsMenu so changePageTitle can update the page indicator item. It is
     * only set once the options menu has been created.
     */
    private Menu menu;
    /**
     * Number of steps the user walks through; page never goes above this value when moving
     * forward.
     */
    private final int LIMIT_PAGE = 7;
    /**
     * 1-based index of the current step, which also selects the branch in validation. It goes up
     * on Next (capped at LIMIT_PAGE) and down on back while the back stack is non-empty.
     */
    private int page = 1;
    /**
     * Set only on the unauthenticated path of initData; for an authenticated user getCountryCode
     * returns null.
     */
    private String country_code;

    /**
     * The view model and the fragment instances must exist before initData. The loading callbacks
     * that follow use both of them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_send_package_flow);
        // A fresh ShipmentViewModel per activity instance, so a new order always starts empty.
        mBinding.setShipment(new ShipmentViewModel());

        fm = getSupportFragmentManager();

        mChooseBoxFragment = ChooseBoxFragment.newInstance();
        mShipmentDestinationFragment = ShipmentDestinationFragment.newInstance();
        mPickupLocationFragment = PickupLocationFragment.newInstance();
        mSPChooseAgentFragment = SPChooseAgentFragment.newInstance();
        mCustomerInfoFragment = CustomerInfoFragment.newInstance();
        mSPBoxContentFragment = SPBoxContentFragment.newInstance();
        mPickupTimeFragment = PickupTimeFragment.newInstance();

        mSummaryFragment = ShipmentSummaryFragment.newInstance();

        // Starts the asynchronous box list request. The UI wiring waits for its result event
        // rather than happening here.
        initData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_page, menu);
        // Shows "page of LIMIT_PAGE" through getPage, starting at page 1.
        menu.findItem(R.id.page).setTitle(getPage());
        this.menu = menu;
        return true;
    }

    /**
     * The action bar up arrow goes through onBackPressed, so it moves the page counter back
     * exactly like the hardware back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                returnValue = true;
                break;
            default:
                returnValue = super.onOptionsItemSelected(item);
                break;
        }
        return returnValue;
    }

    /**
     * When a step is on the back stack, the counter and the button label are wound back before the
     * fragment manager pops it. With an empty back stack (the first step), super finishes the
     * activity instead.
     */
    @Override
    public void onBackPressed() {
        if (fm.getBackStackEntryCount() > 0) {
            changePageTitle(false);
            // After stepping back, clears the destination price only if the user landed on page 1.
            resetShipmentPrice();
        }
        super.onBackPressed();
    }

    /**
     * Moves the counter and refreshes both the Next button label and the menu page indicator.
     * Forward moves stop at LIMIT_PAGE; for example, pressing Next on page 7 keeps page at 7 so
     * the summary stays the last step.
     */
    private void changePageTitle(boolean isNextPage) {
        if (isNextPage) {
            if (page < LIMIT_PAGE) {
                page++;
            }
        } else {
            // Backward moves are not bounded here; onBackPressed only calls this while the back
            // stack has an entry, so page stays at 1 or above.
            page--;
        }

        // Pages 1 to 6 show the next label; reaching page 7 (the summary) switches it to the
        // create-order label, and going back from 7 to 6 switches it back.
        if (page < LIMIT_PAGE) {
            mBinding.btnNext.setText(R.string.next_label);
        } else {
            mBinding.btnNext.setText(R.string.create_order_label);
        }

        // Requires menu to be set, so this must not run before onCreateOptionsMenu.
        menu.findItem(R.id.page).setTitle(getPage());
    }

    /**
     * Fills the S.menu_create_order_page pattern with the current page and then LIMIT_PAGE as its
     * two arguments, using the device locale.
     */
    private String getPage() {
        return String.format(Locale.getDefault(), S.menu_create_order_page, page, LIMIT_PAGE);
    }

    @Override
    public ActivitySendPackageFlowBinding getDataBinding() {
        return mBinding;
    }

    /**
     * Returning to page 1 sets the destination price to 0 with a null region. Page 2 validation
     * then fails its non-zero price check until a new ShipmentDestinationLocationEvent without a
     * location sets a price again.
     */
    private void resetShipmentPrice() {
        if (page == 1) {
            mBinding.getShipment().setDestinationPrice(0, null);
        }
    }

    @Override
    public String getCountryCode() {
        return country_code;
    }

    /**
     * Shows loading until one of the box list events arrives. Authenticated users get the general
     * list; others get a public list keyed by the device's country code, which is also kept for
     * getCountryCode.
     */
    private void initData() {
        mBinding.mainlayout.showLoading(true);
        if (isUserAuthenticated()) {
            DataManager.getBoxReferenceList();
        } else {
            country_code = getCountryCodeName();
            DataManager.getPublicBoxReferenceList(country_code);
        }
    }

    /**
     * Called only from the box list success handler, so the first step appears only once box data
     * exists.
     */
    private void initUI() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        displayChooseBox();
        setEditTextMandatoryCheckerCall();
    }

    /**
     * Installs the single Next handler that drives the whole flow. Each press validates the
     * current page, advances the counter, then picks the next fragment from whichever step
     * fragment is visible now.
     */
    private void initEvent() {
        mBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // validation is checked against the page before it is incremented. A failed check
                // leaves both the page and the fragment unchanged.
                if (validation()) {
                    changePageTitle(true);

                    // The chain is ordered by step. Only one step fragment is attached at a time,
                    // so at most one isVisible is true. When the summary is showing, none of them
                    // match and the press falls through to order creation.
                    if (mChooseBoxFragment.isVisible()) {
                        app.logEventFirebase("BUTTON_LANJUT", "ORDER_SCREEN_2", K.FIREBASE_CONTENTTYPE_NONE, String.format(Locale.getDefault(), K.F_E_ORDER_FORMAT, K.TEXT_ACCESS, "CHOOSE_DESTINATION"));

                        showFragment(
                                mShipmentDestinationFragment,
                                mShipmentDestinationFragment.getClass().getSimpleName()
                        );

                    } else if (mShipmentDestinationFragment.isVisible()) {
                        app.logEventFirebase("BUTTON_LANJUT", "ORDER_SCREEN_3", K.FIREBASE_CONTENTTYPE_NONE, String.format(Locale.getDefault(), K.F_E_ORDER_FORMAT, K.TEXT_ACCESS, "CHOOSE_PICKUP_ADDRESS"));

                        showFragment(
                                mPickupLocationFragment,
                                mPickupLocationFragment.getClass().getSimpleName()
                        );

                    } else if (mPickupLocationFragment.isVisible()) {
                        app.logEventFirebase("BUTTON_LANJUT", "ORDER_SCREEN_4", K.FIREBASE_CONTENTTYPE_NONE, String.format(Locale.getDefault(), K.F_E_ORDER_FORMAT, K.TEXT_ACCESS, "CHOOSE_MITRA"));

                        showFragment(
                                mSPChooseAgentFragment,
                                mSPChooseAgentFragment.getClass().getSimpleName()
                        );

                    } else if (mSPChooseAgentFragment.isVisible()) {
                        app.logEventFirebase("BUTTON_LANJUT", "ORDER_SCREEN_5", K.FIREBASE_CONTENTTYPE_NONE, String.format(Locale.getDefault(), K.F_E_ORDER_FORMAT, K.TEXT_ACCESS, "CUSTOMER_INFO"));

                        showFragment(
                                mCustomerInfoFragment,
                                mCustomerInfoFragment.getClass().getSimpleName()
                        );

                    } else if (mCustomerInfoFragment.isVisible()) {
                        app.logEventFirebase("BUTTON_LANJUT", "ORDER_SCREEN_6", K.FIREBASE_CONTENTTYPE_NONE, String.format(Locale.getDefault(), K.F_E_ORDER_FORMAT, K.TEXT_ACCESS, "BOX_CONTENT"));

                        showFragment(
                                mSPBoxContentFragment,
                                mSPBoxContentFragment.getClass().getSimpleName()
                        );

                    } else if (mSPBoxContentFragment.isVisible()) {
                        // Leaving the box content step posts a pickup time of type "now" with the
                        // current time, in the pattern day, short month, year, then hours:minutes.
                        // onPickupTimeEvent stores it in the view model, where page 7 validation
                        // looks for it.
                        event.post(new PickupTimeEvent(K.pickupTime_now, new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault()).format(Calendar.getInstance().getTime()), Calendar.getInstance()));

                        app.logEventFirebase("BUTTON_LANJUT", "ORDER_SCREEN_8", K.FIREBASE_CONTENTTYPE_NONE, String.format(Locale.getDefault(), K.F_E_ORDER_FORMAT, K.TEXT_ACCESS, "SUMMARY"));

                        showFragment(
                                mSummaryFragment,
                                mSummaryFragment.getClass().getSimpleName()
                        );

                    } else {
                        // Reached on the summary page: page 7 has just passed validateSeventhPage,
                        // and changePageTitle left the counter at 7.
                        confirmOrderShipment();
                    }
                }
            }
        });
    }

    /**
     * Logs the first order screen and attaches the box chooser as the first step.
     */
    private void displayChooseBox() {
        app.logEventFirebase("ORDER_SCREEN_1", "ORDER_SCREEN_1", K.FIREBASE_CONTENTTYPE_NONE, String.format(Locale.getDefault(), K.F_E_ORDER_FORMAT, K.TEXT_ACCESS, "CHOOSE_BOX"));

        FragmentTransaction ft = fm.beginTransaction();
        // Added without addToBackStack, so the back stack is empty on page 1. That is why back
        // there finishes the activity rather than decrementing page.
        ft.add(R.id.fl_fragment_container, mChooseBoxFragment);
        ft.commit();
    }

    /**
     * Replaces the current step and records it on the back stack under the fragment's class simple
     * name. The same tag is what validation passes to findFragmentByTag.
     */
    private void showFragment(BaseFragment fragment, String tag) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fl_fragment_container, fragment, tag);
        // Each Next adds one entry, so a back press pops exactly one step, matching the single
        // decrement in onBackPressed.
        ft.addToBackStack(tag);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.commit();
    }

    /**
     * Returns whether the current page may be left. Each page branch either sets the result from
     * the view model's matching validateXPage or reports the first failing rule. Most branches
     * show the error on the fragment's input layout and scroll to it when the fragment is attached
     * and visible, and show a toast otherwise.
     */
    private boolean validation() {
        // Starts false, so every branch that only reports an error blocks navigation without
        // assigning anything.
        boolean validation = false;

        switch (page) {
            case 1:
                // Pages 1, 3, 4, 6 and 7 follow one shape: a failing view model check shows a
                // page-specific toast, and that same check gives the result.
                if (!mBinding.getShipment().validateFirstPage()) {
                    showToast(S.error_box_empty);
                }
                validation = mBinding.getShipment().validateFirstPage();
                break;
            // Page 2 checks run in this order and stop at the first failure: destination price
            // non-zero, detail address 15 to 100 characters, receiver name 1 to 50 characters,
            // phone non-empty with an Indonesian prefix and 6 to 14 characters. The identity
            // number is optional: empty or exactly 16 characters clears its error, and any other
            // length shows one. validateSecondPage() then sets the result.
            case 2:
                if (mBinding.getShipment().getDestinationPrice() != 0) {
                    if (!mBinding.getShipment().getReceiverDetailAddress().isEmpty()) {
                        // Accepts 15 to 100 characters. A 14-character address fails here, and a
                        // 101-character one fails the next check.
                        if (mBinding.getShipment().getReceiverDetailAddress().length() >= K.limit_address_detail_bottom) {
                            if (mBinding.getShipment().getReceiverDetailAddress().length() <= K.limit_address_detail_top) {
                                // Looks the fragment up by tag before using its binding. Before
                                // page 2 is first shown, the tag lookup finds nothing, so the
                                // error cannot be put on a field.
                                if (fm.findFragmentByTag(mShipmentDestinationFragment.getClass().getSimpleName()) != null) {
                                    if (fm.findFragmentByTag(mShipmentDestinationFragment.getClass().getSimpleName()).isVisible()) {
                                        // Passing S.empty clears an error left on this field by an
                                        // earlier failed press.
                                        mShipmentDestinationFragment.mBinding.tilLocationDetail.setError(S.empty);
                                    }
                                }

                                if (!mBinding.getShipment().getReceiverName().isEmpty()) {
                                    if (mBinding.getShipment().getReceiverName().length() <= K.limit_name_top) {
                                        if (fm.findFragmentByTag(mShipmentDestinationFragment.getClass().getSimpleName()) != null) {
                                            if (fm.findFragmentByTag(mShipmentDestinationFragment.getClass().getSimpleName()).isVisible()) {
                                                mShipmentDestinationFragment.mBinding.tilReceiverName.setError(S.empty);
                                            }
                                        }

                                        // Both phone conditions are tested together. When either
                                        // fails, the else branch below works out which rule failed
                                        // and shows the matching message.
                                        if (!mBinding.getShipment().getReceiverPhone().isEmpty() &&
                                                isIndonesianPhone(mBinding.getShipment().getReceiverPhone())) {

                                            if (mBinding.getShipment().getReceiverPhone().length() >= K.limit_phoneNumber_bottom) {
                                                if (mBinding.getShipment().getReceiverPhone().length() <= K.limit_phoneNumber_top) {
                                                    if (fm.findFragmentByTag(mShipmentDestinationFragment.getClass().getSimpleName()) != null) {
                                                        if (fm.findFragmentByTag(mShipmentDestinationFragment.getClass().getSimpleName()).isVisible()) {
                                                            mShipmentDestinationFragment.mBinding.tilReceiverPhone.setError(S.empty);
                                                        }
                                                    }

                                                    //Check ID number optional
                                                    if (mBinding.getShipment().getReceiverIdentityId().length() == 0 || mBinding.getShipment().getReceiverIdentityId().length() == 16) {
                                                        if (fm.findFragmentByTag(mShipmentDestinationFragment.getClass().getSimpleName()) != null) {
                                                            if (fm.findFragmentByTag(mShipmentDestinationFragment.getClass().getSimpleName()).isVisible()) {
                                                                mShipmentDestinationFragment.mBinding.tilReceiverId.setError(S.empty);
                                                            }
                                                        }
                                                    } else {
                                                        if (fm.findFragmentByTag(mShipmentDestinationFragment.getClass().getSimpleName()) != null) {
                                                            if (fm.findFragmentByTag(mShipmentDestinationFragment.getClass().getSimpleName()).isVisible()) {
                                                                mShipmentDestinationFragment.mBinding.tilReceiverId.setError(S.error_receiver_identity_invalid);
                                                                mShipmentDestinationFragment.mBinding.scrollView.smoothScrollTo(0, mShipmentDestinationFragment.mBinding.tilReceiverId.getBottom());
                                                            } else {
                                                                showToast(S.error_receiver_identity_invalid);
                                                            }
                                                        } else {
                                                            showToast(S.error_receiver_identity_invalid);
                                                        }
                                                    }

                                                    // The identity branches above only show or clear an
                                                    // error on that field. Whether the step passes is
                                                    // decided here by the view model.
                                                    validation = mBinding.getShipment().validateSecondPage();
                                                } else {
                                                    String message = S.error_receiver_phone_above_limit;

                                                    if (fm.findFragmentByTag(mShipmentDestinationFragment.getClass().getSimpleName()) != null) {
                                                        if (fm.findFragmentByTag(mShipmentDestinationFragment.getClass().getSimpleName()).isVisible()) {
                                                            mShipmentDestinationFragment.mBinding.tilReceiverPhone.setError(message);
                                                            mShipmentDestinationFragment.mBinding.scrollView.smoothScrollTo(0, mShipmentDestinationFragment.mBinding.tilReceiverPhone.getBottom());
                                                        } else {
                                                            showToast(message);
                                                        }
                                                    } else {
                                                        showToast(message);
                                                    }
                                                }
                                            } else {
                                                String message = S.error_receiver_phone_below_limit;

                                                if (fm.findFragmentByTag(mShipmentDestinationFragment.getClass().getSimpleName()) != null) {
                                                    if (fm.findFragmentByTag(mShipmentDestinationFragment.getClass().getSimpleName()).isVisible()) {
                                                        mShipmentDestinationFragment.mBinding.tilReceiverPhone.setError(message);
                                                        mShipmentDestinationFragment.mBinding.scrollView.smoothScrollTo(0, mShipmentDestinationFragment.mBinding.tilReceiverPhone.getBottom());
                                                    } else {
                                                        showToast(message);
                                                    }
                                                } else {
                                                    showToast(message);
                                                }
                                            }
                                        } else {
                                            // Only empty or non-Indonesian phones reach here. The
                                            // checks run in that order, so an empty phone reports
                                            // the empty message rather than the prefix message.
                                            String message;

                                            if (mBinding.getShipment().getReceiverPhone().isEmpty()) {
                                                message = S.error_receiver_phone_empty;
                                            } else if (!isIndonesianPhone(mBinding.getShipment().getReceiverPhone())) {
                                                message = S.error_receiver_phone_not_ina;
                                            } else if (mBinding.getShipment().getReceiverPhone().length() < K.limit_phoneNumber_bottom) {
                                                message = S.error_receiver_phone_below_limit;
                                            } else if (mBinding.getShipment().getReceiverPhone().length() > K.limit_phoneNumber_top) {
                                                message = S.error_receiver_phone_above_limit;
                                            } else {
                                                message = S.empty;
                                            }

                                            if (fm.findFragmentByTag(mShipmentDestinationFragment.getClass().getSimpleName()) != null) {
                                                if (fm.findFragmentByTag(mShipmentDestinationFragment.getClass().getSimpleName()).isVisible()) {
                                                    mShipmentDestinationFragment.mBinding.tilReceiverPhone.setError(message);
                                                    mShipmentDestinationFragment.mBinding.scrollView.smoothScrollTo(0, mShipmentDestinationFragment.mBinding.tilReceiverPhone.getBottom());
                                                } else {
                                                    showToast(message);
                                                }
                                            } else {
                                                showToast(message);
                                            }
                                        }
                                    } else {
                                        // The name limit is formatted into the message, so the
                                        // text shows the allowed maximum taken from
                                        // K.limit_name_top.
                                        String message = String.format(Locale.getDefault(), S.error_nama_over_limit, K.limit_name_top);

                                        if (fm.findFragmentByTag(mShipmentDestinationFragment.getClass().getSimpleName()) != null) {
                                            if (fm.findFragmentByTag(mShipmentDestinationFragment.getClass().getSimpleName()).isVisible()) {
                                                mShipmentDestinationFragment.mBinding.tilReceiverName.setError(message);
                                                mShipmentDestinationFragment.mBinding.scrollView.smoothScrollTo(0, mShipmentDestinationFragment.mBinding.tilReceiverName.getBottom());
                                            } else {
                                                showToast(message);
                                            }
                                        } else {
                                            showToast(message);
                                        }
                                    }
                                } else {
                                    String message;

                                    if (mBinding.getShipment().getReceiverName().isEmpty()) {
                                        message = S.error_receiver_name_empty;
                                    } else if (mBinding.getShipment().getReceiverName().length() > K.limit_name_top) {
                                        message = String.format(Locale.getDefault(), S.error_nama_over_limit, K.limit_name_top);
                                    } else {
                                        message = S.empty;
                                    }

                                    if (fm.findFragmentByTag(mShipmentDestinationFragment.getClass().getSimpleName()) != null) {
                                        if (fm.findFragmentByTag(mShipmentDestinationFragment.getClass().getSimpleName()).isVisible()) {
                                            mShipmentDestinationFragment.mBinding.tilReceiverName.setError(message);
                                            mShipmentDestinationFragment.mBinding.scrollView.smoothScrollTo(0, mShipmentDestinationFragment.mBinding.tilReceiverName.getBottom());
                                        } else {
                                            showToast(message);
                                        }
                                    } else {
                                        showToast(message);
                                    }
                                }
                            } else {
                                // The upper address limit goes into the message, and the scroll
                                // targets the address edit text rather than its input layout.
                                String message = String.format(Locale.getDefault(), S.error_receiver_detail_address_above_limit, K.limit_address_detail_top);

                                if (fm.findFragmentByTag(mShipmentDestinationFragment.getClass().getSimpleName()) != null) {
                                    if (fm.findFragmentByTag(mShipmentDestinationFragment.getClass().getSimpleName()).isVisible()) {
                                        mShipmentDestinationFragment.mBinding.tilLocationDetail.setError(message);
                                        mShipmentDestinationFragment.mBinding.scrollView.smoothScrollTo(0, mShipmentDestinationFragment.mBinding.etLocationDetail.getBottom());
                                    } else {
                                        showToast(message);
                                    }
                                } else {
                                    showToast(message);
                                }
                            }
                        } else {
                            String message = String.format(Locale.getDefault(), S.error_receiver_detail_address_below_limit, K.limit_address_detail_bottom);

                            if (fm.findFragmentByTag(mShipmentDestinationFragment.getClass().getSimpleName()) != null) {
                                if (fm.findFragmentByTag(mShipmentDestinationFragment.getClass().getSimpleName()).isVisible()) {
                                    mShipmentDestinationFragment.mBinding.tilLocationDetail.setError(message);
                                    mShipmentDestinationFragment.mBinding.scrollView.smoothScrollTo(0, mShipmentDestinationFragment.mBinding.etLocationDetail.getBottom());
                                } else {
                                    showToast(message);
                                }
                            } else {
                                showToast(message);
                            }
                        }
                    } else {
                        String message = S.error_detail_destination_address_empty;

                        if (fm.findFragmentByTag(mShipmentDestinationFragment.getClass().getSimpleName()) != null) {
                            if (fm.findFragmentByTag(mShipmentDestinationFragment.getClass().getSimpleName()).isVisible()) {
                                mShipmentDestinationFragment.mBinding.tilLocationDetail.setError(message);
                                mShipmentDestinationFragment.mBinding.scrollView.smoothScrollTo(0, mShipmentDestinationFragment.mBinding.etLocationDetail.getBottom());
                            } else {
                                showToast(message);
                            }
                        } else {
                            showToast(message);
                        }
                    }
                } else {
                    // A zero price means no priced destination has been chosen yet. This includes
                    // after a return to page 1, which resets it.
                    showToast(S.error_destination_address_notfound);
                }
                break;
            // Page 3 is the pickup address step; a failing check shows the empty-address toast.
            case 3:
                if (!mBinding.getShipment().validateThirdPage()) {
                    showToast(S.error_address_empty);
                }
                validation = mBinding.getShipment().validateThirdPage();
                break;
            // Page 4 is the agent step; a failing check shows the agent-not-selected toast.
            case 4:
                if (!mBinding.getShipment().validateFourthPage()) {
                    showToast(S.error_agent_not_selected);
                }
                validation = mBinding.getShipment().validateFourthPage();
                break;
            case 5:
                // Page 5 first needs shipper name, passport and phone all non-empty. Then the
                // passport must be at least 6 characters and the phone 6 to 19 characters, with no
                // prefix rule, unlike the receiver's phone. The email must be empty or match
                // S.EMAIL_REGEX. Only then does validateFifthPage() decide.
                if (mBinding.getShipment().getShipper().name.isEmpty() || mBinding.getShipment().getShipper().noPassport.isEmpty() || mBinding.getShipment().getShipper().phoneNumber.isEmpty()) {
                    // Any of the three required shipper fields being empty gives one generic toast
                    // without marking a specific field.
                    showToast(S.error_incomplete_form);
                } else {
                    // The passport minimum is formatted into the message; this check runs before
                    // the phone checks, so a short passport hides any phone problem.
                    if (mBinding.getShipment().getShipper().noPassport.length() < K.limit_passport_id_bottom) {
                        String message = String.format(Locale.getDefault(), S.error_no_passport_below_limit, K.limit_passport_id_bottom);

                        if (fm.findFragmentByTag(mCustomerInfoFragment.getClass().getSimpleName()) != null) {
                            if (fm.findFragmentByTag(mCustomerInfoFragment.getClass().getSimpleName()).isVisible()) {
                                mCustomerInfoFragment.mBinding.tilPassportId.setError(message);
                                mCustomerInfoFragment.mBinding.scrollView.smoothScrollTo(0, mCustomerInfoFragment.mBinding.etPassportId.getBottom());
                            } else {
                                showToast(message);
                            }
                        } else {
                            showToast(message);
                        }
                    } else {
                        if (fm.findFragmentByTag(mCustomerInfoFragment.getClass().getSimpleName()) != null) {
                            if (fm.findFragmentByTag(mCustomerInfoFragment.getClass().getSimpleName()).isVisible()) {
                                mCustomerInfoFragment.mBinding.tilPassportId.setError(S.empty);
                            }
                        }

                        // Shipper phone length uses the shared lower bound but its own upper
                        // bound, K.limit_phoneNumber_shipper_top, and the receiver phone messages
                        // are reused for its errors.
                        if (mBinding.getShipment().getShipper().phoneNumber.length() >= K.limit_phoneNumber_bottom) {
                            if (mBinding.getShipment().getShipper().phoneNumber.length() <= K.limit_phoneNumber_shipper_top) {
                                if (fm.findFragmentByTag(mCustomerInfoFragment.getClass().getSimpleName()) != null) {
                                    if (fm.findFragmentByTag(mCustomerInfoFragment.getClass().getSimpleName()).isVisible()) {
                                        mCustomerInfoFragment.mBinding.tilPhoneNumber.setError(S.empty);
                                    }
                                }

                                // An empty email passes; only a non-empty value is tested against
                                // S.EMAIL_REGEX with String.matches, which requires the whole
                                // string to match.
                                if (!mBinding.getShipment().getShipper().email.isEmpty() && !mBinding.getShipment().getShipper().email.matches(S.EMAIL_REGEX)) {
                                    if (fm.findFragmentByTag(mCustomerInfoFragment.getClass().getSimpleName()) != null) {
                                        if (fm.findFragmentByTag(mCustomerInfoFragment.getClass().getSimpleName()).isVisible()) {
                                            mCustomerInfoFragment.mBinding.tilEmail.setError(S.error_email_invalid);
                                            mCustomerInfoFragment.mBinding.scrollView.smoothScrollTo(0, mCustomerInfoFragment.mBinding.etEmail.getBottom());
                                        } else {
                                            showToast(S.error_email_invalid);
                                        }
                                    } else {
                                        showToast(S.error_email_invalid);
                                    }
                                } else {
                                    if (fm.findFragmentByTag(mCustomerInfoFragment.getClass().getSimpleName()) != null) {
                                        if (fm.findFragmentByTag(mCustomerInfoFragment.getClass().getSimpleName()).isVisible()) {
                                            mCustomerInfoFragment.mBinding.tilEmail.setError(S.empty);
                                        }
                                    }

                                    // Reached only after passport, phone and email have passed and
                                    // their errors have been cleared.
                                    validation = mBinding.getShipment().validateFifthPage();
                                }
                            } else {
                                String message = S.error_receiver_phone_above_limit;

                                if (fm.findFragmentByTag(mCustomerInfoFragment.getClass().getSimpleName()) != null) {
                                    if (fm.findFragmentByTag(mCustomerInfoFragment.getClass().getSimpleName()).isVisible()) {
                                        mCustomerInfoFragment.mBinding.tilPhoneNumber.setError(message);
                                        mCustomerInfoFragment.mBinding.scrollView.smoothScrollTo(0, mCustomerInfoFragment.mBinding.etPhoneNumber.getBottom());
                                    } else {
                                        showToast(message);
                                    }
                                } else {
                                    showToast(message);
                                }
                            }
                        } else {
                            String message = S.error_receiver_phone_below_limit;

                            if (fm.findFragmentByTag(mCustomerInfoFragment.getClass().getSimpleName()) != null) {
                                if (fm.findFragmentByTag(mCustomerInfoFragment.getClass().getSimpleName()).isVisible()) {
                                    mCustomerInfoFragment.mBinding.tilPhoneNumber.setError(message);
                                    mCustomerInfoFragment.mBinding.scrollView.smoothScrollTo(0, mCustomerInfoFragment.mBinding.etPhoneNumber.getBottom());
                                } else {
                                    showToast(message);
                                }
                            } else {
                                showToast(message);
                            }
                        }
                    }
                }
                break;
            // Page 6 is the box content step, checked entirely by the view model.
            case 6:
                if (!mBinding.getShipment().validateSixthPage()) {
                    showToast(S.error_incomplete_form);
                }
                validation = mBinding.getShipment().validateSixthPage();
                break;
            // Page 7 is the summary; it fails until a pickup time has been stored, normally by the
            // event posted when leaving page 6.
            case 7:
                if (!mBinding.getShipment().validateSeventhPage()) {
                    showToast(S.error_pickup_time_empty);
                }
                validation = mBinding.getShipment().validateSeventhPage();
                break;
            // Since changePageTitle caps page at LIMIT_PAGE, this branch is not reached through
            // the Next handler.
            case 8:
                validation = true;
                break;
            // Any page outside 1 to 8 shows a not-implemented toast and returns false.
            default:
                showToast(S.error_not_implemented);
                break;
        }

        return validation;
    }

    /**
     * True when the number starts with any of the three K.INDONESIA_PHONE_HEAD prefixes. Other
     * formats are rejected before any length check.
     */
    private boolean isIndonesianPhone(String phone) {
        return phone.startsWith(K.INDONESIA_PHONE_HEAD_1) || phone.startsWith(K.INDONESIA_PHONE_HEAD_2) || phone.startsWith(K.INDONESIA_PHONE_HEAD_3);
    }

    /**
     * Registers a keyboard visibility listener from the keyboardvisibilityevent library for this
     * activity.
     */
    private void setEditTextMandatoryCheckerCall() {
        KeyboardVisibilityEvent.setEventListener(
                this,
                new KeyboardVisibilityEventListener() {
                    @Override
                    public void onVisibilityChanged(boolean isOpen) {
                        // Hides the action container (which holds the Next button) while the soft
                        // keyboard is open and shows it again when the keyboard closes.
                        mBinding.rlActionContainer.setVisibility(isOpen ? View.GONE : View.VISIBLE);
                    }
                });
    }

    /**
     * Sends the assembled order. The result comes back asynchronously as
     * CreateShipmentSuccessEvent or CreateShipmentErrorEvent.
     */
    private void confirmOrderShipment() {
        app.logEventFirebase("BUTTON_LANJUT", "ORDER_CREATE", K.FIREBASE_CONTENTTYPE_OBJECT, String.format(Locale.getDefault(), K.F_E_ORDER_FORMAT, K.TEXT_SUBMIT, "OBJECT"));

        // The order needs the app's last known latitude and longitude and a connected Google API
        // client. If any of these is missing, nothing is sent.
        if (app.latitude != null && app.longitude != null && mGoogleApiClient.isConnected()) {
            mBinding.mainlayout.showLoading(true);
            // Builds the request from the view model's boxes, courier, consignee, shipper, pickup
            // address and pickup time, plus the current coordinates.
            DataManager.createOrderShipment(new OrderShipment(
                    mBinding.getShipment().getBoxReferenceList(),
                    mBinding.getShipment().getSelectedCourier(),
                    mBinding.getShipment().getConsigneeDetail(),
                    mBinding.getShipment().getShipper(),
                    mBinding.getShipment().getSelectedIdPickupAddress(),
                    mBinding.getShipment().getOrderPickupTime(),
                    app.latitude,
                    app.longitude
            ));
        } else {
            // After the toast, reconnecting the client gives a later press on the summary page a
            // chance to pass the location check.
            showToast(S.error_your_destination_not_found);
            mGoogleApiClient.connect();
        }
    }

    /**
     * Success path of initData. A null or empty list counts as failure, because the first step
     * cannot offer any boxes without it.
     */
    @Subscribe
    public void onGetBoxReferenceListSuccessEvent(GetBoxReferenceListSuccessEvent event) {
        if (event.boxReferenceList != null && event.boxReferenceList.size() > 0) {
            mBinding.getShipment().setBoxReferenceList(event.boxReferenceList);
            // initUI and initEvent run only here, so the first fragment and the Next handler are
            // never set up without box data.
            initUI();
            initEvent();
            mBinding.mainlayout.showLoading(false);
        } else {
            showToast(S.error_box_reference_list_failed);
            finish();
        }
    }

    /**
     * A failed box list load ends the wizard immediately, after showing the event's message.
     */
    @Subscribe
    public void onGetBoxReferenceListErrorEvent(GetBoxReferenceListErrorEvent event) {
        showToast(event.getMessage());
        finish();
    }

    /**
     * The action is compared case-insensitively with three constants. Updating a box also passes
     * its extra box list. Any other action value is ignored.
     */
    @Subscribe
    public void onChooseBoxEvent(ChooseBoxEvent event) {
        if (event.action.equalsIgnoreCase(K.choose_update_box)) {
            mBinding.getShipment().setAmountBox(event.boxId, event.total, event.extraBoxList);
        } else if (event.action.equalsIgnoreCase(K.choose_update_ownbox)) {
            mBinding.getShipment().setAmountOwnBox(event.boxId, event.total);
        } else if (event.action.equalsIgnoreCase(K.choose_reset_ownbox)) {
            mBinding.getShipment().resetOwnBox();
        }
    }

    /**
     * Carries one of two payloads: with no location it is a price and region update, otherwise it
     * is the chosen destination location.
     */
    @Subscribe
    public void onShipmentDestinationLocationEvent(ShipmentDestinationLocationEvent event) {
        if (event.getLocation() == null) {
            mBinding.getShipment().setDestinationPrice(event.getPrice(), event.getRegion());
        } else {
            mBinding.getShipment().setDestination(event.getLocation());
        }
    }

    /**
     * Copies all four receiver fields at once; page 2 validation reads these values from the view
     * model.
     */
    @Subscribe
    public void onShipmentDestinationInformationEvent(ShipmentDestinationInformationEvent event) {
        mBinding.getShipment().setReceiverDetailAddress(event.detailAddress);
        mBinding.getShipment().setReceiverName(event.receiverName);
        mBinding.getShipment().setReceiverPhone(event.receiverPhone);
        mBinding.getShipment().setReceiverIdentityId(event.receiverIdentityId);
    }

    /**
     * The address list and the selection are applied separately. A selection is stored, as its
     * locationId, only when ValidationUtils.isObjectExist accepts the event's locationName.
     */
    @Subscribe
    public void onPickupLocationEvent(PickupLocationEvent event) {
        if (event.addressList != null) {
            mBinding.getShipment().setPickupAddressList(event.addressList);
        }

        if (ValidationUtils.isObjectExist(event.locationName)) {
            mBinding.getShipment().setSelectedPickupAddress(event.locationId);
        }
    }

    /**
     * Replaces the whole shipper object, whose name, passport, phone and email page 5 validation
     * reads.
     */
    @Subscribe
    public void onCustomerInfoEvent(CustomerInfoEvent event) {
        mBinding.getShipment().setShipper(event.shipper);
    }

    /**
     * Updates one content entry, identified by box id and position, in the view model.
     */
    @Subscribe
    public void onUpdateLocalBoxContentEvent(UpdateLocalBoxContentEvent event) {
        mBinding.getShipment().updateBoxContent(
                event.boxId,
                event.position,
                event.content
        );
    }

    /**
     * Each field is applied only when non-null, so an event that carries just the list or just the
     * selection leaves the other values as they were. Only the courier's id is stored as the
     * selection.
     */
    @Subscribe
    public void onCourierSelectedEvent(CourierSelectedEvent event) {
        if (event.isCourierSelectedHimself != null) {
            mBinding.getShipment().setCourierSelectedHimself(event.isCourierSelectedHimself);
        }

        if (event.courierList != null) {
            mBinding.getShipment().setCourierList(event.courierList);
        }

        if (event.courier != null) {
            mBinding.getShipment().setSelectedCourier(event.courier.id);
        }
    }

    /**
     * Stores type, display string and calendar together; the Next handler posts one of these with
     * type "now" when leaving page 6.
     */
    @Subscribe
    public void onPickupTimeEvent(PickupTimeEvent event) {
        mBinding.getShipment().setPickupTimeInformation(
                event.pickupType,
                event.pickupTime,
                event.pickupCalendar
        );
    }

    /**
     * Any of the three load-failure messages steps back one page through onBackPressed, which
     * finishes the activity when no step is on the back stack.
     */
    @Subscribe
    public void onUIEvent(UIEvent event) {
        if (event.message.equalsIgnoreCase(K.error_user_data_failed) || event.message.equalsIgnoreCase(K.error_user_address_list_failed) || event.message.equalsIgnoreCase(K.error_agent_list_failed)) {
            onBackPressed();
        } else if (event.message.equalsIgnoreCase(K.error_parse_date_failed)) {
            // The toast shows the K.error_parse_date_failed constant itself as its text.
            showToast(K.error_parse_date_failed);
        }
    }

    /**
     * Clears loading, confirms, then opens MainActivity with a request extra whose key and value
     * are both K.ORDER_LIST_VIEW_REQUEST.
     */
    @Subscribe
    public void onCreateShipmentSuccessEvent(CreateShipmentSuccessEvent event) {
        mBinding.mainlayout.showLoading(false);
        showToast(S.success_confirm_order);
        // FLAG_ACTIVITY_NEW_TASK together with FLAG_ACTIVITY_CLEAR_TASK clears the existing task,
        // so back from MainActivity cannot return into the finished wizard.
        startActivity(new Intent(getApplicationContext(), MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtra(K.ORDER_LIST_VIEW_REQUEST, K.ORDER_LIST_VIEW_REQUEST));
        finish();
    }

    /**
     * Leaves the user on the summary with the entered data intact, so the order can be submitted
     * again with another Next press.
     */
    @Subscribe
    public void onCreateShipmentErrorEvent(CreateShipmentErrorEvent event) {
        mBinding.mainlayout.showLoading(false);
        showToast(event.getMessage());
    }
}
