/*
 * Extends FragmentPagerAdapter with two per-position hooks, a tab title and an icon resource id,
 * that subclasses supply.
 */
package unnamed;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public abstract class TabPagerBase extends FragmentPagerAdapter {

	public TabPagerBase(FragmentManager fm) {
		super(fm);
	}
	public abstract String getTabTitle(int position);
	public abstract int getTabIcon(int position);
}
