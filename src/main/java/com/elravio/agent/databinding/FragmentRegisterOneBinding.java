/*
 * Binds the fragment_register_one layout, a scrolling registration form with name, email, phone
 * (with a country code picker), password and confirm-password fields, each inside a
 * TextInputLayout, followed by a next button. Every view is looked up once in the constructor
 * through the static id table and exposed as a public final field for the hosting code to read and
 * validate. Nothing is bound from data, so setVariable refuses every id and executeBindings only
 * clears the dirty flag. Instances come from the inflate overloads, or from bind when the root
 * carries this layout's tag.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.elravio.agent.R;
import com.elravio.agent.views.customviews.hbb20.CountryCodePicker;

public class FragmentRegisterOneBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each form view's id to its slot in the mapBindings array; slot 0 is kept for the tagged
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The thirteen ids fill slots 1 to 13, and the constructor reads the fields back from
        // these same indices.
        sViewsWithIds.put(R.id.ll_user_login_form, 1);
        sViewsWithIds.put(R.id.til_user_name_wrapper, 2);
        sViewsWithIds.put(R.id.et_user_name, 3);
        sViewsWithIds.put(R.id.til_email_wrapper, 4);
        sViewsWithIds.put(R.id.et_email, 5);
        sViewsWithIds.put(R.id.ccp_phone_code, 6);
        sViewsWithIds.put(R.id.til_phone_number_wrapper, 7);
        sViewsWithIds.put(R.id.et_phone_number, 8);
        sViewsWithIds.put(R.id.til_password_wrapper, 9);
        sViewsWithIds.put(R.id.et_password, 10);
        sViewsWithIds.put(R.id.til_confirm_password_wrapper, 11);
        sViewsWithIds.put(R.id.et_confirm_password, 12);
        sViewsWithIds.put(R.id.btn_next, 13);
    }

    public final Button btnNext;
    public final CountryCodePicker ccpPhoneCode;
    public final EditText etConfirmPassword;
    public final EditText etEmail;
    public final EditText etPassword;
    public final EditText etPhoneNumber;
    public final EditText etUserName;
    public final LinearLayout llUserLoginForm;
    public final ScrollView svLoginForm;
    public final TextInputLayout tilConfirmPasswordWrapper;
    public final TextInputLayout tilEmailWrapper;
    public final TextInputLayout tilPasswordWrapper;
    public final TextInputLayout tilPhoneNumberWrapper;
    public final TextInputLayout tilUserNameWrapper;

    /**
     * Nonzero from the start, so hasPendingBindings is true until the first executeBindings pass
     * zeroes it.
     */
    private long mDirtyFlags = -1;

    public FragmentRegisterOneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Fourteen slots: the root ScrollView plus the thirteen id-mapped views; a missing id
        // leaves its field null.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnNext = (Button) bindings[13];
        this.ccpPhoneCode = (CountryCodePicker) bindings[6];
        this.etConfirmPassword = (EditText) bindings[12];
        this.etEmail = (EditText) bindings[5];
        this.etPassword = (EditText) bindings[10];
        this.etPhoneNumber = (EditText) bindings[8];
        this.etUserName = (EditText) bindings[3];
        this.llUserLoginForm = (LinearLayout) bindings[1];
        // The root is the only tagged view, so it is the only one whose tag is cleared before
        // setRootTag links it to this binding.
        this.svLoginForm = (ScrollView) bindings[0];
        this.svLoginForm.setTag(null);
        this.tilConfirmPasswordWrapper = (TextInputLayout) bindings[11];
        this.tilEmailWrapper = (TextInputLayout) bindings[4];
        this.tilPasswordWrapper = (TextInputLayout) bindings[9];
        this.tilPhoneNumberWrapper = (TextInputLayout) bindings[7];
        this.tilUserNameWrapper = (TextInputLayout) bindings[2];

        setRootTag(root);
        // The first pass is requested here, and a caller can force it early with
        // executePendingBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this layout uses; any nonzero value counts as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable){
        // The form has no variables, so every id is refused, and input has to be read from the
        // view fields directly.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flag is cleared under the lock, which ends the pending state; no view is
            // written.
            mDirtyFlags = 0;
        }
    }
    public static FragmentRegisterOneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRegisterOneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil with the given parent and attach choice, so parent layout
        // parameters apply to the root.
        return DataBindingUtil.<FragmentRegisterOneBinding>inflate(inflater, R.layout.fragment_register_one, root, attachToRoot, bindingComponent);
    }
    public static FragmentRegisterOneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRegisterOneBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, so the caller must add the returned root to
        // a hierarchy.
        return bind(inflater.inflate(R.layout.fragment_register_one, null, false), bindingComponent);
    }
    public static FragmentRegisterOneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRegisterOneBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one without a tag, is rejected here with a
        // RuntimeException that names the tag found.
        if (!"layout/fragment_register_one_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRegisterOneBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
