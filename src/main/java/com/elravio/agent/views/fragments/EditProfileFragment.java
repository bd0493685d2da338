/*
 * Edits a user passed in through the arguments. Spinner positions map to backend values, the
 * birthday goes through a date picker, and tapping an image opens a camera or gallery chooser.
 * Permissions are requested first when missing, and the tap is retried with the same request code
 * once they are granted. A picked image is converted to JPEG bytes and previewed. Save maps the
 * spinners back to backend values, checks the size limits and calls DataManager. The result comes
 * back as a bus event that either finishes the activity or shows the error.
 */
package com.elravio.agent.views.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.elravio.agent.R;
import com.elravio.agent.data.DataManager;
import com.elravio.agent.data.events.ErrorEvent;
import com.elravio.agent.data.events.UpdateProfileSuccessEvent;
import com.elravio.agent.databinding.FragmentEditProfileBinding;
import com.elravio.agent.models.User;
import com.elravio.agent.utils.CalendarUtils;
import com.elravio.agent.utils.CameraUtils;
import com.elravio.agent.utils.ValidationUtils;
import com.elravio.agent.utils.constants.I;
import com.elravio.agent.utils.constants.K;
import com.elravio.agent.utils.constants.S;
import com.elravio.agent.viewmodels.EditProfileViewModel;
import com.elravio.agent.viewmodels.ProfileViewModel;
import com.elravio.agent.views.activities.SignupActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Edits the cached profile. The spinners show the Indonesian labels and store the backend values
 * ("male", "identity_card", ...); the birthday is shown dd-MM-yyyy and stored yyyy-MM-dd. A new
 * profile picture or ID-card photo is picked as in sign-up and sent as Base64 JPEG on save.
 */
public class EditProfileFragment extends BaseFragment {

    /**
     * Order matters: index 0 is male and index 1 is female, as initUI assumes.
     */
    private static final String[] GENDERS = {S.genderType_male_label, S.genderType_female_label};
    /**
     * Same order as the backend value list in initUI, so the indexes line up.
     */
    private static final String[] ID_CARD_TYPES = {S.idCardType_resident_label, S.idCardType_driver_label, S.idCardType_passport_label};
    /**
     * Every one of the three must be granted before the chooser opens.
     */
    private static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Each request code is used both for the chooser result and for the permission request. This
     * is how the permission callback knows which chooser to reopen.
     */
    private static final int PROFILE_PICTURE_REQUEST = 998;
    private static final int ID_CARD_REQUEST = 999;

    FragmentEditProfileBinding mBinding;
    /**
     * Where the camera was asked to write its photo, captured when the chooser is built because a
     * camera result returns no Uri.
     */
    Uri lastCameraImageSaved;
    // The converted images chosen on this screen; null while none is chosen.
    byte[] profilePictureData;
    byte[] idCardData;

    /**
     * The user is stored in the arguments as a Serializable, so it comes back after the fragment
     * is recreated.
     */
    public static EditProfileFragment newInstance(User user) {
        EditProfileFragment fragment = new EditProfileFragment();
        Bundle args = new Bundle();
        args.putSerializable("user", user);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_profile, container, false);
        EditProfileViewModel profile = new EditProfileViewModel();
        profile.setUser((User) getArguments().getSerializable("user"));
        mBinding.setProfile(profile);
        initUI();
        initEvent();
        return mBinding.getRoot();
    }

    @Override
    public void initUI() {
        getActivity().setTitle(S.title_profile);
        EditProfileViewModel profile = mBinding.getProfile();
        mBinding.spGender.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, GENDERS));
        // Any gender other than the female value, including null, selects male.
        mBinding.spGender.setSelection(K.genderType_female.equals(profile.getGender()) ? 1 : 0);
        mBinding.spIdCardType.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, ID_CARD_TYPES));
        // An unknown or null type gives indexOf -1, which Math.max turns into the first entry.
        mBinding.spIdCardType.setSelection(Math.max(0, Arrays.asList(K.idCardType_resident, K.idCardType_driver, K.idCardType_passport).indexOf(profile.getIdCardType())));
        showBirthday();
        ProfileViewModel.profilePictureLoader(mBinding.ivProfile, profile.getProfilePicture());
        // An empty stored file name means there is no ID card yet, so the choose button stays
        // visible.
        if (!profile.getIdCardFile().isEmpty())
            showIdCard(Uri.parse(profile.getIdCardFile()));
    }

    private void showIdCard(Uri uri) {
        // Swaps the choose button for the preview with its change button.
        mBinding.btnChooseIdCard.setVisibility(View.GONE);
        mBinding.idCardLayout.setVisibility(View.VISIBLE);
        Glide.with(this).load(uri).into(mBinding.ivIdCard);
        // Shows the last path segment as the file name.
        mBinding.ctvFileName.setText(uri.getLastPathSegment());
    }

    @Override
    public void initEvent() {
        mBinding.tvBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
        mBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveProfile();
            }
        });
        mBinding.uploadPhotoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callCamera(PROFILE_PICTURE_REQUEST);
            }
        });
        // The choose and change buttons share one listener, so both open the same ID-card chooser.
        View.OnClickListener idCardListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callCamera(ID_CARD_REQUEST);
            }
        };
        mBinding.btnChooseIdCard.setOnClickListener(idCardListener);
        mBinding.btnChangeIdCard.setOnClickListener(idCardListener);
    }

    private void callCamera(int requestCode) {
        if (EasyPermissions.hasPermissions(getContext(), CAMERA_PERMISSIONS)) {
            Intent chooserIntent = CameraUtils.getImageFromGalleryCamera(getActivity());
            // The static value is read right after the chooser is built, so this screen keeps its
            // own copy for onActivityResult.
            lastCameraImageSaved = CameraUtils.lastCameraImageSaved;
            startActivityForResult(chooserIntent, requestCode);
        } else {
            // Passes the image request code along so the permission result can reopen the right
            // chooser.
            EasyPermissions.requestPermissions(this, S.permissions_camera_gallery, requestCode, CAMERA_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Once granted, the chooser the tap asked for opens.
        if (EasyPermissions.hasPermissions(getContext(), CAMERA_PERMISSIONS))
            callCamera(requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and foreign request codes change nothing.
        if (resultCode != Activity.RESULT_OK || (requestCode != PROFILE_PICTURE_REQUEST && requestCode != ID_CARD_REQUEST))
            return;
        // A camera result carries no Uri; the photo is then where the chooser asked it to be.
        Uri imageUri = CameraUtils.getImageUri(data);
        if (imageUri == null)
            imageUri = lastCameraImageSaved;
        try {
            // If conversion returns null, the image could not be resized, and the stored bytes are
            // left unchanged. Any exception also leaves them unchanged and shows the camera error.
            byte[] buffer = CameraUtils.convertImage(CameraUtils.readImage(getContext().getContentResolver(), imageUri));
            if (buffer == null) {
                showToast(S.error_image_cannot_be_resized);
            } else if (requestCode == PROFILE_PICTURE_REQUEST) {
                profilePictureData = buffer;
                // The preview loads from the picked Uri, not from the converted bytes.
                ProfileViewModel.profilePictureLoader(mBinding.ivProfile, imageUri.toString());
            } else {
                idCardData = buffer;
                showIdCard(imageUri);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            showToast(S.error_camera);
        }
    }

    private static String toBase64(byte[] image) {
        // NO_WRAP gives a single line. A null array stays null, so an image that was not changed
        // is not sent.
        return image == null ? null : Base64.encodeToString(image, Base64.NO_WRAP);
    }

    private Calendar getBirthday() {
        try {
            // Reads the stored backend-format text. Empty or unparsable text gives null.
            return CalendarUtils.parseDate(mBinding.getProfile().getBirthdayDate(), K.backend_birthday_format);
        } catch (ParseException e) {
            return null;
        }
    }

    private void showBirthday() {
        Calendar birthday = getBirthday();
        // A missing birthday shows as empty text.
        mBinding.tvBirthday.setText(birthday == null ? S.empty
                : new SimpleDateFormat(K.view_birthday_format, Locale.getDefault()).format(birthday.getTime()));
    }

    private void showDatePicker() {
        Calendar birthday = getBirthday();
        // With no parsable birthday, the picker opens on the default date from I.
        if (birthday == null) {
            birthday = Calendar.getInstance();
            birthday.set(I.DEFAULT_YEAR, I.DEFAULT_MONTH, I.DEFAULT_DATE);
        }
        new DatePickerDialog(getActivity(), R.style.DefaultDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                Calendar date = Calendar.getInstance();
                // The picker's month is zero-based, like Calendar's, so it passes through
                // unchanged.
                date.set(year, month, day);
                // Stored in backend format, then shown again in view format.
                mBinding.getProfile().setBirthdayDate(new SimpleDateFormat(K.backend_birthday_format, Locale.getDefault()).format(date.getTime()));
                showBirthday();
            }
        }, birthday.get(Calendar.YEAR), birthday.get(Calendar.MONTH), birthday.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void saveProfile() {
        hideKeyboard();
        EditProfileViewModel profile = mBinding.getProfile();
        // The shown labels are mapped back to backend values only now, on save.
        profile.setGender(ValidationUtils.getGenderType(mBinding.spGender.getSelectedItem().toString()));
        profile.setIdCardType(ValidationUtils.getIdCardType(mBinding.spIdCardType.getSelectedItem().toString()));
        // The size check runs before the progress screen appears, so an image over the limit
        // blocks the save with only a toast.
        if (SignupActivity.isAboveLimit(profilePictureData) || SignupActivity.isAboveLimit(idCardData)) {
            showToast(S.error_image_above_limit);
            return;
        }
        // Stays up until the success or error subscriber hides it.
        mBinding.loadingscreen.showProgressDialog(S.loading_save);
        // The reply arrives later as an UpdateProfileSuccessEvent or an ErrorEvent.
        DataManager.updateProfile(profile.getUser(), toBase64(profilePictureData), toBase64(idCardData));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop. A result posted while the fragment is stopped is not
        // delivered here.
        event.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        event.unregister(this);
    }

    @Subscribe
    public void onUpdateProfileSuccessEvent(UpdateProfileSuccessEvent mEvent) {
        Toast.makeText(getContext(), S.success_update_profile, Toast.LENGTH_SHORT).show();
        // Marks the application with this class's simple name before the activity is closed.
        app.reloadKey = EditProfileFragment.class.getSimpleName();
        mBinding.loadingscreen.hideProgressDialog();
        getActivity().finish();
    }

    @Subscribe
    public void onErrorEvent(ErrorEvent errorEvent) {
        // The server message is shown, and the progress screen is closed so the user can try
        // again.
        Toast.makeText(getContext(), errorEvent.getMessage(), Toast.LENGTH_LONG).show();
        mBinding.loadingscreen.hideProgressDialog();
    }
}
