/*
 * Stand-in for the Google Play Billing Library's ProxyBillingActivity, which is not served here. It
 * would show the Play Store's buy screen; with no billing service nothing starts it.
 */
package com.android.billingclient.api;

import android.app.Activity;

public class ProxyBillingActivity extends Activity {
}
