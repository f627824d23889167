/*
 * Part of the Google Mobile Ads stand-in (an ad service, not rebuilt here): one ad's network round
 * trips. A load answers later on the main looper: filled when the device reports an active,
 * connected network, failed with the network error code otherwise. Showing a loaded ad opens it
 * later on the main looper, and it is then no longer loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

final class AdNetwork {

    static final int ERROR_CODE_NETWORK_ERROR = 2;

    private final Context context;
    private boolean loaded;

    AdNetwork(Context context) {
        this.context = context;
    }

    void load(final Consumer<Boolean> answer) {
        new Handler(Looper.getMainLooper()).post(() -> {
            NetworkInfo network = ((ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // A load fills whenever the device is online, unlike the real SDK, whose server can
            // also answer with no ad to show.
            loaded = network != null && network.isConnected();
            answer.accept(loaded);
        });
    }

    boolean isLoaded() {
        return loaded;
    }

    void show(Runnable opened) {
        if (loaded) {
            loaded = false;
            new Handler(Looper.getMainLooper()).post(opened);
        }
    }

    /** Tells the listener, if there still is one, how a load ended. */
    static void answer(AdListener listener, boolean filled) {
        if (listener == null) {
            return;
        }
        if (filled) {
            listener.onAdLoaded();
        } else {
            listener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
        }
    }
}
