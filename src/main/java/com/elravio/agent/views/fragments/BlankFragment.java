/*
 * A page with empty hooks and no view of its own.
 */
package com.elravio.agent.views.fragments;

/**
 * Empty page of ViewPagerActivity.
 */
public class BlankFragment extends BaseFragment {

    @Override
    public void initUI() {

    }

    @Override
    public void initEvent() {

    }
}
