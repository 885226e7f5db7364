/*
 * Handles a share menu click. It builds the intent for the clicked item's id from the provider's
 * context and share data, and starts it.
 */
package com.mivorio.dev440028.app479969;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

final class ShareMenuClickListener
    implements MenuItem.OnMenuItemClickListener
{
    final ShareActionProvider provider;

    private ShareMenuClickListener(ShareActionProvider provider)
    {
        this.provider = provider;
    }

    ShareMenuClickListener(ShareActionProvider provider, byte unused)
    {
        this(provider);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item)
    {
        Intent intent = ShareIntents.from(provider.context, provider.shareData).intentFor(item.getItemId());
        // If no intent matches the item, nothing is started.
        if (intent != null)
            provider.context.startActivity(intent);
        // The click is reported as handled even when nothing was started.
        return true;
    }
}
