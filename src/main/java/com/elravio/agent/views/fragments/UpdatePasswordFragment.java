/*
 * Lets the user change the password. Tapping save hides the keyboard and validates the three
 * fields; when all pass, it sends the old and new password through DataManager.changePassword. The
 * subscribers handle ChangePasswordSuccessEvent, ErrorEvent and EmptyEvent, but only between
 * onStart and onStop. Success shows a toast and leaves the screen, while the other two show their
 * message and keep the form open.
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
import com.elravio.agent.data.events.ChangePasswordSuccessEvent;
import com.elravio.agent.data.events.EmptyEvent;
import com.elravio.agent.data.events.ErrorEvent;
import com.elravio.agent.databinding.FragmentUpdatePasswordBinding;
import com.elravio.agent.utils.constants.S;

import org.greenrobot.eventbus.Subscribe;

public class UpdatePasswordFragment extends BaseFragment {

    FragmentUpdatePasswordBinding mBinding;

    public static UpdatePasswordFragment newInstance() {
        UpdatePasswordFragment fragment = new UpdatePasswordFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_update_password, container, false);
        initUI();
        initEvent();
        return mBinding.getRoot();
    }

    @Override
    public void initUI() {
        getActivity().setTitle(R.string.title_update_password);
    }

    @Override
    public void initEvent() {
        mBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                update();
            }
        });
    }

    private boolean validate() {
        // Every check runs even after one fails, so all wrong fields show their errors at once; a
        // passing field has its error reset to S.empty.
        boolean valid = true;
        if (mBinding.etOldPassword.getText().toString().isEmpty()) {
            mBinding.tilOldPasswordWrapper.setError(S.error_password_kosong);
            valid = false;
        } else {
            mBinding.tilOldPasswordWrapper.setError(S.empty);
        }

        // 6-25 letters and digits, with at least one lowercase, one uppercase and one digit
        if (!mBinding.etNewPassword.getText().toString().matches(S.PASSWORD_REGEX)) {
            mBinding.tilNewPasswordWrapper.setError(S.error_password_invalid);
            valid = false;
        } else {
            // The confirmation is compared only once the new password passes the pattern; for
            // example, new Abc123 with confirm Abc124 passes the pattern, compareTo returns
            // nonzero, and the error moves to the confirm field.
            if (mBinding.etConfirmNewPassword.getText().toString().compareTo(mBinding.etNewPassword.getText().toString()) != 0) {
                mBinding.tilNewPasswordWrapper.setError(S.empty);
                mBinding.tilConfirmNewPasswordWrapper.setError(S.error_confirm_password_tidak_sama);
                valid = false;
            } else {
                mBinding.tilNewPasswordWrapper.setError(S.empty);
                mBinding.tilConfirmNewPasswordWrapper.setError(S.empty);
            }
        }
        return valid;
    }

    private void update() {
        if (validate()) {
            // The progress dialog shown here is hidden by whichever of the three subscribers
            // fires.
            mBinding.loadingscreen.showProgressDialog(S.loading_text);
            DataManager.changePassword(mBinding.etOldPassword.getText().toString(), mBinding.etNewPassword.getText().toString());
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

    @Subscribe
    @SuppressWarnings("all")
    public void onChangePasswordSuccessEvent(ChangePasswordSuccessEvent mEvent) {
        Toast.makeText(getContext(), S.success_change_password, Toast.LENGTH_LONG).show();
        mBinding.loadingscreen.hideProgressDialog();
        // Closes this screen by passing a back press to the activity.
        getActivity().onBackPressed();
    }

    @SuppressWarnings("all")
    @Subscribe
    public void onErrorEvent(ErrorEvent errorEvent) {
        // Any ErrorEvent posted on the bus while this fragment is started ends up here, not only a
        // password failure.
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
