/*
 * Shows the detail of one pickup order and lets an agent call the parties involved or change the
 * pickup status. The intent extras set the mode: K.ORDER_MITRA, then K.ORDER_MINE, then neither,
 * checked in that order. That mode picks both the view model flags in initUI and the DataManager
 * request in initData. The DataManager calls return nothing here, so results reach the screen only
 * through the @Subscribe handlers at the end. A successful status update calls initData again,
 * which reloads the detail through the same path.
 */
package com.elravio.agent.views.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elravio.agent.R;
import com.elravio.agent.data.DataManager;
import com.elravio.agent.data.events.ErrorEvent;
import com.elravio.agent.data.events.GetOrderDetailSuccessEvent;
import com.elravio.agent.data.events.UIEvent;
import com.elravio.agent.data.events.UpdateStatusErrorEvent;
import com.elravio.agent.data.events.UpdateStatusSuccessEvent;
import com.elravio.agent.databinding.ActivityOrderDetailBinding;
import com.elravio.agent.utils.constants.I;
import com.elravio.agent.utils.constants.K;
import com.elravio.agent.utils.constants.S;
import com.elravio.agent.viewmodels.OrderDetailViewModel;
import com.elravio.agent.views.adapters.OrderDetailPriceAdapter;
import com.elravio.agent.views.adapters.OrderStatusAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The dialog field holds whichever bottom dialog was shown last, so each click handler dismisses
 * through this shared reference.
 */
public class OrderDetailActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    ActivityOrderDetailBinding mBinding;
    private OrderDetailPriceAdapter mPriceListAdapter;
    private OrderStatusAdapter mStatusAdapter;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUI();
        initEvent();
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

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the order after returning from EditOrderActivity or
        // from the system settings screen.
        initData();
    }

    private void initUI() {
        setTitle(R.string.title_pickup_detail);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail);
        mBinding.rvStatusList.setLayoutManager(new LinearLayoutManager(mBinding.getRoot().getContext()));
        // Both lists start empty and are filled later by onGetOrderDetailSuccessEvent through
        // refreshData.
        mStatusAdapter = new OrderStatusAdapter(new ArrayList<>());
        mBinding.rvStatusList.setAdapter(mStatusAdapter);

        mBinding.rvPriceDetails.setLayoutManager(new LinearLayoutManager(mBinding.getRoot().getContext()));
        mPriceListAdapter = new OrderDetailPriceAdapter(new ArrayList<>(), S.empty);
        mBinding.rvPriceDetails.setAdapter(mPriceListAdapter);

        // If both extras are present, MITRA wins; initData uses the same precedence, so the view
        // model flags always match the endpoint that was called.
        if (getIntent().getExtras().getString(K.ORDER_MITRA) != null) {
            mBinding.setDetail(new OrderDetailViewModel(true, false));
        } else if (getIntent().getExtras().getString(K.ORDER_MINE) != null) {
            mBinding.setDetail(new OrderDetailViewModel(false, true));
        } else
            mBinding.setDetail(new OrderDetailViewModel(false, false));
    }

    private void initEvent() {
        mBinding.ivSenderExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.getDetail().setSenderDetailExpand();
            }
        });
        mBinding.ivReceiverExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.getDetail().setReceiverDetailExpand();
            }
        });
        mBinding.ivSenderCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPhoneClicked(mBinding.getDetail().getSenderPhone());
            }
        });
        mBinding.ivReceiverCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPhoneClicked(mBinding.getDetail().getReceiverPhone());
            }
        });
        mBinding.ivAgentCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPhoneClicked(mBinding.getDetail().getAgentPhone());
            }
        });
        mBinding.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showUpdateView();
            }
        });
    }

    private void initData() {
        // The loading overlay is cleared only by onGetOrderDetailSuccessEvent or onErrorEvent.
        mBinding.loadingscreen.showLoading(true);
        // if order id not exist then show message and close
        if (getIntent().getExtras().getInt(K.ORDER_ITEM_ID) > 0) {
            if (this.getIntent().getExtras().getString(K.ORDER_MITRA) != null) {
                DataManager.getMitraPickupDetail(this.getIntent().getExtras().getInt(K.ORDER_ITEM_ID));
            } else if (this.getIntent().getExtras().getString(K.ORDER_MINE) != null) {
                DataManager.getPickupDetail(this.getIntent().getExtras().getInt(K.ORDER_ITEM_ID));
            } else
                DataManager.getOrderDetail(this.getIntent().getExtras().getInt(K.ORDER_ITEM_ID));
        } else {
            showToast(S.error_order_id_not_found);
            finish();
        }
    }

    // Show the update status view
    private void showUpdateView() {
        dialog = new Dialog(this, R.style.UpdateStatusDialogTheme);
        View dialogView = getLayoutInflater().inflate(R.layout.popupview_update_status, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);

        dialogView.findViewById(R.id.update_warehouse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updatePickupStatus(K.statusType_finished);
                // The isShowing check avoids dismissing a dialog that is already closed.
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.update_picked_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dismiss must come before showEditOrderView, because that method overwrites
                // the dialog field; dismissing afterwards would close the new edit dialog and
                // leave this one open.
                if (dialog.isShowing())
                    dialog.dismiss();

                // show edit order view
                showEditOrderView();
            }
        });
        dialogView.findViewById(R.id.update_failed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCancelPickupConfirmation();
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        });

        // hide the picked up button when already picked up
        if (mBinding.getDetail().getPickupStatus().equalsIgnoreCase(K.statusType_pickup)) {
            dialogView.findViewById(R.id.update_picked_up).setVisibility(View.GONE);
        }
        // The window layout is set after show(), so the sheet spans the full width and sits at the
        // bottom of the screen.
        dialog.show();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    // if yes show edit order, if no then update status pickup
    private void showEditOrderView() {
        dialog = new Dialog(this, R.style.EditOrderDialogTheme);
        View dialogView = getLayoutInflater().inflate(R.layout.popupview_edit_order, null);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);

        // fill the dialog with the order data
        ((TextView) dialogView.findViewById(R.id.ctv_box_type)).setText(mBinding.getDetail().getPackageType());
        ((TextView) dialogView.findViewById(R.id.ctv_box_label)).setText(mBinding.getDetail().getTotalPackages());
        ((TextView) dialogView.findViewById(R.id.ctv_box_detail)).setText(mBinding.getDetail().getTotalPackagesTypes());
        ((TextView) dialogView.findViewById(R.id.ctv_destination_name)).setText(mBinding.getDetail().getReceiverLocation());
        ((TextView) dialogView.findViewById(R.id.ctv_destination_detail)).setText(mBinding.getDetail().getReceiverAddress());

        // The Yes button opens EditOrderActivity with id_order, while the status update uses
        // getOrderDetail().id; these are two different fields.
        dialogView.findViewById(R.id.ctv_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.getRoot().getContext().startActivity(new Intent(mBinding.getRoot().getContext(), EditOrderActivity.class)
                        .putExtra(K.ORDER_ITEM_ID, mBinding.getDetail().getOrderDetail().id_order));
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.ctv_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The No button skips editing and marks the order as picked up right away.
                updatePickupStatus(K.statusType_pickup);
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        });

        dialog.show();
    }

    // get cancel pickup confirmation
    private void showCancelPickupConfirmation() {
        new MaterialDialog.Builder(this)
                .title(S.confirmation_cancel_pickup_title)
                .content(S.confirmation_cancel_pickup_message)
                .positiveText(S.text_ya)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The cancel status is sent only when the user confirms; the negative
                        // button just closes the dialog.
                        updatePickupStatus(K.statusType_canceled);
                    }
                })
                .negativeText(S.text_tidak)
                .negativeColor(Color.GRAY)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    // update pickup status to api
    private void updatePickupStatus(String pickupStatus) {
        // The update needs a known location and a connected location client. Otherwise the user
        // sees a toast and a reconnect starts, but nothing is queued, so the agent has to choose
        // the status again.
        if (app.latitude != null && app.longitude != null && mGoogleApiClient.isConnected()) {
            // The progress dialog is hidden by either onUpdateStatusSuccessEvent or
            // onUpdateStatusErrorEvent.
            mBinding.loadingscreen.showProgressDialog(S.loading_text);
            DataManager.updateStatusPickup(mBinding.getDetail().getOrderDetail().id,
                    pickupStatus, app.latitude, app.longitude);
        } else {
            showToast(S.error_destination_not_found);
            mGoogleApiClient.connect();
        }
    }

    public void onPhoneClicked(String phoneNumber) {
        // Numbers shorter than 9 characters are rejected. For example, "12345678" (8 characters)
        // shows the invalid-contact toast, while "123456789" goes on to dial.
        if (phoneNumber.length() >= 9) {
            Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // Ask for permissions
                String[] perms = {Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS};
                // The request asks for both CALL_PHONE and READ_CONTACTS under I.RC_CALL. Because
                // onPermissionsGranted is empty, granting them does not place the call; the user
                // taps the call icon again.
                EasyPermissions.requestPermissions(this, S.permissions_call_contact, I.RC_CALL, perms);
            } else {
                // Already have permission, do the thing
                startActivity(callIntent);
            }
        } else {
            showToast(S.error_invalid_contact);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {}

    @Override
    public void onPermissionsDenied(final int requestCode, List<String> perms) {
        // A permanent denial can only be undone in the system settings, so the user is offered the
        // settings dialog instead of a plain toast.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // The settings dialog uses I.RC_SETTING, which is separate from I.RC_CALL.
            new AppSettingsDialog.Builder(this, S.permissions_ask)
                    .setTitle(S.permissions_title)
                    .setPositiveButton(S.permissions_setting)
                    .setNegativeButton(S.permissions_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // requestCode here is the original request code, so the failure toast
                            // appears only for a denied call request.
                            if (requestCode == I.RC_CALL) {
                                showToast(S.permissions_failed);
                            }
                        }
                    })
                    .setRequestCode(I.RC_SETTING)
                    .build().show();
        } else {
            if (requestCode == I.RC_CALL) {
                showToast(S.permissions_failed);
            }
        }
    }

    // Events
    @Subscribe
    public void onGetOrderDetailSuccessEvent(GetOrderDetailSuccessEvent mEvent) {
        // K.orderType_buy_box gets the send-package icon; every other order type gets the
        // sell-boxes icon.
        if (mEvent.orderDetail.order_type.equalsIgnoreCase(K.orderType_buy_box)) {
            mBinding.ivOrder.setImageResource(R.drawable.icon_send_package);
        } else
            mBinding.ivOrder.setImageResource(R.drawable.icon_sell_boxes);

        mBinding.getDetail().setOrderDetail(mEvent.orderDetail);
        // When histories is null, the status list keeps its previous rows instead of being
        // cleared.
        if (mEvent.orderDetail.histories != null)
            mStatusAdapter.refreshData(mEvent.orderDetail.histories);
        mPriceListAdapter.refreshData(mEvent.orderDetail.pricing.detailList, mEvent.orderDetail.pricing.currency);
        mBinding.loadingscreen.showLoading(false);

        // call public method if reload event update pickup status
        // reset app.reload key
        if (app.reloadKey != null && app.reloadKey.equalsIgnoreCase(K.reload_to_pickup)) {
            app.reloadKey = S.empty;
            updatePickupStatus(K.statusType_pickup);
        }
    }

    @Override
    @Subscribe
    public void onErrorEvent(ErrorEvent errorEvent) {
        showToast(errorEvent.getMessage());
        mBinding.loadingscreen.showLoading(false);
        finish();
    }

    @Subscribe
    public void onUpdateStatusSuccessEvent(UpdateStatusSuccessEvent mEvent) {
        mBinding.loadingscreen.hideProgressDialog();
        // Fetching the order again shows the new status and history after the update.
        initData();
    }

    @Subscribe
    public void onUpdateStatusErrorEvent(UpdateStatusErrorEvent errorEvent) {
        showToast(errorEvent.getMessage());
        mBinding.loadingscreen.hideProgressDialog();
    }

    @Subscribe
    public void onUIEvent(UIEvent mEvent) {
        // A UIEvent without a state is ignored; otherwise the state is passed on to the status
        // list's expansion.
        if (mEvent.state != null) {
            mStatusAdapter.expandList(mEvent.state);
        }
    }
}
