// Stand-in for an ad network that is not rebuilt here: see UnavailableAdLoader.
package com.mivorio.dev440028.app479969;

public final class AdProviderD extends UnavailableAdLoader {
}
