/*
 * Shows box references in a RecyclerView, binding each row to a BoxReferenceViewModel that a
 * holder creates on first use and repoints at each new box when recycled.
 */
package com.elravio.agent.views.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elravio.agent.R;
import com.elravio.agent.databinding.ListSellBoxItemBinding;
import com.elravio.agent.models.BoxReference;
import com.elravio.agent.viewmodels.BoxReferenceViewModel;

import java.util.List;

public class SellBoxAdapter extends RecyclerView.Adapter<SellBoxAdapter.ListViewHolder>
{
	private List<BoxReference> mList;

	public SellBoxAdapter(List<BoxReference> mList)
	{
		this.mList = mList;
	}

	@Override
	public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		ListSellBoxItemBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
				R.layout.list_sell_box_item,
				parent,
				false);

		return new ListViewHolder(mBinding);
	}

	@Override
	public void onBindViewHolder(ListViewHolder holder, int position)
	{
		holder.setBox(mList.get(position), position);
	}

	@Override
	public int getItemCount()
	{
		// A null list, from the constructor or refreshData, shows no rows.
		return mList != null ? mList.size() : 0;
	}

	public void refreshData(List<BoxReference> boxReferenceList)
	{
		// Keeps the given list itself, so getBoxList returns the same object the caller passed.
		this.mList = boxReferenceList;

		notifyDataSetChanged();
	}

	public List<BoxReference> getBoxList()
	{
		return mList;
	}

	class ListViewHolder extends RecyclerView.ViewHolder
	{
		ListSellBoxItemBinding mBinding;

		ListViewHolder(ListSellBoxItemBinding mBinding)
		{
			super(mBinding.getRoot());

			this.mBinding = mBinding;
		}

		private void setBox(BoxReference box, int position)
		{
			// Only the first bind creates the view model; later binds hand the new box to the
			// existing one through setmBoxReference.
			if(mBinding.getBox() == null)
			{
				mBinding.setBox(new BoxReferenceViewModel(box));
			}
			else
			{
				mBinding.getBox()
						.setmBoxReference(box);
			}
		}
	}
}
