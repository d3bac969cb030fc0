/*
 * Runs one of two setup blocks chosen by kind. Kind 0 registers a use case as pending on a
 * ScreenStateDispatcher and publishes an Executed event. Any other kind opens the default Realm
 * and obtains a paged list's container from it. It stores that container on the list and returns
 * realm and container as a Pair.
 */
package app.dispatch5;

import app.model5.RealmProvider;
import app.realm2.PagedItemList;
import io.realm.Realm;
import io.realm.RealmObject;

public final class UseCaseSupplier implements io.reactivex.rxjava3.functions.Supplier {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * first and second must match the types that kind expects: dispatcher and use case for 0,
     * RealmProvider and PagedItemList otherwise. A mismatch throws ClassCastException only when
     * get runs.
     */
    public UseCaseSupplier(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // kind selects which captured block runs
    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                ScreenStateDispatcher screenStateDispatcher = (ScreenStateDispatcher) first;
                UseCase useCase = (UseCase) second;
                // Registering before publishing means listeners reacting to Executed already find
                // the use case pending.
                screenStateDispatcher.pendingUseCases.add(useCase);
                screenStateDispatcher.screenStates.accept(new UseCase.UseCaseEvent.Executed(useCase));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                RealmProvider realmProvider = (RealmProvider) first;
                PagedItemList paged = (PagedItemList) second;
                Realm defaultRealm = realmProvider.getDefaultRealm();
                // The acquirer receives the realm just obtained, so the Pair's realm is the one
                // the container was read from.
                RealmObject container = (RealmObject) paged.getContainerAcquirer().invoke(defaultRealm);
                paged.setContainer(container);
                return new kotlin.Pair<>(defaultRealm, container);
            }
        }
    }
}
