/*
 * Binds a customer form to a CustomerInfoViewModel in both directions: model values fill four
 * EditText fields, and text typed into them goes back through the model's setters. setCustomer
 * stores the model, registers for its change events and marks bit 0x1 dirty. onFieldChange and
 * onChangeCustomer mark the same bit when the model reports a whole-object change, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears these bits under the instance lock,
 * writes the texts when either bit is set, and attaches the four text watchers only when bit 0x2
 * is set. The static inflate and bind methods build an instance from a view tree, and bind refuses
 * views whose tag does not name this layout.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.elravio.agent.BR;
import com.elravio.agent.R;
import com.elravio.agent.viewmodels.CustomerInfoViewModel;

public class FragmentEoShipperBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Lists views that have an id but receive no bound value, each mapped to its slot in the
        // bindings array. Slots 0 to 4 are filled from the views' own tags instead; those are the
        // root and the four fields whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.til_customer_name, 5);
        sViewsWithIds.put(R.id.til_passport_id, 6);
        sViewsWithIds.put(R.id.til_phone_number, 7);
        sViewsWithIds.put(R.id.til_email, 8);
        sViewsWithIds.put(R.id.btn_add_customer, 9);
    }

    @NonNull
    public final Button btnAddCustomer;
    @NonNull
    public final EditText etCustomerName;
    @NonNull
    public final EditText etEmail;
    @NonNull
    public final EditText etPassportId;
    @NonNull
    public final EditText etPhoneNumber;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextInputLayout tilCustomerName;
    @NonNull
    public final TextInputLayout tilEmail;
    @NonNull
    public final TextInputLayout tilPassportId;
    @NonNull
    public final TextInputLayout tilPhoneNumber;
    /**
     * Runs after the user edits the name field: it reads the field's current text as a String and
     * passes it to setName. It reads mCustomer at the moment of the edit, so it writes to
     * whichever model is set at that time.
     */
    private InverseBindingListener etCustomerNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of customer.name is customer.setName(callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etCustomerName);
            com.elravio.agent.viewmodels.CustomerInfoViewModel viewModel = mCustomer;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);

            // With no model set, the typed text stays only in the view and nothing is stored.
            if (viewModelJavaLangObjectNull) {
                viewModel.setName(callbackArg_0);
            }
        }
    };
    /**
     * Same path as the name listener: an edit in the email field is passed to setEmail on the
     * current model, and is dropped when no model is set.
     */
    private InverseBindingListener etEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of customer.email is customer.setEmail(callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etEmail);
            com.elravio.agent.viewmodels.CustomerInfoViewModel viewModel = mCustomer;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                viewModel.setEmail(callbackArg_0);
            }
        }
    };
    /**
     * An edit in the passport field is passed to setNoPassport on the current model, or dropped
     * when the model is null.
     */
    private InverseBindingListener etPassportIdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of customer.noPassport is customer.setNoPassport(callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etPassportId);
            com.elravio.agent.viewmodels.CustomerInfoViewModel viewModel = mCustomer;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                viewModel.setNoPassport(callbackArg_0);
            }
        }
    };
    /**
     * An edit in the phone field is passed to setPhoneNumber on the current model, or dropped when
     * the model is null.
     */
    private InverseBindingListener etPhoneNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of customer.phoneNumber is customer.setPhoneNumber(callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhoneNumber);
            com.elravio.agent.viewmodels.CustomerInfoViewModel viewModel = mCustomer;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                viewModel.setPhoneNumber(callbackArg_0);
            }
        }
    };

    /**
     * Bit set of pending work: 0x1 means the customer reference or its contents changed, and 0x2
     * means a full refresh that also attaches the watchers. It starts at -1, with every bit set,
     * so hasPendingBindings reports true until the constructor's invalidateAll replaces the value
     * with 0x2.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private CustomerInfoViewModel mCustomer;

    public FragmentEoShipperBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of observed local fields. The customer model is field 0,
        // the id that updateRegistration and onFieldChange use.
        super(bindingComponent, root, 1);

        // Walks the view tree once and fills ten slots. Tagged views go to slots 0 to 4 and the
        // views listed in sViewsWithIds go to slots 5 to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnAddCustomer = (Button) bindings[9];
        this.etCustomerName = (android.widget.EditText) bindings[1];
        // Clears the marker tag that mapBindings used to find this view.
        this.etCustomerName.setTag(null);
        this.etEmail = (android.widget.EditText) bindings[4];
        this.etEmail.setTag(null);
        this.etPassportId = (android.widget.EditText) bindings[2];
        this.etPassportId.setTag(null);
        this.etPhoneNumber = (android.widget.EditText) bindings[3];
        this.etPhoneNumber.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.tilCustomerName = (TextInputLayout) bindings[5];
        this.tilEmail = (TextInputLayout) bindings[8];
        this.tilPassportId = (TextInputLayout) bindings[6];
        this.tilPhoneNumber = (TextInputLayout) bindings[7];
        setRootTag(root);
        // Schedules the first pass, which fills the texts and attaches the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending 0x1 is replaced by 0x2. Nothing is lost,
            // because 0x2 also passes the 0x3 test in executeBindings, so every text is rewritten
            // and every watcher reattached.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller knows it was not handled.
        switch (variableId) {
            case BR.customer:
                setCustomer((com.elravio.agent.viewmodels.CustomerInfoViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setCustomer(@Nullable com.elravio.agent.viewmodels.CustomerInfoViewModel Customer) {
        // Moves the change listener from any previous model to this one under local field 0, so
        // that this model's notifications reach onFieldChange. A null argument only removes the
        // listener.
        updateRegistration(0, Customer);
        this.mCustomer = Customer;
        synchronized (this) {
            // Only bit 0x1 is added. Example: the first pass leaves the flags at 0, and setting a
            // model makes them 0x1. Then 0x1 & 0x3 is 1, so the texts update, while 0x1 & 0x2 is
            // 0, so the watchers already attached stay as they are.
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
        switch (localFieldId) {
            case 0:
                // Local field 0 is the customer registered in setCustomer. Any other id reports no
                // change.
                return onChangeCustomer((com.elravio.agent.viewmodels.CustomerInfoViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCustomer(com.elravio.agent.viewmodels.CustomerInfoViewModel Customer, int fieldId) {
        // Only a whole-object change (BR._all) marks the customer dirty. A notification for a
        // single property returns false and leaves the fields as they are.
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and resets the dirty bits in one locked step. A change that arrives while this
        // pass runs sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String customerPhoneNumber = null;
        java.lang.String customerEmail = null;
        java.lang.String customerNoPassport = null;
        java.lang.String customerName = null;
        com.elravio.agent.viewmodels.CustomerInfoViewModel customer = mCustomer;

        // True for a new or wholly changed model (0x1) and for a full refresh (0x2). When the
        // customer is null, all four strings stay null and the fields are given null.
        if ((dirtyFlags & 0x3L) != 0) {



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
            TextViewBindingAdapter.setText(this.etCustomerName, customerName);
            TextViewBindingAdapter.setText(this.etEmail, customerEmail);
            TextViewBindingAdapter.setText(this.etPassportId, customerNoPassport);
            TextViewBindingAdapter.setText(this.etPhoneNumber, customerPhoneNumber);
        }
        // Watchers are attached only on a full refresh, meaning after construction or
        // invalidateAll. They forward each edit to the listener fields above, which is how typed
        // text reaches the model. Calling setCustomer does not attach them again.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etCustomerName, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etCustomerNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etEmail, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etEmailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPassportId, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etPassportIdandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPhoneNumber, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etPhoneNumberandroidTextAttrChanged);
        }
    }

    @NonNull
    public static FragmentEoShipperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument form lets a caller supply its own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEoShipperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentEoShipperBinding>inflate(inflater, com.elravio.agent.R.layout.fragment_eo_shipper, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentEoShipperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEoShipperBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent and without attaching it, then binds the resulting
        // root.
        return bind(inflater.inflate(com.elravio.agent.R.layout.fragment_eo_shipper, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentEoShipperBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEoShipperBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. A view from another layout, or one with
        // no tag, is refused before the constructor runs.
        if (!"layout/fragment_eo_shipper_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEoShipperBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): customer
        flag 1 (0x2L): null
    flag mapping end*/
}
