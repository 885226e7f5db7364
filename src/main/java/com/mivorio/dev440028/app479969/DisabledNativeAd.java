package com.mivorio.dev440028.app479969;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stub loader that always reports not ready, never shows or binds a view, and has layout id 0.
 */
public final class DisabledNativeAd extends AdLoaderBase {
    @Override
    protected final boolean isAvailable()
    {
        return false;
    }

    @Override
    public final boolean show(Activity activity, ViewGroup container, AdParams adParams)
    {
        return false;
    }

    @Override
    protected final boolean fillView(Activity activity, View view)
    {
        return false;
    }

    @Override
    protected final int getLayoutId()
    {
        return 0;
    }
}
