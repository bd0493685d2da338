/*
 * Hosts a settings list fragment in one container and swaps it for subpages (email, password,
 * phone, privacy policy, about) when the list reports a click through its listener interface. Each
 * subpage replace is added to the back stack, and both the hardware back key and the Up arrow go
 * through onBackPressed, which clears that stack and puts the list back instead of leaving. The
 * review callback opens this package's store listing. Logout is confirmed in a dialog and started
 * through DataManager; event bus subscribers then either wipe local user data and restart at
 * AuthActivity in a fresh task, or hide the loading state and show the error.
 */
package com.elravio.agent.views.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elravio.agent.R;
import com.elravio.agent.data.DataManager;
import com.elravio.agent.data.events.ErrorEvent;
import com.elravio.agent.data.events.LogoutSuccessEvent;
import com.elravio.agent.databinding.ActivitySettingsBinding;
import com.elravio.agent.utils.constants.S;
import com.elravio.agent.views.fragments.AboutFragment;
import com.elravio.agent.views.fragments.PrivacyPolicyFragment;
import com.elravio.agent.views.fragments.SettingFragment;
import com.elravio.agent.views.fragments.UpdateEmailFragment;
import com.elravio.agent.views.fragments.UpdatePasswordFragment;
import com.elravio.agent.views.fragments.UpdatePhoneFragment;

import org.greenrobot.eventbus.Subscribe;

public class SettingActivity extends BaseActivity implements SettingFragment.SettingFragmentListener{
    /**
     * Created once in onCreate and reused, so each visit to the about or privacy page puts the
     * same instance back in the container.
     */
    AboutFragment mAbout;
    PrivacyPolicyFragment mPolicy;
    SettingFragment mFragment;
    ActivitySettingsBinding mBinding;
    /**
     * Assigned in initUI; onBackPressed and every click handler use it, so initUI has to run in
     * onCreate before any of them.
     */
    FragmentManager fm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        mFragment = SettingFragment.newInstance();
        mPolicy = PrivacyPolicyFragment.newInstance(0, S.empty);
        mAbout = AboutFragment.newInstance(0, S.empty);

        initUI();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow is routed to onBackPressed so it acts exactly like the back key; other
        // items go to the base class.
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
        // Any entry means a subpage is showing, so back returns to the list; with zero entries the
        // list is the root and back finishes the activity.
        if (fm.getBackStackEntryCount() > 0)
            showSettingView();
        else
            super.onBackPressed();
    }

    private void initUI(){
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        /** main view **/
        fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Added without addToBackStack so the list stays the root and back from it leaves the
        // activity. A recreated activity keeps the list or subpage it restored.
        if (fm.findFragmentById(R.id.fl_fragment_container) == null) {
            ft.add(R.id.fl_fragment_container, mFragment);
        }
        ft.commit();
    }

    private void showSettingView(){
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // A null name with the inclusive flag pops every entry, whatever its name; the replace
        // that follows is not added to the stack, so the count ends at zero and the next back
        // leaves.
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fragmentTransaction.replace(R.id.fl_fragment_container, mFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onUpdateEmailClick() {
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fl_fragment_container,
                UpdateEmailFragment.newInstance());
        // The entry name is empty; showSettingView pops all entries regardless of name, so no name
        // is needed to find them.
        ft.addToBackStack("");
        ft.commit();
    }

    @Override
    public void onUpdatePasswordClick() {
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fl_fragment_container,
                UpdatePasswordFragment.newInstance());
        ft.addToBackStack("");
        ft.commit();
    }

    @Override
    public void onUpdatePhoneClick() {
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fl_fragment_container,
                UpdatePhoneFragment.newInstance());
        ft.addToBackStack("");
        ft.commit();
    }

    @Override
    public void onPrivacyPolicyClick() {
        FragmentTransaction ft = fm.beginTransaction();
        // Reuses the instance made in onCreate rather than creating a new one.
        ft.replace(R.id.fl_fragment_container,
                mPolicy);
        ft.addToBackStack("");
        ft.commit();
    }

    @Override
    public void onAboutAppClick() {
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fl_fragment_container,
                mAbout);
        ft.addToBackStack("");
        ft.commit();
    }

    @Override
    public void onReviewClick() {
        final String appPackageName = getPackageName();
        try {
            // The market scheme targets an installed store app; if no activity handles it, the
            // ActivityNotFoundException sends the same package id to the web listing instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    @Override
    public void onLogoutClick() {
        showLogoutConfirmation();
    }

    private void showLogoutConfirmation() {
        new MaterialDialog.Builder(this)
                .title(S.confirmation_logout_title)
                .content(S.confirmation_logout_message)
                .positiveText(S.text_ya)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The loading indicator is hidden only by onFailed; on success the
                        // activity finishes, so nothing else has to hide it.
                        showLoading(S.loading_text);
                        DataManager.logout();
                    }
                })
                .negativeText(S.text_tidak)
                .negativeColor(Color.GRAY)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Subscribe
    public void onLogoutSuccessEvent(LogoutSuccessEvent event) {
        // Removes the stored token, profile and recent location and destination, then calls
        // app.setupOneSignal(false), before leaving for the auth screen.
        DataManager.deleteUserToken();
        DataManager.deleteUserProfileLocal();
        DataManager.deleteRecentLocation();
        DataManager.deleteRecentDestination();
        app.setupOneSignal(false);

        Intent intent = new Intent(SettingActivity.this, AuthActivity.class);
        // NEW_TASK with CLEAR_TASK discards the current task, so back from AuthActivity cannot
        // return to settings or any earlier screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Subscribe
    public void onFailed(ErrorEvent event) {
        // The base class handles the error first, then the loading shown by the logout
        // confirmation is hidden and the message is shown.
        super.onErrorEvent(event);
        hideLoading();
        showToast(event.getMessage());
    }

    /**
     * Sets whether the action bar shows the Up arrow; does nothing when the activity has no action
     * bar.
     */
    private void setupSecondView(boolean showHomeAsUp){
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(showHomeAsUp);
        }
    }
}
