/*
 * Wraps one rewarded video ad so the game can load it, show it and track where it is in its life
 * cycle. The constructor starts the ads SDK, registers itself as the listener and starts the first
 * load. SDK callbacks then move AD_STATE through loaded, shown, rewarded, closed or failed. Each
 * change is both stored for getAdSate and pushed to MainActivity.VideoAdCurrentState. A closed ad
 * or a failed load starts a new load when none is ready.
 */
package com.velrivel.sosweetcandy;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class RewardAd implements RewardedVideoAdListener {

    public static final int AD_CREATED = 1;
    public static final int AD_LOADED = 2;
    public static final int AD_FAILED = 3;
    public static final int AD_SHOWN = 4;
    public static final int AD_REWARD = 5;
    public static final int AD_CLOSED = 6;

    int AD_STATE;
    Context m_pthis;

    public RewardAd(Context pthis){
        m_pthis = pthis;
        MobileAds.initialize(m_pthis, m_pthis.getResources().getString(R.string.admob_app_id));

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(m_pthis);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();
        // CREATED is recorded only after the load request is issued, and the later loaded or
        // failed callback overwrites it.
        AD_STATE = AD_CREATED;
        MainActivity.VideoAdCurrentState(AD_CREATED);
    }

    private RewardedVideoAd mRewardedVideoAd;
    private void loadRewardedVideoAd() {
        AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(false).build();
        mRewardedVideoAd.loadAd(m_pthis.getResources().getString(R.string.reward_ad_id), adRequest);
    }

    public void showFullScreenAd(){
        if(mRewardedVideoAd != null){
            // When no ad is ready, nothing happens and the state is left unchanged.
            if(mRewardedVideoAd.isLoaded()) {
                AD_STATE = AD_SHOWN;
                mRewardedVideoAd.show();
                MainActivity.VideoAdCurrentState(AD_SHOWN);
            }
        }
    }

    public int getAdSate(){
        return AD_STATE;
    }
    /**
     * Detaches this listener and drops the ad, after which showFullScreenAd does nothing.
     */
    public void nullAllListner() {
        if(mRewardedVideoAd != null){
            mRewardedVideoAd.setRewardedVideoAdListener(null);
            mRewardedVideoAd = null;
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        AD_STATE = AD_LOADED;
        MainActivity.VideoAdCurrentState(AD_LOADED);
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        AD_STATE = AD_CLOSED;
        MainActivity.VideoAdCurrentState(AD_CLOSED);
        // Reloads right after closing so another ad can be ready for the next show.
        if(!mRewardedVideoAd.isLoaded()){
            loadRewardedVideoAd();
        }
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        AD_STATE = AD_REWARD;
        MainActivity.VideoAdCurrentState(AD_REWARD);
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // Retries at once on every failure, with no delay or limit on attempts.
        if(!mRewardedVideoAd.isLoaded()){
            loadRewardedVideoAd();
        }

        AD_STATE = AD_FAILED;
        MainActivity.VideoAdCurrentState(AD_FAILED);
    }
}
