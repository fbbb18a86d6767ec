/*
 * Holds a tab's title, set once when constructed.
 */
package unnamed;

public class TabInfo {
	private String title;

	public TabInfo(String title){
		this.title = title;
	}

	public String getTitle(){
		return title;
	}

}
