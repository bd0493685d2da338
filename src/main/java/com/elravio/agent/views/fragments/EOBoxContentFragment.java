/*
 * Lists the box references of the shipment being edited. The host activity must implement
 * EditOrderInterface, and the fragment reads the shipment through it. initUI sets up an empty
 * SPBoxContentAdapter, and every onResume refills it from the shipment's box reference list, so
 * changes made elsewhere in the order show when the fragment comes back.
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
import com.elravio.agent.databinding.FragmentEoBoxContentBinding;
import com.elravio.agent.utils.constants.S;
import com.elravio.agent.views.adapters.SPBoxContentAdapter;
import com.elravio.agent.views.interfaces.EditOrderInterface;

import java.util.ArrayList;

public class EOBoxContentFragment extends BaseFragment {

    FragmentEoBoxContentBinding mBinding;
    EditOrderInterface mInterface;
    private SPBoxContentAdapter mAdapter;

    public static EOBoxContentFragment newInstance() {
        EOBoxContentFragment fragment = new EOBoxContentFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time if the host does not implement EditOrderInterface, since initData
        // reads the shipment through it on every resume.
        if (!(context instanceof EditOrderInterface)) {
            throw new RuntimeException(context.toString() + S.log_editOrderInterface);
        }
        mInterface = (EditOrderInterface) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // mInterface is only usable between onAttach and onDetach.
        mInterface = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_eo_box_content, container, false);
        initUI();
        initEvent();
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public void initUI() {
        getActivity().setTitle(R.string.title_box_contents);

        // Starts empty. The rows come from initData on resume.
        mAdapter = new SPBoxContentAdapter(new ArrayList<>());
        mBinding.list.setAdapter(mAdapter);
        mBinding.list.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void initEvent() {

    }

    private void initData() {
        // Replaces the adapter's rows with the current box reference list of the shipment held by
        // the host.
        mAdapter.refreshData(mInterface.getDataBinding().getShipment().getBoxReferenceList());
    }
}
