/*
 * The launcher list of sections. Titles and class names come from two parallel resource arrays,
 * and a tap hands the class name and title at that position to ActivityLauncher.
 */
package com.mivorio.dev440028.app479969;

import android.app.ListActivity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

/**
 * The main screen: the app's sections, each opened by its class name.
 */
public final class MainActivity extends ListActivity implements ClassNamesProvider {

	private String[] classNames;
	private String[] titles;

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		classNames = getClassNamesArray(this);
		titles = getResources().getStringArray(R.array.section_titles);
		setListAdapter(new RowBackgroundAdapter(this));
	}

	@Override
	public final String[] getClassNamesArray(Context context) {
		return context.getResources().getStringArray(R.array.section_classes);
	}

	@Override
	protected final void onListItemClick(ListView list, View row, int position, long id) {
		// section_titles and section_classes must list the same sections in the same order, or a
		// tap opens the wrong screen or overruns the array.
		ActivityLauncher.launchByName(this, classNames[position], titles[position]);
	}
}
