package app.handler;

import io.reactivex.rxjava3.functions.Consumer;

import reactive.EventSource;
import reactive.Observable2;

public abstract class AbstractHandler extends Observable2 implements EventSource {
    /**
     * Implementations register the handler that receives events.
     */
    public abstract void onEvent(Consumer eventHandler);

    public abstract void release();
}
