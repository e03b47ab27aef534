/*
 * Read-only view of a contiguous range of a parent list, defined by an offset and a length. Reads
 * shift the index by the offset into the parent. Nested sub-lists are cut from the parent
 * directly, so views never stack.
 */
package app.location.internal;

public final class ImmutableSubList<E> extends ImmutableList<E> {
    public final transient int length;
    public final transient int offset;
    public final ImmutableList<E> parent;

    public ImmutableSubList(ImmutableList<E> parent, int offset, int length) {
        super();
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object[] internalArray() {
        return this.parent.internalArray();
    }

    @Override
    public final int internalOffset() {
        // Offsets add up through parents, so toArray slices the backing array from the correct
        // start.
        return this.parent.internalOffset() + this.offset;
    }

    @Override
    public final E get(int index) {
        IndexChecks.checkElementIndex(index, this.length);
        return this.parent.get(index + this.offset);
    }

    @Override
    public final int internalLength() {
        // This is an end position in the backing array, not a count. For example, parent offset 0,
        // offset 2 and length 3 give 5, the exclusive end of the slice.
        return this.parent.internalOffset() + this.offset + this.length;
    }

    @Override
    public final boolean isPartial() {
        return true;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final ImmutableList<E> subList(int fromIndex, int toIndex) {
        IndexChecks.checkPositionIndexes(fromIndex, toIndex, this.length);
        // Indexes are checked against this view's length and then shifted by the offset. For
        // example, subList(1, 2) on a view at offset 2 asks the parent for 3 to 4.
        return this.parent.subList(fromIndex + this.offset, toIndex + this.offset);
    }
}
