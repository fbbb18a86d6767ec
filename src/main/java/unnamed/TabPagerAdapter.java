package unnamed;

import java.util.ArrayList;

public class TabPagerAdapter extends TabPagerBase {
    private ArrayList<BaseFragment> fragments;
    private ArrayList<TabInfo> tabs;

    public TabPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments, ArrayList<TabInfo> tabs) {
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
        // Icons are chosen only by position. Positions 0 to 2 get their own icon and every other
        // position gets tab 4's, always the selected variant.
        return position == 0 ? ResourceIds.drawable.lib_exit_tab_1_selected :
                position == 1 ? ResourceIds.drawable.lib_exit_tab_2_selected :
                        position == 2 ? ResourceIds.drawable.lib_exit_tab_3_selected : ResourceIds.drawable.lib_exit_tab_4_selected;
    }

    /**
     * Fragments and tabs are parallel lists held by reference. The count comes from fragments, so
     * tabs needs at least as many entries.
     */
    @Override
    public BaseFragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

}
