/*
 * Lists couriers in a RecyclerView as radio-button rows, keeping the selection in each Courier's
 * isChecked flag. A row click only posts CourierSelectedEvent with its position on the default
 * EventBus. The check marks change when setCourierRadioButton or disableCourierRadioButton update
 * the flags and rebind every row.
 */
package com.elravio.agent.views.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.R;
import com.elravio.agent.data.events.CourierSelectedEvent;
import com.elravio.agent.databinding.CellListSpChooseAgentBinding;
import com.elravio.agent.models.Courier;
import com.elravio.agent.viewmodels.SPChooseAgentItemViewModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SPChooseAgentListAdapter extends RecyclerView.Adapter<SPChooseAgentListAdapter.SPChooseAgentListViewHolder>
{
	private List<Courier> courierList;

	public SPChooseAgentListAdapter(List<Courier> courierList)
	{
		this.courierList = courierList;
	}

	@Override
	public SPChooseAgentListViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		CellListSpChooseAgentBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
				R.layout.cell_list_sp_choose_agent,
				parent,
				false);

		return new SPChooseAgentListViewHolder(mBinding);
	}

	@Override
	public void onBindViewHolder(SPChooseAgentListViewHolder holder, int position)
	{
		holder.setCourier(courierList.get(position), position);
	}

	class SPChooseAgentListViewHolder extends RecyclerView.ViewHolder
	{
		CellListSpChooseAgentBinding mBinding;

		SPChooseAgentListViewHolder(CellListSpChooseAgentBinding mBinding)
		{
			super(mBinding.getRoot());

			this.mBinding = mBinding;
		}

		public void setCourier(Courier courier, final int position)
		{
			if(mBinding.getAgent() == null)
				mBinding.setAgent(new SPChooseAgentItemViewModel(courier, position));
			else
				mBinding.getAgent().setCourier(courier, position);

			// Set from the model on every bind, since a recycled row would otherwise keep the
			// previous courier's check state.
			mBinding.rbAgent.setChecked(courier.isChecked);

			mBinding.rbAgent.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					EventBus.getDefault().post(new CourierSelectedEvent(position));
				}
			});
		}
	}

	@Override
	public int getItemCount()
	{
		// A null list counts as empty.
		return courierList != null ? courierList.size() : 0;
	}

	@Override
	public long getItemId(int position)
	{
		return position == courierList.size() ? 0 : courierList.get(position).id;
	}

	public void refreshData(List<Courier> mList)
	{
		// Keeps the list by reference, so flags set below land on the caller's Courier objects.
		this.courierList = mList;

		notifyDataSetChanged();
	}

	public void setCourierRadioButton(int position)
	{
		// Clears every flag before setting the chosen one, so exactly one courier stays checked; a
		// position outside the list throws.
		for(Courier courier : courierList)
			courier.isChecked = false;

		courierList.get(position).isChecked = true;

		notifyDataSetChanged();
	}

	public void disableCourierRadioButton(boolean isDisabled)
	{
		// Also unchecks everyone, so either call leaves no courier selected.
		for(Courier courier : courierList)
		{
			courier.isChecked = false;
			courier.isCheckingUnable = isDisabled;
		}

		notifyDataSetChanged();
	}

	public List<Courier> getCourierList()
	{
		return courierList;
	}
}
