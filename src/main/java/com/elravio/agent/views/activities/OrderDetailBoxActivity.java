/*
 * Shows a box order detail screen bound to a new OrderDetailBoxViewModel, with a price list that
 * starts empty. The up arrow in the action bar acts as back.
 */
package com.elravio.agent.views.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.elravio.agent.R;
import com.elravio.agent.databinding.ActivityOrderDetailBoxBinding;
import com.elravio.agent.utils.constants.S;
import com.elravio.agent.viewmodels.OrderDetailBoxViewModel;
import com.elravio.agent.views.adapters.OrderDetailPriceAdapter;

import java.util.ArrayList;

public class OrderDetailBoxActivity extends BaseActivity {
    ActivityOrderDetailBoxBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUI();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return (true);
        }
        return (super.onOptionsItemSelected(item));
    }

    private void initUI() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail_box);

        // The view model is created with no arguments and is never given order data here, so the
        // screen shows only what that view model provides by default.
        mBinding.setDetail(new OrderDetailBoxViewModel());

        mBinding.rvOrderDetails.setLayoutManager(new LinearLayoutManager(mBinding.getRoot().getContext()));
        // The adapter is passed S.empty as its currency string, and its reference is not kept, so
        // nothing here refreshes the list later.
        mBinding.rvOrderDetails.setAdapter(new OrderDetailPriceAdapter(new ArrayList<>(), S.empty));
    }

    private void initEvent() {

    }
}
