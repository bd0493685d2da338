/*
 * Binds one sell-box list row to a box view model. setBox stores the model, registers it as
 * observed field 0 and schedules a rebind. A change on the model comes back through onFieldChange,
 * which marks it dirty. executeBindings then reads four strings from the model and pushes three of
 * them to the text views and one to the image loader. Bit 0x1 of the dirty flags tracks the box
 * and bit 0x2 tracks a full invalidation, and either bit triggers the update.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elravio.agent.BR;
import com.elravio.agent.R;
import com.elravio.agent.viewmodels.BoxReferenceViewModel;
import com.elravio.agent.views.customviews.CustomTextView;

public class ListSellBoxItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    public final CustomTextView ctvBoxPrice;

    public final CustomTextView ctvBoxSize;

    public final CustomTextView ctvBoxType;

    public final CardView cvBox;

    public final ImageView ivBoxImage;

    /**
     * Root view of the row, held only so its tag can be cleared.
     */
    private final RelativeLayout mboundView0;

    /**
     * Current box model; it may be null, which leaves every bound string null.
     */
    private BoxReferenceViewModel mBox;

    private long mDirtyFlags;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();

        // Only the card is found by id. The price, size, type and image views are located through
        // their binding tags.
        sViewsWithIds.put(R.id.cv_box, 5);

    }

    public ListSellBoxItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field: the box model in slot 0.
        super(bindingComponent, root, 1);

        mDirtyFlags = -1;

        // Six slots: 0 is the root, 1 to 4 are the tagged views and 5 is the card from the id
        // table.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        this.ctvBoxPrice = (CustomTextView) bindings[4];

        this.ctvBoxPrice.setTag(null);

        this.ctvBoxSize = (CustomTextView) bindings[3];

        this.ctvBoxSize.setTag(null);

        this.ctvBoxType = (CustomTextView) bindings[2];

        this.ctvBoxType.setTag(null);

        // The card's tag is not cleared because the card was found by id, not by a binding tag.
        this.cvBox = (CardView) bindings[5];

        this.ivBoxImage = (ImageView) bindings[1];

        this.ivBoxImage.setTag(null);

        this.mboundView0 = (RelativeLayout) bindings[0];

        this.mboundView0.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is kept apart from the box bit 0x1, so a full invalidation still counts as dirty
            // when no box was ever set.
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
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only BR.box is accepted. Any other id returns false so the caller knows the variable
            // is not in this layout.
            case BR.box:
                setBox((com.elravio.agent.viewmodels.BoxReferenceViewModel) variable);
                return true;
        }
        return false;
    }

    public void setBox(BoxReferenceViewModel Box) {
        // Must come before the field assignment. It moves the change listener from the previous
        // model to this one, and a null model simply unregisters it.
        updateRegistration(0, Box);
        this.mBox = Box;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding's own box property see the new model.
        notifyPropertyChanged(BR.box);
        super.requestRebind();
    }
    public BoxReferenceViewModel getBox() {
        return mBox;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBox((BoxReferenceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBox(BoxReferenceViewModel Box, int fieldId) {
        switch (fieldId) {
            // Only a change reported with BR._all marks the box dirty. Any other field id
            // returns false and triggers no rebind.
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String boxBoxTypeName = null;
        java.lang.String boxBoxName = null;
        BoxReferenceViewModel box = mBox;
        java.lang.String boxBoxPrice = null;
        java.lang.String boxBoxSizeNotes = null;

        // With 0x3, either bit triggers the reads. For example, a box set after construction
        // leaves the flags at 0x1 or 0x3, and both give a nonzero result.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null box skips the reads, so all four strings stay null but are still passed
                // on below.
                if (box != null) {
                    // read box.boxTypeName
                    boxBoxTypeName = box.getBoxTypeName();
                    // read box.boxName
                    boxBoxName = box.getBoxName();
                    // read box.boxPrice
                    boxBoxPrice = box.getBoxPrice();
                    // read box.boxSizeNotes
                    boxBoxSizeNotes = box.getBoxSizeNotes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The empty-label string is passed along with each value, and the three text views use
            // the box price, size notes and name. The type name goes to the image loader rather
            // than to a text view.
            com.elravio.agent.viewmodels.ChooseBoxViewModel.textView(this.ctvBoxPrice, boxBoxPrice, this.ctvBoxPrice.getResources().getString(R.string.empty_label));
            com.elravio.agent.viewmodels.ChooseBoxViewModel.textView(this.ctvBoxSize, boxBoxSizeNotes, this.ctvBoxSize.getResources().getString(R.string.empty_label));
            com.elravio.agent.viewmodels.ChooseBoxViewModel.textView(this.ctvBoxType, boxBoxName, this.ctvBoxType.getResources().getString(R.string.empty_label));
            com.elravio.agent.viewmodels.BoxReferenceViewModel.boxImageLoader(this.ivBoxImage, boxBoxTypeName);
        }
    }
    public static ListSellBoxItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListSellBoxItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ListSellBoxItemBinding>inflate(inflater, R.layout.list_sell_box_item, root, attachToRoot, bindingComponent);
    }
    public static ListSellBoxItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListSellBoxItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.list_sell_box_item, null, false), bindingComponent);
    }
    public static ListSellBoxItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListSellBoxItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag matches this layout's root tag is accepted; any other tag,
        // including null, throws.
        if (!"layout/list_sell_box_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListSellBoxItemBinding(bindingComponent, view);
    }
}
