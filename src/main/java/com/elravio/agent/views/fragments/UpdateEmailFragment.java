/*
 * Lets the user enter a new email address. The old one is prefilled from the locally stored
 * profile. On save, the new address is checked in the fragment and then sent through DataManager.
 * The request's outcome comes back as event-bus events, not as a return value. The fragment is
 * subscribed only between onStart and onStop, so a reply that arrives while it is stopped is not
 * handled here.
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
import com.elravio.agent.data.events.ErrorEvent;
import com.elravio.agent.data.events.UpdateProfileSuccessEvent;
import com.elravio.agent.databinding.FragmentUpdateEmailBinding;
import com.elravio.agent.utils.constants.S;

import org.greenrobot.eventbus.Subscribe;

/**
 * Lets the user replace their email. Errors are shown by the host (SettingActivity.onFailed).
 */
public class UpdateEmailFragment extends BaseFragment {

    FragmentUpdateEmailBinding mBinding;

    public static UpdateEmailFragment newInstance() {
        UpdateEmailFragment fragment = new UpdateEmailFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated before initUI and initEvent run, since both dereference the binding.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_update_email, container, false);
        initUI();
        initEvent();
        return mBinding.getRoot();
    }

    @Override
    public void initUI() {
        getActivity().setTitle(R.string.title_update_email);
        // Assumes a profile is already stored locally when this screen opens.
        mBinding.etOldEmail.setText(DataManager.getUserProfileLocal().email);
    }

    @Override
    public void initEvent() {
        mBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateEmail();
            }
        });
    }

    /**
     * Runs three checks in order. An empty field gets the empty-email error. Text that does not
     * match S.EMAIL_REGEX gets the invalid-email error. Only text that passes both clears the
     * error and starts the request. For example, "agent.example" with no @ stops at the second
     * check and nothing is sent.
     */
    private void updateEmail() {
        // The keyboard is hidden first so it does not cover the error text or the progress
        // overlay.
        hideKeyboard();
        String email = mBinding.etNewEmail.getText().toString();
        if (email.isEmpty()) {
            mBinding.tilNewEmailWrapper.setError(S.error_email_kosong);
        } else if (!email.matches(S.EMAIL_REGEX)) {
            mBinding.tilNewEmailWrapper.setError(S.error_email_invalid);
        } else {
            // Clears any error left from an earlier failed attempt.
            mBinding.tilNewEmailWrapper.setError(S.empty);
            // The overlay stays visible until one of the two subscribers below hides it.
            mBinding.loadingscreen.showProgressDialog(S.loading_text);
            DataManager.updateUserEmail(email);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers on the event bus inherited from BaseFragment. The matching unregister in
        // onStop keeps a stopped fragment from touching its views.
        event.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        event.unregister(this);
    }

    @Subscribe
    public void onUpdateProfileSuccessEvent(UpdateProfileSuccessEvent mEvent) {
        Toast.makeText(getContext(), S.success_update_email, Toast.LENGTH_SHORT).show();
        app.reloadKey = EditProfileFragment.class.getSimpleName();
        mBinding.loadingscreen.hideProgressDialog();
        getActivity().onBackPressed();
    }

    @Subscribe
    public void onErrorEvent(ErrorEvent errorEvent) {
        mBinding.loadingscreen.hideProgressDialog();
    }
}
