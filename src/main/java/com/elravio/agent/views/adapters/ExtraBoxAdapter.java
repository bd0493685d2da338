/*
 * Edits a list of BoxReference entries, one extra_box_item row each, where the user types length,
 * width and height. updateSize grows or shrinks the list to a requested count and sends the
 * matching insert or remove notifications. When an editor action ends input in a row, the
 * ViewHolder passes the three texts to that row's ExtraBoxViewModel and asks the adapter, through
 * ExtraBoxViewHolderListener, to rebind the row. getExtraBoxList returns the same list object for
 * reading the results.
 */
package com.elravio.agent.views.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.elravio.agent.R;
import com.elravio.agent.databinding.ExtraBoxItemBinding;
import com.elravio.agent.models.BoxReference;
import com.elravio.agent.viewmodels.ExtraBoxViewModel;

import java.util.List;

public class ExtraBoxAdapter extends RecyclerView.Adapter<ExtraBoxAdapter.ViewHolder> {
    private List<BoxReference> mList;

    public ExtraBoxAdapter(List<BoxReference> list) {
        this.mList = list;
    }

    /**
     * Example: with 2 items, updateSize(5) appends three BoxReference objects built with 3, 4 and
     * 5 (the current size plus one at each step) and notifies a range of three starting at index
     * 2. updateSize(1) then removes items from the end one at a time. An equal size changes
     * nothing.
     */
    public void updateSize(int size) {
        int diff = size - mList.size();
        if (diff > 0) {
            for (int i = 0; i < diff; i++) {
                BoxReference boxReference = new BoxReference(mList.size() + 1);
                mList.add(boxReference);
            }
            // mList.size() - diff is the old size, the index of the first appended item.
            notifyItemRangeInserted(mList.size() - diff, diff);
        } else if (diff < 0) {
            diff = diff * -1;
            for (int i = 0; i < diff; i++) {
                int lastIndex = mList.size() - 1;
                mList.remove(lastIndex);
                notifyItemRemoved(lastIndex);
                // After a removal, mList.size() equals lastIndex, so this range-changed notice
                // covers zero items.
                notifyItemRangeChanged(lastIndex, mList.size() - lastIndex);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        ExtraBoxItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.extra_box_item, parent, false);
        return new ViewHolder(binding, new ExtraBoxViewHolderListener() {
            @Override
            public void notifyInputFinished() {
                // viewType equals the position the holder was created for, because getItemViewType
                // returns the position, so this rebinds that item.
                notifyItemChanged(viewType);
            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mBinding.setExtra(new ExtraBoxViewModel(position, mList.get(position)));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position has its own view type, so RecyclerView reuses a holder only for the same
        // position, which keeps the viewType captured above tied to one row.
        return position;
    }

    public void refreshData(List<BoxReference> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public List<BoxReference> getExtraBoxList() {
        return mList;
    }

    interface ExtraBoxViewHolderListener {
        void notifyInputFinished();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements TextView.OnEditorActionListener {
        ExtraBoxItemBinding mBinding;
        ExtraBoxViewHolderListener mListener;

        ViewHolder(ExtraBoxItemBinding binding, ExtraBoxViewHolderListener listener) {
            super(binding.getRoot());
            mBinding = binding;
            mListener = listener;
            // All three fields share this handler, which moves focus from length to width to
            // height.
            mBinding.etHeight.setOnEditorActionListener(this);
            mBinding.etLength.setOnEditorActionListener(this);
            mBinding.etWidth.setOnEditorActionListener(this);
        }


        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean pressed = false;
            // The key-event test is evaluated only when none of the four IME actions matched.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_GO
                    || actionId == EditorInfo.IME_ACTION_NEXT
                    || (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                int selectedViewId = v.getId();
                if (selectedViewId == R.id.et_length) {
                    mBinding.etWidth.requestFocus();
                    mBinding.etWidth.setSelection(mBinding.etWidth.length());
                } else if (selectedViewId == R.id.et_width) {
                    mBinding.etHeight.requestFocus();
                    mBinding.etHeight.setSelection(mBinding.etHeight.length());
                } else {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    v.clearFocus();
                }
                // The view model gets all three current texts after every step, not only after the
                // last field, and the row is then rebound.
                mBinding.getExtra().setSize(mBinding.etLength.getText().toString()
                        , mBinding.etWidth.getText().toString()
                        , mBinding.etHeight.getText().toString());
                mListener.notifyInputFinished();
                // Returning true marks the action as consumed, so the default editor handling is
                // skipped.
                pressed = true;
            }
            return pressed;
        }
    }
}
