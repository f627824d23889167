/*
 * Stand-in for Google Mobile Ads' InterstitialAd (an ad service, not rebuilt here). A load answers
 * through AdNetwork; show() of a loaded ad opens it and the user closes it at once.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    private final AdNetwork network;
    private AdListener listener;

    public InterstitialAd(Context context) {
        network = new AdNetwork(context);
    }

    /**
     * Ignores the id; the real ad throws on loading without one.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        network.load(filled -> AdNetwork.answer(listener, filled));
    }

    public boolean isLoaded() {
        return network.isLoaded();
    }

    public void show() {
        network.show(() -> {
            if (listener != null) {
                listener.onAdOpened();
                listener.onAdClosed();
            }
        });
    }
}
