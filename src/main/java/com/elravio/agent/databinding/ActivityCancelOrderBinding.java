/*
 * Binds the views of the activity_cancel_order layout to public fields so screens can reach them
 * without lookups. The constructor has mapBindings collect eleven view slots: the root
 * LoadingLayout in slot 0 and ten views listed by id in sViewsWithIds. The binding has no layout
 * variables and no observed fields, so setVariable rejects every id and executeBindings only
 * clears the dirty flags. Instances come from the inflate overloads, which end in bind, or from
 * bind on an already inflated view whose tag must match this layout.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.R;

public class ActivityCancelOrderBinding extends ViewDataBinding {

    /**
     * The layout includes no other layouts, so mapBindings gets no include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings; slot 0 is kept for the
     * root, which has no entry here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.screenview, 1);
        sViewsWithIds.put(R.id.activity_cancel_shipment, 2);
        sViewsWithIds.put(R.id.rg_type, 3);
        sViewsWithIds.put(R.id.rb_no_information, 4);
        sViewsWithIds.put(R.id.rb_edit_order, 5);
        sViewsWithIds.put(R.id.rb_other, 6);
        sViewsWithIds.put(R.id.ctv_cancel_reason_label, 7);
        sViewsWithIds.put(R.id.til_message_wrapper, 8);
        sViewsWithIds.put(R.id.et_message, 9);
        sViewsWithIds.put(R.id.btn_submit, 10);
    }

    public final android.widget.LinearLayout activityCancelShipment;
    public final android.widget.Button btnSubmit;
    public final com.elravio.agent.views.customviews.CustomTextView ctvCancelReasonLabel;
    public final android.widget.EditText etMessage;
    public final id.co.flipbox.sosoito.LoadingLayout loadingscreen;
    public final android.widget.RadioButton rbEditOrder;
    public final android.widget.RadioButton rbNoInformation;
    public final android.widget.RadioButton rbOther;
    public final android.widget.RadioGroup rgType;
    public final android.widget.ScrollView screenview;
    public final android.support.design.widget.TextInputLayout tilMessageWrapper;

    /**
     * Starts with every bit set; the constructor then narrows it to 0x1 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityCancelOrderBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class there are no observable fields to watch.
        super(bindingComponent, root, 0);
        // Eleven slots are the root plus the ten ids registered above.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.activityCancelShipment = (android.widget.LinearLayout) bindings[2];
        this.btnSubmit = (android.widget.Button) bindings[10];
        this.ctvCancelReasonLabel = (com.elravio.agent.views.customviews.CustomTextView) bindings[7];
        this.etMessage = (android.widget.EditText) bindings[9];
        // The root is reached by slot 0; clearing its tag drops the layout marker that bind
        // checked.
        this.loadingscreen = (id.co.flipbox.sosoito.LoadingLayout) bindings[0];
        this.loadingscreen.setTag(null);
        this.rbEditOrder = (android.widget.RadioButton) bindings[5];
        this.rbNoInformation = (android.widget.RadioButton) bindings[4];
        this.rbOther = (android.widget.RadioButton) bindings[6];
        this.rgType = (android.widget.RadioGroup) bindings[3];
        this.screenview = (android.widget.ScrollView) bindings[1];
        this.tilMessageWrapper = (android.support.design.widget.TextInputLayout) bindings[8];
        // Stores this binding on the root so DataBindingUtil can return it for that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 0 is the only flag and stands for a full rebind.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings has run and cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables declared, every variable id is refused.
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
            // The flags are copied and cleared under the lock; nothing is read afterwards because
            // the layout has no expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public static ActivityCancelOrderBinding inflate(LayoutInflater inflater,ViewGroup root,boolean attachToRoot){
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCancelOrderBinding inflate(LayoutInflater inflater,ViewGroup root,boolean attachToRoot,DataBindingComponent bindingComponent){
        // Lets DataBindingUtil attach the view to root when asked, then it creates the binding
        // through bind.
        return DataBindingUtil.<ActivityCancelOrderBinding>inflate(inflater, R.layout.activity_cancel_order,root,attachToRoot,bindingComponent);
    }
    public static ActivityCancelOrderBinding inflate(LayoutInflater inflater){
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCancelOrderBinding inflate(LayoutInflater inflater,DataBindingComponent bindingComponent){
        // Inflates with no parent, so layout parameters from a future parent are not applied.
        return bind(inflater.inflate(R.layout.activity_cancel_order, null, false), bindingComponent);
    }
    public static ActivityCancelOrderBinding bind(View view){
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCancelOrderBinding bind(View view,DataBindingComponent bindingComponent){
        // Only a view inflated from this layout carries this tag; any other view throws and the
        // message shows the tag found.
        if (!"layout/activity_cancel_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCancelOrderBinding(bindingComponent, view);
    }
}
