/*
 * Pages a fixed list of fragments and takes each tab title from the TabInfo at the same index.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

import mikey.tech.my.namephoto.on.bdaycake.R;

public class TabPagerAdapter extends TabPagerBase {
    private ArrayList<Fragment> fragments;
    private ArrayList<TabInfo> tabs;

    public TabPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<TabInfo> tabs) {
        super(fm);
        this.fragments = fragments;
        this.tabs = tabs;
    }

    @Override
    public String getTabTitle(int position) {
        return this.tabs.get(position).getTitle();
    }

    @Override
    public int getTabIcon(int position) {
        // Positions 0 to 2 each get their own selected-tab icon; position 3 and any higher
        // position get the fourth.
        return position == 0 ? R.drawable.lib_exit_tab_1_selected :
                position == 1 ? R.drawable.lib_exit_tab_2_selected :
                        position == 2 ? R.drawable.lib_exit_tab_3_selected : R.drawable.lib_exit_tab_4_selected;
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from fragments alone, so tabs needs at least as many entries, or
        // getTabTitle fails.
        return this.fragments.size();
    }

}
