/*
 * Stand-in for the rewarded-video ad network (an ad SDK, which no registry here serves). With no network to reach
 * it has no video: each load is answered "no fill". Only a test's own call, offerVideo(), gives it a video; that
 * video then loads, and shown it plays to its end: opened, started, rewarded, closed. It answers on the main thread,
 * after the call, as the SDK does.
 */
package gamebase.core.ads;

import android.os.Handler;
import android.os.Looper;

public class RewardedVideoAd {

    public static final int ERROR_CODE_NO_FILL = 3;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final RewardedVideoCallback callback;
    private boolean hasVideo, loaded;

    public RewardedVideoAd(RewardedVideoCallback callback) {
        this.callback = callback;
    }

    public void load() {
        mainHandler.post(() -> {
            loaded = hasVideo;
            if (loaded) {
                callback.onVideoLoaded();
            } else {
                callback.onVideoFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        mainHandler.post(() -> {
            callback.onVideoOpened();
            callback.onVideoStarted();
            callback.onRewarded();
            callback.onVideoClosed();
        });
    }

    /** A test's own call: from now on the network has a video to give. */
    public void offerVideo() {
        hasVideo = true;
    }
}
