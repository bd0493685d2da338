/*
 * Runs the first sign-up step: it collects user name, email, phone number and password, with the
 * country dial-code picker limited to the host's country list. The host must implement
 * SignupInterface, which supplies that list and a fallback country code. The Next button is
 * enabled only while all five fields are non-empty, rechecked on resume and whenever the keyboard
 * closes. On submit the fields are validated, errors are shown per field, and a RegisterEvent is
 * posted only if everything passes.
 */
package com.elravio.agent.views.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.R;
import com.elravio.agent.data.events.RegisterEvent;
import com.elravio.agent.databinding.FragmentRegisterOneBinding;
import com.elravio.agent.models.Country;
import com.elravio.agent.utils.constants.K;
import com.elravio.agent.utils.constants.S;
import com.elravio.agent.views.activities.BaseActivity;
import com.elravio.agent.views.interfaces.SignupInterface;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

/**
 * Keeps the last submitted country so it can be restored when the user comes back to this step.
 */
public class RegisterPageOneFragment extends BaseFragment {

    private FragmentRegisterOneBinding mBinding;
    SignupInterface mInterface;

    public RegisterPageOneFragment() {
        setArguments(new Bundle());
    }

    private String countryNameCode;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity has to provide the sign-up data, so any other host fails fast here
        // rather than later with a null interface.
        if (context instanceof SignupInterface) {
            mInterface = (SignupInterface) context;
        } else
            throw new RuntimeException(context.toString() + S.log_signupInterface);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached fragment does not keep its old activity reachable.
        mInterface = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_register_one, container, false);
        initUI();
        initEvent();
        return mBinding.getRoot();
    }

    @Override
    public void initUI() {
        // Runs inside onCreateView, after onAttach, so mInterface is already set when the picker
        // is built.
        getActivity().setTitle(S.title_signup);
        setupCountryCodePicker();
    }

    @Override
    public void initEvent() {
        mBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                submit();
            }
        });
        setEditTextMandatoryChecker();
    }

    private void initData() {
        // A country chosen in an earlier submit takes priority. Otherwise the interface's code is
        // used, but only when the activity's current country is in the allowed list.
        // getCountryCode() must not return null, since isEmpty is called on it.
        if (countryNameCode != null && !countryNameCode.isEmpty()) {
            mBinding.ccpPhoneCode.setCountryForNameCode(countryNameCode);
        } else if (!mInterface.getCountryCode().isEmpty() && isCurrentCountryRegistered()) {
            mBinding.ccpPhoneCode.setCountryForNameCode(mInterface.getCountryCode());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the picker before the button check so returning to this step shows the earlier
        // choice.
        initData();
        mandatoryChecker();
    }

    private void submit() {
        // Joins the dial code and the typed digits, for example "+62" and "81200000000" become
        // "+6281200000000".
        String phone = mBinding.ccpPhoneCode.getSelectedCountryCodeWithPlus() + mBinding.etPhoneNumber.getText().toString();
        // Stored before validation, so even a failed submit updates the country restored on
        // resume.
        countryNameCode = mBinding.ccpPhoneCode.getSelectedCountryNameCode().toUpperCase();
        if (validate(phone))
            event.post(new RegisterEvent(
                    mBinding.etUserName.getText().toString(),
                    mBinding.etEmail.getText().toString(),
                    phone,
                    mBinding.etPassword.getText().toString(),
                    countryNameCode));
    }

    private boolean validate(String phone) {
        boolean isValid = true;

        // Length of the dialing code without the leading plus sign
        int dialCodeDigits = mBinding.ccpPhoneCode.getSelectedCountryCodeWithPlus().length() - 1;

        // Every check runs even after one fails, so all invalid fields show their errors at once;
        // a passing field has its error reset to S.empty.
        if (mBinding.etUserName.getText().toString().isEmpty()) {
            mBinding.tilUserNameWrapper.setError(S.error_nama_kosong);
            isValid = false;
        } else if (mBinding.etUserName.getText().toString().length() > 30) {
            mBinding.tilUserNameWrapper.setError(String.format(S.error_nama_over_limit, 30));
            isValid = false;
        } else mBinding.tilUserNameWrapper.setError(S.empty);

        // The count still includes the plus sign: "+62" plus 11 digits is 14 − 2 = 12, and that is
        // compared with the K limits.
        if ((phone.length() - dialCodeDigits) < K.limit_phoneNumber_bottom) {
            mBinding.tilPhoneNumberWrapper.setError(S.error_receiver_phone_below_limit);
            isValid = false;
        } else if ((phone.length() - dialCodeDigits) > K.limit_phoneNumber_top) {
            mBinding.tilPhoneNumberWrapper.setError(S.error_receiver_phone_above_limit);
            isValid = false;
        } else mBinding.tilPhoneNumberWrapper.setError(S.empty);

        if (!mBinding.etEmail.getText().toString().matches(S.EMAIL_REGEX)) {
            mBinding.tilEmailWrapper.setError(S.error_email_invalid);
            isValid = false;
        } else mBinding.tilEmailWrapper.setError(S.empty);

        if (!mBinding.etPassword.getText().toString().matches(S.PASSWORD_REGEX)) {
            mBinding.tilPasswordWrapper.setError(S.error_password_invalid);
            isValid = false;
        } else if (mBinding.etConfirmPassword.getText().toString().compareTo(mBinding.etPassword.getText().toString()) != 0) {
            mBinding.tilPasswordWrapper.setError(S.empty);
            mBinding.tilConfirmPasswordWrapper.setError(S.error_confirm_password_tidak_sama);
            isValid = false;
        } else {
            mBinding.tilPasswordWrapper.setError(S.empty);
            mBinding.tilConfirmPasswordWrapper.setError(S.empty);
        }
        return isValid;
    }

    private boolean isAllFilled() {
        // Checks only that each field is non-empty; format rules are left to validate().
        return !mBinding.etUserName.getText().toString().isEmpty() &&
                !mBinding.etEmail.getText().toString().isEmpty() &&
                !mBinding.etPhoneNumber.getText().toString().isEmpty() &&
                !mBinding.etPassword.getText().toString().isEmpty() &&
                !mBinding.etConfirmPassword.getText().toString().isEmpty();
    }

    private void setEditTextMandatoryChecker() {
        // The button state is not updated on each keystroke. It is refreshed when the soft
        // keyboard hides, and again in onResume.
        KeyboardVisibilityEvent.setEventListener(getActivity(), new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if (!isOpen)
                    mandatoryChecker();
            }
        });
    }

    private void mandatoryChecker() {
        if (isAllFilled()) {
            mBinding.btnNext.setEnabled(true);
            // Once every field is filled, the keyboard is dismissed so the enabled button is
            // visible.
            hideKeyboard();
        } else mBinding.btnNext.setEnabled(false);
    }

    private void setupCountryCodePicker() {
        if (getActivity() != null) {
            String masterCountry = S.empty;
            for (Country country : mInterface.getCountryList()) {
                // Builds a comma-separated list with a trailing comma, for example "ID,MY,". An
                // empty country list yields S.empty.
                masterCountry += country.code + ",";
            }
            mBinding.ccpPhoneCode.setCustomMasterCountries(masterCountry);

            if (mInterface.getCountryList().size() > 0) {
                // The first country in the list becomes the default. If the list is empty, the
                // picker keeps its own default.
                mBinding.ccpPhoneCode.setDefaultCountryUsingNameCode(mInterface.getCountryList().get(0).code);
            }
        }
    }

    private boolean isCurrentCountryRegistered() {
        // Assumes the host is a BaseActivity; any other host throws ClassCastException here.
        String currentCountryCode = ((BaseActivity) getActivity()).getCountryCodeName();
        for (Country country : mInterface.getCountryList()) {
            // Compared case-insensitively, so "id" and "ID" both match.
            if (country.code.equalsIgnoreCase(currentCountryCode))
                return true;
        }
        return false;
    }

    private void fillform() {
        mBinding.etUserName.setText("Test User");
        mBinding.etEmail.setText("test.user@mail.example");
        mBinding.etPhoneNumber.setText("81200000000");
        mBinding.etPassword.setText("Example123");
        mBinding.etConfirmPassword.setText("Example123");
    }
}
