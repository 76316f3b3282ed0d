package unnamed;

/**
 * Tells a screen whether its banner and its interstitial are to show: both do until ads are
 * removed.
 */
public final class AdsController {
    public interface Listener {
        void onBannerStateChanged(boolean isVisible);

        void onInterstitialStateChanged(boolean isVisible);
    }

    public static void attach(Listener listener) {
        // AppState is read once per call, so a later change reaches a listener only when attach
        // runs again.
        boolean show = !AppState.adsRemoved;
        listener.onBannerStateChanged(show);
        listener.onInterstitialStateChanged(show);
    }
}
