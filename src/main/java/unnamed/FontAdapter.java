/*
 * Supplies font previews for a list: each item shows the same text in a typeface loaded from the
 * app's assets by name. The highlight comes from the static AppState.selectedFontPosition, so
 * after that field changes the list must rebuild its views before the new choice shows.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One item per font name: the given text drawn in the font "fonts/" + name + ".ttf". The item at
 * AppState.selectedFontPosition is highlighted.
 */
public class FontAdapter extends BaseAdapter {
    ArrayList<String> names;
    Context context;
    String text;

    public FontAdapter(ArrayList<String> names, Context context, String text) {
        this.names = names;
        this.context = context;
        this.text = text;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh TextView and typeface are made on each call, so the highlight always matches the
        // static field at the moment the view is built.
        TextView item = new TextView(context);
        item.setText(text);
        item.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + names.get(position) + ".ttf"));
        item.setTextSize(18);
        item.setPadding(16, 16, 16, 16);
        item.setTextColor(AppState.selectedFontPosition == position ? Color.WHITE : Color.BLACK);
        item.setBackgroundColor(AppState.selectedFontPosition == position ? Color.rgb(106, 27, 154) : Color.TRANSPARENT);
        return item;
    }
}
