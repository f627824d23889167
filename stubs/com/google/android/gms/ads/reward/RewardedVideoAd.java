/*
 * Stand-in for Google Mobile Ads' RewardedVideoAd (an ad service, not rebuilt here); MobileAds
 * hands out its one implementation.
 */
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

/**
 * Lacks the real interface's pause, resume and destroy.
 */
public interface RewardedVideoAd {

    void setRewardedVideoAdListener(RewardedVideoAdListener listener);

    void loadAd(String adUnitId, AdRequest request);

    boolean isLoaded();

    void show();
}
