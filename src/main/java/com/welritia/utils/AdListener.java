package com.welritia.utils;

/**
 * Hears what becomes of an ad: loaded, failed to load, opened, closed.
 */
public interface AdListener {

    void onAdLoaded();

    void onAdFailedToLoad(int errorCode);

    void onAdOpened();

    void onAdClosed();
}
