/*
 * Shows the home screen: a banner slider that advances by itself, and cards that open the
 * send-package and sell-box screens. initUI asks DataManager for banners. GetBannersSuccessEvent
 * turns each banner into a SliderFragment page in mSlider and attaches a new adapter to the
 * ViewPager. A Handler runs the update runnable every DELAY milliseconds between onStart and
 * onStop. That runnable shares mSlider, mViewPager and bannerCurrentPage with the event handler.
 */
package com.elravio.agent.views.fragments;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.R;
import com.elravio.agent.data.DataManager;
import com.elravio.agent.data.events.GetBannersErrorEvent;
import com.elravio.agent.data.events.GetBannersSuccessEvent;
import com.elravio.agent.databinding.FragmentMainBinding;
import com.elravio.agent.models.Banner;
import com.elravio.agent.utils.constants.K;
import com.elravio.agent.utils.constants.S;
import com.elravio.agent.viewmodels.MainActivityViewModel;
import com.elravio.agent.views.activities.BaseActivity;
import com.elravio.agent.views.activities.MainActivity;
import com.elravio.agent.views.activities.SellBoxActivity;
import com.elravio.agent.views.activities.SendPackageActivity;
import com.elravio.agent.views.adapters.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

public class MainFragment extends BaseFragment {
    /**
     * Interval in milliseconds between banner advances, ten seconds.
     */
    public static final int DELAY = 10000;
    FragmentMainBinding mBinding;
    Handler mHandler;
    List<Fragment> mSlider;
    ViewPager mViewPager;
    /**
     * Changed only by the update runnable, so after a manual swipe the next tick moves on from
     * this count, not from the page on screen.
     */
    private int bannerCurrentPage;
    // Advances the banner slider and reschedules itself
    Runnable update = new Runnable() {
        public void run() {
            // The page wraps back to the first once it reaches the last: with three banners it
            // goes 0, 1, 2, 0. With no banners, size minus one is -1, so the index stays 0.
            if (bannerCurrentPage >= mSlider.size() - 1) {
                bannerCurrentPage = 0;
            } else {
                bannerCurrentPage++;
            }
            mViewPager.setCurrentItem(bannerCurrentPage, true);
            // Posting itself again makes the loop repeat, and only removeCallbacks in onStart or
            // onStop ends it.
            mHandler.postDelayed(this, DELAY);
        }
    };

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The handler is created on the main thread in onCreate, so update runs on the UI thread
        // where the ViewPager may be changed.
        mHandler = new Handler();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The refresh item is shown and the search item hidden only when MainActivity hosts this
        // fragment. Other hosts keep their own menu state.
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            menu.findItem(R.id.action_refresh).setVisible(true);
            menu.findItem(R.id.action_search).setVisible(false);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false);
        mBinding.setMain(new MainActivityViewModel());
        initUI();
        initEvent();
        return mBinding.getRoot();
    }

    @Override
    public void initUI() {
        // mSlider must exist before the banner request and before the first tick, since both the
        // success handler and update read it.
        mSlider = new ArrayList<>();
        mViewPager = mBinding.vpSliderContainer;
        DataManager.getBanners();
    }

    @Override
    public void initEvent() {
        mBinding.cvKirimBarang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The card's tag string is passed as both the first and second argument of the
                // Firebase log call, before the location check runs.
                app.logEventFirebase(mBinding.cvKirimBarang.getTag().toString(),
                        mBinding.cvKirimBarang.getTag().toString(),
                        K.FIREBASE_CONTENTTYPE_BUTTON, String.format(Locale.getDefault(), K.F_E_ORDER_FORMAT,
                                K.TEXT_CLICK, "BUTTON"));
                // Both cards open their screen only when locationProviderValidation passes.
                // Otherwise they show the location notification.
                if (locationProviderValidation()) {
                    startActivity(new Intent(getActivity(), SendPackageActivity.class));
                } else {
                    showLocationNotification();
                }
            }
        });

        mBinding.cvJualBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (locationProviderValidation()) {
                    startActivity(new Intent(getActivity(), SellBoxActivity.class));
                } else {
                    showLocationNotification();
                }
            }
        });

        mBinding.llNearestAgent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast(S.error_not_implemented);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        event.register(this);

        // Removing the callback before posting keeps repeated onStart calls from running two
        // overlapping loops.
        mHandler.removeCallbacks(update);
        mHandler.postDelayed(update, DELAY);
    }

    @Override
    public void onStop() {
        super.onStop();
        event.unregister(this);

        mHandler.removeCallbacks(update);
    }

    @Subscribe
    public void onGetBannersSuccessEvent(GetBannersSuccessEvent event) {
        // One title per banner, each set to S.empty, so the titles array has the same length as
        // the page list passed to the adapter.
        String[] lFragmentTitles = new String[event.bannerList.size()];

        for (int i = 0; i < lFragmentTitles.length; i++) {
            lFragmentTitles[i] = S.empty;
        }

        // Clearing first means a second success event replaces the pages and does not append
        // duplicates.
        mSlider.clear();
        for (Banner banner : event.bannerList) {
            mSlider.add(SliderFragment.newInstance(banner.content_image, 1));
        }

        // Pages are nested fragments, so the adapter uses the child fragment manager. The
        // indicator is bound after the adapter is set so that it sees the new page count.
        mViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), mSlider, lFragmentTitles));
        mBinding.indicator.setViewPager(mViewPager);
    }

    /**
     * The error goes to showToast on the host, cast to BaseActivity.
     */
    @Subscribe
    public void onGetBannerErrorEvent(GetBannersErrorEvent event) {
        ((BaseActivity) getActivity()).showToast(event.getMessage());
    }
}
