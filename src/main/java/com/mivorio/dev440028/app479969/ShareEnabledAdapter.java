/*
 * Makes the share action visible only when the provider has an availability check that currently
 * answers true.
 */
package com.mivorio.dev440028.app479969;

final class ShareEnabledAdapter
    implements ActionVisibility
{
    final ShareActionProvider provider;

    private ShareEnabledAdapter(ShareActionProvider provider)
    {
        this.provider = provider;
    }

    /**
     * The byte argument is never read and only selects this constructor.
     */
    ShareEnabledAdapter(ShareActionProvider provider, byte unused)
    {
        this(provider);
    }

    @Override
    public final boolean isVisible()
    {
        // Without an availability check, the action stays hidden.
        return (provider.shareAvailability != null) && provider.shareAvailability.isAvailable();
    }
}
