/*
 * Supplies a grid of circular color swatches, one per int in the constructor's array, with item
 * ids equal to positions. Each getView call builds a padded RelativeLayout that holds a 70 by 70
 * pixel swatch and, over it, an arrow that is visible only at AppState.selectedColorPosition.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import mikey.tech.my.namephoto.on.bdaycake.R;

/**
 * Draws each color as a circle swatch, with an arrow overlaid on the swatch whose position equals
 * AppState.selectedColorPosition.
 */
public class ColorGridAdapter extends BaseAdapter {
    static ArrayList<ImageView> selectedViews = new ArrayList<ImageView>();
    RelativeLayout container;
    ImageView arrow;
    ImageView swatch;
    GradientDrawable circleDrawable;
    int[] colors;
    Context context;

    public ColorGridAdapter(Context context, int colors[]) {
        this.context = context;
        this.colors = colors;
    }

    @Override
    public int getCount() {
        return this.colors.length;
    }

    @Override
    public Object getItem(int position) {
        return this.colors[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint({"InlinedApi", "NewApi"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call builds a new cell and ignores convertView, so each cell reflects the current
        // selection. The container, swatch, arrow and circleDrawable fields keep only the views of
        // the last cell built.
        container = new RelativeLayout(context);
        container.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        container.setPadding(10, 10, 10, 10);
        swatch = new ImageView(context);
        arrow = new ImageView(context);
        // mutate gives this cell its own drawable state, so setting its color does not recolor the
        // other swatches loaded from the same resource.
        circleDrawable = (GradientDrawable) context.getResources().getDrawable(R.drawable.circle_shape).mutate();
        if (AppState.selectedColorPosition == position) {
            arrow.setBackgroundResource(R.drawable.select_arrow);

        } else {
            arrow.setVisibility(View.GONE);
        }
        circleDrawable.setColor((Integer) getItem(position));
        swatch.setBackgroundDrawable(circleDrawable);
        // The arrow and swatch share these params, so the arrow sits centered over the swatch. It
        // is added second, so it is drawn on top.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(70, 70);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        arrow.setLayoutParams(params);
        swatch.setLayoutParams(params);
        container.addView(swatch);
        container.addView(arrow);
        return container;
    }

}
