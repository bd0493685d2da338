/*
 * Shows a shipment's box choices in two lists: box references, whose own-box section a switch
 * shows or hides, and extra boxes, whose count is set with a plus/minus control limited to 0..50.
 * The host activity must implement SendPackageInterface. On every resume the fragment copies the
 * shipment's box reference and extra box lists from the host into the view model and both
 * adapters. It then turns the switch on if any reference has an ownAmount above zero. Each
 * accepted change of the extra box count resizes the extra box adapter, scrolls to the bottom and
 * posts a ChooseBoxEvent with the adapter's count and list.
 */
package com.elravio.agent.views.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.elravio.agent.R;
import com.elravio.agent.data.events.ChooseBoxEvent;
import com.elravio.agent.databinding.FragmentChooseBoxBinding;
import com.elravio.agent.models.BoxReference;
import com.elravio.agent.utils.constants.K;
import com.elravio.agent.utils.constants.S;
import com.elravio.agent.viewmodels.ChooseBoxViewModel;
import com.elravio.agent.views.adapters.BoxReferenceAdapter;
import com.elravio.agent.views.adapters.ExtraBoxAdapter;
import com.elravio.agent.views.interfaces.SendPackageInterface;
import com.hariofspades.incdeclibrary.IncDecImageButton;

import java.util.ArrayList;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public class ChooseBoxFragment extends BaseFragment implements IncDecImageButton.OnValueChangeListener {

    private BoxReferenceAdapter mBoxAdapter;
    /**
     * Extra box rows. After initData its item count is the value shown in idExtraBox, and that
     * count goes out in every ChooseBoxEvent.
     */
    public ExtraBoxAdapter mAdapter;
    FragmentChooseBoxBinding mBinding;
    SendPackageInterface mInterface;

    /**
     * Lower and upper bound for the extra box count, used both by setupValues and by the range
     * check in onValueChange.
     */
    private static final int BOTTOM_LIMIT_VALUE_CHANGE = 0;
    private static final int TOP_LIMIT_VALUE_CHANGE = 50;

    public static ChooseBoxFragment newInstance() {
        ChooseBoxFragment fragment = new ChooseBoxFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time if the host does not implement SendPackageInterface, because
        // initData reads the shipment through it on every resume.
        if (!(context instanceof SendPackageInterface)) {
            throw new RuntimeException(context.toString() + S.log_sendPackageInterface);
        }
        mInterface = (SendPackageInterface) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // mInterface is only usable between onAttach and onDetach.
        mInterface = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_choose_box, container, false);
        // The view model has to be in place before onResume, where initData writes the box
        // reference list into it and reads it back through getBox().
        mBinding.setBox(new ChooseBoxViewModel());
        initUI();
        initEvent();
        return mBinding.getRoot();
    }

    @Override
    public void initUI() {
        getActivity().setTitle(S.title_choose_box);
        // This runs before initEvent installs the switch listener, so this reset calls neither
        // showUseOwnBoxLayout nor hideUseOwnBoxLayout.
        mBinding.swUseOwnBox.setChecked(false);

        setIncDecConfiguration(mBinding.idExtraBox);

        mBinding.rvExtraBoxDetails.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ExtraBoxAdapter(new ArrayList<>());
        mBinding.rvExtraBoxDetails.setAdapter(mAdapter);

        mBinding.rvBoxType.setLayoutManager(new LinearLayoutManager(getContext()));
        mBoxAdapter = new BoxReferenceAdapter(new ArrayList<>());
        mBinding.rvBoxType.setAdapter(mBoxAdapter);
    }

    @Override
    public void initEvent() {
        mBinding.swUseOwnBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    mBoxAdapter.showUseOwnBoxLayout();
                } else {
                    mBoxAdapter.hideUseOwnBoxLayout();
                }
            }
        });
    }

    @Override
    public void onValueChange(final IncDecImageButton view, float oldValue, float newValue) {
        // Accepts 0..50 inclusive. For example, 51 coming from an old value of 50 puts the control
        // back to 50, and no resize or event happens.
        if (newValue >= BOTTOM_LIMIT_VALUE_CHANGE && newValue <= TOP_LIMIT_VALUE_CHANGE) {
            // Truncates the float. The control counts in whole steps, so 3.0 becomes 3 rows.
            int total = (int) newValue;
            if (view.getId() == R.id.id_extra_box) {
                mAdapter.updateSize(total);
                // Scrolls so the newly added extra box rows come into view.
                focusOnLastView();
                // Reports the adapter's count and list after the resize, so listeners see the rows
                // the adapter actually holds.
                event.post(new ChooseBoxEvent(K.choose_update_box, K.EXTRABOX, mAdapter.getItemCount(), mAdapter.getExtraBoxList()));
            }
        } else {
            view.setValue(oldValue);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        // The view model gets the list first and the adapter is filled from the view model, so
        // both hold the same list reference.
        mBinding.getBox().setBoxReferenceList(mInterface.getDataBinding().getShipment().getBoxReferenceList());
        mBoxAdapter.refreshData(mBinding.getBox().getBoxReferenceList());

        mAdapter.refreshData(mInterface.getDataBinding().getShipment().getExtraBoxList());
        // Syncs the counter with the stored extra boxes. For example, two saved extra boxes show
        // 2.
        mBinding.idExtraBox.setValue(mAdapter.getItemCount());

        // setChecked fires the listener from initEvent when the state changes, so this also shows
        // or hides the own-box layout in mBoxAdapter.
        mBinding.swUseOwnBox.setChecked(isAnyTypeHasOwnBox(mBinding.getBox().getBoxReferenceList()));
        // Reads the switch state set on the line above, so the extra box section is visible
        // exactly when some reference has its own boxes.
        mBinding.getBox().setExtraBoxVisible(mBinding.swUseOwnBox.isChecked());
    }

    public void setIncDecConfiguration(IncDecImageButton incDec) {
        incDec.setConfiguration(0, IncDecImageButton.TYPE_INTEGER, IncDecImageButton.DECREMENT, IncDecImageButton.INCREMENT);
        incDec.setupValues(BOTTOM_LIMIT_VALUE_CHANGE, TOP_LIMIT_VALUE_CHANGE, 1.0F, 0.0F);
        incDec.enableLongPress(false, false, 500);
        // Registers this fragment, so every change of the control arrives in onValueChange.
        incDec.setOnValueChangeListener(this);
    }

    /**
     * Stops at the first reference whose ownAmount is above zero. For ownAmounts [0, 2, 0] it
     * returns true at the second one. An empty list returns false.
     */
    private boolean isAnyTypeHasOwnBox(List<BoxReference> boxReferenceList) {
        boolean hasOwnBox = false;
        for (BoxReference boxReference : boxReferenceList) {
            if (boxReference.ownAmount > 0) {
                hasOwnBox = true;
                break;
            }
        }
        return hasOwnBox;
    }

    private void focusOnLastView() {
        // Posting defers the scroll until the current work on the UI thread is done, so the bottom
        // of lastborder is read after the view has handled the change.
        mBinding.scrollView.post(new Runnable() {
            @Override
            public void run() {
                mBinding.scrollView.scrollTo(0, mBinding.lastborder.getBottom());
            }
        });
    }

    private void setEditTextMandatoryChecker() {
        KeyboardVisibilityEvent.setEventListener(getActivity(), new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if (!isOpen) {
                    mAdapter.notifyDataSetChanged();
                    event.post(new ChooseBoxEvent(K.choose_update_box,K.EXTRABOX, mAdapter.getItemCount(), mAdapter.getExtraBoxList()));
                }
            }
        });
    }

}
