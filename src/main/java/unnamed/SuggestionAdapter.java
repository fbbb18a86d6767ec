/*
 * Suggests items from a fixed string array whose start matches the typed text, ignoring case. The
 * filtered list starts empty, so nothing shows until the Filter has run with a non-empty
 * constraint. performFiltering collects the matching items, and publishResults swaps that list in
 * and refreshes the views.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mikey.tech.my.namephoto.on.bdaycake.R;

public class SuggestionAdapter extends BaseAdapter implements Filterable {
	private ArrayList<String> filtered;
	private String[]          items;
	private LayoutInflater    inflater;
	private Drawable          icon;
	private boolean           singleLine;

	public SuggestionAdapter(Context context, String[] items, Drawable icon, boolean singleLine){
	    this.inflater = LayoutInflater.from(context);
	    this.filtered = new ArrayList<String>();
	    this.items = items;
	    this.icon = icon;
	    this.singleLine = singleLine;
	}
	@Override
	public Filter getFilter() {
		return new Filter(){
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults result = new FilterResults();
				// An empty or null constraint leaves values null, so publishResults keeps the
				// previous matches instead of clearing them.
				if(!TextUtils.isEmpty(constraint)){
					List<String> filteredItems = new ArrayList<String>();
					for(String item :items){
						// For example, with items Anna, anton and Bob, the constraint "an" yields
						// Anna and anton, in array order.
						if(item.toLowerCase().startsWith(constraint.toString().toLowerCase())){
							filteredItems.add(item);
						}
					} 
					result.values = filteredItems;
					result.count = filteredItems.size();
				}
				return result;
			}

			@Override
			protected void publishResults(CharSequence arg0, FilterResults result) {
				if(result.values != null){
					@SuppressWarnings("unchecked")
					ArrayList<String> filtered = (ArrayList<String>) result.values;
					// A search with no matches still yields a non-null empty list, so it clears
					// the suggestions.
					SuggestionAdapter.this.filtered = filtered;
					notifyDataSetChanged();
				}				
			}
			
		};
	}

	@Override
	public int getCount() {
		return filtered.size();
	}

	@Override
	public Object getItem(int position) {
		return filtered.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		SuggestionHolder holder;
		if(view == null){
			view = inflater.inflate(R.layout.lib_exit_suggest_item, arg2, false);
			holder = new SuggestionHolder(view);
			view.setTag(holder);
		}else{
			holder = (SuggestionHolder)view.getTag();
		}
		String item =  (String) getItem(position);
		holder.text.setText(item);
		// singleLine is fixed for the adapter, so every row, new or recycled, gets the same
		// setting.
		if(singleLine){
			holder.text.setSingleLine();
			holder.text.setEllipsize(TextUtils.TruncateAt.END);
		}
		return view;
	}
	
	class SuggestionHolder{
		TextView  text;
		ImageView icon;
		
		public SuggestionHolder(View view){
			text = (TextView) view.findViewById(R.id.suggestion_text);
			// The icon view is looked up and filled only when an icon was given; otherwise the
			// holder's icon field stays null.
			if(SuggestionAdapter.this.icon != null){
				icon = (ImageView) view.findViewById(R.id.suggestion_icon);
				icon.setImageDrawable(SuggestionAdapter.this.icon);
			}
		}		
	}

}
