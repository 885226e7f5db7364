/*
 * Forwards every refresh callback to its screen as reload(true).
 */
package com.mivorio.dev440028.app479969;

final class ReloadOnceListenerD
    implements RefreshListener
{
    final FeedScreenFour owner;

    ReloadOnceListenerD(FeedScreenFour screen)
    {
        owner = screen;
    }

    @Override
    public final void onRefresh()
    {
        owner.reload(true);
    }
}
