/*
 * Builds shared RxJava scheduler singletons once, while this class is being initialized. Each
 * nested holder creates one scheduler in its own static field. The static block reads the holders
 * one after another, null-checks each result and stores it in a public final field. Any failure
 * goes through ExceptionHelper.wrapOrThrow and is thrown from the static block, so Schedulers
 * fails to initialize.
 */
package app.scheduling;

import java.util.Objects;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.internal.schedulers.ComputationScheduler;
import io.reactivex.rxjava3.internal.schedulers.IoScheduler;
import io.reactivex.rxjava3.internal.schedulers.TrampolineScheduler;
import io.reactivex.rxjava3.internal.schedulers.SingleScheduler;
import io.reactivex.rxjava3.internal.schedulers.NewThreadScheduler;

public final class Schedulers {
    /**
     * Holds the SingleScheduler taken from SingleHolder, assigned once in the static block.
     */
    public static final SingleScheduler computation;
    /**
     * Holds the NewThreadScheduler taken from NewThreadHolder, assigned once in the static block.
     */
    public static final NewThreadScheduler io;
    /**
     * Holds the IoScheduler taken from IoHolder, assigned once in the static block.
     */
    public static final IoScheduler newThread;

    /**
     * The JVM builds INSTANCE when this nested class is first touched, and class initialization is
     * thread-safe, so each holder yields one instance per class loader.
     */
    public static final class ComputationHolder {
        public static final ComputationScheduler INSTANCE = new ComputationScheduler();
    }

    public static final class IoHolder {
        public static final IoScheduler INSTANCE = new IoScheduler();
    }

    public static final class NewThreadHolder {
        public static final NewThreadScheduler INSTANCE = new NewThreadScheduler();
    }

    public static final class SingleHolder {
        public static final SingleScheduler INSTANCE = new SingleScheduler();
    }

    static {
        SingleScheduler singleThreadScheduler;
        try {
            singleThreadScheduler = SingleHolder.INSTANCE;
            // The same fixed message is used for every scheduler, so the stack trace, not the
            // text, shows which holder gave null.
            Objects.requireNonNull(singleThreadScheduler, "Scheduler Supplier result can't be null");
        } catch (Throwable th) {
            // wrapOrThrow rethrows an Error directly and returns a RuntimeException for anything
            // else. A RuntimeException thrown from a static initializer surfaces as
            // ExceptionInInitializerError, and the class stays unusable afterwards.
            throw ExceptionHelper.wrapOrThrow(th);
        }
        computation = singleThreadScheduler;
        NewThreadScheduler threadPerTaskScheduler;
        try {
            threadPerTaskScheduler = NewThreadHolder.INSTANCE;
            Objects.requireNonNull(threadPerTaskScheduler, "Scheduler Supplier result can't be null");
        } catch (Throwable th2) {
            throw ExceptionHelper.wrapOrThrow(th2);
        }
        io = threadPerTaskScheduler;
        IoScheduler ioThreadScheduler;
        try {
            ioThreadScheduler = IoHolder.INSTANCE;
            Objects.requireNonNull(ioThreadScheduler, "Scheduler Supplier result can't be null");
        } catch (Throwable th3) {
            throw ExceptionHelper.wrapOrThrow(th3);
        }
        newThread = ioThreadScheduler;
        // The shared instance is read twice but not kept.
        TrampolineScheduler shared = TrampolineScheduler.instance();
        TrampolineScheduler shared2 = TrampolineScheduler.instance();
        try {
            // Reading ComputationHolder here forces its ComputationScheduler to be built while
            // Schedulers initializes.
            Objects.requireNonNull(ComputationHolder.INSTANCE, "Scheduler Supplier result can't be null");
        } catch (Throwable th4) {
            throw ExceptionHelper.wrapOrThrow(th4);
        }
    }
}
