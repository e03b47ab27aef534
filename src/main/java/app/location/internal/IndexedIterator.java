/*
 * List iterator over positions 0 to size, whose cursor sits between elements. Subclasses supply
 * elementAt, while next and previous move the cursor and fetch the element it passes.
 */
package app.location.internal;

import java.util.NoSuchElementException;

public abstract class IndexedIterator<E> extends UnmodifiableListIterator<E> {
    public final int size;
    public int index;

    public IndexedIterator(int size, int position) {
        // The start position may equal size, which places the cursor after the last element.
        if (position < 0 || position > size) {
            throw new IndexOutOfBoundsException(IndexChecks.badPositionIndex(position, size, "index"));
        }
        this.size = size;
        this.index = position;
    }

    public abstract E elementAt(int index);

    @Override
    public final boolean hasNext() {
        return index < size;
    }

    @Override
    public final boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public final E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // next reads at the cursor and then advances, while previous decrements first. So next
        // followed by previous returns the same element.
        return elementAt(this.index++);
    }

    @Override
    public final int nextIndex() {
        return index;
    }

    @Override
    public final E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return elementAt(--this.index);
    }

    @Override
    public final int previousIndex() {
        return index - 1;
    }
}
