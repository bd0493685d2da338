/*
 * Runs a three-page agent registration inside one container. onCreate shows a loading state and
 * requests the country list; page one is placed only when the list arrives, and the activity
 * closes if it fails. Each page posts a RegisterEvent whose fields are merged into the shared
 * register map, or whose addresses are stored, before the next page is pushed on the back stack,
 * while a "n of 3" menu title follows forward and back moves. UIEvents either open a camera or
 * gallery chooser, whose picture is resized, Base64-encoded into the map and shown on page two, or
 * submit everything once the picture is under the size limit.
 */
package com.elravio.agent.views.activities;

import android.Manifest;
import android.app.ActivityManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elravio.agent.R;
import com.elravio.agent.data.DataManager;
import com.elravio.agent.data.events.ErrorEvent;
import com.elravio.agent.data.events.GetCountryListErrorEvent;
import com.elravio.agent.data.events.GetCountryListSuccessEvent;
import com.elravio.agent.data.events.RegisterEvent;
import com.elravio.agent.data.events.RegisterSuccessEvent;
import com.elravio.agent.data.events.UIEvent;
import com.elravio.agent.databinding.ActivitySignupBinding;
import com.elravio.agent.models.Address;
import com.elravio.agent.models.Country;
import com.elravio.agent.utils.CameraUtils;
import com.elravio.agent.utils.constants.I;
import com.elravio.agent.utils.constants.K;
import com.elravio.agent.utils.constants.S;
import com.elravio.agent.views.fragments.BaseFragment;
import com.elravio.agent.views.fragments.RegisterPageOneFragment;
import com.elravio.agent.views.fragments.RegisterPageThreeFragment;
import com.elravio.agent.views.fragments.RegisterPageTwoFragment;
import com.elravio.agent.views.interfaces.SignupInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class SignupActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, SignupInterface {
    private Menu menu;
    ActivitySignupBinding mBinding;
    public List<Country> countryList = new ArrayList<>();
    public List<Address> addresses = new ArrayList<>();
    /**
     * Keyed by the K.register_* constants; a resubmitted page overwrites its earlier values
     * because put replaces existing keys.
     */
    public Map<String, String> register = new HashMap<>();
    /**
     * Starts as an empty Uri rather than null; callCamera and each successful camera result
     * replace it, and onActivityResult falls back to it when the result carries no image URI.
     */
    public Uri lastCameraImageSaved = new Uri.Builder().build();
    /**
     * One-based page number shown in the menu; changed only through changePageTitle.
     */
    private int page = 1;

    /**
     * Bytes of the last converted picture, checked by isAboveLimit before submitting; it stays
     * null until a picture is accepted, which isAboveLimit treats as within the limit.
     */
    byte[] lastCameraImageBufferData;
    String country_code;
    /**
     * The manager and the three page fragments are made when the activity is constructed, and the
     * same page instances are reused for every transaction.
     */
    FragmentManager fm = getSupportFragmentManager();
    RegisterPageOneFragment registerPageOneFragment = new RegisterPageOneFragment();
    RegisterPageTwoFragment registerPageTwoFragment = new RegisterPageTwoFragment();
    RegisterPageThreeFragment registerPageThreeFragment = new RegisterPageThreeFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_signup);

        initData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_page, menu);
        // The title is set from the page counter when the menu is built, and the menu is kept so
        // changePageTitle can update it later.
        menu.findItem(R.id.page).setTitle(getPage());

        this.menu = menu;

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public void onBackPressed() {
        // The counter goes down only when a back stack entry exists, meaning page two or three is
        // showing; the base class then pops that entry, or on page one closes the activity.
        if (fm.getBackStackEntryCount() > 0)
            changePageTitle(false);

        super.onBackPressed();
    }

    private void changePageTitle(boolean increment) {
        if (increment)
            page++;
        else
            page--;

        // Depends on the menu saved in onCreateOptionsMenu.
        menu.findItem(R.id.page).setTitle(getPage());
    }

    private String getPage() {
        // The total is fixed at 3, so page 2 gives "2 of 3".
        return String.format(Locale.getDefault(), "%s of %s", page, 3);
    }

    private void initUI() {
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // Replace without a back stack entry, so page one is the root and back from it leaves the
        // activity.
        fragmentTransaction.replace(R.id.fl_fragment_container, registerPageOneFragment);
        fragmentTransaction.commit();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        app.logEventFirebase("REGISTER_SCREEN_1", "REGISTER_SCREEN_1", K.FIREBASE_CONTENTTYPE_NONE, String.format(Locale.getDefault(), K.F_E_REGISTER_FORMAT, K.TEXT_ACCESS, "SCREEN_1"));
    }

    private void initData(){
        mBinding.mainlayout.showLoading(true);

        country_code = getCountryCodeName();
        DataManager.getCountryList();
    }

    /**
     * Integer division truncates at each step, so the limit falls at 3 × 1024 × 1024 bytes:
     * 3,145,727 bytes gives 3071 KB and then 2 MB (false), while 3,145,728 gives 3072 KB and 3 MB
     * (true).
     */
    public static boolean isAboveLimit(byte[] bytes){
        if (bytes != null){
            long fileSizeInBytes = bytes.length;

            // Convert the bytes to Kilobytes (1 KB = 1024 Bytes)
            long fileSizeInKB = fileSizeInBytes / 1024;

            // Convert the KB to MegaBytes (1 MB = 1024 KBytes)
            long fileSizeInMB = fileSizeInKB / 1024;

            return fileSizeInMB >= 3;
        }else{
            return false;
        }
    }

    @Subscribe
    public void onRegisterEvent(RegisterEvent event) {
        // The counter is raised for every RegisterEvent before its page number is checked.
        changePageTitle(true);
        // Page 1 carries account and contact fields, page 2 personal and ID-card fields plus
        // addresses; any other page number stores nothing.
        switch (event.page) {
            case 1:
                register.put(K.register_name, event.name);
                register.put(K.register_email, event.email);
                register.put(K.register_telephone, event.telephone);
                register.put(K.register_password, event.password);
                register.put(K.register_password_confirmation, event.password_confirmation);
                register.put(K.register_country_id, event.country_id);

                // The simple class name serves as both fragment tag and back stack name, and
                // onActivityResult looks page two up by that same tag.
                showFragment(registerPageTwoFragment, registerPageTwoFragment.getClass().getSimpleName());

                app.logEventFirebase("REGISTER_SCREEN_2", "REGISTER_SCREEN_2", K.FIREBASE_CONTENTTYPE_NONE, String.format(Locale.getDefault(), K.F_E_REGISTER_FORMAT, K.TEXT_ACCESS, "SCREEN_2"));
                break;
            case 2:
                register.put(K.register_date_birthday, event.date_birthday);
                register.put(K.register_gender, event.gender);
                register.put(K.register_id_card_type, event.id_card_type);
                register.put(K.register_id_card_number, event.id_card_number);
                register.put(K.register_job, event.job);

                // Keeps the event's list itself, replacing whatever list was held before.
                addresses = event.addresses;

                showFragment(registerPageThreeFragment, registerPageThreeFragment.getClass().getSimpleName());

                app.logEventFirebase("REGISTER_SCREEN_3", "REGISTER_SCREEN_3", K.FIREBASE_CONTENTTYPE_NONE, String.format(Locale.getDefault(), K.F_E_REGISTER_FORMAT, K.TEXT_ACCESS, "SCREEN_3"));
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onActionEvent(UIEvent uiEvent){
        // The camera request is recognised only by this message text, ignoring case. Request code
        // I.CAMERA_REQUEST_CODE must match the check in onActivityResult.
        if (uiEvent.message.equalsIgnoreCase(S.permissions_camera)){
            callCamera(I.CAMERA_REQUEST_CODE);
        }else if (uiEvent.message.equalsIgnoreCase(registerPageThreeFragment.getClass().getSimpleName())){
            // The progress dialog is hidden right here when the picture is too large; otherwise
            // the success or error handler hides it.
            mBinding.mainlayout.showProgressDialog(S.loading_text);
            if (isAboveLimit(lastCameraImageBufferData)){
                showToast(S.error_image_above_limit);
                mBinding.mainlayout.hideProgressDialog();
            }else{
                DataManager.registerAgent(register, addresses, S.empty);
            }
        }
    }

    @Subscribe
    public void onRegisterSuccessEvent(RegisterSuccessEvent event){
        mBinding.mainlayout.hideProgressDialog();
        // The dialog cannot be cancelled or dismissed by touching outside, so its confirm button
        // is the only way on, and that button finishes the activity.
        showRegisterSuccessNotification();
    }

    @Subscribe
    public void onFailed(ErrorEvent event) {
        super.onErrorEvent(event);
        mBinding.mainlayout.hideProgressDialog();
        showToast(event.getMessage());
    }

    @Subscribe
    public void onGetCountryListSuccessEvent(GetCountryListSuccessEvent event) {
        // Page one is built only after the countries arrive, and then the loading state is
        // cleared.
        countryList = event.countryList;

        initUI();
        mBinding.mainlayout.showLoading(false);
    }

    @Subscribe
    public void onGetCountryListErrorEvent(GetCountryListErrorEvent event) {
        showToast(event.message);

        // Registration cannot go ahead without the country list, so the activity closes after the
        // message.
        finish();
    }

    private void showFragment(BaseFragment fragment, String tag) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fl_fragment_container, fragment, tag);
        ft.addToBackStack(tag);
        // The open transition animates each page change; the entry added above is what lets back
        // return to the earlier page.
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.commit();
    }

    private void showRegisterSuccessNotification() {
        new MaterialDialog.Builder(this)
                .title(S.register_success_title)
                .content(String.format(Locale.getDefault(), S.register_success_message, register.get(K.register_name)))
                .positiveText(S.register_success_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finish();
                    }
                })
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // I.CAMERA_REQUEST_CODE is the request code passed to callCamera.
        if (resultCode == RESULT_OK && requestCode == I.CAMERA_REQUEST_CODE) {
            ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);

            Uri imageUri = null;

            // Under low memory the picture is not read at all and only a message is shown.
            if (memoryInfo.lowMemory) {                   // out of memory
                Toast.makeText(this, S.error_OOM, Toast.LENGTH_SHORT).show();
            } else {
                try {
                    imageUri = CameraUtils.getImageUri(data);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    Toast.makeText(this, S.error_unknown, Toast.LENGTH_SHORT).show();
                }

                // When the result carries no URI, or reading it threw, the URI remembered from
                // callCamera is used; otherwise the new one is kept for next time.
                if (imageUri == null)
                    imageUri = lastCameraImageSaved;
                else
                    lastCameraImageSaved = imageUri;

                try {
                    byte[] buffer = CameraUtils.readImage(getContentResolver(), imageUri);

                    // A null result here means the picture could not be resized, which leads to
                    // the error branch below.
                    buffer = CameraUtils.convertImage(buffer);

                    if (buffer != null) {
                        lastCameraImageBufferData = buffer;
                        // NO_WRAP produces a single Base64 line with no line breaks, stored in the
                        // map as the ID-card file.
                        register.put(K.register_id_card_file, Base64.encodeToString(buffer, Base64.NO_WRAP));

                        // Page two is updated only if its tagged fragment exists and is visible,
                        // so a picture arriving while another page shows only updates the stored
                        // data.
                        if (fm.findFragmentByTag(registerPageTwoFragment.getClass().getSimpleName()) != null && fm.findFragmentByTag(registerPageTwoFragment.getClass().getSimpleName()).isVisible()) {
                            registerPageTwoFragment.loadIDCard(imageUri);
                        }
                    } else {
                        showToast(S.error_image_cannot_be_resized);

                        if (fm.findFragmentByTag(registerPageTwoFragment.getClass().getSimpleName()) != null && fm.findFragmentByTag(registerPageTwoFragment.getClass().getSimpleName()).isVisible()) {
                            registerPageTwoFragment.resetIdCardView();
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    Toast.makeText(this, S.error_camera, Toast.LENGTH_SHORT).show();

                    if (fm.findFragmentByTag(registerPageTwoFragment.getClass().getSimpleName()) != null && fm.findFragmentByTag(registerPageTwoFragment.getClass().getSimpleName()).isVisible()) {
                        registerPageTwoFragment.resetIdCardView();
                    }
                }
            }
        }
    }

    private void callCamera(int requestCode) {
        // hasPermissions passes only when all three are held; otherwise all three are requested
        // together.
        String[] perms = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent chooserIntent = CameraUtils.getImageFromGalleryCamera(this);
            // Copied after the chooser is built, so the fallback in onActivityResult uses the
            // location prepared for this capture.
            lastCameraImageSaved = CameraUtils.lastCameraImageSaved;

            startActivityForResult(chooserIntent, requestCode);
        } else {
            // The camera request code is passed on, so onPermissionsDenied can tell this request
            // apart.
            EasyPermissions.requestPermissions(this, S.permissions_camera_gallery, requestCode, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(final int requestCode, List<String> perms) {
        // A permanent denial opens a dialog leading to the app settings screen, using I.RC_SETTING
        // as its request code; an ordinary denial of the camera request only shows a message.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this, S.permissions_ask)
                    .setTitle(S.permissions_title)
                    .setPositiveButton(S.permissions_setting)
                    .setNegativeButton(S.permissions_cancel, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (requestCode == I.CAMERA_REQUEST_CODE) { // Camera
                                Toast.makeText(getApplicationContext(), S.permissions_denied, Toast.LENGTH_SHORT).show();
                            }
                        }
                    })
                    .setRequestCode(I.RC_SETTING)
                    .build()
                    .show();
        } else {
            if (requestCode == I.CAMERA_REQUEST_CODE) { // Camera
                Toast.makeText(this, S.permissions_denied, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * These getters return the live fields themselves, so changes made through them reach the
     * activity's state.
     */
    @Override
    public List<Country> getCountryList() {
        return countryList;
    }

    @Override
    public List<Address> getAddresses() {
        return addresses;
    }

    @Override
    public Map<String, String> getRegisterData() {
        return register;
    }

    @Override
    public Uri getLastCameraImageSaved() {
        return lastCameraImageSaved;
    }

    @Override
    public String getCountryCode() {
        return country_code;
    }
}
