/*
 * Expands box references into one editable row per box unit and shows them in a RecyclerView. It
 * flags the first row of each box id as a header and the last row of each id as its end. setupList
 * and setupHeaderItem redo this on refreshData. Text typed into a row is posted on the default
 * EventBus as UpdateLocalBoxContentEvent, not written back here.
 */
package com.elravio.agent.views.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elravio.agent.R;
import com.elravio.agent.data.events.UpdateLocalBoxContentEvent;
import com.elravio.agent.databinding.CellListSpBoxContentBinding;
import com.elravio.agent.models.BoxContent;
import com.elravio.agent.models.BoxReference;
import com.elravio.agent.utils.constants.S;
import com.elravio.agent.viewmodels.SPBoxContentViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SPBoxContentAdapter extends RecyclerView.Adapter<SPBoxContentAdapter.ViewHolder>
{
	/**
	 * Flattened rows, rebuilt as a new list on each refresh.
	 */
	private List<BoxContent> mList;

	public SPBoxContentAdapter(List<BoxReference> boxReferenceList)
	{
		setupList(boxReferenceList);
	}

	@Override
	public SPBoxContentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		CellListSpBoxContentBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
				R.layout.cell_list_sp_box_content,
				parent,
				false);

		return new SPBoxContentAdapter.ViewHolder(mBinding);
	}

	@Override
	public void onBindViewHolder(SPBoxContentAdapter.ViewHolder holder, int position)
	{
		holder.bindViewHolder(mList.get(position));
	}

	@Override
	public int getItemCount()
	{
		return mList.size();
	}

	public void refreshData(List<BoxReference> boxReferenceList)
	{
		setupList(boxReferenceList);

		notifyDataSetChanged();
	}

	public List<BoxContent> getBoxContentList()
	{
		return mList;
	}

	private void setupList(List<BoxReference> boxReferenceList)
	{
		List<BoxContent> list = new ArrayList<>();

		for(BoxReference boxReference : boxReferenceList)
		{
			// Each reference yields amount rows, and row i takes contents.get(i), so contents must
			// hold at least amount entries. For amount 3 and ownAmount 1, rows 0 to 2 are made and
			// only row 0 shows the own-box label.
			for(int i = 0; i < boxReference.amount; i++)
			{
				BoxContent boxContent = new BoxContent(boxReference.id, i, boxReference.name, boxReference.type,
						boxReference.contents.get(i));

				if(i < boxReference.ownAmount)
					boxContent.isOwnBoxLabelVisible = true;

				list.add(boxContent);
			}
		}

		mList = setupHeaderItem(list);
	}

	private List<BoxContent> setupHeaderItem(List<BoxContent> list)
	{
		String id = S.empty;
		boolean isFirst = true;

		for(int i = 0; i < list.size(); i++)
		{
			// Ids are compared as strings, ignoring case. A row gets the header flag when its id
			// differs from the last one recorded, so rows with equal ids must be adjacent to share
			// one header.
			if(!id.equalsIgnoreCase(String.valueOf(list.get(i).id)))
			{
				id = String.valueOf(list.get(i).id);
				list.get(i).isHeaderVisible = true;

				isFirst = false;
			}

			// For ids 5,5,7, row 1 is marked last because row 2 has a different id, and row 2 gets
			// the header flag.
			if(!isFirst && (i + 1 < list.size()))
			{
				if(!String.valueOf(list.get(i).id).equalsIgnoreCase(String.valueOf(list.get(i + 1).id)))
					list.get(i).isLastContent = true;
			}
		}

		// The final row always ends its group; the guard keeps an empty list from indexing -1.
		if(list.size() > 0)
			list.get(list.size() - 1).isLastContent = true;

		return list;
	}

	public static class ViewHolder extends RecyclerView.ViewHolder
	{
		CellListSpBoxContentBinding mBinding;
		TextWatcher mWatcher;

		public ViewHolder(CellListSpBoxContentBinding mBinding)
		{
			super(mBinding.getRoot());

			this.mBinding = mBinding;
		}

		public void bindViewHolder(final BoxContent boxContent)
		{
			// A recycled row drops the watcher of the box it showed before.
			mBinding.etContent.removeTextChangedListener(mWatcher);
			if(mBinding.getBox() == null)
			{
				mBinding.setBox(new SPBoxContentViewModel(boxContent));
			}
			else
			{
				mBinding.getBox().setBoxContent(boxContent);
			}

			mWatcher = new TextWatcher()
			{
				@Override
				public void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
				{

				}

				@Override
				public void onTextChanged(CharSequence charSequence, int start, int before, int count)
				{
					// Fires on every change with the full text, plus the id and position of the
					// boxContent captured at this bind.
					EventBus.getDefault().post(new UpdateLocalBoxContentEvent(boxContent.id, boxContent.position,
							charSequence.toString()));
				}

				@Override
				public void afterTextChanged(Editable editable)
				{

				}
			};
			mBinding.etContent.addTextChangedListener(mWatcher);
		}
	}
}
