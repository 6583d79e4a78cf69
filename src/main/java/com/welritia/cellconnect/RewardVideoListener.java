/*
 * Handles rewarded-video events for the dashboard. A loaded video is shown only if the user had
 * asked for one. A reward adds 25 coins with a message. Closing reloads a video and refreshes the
 * score. A failed load alerts the user only when a request was pending.
 */
package com.welritia.cellconnect;

import com.welritia.utils.PreferenceManager;

import gamebase.core.ads.RewardedVideoCallback;

class RewardVideoListener implements RewardedVideoCallback {
    final Dashboard owner;

    RewardVideoListener(Dashboard owner) {
        this.owner = owner;
    }

    @Override
    public void onVideoLoaded() {
        if(this.owner.rewardVideoRequested) {
            this.owner.commonData.dismissVideoDialog();
            // Cleared before show, so a later load event won't show another video unasked.
            this.owner.rewardVideoRequested = false;
            this.owner.rewardVideo.show();
            this.owner.commonData.dismissVideoDialog();
        }
    }

    @Override
    public void onVideoClosed() {
        this.owner.reloadRewardVideo();
        this.owner.updateScore();
    }

    @Override
    public void onRewarded() {
        PreferenceManager.setCoins(PreferenceManager.getCoins() + 25L);
        this.owner.showInfoDialog("Watch Video", "25 Coin Rewarded!" + "Watch Again & Get More Rewards!!");
    }

    @Override
    public void onVideoFailedToLoad(int errorCode) {
        if(this.owner.rewardVideoRequested) {
            this.owner.commonData.dismissVideoDialog();
            this.owner.commonData.showDialog("Reward Video",
            		"Reward Video Fail to Load.\n"
            		
                +  "Please Try Again.");
        }

        // Cleared after any failure, requested or not.
        this.owner.rewardVideoRequested = false;
    }

    @Override
    public void onVideoOpened() {
    }

    @Override
    public void onVideoStarted() {
    }
}
