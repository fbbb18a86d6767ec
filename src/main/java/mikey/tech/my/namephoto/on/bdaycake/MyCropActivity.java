/*
 * Decodes the photo once in onCreate, shows it, and on the button cuts a centred square into the
 * shared AppState.pickedBitmap. The caller decides where the result goes: an intent with the
 * camera extra gets a result back, and any other intent opens a new editor, which reads the square
 * from AppState.
 */
package mikey.tech.my.namephoto.on.bdaycake;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import unnamed.AppState;

/**
 * Shows the picked photo (the gallery file at AppState.currentPath, or the camera's
 * AppState.tempFile) and crops it to the largest centred square, into AppState.pickedBitmap.
 */
public class MyCropActivity extends Activity {
	Bitmap photo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_crop);
		// The path depends on static state, so sourceCode and the matching AppState field must be
		// set before this screen opens.
		String path = MainActivity.sourceCode == 1 ? AppState.tempFile.getPath() : AppState.currentPath;
		photo = BitmapFactory.decodeFile(path);
		((ImageView) findViewById(R.id.crop_image)).setImageBitmap(photo);
		findViewById(R.id.crop).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// For a 60 x 40 photo the side is 40 and the cut starts at x 10, y 0; a square
				// photo gives offsets of 0 and its full size.
				int side = Math.min(photo.getWidth(), photo.getHeight());
				AppState.pickedBitmap = Bitmap.createBitmap(photo, (photo.getWidth() - side) / 2,
						(photo.getHeight() - side) / 2, side, side);
				// The camera path waits for this result (1252); the gallery path opens the editor.
				if (getIntent().hasExtra("camera")) {
					setResult(RESULT_OK);
				} else {
					startActivity(new Intent(MyCropActivity.this, PhotoEditActivity.class));
				}
				finish();
			}
		});
	}
}
