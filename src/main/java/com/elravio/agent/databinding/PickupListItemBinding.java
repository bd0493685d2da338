/*
 * Connects one pickup list row's views to a PickupViewModel. The constructor finds the views,
 * setPickup stores the model and marks it dirty, and executeBindings later copies the model's
 * strings and visibility values into the views. Every method shares a long of dirty bits: setters
 * and change callbacks set bits under the object's lock, and executeBindings takes and clears them
 * in one locked step before touching any view. Bit 0x1 means the pickup variable changed and 0x2
 * means everything must be rebound, and either bit makes executeBindings refresh all bound views.
 * Instances come from the static inflate and bind methods, which all end in the constructor.
 */
package com.elravio.agent.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elravio.agent.BR;
import com.elravio.agent.R;
import com.elravio.agent.viewmodels.PickupViewModel;

public class PickupListItemBinding extends android.databinding.ViewDataBinding  {

    /**
     * This layout has no included layouts, so mapBindings receives null here.
     */
    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no bound expression are found by id: each entry maps the id to
        // its slot in the array filled by mapBindings, here slots 14 to 17, after the tagged views
        // in slots 0 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_clock, 14);
        sViewsWithIds.put(R.id.v_divider, 15);
        sViewsWithIds.put(R.id.iv_place, 16);
        sViewsWithIds.put(R.id.v_divider_2, 17);
    }
    // views
    public final com.elravio.agent.views.customviews.CustomTextView ctvAddress;
    public final com.elravio.agent.views.customviews.CustomTextView ctvAgentLabel;
    public final com.elravio.agent.views.customviews.CustomTextView ctvBoxLabel;
    public final com.elravio.agent.views.customviews.CustomTextView ctvDate;
    public final com.elravio.agent.views.customviews.CustomTextView ctvPickupLocation;
    public final com.elravio.agent.views.customviews.CustomTextView ctvTime;
    public final View headerspace;
    public final ImageView ivClock;
    public final ImageView ivPlace;
    public final LinearLayout llDateheader;
    private final RelativeLayout mboundView0;
    private final com.elravio.agent.views.customviews.CustomTextView mboundView11;
    private final com.elravio.agent.views.customviews.CustomTextView mboundView13;
    private final com.elravio.agent.views.customviews.CustomTextView mboundView5;
    private final RelativeLayout mboundView6;
    public final TextView tvSeparator;
    public final View vDivider;
    public final View vDivider2;
    // variables
    private PickupViewModel mPickup;

    /**
     * Every bit starts set, so a binding is already pending before the constructor runs
     * invalidateAll, which narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1;

    /**
     * The 1 passed to super is the number of observed local fields, and field 0 is the pickup
     * model that setPickup registers.
     */
    public PickupListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Fills an array of 18 views, slots 0 to 13 from the binding tags in the layout and 14 to
        // 17 from sViewsWithIds, and every cast below depends on that slot order.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.ctvAddress = (com.elravio.agent.views.customviews.CustomTextView) bindings[9];
        // Clearing the tag removes the marker mapBindings used to find this view, which leaves the
        // view's tag free for other use.
        this.ctvAddress.setTag(null);
        this.ctvAgentLabel = (com.elravio.agent.views.customviews.CustomTextView) bindings[12];
        this.ctvAgentLabel.setTag(null);
        this.ctvBoxLabel = (com.elravio.agent.views.customviews.CustomTextView) bindings[10];
        this.ctvBoxLabel.setTag(null);
        this.ctvDate = (com.elravio.agent.views.customviews.CustomTextView) bindings[3];
        this.ctvDate.setTag(null);
        this.ctvPickupLocation = (com.elravio.agent.views.customviews.CustomTextView) bindings[8];
        this.ctvPickupLocation.setTag(null);
        this.ctvTime = (com.elravio.agent.views.customviews.CustomTextView) bindings[7];
        this.ctvTime.setTag(null);
        this.headerspace = (View) bindings[1];
        this.headerspace.setTag(null);
        // The id-only views keep their tags, and executeBindings never writes to them.
        this.ivClock = (ImageView) bindings[14];
        this.ivPlace = (ImageView) bindings[16];
        this.llDateheader = (LinearLayout) bindings[2];
        this.llDateheader.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (com.elravio.agent.views.customviews.CustomTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (com.elravio.agent.views.customviews.CustomTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView5 = (com.elravio.agent.views.customviews.CustomTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.tvSeparator = (TextView) bindings[4];
        this.tvSeparator.setTag(null);
        this.vDivider = (View) bindings[15];
        this.vDivider2 = (View) bindings[17];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Queues the first full bind, so the row shows the model's values, or defaults, even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending 0x1 bit, which does no harm
                // because 0x2 alone already makes executeBindings refresh every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, after a setter, a whole-object change or
            // invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Any other id returns false, so the caller can tell the variable does not belong to
            // this layout.
            case BR.pickup :
                setPickup((PickupViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers a listener on the new model as local field 0 and drops the listener on the
     * previous model, so later whole-object notifications reach onChangePickup. Passing null
     * leaves nothing observed, and the next bind fills the views with defaults.
     */
    public void setPickup(PickupViewModel Pickup) {
        updateRegistration(0, Pickup);
        this.mPickup = Pickup;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the pickup variable changed.
        notifyPropertyChanged(BR.pickup);
        // The views are not updated here: the rebind runs later and reads whatever mPickup holds
        // at that moment.
        super.requestRebind();
    }
    public PickupViewModel getPickup() {
        return mPickup;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only observed field, and a true result tells the base class to schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePickup((PickupViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePickup(PickupViewModel Pickup, int fieldId) {
        switch (fieldId) {
            // Only BR._all, a whole-object change, marks the item dirty. Notifications for a
            // single property return false and leave the views unchanged.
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
        // Reading and clearing the flags in one locked step means a setter that runs while views
        // are being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults when pickup is null: strings stay null and the visibility ints
        // stay 0, which is View.VISIBLE, so a null model shows every view with its text set to
        // null.
        int pickupPickupActorVisibility = 0;
        PickupViewModel pickup = mPickup;
        java.lang.String pickupAgentName = null;
        int pickupTodayLabelVisibility = 0;
        java.lang.String pickupTime = null;
        int pickupHeaderSpaceVisibility = 0;
        java.lang.String pickupSummary = null;
        java.lang.String pickupDate = null;
        java.lang.String pickupLocation = null;
        java.lang.String pickupAddress = null;
        java.lang.String pickupSummaryLabel = null;
        int pickupDateHeaderVisibility = 0;
        int pickupTimeHeaderVisibility = 0;

        // The mask 0x3 covers both the variable bit and the invalidate bit. For example, after the
        // constructor the flags are 0x2, and 0x2 & 0x3 is nonzero, so the getters are read.
        if ((dirtyFlags & 0x3L) != 0) {

                if (pickup != null) {
                    // read pickup.pickupActorVisibility
                    pickupPickupActorVisibility = pickup.getPickupActorVisibility();
                    // read pickup.agentName
                    pickupAgentName = pickup.getAgentName();
                    // read pickup.todayLabelVisibility
                    pickupTodayLabelVisibility = pickup.getTodayLabelVisibility();
                    // read pickup.time
                    pickupTime = pickup.getTime();
                    // read pickup.headerSpaceVisibility
                    pickupHeaderSpaceVisibility = pickup.getHeaderSpaceVisibility();
                    // read pickup.summary
                    pickupSummary = pickup.getSummary();
                    // read pickup.date
                    pickupDate = pickup.getDate();
                    // read pickup.location
                    pickupLocation = pickup.getLocation();
                    // read pickup.address
                    pickupAddress = pickup.getAddress();
                    // read pickup.summaryLabel
                    pickupSummaryLabel = pickup.getSummaryLabel();
                    // read pickup.dateHeaderVisibility
                    pickupDateHeaderVisibility = pickup.getDateHeaderVisibility();
                    // read pickup.timeHeaderVisibility
                    pickupTimeHeaderVisibility = pickup.getTimeHeaderVisibility();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Some values drive two views: pickupActorVisibility sets both ctvAgentLabel and
            // mboundView13, and todayLabelVisibility sets both mboundView5 and tvSeparator.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ctvAddress, pickupAddress);
            this.ctvAgentLabel.setVisibility(pickupPickupActorVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ctvBoxLabel, pickupSummaryLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ctvDate, pickupDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ctvPickupLocation, pickupLocation);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ctvTime, pickupTime);
            this.headerspace.setVisibility(pickupHeaderSpaceVisibility);
            this.llDateheader.setVisibility(pickupDateHeaderVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, pickupSummary);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, pickupAgentName);
            this.mboundView13.setVisibility(pickupPickupActorVisibility);
            this.mboundView5.setVisibility(pickupTodayLabelVisibility);
            this.mboundView6.setVisibility(pickupTimeHeaderVisibility);
            this.tvSeparator.setVisibility(pickupTodayLabelVisibility);
        }
    }

    /**
     * Uses the default binding component, and the overload below lets DataBindingUtil inflate the
     * layout into root and create this binding.
     */
    public static PickupListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PickupListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<PickupListItemBinding>inflate(inflater, com.elravio.agent.R.layout.pickup_list_item, root, attachToRoot, bindingComponent);
    }
    public static PickupListItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root gets no layout params from a container, then checks the
     * root's tag through bind.
     */
    public static PickupListItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.elravio.agent.R.layout.pickup_list_item, null, false), bindingComponent);
    }
    public static PickupListItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PickupListItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag: a view from another layout, or one with no tag,
        // fails with a RuntimeException that names the tag found.
        if (!"layout/pickup_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PickupListItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): pickup
        flag 1 (0x2L): null
    flag mapping end*/
}
