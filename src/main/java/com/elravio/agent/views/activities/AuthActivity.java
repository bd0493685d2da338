/*
 * Validates the login fields, sends login and password-reset requests through DataManager, and
 * reacts to the results delivered to its EventBus @Subscribe methods. A login success stores the
 * token, calls the app's setup with true, and replaces the task with MainActivity. A reset success
 * swaps the dialog's content for a confirmation that shows the email kept from the request. Errors
 * hide the loading overlay and show their message as a toast. The dialog and email fields are
 * shared between the click handlers and the event methods, so the reset success handler depends on
 * showForgotPassword having run first.
 */
package com.elravio.agent.views.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.View;

import com.elravio.agent.R;
import com.elravio.agent.data.DataManager;
import com.elravio.agent.data.events.ErrorEvent;
import com.elravio.agent.data.events.ForgotPasswordSuccessEvent;
import com.elravio.agent.data.events.LoginSuccessEvent;
import com.elravio.agent.databinding.FragmentForgotPasswordBinding;
import com.elravio.agent.databinding.FragmentForgotPasswordSecondBinding;
import com.elravio.agent.databinding.FragmentLoginBinding;
import com.elravio.agent.utils.constants.S;

import org.greenrobot.eventbus.Subscribe;

/**
 * Login screen (fragment_login). Forgot password opens its cards (fragment_forgot_password, then
 * fragment_forgot_password_second) in a dialog.
 */
public class AuthActivity extends BaseActivity {

    FragmentLoginBinding mBinding;
    /**
     * Created anew on each tap of the forgot-password link and reused by
     * onForgotPasswordSuccessEvent, which swaps its content.
     */
    AppCompatDialog forgotPasswordDialog;
    /**
     * Kept from the last accepted submit so the confirmation card can show the address the reset
     * was requested for.
     */
    String forgotPasswordEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.fragment_login);
        setTitle(S.title_masuk);
        initEvent();
    }

    private void initEvent() {
        mBinding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                login();
            }
        });
        mBinding.tvForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showForgotPassword();
            }
        });
        mBinding.btnSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AuthActivity.this, SignupActivity.class));
            }
        });
    }

    private void login() {
        String id = mBinding.etEmailUser.getText().toString();
        String password = mBinding.etPassword.getText().toString();

        // Both wrappers get an error value on every attempt, either their empty-field message or
        // S.empty, so each field's previous message is replaced and both empty fields are flagged
        // at once.
        mBinding.tilUserIdWrapper.setError(id.isEmpty() ? S.error_id_kosong : S.empty);
        mBinding.tilPasswordWrapper.setError(password.isEmpty() ? S.error_password_kosong : S.empty);
        // No request is sent unless both fields are filled.
        if (!id.isEmpty() && !password.isEmpty()) {
            showLoading(S.loading_auth);
            DataManager.login(id, password, S.empty);
        }
    }

    private void showForgotPassword() {
        final FragmentForgotPasswordBinding forgotBinding = FragmentForgotPasswordBinding.inflate(getLayoutInflater());
        forgotBinding.btnForgotSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saved to the field before validation, so a rejected value still overwrites the
                // last one.
                forgotPasswordEmail = forgotBinding.etEmailUser.getText().toString();
                // The empty check runs before the pattern, so blank input gets the empty-email
                // message rather than the invalid-email one.
                if (forgotPasswordEmail.isEmpty()) {
                    forgotBinding.tilEmailWrapper.setError(S.error_email_kosong);
                } else if (!forgotPasswordEmail.matches(S.EMAIL_REGEX)) {
                    forgotBinding.tilEmailWrapper.setError(S.error_email_invalid);
                } else {
                    forgotBinding.tilEmailWrapper.setError(S.empty);
                    showLoading(S.loading_text);
                    DataManager.forgotPassword(forgotPasswordEmail);
                }
            }
        });

        forgotPasswordDialog = new AppCompatDialog(this);
        forgotPasswordDialog.setTitle(S.title_lupa_password);
        forgotPasswordDialog.setContentView(forgotBinding.getRoot());
        forgotPasswordDialog.show();
    }

    @Subscribe
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        hideLoading();
        DataManager.updateUserToken(event.token);
        app.setupOneSignal(true);

        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TASK together with NEW_TASK drops the existing back stack, so Back from
        // MainActivity does not return to this login screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Subscribe
    public void onForgotPasswordSuccessEvent(ForgotPasswordSuccessEvent event) {
        hideLoading();
        FragmentForgotPasswordSecondBinding secondBinding = FragmentForgotPasswordSecondBinding.inflate(getLayoutInflater());
        secondBinding.ctvForgotSuccess.setText(S.success_lupa_password);
        secondBinding.ctvForgotEmail.setText(forgotPasswordEmail);
        secondBinding.btnForgotDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                forgotPasswordDialog.dismiss();
            }
        });
        // Replaces the first card inside the same dialog instead of opening a new one.
        forgotPasswordDialog.setContentView(secondBinding.getRoot());
    }

    @Override
    @Subscribe
    public void onErrorEvent(ErrorEvent event) {
        // Runs the base handling first, then hides the loading overlay so a failed request does
        // not leave it on screen.
        super.onErrorEvent(event);
        hideLoading();
        showToast(event.getMessage());
    }
}
