/*
 * Stand-in for the Google Play Billing Library's SkuDetails, which is not served here. The app only
 * casts to it; nothing makes one.
 */
package com.android.billingclient.api;

public final class SkuDetails {
}
