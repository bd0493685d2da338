/*
 * Ties the main-screen layout to typed view fields and one observed main-screen view model, whose
 * dummyVisibility field drives the visibility of one container view. setMain registers the model
 * in observer slot 0, sets dirty bit 0x1, and requests a rebind. A whole-object change notice from
 * the model sets the same bit through onFieldChange and onChangeMain. executeBindings takes and
 * clears the bits under a lock. If bit 0x1 or the invalidate-all bit 0x2 is set, it copies the
 * model's field onto that view. The static inflate and bind methods check the root's layout tag
 * before they construct the binding.
 */
package com.elravio.agent.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.BR;
import com.elravio.agent.R;

public class FragmentMainBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the index of each id-bearing view in the bindings array, 2 through 15. Index 0 is the
     * root, and index 1, with no entry here, is filled from the view's own binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_nearest_agent, 2);
        sViewsWithIds.put(R.id.vp_slider_container, 3);
        sViewsWithIds.put(R.id.indicator, 4);
        sViewsWithIds.put(R.id.cv_kirim_barang, 5);
        sViewsWithIds.put(R.id.cv_jual_box, 6);
        sViewsWithIds.put(R.id.cv_kirim_uang, 7);
        sViewsWithIds.put(R.id.iv_send_money, 8);
        sViewsWithIds.put(R.id.ctv_kirim_uang, 9);
        sViewsWithIds.put(R.id.cv_jual_pulsa, 10);
        sViewsWithIds.put(R.id.iv_sell_phone_credit, 11);
        sViewsWithIds.put(R.id.ctv_jual_pulsa, 12);
        sViewsWithIds.put(R.id.cv_jual_produk_indonesia, 13);
        sViewsWithIds.put(R.id.iv_jual_produk_indonesia, 14);
        sViewsWithIds.put(R.id.ctv_jual_produk_indonesia, 15);
    }
    // views
    public final android.support.percent.PercentRelativeLayout activityMain;
    public final com.elravio.agent.views.customviews.CustomTextView ctvJualProdukIndonesia;
    public final com.elravio.agent.views.customviews.CustomTextView ctvJualPulsa;
    public final com.elravio.agent.views.customviews.CustomTextView ctvKirimUang;
    public final android.support.v7.widget.CardView cvJualBox;
    public final android.support.v7.widget.CardView cvJualProdukIndonesia;
    public final android.support.v7.widget.CardView cvJualPulsa;
    public final android.support.v7.widget.CardView cvKirimBarang;
    public final android.support.v7.widget.CardView cvKirimUang;
    public final me.relex.circleindicator.CircleIndicator indicator;
    public final android.widget.ImageView ivJualProdukIndonesia;
    public final android.widget.ImageView ivSellPhoneCredit;
    public final android.widget.ImageView ivSendMoney;
    public final android.widget.LinearLayout llNearestAgent;
    private final android.widget.ScrollView mboundView0;
    public final android.support.v4.view.ViewPager vpSliderContainer;
    // variables
    private com.elravio.agent.viewmodels.MainActivityViewModel mMain;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves one observer slot, id 0, which setMain fills through updateRegistration.
        super(bindingComponent, root, 1);
        // Returns 16 entries, indexes 0 to 15. Each cast below depends on the layout's view type
        // at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.activityMain = (android.support.percent.PercentRelativeLayout) bindings[1];
        // Its tag was read during mapping and is cleared now; this is the one view that
        // executeBindings updates.
        this.activityMain.setTag(null);
        this.ctvJualProdukIndonesia = (com.elravio.agent.views.customviews.CustomTextView) bindings[15];
        this.ctvJualPulsa = (com.elravio.agent.views.customviews.CustomTextView) bindings[12];
        this.ctvKirimUang = (com.elravio.agent.views.customviews.CustomTextView) bindings[9];
        this.cvJualBox = (android.support.v7.widget.CardView) bindings[6];
        this.cvJualProdukIndonesia = (android.support.v7.widget.CardView) bindings[13];
        this.cvJualPulsa = (android.support.v7.widget.CardView) bindings[10];
        this.cvKirimBarang = (android.support.v7.widget.CardView) bindings[5];
        this.cvKirimUang = (android.support.v7.widget.CardView) bindings[7];
        this.indicator = (me.relex.circleindicator.CircleIndicator) bindings[4];
        this.ivJualProdukIndonesia = (android.widget.ImageView) bindings[14];
        this.ivSellPhoneCredit = (android.widget.ImageView) bindings[11];
        this.ivSendMoney = (android.widget.ImageView) bindings[8];
        this.llNearestAgent = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing the root's layout tag means a second bind on the same view throws.
        this.mboundView0.setTag(null);
        this.vpSliderContainer = (android.support.v4.view.ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Keeps only the invalidate-all bit. The mask 0x3 in executeBindings includes it,
                // so the next pass rewrites the visibility even when no model was set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.main is accepted and is routed through setMain, so dirty marking and observer
        // registration happen there. Any other id returns false.
        boolean variableSet = true;
        switch (variableId) {
            case BR.main :
                setMain((com.elravio.agent.viewmodels.MainActivityViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setMain(com.elravio.agent.viewmodels.MainActivityViewModel Main) {
        // Moves observer slot 0 to the new model, so later change notices from it arrive at
        // onFieldChange with local id 0; passing null leaves the slot empty.
        updateRegistration(0, Main);
        this.mMain = Main;
        synchronized(this) {
            // Bit 0x1 is the model flag. ORing it in keeps any invalidate-all bit already pending.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that BR.main changed, then schedules a rebind for
        // the bit just set.
        notifyPropertyChanged(BR.main);
        super.requestRebind();
    }
    public com.elravio.agent.viewmodels.MainActivityViewModel getMain() {
        return mMain;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only one in use; any other local id returns false.
                return onChangeMain((com.elravio.agent.viewmodels.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMain(com.elravio.agent.viewmodels.MainActivityViewModel Main, int fieldId) {
        switch (fieldId) {
            // BR._all is the catch-all id; other ids return false and leave the flags alone.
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
            // Taking and clearing under the lock lets a change that arrives mid-pass set new bits
            // for another pass rather than be lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the null check and the field read below see the
        // same object.
        com.elravio.agent.viewmodels.MainActivityViewModel main = mMain;
        // Defaults to 0, which is View.VISIBLE, so with no model the view is shown.
        int mainDummyVisibility = 0;

        // 0x3 covers the model flag and the invalidate-all flag. For example, after setMain the
        // flags are 0x1, 0x1 & 0x3 = 0x1, and the view is updated; with flags of 0 the pass does
        // nothing.
        if ((dirtyFlags & 0x3L) != 0) {
                // dummyVisibility is read as a plain field; a change to it shows only after
                // setMain or a catch-all notification on BR._all.
                if (main != null) {
                    // read Main.dummyVisibility
                    mainDummyVisibility = main.dummyVisibility;
                }


                if ((dirtyFlags & 0x3L) != 0) {

                    // The value goes straight to setVisibility, so the model field must hold
                    // View.VISIBLE, INVISIBLE or GONE.
                    this.activityMain.setVisibility(mainDummyVisibility);
                }
        }
    }
    public static FragmentMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the optional parent and returns this binding
        // type.
        return DataBindingUtil.<FragmentMainBinding>inflate(inflater, com.elravio.agent.R.layout.fragment_main, root, attachToRoot, bindingComponent);
    }
    public static FragmentMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMainBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then validates the tag through bind.
        return bind(inflater.inflate(com.elravio.agent.R.layout.fragment_main, null, false), bindingComponent);
    }
    public static FragmentMainBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMainBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker, including one already bound, throws
        // RuntimeException with the tag it found.
        if (!"layout/fragment_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMainBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): Main
        flag 1 (0x2L): null
    flag mapping end*/
}
