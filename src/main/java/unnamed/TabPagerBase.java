package unnamed;

/**
 * Subclasses supply a title and a drawable resource id for each page position.
 */
public abstract class TabPagerBase extends BasePagerAdapter {

	public TabPagerBase(FragmentManager fm) {
		super(fm);
	}
	public abstract String getTabTitle(int position);
	public abstract int getTabIcon(int postion);
}
