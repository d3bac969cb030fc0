/*
 * Supplier whose get builds a new PersonDetailInviteSubcomponentFactory on every call from the
 * FriendCardDetailComponent's appComponent and self fields, in that order.
 */
package app.injection;

public final class PersonDetailInviteSubcomponentFactoryProvider implements supply.Supplier {
    public final FriendCardDetailComponent module;

    public PersonDetailInviteSubcomponentFactoryProvider(FriendCardDetailComponent singleActivityModule) {
        module = singleActivityModule;
    }

    @Override
    public final Object get() {
        return new PersonDetailInviteSubcomponentFactory(module.appComponent, module.self);
    }
}
