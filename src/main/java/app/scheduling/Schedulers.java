package app.scheduling;

import java.util.Objects;

import errors.ExceptionHelper;
import scheduler.ComputationPoolScheduler;
import scheduler.IoThreadScheduler;
import scheduler.SharedScheduler;
import scheduler.SingleThreadScheduler;
import scheduler.ThreadPerTaskScheduler;

/**
 * Holds the process-wide scheduler instances, resolved once when this class is first initialised.
 */
public final class Schedulers {
    public static final SingleThreadScheduler computation;
    public static final ThreadPerTaskScheduler io;
    public static final IoThreadScheduler newThread;

    public static final class ComputationHolder {
        public static final ComputationPoolScheduler INSTANCE = new ComputationPoolScheduler();
    }

    public static final class IoHolder {
        public static final IoThreadScheduler INSTANCE = new IoThreadScheduler();
    }

    public static final class NewThreadHolder {
        public static final ThreadPerTaskScheduler INSTANCE = new ThreadPerTaskScheduler();
    }

    public static final class SingleHolder {
        public static final SingleThreadScheduler INSTANCE = new SingleThreadScheduler();
    }

    static {
        // Each field is filled from a holder and null-checked; any failure is wrapped and
        // rethrown, so class initialisation fails rather than leaving a null field.
        SingleThreadScheduler singleThreadScheduler;
        try {
            singleThreadScheduler = SingleHolder.INSTANCE;
            Objects.requireNonNull(singleThreadScheduler, "Scheduler Supplier result can't be null");
        } catch (Throwable th) {
            throw ExceptionHelper.wrap(th);
        }
        // The field named computation receives the single-thread instance, not the computation
        // pool.
        computation = singleThreadScheduler;
        ThreadPerTaskScheduler threadPerTaskScheduler;
        try {
            threadPerTaskScheduler = NewThreadHolder.INSTANCE;
            Objects.requireNonNull(threadPerTaskScheduler, "Scheduler Supplier result can't be null");
        } catch (Throwable th2) {
            throw ExceptionHelper.wrap(th2);
        }
        // The field named io receives the thread-per-task instance.
        io = threadPerTaskScheduler;
        IoThreadScheduler ioThreadScheduler;
        try {
            ioThreadScheduler = IoHolder.INSTANCE;
            Objects.requireNonNull(ioThreadScheduler, "Scheduler Supplier result can't be null");
        } catch (Throwable th3) {
            throw ExceptionHelper.wrap(th3);
        }
        // The field named newThread receives the io-thread instance; names and types cross over,
        // so match on type when changing.
        newThread = ioThreadScheduler;
        // The shared instance is read twice but not kept.
        SharedScheduler shared = SharedScheduler.INSTANCE;
        // Touching the shared instance forces its class to initialise here.
        SharedScheduler shared2 = SharedScheduler.INSTANCE;
        try {
            // The computation pool is checked only to force its creation; no field keeps it.
            Objects.requireNonNull(ComputationHolder.INSTANCE, "Scheduler Supplier result can't be null");
        } catch (Throwable th4) {
            throw ExceptionHelper.wrap(th4);
        }
    }
}
