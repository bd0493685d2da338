/*
 * Shows the box types that can be sold and a contact phone number, reloaded each time the screen
 * resumes. initData starts two requests through DataManager, with the profile's country when
 * isUserAuthenticated is true and the device country otherwise, and the answers arrive as
 * event-bus events. Two flags record which answer has come in, and the loading screen stays up
 * until both have; any error event, or an empty box list, shows a toast and closes the screen. The
 * call button dials the shown number when CALL_PHONE is held and otherwise requests permissions
 * through EasyPermissions.
 */
package com.elravio.agent.views.activities;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.elravio.agent.R;
import com.elravio.agent.data.DataManager;
import com.elravio.agent.data.events.CheckMitraErrorEvent;
import com.elravio.agent.data.events.CheckMitraSuccessEvent;
import com.elravio.agent.data.events.GetBoxReferenceListErrorEvent;
import com.elravio.agent.data.events.GetBoxReferenceListSuccessEvent;
import com.elravio.agent.databinding.ActivitySellBoxBinding;
import com.elravio.agent.utils.constants.I;
import com.elravio.agent.utils.constants.S;
import com.elravio.agent.views.adapters.SellBoxAdapter;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class SellBoxActivity extends BaseActivity
		implements EasyPermissions.PermissionCallbacks {

	/* --- Widgets --- */
	ActivitySellBoxBinding mBinding;

	/* --- Members --- */
	private SellBoxAdapter mAdapter;
	/**
	 * Whether the box-type list is open; it starts false, so the list begins collapsed, and the
	 * arrow toggles it.
	 */
	private boolean isBoxTypeExpand;

	/**
	 * One flag per load result, cleared in initData and set by its success handler; loading ends
	 * only when both are true.
	 */
	private boolean boxReferenceListFlag;
	private boolean checkMitraListFlag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil
				.setContentView(this, R.layout.activity_sell_box);

		initUI();
		initEvent();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Loading in onResume rather than onCreate refreshes the list and phone number each time
		// the screen comes back to the front.
		initData();
	}

	private void initUI() {
		setTitle(R.string.title_sell_box);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}

		mBinding.rvBoxType.setLayoutManager(new LinearLayoutManager(this));
		// Starts empty; refreshData fills it when the box list event arrives.
		mAdapter = new SellBoxAdapter(new ArrayList<>());
		mBinding.rvBoxType.setAdapter(mAdapter);

		Glide.with(this).load(R.drawable.header_buy_box).fitCenter()
				.into(mBinding.ivHeader);

		setupBoxTypeView();
	}

	private void initEvent() {
		mBinding.ivBoxtypeExpand
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						isBoxTypeExpand = !isBoxTypeExpand;
						setupBoxTypeView();
					}
				});

		mBinding.btnCall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onPhoneClicked(mBinding.ctvPhone.getText().toString());
			}
		});
	}

	private void initData() {
		// The loading screen goes up before the requests and is taken down by the success
		// handlers.
		mBinding.loadingscreen.showLoading(true);

		if (isUserAuthenticated()) {
			mBinding.ctvNotes.setText(String.format(Locale.getDefault(),
					S.sellbox_head_notes,
					DataManager.getUserProfileLocal().owner.country.name));
			DataManager.getPublicBoxReferenceList(
					DataManager.getUserProfileLocal().owner.country.code);
			DataManager.checkMitra();
		} else {
			String countryCode = getCountryCodeName();
			mBinding.ctvNotes.setText(String.format(Locale.getDefault(),
					S.sellbox_head_notes,
					getCountryName()));
			DataManager.getPublicBoxReferenceList(countryCode);
			DataManager.checkPublicMitra(countryCode);
		}

		// Both flags start false for this load; each success handler sets its own.
		boxReferenceListFlag = false;
		checkMitraListFlag = false;
	}

	private void setupBoxTypeView() {
		if (isBoxTypeExpand) {
			mBinding.ivBoxtypeExpand.setImageResource(R.drawable.expand_less);
			mBinding.rvBoxType.setVisibility(View.VISIBLE);
		} else {
			mBinding.ivBoxtypeExpand.setImageResource(R.drawable.expand_more);
			mBinding.rvBoxType.setVisibility(View.GONE);
		}
	}

	public void onPhoneClicked(String phoneNumber) {
		// Accepts 9 to 14 characters inclusive: a 12-character number dials, while an 8-character
		// one shows the invalid-contact toast.
		if (phoneNumber.length() >= 9 && phoneNumber.length() <= 14) {
			Intent intent = new Intent(Intent.ACTION_CALL,
					Uri.parse("tel:" + phoneNumber));

			// Without CALL_PHONE, both permissions are requested with I.RC_CALL and no call is made.
			// onPermissionsGranted does nothing, so the user has to tap again after granting.
			if (ActivityCompat.checkSelfPermission(this,
					Manifest.permission.CALL_PHONE)
					!= PackageManager.PERMISSION_GRANTED) {
				String[] perms = { Manifest.permission.CALL_PHONE,
						Manifest.permission.READ_CONTACTS };
				EasyPermissions.requestPermissions(this,
						S.permissions_call_contact,
						I.RC_CALL, perms);
			} else {
				startActivity(intent);
			}
		} else {
			showToast(S.error_invalid_contact);
		}
	}

	/* --- EVENTS --- */
	@Subscribe
	public void onGetBoxReferenceListSuccessEvent(
			GetBoxReferenceListSuccessEvent event) {
		// A null or empty list counts as failure, showing a toast and closing the screen like the
		// error events.
		boxReferenceListFlag = true;

		if (event.boxReferenceList != null
				&& event.boxReferenceList.size() > 0) {
			mAdapter.refreshData(event.boxReferenceList);
			// Loading stays up while the phone-number result is still pending.
			mBinding.loadingscreen
					.showLoading(!boxReferenceListFlag || !checkMitraListFlag);
		} else {
			showToast(S.error_box_reference_list_failed);
			finish();
		}
	}

	@Subscribe
	public void onCheckMitraSuccessEvent(CheckMitraSuccessEvent event) {
		checkMitraListFlag = true;
		// The number shown here is the one the call button passes to onPhoneClicked.
		mBinding.ctvPhone.setText(event.mitra.telephone);
		mBinding.loadingscreen
				.showLoading(!boxReferenceListFlag || !checkMitraListFlag);
	}

	@Subscribe
	public void onGetBoxReferenceListErrorEvent(
			GetBoxReferenceListErrorEvent event) {
		// Either load failing ends the screen, with the event's message as the toast.
		showToast(event.getMessage());
		finish();
	}

	@Subscribe
	public void onCheckMitraErrorEvent(CheckMitraErrorEvent event) {
		showToast(event.getMessage());
		finish();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			@NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Forwarding to EasyPermissions routes the answer to onPermissionsGranted or
		// onPermissionsDenied below.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions,
				grantResults, this);
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
		// do nothing
	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		// A permanent denial opens the app settings dialog. Either way, a denial for I.RC_CALL
		// shows the same toast, on cancel or at once.
		if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
			// The settings dialog carries I.RC_SETTING as its own request code, separate from
			// I.RC_CALL.
			new AppSettingsDialog.Builder(this,
					S.permissions_ask)
					.setTitle(S.permissions_title).setPositiveButton(S.permissions_setting)
					.setNegativeButton(S.permissions_cancel,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									if (requestCode == I.RC_CALL) {
										showToast(S.permissions_failed);
									}
								}
							}).setRequestCode(I.RC_SETTING).build().show();
		} else {
			if (requestCode == I.RC_CALL) {
				showToast(
						S.permissions_failed);
			}
		}
	}
}
