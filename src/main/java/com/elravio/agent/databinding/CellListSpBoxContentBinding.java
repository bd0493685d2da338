/*
 * Binds one SPBoxContentViewModel to a box-content cell: a header with a box-type image and name,
 * a label, an own-box label, and an editable content field inside a card. setBox stores the model,
 * listens for its changes and raises flag 0x1, and invalidateAll raises flag 0x2; either one
 * schedules executeBindings, which copies every value from the model into the views. Text typed
 * into etContent flows back through etContentTextAttrChanged to the model's setContent, so the
 * content field works both ways. mDirtyFlags is the shared state, read and cleared under the
 * instance lock so that updates arriving during a pass schedule another one.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.BR;
import com.elravio.agent.R;
import com.elravio.agent.viewmodels.SPBoxContentViewModel;

public class CellListSpBoxContentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views reached by their resource id instead of a binding tag, each mapped to the slot it
     * fills in the array returned by mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // iv_space fills slot 8, the last of the nine slots, so ivSpace is available to callers
        // but no model value is bound to it.
        sViewsWithIds.put(R.id.iv_space, 8);
    }
    private final android.widget.LinearLayout rootLayout;
    public final com.elravio.agent.views.customviews.CustomTextView ctvBoxLabel;
    public final android.widget.EditText etContent;
    public final android.widget.LinearLayout header;
    public final android.widget.ImageView ivSpace;
    private final android.widget.ImageView ivBoxType;
    private final com.elravio.agent.views.customviews.CustomTextView ctvBoxName;
    private final android.support.v7.widget.CardView cvBox;
    private final com.elravio.agent.views.customviews.CustomTextView ctvOwnBoxLabel;
    // variables
    private com.elravio.agent.viewmodels.SPBoxContentViewModel mBox;
    /**
     * Bit 0x1 means the box variable or its contents changed, and bit 0x2 means a full refresh,
     * which also attaches the text watcher; invalidateAll in the constructor replaces this
     * starting value.
     */
    private long mDirtyFlags = -1L;
    public CellListSpBoxContentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-field slot, local id 0, which setBox and onFieldChange use
        // for the box.
        super(bindingComponent, root, 1);
        // Collects the layout's nine views into an array indexed by slot; each cast below depends
        // on the layout putting that view type at that slot, and a mismatch throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ctvBoxLabel = (com.elravio.agent.views.customviews.CustomTextView) bindings[5];
        // Each tagged view has its tag cleared once it is mapped; ivSpace, found by id, is left as
        // it is.
        this.ctvBoxLabel.setTag(null);
        this.etContent = (android.widget.EditText) bindings[7];
        this.etContent.setTag(null);
        this.header = (android.widget.LinearLayout) bindings[1];
        this.header.setTag(null);
        this.ivSpace = (android.widget.ImageView) bindings[8];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivBoxType = (android.widget.ImageView) bindings[2];
        this.ivBoxType.setTag(null);
        this.ctvBoxName = (com.elravio.agent.views.customviews.CustomTextView) bindings[3];
        this.ctvBoxName.setTag(null);
        this.cvBox = (android.support.v7.widget.CardView) bindings[4];
        this.cvBox.setTag(null);
        this.ctvOwnBoxLabel = (com.elravio.agent.views.customviews.CustomTextView) bindings[6];
        this.ctvOwnBoxLabel.setTag(null);
        // Records this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Without this first invalidation nothing would be drawn, and the text watcher would not
        // be attached until invalidateAll ran again.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either bit, 0x1 or 0x2, counts as pending; the flags return to 0 only when
            // executeBindings takes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Any other id returns false so the caller knows it was not handled, and a value of
            // another type throws ClassCastException.
            case BR.box :
                setBox((com.elravio.agent.viewmodels.SPBoxContentViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setBox(com.elravio.agent.viewmodels.SPBoxContentViewModel Box) {
        // Moves the change listener from the old model to the new one so that its BR._all events
        // reach onChangeBox; with null the old listener is just dropped and the next pass shows
        // empty text.
        updateRegistration(0, Box);
        this.mBox = Box;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding object that its box variable changed, separate from the
        // view refresh requested next.
        notifyPropertyChanged(BR.box);
        super.requestRebind();
    }
    public com.elravio.agent.viewmodels.SPBoxContentViewModel getBox() {
        return mBox;
    }

    /**
     * Local id 0 is the only registered slot, so any other id is ignored and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBox((com.elravio.agent.viewmodels.SPBoxContentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBox(com.elravio.agent.viewmodels.SPBoxContentViewModel Box, int fieldId) {
        switch (fieldId) {
            // BR._all signals a change to the whole object. Notifications for a single property
            // fall through and do not trigger a rebind.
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
        // Copying and zeroing the flags under the lock means a setBox that arrives while views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String boxContent = null;
        java.lang.String boxBoxType = null;
        boolean boxIsLastContent = false;
        int boxOwnBoxLabelVisibility = 0;
        // Reading mBox once keeps every value in this pass from the same model even if setBox runs
        // concurrently.
        com.elravio.agent.viewmodels.SPBoxContentViewModel box = mBox;
        java.lang.String boxLabel = null;
        java.lang.String boxBoxName = null;
        int boxHeaderVisibility = 0;
        float boxIsLastContentCvBoxSpaceExtraSmallCvBoxSpaceNone = 0f;

        // Mask 0x3 matches either bit, so a new model and a full refresh both rewrite all
        // displayed values.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null box the defaults stay: null texts, visibility 0 (View.VISIBLE), and
                // isLastContent false, which picks the space_none margin below.
                if (box != null) {
                    // read Box.content
                    boxContent = box.getContent();
                    // read Box.boxType
                    boxBoxType = box.getBoxType();
                    // read Box.isLastContent()
                    boxIsLastContent = box.isLastContent();
                    // read Box.getOwnBoxLabelVisibility()
                    boxOwnBoxLabelVisibility = box.getOwnBoxLabelVisibility();
                    // read Box.label
                    boxLabel = box.getLabel();
                    // read Box.boxName
                    boxBoxName = box.getBoxName();
                    // read Box.headerVisibility
                    boxHeaderVisibility = box.getHeaderVisibility();
                }


                if ((dirtyFlags & 0x3L) != 0) {
                    if(boxIsLastContent) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // read Box.isLastContent() ? @dimen/space_extra_small : @dimen/space_none
                boxIsLastContentCvBoxSpaceExtraSmallCvBoxSpaceNone = (boxIsLastContent) ?
                        (cvBox.getResources().getDimension(R.dimen.space_extra_small)) :
                        (cvBox.getResources().getDimension(R.dimen.space_none));
        }
        // Example: after setBox only 0x1 is set, so 0x1 & 0x3 is nonzero and this block runs,
        // while 0x1 & 0x2 is zero and the watcher block below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.ctvBoxLabel, boxLabel);
            TextViewBindingAdapter.setText(this.etContent, boxContent);
            this.header.setVisibility(boxHeaderVisibility);
            // The image and the margin go through static helpers on SPBoxContentViewModel instead
            // of plain view setters, so how they are applied is decided there.
            SPBoxContentViewModel.boxContentImageLoader(this.ivBoxType, boxBoxType);
            TextViewBindingAdapter.setText(this.ctvBoxName, boxBoxName);
            // The last content in a list gets the space_extra_small dimension as its bottom margin
            // and every other cell gets space_none, both in pixels from getDimension.
            SPBoxContentViewModel.setBottomMargin(this.cvBox, boxIsLastContentCvBoxSpaceExtraSmallCvBoxSpaceNone);
            this.ctvOwnBoxLabel.setVisibility(boxOwnBoxLabelVisibility);
        }
        // The watcher is attached only on a full refresh (bit 0x2), which means at construction
        // and on later invalidateAll calls, not on every setBox; it reads mBox when it fires, so
        // it still follows a model swap.
        if ((dirtyFlags & 0x2L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(etContent, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                    , (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                    , (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                    , etContentTextAttrChanged);
        }
    }
    /**
     * Runs when etContent's text changes after the watcher is attached, and pushes the current
     * text into whichever model mBox holds at that moment.
     */
    private android.databinding.InverseBindingListener etContentTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Box.content
            //         is Box.setContent((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etContent);
            // localize variables for thread safety
            // Box
            com.elravio.agent.viewmodels.SPBoxContentViewModel Box = mBox;
            // Box != null
            boolean BoxJavaLangObjectNull = (Box) != (null);
            // With no box set, typed text stays only in the view and is not stored anywhere.
            if (BoxJavaLangObjectNull) {
                Box.setContent(callbackArg_0);
            }
        }
    };
    /**
     * Uses the app-wide default binding component; the next overload takes an explicit one.
     */
    public static CellListSpBoxContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CellListSpBoxContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<CellListSpBoxContentBinding>inflate(inflater, R.layout.cell_list_sp_box_content, root, attachToRoot, bindingComponent);
    }
    public static CellListSpBoxContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CellListSpBoxContentBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks and wraps the view through bind.
        return bind(inflater.inflate(R.layout.cell_list_sp_box_content, null, false), bindingComponent);
    }
    public static CellListSpBoxContentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CellListSpBoxContentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this cell's layout tag; a view from another layout, or one without a
        // tag, fails here with a RuntimeException.
        if (!"layout/cell_list_sp_box_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CellListSpBoxContentBinding(bindingComponent, view);
    }
}
