package com.mivorio.dev440028.app479969;

import android.app.Activity;

public final class HomeUpPolicy
{
    private boolean homeUpEnabled;
    private boolean checked;

    /**
     * Decided on the first call and then cached. It is true unless mode is none and no parent
     * exists, and later arguments are ignored.
     */
    public final boolean shouldUseHomeAsUp(Activity activity, String mode)
    {
        boolean flag;
        if (!checked)
        {
            String msg = "shouldUseHomeAsUp called from " + activity;
            flag = !"none".equals(mode) || (ActivityInfo.parentOf(activity) != null);
            homeUpEnabled = flag;
            checked = true;
        }
        return homeUpEnabled;
    }
}
