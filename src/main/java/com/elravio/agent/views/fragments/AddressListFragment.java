/*
 * Shows the user's saved pickup addresses and lets them add, edit and delete. The list loads
 * through DataManager.getUserAddressList, and replies arrive on the event bus, which is registered
 * from onStart to onStop. Item edit and delete requests arrive as AddressItemEvent. Add and edit
 * open FullScreenActivity on the create-address screen, while delete calls
 * DataManager.deleteAddress and reloads the whole list on success. A resume reloads only when the
 * list is empty or app.reloadKey names CreateAddressFragment.
 */
package com.elravio.agent.views.fragments;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.elravio.agent.R;
import com.elravio.agent.data.DataManager;
import com.elravio.agent.data.events.AddressItemEvent;
import com.elravio.agent.data.events.DeleteAddressErrorEvent;
import com.elravio.agent.data.events.DeleteAddressSuccessEvent;
import com.elravio.agent.data.events.ErrorEvent;
import com.elravio.agent.data.events.GetAddressListSuccessEvent;
import com.elravio.agent.databinding.FragmentAddressListBinding;
import com.elravio.agent.utils.constants.K;
import com.elravio.agent.utils.constants.S;
import com.elravio.agent.views.activities.FullScreenActivity;
import com.elravio.agent.views.adapters.AddressFragmentAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class AddressListFragment extends BaseFragment {

    private FragmentAddressListBinding mBinding;
    private AddressFragmentAdapter mAdapter;

    public static AddressListFragment newInstance() {
        AddressListFragment fragment = new AddressListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public AddressListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_address_list, container, false);
        View view = mBinding.getRoot();
        initUI();
        initEvent();
        return view;
    }

    @Override
    public void initUI() {
        getActivity().setTitle(S.title_pickup_address);
        Context context = mBinding.getRoot().getContext();
        RecyclerView recyclerView = mBinding.list;

        // The adapter starts empty, so the first initData call sees zero items and loads.
        mAdapter = new AddressFragmentAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initEvent() {
        mBinding.btnAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), FullScreenActivity.class);
                // FRAGMENT_KEY tells FullScreenActivity which screen to host.
                i.putExtra(K.FRAGMENT_KEY, K.CREATE_ADDRESS);
                startActivity(i);
            }
        });
    }

    /**
     * Loads when the adapter is empty or when reloadKey equals the CreateAddressFragment class
     * name, ignoring case. The key is cleared to S.empty, so the next resume with items present
     * makes no request. A failed load leaves the adapter empty, so the next resume tries again.
     */
    public void initData() {
        if (mAdapter.getItemCount() <= 0 || (app.reloadKey != null && app.reloadKey.equalsIgnoreCase(CreateAddressFragment.class.getSimpleName()))) {
            if (app.reloadKey != null && app.reloadKey.equalsIgnoreCase(CreateAddressFragment.class.getSimpleName())) {
                app.reloadKey = S.empty;
            }
            mBinding.mainlayout.showLoading(true);
            DataManager.getUserAddressList();
        }
    }


    /**
     * The list and the empty message are mutually exclusive, and both follow the adapter count.
     */
    private void updateUI() {
        mBinding.list.setVisibility(mAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        mBinding.ctvEmptyAddress.setVisibility(mAdapter.getItemCount() <= 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        event.register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onStart has registered on the bus, so the reply to this request can be
        // delivered.
        initData();
    }

    @Override
    public void onStop() {
        super.onStop();
        event.unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Subscribe
    public void onGetAddressListSuccessEvent(GetAddressListSuccessEvent event) {
        // Replaces the adapter contents entirely, then hides the overlay and updates visibility.
        mAdapter.refreshData(event.addressList);
        mBinding.mainlayout.showLoading(false);
        updateUI();
    }

    @Subscribe
    public void onErrorEvent(ErrorEvent mEvent) {
        // On error the current list is kept. updateUI is not called, so visibility stays as it
        // was.
        mBinding.mainlayout.showLoading(false);
        showToast(mEvent.getMessage());
    }

    @Subscribe
    public void onAddressItemEvent(AddressItemEvent event) {
        // Action codes other than EDIT_ADDRESS and DELETE_ADDRESS are ignored.
        switch (event.action) {
            case K.EDIT_ADDRESS:
                Intent i = new Intent(getContext(), FullScreenActivity.class);
                i.putExtra(K.FRAGMENT_KEY, K.CREATE_ADDRESS);
                // Reuses the create-address screen and passes the selected Address under
                // LOCATION_EDIT_REQUEST; position indexes the adapter's current list.
                i.putExtra(K.LOCATION_EDIT_REQUEST, mAdapter.getAddressList().get(event.position));
                startActivity(i);
                break;
            case K.DELETE_ADDRESS:
                mBinding.mainlayout.showProgressDialog(S.loading_text);
                // The id is sent as a string. position must still index the adapter's current
                // list.
                DataManager.deleteAddress(mAdapter.getAddressList().get(event.position).id.toString());
                break;
        }
    }


    @Subscribe
    public void onDeleteAddressSuccessEvent(DeleteAddressSuccessEvent mEvent) {
        // After a delete the whole list is fetched again, not just the removed row taken out
        // locally.
        mBinding.mainlayout.hideProgressDialog();
        Toast.makeText(getContext(), S.success_delete_address, Toast.LENGTH_SHORT).show();
        mBinding.mainlayout.showLoading(true);
        DataManager.getUserAddressList();
    }

    @Subscribe
    public void onDeleteAddressErrorEvent(DeleteAddressErrorEvent mEvent) {
        // On failure only the progress dialog closes and the message is shown. The list stays as
        // it is.
        mBinding.mainlayout.hideProgressDialog();
        showToast(mEvent.getMessage());
    }
}
