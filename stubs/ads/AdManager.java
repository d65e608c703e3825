/*
 * Stand-in for the ad network, which is not rebuilt here. There is no ad to show: every native-ad
 * and load request answers onAdFailed(), and an interstitial calls onComplete() at once, so the
 * screen that asked goes on.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

public class AdManager {
    public static String adUnitId = "interstitial";
    public static String nativeAdUnitId = "native";
    public static String nativeAdType = "native";

    private static final AdManager instance = new AdManager();

    public interface NativeAdCallback {
        void onAdFailed();

        void onAdLoaded();
    }

    public interface NativeAdListener {
        void onAdFailed();

        void onAdLoaded();
    }

    public interface AdLoadCallback {
        void onAdFailed();

        void onAdLoaded();
    }

    public interface InterstitialCallback {
        void onComplete();
    }

    public static AdManager getInstance(Context context) {
        return instance;
    }

    public void showLargeNativeAd(FrameLayout container, NativeAdCallback callback, String unitId) {
        callback.onAdFailed();
    }

    public void showSmallNativeAd(FrameLayout container, NativeAdCallback callback, String unitId) {
        callback.onAdFailed();
    }

    public void showNativeAd(FrameLayout container, NativeAdListener listener, String type) {
        listener.onAdFailed();
    }

    public void showInterstitialAd(Activity activity, InterstitialCallback callback) {
        callback.onComplete();
    }

    public void loadAd(Activity activity, AdLoadCallback callback, String unitId) {
        callback.onAdFailed();
    }
}
