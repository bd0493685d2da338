/*
 * Drives the box-selection step of an edit-order screen, with a switch for using the customer's
 * own boxes and a stepper for the number of extra boxes. The host activity must implement
 * EditOrderInterface, because it supplies the shipment the fragment reads from. onCreateView binds
 * a fresh ChooseBoxViewModel and sets up the switch, the stepper and two lists before any data is
 * loaded. Each onResume then refills them from the host's shipment. Stepper changes within 0 to 50
 * resize the extra-box list and post a ChooseBoxEvent carrying the new count and rows.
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
import com.elravio.agent.databinding.FragmentEoChooseBoxBinding;
import com.elravio.agent.models.BoxReference;
import com.elravio.agent.utils.constants.K;
import com.elravio.agent.utils.constants.S;
import com.elravio.agent.viewmodels.ChooseBoxViewModel;
import com.elravio.agent.views.adapters.BoxReferenceAdapter;
import com.elravio.agent.views.adapters.ExtraBoxAdapter;
import com.elravio.agent.views.interfaces.EditOrderInterface;
import com.hariofspades.incdeclibrary.IncDecImageButton;

import java.util.ArrayList;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

/**
 * Registers itself as the stepper's change listener in setIncDecConfiguration, so stepper changes
 * arrive in onValueChange.
 */
public class EOChooseBoxFragment extends BaseFragment implements IncDecImageButton.OnValueChangeListener {

    FragmentEoChooseBoxBinding mBinding;
    EditOrderInterface mInterface;

    private BoxReferenceAdapter mBoxAdapter;
    /**
     * Holds one row per extra box, so its item count is the extra-box total that gets posted and
     * shown in the stepper.
     */
    public ExtraBoxAdapter mAdapter;

    /**
     * Inclusive bounds checked in onValueChange and also passed to the stepper in
     * setIncDecConfiguration.
     */
    private static final int TOP_LIMIT_VALUE_CHANGE = 50;
    private static final int BOTTOM_LIMIT_VALUE_CHANGE = 0;

    public static EOChooseBoxFragment newInstance() {
        EOChooseBoxFragment fragment = new EOChooseBoxFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that does not implement the interface fails at attach time instead of later in
        // initData.
        if (context instanceof EditOrderInterface) {
            mInterface = (EditOrderInterface) context;
        } else {
            throw new RuntimeException(context.toString() + S.log_editOrderInterface);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mInterface = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_eo_choose_box, container, false);
        // The view model starts empty here and gets its box references only in initData, during
        // onResume.
        mBinding.setBox(new ChooseBoxViewModel());
        initUI();
        initEvent();
        return mBinding.getRoot();
    }

    @Override
    public void initUI() {
        getActivity().setTitle(S.title_choose_box);

        // The listener is not set until initEvent runs, so this reset does not show or hide the
        // own-box layout.
        mBinding.swUseOwnBox.setChecked(false);

        setIncDecConfiguration(mBinding.idExtraBox);

        mBinding.rvExtraBoxDetails.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ExtraBoxAdapter(new ArrayList<>());
        mBinding.rvExtraBoxDetails.setAdapter(mAdapter);

        mBinding.rvBoxType.setLayoutManager(new LinearLayoutManager(getContext()));
        mBoxAdapter = new BoxReferenceAdapter(new ArrayList<BoxReference>());
        mBinding.rvBoxType.setAdapter(mBoxAdapter);
    }

    @Override
    public void initEvent() {
        mBinding.swUseOwnBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Checking the switch, whether by the user or by initData, toggles the own-box
                // input inside every box-type row of the adapter.
                if (checked) {
                    mBoxAdapter.showUseOwnBoxLayout();
                } else {
                    mBoxAdapter.hideUseOwnBoxLayout();
                }
            }
        });
    }

    @Override
    public void onValueChange(IncDecImageButton incDecImageButton, float oldValue, float newValue) {
        // Both limits are inclusive: 0 and 50 pass, but 51 fails and the stepper is set back to
        // oldValue, for example 50.
        if (newValue >= BOTTOM_LIMIT_VALUE_CHANGE && newValue <= TOP_LIMIT_VALUE_CHANGE) {
            // The stepper is set to integer type, so truncation loses nothing: 3.0 becomes 3.
            int total = (int) newValue;
            switch (incDecImageButton.getId()) {
                case R.id.id_extra_box:
                    // Only the extra-box stepper is acted on, so other ids inside the range are
                    // ignored.
                    mAdapter.updateSize(total);
                    focusOnLastView();
                    // Listeners get the adapter's count after the resize, not the raw stepper
                    // value.
                    event.post(new ChooseBoxEvent(K.choose_update_box, K.EXTRABOX, mAdapter.getItemCount(), mAdapter.getExtraBoxList()));
                    break;
            }
        } else {
            incDecImageButton.setValue(oldValue);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        // The list comes from the host's shipment, so edits made on other steps show up here
        // whenever the fragment resumes.
        mBinding.getBox().setBoxReferenceList(mInterface.getDataBinding().getShipment().getBoxReferenceList());
        mBoxAdapter.refreshData(mBinding.getBox().getBoxReferenceList());

        mAdapter.refreshData(mInterface.getDataBinding().getShipment().getExtraBoxList());
        // Keeps the stepper in step with the number of restored extra-box rows.
        mBinding.idExtraBox.setValue(mAdapter.getItemCount());

        // Because the listener is already registered, this call also shows or hides the own-box
        // layout in the list.
        mBinding.swUseOwnBox.setChecked(isAnyTypeHasOwnBox(mBinding.getBox().getBoxReferenceList()));
        // Read back from the switch so the extra-box visibility matches the state just set.
        mBinding.getBox().setExtraBoxVisible(mBinding.swUseOwnBox.isChecked());
    }

    public void setIncDecConfiguration(IncDecImageButton button) {
        button.setConfiguration(
                0,
                IncDecImageButton.TYPE_INTEGER,
                IncDecImageButton.DECREMENT, IncDecImageButton.INCREMENT
        );

        // The 0 and 50 limits given to the button match the range enforced in onValueChange.
        button.setupValues(BOTTOM_LIMIT_VALUE_CHANGE, TOP_LIMIT_VALUE_CHANGE, 1, 0);
        button.enableLongPress(false, false, 500);

        button.setOnValueChangeListener(this);
    }

    /**
     * Returns true as soon as one reference has a positive ownAmount. An empty list gives false,
     * and a null list throws NullPointerException in the for-each loop.
     */
    private boolean isAnyTypeHasOwnBox(List<BoxReference> boxReferenceList) {
        for (BoxReference item : boxReferenceList) {
            if (item.ownAmount > 0) {
                return true;
            }
        }
        return false;
    }

    private void focusOnLastView() {
        // Posting delays the scroll until after the current call returns, which gives the resized
        // list a chance to lay out so that lastborder's bottom is current.
        mBinding.scrollView.post(new Runnable() {
            @Override
            public void run() {
                mBinding.scrollView.scrollTo(0, mBinding.lastborder.getBottom());
            }
        });
    }

    /**
     * When the soft keyboard closes, the adapter is redrawn and the extra-box rows are published
     * with the same event the stepper sends.
     */
    private void setEditTextMandatoryChecker() {
        KeyboardVisibilityEvent.setEventListener(
                getActivity(),
                new KeyboardVisibilityEventListener() {
                    @Override
                    public void onVisibilityChanged(boolean isOpen) {
                        if (!isOpen) {
                            mAdapter.notifyDataSetChanged();
                            event.post(new ChooseBoxEvent(K.choose_update_box, K.EXTRABOX, mAdapter.getItemCount(), mAdapter.getExtraBoxList()));
                        }
                    }
                });
    }
}
