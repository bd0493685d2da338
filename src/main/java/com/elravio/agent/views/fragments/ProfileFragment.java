/*
 * Shows the signed-in user's profile and opens the related screens. Each onResume runs initData,
 * which uses the locally stored user or fetches it from DataManager when none is stored or after
 * an edit. Results come back as events, which the fragment receives between onStart and onStop. A
 * successful fetch stores the user locally and then goes through setUser, the same path as the
 * cached case. setUser also asks for the order count, which the order-count handler writes into
 * the same ProfileViewModel.
 */
package com.elravio.agent.views.fragments;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.R;
import com.elravio.agent.data.DataManager;
import com.elravio.agent.data.events.ErrorEvent;
import com.elravio.agent.data.events.GetUserOrderCountSuccessEvent;
import com.elravio.agent.data.events.GetUserProfileErrorEvent;
import com.elravio.agent.data.events.GetUserProfileSuccessEvent;
import com.elravio.agent.databinding.FragmentProfileBinding;
import com.elravio.agent.models.User;
import com.elravio.agent.utils.constants.K;
import com.elravio.agent.utils.constants.S;
import com.elravio.agent.viewmodels.ProfileViewModel;
import com.elravio.agent.views.activities.FullScreenActivity;
import com.elravio.agent.views.activities.SettingActivity;

import org.greenrobot.eventbus.Subscribe;

/**
 * Profile tab: photo, name, country and order count, with rows to the address book, edit profile,
 * settings and help. The profile is fetched again after an edit (reloadKey "EditProfileFragment").
 */
public class ProfileFragment extends BaseFragment {

    FragmentProfileBinding mBinding;

    public static ProfileFragment newInstance() {
        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        initUI();
        initEvent();
        return mBinding.getRoot();
    }

    @Override
    public void initUI() {
        getActivity().setTitle(S.title_profile);
    }

    @Override
    public void initEvent() {
        mBinding.rlAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFullScreen(K.ADDRESS_LIST);
            }
        });
        mBinding.rlEditProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFullScreen(K.EDIT_PROFILE);
            }
        });
        mBinding.rlSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), SettingActivity.class));
            }
        });
        mBinding.rlHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFullScreen(K.HELP);
            }
        });
    }

    /**
     * FullScreenActivity is started with the fragment id under K.FRAGMENT_KEY; each row passes a
     * different id.
     */
    private void showFullScreen(int fragmentId) {
        Intent i = new Intent(getContext(), FullScreenActivity.class);
        i.putExtra(K.FRAGMENT_KEY, fragmentId);
        startActivity(i);
    }

    /**
     * Runs on every resume, so returning from any opened screen re-evaluates whether a fresh fetch
     * is needed.
     */
    public void initData() {
        User user = DataManager.getUserProfileLocal();
        // The reloadKey comparison ignores case. Clearing the key before the fetch means the next
        // resume uses the cache again unless another edit sets it.
        if (user == null || EditProfileFragment.class.getSimpleName().equalsIgnoreCase(app.reloadKey)) {
            app.reloadKey = S.empty;
            // The loading view stays up until the success or error handler hides it.
            mBinding.loadingscreen.showLoading(true);
            DataManager.getUserProfile();
        } else {
            setUser(user);
        }
    }

    /**
     * The first call creates the view model and later calls update it in place, so the binding
     * keeps one object across resumes.
     */
    private void setUser(User user) {
        if (mBinding.getProfile() == null) {
            // Reads user.owner.country.name, so a user without an owner or country would throw
            // here.
            mBinding.setProfile(new ProfileViewModel(user, user.owner.country.name));
        } else {
            mBinding.getProfile().setUser(user);
        }
        // Requested after the profile model exists, so the order-count handler's getProfile call
        // has a model to update.
        DataManager.getUserOrderCount();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume follows onStart, so the subscriber is already registered when a fetch started
        // here replies.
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
        // Caching before setUser lets the next resume skip the network.
        DataManager.setUserProfileLocal(mEvent.user);
        mBinding.loadingscreen.showLoading(false);
        setUser(mEvent.user);
    }

    @Subscribe
    public void onGetUserProfileErrorEvent(GetUserProfileErrorEvent errorEvent) {
        mBinding.loadingscreen.showLoading(false);
        showToast(errorEvent.getMessage());
    }

    @Subscribe
    public void onGetUserOrderCountSuccessEvent(GetUserOrderCountSuccessEvent mEvent) {
        mBinding.getProfile().setOrderCount(mEvent.orderCount);
    }

    @Subscribe
    public void onErrorEvent(ErrorEvent errorEvent) {
        showToast(errorEvent.getMessage());
    }
}
