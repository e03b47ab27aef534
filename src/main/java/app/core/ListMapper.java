/*
 * Maps a list result to an already completed future of ItemSelection, pairing the list with the
 * index and long fixed at construction, so the next async step has nothing to wait for.
 */
package app.core;

import app.concurrent.AsyncFunction;
import app.concurrent.Futures;
import app.concurrent.PendingResult;

import java.util.List;

public final class ListMapper implements AsyncFunction {
    public final int index;
    public final long version;

    public ListMapper(int i, long j) {
        this.index = i;
        this.version = j;
    }

    @Override
    public final PendingResult apply(Object object) {
        List list = (List) object;
        return Futures.immediate(new SessionManager.ItemSelection(list, this.index, this.version));
    }
}
