/*
 * Lists the images of one assets folder as a grid of thumbnails and returns the user's pick to the
 * activity that started it. onCreate chooses the folder from the editor's static textColorMode and
 * reads the file names once. The adapter and the click listener both index that same names array,
 * so a grid position always maps to the file shown there. A tap writes the file name into
 * AppState.defaultImageName before setting the result, so the caller can read either the name or
 * the position.
 */
package mikey.tech.my.namephoto.on.bdaycake;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

import unnamed.AppState;

/**
 * Grid of the backgrounds in assets Cakeimg/, or Frame/ when PhotoEditActivity.textColorMode is 1.
 * A pick names the background in AppState and returns its position, which is also the template.
 */
public class GridViewActivity extends Activity {
	String folder;
	String[] names;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grid_view);
		// The mode is read on every creation, so the folder follows whatever mode the editor set
		// before it started this screen.
		folder = PhotoEditActivity.textColorMode == 1 ? "Frame" : "Cakeimg";
		try {
			names = getAssets().list(folder);
		} catch (IOException e) {
			// An unreadable folder gives an empty grid, so getCount never dereferences a null
			// array.
			names = new String[0];
		}
		GridView grid = (GridView) findViewById(R.id.grid);
		grid.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return names.length;
			}

			@Override
			public Object getItem(int position) {
				return names[position];
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A new view is made on each call and convertView is not reused, so every visible
				// tile decodes its asset again.
				ImageView thumb = new ImageView(GridViewActivity.this);
				thumb.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 240));
				thumb.setPadding(8, 8, 8, 8);
				// try-with-resources closes the stream; if the asset cannot be opened or read, the
				// tile is returned with no image.
				try (InputStream in = getAssets().open(folder + "/" + names[position])) {
					thumb.setImageBitmap(BitmapFactory.decodeStream(in));
				} catch (IOException e) {
				}
				return thumb;
			}
		});
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				AppState.defaultImageName = names[position];
				setResult(RESULT_OK, new Intent().putExtra("fromAsset", true).putExtra("position1", position));
				finish();
			}
		});
	}
}
