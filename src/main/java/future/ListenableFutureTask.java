/*
 * Runs its work through an InterruptibleTask held in delegate, built from a Callable or an
 * AsyncCallable. The inner task classes route their outcome into this future's setResult,
 * setFuture or setException. run and interruptTask both clear delegate afterwards, so later run
 * calls do nothing and the pending description falls back to the parent's. When cancelled with
 * interruption, interruptTask swaps the running thread out of the task's atomic slot before
 * interrupting it.
 */
package future;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.locks.LockSupport;

/**
 * A {@link RunnableFuture} whose work is done by an interruptible task, which is
 * interrupted when the future is cancelled with interruption.
 *
 * @param <V> The result type returned by {@link #get()}
 */
public class ListenableFutureTask<V> extends FutureSupport.AbstractFuture<V> implements RunnableFuture<V>
{
    /**
     * Volatile and read once into a local in each method, so a concurrent clear between the null
     * check and the use cannot cause a NullPointerException.
     */
    public volatile InterruptibleTask<?> delegate;

    public ListenableFutureTask(Callable<V> callable) {
        this.delegate = new CallableTask(callable);
    }
    public ListenableFutureTask(AsyncCallable<V> callable) {
        this.delegate = new AsyncCallableTask(callable);
    }

    @Override
    public final void interruptTask() {
        // Only a cancellation that asked for interruption goes further; every other state just
        // clears the delegate.
        if (this.state instanceof Cancellation cancellation && cancellation.interruptOnCancel) {
            InterruptibleTask<?> localTask = this.delegate;
            if (localTask != null) {
                Thread currentThread = Thread.currentThread();
                // While the task runs, its slot holds the running Thread; any other value means
                // nothing is running, so nothing is interrupted.
                Object runner = localTask.get();
                if (runner instanceof Thread) {
                    InterruptibleTask.Interrupter interrupter = new InterruptibleTask.Interrupter(localTask, null);
                    InterruptibleTask.Interrupter.setOwner(interrupter, currentThread);
                    // The compare-and-set interrupts only if the same runner still owns the slot.
                    // If the task finished, or another canceller won, it is skipped.
                    if (localTask.compareAndSet(runner, interrupter))
                    {
                        try {
                            // Thread.interrupt can throw, so it is scoped as
                            // narrowly as possible.
                            ((Thread) runner).interrupt();
                        }
                        finally {
                            // The slot always ends as FINISHED. If the runner had switched it to
                            // PARKED meanwhile, the runner is blocked in LockSupport and is
                            // unparked here.
                            if (localTask.getAndSet(InterruptibleTask.FINISHED) == InterruptibleTask.PARKED) {
                                LockSupport.unpark((Thread) runner);
                            }
                        }
                    }
                }
            }
        }
        this.delegate = null;
    }
    @Override
    public final String getPendingDescription() {
        InterruptibleTask<?> task = this.delegate;
        if (task != null) {
            return "task=[" + task + "]";
        }
        return super.getPendingDescription();
    }

    @Override
    public final void run() {
        InterruptibleTask<?> localTask = this.delegate;
        if (localTask != null) {
            localTask.run();
        }
        this.delegate = null;
    }

    /**
     * Wraps a non-null Callable and forwards its value or failure into the enclosing future.
     */
    public final class CallableTask extends InterruptibleTask<V>
    {
        public final Callable<V> callable;
        public CallableTask(Callable<V> callable) { this.callable = Objects.requireNonNull(callable); }
        @Override public final void setException(Throwable failure) { ListenableFutureTask.this.setException(failure); }
        @Override public final void setResult(V result) { ListenableFutureTask.this.setResult(result); }
        @Override public final boolean isDone() { return ListenableFutureTask.this.isDone(); }
        @Override public final V callTask() throws Exception { return this.callable.call(); }
        @Override public final String describeTask() { return this.callable.toString(); }
    }

    /**
     * Its result is itself a PendingFuture, which is handed to setFuture instead of setResult.
     */
    public final class AsyncCallableTask extends InterruptibleTask<PendingFuture<V>>
    {
        public AsyncCallableTask(AsyncCallable<V> callable) { Objects.requireNonNull(callable); }
        @Override public final void setException(Throwable failure) { ListenableFutureTask.this.setException(failure); }
        @Override public final void setResult(PendingFuture<V> result) { ListenableFutureTask.this.setFuture(result); }
        @Override public final boolean isDone() { return ListenableFutureTask.this.isDone(); }
        @Override public final PendingFuture<V> callTask() throws Exception { throw null; }
        @Override public final String describeTask() { throw null; }
    }
}
