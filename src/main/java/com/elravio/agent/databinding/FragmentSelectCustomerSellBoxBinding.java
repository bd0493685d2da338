/*
 * Gives typed access to the customer selection layout: a switch, a search card and a new-customer
 * card, five text fields, a customer detail card and two buttons. The constructor resolves twelve
 * slots through mapBindings and casts them into fields. The root LinearLayout is kept private as
 * mboundView0. No variables are declared, so the binding pass only clears dirty flags, and every
 * static inflate and bind method leads to the constructor.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.elravio.agent.R;

public class FragmentSelectCustomerSellBoxBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the ids for slots 1 to 11. Slot 0, the root, is not listed.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.sw_new_customer, 1);
        sViewsWithIds.put(R.id.search_layout, 2);
        sViewsWithIds.put(R.id.new_customer_layout, 3);
        sViewsWithIds.put(R.id.et_customer_name, 4);
        sViewsWithIds.put(R.id.et_passport_number, 5);
        sViewsWithIds.put(R.id.et_passport_expired, 6);
        sViewsWithIds.put(R.id.et_phone_number, 7);
        sViewsWithIds.put(R.id.et_email, 8);
        sViewsWithIds.put(R.id.customer_detail_layout, 9);
        sViewsWithIds.put(R.id.btn_update_data_customer, 10);
        sViewsWithIds.put(R.id.btn_change_customer, 11);
    }

    public final Button btnChangeCustomer;
    public final Button btnUpdateDataCustomer;
    public final CardView customerDetailLayout;
    public final EditText etCustomerName;
    public final EditText etEmail;
    public final EditText etPassportExpired;
    public final EditText etPassportNumber;
    public final EditText etPhoneNumber;
    /**
     * The layout root, slot 0. It is held privately, and only its tag is cleared.
     */
    private final LinearLayout mboundView0;
    public final CardView newCustomerLayout;
    public final CardView searchLayout;
    public final Switch swNewCustomer;
    /**
     * Starts at -1, so a rebind is pending from construction until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public FragmentSelectCustomerSellBoxBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The twelve slots cover the root and the eleven ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnChangeCustomer = ((Button) bindings[11]);
        this.btnUpdateDataCustomer = ((Button) bindings[10]);
        this.customerDetailLayout = ((CardView) bindings[9]);
        this.etCustomerName = ((EditText) bindings[4]);
        this.etEmail = ((EditText) bindings[8]);
        this.etPassportExpired = ((EditText) bindings[6]);
        this.etPassportNumber = ((EditText) bindings[5]);
        this.etPhoneNumber = ((EditText) bindings[7]);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        // Drops the root's layout marker tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        this.newCustomerLayout = ((CardView) bindings[3]);
        this.searchLayout = ((CardView) bindings[2]);
        this.swNewCustomer = ((Switch) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentSelectCustomerSellBoxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The three-argument overload above uses the default component; this one lets the caller
     * supply its own.
     */
    public static FragmentSelectCustomerSellBoxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentSelectCustomerSellBoxBinding>inflate(inflater, R.layout.fragment_select_customer_sell_box, root, attachToRoot, bindingComponent);
    }
    public static FragmentSelectCustomerSellBoxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSelectCustomerSellBoxBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false gives a detached root without parent layout
        // parameters, which is then checked by bind.
        return bind(inflater.inflate(R.layout.fragment_select_customer_sell_box, null, false), bindingComponent);
    }
    public static FragmentSelectCustomerSellBoxBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSelectCustomerSellBoxBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses to bind a view from another layout. The exception message includes the tag that
        // was found.
        if (!"layout/fragment_select_customer_sell_box_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSelectCustomerSellBoxBinding(bindingComponent, view);
    }
}
