/*
 * Extends the read-only iterator base to list iterators: add and set always throw
 * UnsupportedOperationException, so subclasses implement only navigation.
 */
package app.location.internal;

import java.util.ListIterator;

public abstract class UnmodifiableListIterator<E> extends UnmodifiableIterator<E> implements ListIterator<E> {
    @Override
    @Deprecated
    public final void add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void set(E e) {
        throw new UnsupportedOperationException();
    }
}
