/*
 * Stand-in for Google Mobile Ads' AdRequest (an ad service, not rebuilt here): the stand-in's
 * loads read nothing of it.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        /**
         * Ignores the flag; the real builder sends it.
         */
        public Builder tagForChildDirectedTreatment(boolean childDirected) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
