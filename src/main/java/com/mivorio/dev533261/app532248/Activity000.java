/*
 * Fills the list from two string arrays read by the same index: titles become the row text, and
 * class names choose the page a tap launches. Each row asks one shared IconLoader for its icon by
 * position. The loader is created in onCreate before the adapter can ask for rows, and onDestroy
 * recycles its icons.
 */
package com.mivorio.dev533261.app532248;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

/**
 * The main screen: one row for each page, with its icon and title. A tap opens the page.
 */
public final class Activity000 extends ListActivity {
	/**
	 * Set in onCreate and used by every getView call and by onDestroy, so it must exist before the
	 * first row is drawn.
	 */
	IconLoader iconLoader;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_000);

		iconLoader = new IconLoader(new LruDrawableCache(this), this);
		setListAdapter(new ArrayAdapter<String>(this, R.layout.activity_000_row, R.id.activity_000_title,
				getResources().getStringArray(R.array.activity_000_titles)) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View row = super.getView(position, convertView, parent);
				// convertView may be a recycled row, so this icon view can still hold the image of
				// the position it showed before.
				ImageView icon = (ImageView) row.findViewById(R.id.activity_000_icon);
				// The tag tells the target which position the row now shows.
				icon.setImageDrawable(null);
				icon.setTag(Integer.valueOf(position));
				iconLoader.loadIcon(new ImageViewTarget(icon, position), position);
				return row;
			}
		});
	}

	@Override
	protected void onListItemClick(ListView list, View view, int position, long id) {
		// Read on each tap and indexed by list position, so it needs an entry at each title's
		// index; a shorter array throws ArrayIndexOutOfBoundsException.
		String[] classes = getResources().getStringArray(R.array.activity_000_classes);
		ActivityLauncher.launchActivity(this, classes[position], (String) list.getItemAtPosition(position));
	}

	@Override
	protected void onDestroy() {
		iconLoader.recycleIcons();
		super.onDestroy();
	}
}
