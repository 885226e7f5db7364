/*
 * Coordinates fallback ad networks through static state only: loader instances held in static
 * fields, a shared fallback index, and static lifecycle fan-out methods. resume, pause and destroy
 * forward the activity's lifecycle to every loader that has been created, always in the same fixed
 * order. As an AdCallback, getNextFallbackNetwork advances the shared index and searches for a
 * network up to maxFallbackIndex. A chosen loader gets this manager as its callback, is enabled,
 * and fills a view found inside the indicator. resetFallbackIndex restarts that search. Because
 * everything is static, all instances and activities share one index and one set of loaders.
 */
package com.mivorio.dev440028.app479969;

import android.app.Activity;
import android.view.View;

public final class FallbackManager implements AdCallback {
	// main flag to enable/disable fallback network support
	private static final boolean fallbackEnabled = false;
	private static final boolean verbose = false;

	/**
	 * With fallbackEnabled false this is max(0, 9) = 9, so the search covers indices up to 9.
	 */
	private static final int maxFallbackIndex = Math.max((fallbackEnabled ? 1 : 0), 9);

	// Current index
	private static int mCurrentFallbackIndex;

	//-----------------------------------------------------------------------
	// List of fallback networks
	private static LeadBoltAd mLeadBoltAd;
	/**
	 * Each loader field stays null until something creates it. That is why every lifecycle fan-out
	 * below checks for null before calling it.
	 */
	private static AdProviderC mProviderC;
	private static AdProviderD mProviderD;
	private static AdProviderE mProviderE;
	private static AdProviderF mProviderF;
	private static AdProviderG mProviderG;
	private static AdProviderA mExitProvider;
	private static AdProviderB mExitProviderB;

	private static DisabledBanner	mDisabledBanner;
	private static DisabledInterstitial mDisabledInterstitial;
	private static DisabledNativeAd		mDisabledNativeAd;
	private static DisabledPullHandler	mDisabledPullHandler;
	private static NoAdLoader				mNoAdLoader;
	private static NoopPullHandler	mNoopPullHandler;
	//-----------------------------------------------------------------------

	private static int slotC = -1;
	private static int slotD = -1;
	private static int slotE = -1;
	private static int slotF = -1;
	private static int slotG = -1;
	private static int slotH = 0;
	private static int slotI = -1;
	private static int slotJ = -1;
	private static int slotK = -1;
	private static int slotL = -1;
	private static int slotM = -1;
	private static int slotN = -1;
	private static int slotO = -1;
	private static int slotP = -1;
	private static int slotQ = -1;
	private static int slotR = -1;
	private static int slotS = -1;
	private static int slotT = -1;
	private static int slotU = -1;
	private static int slotV = -1;
	private static int slotW = -1;
	private static int slotX = -1;
	private static int slotY = -1;
	private static int slotZ = -1;
	private static int slotA = -1;
	private static int slotB = -1;
	private static int slotCC = -1;
	private static int slotDD = -1;

	private static boolean networkEnabled = false;

	/**
	 * Forwards onResume to each created loader. The order here matches pause and destroy.
	 */
	static void resume(Activity activity) {
		if (mExitProvider != null) {
			mExitProvider.onResume(activity);
		}
		if (mDisabledPullHandler != null) {
			mDisabledPullHandler.onResume(activity);
		}
		if (mNoopPullHandler != null) {
			mNoopPullHandler.onResume(activity);
		}
		if (mExitProviderB != null) {
			mExitProviderB.onResume(activity);
		}
		if (mProviderC != null) {
			mProviderC.onResume(activity);
		}
		if (mLeadBoltAd != null) {
			mLeadBoltAd.onResume(activity);
		}
		if (mProviderD != null) {
			mProviderD.onResume(activity);
		}
		if (mProviderE != null) {
			mProviderE.onResume(activity);
		}
		if (mDisabledBanner != null) {
			mDisabledBanner.onResume(activity);
		}
		if (mNoAdLoader != null) {
			mNoAdLoader.onResume(activity);
		}
		if (mDisabledInterstitial != null) {
			mDisabledInterstitial.onResume(activity);
		}
		if (mProviderF != null) {
			mProviderF.onResume(activity);
		}
		if (mProviderG != null) {
			mProviderG.onResume(activity);
		}
		if (mDisabledNativeAd != null) {
			mDisabledNativeAd.onResume(activity);
		}
	}

	static void visitProviders() {
		// no provider needs any work at this point
		if (mExitProvider != null) {
			AdProviderA provider = mExitProvider;
		}
		if (mDisabledPullHandler != null) {
			DisabledPullHandler provider = mDisabledPullHandler;
		}
		if (mNoopPullHandler != null) {
			NoopPullHandler provider = mNoopPullHandler;
		}
		if (mExitProviderB != null) {
			AdProviderB provider = mExitProviderB;
		}
		if (mProviderC != null) {
			AdProviderC provider = mProviderC;
		}
		if (mLeadBoltAd != null) {
			LeadBoltAd provider = mLeadBoltAd;
		}
		if (mProviderD != null) {
			AdProviderD provider = mProviderD;
		}
		if (mProviderE != null) {
			AdProviderE provider = mProviderE;
		}
		if (mDisabledBanner != null) {
			DisabledBanner provider = mDisabledBanner;
		}
		if (mNoAdLoader != null) {
			NoAdLoader provider = mNoAdLoader;
		}
		if (mDisabledInterstitial != null) {
			DisabledInterstitial provider = mDisabledInterstitial;
		}
		if (mProviderF != null) {
			AdProviderF provider = mProviderF;
		}
		if (mProviderG != null) {
			AdProviderG provider = mProviderG;
		}
		if (mDisabledNativeAd != null) {
			DisabledNativeAd provider = mDisabledNativeAd;
		}
	}

	/**
	 * Forwards onPause to each created loader in the same order as resume.
	 */
	static void pause(Activity activity) {
		if (mExitProvider != null) {
			mExitProvider.onPause(activity);
		}
		if (mDisabledPullHandler != null) {
			mDisabledPullHandler.onPause(activity);
		}
		if (mNoopPullHandler != null) {
			mNoopPullHandler.onPause(activity);
		}
		if (mExitProviderB != null) {
			mExitProviderB.onPause(activity);
		}
		if (mProviderC != null) {
			mProviderC.onPause(activity);
		}
		if (mLeadBoltAd != null) {
			mLeadBoltAd.onPause(activity);
		}
		if (mProviderD != null) {
			mProviderD.onPause(activity);
		}
		if (mProviderE != null) {
			mProviderE.onPause(activity);
		}
		if (mDisabledBanner != null) {
			mDisabledBanner.onPause(activity);
		}
		if (mNoAdLoader != null) {
			mNoAdLoader.onPause(activity);
		}
		if (mDisabledInterstitial != null) {
			mDisabledInterstitial.onPause(activity);
		}
		if (mProviderF != null) {
			mProviderF.onPause(activity);
		}
		if (mProviderG != null) {
			mProviderG.onPause(activity);
		}
		if (mDisabledNativeAd != null) {
			mDisabledNativeAd.onPause(activity);
		}
	}

	static void visitProvidersAgain() {
		// no provider needs any work at this point
		if (mExitProvider != null) {
			AdProviderA provider = mExitProvider;
		}
		if (mDisabledPullHandler != null) {
			DisabledPullHandler provider = mDisabledPullHandler;
		}
		if (mNoopPullHandler != null) {
			NoopPullHandler provider = mNoopPullHandler;
		}
		if (mExitProviderB != null) {
			AdProviderB provider = mExitProviderB;
		}
		if (mProviderC != null) {
			AdProviderC provider = mProviderC;
		}
		if (mLeadBoltAd != null) {
			LeadBoltAd provider = mLeadBoltAd;
		}
		if (mProviderD != null) {
			AdProviderD provider = mProviderD;
		}
		if (mProviderE != null) {
			AdProviderE provider = mProviderE;
		}
		if (mDisabledBanner != null) {
			DisabledBanner provider = mDisabledBanner;
		}
		if (mNoAdLoader != null) {
			NoAdLoader provider = mNoAdLoader;
		}
		if (mDisabledInterstitial != null) {
			DisabledInterstitial provider = mDisabledInterstitial;
		}
		if (mProviderF != null) {
			AdProviderF provider = mProviderF;
		}
		if (mProviderG != null) {
			AdProviderG provider = mProviderG;
		}
		if (mDisabledNativeAd != null) {
			DisabledNativeAd provider = mDisabledNativeAd;
		}
	}

	/**
	 * Forwards onDestroy to each created loader. The fields are not cleared afterwards, so the
	 * same instances receive later resume calls from another activity.
	 */
	static void destroy(Activity activity) {
		if (mExitProvider != null) {
			mExitProvider.onDestroy(activity);
		}
		if (mDisabledPullHandler != null) {
			mDisabledPullHandler.onDestroy(activity);
		}
		if (mNoopPullHandler != null) {
			mNoopPullHandler.onDestroy(activity);
		}
		if (mExitProviderB != null) {
			mExitProviderB.onDestroy(activity);
		}
		if (mProviderC != null) {
			mProviderC.onDestroy(activity);
		}
		if (mLeadBoltAd != null) {
			mLeadBoltAd.onDestroy(activity);
		}
		if (mProviderD != null) {
			mProviderD.onDestroy(activity);
		}
		if (mProviderE != null) {
			mProviderE.onDestroy(activity);
		}
		if (mDisabledBanner != null) {
			mDisabledBanner.onDestroy(activity);
		}
		if (mNoAdLoader != null) {
			mNoAdLoader.onDestroy(activity);
		}
		if (mDisabledInterstitial != null) {
			mDisabledInterstitial.onDestroy(activity);
		}
		if (mProviderF != null) {
			mProviderF.onDestroy(activity);
		}
		if (mProviderG != null) {
			mProviderG.onDestroy(activity);
		}
		if (mDisabledNativeAd != null) {
			mDisabledNativeAd.onDestroy(activity);
		}
	}

	static void noop() {
	}

	/**
	 * Callback from a loader's AdCallback; the activity and indicator view are used only once a
	 * loader is chosen.
	 */
	@Override
	public final void getNextFallbackNetwork(Activity activity, View adIndicatorView) {
		// A null indicator makes the whole call a no-op, and the shared index is left unchanged.
		if (adIndicatorView != null) {
			AdLoaderBase provider = null;

			// increase mCurrentFallbackIndex
			// then get the next network
			// The pre-increment moves the shared index on every call, even when no network is
			// chosen. After a reset to 0 the first index tried is 1.
			int index = ++mCurrentFallbackIndex;
			// Trace: after a reset the loop tries indices 1 to 9. With fallbackEnabled false, the
			// condition below is true for every index, so each iteration continues, provider stays
			// null and nothing is filled. Only the index has moved.
			for (; index <= maxFallbackIndex; ++index) {
				if (!fallbackEnabled || index != -1) {
					continue;
				}
				// The loader is created on its first selection and then reused, which also lets
				// the lifecycle fan-outs reach it.
				if (mLeadBoltAd == null) {
					mLeadBoltAd = new LeadBoltAd();
				}
				provider = mLeadBoltAd;
				break;
			}

			if (provider != null) {
				// The callback and the enabled flag are set before filling, so the loader can
				// report back to this manager.
				provider.callback = this;
				provider.enabled = true;
				// The container is looked up inside the indicator view by the loader's layout id.
				// If no container is found, the loader stays enabled but nothing is filled.
				View container = ViewLookup.findView(adIndicatorView, provider.getLayoutId());
				if (container != null) {
					provider.fillView(activity, container);
				}
			}
		}
	}

	@Override
	public final void resetFallbackIndex() {
		// Setting the index to 0 means the next call's pre-increment starts the search at 1.
		mCurrentFallbackIndex = 0;
	}

}
