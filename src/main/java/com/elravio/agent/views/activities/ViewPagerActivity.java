/*
 * Shows two fragments as swipeable pages with matching tabs. The fragment list and the title array
 * are handed to ViewPagerAdapter in the same order, and setupWithViewPager ties the TabLayout to
 * the pager so tabs and pages follow each other.
 */
package com.elravio.agent.views.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.elravio.agent.R;
import com.elravio.agent.views.adapters.ViewPagerAdapter;
import com.elravio.agent.views.fragments.BlankFragment;
import com.elravio.agent.views.fragments.ListFragment;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerActivity extends BaseActivity {
    ViewPager mViewPager;
    TabLayout mTabLayout;
    List<Fragment> mFragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager);

        // The titles are listed in the same order as the fragments added below: the first for
        // BlankFragment, the second for ListFragment.
        String[] fragmentTitles=new String[]{"Order Aktif", "Histori Order"};
        mFragments = new ArrayList<>();
        mFragments.add(new BlankFragment());
        mFragments.add(new ListFragment());

        mViewPager = findViewById(R.id.vp_fragments_container);
        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), mFragments, fragmentTitles));

        mTabLayout = findViewById(R.id.tl_tabs_container);
        // The adapter has to be set first, because the tab layout builds its tabs from the pager's
        // adapter.
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
