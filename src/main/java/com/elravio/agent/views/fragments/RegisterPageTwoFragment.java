/*
 * Collects the second page of sign-up data and posts it as a RegisterEvent. The host, cast to
 * SignupInterface in onAttach, supplies the country list, the page-one data map and the last saved
 * camera image. Birthday and address live in fields, so initUI can redraw them when the view is
 * rebuilt while the instance survives. Clicks open a date picker, post a camera UIEvent, or start
 * FullScreenActivity for an address that returns through onActivityResult. submit posts the event
 * only after validate accepts every field.
 */
package com.elravio.agent.views.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;

import com.bumptech.glide.Glide;
import com.elravio.agent.R;
import com.elravio.agent.data.events.RegisterEvent;
import com.elravio.agent.data.events.UIEvent;
import com.elravio.agent.databinding.FragmentRegisterTwoBinding;
import com.elravio.agent.models.Address;
import com.elravio.agent.utils.constants.I;
import com.elravio.agent.utils.constants.K;
import com.elravio.agent.utils.constants.S;
import com.elravio.agent.views.activities.BaseActivity;
import com.elravio.agent.views.activities.FullScreenActivity;
import com.elravio.agent.views.adapters.CountryAdapter;
import com.elravio.agent.views.interfaces.SignupInterface;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Second step of sign-up: birthday, gender, ID card (type, number, photo), job and one address.
 * The photo is taken by the host (UIEvent S.permissions_camera); the address is made by
 * CreateAddressFragment in register mode. The country of residence follows page one's phone.
 */
public class RegisterPageTwoFragment extends BaseFragment {

    /**
     * The spinners show these labels, validate compares the selected item with them, and submit
     * sends the label text as is.
     */
    private static final String[] GENDERS = {S.genderType_male_label, S.genderType_female_label};
    private static final String[] ID_CARD_TYPES = {S.idCardType_resident_label, S.idCardType_driver_label, S.idCardType_passport_label};

    private FragmentRegisterTwoBinding mBinding;
    SignupInterface mInterface;
    /**
     * Null until a date is picked; validate treats null as an empty field.
     */
    private Calendar birthday;
    /**
     * Null until the address screen returns a result.
     */
    private Address address;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SignupInterface) {
            mInterface = (SignupInterface) context;
        } else
            throw new RuntimeException(context.toString() + S.log_signupInterface);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach, so methods that use mInterface must only run while attached.
        mInterface = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_register_two, container, false);
        initUI();
        initEvent();
        return mBinding.getRoot();
    }

    @Override
    public void initUI() {
        getActivity().setTitle(S.title_signup);
        mBinding.spGender.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, GENDERS));
        mBinding.spIdCardType.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, ID_CARD_TYPES));

        // The adapter gets its own copy of the host's country list.
        mBinding.spCountry.setAdapter(new CountryAdapter((BaseActivity) getActivity(), R.layout.country_spinner_item, new ArrayList<>(mInterface.getCountryList()), getResources()));
        // Selects the country whose code matches page one's country id, ignoring case. If several
        // match, the last one wins; if none match, the spinner keeps its default item.
        for (int i = 0; i < mInterface.getCountryList().size(); i++) {
            if (mInterface.getCountryList().get(i).code.equalsIgnoreCase(mInterface.getRegisterData().get(K.register_country_id)))
                mBinding.spCountry.setSelection(i);
        }
        mBinding.spCountry.setEnabled(false);

        // Restores the picked date when the view is recreated, for example when returning from the
        // back stack.
        if (birthday != null)
            mBinding.tvBirthday.setText(new SimpleDateFormat(K.view_birthday_format, Locale.getDefault()).format(birthday.getTime()));
        // The preview is restored only when the register data already has an ID card file entry,
        // using the host's last saved camera image.
        if (mInterface.getRegisterData().containsKey(K.register_id_card_file))
            loadIDCard(mInterface.getLastCameraImageSaved());
        if (address != null)
            showAddress();
    }

    @Override
    public void initEvent() {
        mBinding.tvBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker();
            }
        });
        View.OnClickListener photoListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both ID card buttons only post this UIEvent; the photo itself is not taken here.
                event.post(new UIEvent(S.permissions_camera));
            }
        };
        mBinding.btnChooseIdCard.setOnClickListener(photoListener);
        mBinding.btnChangeIdCard.setOnClickListener(photoListener);
        View.OnClickListener addressListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAddressForm();
            }
        };
        mBinding.btnAddAddress.setOnClickListener(addressListener);
        mBinding.btnChangeAddress.setOnClickListener(addressListener);
        mBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                submit();
            }
        });
    }

    /**
     * Hides the choose field, shows the preview and uses the URI's last path segment as the
     * displayed file name.
     */
    public void loadIDCard(Uri uri) {
        mBinding.tilChooseIdCard.setVisibility(View.GONE);
        mBinding.idCardLayout.setVisibility(View.VISIBLE);
        Glide.with(this).load(uri).into(mBinding.ivIdCard);
        mBinding.ctvFileName.setText(uri.getLastPathSegment());
    }

    /**
     * Reverses loadIDCard; the file name text is left as it was.
     */
    public void resetIdCardView() {
        mBinding.idCardLayout.setVisibility(View.GONE);
        mBinding.tilChooseIdCard.setVisibility(View.VISIBLE);
        mBinding.ivIdCard.setImageDrawable(null);
    }

    /**
     * The picker opens at the chosen birthday or, when none is chosen, at the I.DEFAULT_YEAR,
     * I.DEFAULT_MONTH and I.DEFAULT_DATE date. DatePickerDialog months are zero-based like
     * Calendar's, so values pass between them unchanged.
     */
    private void showDatePicker() {
        Calendar date = birthday;
        if (date == null) {
            date = Calendar.getInstance();
            date.set(I.DEFAULT_YEAR, I.DEFAULT_MONTH, I.DEFAULT_DATE);
        }
        new DatePickerDialog(getActivity(), R.style.DefaultDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // A new Calendar is created each time, so the hour and minute fields keep the
                // current time and only the date is replaced.
                birthday = Calendar.getInstance();
                birthday.set(year, month, day);
                mBinding.tvBirthday.setText(new SimpleDateFormat(K.view_birthday_format, Locale.getDefault()).format(birthday.getTime()));
            }
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * The current address, if any, is sent so the form opens for editing instead of starting
     * empty.
     */
    private void openAddressForm() {
        Intent intent = new Intent(getContext(), FullScreenActivity.class)
                .putExtra(K.FRAGMENT_KEY, K.CREATE_ADDRESS)
                .putExtra(K.REGISTER_LOCATION_REQUEST, I.REGISTER_ADDRESS_REQUEST)
                .putExtra(K.register_country_id, mInterface.getRegisterData().get(K.register_country_id));
        if (address != null)
            intent.putExtra(K.REGISTER_LOCATION_EDIT_REQUEST, address);
        startActivityForResult(intent, I.REGISTER_ADDRESS_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or any other request code leaves the stored address unchanged.
        if (requestCode == I.REGISTER_ADDRESS_REQUEST && resultCode == Activity.RESULT_OK) {
            address = (Address) data.getSerializableExtra(K.REGISTER_LOCATION_REQUEST);
            showAddress();
        }
    }

    /**
     * The subtitle joins google_place_name and detail with S.comma_space.
     */
    private void showAddress() {
        mBinding.emptyAddressWrapper.setVisibility(View.GONE);
        mBinding.filledAddressWrapper.setVisibility(View.VISIBLE);
        mBinding.tvAddressTitle.setText(address.name);
        mBinding.tvAddressSubtitle.setText(address.google_place_name + S.comma_space + address.detail);
    }

    private void submit() {
        if (!validate())
            return;
        List<Address> addresses = new ArrayList<>();
        // The backend receives a list, but this page only ever sends the single address.
        addresses.add(address);
        // The birthday uses the backend format under Locale.US, so the digits stay ASCII whatever
        // the device locale is.
        event.post(new RegisterEvent(
                new SimpleDateFormat(K.backend_birthday_format, Locale.US).format(birthday.getTime()),
                mBinding.spGender.getSelectedItem().toString(),
                mBinding.spIdCardType.getSelectedItem().toString(),
                mBinding.etIdCardNo.getText().toString(),
                mBinding.etJob.getText().toString(),
                addresses,
                mInterface.getRegisterData().get(K.register_country_id)));
    }

    /**
     * Every field is required. The agent must be at least 17 (I.AGE_LIMIT); a resident ID card
     * number has 16 digits, other ID numbers at least 6 characters.
     */
    private boolean validate() {
        // Every check runs rather than returning early, so all invalid fields show their errors at
        // once; isValid collects only the birthday and ID number results.
        boolean isValid = true;

        Calendar latestBirthday = Calendar.getInstance();
        // latestBirthday is the current time shifted by I.AGE_LIMIT years. Only a birthday
        // strictly after it fails, so an exactly equal instant passes.
        latestBirthday.add(Calendar.YEAR, I.AGE_LIMIT);
        if (birthday == null) {
            mBinding.tilBirthdayWrapper.setError(S.error_empty_form);
            isValid = false;
        } else if (birthday.after(latestBirthday)) {
            mBinding.tilBirthdayWrapper.setError(S.error_age_limit_restriction);
            isValid = false;
        } else mBinding.tilBirthdayWrapper.setError(S.empty);

        String idCardNumber = mBinding.etIdCardNo.getText().toString();
        // Only the first failing ID rule is shown. For example, resident type with "12345" fails
        // the 16-digit match. A passport is first checked against K.limit_passport_id_bottom and,
        // if that passes, still against K.limit_id_bottom.
        if (idCardNumber.isEmpty()) {
            mBinding.tilIdCardNoWrapper.setError(S.error_empty_form);
            isValid = false;
        } else if (mBinding.spIdCardType.getSelectedItem().equals(S.idCardType_resident_label) && !idCardNumber.matches("\\d{16}")) {
            mBinding.tilIdCardNoWrapper.setError(S.error_receiver_identity_invalid);
            isValid = false;
        } else if (mBinding.spIdCardType.getSelectedItem().equals(S.idCardType_passport_label) && idCardNumber.length() < K.limit_passport_id_bottom) {
            mBinding.tilIdCardNoWrapper.setError(String.format(Locale.getDefault(), S.error_no_passport_below_limit, K.limit_passport_id_bottom));
            isValid = false;
        } else if (idCardNumber.length() < K.limit_id_bottom) {
            mBinding.tilIdCardNoWrapper.setError(S.error_no_id_below_limit);
            isValid = false;
        } else mBinding.tilIdCardNoWrapper.setError(S.empty);

        // The photo counts as present only through the register data key, not through the image
        // view's content.
        boolean hasPhoto = mInterface.getRegisterData().containsKey(K.register_id_card_file);
        mBinding.tilChooseIdCard.setError(hasPhoto ? S.empty : S.error_empty_form);
        boolean hasJob = !mBinding.etJob.getText().toString().isEmpty();
        mBinding.tilJobWrapper.setError(hasJob ? S.empty : S.error_empty_form);
        mBinding.tilAddress.setError(address != null ? S.empty : S.error_address_empty);

        return isValid && hasPhoto && hasJob && address != null;
    }
}
