/*
 * Displays AppState.resultBitmap, which the editor must fill before starting this screen. On the
 * button it compresses that bitmap to a new JPEG file named by timestamp. The saved path goes into
 * AppState.lastPath, and a toast reports either the path or the IO error.
 */
package mikey.tech.my.namephoto.on.bdaycake;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.AppState;

/**
 * Shows the editor's snapshot and writes it as a JPEG into the "directory" folder of the
 * device's external storage.
 */
public class SaveActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_save);
		((ImageView) findViewById(R.id.save_image)).setImageBitmap(AppState.resultBitmap);
		findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				File dir = new File(Environment.getExternalStorageDirectory(), getString(R.string.directory));
				// Creates the folder and its parents when missing; if they cannot be made, opening
				// the file below throws and the error toast shows.
				dir.mkdirs();
				// The millisecond timestamp gives each save its own file name.
				File file = new File(dir, "cake_" + System.currentTimeMillis() + ".jpg");
				try (FileOutputStream out = new FileOutputStream(file)) {
					AppState.resultBitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
					// lastPath is set only when the stream opens and writing finishes without an
					// IOException.
					AppState.lastPath = file.getPath();
					Toast.makeText(SaveActivity.this, "Saved to " + file.getPath(), Toast.LENGTH_LONG).show();
				} catch (IOException e) {
					Toast.makeText(SaveActivity.this, "Could not save: " + e.getMessage(), Toast.LENGTH_LONG).show();
				}
			}
		});
	}
}
