/*
 * An abstract Maybe that subclasses extend with two abstract members: one to register an event
 * consumer and one to release resources.
 */
package app.handler;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;

public abstract class AbstractHandler extends Maybe implements MaybeSource {
    public abstract void onEvent(Consumer eventHandler);

    public abstract void release();
}
