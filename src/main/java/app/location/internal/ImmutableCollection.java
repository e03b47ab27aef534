/*
 * Base for read-only collections, in which every mutator throws UnsupportedOperationException and
 * iteration goes through createIterator. toArray copies a slice of a backing array when
 * internalArray returns one, using internalOffset and internalLength as its bounds. Otherwise it
 * fills the array through copyInto. These hook methods throw unless a subclass overrides them, so
 * a subclass must supply each hook that toArray can reach.
 */
package app.location.internal;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class ImmutableCollection<E> extends AbstractCollection<E> implements Serializable {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    @Override
    public final Object[] toArray() {
        // Passing a zero-length Object[] forces toArray to allocate a fresh array sized to the
        // collection, unless the collection is empty.
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public final <T> T[] toArray(T[] array) {
        // Null check on the argument.
        array.getClass();
        int size = size();
        int length = array.length;
        // If the given array is too small, the backing slice is copied straight out with the
        // argument's array type. For example, offset 2 and end 5 yield a 3-element array.
        if (length < size) {
            Object[] internalArray = internalArray();
            if (internalArray != null) {
                return (T[]) Arrays.copyOfRange(internalArray, internalOffset(), internalLength(), array.getClass());
            }
            // Shrinking to length 0 and then growing to size gives a new array of the argument's
            // runtime type filled with nulls, which copyInto then overwrites.
            if (length != 0) {
                array = Arrays.copyOf(array, 0);
            }
            array = Arrays.copyOf(array, size);
        } else if (length > size) {
            // If the array is larger, a null is placed right after the last element. For example,
            // size 3 in a length-5 array clears index 3.
            array[size] = null;
        }
        copyInto(array);
        return array;
    }

    public void copyInto(Object[] dest) {
        throw null;
    }

    public int internalOffset() {
        throw null;
    }

    public int internalLength() {
        throw null;
    }

    public Object[] internalArray() {
        throw null;
    }

    public abstract ImmutableListIterator<E> createIterator();

    @Override
    @Deprecated
    public final boolean add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(Collection<? extends E> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    public ImmutableList<E> asImmutableList() {
        throw null;
    }

    @Override
    public Iterator<E> iterator() {
        return createIterator();
    }

    @Override
    public final Spliterator<E> spliterator() {
        return Spliterators.spliterator(this, 1296);
    }

    @Override
    @Deprecated
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean removeAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean retainAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    public abstract boolean isPartial();
}
