/*
 * Stand-in for Google Mobile Ads' RewardItem (an ad service, not rebuilt here): the project reads
 * nothing of it.
 */
package com.google.android.gms.ads.reward;

/**
 * Carries no type or amount, unlike the real one.
 */
public final class RewardItem {
}
