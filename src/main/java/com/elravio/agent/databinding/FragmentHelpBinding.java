/*
 * Connects the help screen layout to a HelpViewModel and shows two of its strings. setHelp
 * registers the model in observable slot 0, stores it, sets dirty bit 0x1 and requests a rebind. A
 * whole-object change reported by the model reaches onFieldChange and sets the same bit.
 * executeBindings then copies the user id into tvAgentService and the hotline string into
 * mboundView1 whenever bit 0x1 or the full-invalidation bit 0x2 is pending. Every static inflate
 * and bind method leads to the constructor, which on bind's path runs only after the root view's
 * layout tag matches.
 */
package com.elravio.agent.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.BR;
import com.elravio.agent.R;

public class FragmentHelpBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without binding expressions get slots 3 to 7. Slots 0 to 2 hold the loading layout,
     * mboundView1 and tvAgentService, which have expressions, so the array has 8 entries.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_call, 3);
        sViewsWithIds.put(R.id.textView, 4);
        sViewsWithIds.put(R.id.til_message_wrapper, 5);
        sViewsWithIds.put(R.id.et_message, 6);
        sViewsWithIds.put(R.id.btn_submit, 7);
    }
    // views
    public final android.widget.Button btnSubmit;
    public final android.widget.EditText etMessage;
    public final android.widget.ImageView ivCall;
    public final id.co.flipbox.sosoito.LoadingLayout loadingscreen;
    private final com.elravio.agent.views.customviews.CustomTextView mboundView1;
    public final com.elravio.agent.views.customviews.CustomTextView textView;
    public final android.support.design.widget.TextInputLayout tilMessageWrapper;
    public final com.elravio.agent.views.customviews.CustomTextView tvAgentService;
    // variables
    private com.elravio.agent.viewmodels.HelpViewModel mHelp;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentHelpBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnSubmit = (android.widget.Button) bindings[7];
        this.etMessage = (android.widget.EditText) bindings[6];
        this.ivCall = (android.widget.ImageView) bindings[3];
        this.loadingscreen = (id.co.flipbox.sosoito.LoadingLayout) bindings[0];
        this.loadingscreen.setTag(null);
        this.mboundView1 = (com.elravio.agent.views.customviews.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.textView = (com.elravio.agent.views.customviews.CustomTextView) bindings[4];
        this.tilMessageWrapper = (android.support.design.widget.TextInputLayout) bindings[5];
        this.tvAgentService = (com.elravio.agent.views.customviews.CustomTextView) bindings[2];
        this.tvAgentService.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x2 discards other pending bits, but the mask in executeBindings
                // includes 0x2, so every binding is still redone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-bits start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Other ids return false.
            case BR.help :
                setHelp((com.elravio.agent.viewmodels.HelpViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHelp(@Nullable com.elravio.agent.viewmodels.HelpViewModel Help) {
        // Swaps the object observed in slot 0 for the new model, so notifications from the
        // previous model no longer reach onFieldChange; passing null leaves the slot with nothing
        // to observe.
        updateRegistration(0, Help);
        this.mHelp = Help;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that BR.help changed; the views are only updated on
        // the rebind that follows.
        notifyPropertyChanged(BR.help);
        super.requestRebind();
    }
    public com.elravio.agent.viewmodels.HelpViewModel getHelp() {
        return mHelp;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so any other localFieldId returns false.
                return onChangeHelp((com.elravio.agent.viewmodels.HelpViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHelp(com.elravio.agent.viewmodels.HelpViewModel Help, int fieldId) {
        switch (fieldId) {
            // BR._all means the whole model changed; changes to single properties are ignored
            // here.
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
            // The flags are snapshotted and cleared under the lock, so a change arriving mid-bind
            // marks a new pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String helpUserId = null;
        com.elravio.agent.viewmodels.HelpViewModel help = mHelp;
        java.lang.String helpStringHotlineAntaran = null;

        // Mask 0x3 covers both bits. After construction the flags are 0x2, and 0x2 & 0x3 is 2, so
        // the texts are written even if no model has been set yet.
        if ((dirtyFlags & 0x3L) != 0) {
                // With no model both strings stay null and the two text views are given null text.
                if (help != null) {
                    // read help.userId
                    helpUserId = help.getUserId();
                    // read help.stringHotlineAntaran
                    helpStringHotlineAntaran = help.getStringHotlineAntaran();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The hotline string goes to the unnamed view at slot 1 and the user id to
            // tvAgentService.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, helpStringHotlineAntaran);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgentService, helpUserId);
        }
    }
    
    @NonNull
    public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentHelpBinding>inflate(inflater, com.elravio.agent.R.layout.fragment_help, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating without a parent and then calling bind keeps the tag check on this path.
        return bind(inflater.inflate(com.elravio.agent.R.layout.fragment_help, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHelpBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHelpBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout marker; a null or different tag throws with the tag that
        // was found.
        if (!"layout/fragment_help_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHelpBinding(bindingComponent, view);
    }
}
