/*
 * Stand-in for the Google Play Billing Library's shaded array-backed immutable list (obfuscated name),
 * which is not served here. v is the empty list handed over when no purchases come back.
 */
package com.google.android.gms.internal.play_billing;

public final class l_2<E> extends g_2<E> {

    public static final l_2 v = new l_2<>(new Object[0]);

    l_2(Object[] elements) {
        super(elements);
    }
}
