/*
 * List adapter that takes each row from the base adapter and sets a background drawable by the
 * row's place in the list. It uses the default selector when styleId or sectionCount is 0.
 * Otherwise it uses top, middle, bottom or single panel backgrounds, or stretched top and middle
 * variants when stretched is set.
 */
package com.mivorio.dev440028.app479969;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class RowBackgroundAdapter
  extends ListAdapterBase
{
  private int bottomBackground = R.drawable.selector_panel_list_bottom_000;
  private int defaultBackground = R.drawable.dash_list_selector_holo_light_000;
  private int firstStretchedBackground = R.drawable.selector_panel_list_top_when_stretched_000;
  private int middleBackground = R.drawable.selector_panel_list_middle_000;
  private int middleStretchedBackground = R.drawable.selector_panel_list_middle_when_stretched_000;
  private int sectionCount = 3;
  private boolean stretched;
  private int singleBackground = R.drawable.selector_panel_list_single_000;
  private int styleId = 0;
  private int topBackground = R.drawable.selector_panel_list_top_000;
  
  public RowBackgroundAdapter(Context context)
  {
    super(context);
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    View row = super.getView(position, convertView, parent);
    // A null row from the base adapter is returned unstyled.
    if (row != null)
    {
      if ((this.styleId != 0) && (this.sectionCount != 0))
      {
        // Pick the background matching the row's place in the list
        if (this.stretched)
        {
          // Stretched mode has no bottom or single variant: row 0 gets the stretched top, and
          // every later row, including the last, gets the stretched middle.
          if (position == 0) {
            row.setBackgroundResource(this.firstStretchedBackground);
          } else {
            row.setBackgroundResource(this.middleStretchedBackground);
          }
        }
        else if (position == 0)
        {
          // A one-row list uses the single background, since row 0 is then both first and last.
          // Example: with 3 rows, positions 0, 1 and 2 get top, middle and bottom.
          if (super.getCount() == 1) {
            row.setBackgroundResource(this.singleBackground);
          } else {
            row.setBackgroundResource(this.topBackground);
          }
        }
        else if (position == super.getCount() - 1)
        {
          row.setBackgroundResource(this.bottomBackground);
        }
        else
        {
          row.setBackgroundResource(this.middleBackground);
        }
      }
      else
      {
        row.setBackgroundResource(this.defaultBackground);
      }
    }
    return row;
  }
}
