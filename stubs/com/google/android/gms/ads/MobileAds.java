/*
 * Stand-in for Google Mobile Ads' MobileAds (an ad service, not rebuilt here): initialize does
 * nothing, and each rewarded video ad it hands out loads through AdNetwork. show() of a loaded
 * video opens it, plays it, rewards the user and closes it.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public final class MobileAds {

    private MobileAds() {
    }

    /**
     * Does nothing; the real call starts the SDK.
     */
    public static void initialize(Context context, String applicationCode) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // A new ad on each call, where the real SDK returns one shared instance.
        return new RewardedVideo(context);
    }

    private static final class RewardedVideo implements RewardedVideoAd {

        private final AdNetwork network;
        private RewardedVideoAdListener listener;

        RewardedVideo(Context context) {
            network = new AdNetwork(context);
        }

        public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
        }

        public void loadAd(String adUnitId, AdRequest request) {
            network.load(filled -> {
                if (listener == null) {
                    return;
                }
                if (filled) {
                    listener.onRewardedVideoAdLoaded();
                } else {
                    listener.onRewardedVideoAdFailedToLoad(AdNetwork.ERROR_CODE_NETWORK_ERROR);
                }
            });
        }

        public boolean isLoaded() {
            return network.isLoaded();
        }

        public void show() {
            network.show(() -> {
                if (listener != null) {
                    listener.onRewardedVideoAdOpened();
                    listener.onRewardedVideoStarted();
                    listener.onRewarded(new RewardItem());
                    listener.onRewardedVideoAdClosed();
                }
            });
        }
    }
}
