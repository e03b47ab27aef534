/*
 * Read-only random-access list built on get and size, in which iteration, search, equality and
 * hashing all index through get and every list mutator throws. listIterator hands out
 * ImmutableListIterator instances. subList returns this list, the shared empty list, or an
 * ImmutableSubList view that reads back through this list.
 */
package app.location.internal;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList<E> extends ImmutableCollection<E> implements List<E>, RandomAccess {
    /**
     * Shared iterator for empty lists. With size 0 and position 0 it can never move, so one
     * instance can serve every empty list.
     */
    public static final ImmutableListIterator<Object> EMPTY_LIST_ITERATOR = new ImmutableListIterator(RegularImmutableList.EMPTY, 0);

    @Override
    public final ImmutableListIterator<E> listIterator(int index) {
        int size = size();
        // A position index may equal size, so for a 3-element list positions 0 to 3 are accepted
        // and 4 throws.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(IndexChecks.badPositionIndex(index, size, "index"));
        }
        // Empty lists reuse the shared iterator instead of allocating a new one.
        return isEmpty() ? (ImmutableListIterator<E>) EMPTY_LIST_ITERATOR : new ImmutableListIterator<E>(this, index);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Any List holding equal elements in the same order counts as equal, whatever its
        // implementation.
        if (object instanceof List) {
            List<?> that = (List<?>) object;
            int size = size();
            if (size == that.size()) {
                // Random-access lists are compared by index; all other lists are walked with two
                // iterators.
                if (that instanceof RandomAccess) {
                    for (int i = 0; i < size; i++) {
                        Object emt1 = get(i), emt2 = that.get(i);
                        // Elements match on identity or on equals, so two null entries count as
                        // equal.
                        if (emt1 == emt2 || (emt1 != null && emt1.equals(emt2))) {
                            continue;
                        }
                        return false;
                    }
                    return true;
                }
                Iterator<E> iterator1 = iterator();
                Iterator<?> iterator2 = that.iterator();
                while (iterator1.hasNext()) {
                    if (!iterator2.hasNext()) {
                        return false;
                    }
                    Object emt1 = iterator1.next(), emt2 = iterator2.next();
                    if (!(emt1 == emt2 || (emt1 != null && emt1.equals(emt2)))) {
                        return false;
                    }
                }
                // Every element matched, and the other iterator must also be exhausted for the
                // lists to be equal.
                if (!iterator2.hasNext()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int size = size();
        int result = 1;
        for (int i = 0; i < size; i++) {
            // Uses the same 31-based formula as List.hashCode, so equal lists hash alike. For
            // example, element hashes 1 and 2 give (1*31+1)*31+2 = 994.
            result = (result * 31) + get(i).hashCode();
        }
        return result;
    }

    @Override
    public final int indexOf(Object object) {
        // A null argument returns -1 without scanning the list.
        if (object == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (object.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator<E> iterator() {
        return listIterator(0);
    }

    @Override
    @Deprecated
    public final ImmutableList asImmutableList() {
        return this;
    }

    @Override
    public final int lastIndexOf(Object object) {
        if (object == null) {
            return -1;
        }
        // Scanning from the end means the first hit is the highest matching index.
        for (int i = size() - 1; i >= 0; i--) {
            if (object.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    @Deprecated
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(int i, Collection<? extends E> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final E remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    /**
     * Copies element by element through get. toArray uses this whenever it does not slice a
     * backing array directly.
     */
    @Override
    public void copyInto(Object[] objArr) {
        int size = size();
        for (int i = 0; i < size; i++) {
            objArr[i] = get(i);
        }
    }

    @Override
    public final boolean contains(Object object) {
        return indexOf(object) >= 0;
    }

    @Override
    public final ImmutableListIterator createIterator() {
        return listIterator(0);
    }

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        IndexChecks.checkPositionIndexes(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        // A full range returns this list and an empty range returns the shared empty list. For
        // example, subList(1, 3) on a 5-element list gives a view with offset 1 and length 2.
        return length == size() ? this : (length == 0 ? RegularImmutableList.EMPTY : new ImmutableSubList(this, fromIndex, length));
    }
}
