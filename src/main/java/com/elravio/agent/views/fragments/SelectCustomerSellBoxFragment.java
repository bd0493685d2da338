/*
 * Switches a sell-box screen between three panels: customer search, new-customer entry and
 * customer detail. Each display method shows exactly one panel and hides the other two, so they
 * never overlap. The new-customer switch chooses between entry and search, and tapping the search
 * panel moves on to the detail panel.
 */
package com.elravio.agent.views.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.elravio.agent.R;
import com.elravio.agent.databinding.FragmentSelectCustomerSellBoxBinding;

public class SelectCustomerSellBoxFragment extends BaseFragment {

    FragmentSelectCustomerSellBoxBinding mBinding;

    public static SelectCustomerSellBoxFragment newInstance() {
        SelectCustomerSellBoxFragment fragment = new SelectCustomerSellBoxFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_customer_sell_box, container, false);
        initUI();
        initEvent();
        return mBinding.getRoot();
    }

    @Override
    public void initUI() {

        // initUI runs before initEvent attaches the switch listener, so this setChecked triggers
        // nothing and the search panel must be shown explicitly.
        mBinding.swNewCustomer.setChecked(false);
        displaySearchCustomer();

    }

    @Override
    public void initEvent() {
        // From the detail panel, toggling the switch brings back the new-customer or search panel,
        // since both of those methods hide the detail layout.
        mBinding.searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayCustomerDetail();
            }
        });

        mBinding.swNewCustomer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    displayNewCustomer();
                } else {
                    displaySearchCustomer();
                }
            }
        });
    }

    /**
     * Default panel, shown at start and whenever the switch is turned off.
     */
    private void displaySearchCustomer() {
        mBinding.searchLayout.setVisibility(View.VISIBLE);
        mBinding.newCustomerLayout.setVisibility(View.GONE);
        mBinding.customerDetailLayout.setVisibility(View.GONE);
    }

    private void displayNewCustomer() {
        mBinding.searchLayout.setVisibility(View.GONE);
        mBinding.newCustomerLayout.setVisibility(View.VISIBLE);
        mBinding.customerDetailLayout.setVisibility(View.GONE);
    }

    private void displayCustomerDetail() {
        mBinding.searchLayout.setVisibility(View.GONE);
        mBinding.newCustomerLayout.setVisibility(View.GONE);
        mBinding.customerDetailLayout.setVisibility(View.VISIBLE);
    }
}
