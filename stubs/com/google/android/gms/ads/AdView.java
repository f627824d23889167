/*
 * Stand-in for Google Mobile Ads' banner AdView (an ad service, not rebuilt here): a plain view,
 * inflated from a layout, whose load answers through AdNetwork. A destroyed banner tells nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private final AdNetwork network;
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        network = new AdNetwork(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        network.load(filled -> AdNetwork.answer(listener, filled));
    }

    /**
     * Does nothing, unlike the real banner, which pauses its own processing.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        listener = null;
    }
}
