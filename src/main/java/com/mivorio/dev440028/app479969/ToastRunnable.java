package com.mivorio.dev440028.app479969;

import android.widget.Toast;

final class ToastRunnable
    implements Runnable
{
    final RssService service;
    String message;

    public ToastRunnable(RssService service, String message)
    {
        this.service = service;
        this.message = message;
    }

    /**
     * Duration 0 is Toast.LENGTH_SHORT, and the service serves as the context.
     */
    @Override
    public final void run()
    {
        Toast.makeText(service, message, 0).show();
    }
}
