/*
 * Ad listener for the dashboard whose four callbacks all do nothing, so load, failure, open and
 * close events have no effect.
 */
package com.welritia.cellconnect;

import com.welritia.utils.AdListener;

class NoOpRewardListener implements AdListener {
    final Dashboard dashboard;

    NoOpRewardListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClosed() {
    }
}
