/*
 * Binds the second registration form layout to typed view fields, so callers reach its widgets
 * without looking them up. The constructor asks mapBindings to resolve every view listed in
 * sViewsWithIds into one array and casts each slot into a public final field. It then marks the
 * binding dirty so that a first rebind is scheduled. The layout declares no variables, so
 * setVariable, onFieldChange and executeBindings do no view work; executeBindings only clears the
 * dirty flags. Each static inflate and bind method ends in the constructor, either through
 * DataBindingUtil or through bind's tag check.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.elravio.agent.R;
import com.elravio.agent.views.customviews.CustomTextView;

public class FragmentRegisterTwoBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings gets null for the include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id in the layout to its slot in the bindings array. Slot 0 is not listed
     * here; it holds the layout root, svLoginForm.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_user_login_form, 1);
        sViewsWithIds.put(R.id.til_birthday_wrapper, 2);
        sViewsWithIds.put(R.id.tv_birthday, 3);
        sViewsWithIds.put(R.id.til_gender, 4);
        sViewsWithIds.put(R.id.sp_gender, 5);
        sViewsWithIds.put(R.id.til_id_card_type, 6);
        sViewsWithIds.put(R.id.sp_id_card_type, 7);
        sViewsWithIds.put(R.id.til_id_card_no_wrapper, 8);
        sViewsWithIds.put(R.id.et_id_card_no, 9);
        sViewsWithIds.put(R.id.til_choose_id_card, 10);
        sViewsWithIds.put(R.id.btn_choose_id_card, 11);
        sViewsWithIds.put(R.id.id_card_layout, 12);
        sViewsWithIds.put(R.id.iv_id_card, 13);
        sViewsWithIds.put(R.id.ctv_file_name, 14);
        sViewsWithIds.put(R.id.btn_change_id_card, 15);
        sViewsWithIds.put(R.id.sp_country, 16);
        sViewsWithIds.put(R.id.til_job_wrapper, 17);
        sViewsWithIds.put(R.id.et_job, 18);
        sViewsWithIds.put(R.id.filled_address_wrapper, 19);
        sViewsWithIds.put(R.id.tv_address_title, 20);
        sViewsWithIds.put(R.id.tv_address_subtitle, 21);
        sViewsWithIds.put(R.id.btn_change_address, 22);
        sViewsWithIds.put(R.id.empty_address_wrapper, 23);
        sViewsWithIds.put(R.id.til_address, 24);
        sViewsWithIds.put(R.id.btn_add_address, 25);
        sViewsWithIds.put(R.id.btn_next, 26);
    }

    public final Button btnAddAddress;
    public final Button btnChangeAddress;
    public final Button btnChangeIdCard;
    public final Button btnChooseIdCard;
    public final Button btnNext;
    public final CustomTextView ctvFileName;
    public final RelativeLayout emptyAddressWrapper;
    public final EditText etIdCardNo;
    public final EditText etJob;
    public final LinearLayout filledAddressWrapper;
    public final RelativeLayout idCardLayout;
    public final ImageView ivIdCard;
    public final LinearLayout llUserLoginForm;
    public final Spinner spCountry;
    public final Spinner spGender;
    public final Spinner spIdCardType;
    public final ScrollView svLoginForm;
    public final TextInputLayout tilAddress;
    public final TextInputLayout tilBirthdayWrapper;
    public final TextInputLayout tilChooseIdCard;
    public final TextInputLayout tilGender;
    public final TextInputLayout tilIdCardNoWrapper;
    public final TextInputLayout tilIdCardType;
    public final TextInputLayout tilJobWrapper;
    public final CustomTextView tvAddressSubtitle;
    public final CustomTextView tvAddressTitle;
    public final CustomTextView tvBirthday;
    /**
     * Starts at -1, so every bit is set and hasPendingBindings reports true before the
     * constructor's invalidateAll runs. Bit 0x1 is the only bit this class sets itself.
     */
    private long mDirtyFlags = -1;

    public FragmentRegisterTwoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 27 is one more than the highest slot in sViewsWithIds (26), so the array holds
        // slots 0 through 26.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.btnAddAddress = ((Button) bindings[25]);
        this.btnChangeAddress = ((Button) bindings[22]);
        this.btnChangeIdCard = ((Button) bindings[15]);
        this.btnChooseIdCard = ((Button) bindings[11]);
        this.btnNext = ((Button) bindings[26]);
        this.ctvFileName = ((CustomTextView) bindings[14]);
        this.emptyAddressWrapper = ((RelativeLayout) bindings[23]);
        this.etIdCardNo = ((EditText) bindings[9]);
        this.etJob = ((EditText) bindings[18]);
        this.filledAddressWrapper = ((LinearLayout) bindings[19]);
        this.idCardLayout = ((RelativeLayout) bindings[12]);
        this.ivIdCard = ((ImageView) bindings[13]);
        this.llUserLoginForm = ((LinearLayout) bindings[1]);
        this.spCountry = ((Spinner) bindings[16]);
        this.spGender = ((Spinner) bindings[5]);
        this.spIdCardType = ((Spinner) bindings[7]);
        // Slot 0 is the layout root. Its marker tag, which bind checked, is cleared here, and
        // setRootTag then attaches this binding to the root.
        this.svLoginForm = ((ScrollView) bindings[0]);
        this.svLoginForm.setTag(null);
        this.tilAddress = ((TextInputLayout) bindings[24]);
        this.tilBirthdayWrapper = ((TextInputLayout) bindings[2]);
        this.tilChooseIdCard = ((TextInputLayout) bindings[10]);
        this.tilGender = ((TextInputLayout) bindings[4]);
        this.tilIdCardNoWrapper = ((TextInputLayout) bindings[8]);
        this.tilIdCardType = ((TextInputLayout) bindings[6]);
        this.tilJobWrapper = ((TextInputLayout) bindings[17]);
        this.tvAddressSubtitle = ((CustomTextView) bindings[21]);
        this.tvAddressTitle = ((CustomTextView) bindings[20]);
        this.tvBirthday = ((CustomTextView) bindings[3]);
        setRootTag(root);
        // Sets the dirty flag and schedules executeBindings, so the first binding pass runs.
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
    /**
     * Inflates with the default DataBindingComponent. When attachToRoot is false, root only
     * supplies layout parameters.
     */
    public static FragmentRegisterTwoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRegisterTwoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for its root.
        return DataBindingUtil.<FragmentRegisterTwoBinding>inflate(inflater, R.layout.fragment_register_two, root, attachToRoot, bindingComponent);
    }
    public static FragmentRegisterTwoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root gets no parent layout parameters and is not attached.
     * The view then goes to bind for the tag check.
     */
    public static FragmentRegisterTwoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_register_two, null, false), bindingComponent);
    }
    public static FragmentRegisterTwoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRegisterTwoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag. A view from any other layout fails here
        // with a RuntimeException whose message shows the tag that was found.
        if (!"layout/fragment_register_two_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRegisterTwoBinding(bindingComponent, view);
    }
}
