/*
 * Edits an existing shipment order through a five-step wizard of fragments shown one at a time in
 * a single container: choose box, destination, shipper, box content and summary. onCreate starts
 * the load by requesting the box reference list. Its success event requests the order's detail
 * form, using the order item id from the intent extras, and only that second success builds the UI
 * and wires the Next button. Fragments and event handlers write into one EditOrderViewModel held
 * by the binding. The page counter, kept in step with the fragment back stack, decides which
 * validation runs and what the menu title and Next label show. On the summary page Next submits
 * the update, and the result events either close the screen or leave it open for another try.
 */
package com.elravio.agent.views.activities;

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
import com.elravio.agent.data.events.CreateShipmentErrorEvent;
import com.elravio.agent.data.events.CreateShipmentSuccessEvent;
import com.elravio.agent.data.events.CustomerInfoEvent;
import com.elravio.agent.data.events.GetBoxReferenceListErrorEvent;
import com.elravio.agent.data.events.GetBoxReferenceListSuccessEvent;
import com.elravio.agent.data.events.GetOrderDetailFormErrorEvent;
import com.elravio.agent.data.events.GetOrderDetailFormSuccessEvent;
import com.elravio.agent.data.events.ShipmentDestinationInformationEvent;
import com.elravio.agent.data.events.ShipmentDestinationLocationEvent;
import com.elravio.agent.data.events.UpdateLocalBoxContentEvent;
import com.elravio.agent.databinding.ActivityEditOrderBinding;
import com.elravio.agent.utils.constants.K;
import com.elravio.agent.utils.constants.S;
import com.elravio.agent.viewmodels.EditOrderViewModel;
import com.elravio.agent.views.fragments.BaseFragment;
import com.elravio.agent.views.fragments.EOBoxContentFragment;
import com.elravio.agent.views.fragments.EOChooseBoxFragment;
import com.elravio.agent.views.fragments.EODestinationFragment;
import com.elravio.agent.views.fragments.EOShipperFragment;
import com.elravio.agent.views.fragments.EOSummaryFragment;
import com.elravio.agent.views.interfaces.EditOrderInterface;

import java.util.Locale;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import org.greenrobot.eventbus.Subscribe;

public class EditOrderActivity extends BaseActivity implements EditOrderInterface {

    /**
     * Holds the EditOrderViewModel set in onCreate; it is also handed out through getDataBinding,
     * so every read and write of the order in this class goes through this one binding.
     */
    ActivityEditOrderBinding mBinding;
    FragmentManager fm;
    /**
     * The five step fragments are created once in onCreate, and the same instances are passed to
     * every transaction, so the visibility checks in initEvent and validation test these exact
     * objects.
     */
    EOChooseBoxFragment mChooseBoxFragment;
    EODestinationFragment mShipmentDestinationFragment;
    EOShipperFragment mCustomerInfoFragment;
    EOBoxContentFragment mBoxContentFragment;
    EOSummaryFragment mSummaryFragment;

    /**
     * Number of wizard steps; once page reaches this value the Next button shows the update label,
     * and the next press submits instead of advancing.
     */
    private final int LIMIT_EDIT_PAGE = 5;
    /**
     * Captured in onCreateOptionsMenu so changePageTitle can rewrite the page item's title later.
     */
    private Menu menu;
    /**
     * One-based index of the current step: 1 choose box, 2 destination, 3 shipper, 4 box content,
     * 5 summary. Only changePageTitle changes it, once for each Next press that passes validation
     * and once for each Back press that pops a fragment.
     */
    private int page = 1;
    /**
     * Set only in initData, for users who are not authenticated, so getCountryCode returns null
     * for authenticated users.
     */
    private String country_code;

    /**
     * Builds the binding and all step fragments before initData starts the load, because the event
     * handlers that answer that load read mBinding and the fragment fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_order);
        mBinding.setShipment(new EditOrderViewModel());
        fm = getSupportFragmentManager();
        mChooseBoxFragment = EOChooseBoxFragment.newInstance();
        mShipmentDestinationFragment = EODestinationFragment.newInstance();
        mCustomerInfoFragment = EOShipperFragment.newInstance();
        mBoxContentFragment = EOBoxContentFragment.newInstance();
        mSummaryFragment = EOSummaryFragment.newInstance();
        initData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate menu; this add items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page, menu);
        // Find the menu item
        menu.findItem(R.id.page).setTitle(getPage());
        // Stored after inflation so later page changes update this same item.
        this.menu = menu;
        return true;
    }

    /**
     * The toolbar up arrow, enabled in initUI, is routed through onBackPressed, so the page
     * counter and price reset run exactly as for the Back key; other items fall through to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean state;

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                state = true;
                break;
            default:
                state = super.onOptionsItemSelected(item);
                break;
        }

        return state;
    }

    /**
     * The counter steps back only when a fragment will be popped. On the first step the back stack
     * is empty, because displayChooseBox adds without a back stack entry, so the superclass Back
     * leaves the activity. The decrement must come before resetShipmentPrice, which reads the new
     * page value.
     */
    @Override
    public void onBackPressed() {
        if (fm.getBackStackEntryCount() > 0) {
            changePageTitle(false);
            resetShipmentPrice();
        }

        super.onBackPressed();
    }

    /**
     * Moves page by one and refreshes the Next label and menu title. Forward moves stop at
     * LIMIT_EDIT_PAGE: pressing Next on page 5 keeps page 5, and initEvent then sends the order
     * instead. Example: page 4 forward becomes 5, and because 5 is not below 5 the button shows
     * update_order_button; Back from 5 gives 4 and restores next_label.
     */
    private void changePageTitle(boolean isNextPage) {
        if (isNextPage) {
            if (page < LIMIT_EDIT_PAGE)
                page++;
        } else {
            page--;
        }

        if (page < LIMIT_EDIT_PAGE)
            mBinding.btnNext.setText(R.string.next_label);
        else
            mBinding.btnNext.setText(R.string.update_order_button);

        menu.findItem(R.id.page).setTitle(getPage());
    }

    /**
     * Formats S.menu_create_order_page with the current page and the total; on step 2 the
     * arguments are 2 and 5.
     */
    private String getPage() {
        return String.format(Locale.getDefault(), S.menu_create_order_page, page, LIMIT_EDIT_PAGE);
    }

    /**
     * Runs after the decrement in onBackPressed, so it fires when leaving the destination step for
     * the box step. The price drops to 0 with a null region, and step 2 validation then rejects
     * the page until a new destination event sets a price again.
     */
    private void resetShipmentPrice() {
        if (page == 1)
            mBinding.getShipment().setDestinationPrice(0, null);
    }

    @Override
    public ActivityEditOrderBinding getDataBinding() {
        return mBinding;
    }

    @Override
    public String getCountryCode() {
        return country_code;
    }

    /**
     * Shows the loading state, which stays up until the order detail form arrives or an error
     * closes the screen. Authenticated users get the regular box list; other users get the public
     * list for the code from getCountryCodeName, which is also kept for getCountryCode.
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
     * Called only from the order detail success handler, so the first fragment appears after both
     * the box list and the order are in the view model.
     */
    private void initUI() {
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        displayChooseBox();
        setEditTextMandatoryCheckerCall();
    }

    /**
     * Attached only after the order detail loads; until then this class sets no click listener on
     * the button.
     */
    private void initEvent() {
        mBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validation()) {
                    // The counter advances before the visible fragment is checked, and the checks
                    // still see the step being left, since the replacing transaction is only built
                    // afterwards. When none of the first four fragments is visible, the summary is
                    // showing and the order is submitted.
                    changePageTitle(true);

                    if (mChooseBoxFragment.isVisible()) {
                        showFragment(mShipmentDestinationFragment, mShipmentDestinationFragment.getClass().getSimpleName());
                    } else if (mShipmentDestinationFragment.isVisible())  {
                        showFragment(mCustomerInfoFragment, mCustomerInfoFragment.getClass().getSimpleName());
                    } else if (mCustomerInfoFragment.isVisible()){
                        showFragment(mBoxContentFragment, mBoxContentFragment.getClass().getSimpleName());
                    } else if (mBoxContentFragment.isVisible()) {
                        showFragment(mSummaryFragment, mSummaryFragment.getClass().getSimpleName());
                    } else {
                        confirmOrderShipment();
                    }
                }

            }
        });
    }

    /**
     * Adds the first step without a back stack entry, so popping never goes below the box step,
     * and Back there exits.
     */
    private void displayChooseBox() {
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.fl_fragment_container, mChooseBoxFragment);
        ft.commit();
    }

    /**
     * Replaces whatever step is shown and records the transaction under the fragment's simple
     * class name. Validation passes that same name to findFragmentByTag to choose between an
     * inline field error and a toast.
     */
    private void showFragment(BaseFragment fragment, String tag) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fl_fragment_container, fragment, tag);
        ft.addToBackStack(tag);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.commit();
    }

    /**
     * Checks the step given by page and returns true only when Next may advance. A failing check
     * shows its message and leaves the switch early with result still false; a passing check
     * clears the matching field error. A message goes inline on its field, with a scroll to it,
     * when the step's fragment is found by tag and visible, and as a toast otherwise.
     */
    private boolean validation() {
        boolean result = false;
        String message = S.empty;

        switch (page) {
            //VALIDATE BOX CHOOSING
            case 1:
                // Page 1 passes exactly when the view model's box page check passes; a failure
                // also shows a toast.
                if (!mBinding.getShipment().validateBoxPage()) {
                    showToast(S.error_box_empty);
                }
                result = mBinding.getShipment().validateBoxPage();
                break;
            //VALIDATE DESTINATION
            case 2:
                // A price of 0 means no destination region has been priced, which includes the
                // state after resetShipmentPrice; no other field on this page is checked then, and
                // result stays false.
                if (mBinding.getShipment().getDestinationPrice() == 0) {
                    showToast(S.error_destination_address_notfound);
                } else {
                    // The detail address must be non-empty, at least K.limit_address_detail_bottom
                    // characters long and strictly shorter than K.limit_address_detail_top. The
                    // first matching case picks the message. If the limits were 10 and 100, 9
                    // characters would give the below-limit text, 100 the above-limit text, and 99
                    // would pass.
                    if (mBinding.getShipment().getReceiverDetailAddress().isEmpty() || mBinding.getShipment().getReceiverDetailAddress().length() < K.limit_address_detail_bottom || mBinding.getShipment().getReceiverDetailAddress().length() >= K.limit_address_detail_top) {
                        if (mBinding.getShipment().getReceiverDetailAddress().isEmpty()) {
                            message = S.error_detail_destination_address_empty;
                        } else if (mBinding.getShipment().getReceiverDetailAddress().length() < K.limit_address_detail_bottom) {
                            message = String.format(Locale.getDefault(), S.error_receiver_detail_address_below_limit, K.limit_address_detail_bottom);
                        } else if (mBinding.getShipment().getReceiverDetailAddress().length() >= K.limit_address_detail_top) {
                            message = String.format(Locale.getDefault(), S.error_receiver_detail_address_above_limit, K.limit_address_detail_top);
                        }

                        if (fm.findFragmentByTag(mShipmentDestinationFragment.getClass().getSimpleName()) != null && fm.findFragmentByTag(mShipmentDestinationFragment.getClass().getSimpleName()).isVisible()) {
                            mShipmentDestinationFragment.mBinding.tilLocationDetail.setError(message);
                            mShipmentDestinationFragment.mBinding.scrollView.smoothScrollTo(0, mShipmentDestinationFragment.mBinding.etLocationDetail.getBottom());
                        } else {
                            showToast(message);
                        }

                        break;
                    } else if (fm.findFragmentByTag(mShipmentDestinationFragment.getClass().getSimpleName()) != null && fm.findFragmentByTag(mShipmentDestinationFragment.getClass().getSimpleName()).isVisible()) {
                        // The address passed, so any inline error left on it from an earlier try
                        // is cleared before the next field is checked.
                        mShipmentDestinationFragment.mBinding.tilLocationDetail.setError(S.empty);
                    }

                    // The receiver name may be at most K.limit_name_top characters, so a name of
                    // exactly that length passes, whereas the address top limit is exclusive.
                    if (mBinding.getShipment().getReceiverName().isEmpty() || mBinding.getShipment().getReceiverName().length() > K.limit_name_top) {
                        if (mBinding.getShipment().getReceiverName().isEmpty()) {
                            message = S.error_receiver_name_empty;
                        } else if (mBinding.getShipment().getReceiverName().length() > K.limit_name_top) {
                            message = String.format(Locale.getDefault(), S.error_nama_over_limit, K.limit_name_top);
                        }

                        if (fm.findFragmentByTag(mShipmentDestinationFragment.getClass().getSimpleName()) != null && fm.findFragmentByTag(mShipmentDestinationFragment.getClass().getSimpleName()).isVisible()) {
                            mShipmentDestinationFragment.mBinding.tilReceiverName.setError(message);
                            mShipmentDestinationFragment.mBinding.scrollView.smoothScrollTo(0, mShipmentDestinationFragment.mBinding.tilReceiverName.getBottom());
                        } else {
                            showToast(message);
                        }

                        break;
                    } else if (fm.findFragmentByTag(mShipmentDestinationFragment.getClass().getSimpleName()) != null && fm.findFragmentByTag(mShipmentDestinationFragment.getClass().getSimpleName()).isVisible()) {
                        mShipmentDestinationFragment.mBinding.tilReceiverName.setError(S.empty);
                    }

                    // The phone must be non-empty, start with one of the three prefixes tested in
                    // isIndonesianPhone, and have a length within the bottom and top limits, both
                    // inclusive. Messages are picked in that order, so a short number with the
                    // wrong prefix reports the prefix.
                    if (mBinding.getShipment().getReceiverPhone().isEmpty() || !isIndonesianPhone(mBinding.getShipment().getReceiverPhone()) || mBinding.getShipment().getReceiverPhone().length() < K.limit_phoneNumber_bottom || mBinding.getShipment().getReceiverPhone().length() > K.limit_phoneNumber_top) {
                        if (mBinding.getShipment().getReceiverPhone().isEmpty()) {
                            message = S.error_receiver_phone_empty;
                        } else if (!isIndonesianPhone(mBinding.getShipment().getReceiverPhone())) {
                            message = S.error_receiver_phone_not_ina;
                        } else if (mBinding.getShipment().getReceiverPhone().length() < K.limit_phoneNumber_bottom) {
                            message = S.error_receiver_phone_below_limit;
                        } else if (mBinding.getShipment().getReceiverPhone().length() > K.limit_phoneNumber_top) {
                            message = S.error_receiver_phone_above_limit;
                        }

                        if (fm.findFragmentByTag(mShipmentDestinationFragment.getClass().getSimpleName()) != null && fm.findFragmentByTag(mShipmentDestinationFragment.getClass().getSimpleName()).isVisible()) {
                            mShipmentDestinationFragment.mBinding.tilReceiverPhone.setError(message);
                            mShipmentDestinationFragment.mBinding.scrollView.smoothScrollTo(0, mShipmentDestinationFragment.mBinding.tilReceiverPhone.getBottom());
                        } else {
                            showToast(message);
                        }

                        break;
                    } else if (fm.findFragmentByTag(mShipmentDestinationFragment.getClass().getSimpleName()) != null && fm.findFragmentByTag(mShipmentDestinationFragment.getClass().getSimpleName()).isVisible()) {
                        mShipmentDestinationFragment.mBinding.tilReceiverPhone.setError(S.empty);
                    }

                    // The identity number is optional: an empty value or exactly 16 characters
                    // passes, so 15 or 17 fails. Unlike the checks above, a failure here does not
                    // leave the case, and the page result still comes from validateConsigneePage.
                    if (mBinding.getShipment().getReceiverIdentityId().length() != 0 && mBinding.getShipment().getReceiverIdentityId().length() != 16) {
                        if (fm.findFragmentByTag(mShipmentDestinationFragment.getClass().getSimpleName()) != null && fm.findFragmentByTag(mShipmentDestinationFragment.getClass().getSimpleName()).isVisible()) {
                            mShipmentDestinationFragment.mBinding.tilReceiverId.setError(S.error_receiver_identity_invalid);
                            mShipmentDestinationFragment.mBinding.scrollView.smoothScrollTo(0, mShipmentDestinationFragment.mBinding.tilReceiverId.getBottom());
                        } else {
                            showToast(S.error_receiver_identity_invalid);
                        }
                    } else if (fm.findFragmentByTag(mShipmentDestinationFragment.getClass().getSimpleName()) != null && fm.findFragmentByTag(mShipmentDestinationFragment.getClass().getSimpleName()).isVisible()) {
                        mShipmentDestinationFragment.mBinding.tilReceiverId.setError(S.empty);
                    }

                    result = mBinding.getShipment().validateConsigneePage();
                }
                break;
            //VALIDATE CUSTOMER INFO
            case 3:
                // Name, passport number and phone are required; a blank one gives only a toast,
                // with no inline error, and result stays false.
                if (mBinding.getShipment().getShipper().name.isEmpty() || mBinding.getShipment().getShipper().noPassport.isEmpty() || mBinding.getShipment().getShipper().phoneNumber.isEmpty()) {
                    showToast(S.error_incomplete_form);
                    break;
                }

                // Passport numbers shorter than K.limit_passport_id_bottom fail; no upper bound is
                // checked.
                if (mBinding.getShipment().getShipper().noPassport.length() < K.limit_passport_id_bottom) {
                    if (fm.findFragmentByTag(mCustomerInfoFragment.getClass().getSimpleName()) != null && fm.findFragmentByTag(mCustomerInfoFragment.getClass().getSimpleName()).isVisible()) {
                        mCustomerInfoFragment.mBinding.tilPassportId.setError(String.format(Locale.getDefault(), S.error_no_passport_below_limit, K.limit_passport_id_bottom));
                        mCustomerInfoFragment.mBinding.scrollView.smoothScrollTo(0, mCustomerInfoFragment.mBinding.etPassportId.getBottom());
                    } else {
                        showToast(String.format(Locale.getDefault(), S.error_no_passport_below_limit, K.limit_passport_id_bottom));
                    }

                    break;
                } else if (fm.findFragmentByTag(mCustomerInfoFragment.getClass().getSimpleName()) != null && fm.findFragmentByTag(mCustomerInfoFragment.getClass().getSimpleName()).isVisible()) {
                    mCustomerInfoFragment.mBinding.tilPassportId.setError(S.empty);
                }

                // The shipper phone uses the shared bottom limit but its own top,
                // K.limit_phoneNumber_shipper_top. Unlike the receiver phone it has no prefix
                // check, and it reuses the receiver messages.
                if (mBinding.getShipment().getShipper().phoneNumber.length() < K.limit_phoneNumber_bottom || mBinding.getShipment().getShipper().phoneNumber.length() > K.limit_phoneNumber_shipper_top) {
                    if (mBinding.getShipment().getShipper().phoneNumber.length() < K.limit_phoneNumber_bottom) {
                        message = S.error_receiver_phone_below_limit;
                    } else if (mBinding.getShipment().getShipper().phoneNumber.length() > K.limit_phoneNumber_shipper_top) {
                        message = S.error_receiver_phone_above_limit;
                    }

                    if (fm.findFragmentByTag(mCustomerInfoFragment.getClass().getSimpleName()) != null && fm.findFragmentByTag(mCustomerInfoFragment.getClass().getSimpleName()).isVisible()) {
                        mCustomerInfoFragment.mBinding.tilPhoneNumber.setError(message);
                        mCustomerInfoFragment.mBinding.scrollView.smoothScrollTo(0, mCustomerInfoFragment.mBinding.etPhoneNumber.getBottom());
                    } else {
                        showToast(message);
                    }

                    break;
                } else if (fm.findFragmentByTag(mCustomerInfoFragment.getClass().getSimpleName()) != null && fm.findFragmentByTag(mCustomerInfoFragment.getClass().getSimpleName()).isVisible()) {
                    mCustomerInfoFragment.mBinding.tilPhoneNumber.setError(S.empty);
                }

                // Email is optional; a non-empty value must match S.EMAIL_REGEX as a whole, since
                // String.matches tests the entire string.
                if (!mBinding.getShipment().getShipper().email.isEmpty() && !mBinding.getShipment().getShipper().email.matches(S.EMAIL_REGEX)) {
                    if (fm.findFragmentByTag(mCustomerInfoFragment.getClass().getSimpleName()) != null && fm.findFragmentByTag(mCustomerInfoFragment.getClass().getSimpleName()).isVisible()) {
                        mCustomerInfoFragment.mBinding.tilEmail.setError(S.error_email_invalid);
                        mCustomerInfoFragment.mBinding.scrollView.smoothScrollTo(0, mCustomerInfoFragment.mBinding.etEmail.getBottom());
                    } else {
                        showToast(S.error_email_invalid);
                    }

                    break;
                } else if (fm.findFragmentByTag(mCustomerInfoFragment.getClass().getSimpleName()) != null && fm.findFragmentByTag(mCustomerInfoFragment.getClass().getSimpleName()).isVisible()) {
                    mCustomerInfoFragment.mBinding.tilEmail.setError(S.empty);
                }

                result = mBinding.getShipment().validateShipperPage();
                break;
            //VALIDATE BOX CONTENT PAGE
            case 4:
                // Page 4 follows the pattern of page 1, using the content page check.
                if (!mBinding.getShipment().validateContentPage()) {
                    showToast(S.error_incomplete_form);
                }
                result = mBinding.getShipment().validateContentPage();
                break;
            //VALIDATE SUMMARY SCREEN
            case 5:
                // The summary has nothing to check, so Next there always goes on to submit.
                result = true;
                break;
            default:
                // Any page outside 1 to 5 fails with a not-implemented toast.
                showToast(S.error_not_implemented);
                break;
        }

        return result;
    }

    /**
     * True when the number starts with any of the three prefix constants. Validation tests
     * emptiness first, so an empty number never reaches this call.
     */
    private boolean isIndonesianPhone(String phone) {
        return phone.startsWith(K.INDONESIA_PHONE_HEAD_1) || phone.startsWith(K.INDONESIA_PHONE_HEAD_2) || phone.startsWith(K.INDONESIA_PHONE_HEAD_3);
    }

    /**
     * Hides the action container holding the Next button while the soft keyboard is open, and
     * shows it again when the keyboard closes.
     */
    private void setEditTextMandatoryCheckerCall() {
        KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                mBinding.rlActionContainer.setVisibility(isOpen ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Submits only with a known location: app.latitude and app.longitude set and mGoogleApiClient
     * connected. Otherwise it shows a toast and asks the client to connect, and the user must
     * press the button again once it has. With a location present, the loading state stays up
     * until a create shipment result event arrives.
     */
    private void confirmOrderShipment() {
        if (app.latitude != null && app.longitude != null && mGoogleApiClient.isConnected()) {
            mBinding.mainlayout.showLoading(true);
            mBinding.getShipment().setLatLong(app.latitude, app.longitude);
            // Bundle.getInt yields 0 for a missing key, so an absent order id falls into the error
            // branch, which also hides the loading state just shown.
            if (getIntent().getExtras().getInt(K.ORDER_ITEM_ID) > 0) {
                DataManager.updateOrderShipment(getIntent().getExtras().getInt(K.ORDER_ITEM_ID), mBinding.getShipment().getOrderShipment());
            } else {
                showToast(S.error_order_id_not_found);
                mBinding.mainlayout.showLoading(false);
            }
        } else {
            showToast(S.error_your_destination_not_found);
            mGoogleApiClient.connect();
        }
    }

    /**
     * First step of loading. A null or empty list closes the screen, since the box step needs it.
     * A usable list is stored, and then the order detail form is requested for the intent's order
     * item id.
     */
    @Subscribe
    public void onGetBoxReferenceListSuccessEvent(GetBoxReferenceListSuccessEvent event) {
        if (event.boxReferenceList != null && event.boxReferenceList.size() > 0) {
            mBinding.getShipment().setBoxReferenceList(event.boxReferenceList);
            if (getIntent().getExtras().getInt(K.ORDER_ITEM_ID) > 0) {
                DataManager.getOrderDetailForm(getIntent().getExtras().getInt(K.ORDER_ITEM_ID));
            } else {
                showToast(S.error_order_id_not_found);
                finish();
            }
        } else {
            showToast(S.error_box_reference_list_failed);
            finish();
        }
    }

    /**
     * Without the box list the screen cannot be edited, so the message is shown and the activity
     * closes.
     */
    @Subscribe
    public void onGetBoxReferenceListErrorEvent(GetBoxReferenceListErrorEvent event) {
        showToast(event.getMessage());

        finish();
    }

    /**
     * Second and last loading step: the order is stored in the view model before initUI shows the
     * first fragment and initEvent wires Next. Loading is hidden here, and otherwise only by a
     * screen that closes.
     */
    @Subscribe
    public void onGetOrderDetailFormSuccessEvent(GetOrderDetailFormSuccessEvent mEvent) {
        mBinding.getShipment().setOrderShipment(mEvent.orderShipment);
        initUI();
        initEvent();
        mBinding.mainlayout.showLoading(false);
    }

    /**
     * A failed detail load also closes the screen, leaving no partly loaded order on view.
     */
    @Subscribe
    public void onGetOrderDetailFormErrorEvent(GetOrderDetailFormErrorEvent mEvent) {
        showToast(mEvent.getMessage());
        finish();
    }

    /**
     * The action string, compared ignoring case, chooses between updating a box count, updating an
     * own box count and resetting own boxes; any other action is ignored.
     */
    @Subscribe
    public void onChooseBoxEvent(ChooseBoxEvent event) {
        if (event.action.equalsIgnoreCase(K.choose_update_box)) {
            // Updates carry a box id and total; only K.EXTRABOX also carries the extra box list.
            mBinding.getShipment().setAmountBox(event.boxId, event.total, event.extraBoxList);
        } else if(event.action.equalsIgnoreCase(K.choose_update_ownbox)) {
            mBinding.getShipment().setAmountOwnBox(event.boxId, event.total);
        } else if (event.action.equalsIgnoreCase(K.choose_reset_ownbox)) {
            mBinding.getShipment().resetOwnBox();
        }
    }

    /**
     * A null location marks a price update, which sets the destination price and region checked on
     * step 2; a non-null location only updates the destination.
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
     * Copies all four receiver fields at once; these are the values step 2 validation reads.
     */
    @Subscribe
    public void onShipmentDestinationInformationEvent(ShipmentDestinationInformationEvent event) {
        mBinding.getShipment().setReceiverDetailAddress(event.detailAddress);
        mBinding.getShipment().setReceiverName(event.receiverName);
        mBinding.getShipment().setReceiverPhone(event.receiverPhone);
        mBinding.getShipment().setReceiverIdentityId(event.receiverIdentityId);
    }

    /**
     * Replaces the shipper whose name, passport, phone and email step 3 validation reads.
     */
    @Subscribe
    public void onCustomerInfoEvent(CustomerInfoEvent mEvent) {
        mBinding.getShipment().setShipper(mEvent.shipper);
    }

    /**
     * Writes the content for one box id and position into the view model.
     */
    @Subscribe
    public void onUpdateLocalBoxContentEvent(UpdateLocalBoxContentEvent mEvent) {
        mBinding.getShipment().updateBoxContent(mEvent.boxId, mEvent.position, mEvent.content);
    }

    /**
     * app.reloadKey is set before finish, so it is in place for whatever reads it after this
     * screen closes.
     */
    @Subscribe
    public void onCreateShipmentSuccessEvent(CreateShipmentSuccessEvent mEvent) {
        mBinding.mainlayout.showLoading(false);
        showToast(S.success_update_order);
        app.reloadKey = K.reload_to_pickup;
        finish();
    }

    /**
     * On failure the screen stays on the summary page with the loading state cleared, so Next can
     * submit again.
     */
    @Subscribe
    public void onCreateShipmentErrorEvent(CreateShipmentErrorEvent mEvent) {
        mBinding.mainlayout.showLoading(false);
        showToast(mEvent.getMessage());
    }
}
