/*
 * Shows the box references of the shipment held by the host activity as a vertical list. The host
 * must implement SendPackageInterface, whose data binding supplies the shipment. The adapter
 * starts empty when the view is built and is refilled from the shipment on every resume, so
 * changes made elsewhere in the flow appear when the user returns.
 */
package com.elravio.agent.views.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.R;
import com.elravio.agent.databinding.FragmentSpBoxContentBinding;
import com.elravio.agent.utils.constants.S;
import com.elravio.agent.views.adapters.SPBoxContentAdapter;
import com.elravio.agent.views.interfaces.SendPackageInterface;

import java.util.ArrayList;

public class SPBoxContentFragment extends BaseFragment {

    FragmentSpBoxContentBinding mBinding;
    SendPackageInterface mInterface;
    private SPBoxContentAdapter mAdapter;

    public static SPBoxContentFragment newInstance() {
        SPBoxContentFragment fragment = new SPBoxContentFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException when the host cannot supply the shipment, because
        // initData dereferences mInterface with no null check.
        if (context instanceof SendPackageInterface) {
            mInterface = (SendPackageInterface) context;
        } else {
            throw new RuntimeException(context.toString() + S.log_sendPackageInterface);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached fragment keeps no reference to the activity.
        mInterface = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_sp_box_content, container, false);
        initUI();
        initEvent();
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateView, so mAdapter already exists here; reloading on each resume
        // rather than once picks up edits made while the fragment was hidden.
        initData();
    }

    @Override
    public void initUI() {
        getActivity().setTitle(R.string.title_box_contents);
        mAdapter = new SPBoxContentAdapter(new ArrayList<>());
        mBinding.list.setAdapter(mAdapter);
        mBinding.list.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void initEvent() {

    }

    private void initData() {
        mAdapter.refreshData(mInterface.getDataBinding().getShipment().getBoxReferenceList());
    }
}
