/*
 * Lists BoxReference items, each with an IncDecImageButton for a box count and a spinner for how
 * many of those boxes are the customer's own. The adapter does not write new counts into its list.
 * Each change posts a ChooseBoxEvent on the default EventBus with the item id and the new number.
 * The spinner offers the counts 0 up to the item's current box count and is rebuilt whenever that
 * count changes. hideUseOwnBoxLayout and showUseOwnBoxLayout switch isOwnBoxShow on every item and
 * redraw.
 */
package com.elravio.agent.views.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.elravio.agent.R;
import com.elravio.agent.data.events.ChooseBoxEvent;
import com.elravio.agent.databinding.BoxReferenceItemBinding;
import com.elravio.agent.models.BoxReference;
import com.elravio.agent.utils.constants.K;
import com.elravio.agent.viewmodels.BoxReferenceViewModel;
import com.hariofspades.incdeclibrary.IncDecImageButton;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BoxReferenceAdapter extends RecyclerView.Adapter<BoxReferenceAdapter.BRViewHolder> {
    private List<BoxReference> mList;
    private EventBus event;
    /**
     * Lower and upper bounds for the box counter. They are passed to setupValues and checked again
     * in the value-change listener, which pushes out-of-range values back.
     */
    private static final int BOTTOM_LIMIT_VALUE_CHANGE = 0;
    private static final int TOP_LIMIT_VALUE_CHANGE = 50;


    public BoxReferenceAdapter(List<BoxReference> list) {
        mList = list;
        event = EventBus.getDefault();
    }

    @Override
    public BRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BoxReferenceItemBinding lBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.box_reference_item, parent, false);
        return new BRViewHolder(lBinding);
    }

    @Override
    public void onBindViewHolder(BRViewHolder holder, int position) {
        holder.setBoxReference(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void refreshData(List<BoxReference> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * Clearing isOwnBoxShow makes the next bind select spinner entry 0. The K.choose_reset_ownbox
     * event lets subscribers reset own-box counts as well.
     */
    public void hideUseOwnBoxLayout() {
        Iterator<BoxReference> it = mList.iterator();
        while (it.hasNext()) {
            it.next().isOwnBoxShow = false;
        }
        notifyDataSetChanged();
        event.post(new ChooseBoxEvent(K.choose_reset_ownbox));
    }

    /**
     * Setting isOwnBoxShow makes the next bind select each item's ownAmount; unlike hiding, this
     * posts no event.
     */
    public void showUseOwnBoxLayout() {
        Iterator<BoxReference> it = mList.iterator();
        while (it.hasNext()) {
            it.next().isOwnBoxShow = true;
        }
        notifyDataSetChanged();
    }

    class BRViewHolder extends RecyclerView.ViewHolder {
        BoxReferenceItemBinding mBinding;

        private BRViewHolder(BoxReferenceItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            // Counter limits and the spinner's starting adapter are set once per holder; binding
            // only changes values and listeners.
            setIncDecConfiguration(mBinding.idBox);
            setSpinnerDefaultConfiguration(binding.spOwnBox);
        }

        void setBoxReference(BoxReference boxReference, final int position) {
            mBinding.setBox(new BoxReferenceViewModel(boxReference));
            mBinding.idBox.setValue(boxReference.amount);
            // The spinner is rebuilt for this amount before its selection is set, because the
            // initial adapter holds only the single entry 0.
            updateSpinnerContent(mBinding.spOwnBox, boxReference.amount);
            // Entry i is the string i, so the selected index is itself the own-box count: 0 when
            // own boxes are hidden, ownAmount otherwise.
            if (!boxReference.isOwnBoxShow) {
                mBinding.spOwnBox.setSelection(0);
            } else {
                mBinding.spOwnBox.setSelection(boxReference.ownAmount);
            }
            mBinding.idBox.setOnValueChangeListener(new IncDecImageButton.OnValueChangeListener() {
                @Override
                public void onValueChange(IncDecImageButton view, float oldValue, float newValue) {
                    // Example: at 50, an increment gives 51, which fails this check, so the button
                    // is set back to 50 and no event is posted.
                    if (newValue >= BOTTOM_LIMIT_VALUE_CHANGE && newValue <= TOP_LIMIT_VALUE_CHANGE) {
                        int intVal = (int) newValue;
                        event.post(new ChooseBoxEvent(K.choose_update_box, mList.get(position).id, intVal));
                        // Lowering the box count below the chosen own-box count clamps the spinner
                        // selection down to the new count; see updateSpinnerContent.
                        updateSpinnerContent(mBinding.spOwnBox, intVal);
                    } else {
                        view.setValue(oldValue);
                    }
                }
            });

            mBinding.spOwnBox.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int selectedPosition, long l) {
                    // The selected position is sent as the own-box count, and the id is read from
                    // the list at the position captured at bind time.
                    event.post(new ChooseBoxEvent(K.choose_update_ownbox, mList.get(position).id, selectedPosition));
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }

        private void setIncDecConfiguration(IncDecImageButton incDec) {
            incDec.setConfiguration(BOTTOM_LIMIT_VALUE_CHANGE, IncDecImageButton.TYPE_INTEGER
                    , IncDecImageButton.DECREMENT
                    , IncDecImageButton.INCREMENT);
            incDec.setupValues(BOTTOM_LIMIT_VALUE_CHANGE, TOP_LIMIT_VALUE_CHANGE, 1, 0);
            // Long-press is turned off on both buttons.
            incDec.enableLongPress(false, false, 500);
        }

        private void setSpinnerDefaultConfiguration(Spinner spinner) {
            // A single 0 entry stands until the first bind supplies the real range.
            final String[] selectionKey = {"0"};

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(mBinding.getRoot().getContext(),
                    android.R.layout.simple_spinner_item, selectionKey);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
            spinner.setSelection(0);
        }

        /**
         * Keeps the current selection when it is below upperValue and otherwise clamps it to
         * upperValue. Example: selected 3 with upperValue 2 gives entries 0,1,2 with 2 selected,
         * while selected 1 with upperValue 5 keeps 1. Each call installs a new ArrayAdapter in
         * place of the old entries.
         */
        private void updateSpinnerContent(Spinner spinner, int upperValue) {
            int selectedPosition = spinner.getSelectedItemPosition();
            int newSelectedPosition = upperValue;
            if (selectedPosition < upperValue) {
                newSelectedPosition = spinner.getSelectedItemPosition();
            }
            // Entries run from 0 to upperValue inclusive, hence the size upperValue + 1.
            String[] selection= new String[upperValue + 1];

            for (int i = 0; i <= upperValue; i++) {
                selection[i] = i + "";
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(mBinding.getRoot().getContext(),
                    android.R.layout.simple_spinner_item, selection);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
            spinner.setSelection(newSelectedPosition);
        }
    }
}
