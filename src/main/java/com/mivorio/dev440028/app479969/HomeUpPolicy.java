/*
 * Decides once whether the activity uses home-as-up, then returns that cached answer.
 */
package com.mivorio.dev440028.app479969;

import android.app.Activity;

public final class HomeUpPolicy
{
    private boolean homeUpEnabled;
    private boolean checked;

    public final boolean shouldUseHomeAsUp(Activity activity, String mode)
    {
        if (!checked)
        {
            // For example, mode "none" with no parent activity gives false; later calls ignore
            // their arguments.
            homeUpEnabled = !"none".equals(mode) || (ActivityInfo.parentOf(activity) != null);
            checked = true;
        }
        return homeUpEnabled;
    }
}
