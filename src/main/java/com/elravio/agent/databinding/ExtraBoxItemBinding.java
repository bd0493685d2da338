/*
 * Keeps an item layout of a title, a volume label and three editable fields in step with an
 * ExtraBoxViewModel, in both directions. Setting the model or invalidating sets dirty bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * object lock and copies the model's title, volume, length, width and height strings into the
 * views. On a full invalidation it also attaches text watchers, and these run the three inverse
 * listeners, which push each edit back into the model through its setters. The static inflate and
 * bind methods build an instance from the layout or from an existing view.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.elravio.agent.BR;
import com.elravio.agent.viewmodels.ExtraBoxViewModel;
import com.elravio.agent.views.customviews.CustomTextView;

public class ExtraBoxItemBinding extends ViewDataBinding  {

    /**
     * Null here and in sViewsWithIds below, because this layout includes no other layouts and no
     * view is mapped only by its id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds =
            null;
    // views
    public final CustomTextView ctvVolume;
    public final EditText etHeight;
    public final EditText etLength;
    public final EditText etWidth;
    public final CustomTextView xBoxTitle;
    /**
     * Root of the layout, held in slot 0 of the bindings array and not exposed to callers.
     */
    private final LinearLayout mboundView0;
    // variables
    private ExtraBoxViewModel mExtra;
    // Inverse Binding Event Handlers
    private InverseBindingListener etHeightandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after each edit of etHeight once executeBindings has attached the watcher; the
            // current text is read as a String and handed to setHeight.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etHeight);
            boolean extraJavaLangObjectNull = false;
            ExtraBoxViewModel extra = mExtra;
            extraJavaLangObjectNull = (extra) != (null);
            // With no model set, the edit is kept only in the view and goes nowhere else.
            if (extraJavaLangObjectNull) {
                extra.setHeight(callbackArg_0);
            }
        }
    };
    /**
     * Mirrors the height listener for etLength and setLength; the width listener below does the
     * same for etWidth and setWidth.
     */
    private InverseBindingListener etLengthandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etLength);
            boolean extraJavaLangObjectNull = false;
            ExtraBoxViewModel extra = mExtra;
            extraJavaLangObjectNull = (extra) != (null);
            if (extraJavaLangObjectNull) {
                extra.setLength(callbackArg_0);
            }
        }
    };
    private InverseBindingListener etWidthandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etWidth);
            boolean extraJavaLangObjectNull = false;
            ExtraBoxViewModel extra = mExtra;
            extraJavaLangObjectNull = (extra) != (null);
            if (extraJavaLangObjectNull) {
                extra.setWidth(callbackArg_0);
            }
        }
    };


    public ExtraBoxItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots; setExtra uses slot 0 for the view model, and
        // that is the localFieldId onFieldChange receives.
        super(bindingComponent, root, 1);
        // Collects 6 views into an array indexed 0 to 5, 0 being the root LinearLayout and 5 the
        // volume label; the casts below rely on that order.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ctvVolume = (CustomTextView) bindings[5];
        this.ctvVolume.setTag(null);
        this.etHeight = (EditText) bindings[4];
        this.etHeight.setTag(null);
        this.etLength = (EditText) bindings[2];
        this.etLength.setTag(null);
        this.etWidth = (EditText) bindings[3];
        this.etWidth.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.xBoxTitle = (CustomTextView) bindings[1];
        this.xBoxTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2, so the first
        // executeBindings both fills the texts and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone already passes the 0x3 text test as
                // well as the watcher test, so a pending 0x1 bit adds nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than BR.extra returns false and leaves the binding unchanged.
        boolean variableSet = true;
        switch (variableId) {
            case BR.extra :
                setExtra((com.elravio.agent.viewmodels.ExtraBoxViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setExtra(ExtraBoxViewModel Extra) {
        // Moves observable slot 0 to the new model, so its notifications reach onFieldChange and
        // those of any previous model no longer do.
        updateRegistration(0, Extra);
        this.mExtra = Extra;
        synchronized(this) {
            // Marks only the model bit, so watchers attached earlier stay in place. Example: after
            // the first rebind the flags are 0, this makes them 0x1, and executeBindings then
            // passes the 0x3 test but not the 0x2 test.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.extra);
        super.requestRebind();
    }
    public ExtraBoxViewModel getExtra() {
        return mExtra;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeExtra((ExtraBoxViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeExtra(ExtraBoxViewModel Extra, int fieldId) {
        // Only BR._all, a change of the whole object, marks the binding dirty. A notification
        // for a single property returns false and schedules no rebind.
        switch (fieldId) {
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
        synchronized(this) {
            // Copies and clears under the lock, so a change marked while the views are being
            // updated sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String extraTitle = null;
        java.lang.String extraVolume = null;
        java.lang.String extraHeight = null;
        java.lang.String extraLength = null;
        java.lang.String extraWidth = null;
        com.elravio.agent.viewmodels.ExtraBoxViewModel extra = mExtra;

        // Either bit needs fresh model values; with a null model all five strings stay null and
        // every view is given null text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (extra != null) {
                    // read extra.title
                    extraTitle = extra.getTitle();
                    // read extra.volume
                    extraVolume = extra.getVolume();
                    // read extra.height
                    extraHeight = extra.getHeight();
                    // read extra.length
                    extraLength = extra.getLength();
                    // read extra.width
                    extraWidth = extra.getWidth();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.ctvVolume, extraVolume);
            TextViewBindingAdapter.setText(this.etHeight, extraHeight);
            TextViewBindingAdapter.setText(this.etLength, extraLength);
            TextViewBindingAdapter.setText(this.etWidth, extraWidth);
            TextViewBindingAdapter.setText(this.xBoxTitle, extraTitle);
        }
        // Only a full invalidation reaches this block, so watchers are attached on the first pass
        // and after each invalidateAll, not on each model change.
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etHeight, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etHeightandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etLength, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etLengthandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etWidth, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etWidthandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ExtraBoxItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ExtraBoxItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ExtraBoxItemBinding>inflate(inflater, com.elravio.agent.R.layout.extra_box_item, root, attachToRoot, bindingComponent);
    }
    public static ExtraBoxItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ExtraBoxItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(com.elravio.agent.R.layout.extra_box_item, null, false), bindingComponent);
    }
    public static ExtraBoxItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ExtraBoxItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag names the layout this class maps; a view from any other layout, or one with
        // no tag, is rejected with a RuntimeException.
        if (!"layout/extra_box_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExtraBoxItemBinding(bindingComponent, view);
    }
}
