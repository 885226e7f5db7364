/*
 * Forwards every refresh callback to its screen as reload(true).
 */
package com.mivorio.dev440028.app479969;

final class ReloadOnceListenerB
    implements RefreshListener
{
    final FeedScreenTwo owner;

    ReloadOnceListenerB(FeedScreenTwo screen)
    {
        owner = screen;
    }

    @Override
    public final void onRefresh()
    {
        owner.reload(true);
    }
}
