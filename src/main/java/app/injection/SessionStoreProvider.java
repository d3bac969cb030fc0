/*
 * A supplier whose get builds a new PersonDetailMemoFragmentInjectorFactory from the held
 * FriendCardDetailComponent's application component and its self field; no session store is
 * created here.
 */
package app.injection;

import supply.Supplier;

public final class SessionStoreProvider implements Supplier {
    public final FriendCardDetailComponent holder;

    @Override
    public final Object get() {
        FriendCardDetailComponent friendCardDetailComponent = this.holder;
        return new PersonDetailMemoFragmentInjectorFactory(friendCardDetailComponent.appComponent, friendCardDetailComponent.self);
    }

    public SessionStoreProvider(FriendCardDetailComponent friendCardDetailComponent) {
        this.holder = friendCardDetailComponent;
    }
}
