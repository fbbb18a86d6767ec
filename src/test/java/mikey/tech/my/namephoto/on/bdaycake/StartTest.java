/*
 * Holds the activity-start helpers that the editor tests share, and checks the app's entry path.
 * open builds the activity named by an intent's component through its whole startup, runs
 * AsyncTasks inline and drains the main looper, so the returned screen has finished its startup
 * work. picture renders a view that has already been laid out into a bitmap.
 */
package mikey.tech.my.namephoto.on.bdaycake;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.FontConfig;

/** The start: the launcher entry opens MainActivity, whose screen is saved to target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	static Activity open(Intent intent) throws Exception {
		// AsyncTasks started during creation run on the calling thread, so their results exist
		// before open returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Activity activity = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	static Bitmap picture(View view) {
		// The view must already have a non-zero size, because Bitmap.createBitmap rejects a zero
		// width or height.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	@Test
	public void launcherOpensMainAndItsButtonOpensTheEditorWithTheDefaultCake() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Activity main = open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
		assertEquals(MainActivity.class, main.getClass());
		// The path is relative to the test's working directory, and the target folder must already
		// exist.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			picture(main.getWindow().getDecorView()).compress(Bitmap.CompressFormat.PNG, 100, out);
		}

		main.findViewById(R.id.start).performClick();
		PhotoEditActivity editor = (PhotoEditActivity) open(shadowOf(main).getNextStartedActivity());
		Bitmap cake = ((BitmapDrawable) editor.findViewById(R.id.ivPhotoImage).getBackground()).getBitmap();
		// The editor opens on the default cake and on template 0.
		assertEquals(0xFFF8BBD0, cake.getPixel(cake.getWidth() / 2, cake.getHeight() / 2));
		assertEquals(FontConfig.fontItems.get(0), editor.currentTemplate);
	}
}
