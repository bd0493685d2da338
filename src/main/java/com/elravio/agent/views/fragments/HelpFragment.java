/*
 * Shows a help screen that loads the user's profile into a HelpViewModel, dials a hotline number
 * and submits a help message. Each request goes out through a static DataManager call, and its
 * result comes back as a bus event to one of the @Subscribe methods. Those methods receive events
 * only while the fragment is registered, between onStart and onStop. Placing a call needs the
 * CALL_PHONE runtime permission through EasyPermissions. A permanent denial leads to an
 * app-settings dialog, and the return from settings is recognised in onActivityResult by
 * I.RC_SETTING. A sent message, a profile error or an EmptyEvent finishes the host activity.
 */
package com.elravio.agent.views.fragments;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.elravio.agent.R;
import com.elravio.agent.data.DataManager;
import com.elravio.agent.data.events.EmptyEvent;
import com.elravio.agent.data.events.ErrorEvent;
import com.elravio.agent.data.events.GetUserProfileErrorEvent;
import com.elravio.agent.data.events.GetUserProfileSuccessEvent;
import com.elravio.agent.data.events.SendHelpMessageSuccessEvent;
import com.elravio.agent.databinding.FragmentHelpBinding;
import com.elravio.agent.utils.constants.I;
import com.elravio.agent.utils.constants.S;
import com.elravio.agent.viewmodels.HelpViewModel;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class HelpFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    public static final String TAG = HelpFragment.class.getSimpleName();
    public FragmentHelpBinding mBinding;

    public static HelpFragment newInstance() {
        HelpFragment fragment = new HelpFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Puts ttl and msg into a two-entry arguments bundle under the keys "ttl" and "msg".
     */
    public static HelpFragment newInstance(int ttl, String msg) {
        HelpFragment fragment = new HelpFragment();
        Bundle args = new Bundle(2);
        args.putInt("ttl", ttl);
        args.putString("msg", msg);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_help, container, false);
        // The view model must be bound before the three init calls, because initData and both
        // click handlers read it back through mBinding.getHelp().
        mBinding.setHelp(new HelpViewModel());
        initUI();
        initEvent();
        initData();
        return mBinding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returning from the app settings screen
        if (requestCode == I.RC_SETTING) {
            // Only a toast is shown here: the call is not retried, so the user taps the call icon
            // again after changing the permission.
            Toast.makeText(getContext(), S.permissions_back_setting, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initUI() {
        getActivity().setTitle(R.string.title_help);
    }

    @Override
    public void initEvent() {
        mBinding.ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPhoneClicked();
            }
        });

        mBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage();
            }
        });
    }

    private void initData() {
        // A cached profile fills the view model at once with no network request. Without one, the
        // loading overlay stays up until onGetUserProfileSuccessEvent or
        // onGetUserProfileErrorEvent arrives.
        if (DataManager.getUserProfileLocal() == null) {
            mBinding.loadingscreen.showLoading(true);
            DataManager.getUserProfile();
        } else {
            mBinding.getHelp().setUser(DataManager.getUserProfileLocal());
        }
    }

    public void onPhoneClicked() {
        String phoneNumber = mBinding.getHelp().getNumberHotlineAntaran();
        // Numbers shorter than nine characters are rejected: an eight-character string shows the
        // invalid-contact toast, and a nine-character one goes on to the permission check.
        if (phoneNumber.length() >= 9) {
            // ACTION_CALL dials without a confirmation screen, which is why the CALL_PHONE check
            // below must pass before the intent is started.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));

            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Only CALL_PHONE decides whether to ask, but both permissions are requested
                // together. onPermissionsGranted takes no action, so the call starts on a later
                // tap once the permission is held.
                String[] perms = {Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS};
                // RC_CALL is the request code onPermissionsDenied checks before showing the denial
                // toast.
                EasyPermissions.requestPermissions(this,
                        S.permissions_call_contact, I.RC_CALL, perms);
            } else {
                getContext().startActivity(intent);
            }

        } else {
            Toast.makeText(getContext(), S.error_invalid_contact, Toast.LENGTH_SHORT).show();
        }
    }

    private void sendMessage() {
        // The checks run in order and the first match sets the error: empty, then under 15, then
        // over 1000 characters. The raw text is measured without trimming, so 14 characters fails,
        // while 15 to 1000 inclusive, spaces included, is sent.
        if (mBinding.etMessage.getText().toString().isEmpty()) {
            mBinding.tilMessageWrapper.setError(S.error_empty_form);
        } else if (mBinding.etMessage.getText().toString().length() < 15) {
            mBinding.tilMessageWrapper.setError(S.error_message_below_limit);
        } else if (mBinding.etMessage.getText().toString().length() > 1000) {
            mBinding.tilMessageWrapper.setError(S.error_message_above_limit);
        } else {
            // Clearing the error first removes any message left by an earlier failed attempt. The
            // progress dialog stays until onSendHelpMessageSuccessEvent, onErrorEvent or
            // onEmptyEvent hides it.
            mBinding.tilMessageWrapper.setError(S.empty);
            mBinding.loadingscreen.showProgressDialog(S.loading_text);
            DataManager.sendHelpMessage(mBinding.etMessage.getText().toString());
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions is what calls onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,
                this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Once a permission is permanently denied, the system prompt no longer appears. The user
        // is sent to app settings instead, and coming back arrives as request code RC_SETTING.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // setRequestCode(I.RC_SETTING) on this dialog tags the return from the settings
            // screen, so onActivityResult can tell it apart from other results.
            new AppSettingsDialog.Builder(this, S.permissions_ask)
                    .setTitle(S.permissions_title)
                    .setPositiveButton(S.permissions_setting)
                    .setNegativeButton(S.permissions_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Cancelling the settings dialog gives the same failure toast as an
                            // ordinary denial, again only for the call request.
                            if (requestCode == I.RC_CALL) {
                                Toast.makeText(getContext(), S.permissions_failed, Toast.LENGTH_SHORT).show();
                            }
                        }
                    })
                    .setRequestCode(I.RC_SETTING)
                    .build()
                    .show();
        } else {
            if (requestCode == I.RC_CALL) {
                Toast.makeText(getContext(), S.permissions_failed, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A result posted while the fragment is stopped is not received here, so a response that
        // arrives in the background leaves its overlay or dialog as it was.
        event.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        event.unregister(this);
    }

    @Subscribe
    public void onGetUserProfileSuccessEvent(GetUserProfileSuccessEvent event) {
        // The fetched profile replaces the null local state for this screen and takes down the
        // loading overlay started in initData.
        mBinding.getHelp().setUser(event.user);
        mBinding.loadingscreen.showLoading(false);
    }

    @Subscribe
    public void onGetUserProfileErrorEvent(GetUserProfileErrorEvent errorEvent) {
        Toast.makeText(getContext(), errorEvent.getMessage(), Toast.LENGTH_LONG).show();
        // Without a profile the screen cannot be used, so a fetch error closes the host activity
        // after the toast.
        getActivity().finish();
        mBinding.loadingscreen.showLoading(false);
    }

    @Subscribe
    public void onEmptyEvent(EmptyEvent emptyEvent) {
        Toast.makeText(getContext(), emptyEvent.message, Toast.LENGTH_LONG).show();
        getActivity().finish();
        // Both indicators are cleared because an EmptyEvent may come after either the profile
        // fetch or the message send.
        mBinding.loadingscreen.hideProgressDialog();
        mBinding.loadingscreen.showLoading(false);
    }

    @Subscribe
    public void onSendHelpMessageSuccessEvent(SendHelpMessageSuccessEvent mEvent) {
        Toast.makeText(getContext(), S.success_send_help_message, Toast.LENGTH_SHORT).show();
        // The screen closes after a successful send, so the form is never reused.
        getActivity().finish();
        mBinding.loadingscreen.hideProgressDialog();
    }

    @Subscribe
    public void onErrorEvent(ErrorEvent mEvent) {
        // Only the progress dialog is hidden and the activity stays open, so the user keeps the
        // typed message and can submit again.
        Toast.makeText(getContext(), mEvent.getMessage(), Toast.LENGTH_SHORT).show();
        mBinding.loadingscreen.hideProgressDialog();
    }

}
