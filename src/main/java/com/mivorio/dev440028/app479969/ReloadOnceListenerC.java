/*
 * Forwards every refresh callback to its screen as reload(true).
 */
package com.mivorio.dev440028.app479969;

final class ReloadOnceListenerC
    implements RefreshListener
{
    final FeedScreenThree owner;

    ReloadOnceListenerC(FeedScreenThree screen)
    {
        owner = screen;
    }

    @Override
    public final void onRefresh()
    {
        owner.reload(true);
    }
}
