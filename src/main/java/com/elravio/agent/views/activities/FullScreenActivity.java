/*
 * Hosts one full-screen fragment chosen by the int extra under K.FRAGMENT_KEY. onCreate builds a
 * bare RelativeLayout that fills the window, gives it the id R.id.fla_fragment_container and makes
 * it the content view, so each show method can add its fragment into that id through the shared
 * FragmentManager fm. The extra selects create-address, address-list, edit-profile or help. An
 * unmatched value adds no fragment, and that includes the default 0 when the extra is absent. The
 * action bar's up arrow is routed to onBackPressed.
 */
package com.elravio.agent.views.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.elravio.agent.R;
import com.elravio.agent.data.DataManager;
import com.elravio.agent.models.Address;
import com.elravio.agent.utils.constants.I;
import com.elravio.agent.utils.constants.K;
import com.elravio.agent.utils.constants.S;
import com.elravio.agent.views.fragments.AddressListFragment;
import com.elravio.agent.views.fragments.CreateAddressFragment;
import com.elravio.agent.views.fragments.EditProfileFragment;
import com.elravio.agent.views.fragments.HelpFragment;

public class FullScreenActivity extends BaseActivity {

    RelativeLayout mLayout;
    FragmentManager fm;
    int fragmentId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The container is built in code instead of inflated, and the setId call below is what
        // lets every FragmentTransaction.add in this class find it by R.id.fla_fragment_container.
        mLayout = new RelativeLayout(getApplicationContext());
        RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mLayout.setLayoutParams(lParams);
        mLayout.setId(R.id.fla_fragment_container);

        setContentView(mLayout);

        initUI();

        // This runs after setContentView, so the container exists before any show method adds to
        // it. fm is fetched before the switch because every show method begins its transaction on
        // it.
        fragmentId = getIntent().getIntExtra(K.FRAGMENT_KEY, 0);
        fm = getSupportFragmentManager();

        // A value that matches none of the four cases falls through and leaves the container
        // empty.
        switch (fragmentId) {
            case K.CREATE_ADDRESS:
                showCreateAddress();
                break;

            case K.ADDRESS_LIST:
                showAddressList();
                break;

            case K.EDIT_PROFILE:
                showEditProfile();
                break;

            case K.HELP:
                showHelp();
                break;
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The up arrow (android.R.id.home) acts like the back button and consumes the event. Other
        // items go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    private void initUI()
    {
        // The action bar can be absent depending on the theme, so the up arrow is only enabled
        // when one exists.
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void showEditProfile()
    {
        FragmentTransaction ft = fm.beginTransaction();
        // The edit form is built from the cached local profile. Without one, a toast is shown and
        // the activity finishes instead of adding a fragment.
        if (DataManager.getUserProfileLocal() != null) {
            ft.add(R.id.fla_fragment_container,
                    EditProfileFragment.newInstance(DataManager.getUserProfileLocal()));
            ft.commit();
        } else {
            Toast.makeText(this, S.error_not_implemented, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * The order of the checks matters. Register mode with an address wins over plain register
     * mode, which wins over plain edit. With none of these extras, a blank form is added.
     */
    private void showCreateAddress()
    {
        FragmentTransaction ft = fm.beginTransaction();
        // Branch one needs both an Address under K.REGISTER_LOCATION_EDIT_REQUEST and the request
        // code under K.REGISTER_LOCATION_REQUEST equal to I.REGISTER_ADDRESS_REQUEST. For example,
        // a register request without an address falls to branch two, which passes only the country
        // id.
        if(getIntent().getExtras().getSerializable(K.REGISTER_LOCATION_EDIT_REQUEST) != null && getIntent().getIntExtra(K.REGISTER_LOCATION_REQUEST, 0) == I.REGISTER_ADDRESS_REQUEST) {
            ft.add(R.id.fla_fragment_container, CreateAddressFragment.newInstance(I.REGISTER_ADDRESS_REQUEST, (Address) getIntent().getExtras().getSerializable(K.REGISTER_LOCATION_EDIT_REQUEST),  getIntent().getStringExtra(K.register_country_id)));
        } else if(getIntent().getIntExtra(K.REGISTER_LOCATION_REQUEST, 0) == I.REGISTER_ADDRESS_REQUEST) {
            ft.add(R.id.fla_fragment_container, CreateAddressFragment.newInstance(I.REGISTER_ADDRESS_REQUEST, getIntent().getStringExtra(K.register_country_id)));
        } else if(getIntent().getExtras().getSerializable(K.LOCATION_EDIT_REQUEST) != null) {
            ft.add(R.id.fla_fragment_container, CreateAddressFragment.newInstance((Address)getIntent().getExtras().getSerializable(K.LOCATION_EDIT_REQUEST)));
        } else {
            ft.add(R.id.fla_fragment_container, CreateAddressFragment.newInstance());
        }
        // One commit covers whichever branch added the fragment.
        ft.commit();
    }

    private void showAddressList()
    {
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.fla_fragment_container, AddressListFragment.newInstance());
        ft.commit();
    }

    private void showHelp()
    {
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.fla_fragment_container, HelpFragment.newInstance());
        ft.commit();
    }

}
