/*
 * Indexed iterator that reads its elements through the list's get, with its bound fixed to the
 * list's size at construction.
 */
package app.location.internal;

public final class ImmutableListIterator<E> extends IndexedIterator<E> {
    public final ImmutableList<E> list;

    public ImmutableListIterator(ImmutableList<E> list, int index) {
        super(list.size(), index);
        this.list = list;
    }

    @Override
    public final E elementAt(int index) {
        return this.list.get(index);
    }
}
