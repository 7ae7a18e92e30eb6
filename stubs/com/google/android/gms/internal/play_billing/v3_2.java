/*
 * Stand-in for the Google Play Billing Library's log-event record (obfuscated name), which is not
 * served here: what one billing call did, for the log.
 */
package com.google.android.gms.internal.play_billing;

public final class v3_2 {

    private final String text;

    public v3_2(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
