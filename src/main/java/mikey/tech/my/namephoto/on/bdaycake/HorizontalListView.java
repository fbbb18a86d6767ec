/*
 * Lays out every item of a ListAdapter side by side in one row and scrolls the row with a
 * GestureDetector. The data-set observer only sets dataChanged and requests a layout. onLayout
 * then recreates all item views, measures them, clamps scrollX to the content and places the row
 * shifted left by scrollX. Scrolling also changes scrollX and requests a layout, so drags and data
 * changes both pass through onLayout. No views are recycled and no selection is kept.
 */
package mikey.tech.my.namephoto.on.bdaycake;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A horizontal, scrollable list of an adapter's items. It builds every item again when the
 * adapter's data changes, and a tap on an item calls the item click listener with its position.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
	private ListAdapter adapter;
	private int scrollX;
	private boolean dataChanged;
	private final GestureDetector gestures;
	/**
	 * onInvalidated is handled like onChanged, so either notification rebuilds all children on the
	 * next layout.
	 */
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			dataChanged = true;
			requestLayout();
		}

		@Override
		public void onInvalidated() {
			onChanged();
		}
	};

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// onDown must return true, or GestureDetector does not deliver the later scroll
				// and tap callbacks of the same gesture.
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
				// dx is the previous x minus the current x, so a finger dragged 30 px to the left
				// adds 30 and brings items further right into view.
				scrollX += (int) dx;
				requestLayout();
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				for (int i = 0; i < getChildCount(); i++) {
					View child = getChildAt(i);
					if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
						// Every adapter item is a child, in adapter order, so the child index i is
						// also the adapter position.
						return performItemClick(child, i, adapter.getItemId(i));
					}
				}
				return false;
			}
		});
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		adapter.registerDataSetObserver(observer);
		// Marks the data as changed at once, so the first layout builds the new adapter's views.
		observer.onChanged();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		if (dataChanged) {
			removeAllViewsInLayout();
			for (int i = 0; i < adapter.getCount(); i++) {
				View child = adapter.getView(i, null, this);
				LayoutParams params = child.getLayoutParams();
				addViewInLayout(child, -1, params != null ? params : generateDefaultLayoutParams(), true);
			}
			dataChanged = false;
		}
		int width = 0;
		for (int i = 0; i < getChildCount(); i++) {
			// The width is unbounded, so each item takes its natural width; the height is capped
			// at the list's own height.
			getChildAt(i).measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.AT_MOST));
			width += getChildAt(i).getMeasuredWidth();
		}
		// Keeps scrollX between 0 and the overflow: 500 px of items in a 300 px list allow 0 to
		// 200. When the items are narrower than the list, the negative upper bound is raised to 0.
		scrollX = Math.max(0, Math.min(scrollX, width - (right - left)));
		int x = -scrollX;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
			x += child.getMeasuredWidth();
		}
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestures.onTouchEvent(event);
	}
}
