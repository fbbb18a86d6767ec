/*
 * Tests the library components inside real hosts: fragments in a FragmentActivity, a pager
 * adapter, a filtering adapter, animations on a visible view, and image adapters on files in the
 * cache folder. Each test builds its own host through Robolectric and idles the main looper, so
 * posted work, filtering and layout finish before the assertions run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import mikey.tech.my.namephoto.on.bdaycake.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

/** The helper components, each in the host view that it is made for. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComponentsTest {
	Context context = RuntimeEnvironment.getApplication();

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static ExitFragment exitFragment(HashMap<String, String> links) {
		// The fragment's labels are the map's keys, so every row has a link.
		return ExitFragment.newInstance(links, new ArrayList<String>(links.keySet()));
	}

	@Test
	public void exitFragmentListsItsLabelsOpensTheirLinksAndPublishesItsMap() {
		HashMap<String, String> links = new HashMap<String, String>();
		links.put("Cakes", "https://example.org/cakes");
		links.put("Frames", "https://example.org/frames");
		ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
		FragmentActivity activity = controller.get();
		// commitNow adds the fragment at once, and idle then lets the RecyclerView lay out its two
		// rows.
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, exitFragment(links)).commitNow();
		idle();
		RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
		assertEquals(2, list.getChildCount());
		TextView row = (TextView) list.getChildAt(1);
		// HashMap key order is unspecified, so the expected link is looked up by the row's own
		// label.
		row.performClick();
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(links.get(row.getText().toString()), opened.getDataString());
		// The fragment puts the very same map object into AppDataCache.
		assertSame(links, AppDataCache.itemMap);

		// the fragment that the system recreates keeps its list and map
		activity = controller.recreate().get();
		idle();
		assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildCount());
		// After recreation only equal entries are required, not the same map object.
		assertEquals(links, AppDataCache.itemMap);
	}

	@Test
	public void tabPagerAdapterPagesItsFragmentsWithTitlesAndIcons() {
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		ViewPager pager = new ViewPager(activity);
		pager.setId(View.generateViewId());
		activity.setContentView(pager);
		ArrayList<Fragment> pages = new ArrayList<Fragment>();
		ArrayList<TabInfo> tabs = new ArrayList<TabInfo>();
		// Five pages titled Tab 0 to Tab 4, each an exit fragment with an empty map.
		for (int i = 0; i < 5; i++) {
			pages.add(exitFragment(new HashMap<String, String>()));
			tabs.add(new TabInfo("Tab " + i));
		}
		TabPagerAdapter adapter = new TabPagerAdapter(activity.getSupportFragmentManager(), pages, tabs);
		pager.setAdapter(adapter);
		idle();
		// Setting the adapter and idling attaches and resumes the first page.
		assertTrue(pages.get(0).isResumed());
		assertEquals("Tab 3", adapter.getTabTitle(3));
		// The fifth tab reuses the fourth tab's selected icon.
		int[] icons = { R.drawable.lib_exit_tab_1_selected, R.drawable.lib_exit_tab_2_selected,
				R.drawable.lib_exit_tab_3_selected, R.drawable.lib_exit_tab_4_selected, R.drawable.lib_exit_tab_4_selected };
		for (int i = 0; i < 5; i++) {
			assertEquals(icons[i], adapter.getTabIcon(i));
		}
	}

	@Test
	public void suggestionAdapterFiltersByPrefixAndShowsTheIconOnlyWhenGiven() {
		String[] words = { "Birthday", "bake", "Cake" };
		SuggestionAdapter adapter = new SuggestionAdapter(context, words, new ColorDrawable(0xFFE53935), true);
		// Filtering runs off the main thread and posts its result, which idle delivers. "B" keeps
		// Birthday and bake, so matching ignores case, and Cake is dropped.
		adapter.getFilter().filter("B");
		idle();
		assertEquals(Arrays.asList("Birthday", "bake"), Arrays.asList(adapter.getItem(0), adapter.getItem(1)));
		assertEquals(2, adapter.getCount());
		// An empty constraint leaves the count at 2, the previous result.
		adapter.getFilter().filter("");
		idle();
		assertEquals(2, adapter.getCount());
		View row = adapter.getView(1, null, new FrameLayout(context));
		assertEquals("bake", ((TextView) row.findViewById(R.id.suggestion_text)).getText().toString());
		assertTrue(((ImageView) row.findViewById(R.id.suggestion_icon)).getDrawable() instanceof ColorDrawable);

		// Without an icon, the row's image view has no drawable.
		SuggestionAdapter plain = new SuggestionAdapter(context, words, null, false);
		plain.getFilter().filter("c");
		idle();
		assertNull(((ImageView) plain.getView(0, null, new FrameLayout(context)).findViewById(R.id.suggestion_icon)).getDrawable());
	}

	@Test
	// the reveal runs to its end only in the legacy graphics mode
	@GraphicsMode(GraphicsMode.Mode.LEGACY)
	public void revealAnimationsMakeTheViewVisibleAndCallBack() {
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		View view = new View(activity);
		view.setVisibility(View.INVISIBLE);
		activity.setContentView(view);
		idle();
		final ArrayList<String> calls = new ArrayList<String>();
		// Each callback records its name so that the order of calls can be checked, and returns
		// the add result, which is true.
		RevealAnimations.AnimationCallback callback = new RevealAnimations.AnimationCallback() {
			public boolean onStart(View v) {
				return calls.add("start");
			}

			public boolean onEnd(View v) {
				return calls.add("end");
			}

			public boolean onCancel(View v) {
				return calls.add("cancel");
			}
		};
		RevealAnimations.circularReveal(view, callback);
		// One second of simulated time lets the reveal run to its end.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.VISIBLE, view.getVisibility());
		assertEquals(Arrays.asList("start", "end"), calls);

		calls.clear();
		view.setVisibility(View.GONE);
		// fadeIn from GONE ends visible at full opacity, with the same start and end callbacks.
		RevealAnimations.fadeIn(view, RevealAnimations.shortDuration, callback);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.VISIBLE, view.getVisibility());
		assertEquals(1.0f, view.getAlpha(), 0.001);
		assertEquals(Arrays.asList("start", "end"), calls);
	}

	@Test
	public void wallpaperPreviewShowsTheBackgroundOfItsSavedValue() {
		WallpaperPreview preview = new WallpaperPreview(context);
		// The saved value "2" decides which background the render shows; only its top-left pixel
		// is checked.
		preview.setValue("2");
		ImageView render = (ImageView) preview.createView().findViewById(R.id.render);
		Bitmap shown = ((BitmapDrawable) render.getDrawable()).getBitmap();
		assertEquals(0xFF90CAF9, shown.getPixel(0, 0));
	}

	@Test
	public void imageGridAdapterShowsImageFilesAsThumbnails() throws Exception {
		ArrayList<String> paths = new ArrayList<String>();
		// Two solid-colour 300 x 200 PNGs, named 0.png and 1.png by the list's size at the time
		// each is made.
		for (int colour : new int[] { 0xFFE53935, 0xFF1E88E5 }) {
			Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
			bitmap.eraseColor(colour);
			File file = new File(context.getCacheDir(), paths.size() + ".png");
			try (FileOutputStream out = new FileOutputStream(file)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			paths.add(file.getPath());
		}
		ImageGridAdapter adapter = new ImageGridAdapter(context, paths, 3);
		// a second grid's list leaves this grid's count alone
		new ImageGridAdapter(context, new ArrayList<String>(paths.subList(0, 1)), 3);
		assertEquals(2, adapter.getCount());
		ImageView thumbnail = (ImageView) adapter.getView(1, null, new FrameLayout(context)).findViewById(R.id.grid_item);
		Bitmap shown = ((BitmapDrawable) thumbnail.getDrawable()).getBitmap();
		// The thumbnail is 128 px wide, and pixel (64, 64) holds the second file's colour.
		assertEquals(128, shown.getWidth());
		assertEquals(0xFF1E88E5, shown.getPixel(64, 64));
	}
}
