/*
 * Lets the user pick a courier for the shipment from a searchable list, or tick a box to handle
 * delivery themselves. The full list is kept in originalList, and the adapter shows either that
 * list or a filtered copy of it. The list is read from the shipment if it is already cached;
 * otherwise DataManager.getCourierList is called and the result arrives on the event bus in
 * onGetCourierListSuccessEvent. Choices travel as CourierSelectedEvent posts, which this fragment
 * also receives. The isChecked flag on each Courier records the selection, so it survives
 * filtering.
 */
package com.elravio.agent.views.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.elravio.agent.R;
import com.elravio.agent.data.DataManager;
import com.elravio.agent.data.events.CourierSelectedEvent;
import com.elravio.agent.data.events.ErrorEvent;
import com.elravio.agent.data.events.GetCourierListSuccessEvent;
import com.elravio.agent.data.events.UIEvent;
import com.elravio.agent.databinding.FragmentSpChooseAgentBinding;
import com.elravio.agent.models.Courier;
import com.elravio.agent.utils.constants.K;
import com.elravio.agent.utils.constants.S;
import com.elravio.agent.views.adapters.SPChooseAgentListAdapter;
import com.elravio.agent.views.interfaces.SendPackageInterface;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SPChooseAgentFragment extends BaseFragment {

    FragmentSpChooseAgentBinding mBinding;
    SendPackageInterface mInterface;
    private SPChooseAgentListAdapter mAdapter;
    /**
     * Unfiltered courier list: searchAgent filters from it and restores it on an empty query, and
     * the check marks are kept on its items.
     */
    private List<Courier> originalList;

    public static SPChooseAgentFragment newInstance() {
        SPChooseAgentFragment fragment = new SPChooseAgentFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SendPackageInterface) {
            mInterface = (SendPackageInterface) context;
        } else {
            throw new RuntimeException(context.toString() + S.log_sendPackageInterface);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mInterface = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_sp_choose_agent, container, false);
        initUI();
        initEvent();
        return mBinding.getRoot();
    }

    @Override
    public void initUI() {
        getActivity().setTitle(R.string.title_choose_agent);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            mBinding.rvAgentContainer.setNestedScrollingEnabled(false);
        }
        mBinding.checkboxAgentSelf.setChecked(false);
        originalList = new ArrayList<>();
        mAdapter = new SPChooseAgentListAdapter(originalList);
        mAdapter.setHasStableIds(true);
        mBinding.rvAgentContainer.setHasFixedSize(true);
        mBinding.rvAgentContainer.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvAgentContainer.setAdapter(mAdapter);
    }

    @Override
    public void initEvent() {

        mBinding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchAgent(mBinding.etSearchAgent.getText().toString().trim());
            }
        });

        mBinding.etSearchAgent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke, so the search button only repeats the current query.
                searchAgent(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBinding.checkboxAgentSelf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking disables the radio buttons and clears the first checked courier in the
                // full list. The loop can stop there because onCourierSelectedEvent keeps a single
                // id checked. Unticking re-enables the radios but leaves no courier selected.
                mAdapter.disableCourierRadioButton(isChecked);
                for (Courier c : originalList) {
                    if (c.isChecked) {
                        c.isChecked = false;
                        break;
                    }
                }
                event.post(new CourierSelectedEvent(isChecked));
            }
        });

    }

    private void initData() {
        // setChecked fires the checkbox listener whenever the saved value differs from the current
        // state, and that listener posts a CourierSelectedEvent.
        mBinding.checkboxAgentSelf.setChecked(mInterface.getDataBinding().getShipment().isCourierSelectedHimself());
        // A null list means nothing has been fetched yet; the loading view stays up until the
        // success or error handler hides it.
        if (mInterface.getDataBinding().getShipment().getCourierList() == null) {
            mBinding.mainlayout.showLoading(true);
            DataManager.getCourierList();
        } else {
            mAdapter.refreshData(mInterface.getDataBinding().getShipment().getCourierList());
            originalList = mAdapter.getCourierList();
            setupView();
        }
        // Clearing the text triggers onTextChanged, which calls searchAgent with an empty query
        // and so shows originalList in full.
        mBinding.etSearchAgent.setText(S.empty);
    }

    private void setupView() {
        mBinding.emptyListLayout.setVisibility(mAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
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
    public void onGetCourierListSuccessEvent(GetCourierListSuccessEvent mEvent) {
        mAdapter.refreshData(mEvent.courierList);
        originalList = mEvent.courierList;
        // With self-delivery ticked, the radios are disabled again for the new rows. Otherwise, a
        // courier already saved on the shipment is re-checked by matching courier_id against the
        // fetched list, stopping at the first match.
        if (mBinding.checkboxAgentSelf.isChecked()) {
            mAdapter.disableCourierRadioButton(true);
        } else {
            if (mInterface.getDataBinding().getShipment().getSelectedCourier() != null) {
                if (mAdapter.getCourierList().size() > 0) {
                    List<Courier> result = mAdapter.getCourierList();
                    for (Courier courier : result) {
                        if (courier.courier_id.equals(mInterface.getDataBinding().getShipment().getSelectedCourier().courier_id)) {
                            courier.isChecked = true;
                            break;
                        }
                    }
                    originalList = result;
                    mAdapter.refreshData(originalList);
                }
            }
        }
        // onCourierSelectedEvent below ignores this post unless isUpdateByPosition is set.
        event.post(new CourierSelectedEvent(mAdapter.getCourierList()));
        setupView();
        mBinding.mainlayout.showLoading(false);
    }

    @Subscribe
    public void onCourierSelectedEvent(CourierSelectedEvent mEvent) {
        // position indexes the adapter's current, possibly filtered, list, so the courier is
        // looked up there and then matched by id into originalList. Example: search shows only the
        // third of five couriers; position 0 checks that third courier and unchecks the other
        // four.
        if (mEvent.isUpdateByPosition) {
            mAdapter.setCourierRadioButton(mEvent.position);
            event.post(new CourierSelectedEvent(mAdapter.getCourierList().get(mEvent.position)));
            for (Courier courier : originalList) {
                courier.isChecked = courier.id.equals(mAdapter.getCourierList().get(mEvent.position).id);
            }
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorEvent errorEvent) {
        showToast(errorEvent.getMessage());
        // Besides the toast, reports K.error_agent_list_failed on the bus, and hides the loading
        // view so the screen is usable again.
        event.post(new UIEvent(K.error_agent_list_failed));
        mBinding.mainlayout.showLoading(false);
    }

    private void searchAgent(String query) {
        // Callers already trim the query. Matching is a case-insensitive substring test on name,
        // address or telephone; for example, the query "bu" keeps a courier whose address is
        // "Jalan Bunga".
        if (!query.isEmpty()) {
            List<Courier> couriers = new ArrayList<>();
            for (Courier courier : originalList) {
                if (courier.name.toLowerCase().contains(query.toLowerCase()) || courier.address.toLowerCase().contains(query.toLowerCase()) || courier.telephone.toLowerCase().contains(query.toLowerCase())) {
                    couriers.add(courier);
                }
            }
            mAdapter.refreshData(couriers);
        } else {
            mAdapter.refreshData(originalList);
        }
    }
}
