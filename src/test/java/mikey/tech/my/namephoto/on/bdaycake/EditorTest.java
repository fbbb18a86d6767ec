/*
 * Drives PhotoEditActivity through Robolectric the way a user would: each test opens MainActivity,
 * clicks its button and runs the editor that the click starts. Each test then exercises one
 * feature through clicks, touches and activity results. Static state in AppState and
 * PhotoEditActivity outlives a test, so openEditor resets it before each one. Child screens such
 * as the grid, crop and save activities are started through StartTest.open, and their results are
 * fed back to the editor with receiveResult, as the system would return them.
 */
package mikey.tech.my.namephoto.on.bdaycake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowPopupMenu;

import unnamed.AppState;
import unnamed.FontConfig;

/** The editor's features, each from the editor that MainActivity's button opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
	PhotoEditActivity editor;
	TextView name;

	@Before
	public void openEditor() throws Exception {
		// Static fields persist between tests, so each test starts from the default background.
		// Font and colour positions start at 100, which none of the checked items has, so no item
		// starts highlighted.
		AppState.defaultImageName = "a.png";
		AppState.selectedColorPosition = AppState.selectedFontPosition = 100;
		// Mode 0 makes GridViewActivity list the Cakeimg folder.
		PhotoEditActivity.textColorMode = 0;
		Activity main = StartTest.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
		main.findViewById(R.id.start).performClick();
		// The editor under test is the activity that MainActivity's button started, opened with
		// that real intent.
		editor = (PhotoEditActivity) StartTest.open(shadowOf(main).getNextStartedActivity());
		name = (TextView) editor.findViewById(R.id.txt_ed2);
	}

	/**
	 * The tests rely on the editor copying this field's text into the name view.
	 */
	void type(String text) {
		((EditText) editor.findViewById(R.id.edtTxt)).setText(text);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A touch event with one pointer per x, y pair. */
	static MotionEvent touch(int action, float... xy) {
		// Pairs of floats become pointers with ids 0, 1 and so on; touch(ACTION_MOVE, 0, 0, 0, 10)
		// has two pointers, at (0, 0) and (0, 10).
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// Down and event times are 0 and both precisions are 1; the pointer count passed must
		// equal the arrays' length.
		return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	static void tapItem(HorizontalListView list, int position) {
		// The point is 5 px inside the item's left edge in list coordinates, which are what
		// onSingleTapUp compares with the children's bounds.
		float x = list.getChildAt(position).getLeft() + 5;
		list.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, 5));
		list.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x, 5));
	}

	static int centre(View view) {
		// The cast requires the view to have a bitmap background.
		Bitmap bitmap = ((BitmapDrawable) view.getBackground()).getBitmap();
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	/** Writes a photo whose left 10 pixels are blue and the rest green. */
	static File photo(File file, int width, int height) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.BLUE);
		Canvas canvas = new Canvas(bitmap);
		// The clip leaves columns 0 to 9 blue, so a centred crop of a photo wide enough to start
		// at x 10 or beyond shows green at its left edge.
		canvas.clipRect(10, 0, width, height);
		canvas.drawColor(Color.GREEN);
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the exact colours survive decoding.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	ImageView photoView(Activity activity) {
		return (ImageView) activity.findViewById(R.id.imageView2);
	}

	@Test
	public void typedNameShowsInTemplateZerosFontColourSizeAndPlace() {
		type("Mia");
		assertEquals("Mia", name.getText().toString());
		// Template 0 sets the font, colour, text size and position. Sizes and margins scale from a
		// 720 x 1280 design, so a 1080 px wide screen gives a text size of 1080 * 40 / 720 = 60.
		assertSame(Typeface.createFromAsset(editor.getAssets(), "fonts/20_CarnivalMF_OpenShadow_1.ttf"), name.getTypeface());
		assertEquals(Color.parseColor("#84553f"), name.getCurrentTextColor());
		assertEquals(editor.screenWidth * 40 / 720, name.getTextSize(), 0.01);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) name.getLayoutParams();
		assertEquals(editor.screenWidth * 275 / 720, params.leftMargin);
		assertEquals(editor.screenHeight * 550 / 1280, params.topMargin);
		assertEquals(View.VISIBLE, editor.findViewById(R.id.image).getVisibility());

		// Clearing the text empties the name but keeps the template colour.
		type("");
		assertEquals("", name.getText().toString());
		assertEquals(Color.parseColor("#84553f"), name.getCurrentTextColor());
	}

	@Test
	public void fontPanelListsTheAssetFontsAndATapSetsAndHighlightsOne() throws Exception {
		type("Mia");
		editor.findViewById(R.id.font).performClick();
		idle();
		// Opening the font panel hides the ll bar, and one list child per asset font shows that
		// the list built every adapter item.
		assertEquals(View.GONE, editor.findViewById(R.id.ll).getVisibility());
		HorizontalListView list = (HorizontalListView) editor.findViewById(R.id.font_list1);
		assertEquals(editor.getAssets().list("fonts").length, list.getChildCount());

		// Tapping item 1 selects that font position and applies its typeface to the name. After
		// idle runs the pending layout, only item 1 is drawn in white on the highlight.
		tapItem(list, 1);
		String font = (String) list.getItemAtPosition(1);
		assertEquals(1, AppState.selectedFontPosition);
		assertSame(Typeface.createFromAsset(editor.getAssets(), "fonts/" + font + ".ttf"), name.getTypeface());
		idle();
		assertEquals(Color.WHITE, ((TextView) list.getChildAt(1)).getCurrentTextColor());
		assertEquals(Color.BLACK, ((TextView) list.getChildAt(0)).getCurrentTextColor());

		// OK closes the panel and brings the ll bar back.
		editor.findViewById(R.id.font_ok).performClick();
		assertEquals(View.GONE, editor.findViewById(R.id.include1).getVisibility());
		assertEquals(View.VISIBLE, editor.findViewById(R.id.ll).getVisibility());
	}

	@Test
	public void colourPanelShowsEachSwatchInItsColourAndATapColoursTheName() {
		type("Mia");
		editor.findViewById(R.id.clor).performClick();
		idle();
		HorizontalListView list = (HorizontalListView) editor.findViewById(R.id.color_list);
		// Tapping swatch 2 applies palette colour 2 to the name.
		tapItem(list, 2);
		assertEquals(editor.colorPalette[2], name.getCurrentTextColor());
		idle();
		// Each item's first child is a GradientDrawable swatch in its palette colour, and its
		// second child is a marker that is visible only on the chosen item.
		for (int i = 0; i < 4; i++) {
			ViewGroup item = (ViewGroup) list.getChildAt(i);
			assertEquals(editor.colorPalette[i], ((GradientDrawable) item.getChildAt(0).getBackground()).getColor().getDefaultColor());
			assertEquals(i == 2 ? View.VISIBLE : View.GONE, item.getChildAt(1).getVisibility());
		}

		editor.findViewById(R.id.color_ok).performClick();
		assertEquals(View.GONE, editor.findViewById(R.id.includ2).getVisibility());
	}

	/** Opens the grid with the given button and picks the item at position. */
	Activity pick(int button, int request, int position) throws Exception {
		// The button starts the grid for a result with the given request code; the grid's result
		// is then handed to the editor just as the system would return it.
		editor.findViewById(button).performClick();
		IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
		assertEquals(request, started.requestCode);
		Activity grid = StartTest.open(started.intent);
		GridView view = (GridView) grid.findViewById(R.id.grid);
		// Three items are expected in the listed folder.
		assertEquals(3, view.getCount());
		// performItemClick runs the grid's listener, which sets defaultImageName and finishes with
		// the position as its result.
		view.performItemClick(view.getChildAt(position), position, position);
		shadowOf(editor).receiveResult(started.intent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
		idle();
		return grid;
	}

	@Test
	public void cakePickLoadsThatCakeAndItsTemplate() throws Exception {
		type("Mia");
		// Cake request 7, item 1 gives the name b.png, shows its background, and applies template
		// 1 and its text colour, because the grid's position1 extra selects the template.
		pick(R.id.cacke, 7, 1);
		assertEquals("b.png", AppState.defaultImageName);
		assertEquals(0xFFB3E5FC, centre(editor.findViewById(R.id.ivPhotoImage)));
		assertSame(FontConfig.fontItems.get(1), editor.currentTemplate);
		assertEquals(Color.parseColor("#2a0f22"), name.getCurrentTextColor());

		// a pick without "position1" falls back to template 0
		shadowOf(editor).callOnActivityResult(7, Activity.RESULT_OK, new Intent().putExtra("fromAsset", true));
		idle();
		assertSame(FontConfig.fontItems.get(0), editor.currentTemplate);
	}

	@Test
	public void framePickLoadsThatFrameWithTheFixedRedText() throws Exception {
		// Frame request 8, item 2 loads c.png with a fixed red text of size 16, and typing keeps
		// that colour.
		pick(R.id.frame, 8, 2);
		assertEquals("c.png", AppState.defaultImageName);
		Bitmap frame = ((BitmapDrawable) editor.findViewById(R.id.ivPhotoImage).getBackground()).getBitmap();
		assertEquals(0xFFF9A825, frame.getPixel(0, 0));
		assertEquals(Color.parseColor("#f50021"), name.getCurrentTextColor());
		assertEquals(16, name.getTextSize(), 0.01);

		type("Mia");
		assertEquals(Color.parseColor("#f50021"), name.getCurrentTextColor());

		// a frame with no template falls back to the Ice Caps font
		editor.currentTemplate = null;
		shadowOf(editor).callOnActivityResult(8, Activity.RESULT_OK, new Intent().putExtra("fromAsset", true).putExtra("position1", 99));
		idle();
		assertSame(Typeface.createFromAsset(editor.getAssets(), "fonts/9_Ice_Caps_1.ttf"), name.getTypeface());
	}

	@Test
	public void galleryPhotoIsCroppedAndShownInTheEditor() throws Exception {
		// A 60 x 40 photo, so the crop keeps a 40 x 40 square that starts at x 10, where the green
		// begins.
		final File file = photo(new File(editor.getCacheDir(), "picked.png"), 60, 40);
		// The fake provider answers the editor's query for the picked content URI with the file
		// path, whatever column is asked for.
		ShadowContentResolver.registerProviderInternal("gallery.test", new ContentProvider() {
			@Override
			public boolean onCreate() {
				return true;
			}

			@Override
			public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
				MatrixCursor cursor = new MatrixCursor(columns);
				cursor.addRow(new Object[] { file.getPath() });
				return cursor;
			}

			@Override
			public String getType(Uri uri) {
				return "image/png";
			}

			@Override
			public Uri insert(Uri uri, ContentValues values) {
				return null;
			}

			@Override
			public int delete(Uri uri, String selection, String[] args) {
				return 0;
			}

			@Override
			public int update(Uri uri, ContentValues values, String selection, String[] args) {
				return 0;
			}
		});
		editor.findViewById(R.id.gallary).performClick();
		// The source button opens a popup; choosing its gallery item starts an ACTION_PICK for
		// request 222.
		ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.gallary, 0);
		IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
		assertEquals(222, pick.requestCode);
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery.test/1")));

		// On the gallery path the crop screen opens with a plain start, and the crop then starts a
		// new editor that shows the square.
		Activity crop = StartTest.open(shadowOf(editor).getNextStartedActivity());
		crop.findViewById(R.id.crop).performClick();
		assertEquals(40, AppState.pickedBitmap.getWidth());
		assertEquals(40, AppState.pickedBitmap.getHeight());
		assertEquals(Color.GREEN, AppState.pickedBitmap.getPixel(0, 0));
		Activity shown = StartTest.open(shadowOf(crop).getNextStartedActivity());
		assertSame(AppState.pickedBitmap, ((BitmapDrawable) photoView(shown).getDrawable()).getBitmap());
	}

	@Test
	public void cameraPhotoIsCroppedAndShownWhenTheCropReturns() throws Exception {
		editor.findViewById(R.id.gallary).performClick();
		ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.camera, 0);
		IntentForResult shot = shadowOf(editor).getNextStartedActivityForResult();
		assertEquals(333, shot.requestCode);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
		Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		assertEquals(AppState.tempFile.getPath(), output.getPath());
		// The camera writes to AppState.tempFile, so a 30 x 50 photo is put there before RESULT_OK
		// returns with no data.
		photo(AppState.tempFile, 30, 50);
		shadowOf(editor).receiveResult(shot.intent, Activity.RESULT_OK, null);

		// On the camera path the editor starts the crop for request 1252 and updates its own photo
		// view when the crop returns; the square of a 30 x 50 photo is 30 x 30.
		IntentForResult cropRequest = shadowOf(editor).getNextStartedActivityForResult();
		assertEquals(1252, cropRequest.requestCode);
		Activity crop = StartTest.open(cropRequest.intent);
		crop.findViewById(R.id.crop).performClick();
		shadowOf(editor).receiveResult(cropRequest.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
		assertEquals(30, AppState.pickedBitmap.getHeight());
		assertSame(AppState.pickedBitmap, ((BitmapDrawable) photoView(editor).getDrawable()).getBitmap());
	}

	@Test
	public void oneFingerDragsTheNameAndTwoTurnIt() {
		type("Mia");
		// A down at (5, 5) followed by a move to (25, 15) shifts the name by (20, 10).
		name.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 5, 5));
		name.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 25, 15));
		assertEquals(20, name.getTranslationX(), 0.01);
		assertEquals(10, name.getTranslationY(), 0.01);

		// A second pointer at (10, 0) joins pointer 0 at (0, 0), giving a span of (10, 0) after
		// both points pass through the translated matrix. Moving pointer 1 to (0, 10) makes the
		// span (0, 10), a quarter turn that adds 90 to the rotation.
		name.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 0, 10, 0));
		name.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 0, 0, 10));
		assertEquals(90, name.getRotation(), 0.01);
	}

	@Test
	public void saveWritesTheEditorSnapshotAsAJpeg() throws Exception {
		type("Mia");
		// The save button snapshots the flEditor frame at its own size into AppState.resultBitmap
		// and starts SaveActivity.
		editor.findViewById(R.id.saveimageView2).performClick();
		Bitmap snapshot = AppState.resultBitmap;
		View frame = editor.findViewById(R.id.flEditor);
		assertEquals(frame.getWidth(), snapshot.getWidth());
		assertEquals(frame.getHeight(), snapshot.getHeight());

		Activity save = StartTest.open(shadowOf(editor).getNextStartedActivity());
		save.findViewById(R.id.save).performClick();
		// The save screen records where it wrote; the folder's name comes from the directory
		// string, and decoding the file confirms the JPEG has the snapshot's size.
		File file = new File(AppState.lastPath);
		assertEquals(save.getString(R.string.directory), file.getParentFile().getName());
		Bitmap written = BitmapFactory.decodeFile(file.getPath());
		assertEquals(snapshot.getWidth(), written.getWidth());
		assertEquals(snapshot.getHeight(), written.getHeight());
	}

	@Test
	public void backWithNoAdGoesToMainAndResetsTheBackground() {
		// A non-default background is set first so that the back button's reset to a.png can be
		// seen, along with the start of MainActivity.
		AppState.defaultImageName = "c.png";
		editor.findViewById(R.id.backpressedd).performClick();
		assertEquals("a.png", AppState.defaultImageName);
		assertEquals(MainActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
	}
}
