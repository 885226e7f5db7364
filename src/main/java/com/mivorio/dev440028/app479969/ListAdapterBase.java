/*
 * Adapter for the section list, with one row for each entry of section_titles. Each getView fills
 * in the title at once and queues an IconRequest on the shared IconLoader, whose queue is guarded
 * by its loaderTask. It then starts a loader thread to work through that queue.
 */
package com.mivorio.dev440028.app479969;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One row a section: its title and its icon from activity_000_icons, loaded by an IconLoader.
 */
public abstract class ListAdapterBase extends BaseAdapter {

	private final String[] titles;
	private final LayoutInflater inflater;
	final IconLoader iconLoader;

	public ListAdapterBase(Context context) {
		titles = context.getResources().getStringArray(R.array.section_titles);
		inflater = LayoutInflater.from(context);
		iconLoader = new IconLoader(new LruIconCache(context), context);
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		return titles[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is; its title and icon are overwritten below, so nothing
		// from its previous position stays.
		View row = convertView != null ? convertView : inflater.inflate(R.layout.section_row, parent, false);
		((TextView)row.findViewById(R.id.section_title)).setText(titles[position]);
		ImageView icon = (ImageView)row.findViewById(R.id.section_icon);
		icon.setTag(Integer.valueOf(position));

		IconRequest request = new IconRequest(iconLoader, (byte) 0);
		request.resourceId = position;
		request.target = new ImageViewTarget(icon, position);
		synchronized (iconLoader.loaderTask) {
			iconLoader.queue.add(request);
		}
		// A thread drains the queue once, so each request gets a thread that starts after it is queued.
		if (iconLoader.thread.getState() != Thread.State.NEW) {
			// A Thread can be started only once, so any thread past NEW is replaced before start;
			// scrolling ten rows into view therefore starts ten threads.
			iconLoader.thread = new Thread(iconLoader.loaderTask);
		}
		iconLoader.thread.start();
		return row;
	}
}
