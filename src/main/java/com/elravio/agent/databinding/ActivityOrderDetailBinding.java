/*
 * Binds the order detail screen's views to an OrderDetailViewModel. The constructor pulls 49 views
 * out of the inflated layout. setDetail, or setVariable with BR.detail, stores the model and
 * subscribes to its changes. executeBindings then copies the model's strings, visibility values
 * and expand flags onto the views. A long bit mask records the pending work: bit 0 for a new or
 * changed model, bit 1 for invalidateAll. The static inflate and bind methods build instances, and
 * bind rejects any root view whose tag does not name this layout.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elravio.agent.BR;
import com.elravio.agent.R;
import com.elravio.agent.viewmodels.OrderDetailViewModel;
import com.elravio.agent.views.customviews.CustomTextView;

import id.co.flipbox.sosoito.LoadingLayout;

public class ActivityOrderDetailBinding extends ViewDataBinding {
    /**
     * Null, so mapBindings gets no included layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots 33 to 48 of the bindings array, for views that carry an id but
        // receive no bound values; slots 0 to 32 are filled from the views' binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parentview, 33);
        sViewsWithIds.put(R.id.iv_order, 34);
        sViewsWithIds.put(R.id.pickup_time_layout, 35);
        sViewsWithIds.put(R.id.iv_agent, 36);
        sViewsWithIds.put(R.id.iv_agent_call, 37);
        sViewsWithIds.put(R.id.current_status_layout, 38);
        sViewsWithIds.put(R.id.current_status_divider, 39);
        sViewsWithIds.put(R.id.rv_status_list, 40);
        sViewsWithIds.put(R.id.iv_sender, 41);
        sViewsWithIds.put(R.id.iv_sender_call, 42);
        sViewsWithIds.put(R.id.iv_direction, 43);
        sViewsWithIds.put(R.id.iv_receiver, 44);
        sViewsWithIds.put(R.id.iv_receiver_call, 45);
        sViewsWithIds.put(R.id.iv_receiver_country_flag, 46);
        sViewsWithIds.put(R.id.customTextView, 47);
        sViewsWithIds.put(R.id.rv_price_details, 48);
    }

    @NonNull
    public final Button btnUpdate;
    @NonNull
    public final CustomTextView ctvAddressReceiver;
    @NonNull
    public final CustomTextView ctvAddressSender;
    @NonNull
    public final CustomTextView ctvAgentName;
    @NonNull
    public final CustomTextView ctvAgentPhone;
    @NonNull
    public final CustomTextView ctvCityReceiver;
    @NonNull
    public final CustomTextView ctvCitySender;
    @NonNull
    public final CustomTextView ctvLocationSender;
    @NonNull
    public final CustomTextView ctvMitraName;
    @NonNull
    public final CustomTextView ctvPackageType;
    @NonNull
    public final CustomTextView ctvReceiverName;
    @NonNull
    public final CustomTextView ctvReceiverPhone;
    @NonNull
    public final CustomTextView ctvSenderName;
    @NonNull
    public final CustomTextView ctvSenderPhone;
    @NonNull
    public final CustomTextView ctvTotalPackages;
    @NonNull
    public final CustomTextView ctvTotalPackagesTypes;
    @NonNull
    public final View currentStatusDivider;
    @NonNull
    public final LinearLayout currentStatusLayout;
    @NonNull
    public final CustomTextView customTextView;
    @NonNull
    public final ImageView ivAgent;
    @NonNull
    public final ImageView ivAgentCall;
    @NonNull
    public final ImageView ivDirection;
    @NonNull
    public final ImageView ivOrder;
    @NonNull
    public final ImageView ivReceiver;
    @NonNull
    public final ImageView ivReceiverCall;
    @NonNull
    public final ImageView ivReceiverCountryFlag;
    @NonNull
    public final ImageView ivReceiverExpand;
    @NonNull
    public final ImageView ivSender;
    @NonNull
    public final ImageView ivSenderCall;
    @NonNull
    public final ImageView ivSenderCountryFlag;
    @NonNull
    public final ImageView ivSenderExpand;
    @NonNull
    public final LoadingLayout loadingscreen;
    /**
     * Current model, possibly null; when it is null, executeBindings writes default values to
     * every bound view.
     */
    private OrderDetailViewModel mDetail;
    /**
     * Pending work as bits: 1 means the model was replaced or reported BR._all, 2 means
     * invalidateAll; executeBindings reads and clears it inside synchronized (this).
     */
    private long mDirtyFlags;
    /**
     * Views with no id of their own, reachable only through this class; the number in each name is
     * the slot it was taken from in the bindings array, e.g. mboundView11 is bindings[11].
     */
    @NonNull
    private final CustomTextView mboundView1;
    @NonNull
    private final CardView mboundView11;
    @NonNull
    private final CustomTextView mboundView12;
    @NonNull
    private final RelativeLayout mboundView14;
    @NonNull
    private final RelativeLayout mboundView17;
    @NonNull
    private final CardView mboundView22;
    @NonNull
    private final RelativeLayout mboundView24;
    @NonNull
    private final CustomTextView mboundView27;
    @NonNull
    private final RelativeLayout mboundView28;
    @NonNull
    private final CustomTextView mboundView31;
    @NonNull
    private final CardView mboundView5;
    @NonNull
    private final CustomTextView mboundView6;
    @NonNull
    private final RelativeLayout mboundView7;
    @NonNull
    public final LinearLayout parentview;
    @NonNull
    public final LinearLayout pickupTimeLayout;
    @NonNull
    public final RecyclerView rvPriceDetails;
    @NonNull
    public final RecyclerView rvStatusList;

    public ActivityOrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-object slot; slot 0 is the model registered in setDetail and
        // routed back through onFieldChange.
        super(bindingComponent, root, 1);
        // Sets every bit; the invalidateAll call at the end replaces this with 2 before any
        // binding pass runs.
        this.mDirtyFlags = -1;
        // Walks the view tree under root and fills 49 slots, placing tagged views by their tag
        // number and id-only views by the sViewsWithIds table.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds);
        this.btnUpdate = (Button) bindings[32];
        // Views found by binding tag have that tag cleared once stored; views at slots 33 and
        // above were found by id and keep their tags untouched.
        this.btnUpdate.setTag(null);
        this.ctvAddressReceiver = (CustomTextView) bindings[30];
        this.ctvAddressReceiver.setTag(null);
        this.ctvAddressSender = (CustomTextView) bindings[21];
        this.ctvAddressSender.setTag(null);
        this.ctvAgentName = (CustomTextView) bindings[8];
        this.ctvAgentName.setTag(null);
        this.ctvAgentPhone = (CustomTextView) bindings[10];
        this.ctvAgentPhone.setTag(null);
        this.ctvCityReceiver = (CustomTextView) bindings[29];
        this.ctvCityReceiver.setTag(null);
        this.ctvCitySender = (CustomTextView) bindings[20];
        this.ctvCitySender.setTag(null);
        this.ctvLocationSender = (CustomTextView) bindings[19];
        this.ctvLocationSender.setTag(null);
        this.ctvMitraName = (CustomTextView) bindings[9];
        this.ctvMitraName.setTag(null);
        this.ctvPackageType = (CustomTextView) bindings[2];
        this.ctvPackageType.setTag(null);
        this.ctvReceiverName = (CustomTextView) bindings[25];
        this.ctvReceiverName.setTag(null);
        this.ctvReceiverPhone = (CustomTextView) bindings[26];
        this.ctvReceiverPhone.setTag(null);
        this.ctvSenderName = (CustomTextView) bindings[15];
        this.ctvSenderName.setTag(null);
        this.ctvSenderPhone = (CustomTextView) bindings[16];
        this.ctvSenderPhone.setTag(null);
        this.ctvTotalPackages = (CustomTextView) bindings[3];
        this.ctvTotalPackages.setTag(null);
        this.ctvTotalPackagesTypes = (CustomTextView) bindings[4];
        this.ctvTotalPackagesTypes.setTag(null);
        this.currentStatusDivider = (View) bindings[39];
        this.currentStatusLayout = (LinearLayout) bindings[38];
        this.customTextView = (CustomTextView) bindings[47];
        this.ivAgent = (ImageView) bindings[36];
        this.ivAgentCall = (ImageView) bindings[37];
        this.ivDirection = (ImageView) bindings[43];
        this.ivOrder = (ImageView) bindings[34];
        this.ivReceiver = (ImageView) bindings[44];
        this.ivReceiverCall = (ImageView) bindings[45];
        this.ivReceiverCountryFlag = (ImageView) bindings[46];
        this.ivReceiverExpand = (ImageView) bindings[23];
        this.ivReceiverExpand.setTag(null);
        this.ivSender = (ImageView) bindings[41];
        this.ivSenderCall = (ImageView) bindings[42];
        this.ivSenderCountryFlag = (ImageView) bindings[18];
        this.ivSenderCountryFlag.setTag(null);
        this.ivSenderExpand = (ImageView) bindings[13];
        this.ivSenderExpand.setTag(null);
        this.loadingscreen = (LoadingLayout) bindings[0];
        this.loadingscreen.setTag(null);
        this.mboundView1 = (CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (CardView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (CustomTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView17 = (RelativeLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView22 = (CardView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (RelativeLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView27 = (CustomTextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (RelativeLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView31 = (CustomTextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView5 = (CardView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (CustomTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.parentview = (LinearLayout) bindings[33];
        this.pickupTimeLayout = (LinearLayout) bindings[35];
        this.rvPriceDetails = (RecyclerView) bindings[48];
        this.rvStatusList = (RecyclerView) bindings[40];
        // Stores this binding on the root view so DataBindingUtil can later find it from the view.
        setRootTag(root);
        // Guarantees a first full binding pass even if setDetail is never called, so the views get
        // default values.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so bit 0 is dropped; executeBindings treats bits 0 and 1
            // alike, so a full refresh still happens.
            this.mDirtyFlags = 2;
        }
        // Schedules executeBindings instead of running it at once, so several changes in a row
        // collapse into one pass.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from setDetail, a model change or invalidateAll, counts as
            // pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only BR.detail is accepted. Any other id returns false and leaves the binding
            // unchanged.
            case BR.detail:
                // The cast throws ClassCastException if an object of another type is passed under
                // BR.detail.
                setDetail((OrderDetailViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setDetail(OrderDetailViewModel Detail) {
        // Moves the change listener in slot 0 from the previous model to this one; passing null
        // only drops the old model from observation.
        updateRegistration(0, Detail);
        this.mDetail = Detail;
        synchronized (this) {
            // ORs so that a pending invalidateAll bit set earlier is kept.
            this.mDirtyFlags |= 1;
        }
        // Uses BR.detail, the same id that setVariable maps to setDetail.
        notifyPropertyChanged(BR.detail);
        // Schedules the pass that pushes the new model's values to the views; the new model's own
        // notifications arrive through onFieldChange.
        super.requestRebind();
    }

    public OrderDetailViewModel getDetail() {
        return this.mDetail;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registration, made in setDetail with the current model.
            case 0:
                return onChangeDetail((OrderDetailViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeDetail(OrderDetailViewModel Detail, int fieldId) {
        switch (fieldId) {
            // Only a notification with BR._all marks the model dirty. Any other id returns
            // false, so the views refresh only when the model reports with BR._all.
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                // Returning true tells the base class the binding is now dirty and a rebind must
                // be scheduled.
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the lock, so a change that arrives while views are
        // being written sets bits again and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // These defaults are what reaches the views when the model is null: null text, visibility
        // 0 (View.VISIBLE) and false expand flags, which select the collapsed arrow.
        String detailTotalPackagesTypes = null;
        String detailAgentPhone = null;
        String detailSenderLocation = null;
        Drawable receiverExpandDrawable = null;
        String detailReceiverAddress = null;
        String detailPackageCode = null;
        String detailAgentPickupTime = null;
        String detailTotalPrice = null;
        String detailSenderAddress = null;
        String detailMitraName = null;
        boolean detailIsSenderDetailExpand = false;
        String detailCurrentStatus = null;
        String detailPackageType = null;
        int detailSendBoxViewVisibility = 0;
        String detailAgentName = null;
        String detailReceiverPhone = null;
        String detailReceiverLocation = null;
        int detailReceiverDetailViewVisibility = 0;
        String detailSenderLocationName = null;
        int detailSenderDetailViewVisibility = 0;
        int detailUpdateButtonVisibility = 0;
        OrderDetailViewModel detail = this.mDetail;
        Drawable senderExpandDrawable = null;
        String detailSenderPhone = null;
        boolean detailIsReceiverDetailExpand = false;
        String detailSenderFlagImageUrl = null;
        String detailTotalPackages = null;
        String detailSenderName = null;
        String detailReceiverName = null;
        String detailReceiverIdNo = null;
        int detailMitraViewVisibility = 0;
        // Bits 0 and 1: the detail model changed or everything was invalidated
        if ((dirtyFlags & 3) != 0) {
            // With a null model every getter is skipped, so, for example, clearing the model
            // blanks all texts and shows all sections.
            if (detail != null) {
                detailTotalPackagesTypes = detail.getTotalPackagesTypes();
                detailAgentPhone = detail.getAgentPhone();
                detailSenderLocation = detail.getSenderLocation();
                detailReceiverAddress = detail.getReceiverAddress();
                detailPackageCode = detail.getPackageCode();
                detailAgentPickupTime = detail.getAgentPickupTime();
                detailTotalPrice = detail.getTotalPrice();
                detailSenderAddress = detail.getSenderAddress();
                detailMitraName = detail.getMitraName();
                detailIsSenderDetailExpand = detail.getIsSenderDetailExpand();
                detailCurrentStatus = detail.getCurrentStatus();
                detailPackageType = detail.getPackageType();
                detailSendBoxViewVisibility = detail.getSendBoxViewVisibility();
                detailAgentName = detail.getAgentName();
                detailReceiverPhone = detail.getReceiverPhone();
                detailReceiverLocation = detail.getReceiverLocation();
                detailReceiverDetailViewVisibility = detail.getReceiverDetailViewVisibility();
                detailSenderLocationName = detail.getSenderLocationName();
                detailSenderDetailViewVisibility = detail.getSenderDetailViewVisibility();
                detailUpdateButtonVisibility = detail.getUpdateButtonVisibility();
                detailSenderPhone = detail.getSenderPhone();
                detailIsReceiverDetailExpand = detail.getIsReceiverDetailExpand();
                detailSenderFlagImageUrl = detail.getSenderFlagImageUrl();
                detailTotalPackages = detail.getTotalPackages();
                detailSenderName = detail.getSenderName();
                detailReceiverName = detail.getReceiverName();
                detailReceiverIdNo = detail.getReceiverIdNo();
                detailMitraViewVisibility = detail.getMitraViewVisibility();
            }
            // Records which expand branch applies in the local copy of the flags; the drawable
            // choice below reads the booleans directly.
            if ((dirtyFlags & 3) != 0) {
                if (detailIsSenderDetailExpand) {
                    dirtyFlags |= 0x20;
                } else {
                    dirtyFlags |= 0x10;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (detailIsReceiverDetailExpand) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // Example: getIsSenderDetailExpand() true puts ic_expand_less on ivSenderExpand;
            // false, or a null model, puts ic_expand_more; the drawable is loaded from that view's
            // resources.
            if (detailIsSenderDetailExpand) {
                senderExpandDrawable = getDrawableFromResource(this.ivSenderExpand, R.drawable.ic_expand_less_black_24dp);
            } else {
                senderExpandDrawable = getDrawableFromResource(this.ivSenderExpand, R.drawable.ic_expand_more_black_24dp);
            }
            // Same choice for the receiver arrow, driven independently by
            // getIsReceiverDetailExpand().
            if (detailIsReceiverDetailExpand) {
                receiverExpandDrawable = getDrawableFromResource(this.ivReceiverExpand, R.drawable.ic_expand_less_black_24dp);
            } else {
                receiverExpandDrawable = getDrawableFromResource(this.ivReceiverExpand, R.drawable.ic_expand_more_black_24dp);
            }
        }
        // No per-property tracking: any change notification with BR._all, or any invalidation,
        // rewrites every bound view in this block, not only the one that changed.
        if ((dirtyFlags & 3) != 0) {
            // The int from the model is passed straight to setVisibility, so the model must return
            // View.VISIBLE, View.INVISIBLE or View.GONE.
            this.btnUpdate.setVisibility(detailUpdateButtonVisibility);
            TextViewBindingAdapter.setText(this.ctvAddressReceiver, detailReceiverAddress);
            TextViewBindingAdapter.setText(this.ctvAddressSender, detailSenderAddress);
            TextViewBindingAdapter.setText(this.ctvAgentName, detailAgentName);
            TextViewBindingAdapter.setText(this.ctvAgentPhone, detailAgentPhone);
            TextViewBindingAdapter.setText(this.ctvCityReceiver, detailReceiverLocation);
            TextViewBindingAdapter.setText(this.ctvCitySender, detailSenderLocationName);
            TextViewBindingAdapter.setText(this.ctvLocationSender, detailSenderLocation);
            TextViewBindingAdapter.setText(this.ctvMitraName, detailMitraName);
            TextViewBindingAdapter.setText(this.ctvPackageType, detailPackageType);
            TextViewBindingAdapter.setText(this.ctvReceiverName, detailReceiverName);
            TextViewBindingAdapter.setText(this.ctvReceiverPhone, detailReceiverPhone);
            TextViewBindingAdapter.setText(this.ctvSenderName, detailSenderName);
            TextViewBindingAdapter.setText(this.ctvSenderPhone, detailSenderPhone);
            TextViewBindingAdapter.setText(this.ctvTotalPackages, detailTotalPackages);
            TextViewBindingAdapter.setText(this.ctvTotalPackagesTypes, detailTotalPackagesTypes);
            ImageViewBindingAdapter.setImageDrawable(this.ivReceiverExpand, receiverExpandDrawable);
            // Hands the sender flag URL to the view model's static loader for ivSenderCountryFlag;
            // ivReceiverCountryFlag receives no value from this pass.
            OrderDetailViewModel.flagePictureLoader(this.ivSenderCountryFlag, detailSenderFlagImageUrl);
            ImageViewBindingAdapter.setImageDrawable(this.ivSenderExpand, senderExpandDrawable);
            TextViewBindingAdapter.setText(this.mboundView1, detailPackageCode);
            // One visibility value, getSendBoxViewVisibility(), drives both cards in slots 11 and
            // 22; the card in slot 5 follows getMitraViewVisibility() instead.
            this.mboundView11.setVisibility(detailSendBoxViewVisibility);
            TextViewBindingAdapter.setText(this.mboundView12, detailCurrentStatus);
            // getSenderDetailViewVisibility() is shared by the layouts in slots 7, 14 and 17, so
            // they always show or hide together.
            this.mboundView14.setVisibility(detailSenderDetailViewVisibility);
            this.mboundView17.setVisibility(detailSenderDetailViewVisibility);
            this.mboundView22.setVisibility(detailSendBoxViewVisibility);
            // getReceiverDetailViewVisibility() is shared in the same way by slots 24 and 28.
            this.mboundView24.setVisibility(detailReceiverDetailViewVisibility);
            TextViewBindingAdapter.setText(this.mboundView27, detailReceiverIdNo);
            this.mboundView28.setVisibility(detailReceiverDetailViewVisibility);
            // The total price is written as the model returns it; any formatting must happen in
            // getTotalPrice().
            TextViewBindingAdapter.setText(this.mboundView31, detailTotalPrice);
            this.mboundView5.setVisibility(detailMitraViewVisibility);
            TextViewBindingAdapter.setText(this.mboundView6, detailAgentPickupTime);
            this.mboundView7.setVisibility(detailSenderDetailViewVisibility);
        }
    }

    public static ActivityOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Goes through DataBindingUtil so the root tag selects the binding class; root and
     * attachToRoot behave as in LayoutInflater.inflate.
     */
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Assumes this layout id always resolves to this binding class.
        return DataBindingUtil.<ActivityOrderDetailBinding>inflate(inflater, R.layout.activity_order_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityOrderDetailBinding inflate(LayoutInflater inflater) {
        // Same as the four-argument form with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, so the XML root's layout parameters are
        // not resolved against any container; bind then checks the tag.
        return bind(inflater.inflate(R.layout.activity_order_detail, null, false), bindingComponent);
    }

    public static ActivityOrderDetailBinding bind(View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root view inflated from activity_order_detail carries this tag; comparing with
        // the literal first also makes a null tag fail safely instead of throwing a
        // NullPointerException.
        if ("layout/activity_order_detail_0".equals(view.getTag())) {
            return new ActivityOrderDetailBinding(bindingComponent, view);
        }
        // Any other view, including one from a different layout or a child of this one, ends here
        // with its actual tag in the message.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
