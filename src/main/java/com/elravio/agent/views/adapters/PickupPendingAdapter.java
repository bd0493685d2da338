/*
 * Shows a paged list of pending pickups in a RecyclerView, plus one footer row after the data that
 * shows either a progress bar or a load-more control. Rows and the footer report clicks by posting
 * SelectPickupPendingItemEvent on the default EventBus, carrying the row position and the mode
 * flag given at construction. refreshData replaces the data and addData appends to it. An id map
 * kept beside the list lets appended pages skip ids already shown. setLoading and the public page
 * field decide how the footer looks.
 */
package com.elravio.agent.views.adapters;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.R;
import com.elravio.agent.data.events.SelectPickupPendingItemEvent;
import com.elravio.agent.databinding.CellListLoadMoreBinding;
import com.elravio.agent.databinding.CellListPickupPendingBinding;
import com.elravio.agent.models.PickupPending;
import com.elravio.agent.utils.constants.I;
import com.elravio.agent.viewmodels.LPPendingNewItemViewModel;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PickupPendingAdapter extends RecyclerView.Adapter<PickupPendingAdapter.ViewHolder>
{
	/**
	 * Binding of the most recently inflated item row; each holder keeps its own reference and
	 * binds through that.
	 */
	private CellListPickupPendingBinding mBinding;
	private List<PickupPending>     pickupPendingList;
	/**
	 * Keys are the ids currently in the list; mergeList checks them to drop repeated items.
	 */
	private HashMap<Integer, String> mPickupPendingMap;
	private boolean isLoading;
	/**
	 * Set once in the constructor, so every row of one adapter is bound in the same mode.
	 */
	private boolean isLPPendingNewItem;
	/**
	 * Number of the page already loaded, set from outside; the footer compares it with the list
	 * size.
	 */
	public  int     page;

	public PickupPendingAdapter(List<PickupPending> pickupPendingList,
			boolean isLPPendingNewItem)
	{
		this.newHashMapList(pickupPendingList);

		this.isLPPendingNewItem = isLPPendingNewItem;
	}

	@Override
	public PickupPendingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		ViewHolder viewHolder;

		// The view type is the layout id from getItemViewType, so only the footer position gets
		// the load-more layout.
		if(viewType == R.layout.cell_list_load_more)
		{
			CellListLoadMoreBinding moreBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
					R.layout.cell_list_load_more,
					parent,
					false);

			viewHolder = new ViewHolder(moreBinding);
		}
		else
		{
			mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
					R.layout.cell_list_pickup_pending,
					parent,
					false);

			viewHolder = new ViewHolder(mBinding);
		}

		return viewHolder;
	}

	@Override
	public void onBindViewHolder(PickupPendingAdapter.ViewHolder holder, int position)
	{
		if(position == pickupPendingList.size())
		{
			if(isLoading)
			{
				holder.moreBinding.rlLoadMore.setVisibility(View.GONE);
				holder.moreBinding.progressBar.setVisibility(View.VISIBLE);
			}
			else
			{
				holder.moreBinding.progressBar.setVisibility(View.GONE);
				holder.moreBinding.rlLoadMore.setVisibility(View.VISIBLE);

				// Integer division counts the full pages held. For example, 25 items with
				// ITEM_PER_PAGE 10 give 2, so page 2 keeps the footer visible and page 3 hides it.
				if(page <= (pickupPendingList.size() / I.ITEM_PER_PAGE))
				{
					holder.moreBinding.getRoot().setVisibility(View.VISIBLE);
					// The footer click posts an event whose position equals the list size, which
					// sets it apart from data rows.
					holder.bindLoadMoreViewHolder(position, isLPPendingNewItem);
				}
				else
					holder.moreBinding.getRoot().setVisibility(View.GONE);
			}
		}
		else
		{
			PickupPending pickupPending = pickupPendingList.get(position);

			holder.bindViewHolder(pickupPending, position, isLPPendingNewItem);
		}
	}

	@Override
	public int getItemCount()
	{
		// One more than the data for the footer, so even an empty list shows one row.
		return pickupPendingList.size() + 1;
	}

	@Override
	public int getItemViewType(int position)
	{
		return position == pickupPendingList.size() ? R.layout.cell_list_load_more : R.layout.cell_list_pickup_pending;
	}

	@Override
	public long getItemId(int position)
	{
		return position == pickupPendingList.size() ? 0 : pickupPendingList.get(position).id;
	}

	public void refreshData(List<PickupPending> mList)
	{
		newHashMapList(mList);

		notifyDataSetChanged();
	}

	public void addData(List<PickupPending> mList)
	{
		mergeList(mList);

		notifyDataSetChanged();
	}

	/**
	 * Adopts the given list itself rather than a copy, so later appends in mergeList also grow the
	 * caller's list. A repeated id stays twice in the list, while the map keeps its last
	 * box_detail.
	 */
	@SuppressLint("UseSparseArrays")
	private void newHashMapList(List<PickupPending> mList)
	{
		mPickupPendingMap = new HashMap<>();

		for(int i = 0; i < mList.size(); i++)
			mPickupPendingMap.put(mList.get(i).id, mList.get(i).box_detail);

		pickupPendingList = mList;
	}

	private void mergeList(List<PickupPending> mList)
	{
		// Appends only ids not yet mapped. For example, ids 4,5,6 arriving after 1..5 add only 6.
		// An id repeated inside mList is added once, since its first copy is mapped before the
		// second is checked.
		for(int i = 0; i < mList.size(); i++)
		{
			if(!mPickupPendingMap.containsKey(mList.get(i).id))
			{
				mPickupPendingMap.put(mList.get(i).id, mList.get(i).box_detail);
				this.pickupPendingList.add(mList.get(i));
			}
		}
	}

	public List<PickupPending> getPickupPendingList()
	{
		return pickupPendingList;
	}

	public void setLoading(boolean state)
	{
		isLoading = state;

		// Rebinds only the footer row at index size, since the loading state changes nothing else.
		notifyItemChanged(pickupPendingList.size());
	}

	public boolean isLoading()
	{
		return isLoading;
	}

	public static class ViewHolder extends RecyclerView.ViewHolder
	{
		CellListPickupPendingBinding mBinding;
		CellListLoadMoreBinding      moreBinding;

		public ViewHolder(CellListPickupPendingBinding mBinding)
		{
			super(mBinding.getRoot());

			this.mBinding = mBinding;
		}

		public ViewHolder(CellListLoadMoreBinding moreBinding)
		{
			super(moreBinding.getRoot());

			this.moreBinding = moreBinding;
		}

		public void bindLoadMoreViewHolder(final int position, boolean isLPPendingNewItem)
		{
			moreBinding.getRoot().setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					EventBus.getDefault()
							.post(new SelectPickupPendingItemEvent(position, isLPPendingNewItem));
				}
			});
		}

		public void bindViewHolder(PickupPending pickupPending, final int position,
				final boolean isLPPendingNewItem)
		{
			// The view model is created once per holder and then pointed at each new item when the
			// row is recycled.
			if(mBinding.getOrder() == null)
			{
				mBinding.setOrder(new LPPendingNewItemViewModel(pickupPending, isLPPendingNewItem));
			}
			else
			{
				mBinding.getOrder().setPickupPending(pickupPending, isLPPendingNewItem);
			}

			// Accept and reject post the three-argument event with true and true or false, and
			// only in the new-item mode.
			if(isLPPendingNewItem)
			{
				mBinding.btnAccept.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						EventBus.getDefault()
								.post(new SelectPickupPendingItemEvent(position, true, true));
					}
				});

				mBinding.btnReject.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						EventBus.getDefault()
								.post(new SelectPickupPendingItemEvent(position, true, false));
					}
				});
			}

			// The listener is replaced on each bind so the event carries this bind's position.
			mBinding.cvItem.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					EventBus.getDefault()
							.post(new SelectPickupPendingItemEvent(position, isLPPendingNewItem));
				}
			});
		}
	}
}
