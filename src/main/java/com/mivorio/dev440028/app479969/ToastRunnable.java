/*
 * Shows a short toast with the given message when run. It is a Runnable, so a caller can run it on
 * a thread that is able to show toasts.
 */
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
     * The service serves as the context.
     */
    @Override
    public final void run()
    {
        Toast.makeText(service, message, Toast.LENGTH_SHORT).show();
    }
}
