/*
 * Lets the user keep the pickup time at "now" while building a shipment, reporting the choice as a
 * PickupTimeEvent on the event bus. The host activity must implement SendPackageInterface, which
 * supplies the shipment binding read in initData. mCalendar is set one hour ahead in initUI and
 * pushed forward again on each onResume, and it is the time sent with every event, while the text
 * shown is the current time or the shipment's stored pickup time.
 */
package com.elravio.agent.views.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.R;
import com.elravio.agent.data.events.PickupTimeEvent;
import com.elravio.agent.databinding.FragmentPickupTimeBinding;
import com.elravio.agent.utils.constants.K;
import com.elravio.agent.utils.constants.S;
import com.elravio.agent.views.interfaces.SendPackageInterface;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class PickupTimeFragment extends BaseFragment {

	SendPackageInterface mInterface;
	FragmentPickupTimeBinding mBinding;
	Calendar mCalendar = Calendar.getInstance();

	public static PickupTimeFragment newInstance() {
		PickupTimeFragment mFragment = new PickupTimeFragment();
		Bundle mBundle = new Bundle();
		mFragment.setArguments(mBundle);
		return mFragment;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Attaching to any other host fails at once with a RuntimeException, so mInterface is
		// non-null from attach until detach.
		if (!(context instanceof SendPackageInterface)) {
			throw new RuntimeException(context.toString() + S.log_sendPackageInterface);
		}
		mInterface = (SendPackageInterface) context;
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
		mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_pickup_time, container, false);
		initUI();
		initEvent();
		return mBinding.getRoot();
	}

	@Override
	public void onResume() {
		super.onResume();
		initData();
	}

	@Override
	public void initUI() {
		getActivity().setTitle(R.string.title_pickup_time);
		// Runs on every onCreateView, each time setting mCalendar to one hour from now.
		mCalendar = Calendar.getInstance();
		mCalendar.add(Calendar.HOUR, 1);
	}

	@Override
	public void initEvent() {
		mBinding.rbPickuptimeNow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				event.post(new PickupTimeEvent(K.pickupTime_now, mBinding.ctvTimeNow.getText().toString(), mCalendar));
			}
		});
	}


	private void initData() {
		// keep the pickup time at least one hour from now
		Calendar mCalendarTemp = Calendar.getInstance();
		mCalendarTemp.add(Calendar.HOUR, 1);
		// Example: created at 10:00, mCalendar is 11:00; resumed at 10:40, 11:40 is later, so
		// mCalendar becomes 11:40. It never moves backwards.
		if (mCalendarTemp.after(mCalendar)) {
			mCalendar = mCalendarTemp;
		}
		mBinding.ctvTimeNow.setText(new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault()).format(Calendar.getInstance().getTime()));

		// A stored pickup time replaces the displayed text and no event is posted; with none
		// stored, the current-time text and mCalendar are posted as the default choice.
		if (!mInterface.getDataBinding().getShipment().getPickupTime().isEmpty()) {
			mBinding.rbPickuptimeNow.setChecked(true);
			mBinding.ctvTimeNow.setText(mInterface.getDataBinding().getShipment().getPickupTime());
		} else {
			mBinding.rbPickuptimeNow.setChecked(true);
			event.post(new PickupTimeEvent(K.pickupTime_now, mBinding.ctvTimeNow.getText().toString(), mCalendar));
		}
	}

}
