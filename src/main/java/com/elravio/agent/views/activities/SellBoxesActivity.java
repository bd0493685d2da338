/*
 * Runs a three-step sell-box flow (choose box, select customer, summary) in one fragment
 * container, with a SellBoxViewModel bound to the layout. The Next button moves forward by
 * checking which step fragment is visible and finishes the activity from the last step. The first
 * step is added without a back-stack entry and the later ones replace it with one, so back and the
 * up arrow walk the steps in reverse and close the screen from the first.
 */
package com.elravio.agent.views.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.view.View;

import com.elravio.agent.R;
import com.elravio.agent.databinding.ActivitySellBoxesFlowBinding;
import com.elravio.agent.viewmodels.SellBoxViewModel;
import com.elravio.agent.views.fragments.ChooseSellBoxFragment;
import com.elravio.agent.views.fragments.SelectCustomerSellBoxFragment;
import com.elravio.agent.views.fragments.SellBoxSummaryFragment;

public class SellBoxesActivity extends BaseActivity {

	/* --- WIDGETS --- */
	ActivitySellBoxesFlowBinding mBinding;

	/* --- FRAGMENT MANAGERS/TRANSACTIONS --- */
	FragmentManager fm;
	FragmentTransaction ft;

	/* --- FRAGMENTS --- */
	ChooseSellBoxFragment mChooseBoxFragment;
	/**
	 * All three fragments are created once in onCreate and reused whenever their step is shown.
	 */
	SelectCustomerSellBoxFragment mSelectCustomerFragment;
	SellBoxSummaryFragment mSellBoxSummaryFragment;

    /* --- OVERRIDE METHOD --- */
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil
				.setContentView(this, R.layout.activity_sell_boxes_flow);
		// A new SellBoxViewModel is set on the binding each time the activity is created.
		mBinding.setBox(new SellBoxViewModel());

		fm = getSupportFragmentManager();

		mChooseBoxFragment = ChooseSellBoxFragment.newInstance();
		mSelectCustomerFragment = SelectCustomerSellBoxFragment.newInstance();
		mSellBoxSummaryFragment = SellBoxSummaryFragment.newInstance();

		initUI();
		initEvent();
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override public void onBackPressed() {
		// Back pops one step; on the first step, which is not on the back stack, it closes the
		// activity.
		if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
			finish();
		} else {
			getSupportFragmentManager().popBackStack();
		}
	}

	private void initUI() {
		if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}

		displayChooseBox();
	}

	private void initEvent() {
		mBinding.btnNext.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				// The current step is read from fragment visibility; when neither of the first two
				// is visible, as on the summary, Next closes the activity.
				if (mChooseBoxFragment.isVisible()) {
					displaySelectCustomer();
				} else if (mSelectCustomerFragment.isVisible()) {
					displaySummary();
				} else {
					finish();
				}
			}
		});
	}

	/* --- FRAGMENT METHOD --- */
	private void displayChooseBox() {
		ft = fm.beginTransaction();
		// Added, not replaced, and kept off the back stack, so the back-stack count is 0 on this
		// step and onBackPressed finishes.
		ft.add(R.id.fl_fragment_container, mChooseBoxFragment);
		ft.commit();
	}

	private void displaySelectCustomer() {
		ft = fm.beginTransaction();
		ft.replace(R.id.fl_fragment_container, mSelectCustomerFragment);
		// The back-stack entry lets popBackStack restore the previous step; at the summary the
		// count is 2, so one back returns to customer selection and another to box choice.
		ft.addToBackStack("");
		ft.commit();
	}

	private void displaySummary() {
		ft = fm.beginTransaction();
		ft.replace(R.id.fl_fragment_container, mSellBoxSummaryFragment);
		ft.addToBackStack("");
		ft.commit();
	}
}
