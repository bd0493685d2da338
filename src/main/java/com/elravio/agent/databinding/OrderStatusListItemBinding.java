/*
 * Binds one entry of an order's status history: the constructor maps ten views from the layout,
 * and setHistory registers an OrderStatusListViewModel and requests a rebind. mDirtyFlags, guarded
 * by this object's lock, records bit 1 for a new or changed history and bit 2 for invalidateAll.
 * executeBindings clears the mask and copies label, location, note, time and image data into the
 * views. A single value from getImageVisibility controls the location label, the note label and
 * the image together. The static inflate and bind methods create the binding, and the constructor
 * forces the first bind.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elravio.agent.BR;
import com.elravio.agent.R;
import com.elravio.agent.viewmodels.OrderStatusListViewModel;
import com.elravio.agent.views.customviews.CustomTextView;

public class OrderStatusListItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids of topline, icon, bottomline and statusView map to slots 6 to 9. These views have no
     * bound values and are reached only through their fields.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RelativeLayout bottomline;
    public final CustomTextView ctvLabel;
    public final ImageView icon;
    public final CustomTextView locationLabel;
    private OrderStatusListViewModel mHistory;
    /**
     * Bit 1 marks a new or changed history and bit 2 a full refresh. The starting value -1 sets
     * every bit until the constructor writes 2.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final ImageView historyImage;
    public final CustomTextView noteLabel;
    public final LinearLayout statusView;
    public final TextView timeLabel;
    public final RelativeLayout topline;

    static {
        sViewsWithIds.put(R.id.topline, 6);
        sViewsWithIds.put(R.id.icon, 7);
        sViewsWithIds.put(R.id.bottomline, 8);
        sViewsWithIds.put(R.id.statusView, 9);
    }

    public OrderStatusListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // 10 slots: the root at 0, the bound views at 1 to 5, and the id-only views at 6 to 9.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.bottomline = (RelativeLayout) bindings[8];
        this.ctvLabel = (CustomTextView) bindings[1];
        // Tags are cleared only on the root and the bound views; views found by id keep theirs.
        this.ctvLabel.setTag(null);
        this.icon = (ImageView) bindings[7];
        this.locationLabel = (CustomTextView) bindings[2];
        this.locationLabel.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.historyImage = (ImageView) bindings[3];
        this.historyImage.setTag(null);
        this.noteLabel = (CustomTextView) bindings[4];
        this.noteLabel.setTag(null);
        this.statusView = (LinearLayout) bindings[9];
        this.timeLabel = (TextView) bindings[5];
        this.timeLabel.setTag(null);
        this.topline = (RelativeLayout) bindings[6];
        // Stores this binding on the root view so it can be found from the view.
        setRootTag(root);
        // Forces the first pass, so the views are set even before setHistory is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 rather than OR-ing still passes the mask-3 test, so every view is
            // refreshed on the next pass.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Also true for the initial -1 mask.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Other ids return false, so the caller can tell the variable does not belong here.
        if (BR.history == variableId) {
            setHistory((OrderStatusListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHistory(OrderStatusListViewModel History) {
        // Local id 0 is the one onFieldChange sends to onChangeHistory.
        updateRegistration(0, History);
        this.mHistory = History;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.history);
        // Schedules executeBindings instead of binding immediately.
        super.requestRebind();
    }

    public OrderStatusListViewModel getHistory() {
        return this.mHistory;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHistory((OrderStatusListViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHistory(OrderStatusListViewModel History, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the row dirty. Other field ids are ignored and cause no
            // rebind.
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and reset happen under the lock, so bits set during the update trigger
            // another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String historyLocationString = null;
        String historyTimeString = null;
        int historyImageVisibility = 0;
        String historyNoteString = null;
        String historyImageUrl = null;
        OrderStatusListViewModel history = this.mHistory;
        String historyLabelString = null;
        // Getters are called only when a bit of mask 3 is set and a history exists. With a null
        // history the texts and image URL bind as null, and the visibility is 0 (View.VISIBLE).
        if ((3 & dirtyFlags) != 0 && history != null) {
            historyLocationString = history.getLocation();
            historyTimeString = history.getTime();
            historyImageVisibility = history.getImageVisibility();
            historyNoteString = history.getNote();
            historyImageUrl = history.getImageUrl();
            historyLabelString = history.getLabel();
        }
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.ctvLabel, historyLabelString);
            TextViewBindingAdapter.setText(this.locationLabel, historyLocationString);
            // One visibility drives the location, the image and the note, so hiding the image
            // hides both labels too; the label and time keep their visibility.
            this.locationLabel.setVisibility(historyImageVisibility);
            this.historyImage.setVisibility(historyImageVisibility);
            // The image is loaded through the view model's static imageLoader on each pass that
            // hits mask 3, even when the URL is null.
            OrderStatusListViewModel.imageLoader(this.historyImage, historyImageUrl);
            TextViewBindingAdapter.setText(this.noteLabel, historyNoteString);
            this.noteLabel.setVisibility(historyImageVisibility);
            TextViewBindingAdapter.setText(this.timeLabel, historyTimeString);
        }
    }

    public static OrderStatusListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OrderStatusListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<OrderStatusListItemBinding>inflate(inflater, R.layout.order_status_list_item, root, attachToRoot, bindingComponent);
    }

    public static OrderStatusListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OrderStatusListItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent; the caller must attach the returned root view.
        return bind(inflater.inflate(R.layout.order_status_list_item, null, false), bindingComponent);
    }

    public static OrderStatusListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static OrderStatusListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of order_status_list_item carries this tag. Any other view, including an
        // untagged one, throws with the tag it found.
        if ("layout/order_status_list_item_0".equals(view.getTag())) {
            return new OrderStatusListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
