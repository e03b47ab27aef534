/*
 * Immutable list backed by an array plus a count of used slots, where only the first length
 * entries are elements. toArray sees the whole array with offset 0 and end length, so it can slice
 * it directly.
 */
package app.location.internal;

import java.util.Objects;

public final class RegularImmutableList<E> extends ImmutableList<E> {
    /**
     * Shared empty instance that ImmutableList returns for empty sub-lists and uses for its empty
     * iterator.
     */
    public static final RegularImmutableList EMPTY = new RegularImmutableList(new Object[0], 0);
    public final transient int length;
    public final transient Object[] array;

    public RegularImmutableList(Object[] array, int length) {
        this.array = array;
        this.length = length;
    }

    @Override
    public final Object[] internalArray() {
        return this.array;
    }

    @Override
    public final int internalOffset() {
        return 0;
    }

    @Override
    public final E get(int index) {
        // Bounds come from length rather than the array's length, so trailing slots cannot be
        // read, and a null slot within range throws.
        IndexChecks.checkElementIndex(index, this.length);
        E e = (E) this.array[index];
        Objects.requireNonNull(e);
        return e;
    }

    @Override
    public final int internalLength() {
        return this.length;
    }

    @Override
    public final boolean isPartial() {
        return false;
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final void copyInto(Object[] array) {
        Object[] objArr = this.array;
        int length = this.length;
        // Copies only the first length entries and leaves the rest of the destination untouched.
        System.arraycopy(objArr, 0, array, 0, length);
    }
}
