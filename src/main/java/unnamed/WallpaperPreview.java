/*
 * Shows one of six background drawables, chosen by parsing getValue() as an index into
 * wallpaperBackgrounds. A value outside 0 to 5 throws ArrayIndexOutOfBoundsException, and a
 * non-numeric value throws NumberFormatException.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import mikey.tech.my.namephoto.on.bdaycake.R;

public class WallpaperPreview extends WallpaperItemBase {
	
	int[] wallpaperBackgrounds = {
			R.drawable.lib_wallpaper_bg_1,
			R.drawable.lib_wallpaper_bg_2,
			R.drawable.lib_wallpaper_bg_3,
			R.drawable.lib_wallpaper_bg_4,
			R.drawable.lib_wallpaper_bg_5,
			R.drawable.lib_wallpaper_bg_6
	};


	public WallpaperPreview(Context context) {
		super(context);
	}
	
	@Override
	public View createView() {
		View view = LayoutInflater.from(getAppContext()).inflate(R.layout.render_type_textt, null);
		ImageView render = (ImageView) view.findViewById(R.id.render);
		// the stored value is the index of the background to show
		render.setImageResource(wallpaperBackgrounds[Integer.parseInt(getValue())]);		
		// Runs after the image is set and passes the inflated view and its image view on together.
		initRenderView(view, render);
		return view;
	}
	
}
