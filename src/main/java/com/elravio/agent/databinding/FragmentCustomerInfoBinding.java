/*
 * Ties a customer-entry form to a CustomerInfoViewModel in both directions. executeBindings copies
 * the model's name, passport number, phone number and email into four EditTexts. Four
 * InverseBindingListeners, attached there as text watchers, push each edit back through the
 * matching setter. The methods share mCustomer and the mDirtyFlags bits: 0x1 marks a new or wholly
 * changed model, and 0x2 marks a full rebind that also attaches the watchers. The static inflate
 * and bind methods all end in the constructor, which maps the views and calls invalidateAll so the
 * first pass fills the fields and hooks up the listeners.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.BR;
import com.elravio.agent.R;
import com.elravio.agent.viewmodels.CustomerInfoViewModel;

public class FragmentCustomerInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 5 to 9 of the constructor's bindings array to views found by id. These are the
     * four TextInputLayouts and the add button, which take no part in the bindings but are exposed
     * as fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.til_customer_name, 5);
        sViewsWithIds.put(R.id.til_passport_id, 6);
        sViewsWithIds.put(R.id.til_phone_number, 7);
        sViewsWithIds.put(R.id.til_email, 8);
        sViewsWithIds.put(R.id.btn_add_customer, 9);
    }
    @NonNull
    public final android.widget.Button btnAddCustomer;
    @NonNull
    public final android.widget.EditText etCustomerName;
    @NonNull
    public final android.widget.EditText etEmail;
    @NonNull
    public final android.widget.EditText etPassportId;
    @NonNull
    public final android.widget.EditText etPhoneNumber;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.support.design.widget.TextInputLayout tilCustomerName;
    @NonNull
    public final android.support.design.widget.TextInputLayout tilEmail;
    @NonNull
    public final android.support.design.widget.TextInputLayout tilPassportId;
    @NonNull
    public final android.support.design.widget.TextInputLayout tilPhoneNumber;
    /**
     * Read by executeBindings and by each inverse listener. When it is null, the EditTexts receive
     * null text and typed input is kept nowhere but in the views.
     */
    @Nullable
    private CustomerInfoViewModel mCustomer;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etCustomerNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Fires on each text change of etCustomerName once executeBindings has attached this
        // listener, and forwards the current text to setName.
        @Override
        public void onChange() {
            // Inverse of customer.name
            //         is customer.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etCustomerName);
            // The field is read into a local once so the null check and the setter act on the same
            // reference.
            com.elravio.agent.viewmodels.CustomerInfoViewModel customer = mCustomer;
            // customer != null
            boolean customerJavaLangObjectNull = false;
            customerJavaLangObjectNull = (customer) != (null);
            if (customerJavaLangObjectNull) {
                customer.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back path as the name listener, taking etEmail's text into setEmail; skipped
     * while no model is set.
     */
    private android.databinding.InverseBindingListener etEmailandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of customer.email
            //         is customer.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
            com.elravio.agent.viewmodels.CustomerInfoViewModel customer = mCustomer;
            // customer != null
            boolean customerJavaLangObjectNull = false;
            customerJavaLangObjectNull = (customer) != (null);
            if (customerJavaLangObjectNull) {
                customer.setEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes etPassportId's text into setNoPassport, with the same null guard as the other
     * listeners.
     */
    private android.databinding.InverseBindingListener etPassportIdandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of customer.noPassport
            //         is customer.setNoPassport((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPassportId);
            com.elravio.agent.viewmodels.CustomerInfoViewModel customer = mCustomer;
            // customer != null
            boolean customerJavaLangObjectNull = false;
            customerJavaLangObjectNull = (customer) != (null);
            if (customerJavaLangObjectNull) {
                customer.setNoPassport(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes etPhoneNumber's text into setPhoneNumber whenever the field is edited and a model is
     * present.
     */
    private android.databinding.InverseBindingListener etPhoneNumberandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of customer.phoneNumber
            //         is customer.setPhoneNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPhoneNumber);
            com.elravio.agent.viewmodels.CustomerInfoViewModel customer = mCustomer;
            // customer != null
            boolean customerJavaLangObjectNull = false;
            customerJavaLangObjectNull = (customer) != (null);
            if (customerJavaLangObjectNull) {
                customer.setPhoneNumber(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // Dirty notifications
    private long mDirtyFlags = -1L;

    /**
     * The 1 passed to super is the number of observed objects, matching registration slot 0 used
     * by setCustomer and onFieldChange.
     */
    public FragmentCustomerInfoBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // mapBindings fills a 10-slot array. Slots 0 to 4 hold the views the layout tags for
        // binding, whose tags are cleared below once mapped. Slots 5 to 9 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnAddCustomer = (android.widget.Button) bindings[9];
        this.etCustomerName = (android.widget.EditText) bindings[1];
        this.etCustomerName.setTag(null);
        this.etEmail = (android.widget.EditText) bindings[4];
        this.etEmail.setTag(null);
        this.etPassportId = (android.widget.EditText) bindings[2];
        this.etPassportId.setTag(null);
        this.etPhoneNumber = (android.widget.EditText) bindings[3];
        this.etPhoneNumber.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.tilCustomerName = (android.support.design.widget.TextInputLayout) bindings[5];
        this.tilEmail = (android.support.design.widget.TextInputLayout) bindings[8];
        this.tilPassportId = (android.support.design.widget.TextInputLayout) bindings[6];
        this.tilPhoneNumber = (android.support.design.widget.TextInputLayout) bindings[7];
        setRootTag(root);
        // Replaces the starting -1 flags with 0x2, so the first executeBindings both writes the
        // texts and attaches the four watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: executeBindings tests the text updates against 0x3,
                // so 0x2 alone also covers a pending 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, the constructor's 0x2 included, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Other ids return false so the caller knows nothing was set.
        if (BR.customer == variableId) {
            setCustomer((com.elravio.agent.viewmodels.CustomerInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCustomer(@Nullable com.elravio.agent.viewmodels.CustomerInfoViewModel Customer) {
        // Registers the new model in slot 0 so its whole-object notifications reach onFieldChange,
        // replacing whatever was observed there before.
        updateRegistration(0, Customer);
        this.mCustomer = Customer;
        synchronized(this) {
            // Only 0x1 is added, so swapping models refreshes the texts while the watchers
            // attached earlier stay as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.customer);
        super.requestRebind();
    }
    @Nullable
    public com.elravio.agent.viewmodels.CustomerInfoViewModel getCustomer() {
        return mCustomer;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, so any other id returns false and no rebind follows
        // from it.
        switch (localFieldId) {
            case 0 :
                return onChangeCustomer((com.elravio.agent.viewmodels.CustomerInfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCustomer(com.elravio.agent.viewmodels.CustomerInfoViewModel Customer, int fieldId) {
        switch (fieldId) {
            // Only BR._all, a whole-object change, marks the binding dirty. A notification for
            // a single property id returns false and leaves the EditTexts as they are.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock before the views are touched. A change
        // arriving mid-pass therefore sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String customerPhoneNumber = null;
        java.lang.String customerEmail = null;
        java.lang.String customerNoPassport = null;
        com.elravio.agent.viewmodels.CustomerInfoViewModel customer = mCustomer;
        java.lang.String customerName = null;

        // Example: with setCustomer called right after construction the flags are 0x3, so values
        // are read and written and the watchers attached. A later setCustomer leaves only 0x1,
        // which passes this test but fails the 0x2 test below.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no model all four strings stay null and are still handed to setText.
                if (customer != null) {
                    // read customer.phoneNumber
                    customerPhoneNumber = customer.getPhoneNumber();
                    // read customer.email
                    customerEmail = customer.getEmail();
                    // read customer.noPassport
                    customerNoPassport = customer.getNoPassport();
                    // read customer.name
                    customerName = customer.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etCustomerName, customerName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, customerEmail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPassportId, customerNoPassport);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPhoneNumber, customerPhoneNumber);
        }
        // Watchers read mCustomer when they fire, so after a model swap they write to the new
        // model without being reattached.
        if ((dirtyFlags & 0x2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCustomerName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCustomerNameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassportId, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPassportIdandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhoneNumber, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneNumberandroidTextAttrChanged);
        }
    }

    @NonNull
    public static FragmentCustomerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCustomerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root only when attachToRoot is
        // true, and returns the binding for it.
        return DataBindingUtil.<FragmentCustomerInfoBinding>inflate(inflater, R.layout.fragment_customer_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCustomerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container supplies layout params, then goes through bind
        // for the tag check.
        return bind(inflater.inflate(R.layout.fragment_customer_info, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentCustomerInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCustomerInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag. A view inflated from another layout fails
        // here with a RuntimeException that reports the tag it found.
        if (!"layout/fragment_customer_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCustomerInfoBinding(bindingComponent, view);
    }
}
