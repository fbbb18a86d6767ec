/*
 * Starts PhotoEditActivity from the button. The static fields last as long as the process and are
 * read by other screens; MyCropActivity chooses its input file by sourceCode.
 */
package mikey.tech.my.namephoto.on.bdaycake;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Launcher screen: one button opens the editor. sourceName and sourceCode tell the crop screen
 * where the photo came from (0 gallery, 1 camera).
 */
public class MainActivity extends Activity {
	public static String sourceName;
	/**
	 * MyCropActivity tests only for 1; any other value makes it read AppState.currentPath.
	 */
	public static int sourceCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, PhotoEditActivity.class));
			}
		});
	}
}
