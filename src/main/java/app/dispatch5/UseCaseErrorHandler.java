/*
 * Handles a use case's failure in a fixed order. It reports the failure to Crashlytics and
 * publishes an Error event to the dispatcher's screen-state relay and the store's request subject.
 * It then invokes the caller's onError and finally drops the use case from pendingUseCases.
 * Because removal comes last, listeners and onError still find the use case pending.
 */
package app.dispatch5;

import app.webview.RequestDelayer;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class UseCaseErrorHandler implements io.reactivex.rxjava3.functions.Consumer {
    public final UseCase useCase;
    /**
     * When false, the Error event is marked handled before it is published.
     */
    public final boolean resetOnError;
    public final ScreenStateDispatcher owner;
    public final kotlin.jvm.functions.Function1 onError;

    public UseCaseErrorHandler(UseCase useCase, boolean resetOnError, ScreenStateDispatcher owner, kotlin.jvm.functions.Function1 onError) {
        this.useCase = useCase;
        this.resetOnError = resetOnError;
        this.owner = owner;
        this.onError = onError;
    }

    @Override
    public final void accept(Object value) {
        UseCase useCase = this.useCase;
        boolean resetOnError = this.resetOnError;
        ScreenStateDispatcher owner = this.owner;
        kotlin.jvm.functions.Function1 onError = this.onError;
        Throwable throwable = (Throwable) value;
        String message = throwable.getMessage();
        // The report wraps the original throwable with a message made of the use case's simple
        // class name, a newline and the original message. An empty string replaces a null message.
        FirebaseCrashlytics.getInstance().recordException(new Exception(useCase.getClass().getSimpleName() + " : \n " + (message == null ? "" : message), throwable));
        UseCase.UseCaseEvent.Error error = new UseCase.UseCaseEvent.Error(useCase, throwable);
        if (!resetOnError) {
            error.handled = true;
        }
        owner.screenStates.accept(error);
        RequestDelayer requestDelayer = owner.screenStateStore;
        requestDelayer.requestSubject.accept(error);
        onError.invoke(throwable);
        // Removal stays last so pending state is consistent while every listener above runs.
        owner.pendingUseCases.remove(useCase);
    }
}
