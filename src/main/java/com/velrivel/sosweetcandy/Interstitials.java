/*
 * Wraps one Google Mobile Ads interstitial and reports its life cycle to the native game through
 * MainActivity.AdCurrentState. The constructor builds the ad from the interstitial_ad_id resource
 * and starts loading at once. Listener callbacks then move AD_STATE from AD_CREATED to AD_LOADED
 * or AD_FAILED, and showFullScreenAd moves it to AD_SHOWN. MainActivity reads getAdSate to choose
 * between showing this instance and replacing it, and calls nullAllListner before dropping it.
 */
package com.velrivel.sosweetcandy;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Interstitials extends AdListener {

    private InterstitialAd interstitialAd;
    Context m_pthis;
    public boolean exitFlag = false;
    public static final int AD_CREATED = 1;
    public static final int AD_LOADED = 2;
    public static final int AD_FAILED = 3;
    public static final int AD_SHOWN = 4;
    /**
     * Counts failed loads. onAdFailedToLoad reloads while this is below adLimitCounter, and
     * onAdClosed resets it to 0.
     */
    int adLoadCounter = 0;
    int adLimitCounter = 2;
    int AD_STATE;
    AdRequest request;

    public Interstitials(Context mContext) {
        this.m_pthis = mContext;
        interstitialAd = new InterstitialAd(m_pthis);
        interstitialAd.setAdUnitId(m_pthis.getResources().getString(R.string.interstitial_ad_id));
        request = new AdRequest.Builder()
                .tagForChildDirectedTreatment(false)
                .build();
        interstitialAd.loadAd(request);
        interstitialAd.setAdListener(this);
        AD_STATE = AD_CREATED;
        MainActivity.AdCurrentState(Interstitials.AD_CREATED);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        AD_STATE = AD_LOADED;
        MainActivity.AdCurrentState(AD_LOADED);
        Log.e("Interstitial onAdLoaded","called");
        return;
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // With a limit of 2, the first failure (counter 0) and the second (counter 1) each reload,
        // and the third (counter 2) stops. The state reads AD_FAILED while a retry is pending, and
        // a later success sets AD_LOADED.
        AD_STATE = AD_FAILED;
        MainActivity.AdCurrentState(AD_FAILED);

        // retry a limited number of times
        if (adLoadCounter < adLimitCounter) {
            interstitialAd.loadAd(request);
        }
        adLoadCounter = adLoadCounter + 1;
        Log.e("Interstit onAdFailLoad","called");
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // m_pthis must be a MainActivity, or the cast throws. The flag is cleared first, so each
        // setting closes the app once.
        if (exitFlag==true)
        {
            exitFlag=false;
            ((MainActivity) m_pthis).close_app();
        }
        adLoadCounter = 0;
    }

    public void nullAllListner() {
        if (interstitialAd != null) {
            // With the listener detached, later callbacks no longer report states to the game.
            // After this, showFullScreenAd does nothing.
            interstitialAd.setAdListener(null);
            interstitialAd = null;
        }
    }

    public void showFullScreenAd() {
        // AD_SHOWN is set only when the SDK reports a finished load.
        if (interstitialAd != null &&  interstitialAd.isLoaded()) {
            AD_STATE = AD_SHOWN;
            interstitialAd.show();
            MainActivity.AdCurrentState(AD_SHOWN);
        }
    }

    public int  getAdSate(){
        return AD_STATE;
    }
    public  boolean isNetworkAvailable(Context context) {
        boolean result = false;
        if (context != null) {
            try {
                ConnectivityManager connMgr = (ConnectivityManager) m_pthis
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()
                        && networkInfo.isAvailable()) {
                    result = true;
                }
            } catch (Exception e) {
            }
        }
        return result;
    }
}
