/*
 * Shows an agent's pending pickups as two lists, new requests and already-confirmed ones, and lets
 * the agent open, confirm, reject or reschedule them. Loading is a chain driven by event-bus
 * results: initData or a swipe refresh asks DataManager for the first page of new pickups, that
 * result's handler asks for the first confirmed page, and that handler hides the loading screen
 * and calls setupView. Item taps arrive as SelectPickupPendingItemEvent and either fetch a further
 * page, send a confirm or reject, or open a bottom dialog whose pickup-time button leads through a
 * date picker and a time picker to DataManager.setupDatePendingPickup. Handlers are registered
 * only between onStart and onStop, and each successful update reloads both lists from page one.
 */
package com.elravio.agent.views.fragments;

import android.Manifest;
import android.app.ActionBar;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.elravio.agent.R;
import com.elravio.agent.data.DataManager;
import com.elravio.agent.data.events.ErrorEvent;
import com.elravio.agent.data.events.GetPickupPendingConfirmedErrorEvent;
import com.elravio.agent.data.events.GetPickupPendingConfirmedSuccessEvent;
import com.elravio.agent.data.events.GetPickupPendingErrorEvent;
import com.elravio.agent.data.events.GetPickupPendingSuccessEvent;
import com.elravio.agent.data.events.SelectPickupPendingItemEvent;
import com.elravio.agent.data.events.UIEvent;
import com.elravio.agent.data.events.UpdatePickupTimeSuccessEvent;
import com.elravio.agent.data.events.UpdateStatusPendingSuccessEvent;
import com.elravio.agent.databinding.FragmentPickupPendingBinding;
import com.elravio.agent.models.PickupPending;
import com.elravio.agent.utils.constants.I;
import com.elravio.agent.utils.constants.K;
import com.elravio.agent.utils.constants.S;
import com.elravio.agent.views.adapters.PickupPendingAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class PickupPendingFragment extends BaseFragment
        implements EasyPermissions.PermissionCallbacks {

	FragmentPickupPendingBinding mBinding;

	/**
	 * mNewAdapter holds new pickups and mAdapter holds confirmed ones; each keeps its own page
	 * counter, which the load-more handler raises and the error handlers lower again.
	 */
	private PickupPendingAdapter mAdapter,mNewAdapter;

	/**
	 * Holds the most recently opened detail dialog; the time picker dismisses it once a valid
	 * pickup time is chosen, and that picker is only reachable from a dialog opened by
	 * showUpdateView.
	 */
	private Dialog dialog;


	public static PickupPendingFragment newInstance() {
		PickupPendingFragment mFragment = new PickupPendingFragment();
		Bundle mBundle = new Bundle();
		mFragment.setArguments(mBundle);
		return mFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_pickup_pending, container, false);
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
		// The boolean passed here marks this adapter as the new-pickups list; both lists otherwise
		// get the same stable ids, fixed size and vertical layout.
		mNewAdapter = new PickupPendingAdapter(new ArrayList<>(),true);
        mNewAdapter.setHasStableIds(true);
		mBinding.rvPendingNew.setHasFixedSize(true);
        mBinding.rvPendingNew.setNestedScrollingEnabled(false);
		mBinding.rvPendingNew.setLayoutManager(new LinearLayoutManager(getContext()));
		mBinding.rvPendingNew.setAdapter(mNewAdapter);

		mAdapter = new PickupPendingAdapter(new ArrayList<>(),false);
		mAdapter.setHasStableIds(true);
		mBinding.rvPending.setHasFixedSize(true);
        mBinding.rvPending.setNestedScrollingEnabled(false);
		mBinding.rvPending.setLayoutManager(new LinearLayoutManager(getContext()));
		mBinding.rvPending.setAdapter(mAdapter);
	}

	@Override
	public void initEvent() {
		mBinding.srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Swipe refresh resets both page counters and restarts the same chain as initData
				// but leaves the loading screen hidden; the refresh spinner is stopped in the
				// confirmed-list handlers.
				mNewAdapter.page = 1;
				mAdapter.page = 1;
				DataManager.getPickupPendingNewList();
			}
		});
	}

	public void initData(){
        // Runs on every onResume, so returning to the fragment reloads both lists from page one,
        // replacing their contents rather than appending.
        mBinding.loadingscreen.showLoading(true);
        mNewAdapter.page = 1;
        mAdapter.page = 1;
        DataManager.getPickupPendingNewList();
    }

	private void setupView() {
        // With both lists empty only the empty-state layout shows; otherwise each section hides
        // itself when its own list is empty, so a screen holding only confirmed pickups shows no
        // new-pickups list.
        if(mNewAdapter.getPickupPendingList().size() == 0 && mAdapter.getPickupPendingList().size() == 0){
            mBinding.mainlayout.setVisibility(View.GONE);
            mBinding.emptyListLayout.setVisibility(View.VISIBLE);
        }else{
            mBinding.mainlayout.setVisibility(View.VISIBLE);
            mBinding.emptyListLayout.setVisibility(View.GONE);
	        
            mBinding.rvPendingNew.setVisibility(mNewAdapter.getPickupPendingList().size() > 0 ? View.VISIBLE : View.GONE);
            mBinding.ctvPendingLabel.setVisibility(mAdapter.getPickupPendingList().size() > 0 ? View.VISIBLE : View.GONE);
            mBinding.rvPending.setVisibility(mAdapter.getPickupPendingList().size() > 0 ? View.VISIBLE : View.GONE);
        }

		// The label is filled with the confirmed-list size whether or not it is visible, and is
		// refreshed separately when a further confirmed page is appended.
		mBinding.ctvPendingLabel.setText(String.format(Locale.getDefault(),S.text_pickup_pending,mAdapter.getPickupPendingList().size()));
	}



	/**
	 * Builds a new dialog on each tap and stores it in the dialog field, filling the views from
	 * the tapped item; the call button dials buyer.telephone.
	 */
	private void showUpdateView(final PickupPending pickupPending,boolean isPendingNewList) {
		dialog = new Dialog(getContext(), R.style.UpdateStatusDialogTheme);
		View mUpdaterView = getActivity().getLayoutInflater().inflate(R.layout.popupview_pickup_pending, null);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(mUpdaterView);

		((TextView) mUpdaterView.findViewById(R.id.ctv_box_label)).setText(String.format(Locale.getDefault(), getOrderTypeLabel(S.empty), pickupPending.box_count));
		((TextView) mUpdaterView.findViewById(R.id.ctv_box_detail)).setText(pickupPending.box_detail);
		((TextView) mUpdaterView.findViewById(R.id.ctv_consignee_address)).setText(pickupPending.address_name);
		((TextView) mUpdaterView.findViewById(R.id.ctv_consignee_full_address)).setText(pickupPending.address_detail);
		((TextView) mUpdaterView.findViewById(R.id.ctv_consignee_name)).setText(pickupPending.buyer.name);
		((TextView) mUpdaterView.findViewById(R.id.ctv_consignee_phone)).setText(pickupPending.buyer.telephone);


		if(pickupPending.is_new){
            mUpdaterView.findViewById(R.id.ctv_new_label).setVisibility(View.VISIBLE);
        }else{
            mUpdaterView.findViewById(R.id.ctv_new_label).setVisibility(View.GONE);
        }


        final String phoneNumber = pickupPending.buyer.telephone;
        mUpdaterView.findViewById(R.id.iv_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPhoneClicked(phoneNumber);
            }
        });

        // Items from the new list cannot be rescheduled here: the pickup-time button is made
        // INVISIBLE, keeping its space in the layout, while the click listener below is still
        // attached.
        if(isPendingNewList) {
            mUpdaterView.findViewById(R.id.btn_pickup_time).setVisibility(View.INVISIBLE);
        }

		mUpdaterView.findViewById(R.id.btn_pickup_time).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDatePicker(pickupPending.id);
			}
		});

		dialog.show();

		if (dialog.getWindow() != null) {
			// Stretches the dialog across the screen width and anchors it to the bottom edge.
			dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
			dialog.getWindow().setGravity(Gravity.BOTTOM);
		}
	}


	private String getOrderTypeLabel(String orderType) {
		if (orderType.equalsIgnoreCase(K.orderType_buy_box)) {
			return S.orderType_buy_box_pending_label;
		} else {
			return S.orderType_send_box_pending_label;
		}
	}

	private void showDatePicker(final int id) {
        DatePickerDialog.OnDateSetListener mListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // Acts only while the picker is still shown, so a date callback arriving after the
                // picker has gone does not open the time picker.
                if (datePicker.isShown()) {
                    // Only the date fields are replaced; hour, minute and seconds still hold the
                    // current time until the time picker sets hour and minute.
                    Calendar newCalendar = Calendar.getInstance();
                    newCalendar.set(Calendar.DATE, day);
                    newCalendar.set(Calendar.MONTH, month);
                    newCalendar.set(Calendar.YEAR, year);
                    showTimePicker(newCalendar,id);
                }
            }
        };

        DatePickerDialog mDatePickerDialog;

        // Before Lollipop the dialog is built without the custom theme; both branches open on
        // today's date.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            mDatePickerDialog = new DatePickerDialog(getActivity(), mListener,
                    Calendar.getInstance().get(Calendar.YEAR),
                    Calendar.getInstance().get(Calendar.MONTH),
                    Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        }else{
            mDatePickerDialog = new DatePickerDialog(getActivity(),
                    R.style.DefaultDatePickerDialogTheme, mListener,
                    Calendar.getInstance().get(Calendar.YEAR),
                    Calendar.getInstance().get(Calendar.MONTH),
                    Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

        }

        // Subtracting one second keeps today selectable while barring earlier dates; later days
        // have no limit.
        mDatePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        mDatePickerDialog.show();
    }

    private void showTimePicker(final Calendar calendar, final int id) {

        TimePickerDialog.OnTimeSetListener mListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hour, int minute) {
                if (view.isShown()) {
                    calendar.set(Calendar.HOUR_OF_DAY, hour);
                    calendar.set(Calendar.MINUTE, minute);
                    // the pickup time must be more than one hour from now
                    Calendar futureDate = Calendar.getInstance();
                    futureDate.add(Calendar.HOUR, 1);
                    // Worked case: at 14:30 futureDate is about 15:30, so picking 15:00 today
                    // shows the invalid-time toast and 16:00 is accepted. The seconds left from
                    // the current time on calendar also take part in the comparison.
                    if (calendar.after(futureDate)) {
                        if(dialog.isShowing()){
                            dialog.dismiss();
                        }
                        // The update is only sent with a known location; the progress dialog shown
                        // here is hidden by the update-success or the error handler.
                        if(app.latitude != null && app.longitude != null){
                            mBinding.loadingscreen.showProgressDialog(S.loading_text);
                            DataManager.setupDatePendingPickup(id,calendar, app.latitude,app.longitude);
                        }else{
                            showToast(S.error_destination_not_found);
                        }
                    } else {
                        showToast(S.error_invalid_datetime);
                    }
                }
            }
        };

        // The time picker opens at the hour and minute held in calendar, which are still the
        // current time, in 24-hour mode.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            new TimePickerDialog(getContext(), mListener,
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    true).show();
        }else{
            new TimePickerDialog(getContext(), R.style.DefaultDatePickerDialogTheme, mListener,
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    true).show();
        }

    }


    public void onPhoneClicked(String phoneNumber) {
        // Numbers shorter than nine characters are rejected before any dial attempt; the call is
        // started directly only when CALL_PHONE is already granted.
        if (phoneNumber.length() >= 9) {
            Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                String[] perms = {Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS};
                // RC_CALL is the request code onPermissionsDenied checks for its toast. The call is
                // not placed by this request; the user taps again once permission is granted.
                EasyPermissions.requestPermissions(this, S.permissions_call_contact, I.RC_CALL, perms);
            } else {
                getContext().startActivity(i);
            }
        } else {
            showToast(S.error_invalid_contact);
        }
    }






	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// RC_SETTING is the request code given to the AppSettingsDialog in onPermissionsDenied.
		if (requestCode == I.RC_SETTING) {
			showToast(S.permissions_back_setting);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Hands the result to EasyPermissions, which then calls onPermissionsGranted or
		// onPermissionsDenied on this fragment.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
	}

	@Override
	public void onPermissionsDenied(final int requestCode, List<String> perms) {
		// A permission denied with never-ask-again can only be granted from the system settings,
		// so a settings dialog is offered; cancelling it and a plain denial both end in the same
		// failure toast for call requests.
		if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
			new AppSettingsDialog.Builder(this, S.permissions_ask)
					.setTitle(S.permissions_title)
					.setPositiveButton(S.permissions_setting)
					.setNegativeButton(S.permissions_cancel, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (requestCode == I.RC_CALL) {
								showToast(S.permissions_failed);
							}
						}
					})
					.setRequestCode(I.RC_SETTING)
					.build()
					.show();
		} else {
			if (requestCode == I.RC_CALL) {
				showToast(S.permissions_failed);
			}
		}
	}


	@Override
	public void onStart() {
		super.onStart();
		// Results posted while the fragment is stopped are not delivered here; the next onResume
		// reloads both lists anyway.
		event.register(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		event.unregister(this);
	}

    @Subscribe
    public void onSelectPickupPendingItemEvent(SelectPickupPendingItemEvent mEvent) {
		// A null position is ignored. A position equal to the list size points one past the last
		// item, the load-more row, and pages in; any other position is a real item.
		if(mEvent.position != null) {
			if(mEvent.isPendingNewList) {
				if (mEvent.position == (mNewAdapter.getPickupPendingList().size())) {
					// Another page is requested only if the list holds at least page full pages.
					// With a page size of 10: 20 items on page 2 gives 2 <= 20/10, so page 3 is
					// requested; 15 items gives 15/10 = 1, so no more pages are fetched.
					if (mNewAdapter.page <= (mNewAdapter.getPickupPendingList().size() / I.ITEM_PER_PAGE)) {
						mNewAdapter.setLoading(true);
						mNewAdapter.page = mNewAdapter.page + 1;
						DataManager.getPickupPendingNewList(mNewAdapter.page);
					}
				} else {
					// isConfirm selects among three new-list actions: true confirms, false
					// rejects, null opens the detail dialog; confirm and reject both need a known
					// location.
					if(mEvent.isConfirm != null){
						if(app.latitude != null && app.longitude != null) {
							if(mEvent.isConfirm){
								mBinding.loadingscreen.showProgressDialog(S.loading_text);
								DataManager.confirmPendingPickup(mNewAdapter.getPickupPendingList().get(mEvent.position).id, app.latitude, app.longitude);
							}else{
								mBinding.loadingscreen.showProgressDialog(S.loading_text);
								DataManager.rejectPendingPickup(mNewAdapter.getPickupPendingList().get(mEvent.position).id, app.latitude, app.longitude);
							}
						}else{
							showToast(S.error_destination_not_found);
						}
					}else {
						showUpdateView(mNewAdapter.getPickupPendingList().get(mEvent.position),true);
					}
				}
			}else{
				if (mEvent.position == (mAdapter.getPickupPendingList().size())) {
					if (mAdapter.page <= (mAdapter.getPickupPendingList().size() / I.ITEM_PER_PAGE)) {
						mAdapter.setLoading(true);
						mAdapter.page = mAdapter.page + 1;
						DataManager.getPickupPendingConfirmedList(mAdapter.page);
					}
				} else {
                    // Confirmed items have no confirm or reject branch; a tap only opens the
                    // detail dialog, with the pickup-time button left visible.
                    showUpdateView(mAdapter.getPickupPendingList().get(mEvent.position),false);
				}
			}
		}
    }


    @Subscribe
    public void onGetPickupPendingSuccessEvent(GetPickupPendingSuccessEvent mEvent) {
		// isNextPage marks an appended page. Otherwise this was the first-page load from initData
		// or refresh, which replaces the list and then starts loading the confirmed list.
		if(mEvent.isNextPage){
			mNewAdapter.setLoading(false);
			mNewAdapter.addData(mEvent.pickupPendingList);
		}else{
			mNewAdapter.refreshData(mEvent.pickupPendingList);
			DataManager.getPickupPendingConfirmedList();
		}
    }

    @Subscribe
    public void onGetPickupPendingErrorEvent(GetPickupPendingErrorEvent errorEvent) {
        showToast(errorEvent.getMessage());
        // On a first-page failure the chain still continues, so the confirmed list and the final
        // view state load anyway. A failed next page is asked for again on the next scroll.
        if(!errorEvent.isNextPage){
			DataManager.getPickupPendingConfirmedList();
        } else {
			mNewAdapter.setLoading(false);
			// Rolls back the page counter raised in onSelectPickupPendingItemEvent.
			mNewAdapter.page--;
        }
    }


    @Subscribe
    public void onGetPickupPendingConfirmedSuccessEvent(GetPickupPendingConfirmedSuccessEvent mEvent) {
		// An appended page only updates the count label; setupView, and with it the visibility
		// rules, runs only after a first-page load.
		if(mEvent.isNextPage){
			mAdapter.setLoading(false);
			mAdapter.addData(mEvent.pickupPendingList);
			mBinding.ctvPendingLabel.setText(String.format(Locale.getDefault(),S.text_pickup_pending,mAdapter.getPickupPendingList().size()));
		}else{
            mAdapter.refreshData(mEvent.pickupPendingList);
            mBinding.loadingscreen.showLoading(false);
			setupView();
		}

		// Both confirmed handlers end the refresh spinner, since the confirmed list is the last
		// link of the load chain.
		if(mBinding.srlRefresh.isRefreshing()){
            mBinding.srlRefresh.setRefreshing(false);
        }
    }



    @Subscribe
    public void onGetPickupPendingConfirmedErrorEvent(GetPickupPendingConfirmedErrorEvent errorEvent) {
		showToast(errorEvent.getMessage());
		// A first-page failure still ends the loading screen and lays out the view from whatever
		// both adapters hold.
		if(!errorEvent.isNextPage) {
            mBinding.loadingscreen.showLoading(false);
            setupView();
        } else {
            mAdapter.setLoading(false);
            // Same page rollback as for the new list.
            mAdapter.page--;
        }
        if(mBinding.srlRefresh.isRefreshing()){
            mBinding.srlRefresh.setRefreshing(false);
        }
    }

    @Subscribe
    public void onUpdateStatusPendingSuccessEvent(UpdateStatusPendingSuccessEvent mEvent) {
        // Confirm and reject both end here; the whole screen reloads from page one so both lists
        // reflect the change.
        mBinding.loadingscreen.hideProgressDialog();
        initData();
    }

    @Subscribe
    public void onUpdatePickupTimeSuccessEvent(UpdatePickupTimeSuccessEvent mEvent) {
        mBinding.loadingscreen.hideProgressDialog();
        initData();
        // Besides reloading, a UIEvent carrying K.PICKUP_MINE_REQUEST is posted to the event bus
        // for other subscribers.
        event.post(new UIEvent(K.PICKUP_MINE_REQUEST));
    }

    @Subscribe
    public void onErrorEvent(ErrorEvent errorEvent) {
        // Hides the progress dialog opened before confirm, reject or pickup-time calls, so a
        // failure does not leave it showing.
        showToast(errorEvent.getMessage());
        mBinding.loadingscreen.hideProgressDialog();
    }
}
