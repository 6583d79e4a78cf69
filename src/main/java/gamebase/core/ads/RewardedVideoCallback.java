package gamebase.core.ads;

/**
 * Hears what becomes of a rewarded video: loaded or failed to load, opened, started, rewarded, closed.
 */
public interface RewardedVideoCallback {

    void onVideoLoaded();

    void onVideoFailedToLoad(int errorCode);

    void onVideoOpened();

    void onVideoStarted();

    void onRewarded();

    void onVideoClosed();
}
