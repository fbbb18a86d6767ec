/*
 * Shows a grid of image thumbnails, one per file path. The three-argument constructor sizes each
 * cell and also records the path list in a static field. The one-argument form leaves paths empty,
 * so getCount is 0 and no cell is built. getView decodes the file at each position and shows a 128
 * by 128 thumbnail.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import mikey.tech.my.namephoto.on.bdaycake.R;

public class ImageGridAdapter extends BaseAdapter {
    static ArrayList<String> lastPaths = new ArrayList<String>();
    final int thumbSize = 128;
    int columnWidth, rowHeight, columns;
    LayoutInflater inflater;
    ArrayList<String> paths = new ArrayList<String>();
    Context context;

    public ImageGridAdapter(Context context) {
        this.context = context;
    }

    public ImageGridAdapter(Context context, ArrayList<String> paths, int columns) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.paths = paths;
        // The most recent three-argument constructor sets this static list. getCount and getPath
        // read this instance's paths.
        lastPaths = paths;
        this.columns = columns;

        // Integer division by 3: on a screen 1080 pixels wide, cells are 360 wide and 433 tall.
        this.columnWidth = context.getResources().getDisplayMetrics().widthPixels / 3;
        this.rowHeight = columnWidth + 73;

    }

    @Override
    public int getCount() {
        return this.paths.size();
    }

    @Override
    public Object getItem(int position) {
        return getPath(position);
    }

    public String getPath(int position) {
        return this.paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a newly inflated view gets a ViewHolder; a recycled convertView already carries one
        // in its tag.
        if (convertView == null) {
            final ViewHolder holder = new ViewHolder();
            // With a null parent, the row layout's own size params are dropped, which is why the
            // next line sets the cell size explicitly.
            convertView = inflater.inflate(R.layout.row_item, null); //Not attaching here!!!
            convertView.setLayoutParams(new AbsListView.LayoutParams(columnWidth, rowHeight));
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.grid_item);
            holder.thumbnail.setAdjustViewBounds(true);
            holder.thumbnail.setScaleType(ImageView.ScaleType.FIT_XY);
            convertView.setTag(holder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // The whole file is decoded again on every bind, and extractThumbnail then scales and
        // center-crops it to a thumbSize square.
        Bitmap bitmap = BitmapFactory.decodeFile(paths.get(position));
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, thumbSize, thumbSize);
        holder.thumbnail.setImageBitmap(bitmap);

        return convertView;

    }

    class ViewHolder {
        ImageView thumbnail;

    }
}
