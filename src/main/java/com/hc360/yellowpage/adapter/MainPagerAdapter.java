/*
 * Supplies the five main-screen fragments to a ViewPager and can swap a single page for a fresh
 * fragment. A caller marks a page with markPageDirty and then calls notifyDataSetChanged. Because
 * getItemPosition answers POSITION_NONE, the pager re-instantiates its pages, and instantiateItem
 * replaces any dirty one in a transaction that reuses the old fragment's tag, then clears the
 * flag.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

import com.hc360.yellowpage.fragment.CallFragment;
import com.hc360.yellowpage.fragment.CustomerFragment;
import com.hc360.yellowpage.fragment.SaleCommFragment;
import com.hc360.yellowpage.fragment.UserCenterFragment;
import com.hc360.yellowpage.fragment.YellowPageFragment;

import java.util.ArrayList;

public class MainPagerAdapter extends FragmentPagerAdapter {
    private Context context;
    //通过FragmentManager管理Fragment
    private FragmentManager fragmentManager;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Holds one flag per page, in the same order as createFragments; markPageDirty takes an index
     * from 0 to 4.
     */
    private boolean pageDirty[] = {false, false, false, false, false};


    /**
     * This constructor skips createFragments, so getCount is 0 and getItem returns null for any
     * position.
     */
    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
        fragmentManager=fm;
    }

    public MainPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        createFragments();
        fragmentManager=fm;
    }

    @Override
    public Fragment getItem(int position) {
        if (position < 0 || position >= fragments.size())
            return null;
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles count from one; for example, position 0 gives "Section 1".
        return "Section " + (position + 1);
    }

    private void createFragments()    {
        fragments.add(new SaleCommFragment());
        fragments.add(new CustomerFragment());
        fragments.add(new YellowPageFragment());
        fragments.add(new CallFragment());
        fragments.add(new UserCenterFragment());
    }

    public void markPageDirty(int position, boolean dirty) {
        pageDirty[position] = dirty;
    }

    @Override
    public int getItemPosition(Object object) {
        // Needed so that notifyDataSetChanged routes every page back through instantiateItem.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //得到缓存的fragment
        Fragment fragment = (Fragment) super.instantiateItem(container,
                position);
        //得到tag
        String fragmentTag = fragment.getTag();
        // The replacement is added under the old tag, so the base class finds it by that tag on
        // later calls; the fragments list still holds the instance built by createFragments.
        if(pageDirty[position % pageDirty.length]) {
            //如果这个fragment需要更新
            FragmentTransaction ft = fragmentManager.beginTransaction();
            //移除旧的fragment
            ft.remove(fragment);
            //换成新的fragment
            fragment = createFragment(position % pageDirty.length);
            //添加新fragment时使用前面获得的tag
            ft.add(container.getId(), fragment, fragmentTag);
            ft.attach(fragment);
            // commit is asynchronous, so the swap takes effect when the FragmentManager runs its
            // pending transactions.
            ft.commit();
            pageDirty[position % pageDirty.length] = false;
        }
        return fragment;
    }

    /**
     * Returns null for any position outside 0 to 4; instantiateItem stays within that range by
     * reducing the position with pageDirty.length.
     */
    private Fragment createFragment(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new SaleCommFragment();
                break;
            case 1:
                fragment = new CustomerFragment();
                break;
            case 2:
                fragment = new YellowPageFragment();
                break;
            case 3:
                fragment = new CallFragment();
                break;
            case 4:
                fragment = new UserCenterFragment();
                break;
        }

        return fragment;
    }
}
