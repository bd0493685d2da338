/*
 * Shows a fixed list of users in a vertical RecyclerView. onCreateView inflates the data-bound
 * layout, and initUI then gives the binding a UserListViewModel and passes the list from
 * DummyDataFactory to UserAdapter. UserAdapter wraps each User in a UserViewModel when its row is
 * bound.
 */
package com.elravio.agent.views.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravio.agent.R;
import com.elravio.agent.databinding.FragmentListBinding;
import com.elravio.agent.databinding.FragmentListItemBinding;
import com.elravio.agent.models.User;
import com.elravio.agent.utils.DummyDataFactory;
import com.elravio.agent.viewmodels.UserListViewModel;
import com.elravio.agent.viewmodels.UserViewModel;

import java.util.List;

/**
 * List page of ViewPagerActivity, showing the placeholder users of DummyDataFactory.
 */
public class ListFragment extends BaseFragment {

    FragmentListBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_list, container, false);
        // initUI and initEvent both read mBinding, so they must run after the inflate above.
        initUI();
        initEvent();
        return mBinding.getRoot();
    }

    @Override
    public void initUI() {
        mBinding.setUsers(new UserListViewModel());
        mBinding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list is built each time the view is created, and the adapter keeps this reference,
        // so nothing here changes rows afterwards.
        mBinding.rvContent.setAdapter(new UserAdapter(DummyDataFactory.createDummyUsers()));
    }

    @Override
    public void initEvent() {

    }

    static class UserAdapter extends RecyclerView.Adapter<UserAdapter.ViewHolder> {

        private final List<User> mUsers;

        UserAdapter(List<User> users) {
            mUsers = users;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating against parent without attaching gives the row the RecyclerView's layout
            // params while leaving the attach to RecyclerView.
            FragmentListItemBinding binding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fragment_list_item, parent, false);
            return new ViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // A fresh UserViewModel is made on every bind, so a recycled holder never shows the
            // previous row's model.
            holder.mBinding.setUser(new UserViewModel(mUsers.get(position)));
        }

        @Override
        public int getItemCount() {
            return mUsers.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {

            final FragmentListItemBinding mBinding;

            ViewHolder(FragmentListItemBinding binding) {
                // The binding's root becomes itemView, and the binding is kept so binds can set
                // the user directly.
                super(binding.getRoot());
                mBinding = binding;
            }
        }
    }
}
