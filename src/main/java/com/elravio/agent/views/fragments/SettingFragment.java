/*
 * Builds the settings screen: each row tap is forwarded to the host through
 * SettingFragmentListener, and the account's currency comes from the user profile. The profile is
 * read from DataManager's local cache. initData, run on each resume, fetches it with
 * DataManager.getUserProfile when nothing is cached or when app.reloadKey requests a reload. The
 * result returns on the event bus to onGetUserProfileSuccessEvent, which caches it and updates the
 * screen. Event handlers are registered only from onStart to onStop.
 */
package com.elravio.agent.views.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.elravio.agent.R;
import com.elravio.agent.data.DataManager;
import com.elravio.agent.data.events.GetUserProfileErrorEvent;
import com.elravio.agent.data.events.GetUserProfileSuccessEvent;
import com.elravio.agent.databinding.FragmentSettingsBinding;
import com.elravio.agent.models.User;
import com.elravio.agent.utils.constants.K;
import com.elravio.agent.utils.constants.S;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

public class SettingFragment extends BaseFragment {

    FragmentSettingsBinding mBinding;
    SettingFragmentListener mListener;

    public static SettingFragment newInstance() {
        SettingFragment fragment = new SettingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement the listener, only a toast is shown and mListener stays
        // null.
        if (context instanceof SettingFragmentListener) {
            mListener = (SettingFragmentListener) context;
        } else {
            Toast.makeText(getContext(), S.error_unknown, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Implemented by the host activity; each method handles a tap on one settings row, and the
     * review tap is logged to analytics first.
     */
    public interface SettingFragmentListener {

        void onUpdateEmailClick();

        void onUpdatePasswordClick();

        void onPrivacyPolicyClick();

        void onAboutAppClick();

        void onUpdatePhoneClick();

        void onReviewClick();

        void onLogoutClick();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, null, false);
        initUI();
        initEvent();
        return mBinding.getRoot();
    }

    public void initData() {
        // Reloads when there is no cached profile, or when reloadKey equals EditProfileFragment's
        // simple class name, ignoring case. The key is reset to S.empty before fetching so the
        // forced reload happens once. The progress dialog opened here is closed by whichever
        // profile event handler runs.
        if (DataManager.getUserProfileLocal() == null ||
                (app.reloadKey != null && app.reloadKey.equalsIgnoreCase(EditProfileFragment.class.getSimpleName()))) {
            app.reloadKey = S.empty;
            mBinding.loadingscreen.showProgressDialog(S.loading_text);
            DataManager.getUserProfile();
        }
    }

    @Override
    public void initUI() {
        getActivity().setTitle(R.string.title_setting);
        mBinding.ctvLanguage.setText(K.COUNTRY_LANGUAGE_INDONESIA);
        // Without a cached profile the currency is shown once initData's fetch, run in onResume,
        // brings it.
        User cachedProfile = DataManager.getUserProfileLocal();
        if (cachedProfile != null)
            mBinding.ctvCurrency.setText(cachedProfile.owner.country.currency);
    }

    @Override
    public void initEvent() {
        mBinding.updateEmailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onUpdateEmailClick();
            }
        });
        mBinding.updatePasswordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onUpdatePasswordClick();
            }
        });
        mBinding.privacyPolicyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onPrivacyPolicyClick();
            }
        });
        mBinding.updatePhoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onUpdatePhoneClick();
            }
        });
        mBinding.aboutAppLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onAboutAppClick();
            }
        });
        mBinding.reviewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs a click event whose id and name are both the row's view tag, with a message
                // built from K.F_E_GENERAL_FORMAT, K.TEXT_CLICK and the row label, then hands the
                // tap to the host.
                app.logEventFirebase(mBinding.reviewLayout.getTag().toString(), mBinding.reviewLayout.getTag().toString(), K.FIREBASE_CONTENTTYPE_BUTTON, String.format(Locale.getDefault(), K.F_E_GENERAL_FORMAT, K.TEXT_CLICK, "RATE APP"));
                mListener.onReviewClick();
            }
        });
        mBinding.logoutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onLogoutClick();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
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
    public void onGetUserProfileSuccessEvent(GetUserProfileSuccessEvent mEvent) {
        // Caching first means later resumes skip the fetch unless reloadKey requests it again.
        DataManager.setUserProfileLocal(mEvent.user);
        mBinding.ctvCurrency.setText(mEvent.user.owner.country.currency);
        mBinding.loadingscreen.hideProgressDialog();
    }

    @Subscribe
    public void onGetUserProfileErrorEvent(GetUserProfileErrorEvent errorEvent) {
        // The cached profile, if any, is left untouched, so any currency shown earlier stays on
        // screen.
        showToast(errorEvent.getMessage());
        mBinding.loadingscreen.hideProgressDialog();
    }

}
