/*
 * Bridges LiveData to a consumer: every value the observed LiveData delivers, null included, is
 * passed unchanged to the accept method of the changeConsumer held by its
 * CheckAllInvitationPersonUseCase target.
 */
package app.rx.dispatch;

import androidx.lifecycle.Observer;

/** Forwards each LiveData change to the use case's consumer. */
public final class LiveDataConsumerObserver implements Observer {
    public final Object target;

    public LiveDataConsumerObserver(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        CheckAllInvitationPersonUseCase checkAllInvitationPersonUseCase = (CheckAllInvitationPersonUseCase) this.target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkAllInvitationPersonUseCase, "this$0");
        checkAllInvitationPersonUseCase.changeConsumer.accept(obj);
    }
}
