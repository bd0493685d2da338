/*
 * Lets the user replace the phone number of the locally stored profile. initUI shows the old
 * number without its country calling code and limits both country pickers to the owner's country.
 * Save checks the new local part against K's length limits and sends the code plus the digits to
 * DataManager.updateUserPhone. Subscribers active between onStart and onStop hide the dialog on
 * success, error or empty result; success also sets app.reloadKey and leaves the screen.
 */
package com.elravio.agent.views.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.elravio.agent.R;
import com.elravio.agent.data.DataManager;
import com.elravio.agent.data.events.EmptyEvent;
import com.elravio.agent.data.events.ErrorEvent;
import com.elravio.agent.data.events.UpdateProfileSuccessEvent;
import com.elravio.agent.databinding.FragmentUpdatePhoneBinding;
import com.elravio.agent.models.User;
import com.elravio.agent.utils.constants.K;
import com.elravio.agent.utils.constants.S;

import org.greenrobot.eventbus.Subscribe;

public class UpdatePhoneFragment extends BaseFragment {

    FragmentUpdatePhoneBinding mBinding;
    User mUser;

    public static UpdatePhoneFragment newInstance() {
        UpdatePhoneFragment fragment = new UpdatePhoneFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_update_phone, container, false);
        initUI();
        initEvent();
        return mBinding.getRoot();
    }

    @Override
    public void initUI() {
        getActivity().setTitle(R.string.title_update_phone);
        // The cached profile, its owner and the owner's country must all be set, since the code
        // below reads them without checks.
        mUser = DataManager.getUserProfileLocal();

        String oldPhone;

        // Strip the country calling code (with or without its leading character) from the stored number
        if (mUser.telephone.startsWith(mUser.owner.country.phone)) {
            // With a code such as +62, a stored +628123 drops all three code characters and leaves
            // 8123.
            oldPhone = mUser.telephone.substring(mUser.owner.country.phone.length(), mUser.telephone.length());
        } else if (mUser.telephone.startsWith(mUser.owner.country.phone.substring(1, mUser.owner.country.phone.length()))) {
            // A stored 628123 matches the code without its first character, so only length minus
            // one characters are dropped, again leaving 8123.
            oldPhone = mUser.telephone.substring(mUser.owner.country.phone.length() - 1, mUser.telephone.length());
        } else {
            // When neither form matches, just the first character goes, so 08123 becomes 8123.
            oldPhone = mUser.telephone.substring(1, mUser.telephone.length());
        }

        mBinding.etOldPhone.setText(oldPhone);
        // Both pickers are restricted to the owner's country and set to it, so the code shown for
        // old and new numbers is the same.
        mBinding.ccpPhoneCodeNew.setCustomMasterCountries(mUser.owner.country.code);
        mBinding.ccpPhoneCodeNew.setCountryForNameCode(mUser.owner.country.code);
        mBinding.ccpPhoneCodeOld.setCustomMasterCountries(mUser.owner.country.code);
        mBinding.ccpPhoneCodeOld.setCountryForNameCode(mUser.owner.country.code);

    }

    @Override
    public void initEvent() {
        mBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updatePhone();
            }
        });
    }

    private void updatePhone() {
        hideKeyboard();
        String newPhone = mUser.owner.country.phone + mBinding.etNewPhone.getText().toString();
        // newPhone.length() minus prefixLength equals the typed length plus one; with code +62 and
        // input 81234567 it is 11 minus 2, or 9, which is checked against the K limits.
        int prefixLength = mUser.owner.country.phone.length() - 1;

        // An empty field is reported first; only a length within both limits clears the error and
        // sends the full number.
        if (mBinding.etNewPhone.getText().toString().isEmpty()) {
            mBinding.tilNewPhoneWrapper.setError(S.error_empty_form);
        } else if (newPhone.length() - prefixLength < K.limit_phoneNumber_bottom) {
            mBinding.tilNewPhoneWrapper.setError(S.error_receiver_phone_below_limit);
        } else if (newPhone.length() - prefixLength > K.limit_phoneNumber_top) {
            mBinding.tilNewPhoneWrapper.setError(S.error_receiver_phone_above_limit);
        } else {
            mBinding.tilNewPhoneWrapper.setError(S.empty);
            mBinding.loadingscreen.showProgressDialog(S.loading_text);
            DataManager.updateUserPhone(newPhone);
        }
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
    }

    @SuppressWarnings("all")
    @Subscribe
    public void onUpdateProfileSuccessEvent(UpdateProfileSuccessEvent mEvent) {
        Toast.makeText(getContext(), S.success_update_phone, Toast.LENGTH_SHORT).show();
        // Stores EditProfileFragment's simple class name in app.reloadKey before the back press
        // leaves this screen.
        app.reloadKey = EditProfileFragment.class.getSimpleName();
        mBinding.loadingscreen.hideProgressDialog();
        getActivity().onBackPressed();
    }

    @SuppressWarnings("all")
    @Subscribe
    public void onErrorEvent(ErrorEvent errorEvent) {
        // Any ErrorEvent or EmptyEvent posted while this fragment is started hides the dialog,
        // even one from another request.
        Toast.makeText(getContext(), errorEvent.getMessage(), Toast.LENGTH_LONG).show();
        mBinding.loadingscreen.hideProgressDialog();
    }

    @SuppressWarnings("all")
    @Subscribe
    public void onEmptyEvent(EmptyEvent mEvent) {
        Toast.makeText(getContext(), mEvent.message, Toast.LENGTH_LONG).show();
        mBinding.loadingscreen.hideProgressDialog();
    }
}
