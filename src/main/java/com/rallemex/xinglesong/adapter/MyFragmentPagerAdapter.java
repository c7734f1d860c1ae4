/*
 * Pages through a list of fragments, with optional titles, in a FragmentPagerAdapter.
 * getItemPosition returns POSITION_NONE, so notifyDataSetChanged makes the pager request every
 * page again. Combined with idBase shifting the item ids, addFragmentList swaps in a fresh list of
 * fragments.
 */
package com.rallemex.xinglesong.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<?> mFragment;
    private List<String> mTitleList;
    private long idBase;

    public MyFragmentPagerAdapter(FragmentManager fm, List<?> fragments) {
        super(fm);
        this.mFragment = fragments;
    }

    public MyFragmentPagerAdapter(FragmentManager fm, List<?> fragments, List<String> mTitleList) {
        super(fm);
        this.mFragment = fragments;
        this.mTitleList = mTitleList;
    }

    @Override
    public Fragment getItem(int position) {
        // The list is untyped, so an element that is not a Fragment throws ClassCastException
        // here.
        return (Fragment) mFragment.get(position);
    }

    @Override
    public int getCount() {
        return mFragment.size();
    }

    /**
     * Ids of a list given to addFragmentList start after the old list's, so the pager shows the
     * new fragments rather than the ones it keeps under the old ids.
     */
    @Override
    public long getItemId(int position) {
        return idBase + position;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles every tab is blank; with titles, the list must be at least as long as the
        // fragment list.
        if (mTitleList != null) {
            return mTitleList.get(position);
        } else {
            return "";
        }
    }

    public void addFragmentList(List<?> list) {
        // With an old list of 3 and idBase 0, the new ids start at 3; the offset keeps growing
        // with each call.
        idBase += mFragment.size();
        //清空
        mFragment.clear();
        mFragment = list;

        notifyDataSetChanged();
    }
}
