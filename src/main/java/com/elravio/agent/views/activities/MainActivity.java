/*
 * Runs the home screen: a data-bound layout whose bottom navigation tabs swap fragments in
 * R.id.fl_fragment_container. The home, active-order and profile fragments are created once in
 * onCreate and reused, while the pickup fragment is created fresh on each pick of its tab. An
 * unauthenticated user gets a RestrictedFragment on every tab but home. setupToolbar runs before
 * each swap and shows the location title and icon only for MainFragment. On each resume the
 * profile is requested when the user is authenticated but no local copy exists, and the success or
 * error event hides the loading screen again.
 */
package com.elravio.agent.views.activities;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;

import com.elravio.agent.R;
import com.elravio.agent.data.DataManager;
import com.elravio.agent.data.events.GetUserProfileErrorEvent;
import com.elravio.agent.data.events.GetUserProfileSuccessEvent;
import com.elravio.agent.databinding.ActivityMainBinding;
import com.elravio.agent.utils.constants.K;
import com.elravio.agent.utils.constants.S;
import com.elravio.agent.viewmodels.MainActivityViewModel;
import com.elravio.agent.views.fragments.ActiveOrderFragment;
import com.elravio.agent.views.fragments.BaseFragment;
import com.elravio.agent.views.fragments.MainFragment;
import com.elravio.agent.views.fragments.OrderListFragment;
import com.elravio.agent.views.fragments.PickupFragment;
import com.elravio.agent.views.fragments.ProfileFragment;
import com.elravio.agent.views.fragments.RestrictedFragment;
import com.roughike.bottombar.OnTabSelectListener;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity implements
        OrderListFragment.OrderListFragmentListener  {

    ActivityMainBinding mBinding;
    private String locationName;
    /**
     * Assigned in initUI, which onCreate calls, and then read by initData, refresh and
     * showFragment, so it is set before onResume first uses it.
     */
    FragmentManager fm;
    /**
     * Only showRestrictedFragment stores its transaction here; showFragment uses a local one.
     */
    FragmentTransaction ft;
    MainFragment mFragment;
    ActiveOrderFragment mActiveOrderFragment;
    ProfileFragment mProfileFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        mBinding.setMain(new MainActivityViewModel());

        // These are created before initUI because initUI immediately shows one of them.
        mFragment = MainFragment.newInstance();
        mProfileFragment = ProfileFragment.newInstance();
        mActiveOrderFragment= ActiveOrderFragment.newInstance();

        initUI();
        initEvent();
        // The reply (UpdateAppsEvent or a 410 ErrorEvent) is handled by BaseActivity.
        DataManager.isAppNeedUpdate();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        initData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.action_refresh:
                refresh();
                break;

            default:
                break;
        }
        // The superclass is called even after a refresh, so the return value comes from
        // BaseActivity's handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
        //Do nothing
    }

    private void initUI()
    {
        if(getSupportActionBar() != null) {
            locationName = getLocationName();
            getSupportActionBar().setDisplayOptions( ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_TITLE);
        }


        fm = getSupportFragmentManager();
        // The extra must equal its own key, ignoring case, to open on the order tab. The tab is
        // selected before the active-order fragment is shown, so the bar and the content agree.
        if(getIntent().getStringExtra(K.ORDER_LIST_VIEW_REQUEST) != null && getIntent().getStringExtra(K.ORDER_LIST_VIEW_REQUEST).equalsIgnoreCase(K.ORDER_LIST_VIEW_REQUEST)){
            mBinding.bottomNavigation.selectTabWithId(R.id.action_order);
            showFragment(mActiveOrderFragment, mActiveOrderFragment.getClass().getSimpleName());
        }else {
            showFragment(mFragment, mFragment.getClass().getSimpleName());
        }
    }
    private void initEvent()
    {
        mBinding.bottomNavigation.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelected(@IdRes int tabId) {
                // Guests see the restricted screen on every tab but home.
                if (tabId != R.id.action_home && !isUserAuthenticated()) {
                    // The nested ternary maps the tab to a restricted type: order gives K.ORDER,
                    // pickup gives K.PICKUP, and any other non-home tab gives K.PROFILE.
                    showRestrictedFragment(tabId == R.id.action_order ? K.ORDER : tabId == R.id.action_pickup ? K.PICKUP : K.PROFILE);
                    return;
                }

                switch (tabId)
                {
                    case R.id.action_home:
                        showFragment(mFragment, mFragment.getClass().getSimpleName());
                        break;

                    case R.id.action_pickup:
                        showFragment(PickupFragment.newInstance(), PickupFragment.class.getSimpleName());
                        break;

                    case R.id.action_order:
                        // The order tab access is logged to Firebase before the fragment is shown.
                        app.logEventFirebase("ORDER_TAB", "ORDER_LIST", K.FIREBASE_CONTENTTYPE_NONE,
                                String.format(Locale.getDefault(), K.F_E_ORDER_FORMAT, K.TEXT_ACCESS, "LIST"));
                        showFragment(mActiveOrderFragment , mActiveOrderFragment.getClass().getSimpleName());
                        break;

                    case R.id.action_profile:
                        showFragment(mProfileFragment, mProfileFragment.getClass().getSimpleName());
                        break;

                }
            }
        });
    }

    private void initData()
    {
        // This acts only when the home fragment is attached under its class-name tag and visible.
        // Setting locationName to the not-found marker forces setupToolbar to fetch the name again
        // through getLocationName.
        if(fm.findFragmentByTag(mFragment.getClass().getSimpleName()) != null && fm.findFragmentByTag(mFragment.getClass().getSimpleName()).isVisible())
        {
            locationName = S.error_destination_not_found;
            setupToolbar(mFragment);
        }

        // The loading screen stays up until onGetUserProfileSuccessEvent or
        // onGetUserProfileErrorEvent hides it. Once a profile is stored locally, later resumes
        // skip this request.
        if(isUserAuthenticated() && DataManager.getUserProfileLocal() == null)
        {
            mBinding.loadingscreen.showProgressDialog(S.loading_text);
            DataManager.getUserProfile();
        }
    }

    private void showFragment(BaseFragment fragment, String tag)
    {
        setupToolbar(fragment);

        FragmentTransaction ft = fm.beginTransaction();

        // replace drops whatever is in the container. The class simple name passed as the tag is
        // what initData and refresh look up.
        ft.replace(R.id.fl_fragment_container, fragment, tag);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.commit();
    }

    private void showRestrictedFragment(int type)
    {
        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();

        RestrictedFragment fragment = RestrictedFragment.newInstance(type);
        setupToolbar(fragment);
        // No tag is given, so the MainFragment tag lookups in initData and refresh never match a
        // restricted screen.
        ft.replace(R.id.fl_fragment_container, fragment);
        ft.commit();
    }

    private void setupToolbar(BaseFragment fragment)
    {
        if(fragment instanceof MainFragment)
        {
           if(getSupportActionBar() != null) {

                // A null name or the not-found marker triggers a fresh getLocationName lookup. Any
                // other cached name is reused as it is.
                if(locationName == null || locationName.equalsIgnoreCase(S.error_destination_not_found))
                {
                    locationName = getLocationName();
                }

                setTitle("   " +locationName);
               getSupportActionBar().setIcon(R.drawable.icon_location);
            }
        }
        else
        {
            if(getSupportActionBar() != null) {
                // Any other fragment gets a transparent icon, which clears the location icon left
                // by the home fragment.
                getSupportActionBar().setIcon(android.R.color.transparent);
            }
        }
    }

    private void refresh()
    {
        // This is the same reset as initData, run from the refresh menu item. It has an effect
        // only while the home fragment is visible.
        if(fm.findFragmentByTag(mFragment.getClass().getSimpleName()) != null && fm.findFragmentByTag(mFragment.getClass().getSimpleName()).isVisible())
        {
            locationName = S.error_destination_not_found;
            setupToolbar(mFragment);
        }
    }

    /**
     * Event Handler
     */

    @Subscribe
    public void onGetUserProfileSuccessEvent(GetUserProfileSuccessEvent event)
    {
        // Caching the profile makes initData skip the request on later resumes.
        DataManager.setUserProfileLocal(event.user);
        mBinding.loadingscreen.hideProgressDialog();
    }

    @Subscribe
    public void onGetUserProfileErrorEvent(GetUserProfileErrorEvent errorEvent)
    {
        // On failure the error message is shown and the loading screen is hidden; no local profile
        // is stored, so the next resume asks again.
        showToast(errorEvent.getMessage());
        mBinding.loadingscreen.hideProgressDialog();
    }
}
