/*
 * Stand-in for the Google Play Billing Library's shaded immutable list (obfuscated name), which is
 * not served here: a read-only copy of the given elements.
 */
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.Collection;

public class g_2<E> extends AbstractList<E> {

    private final Object[] elements;

    g_2(Object[] elements) {
        this.elements = elements;
    }

    public static <E> g_2<E> r(Collection<? extends E> collection) {
        return new l_2<>(collection.toArray());
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
