/*
 * Each get() creates a new PersonDetailDeleteCardDialogFragmentInjectorFactory from the holder's
 * appComponent and self fields, both read at call time.
 */
package app.injection;

public final class FriendProfileFactory implements supply.Supplier<Object> {
    public final ActivityInjectorComponent3 holder;

    public FriendProfileFactory(ActivityInjectorComponent3 holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        return new PersonDetailDeleteCardDialogFragmentInjectorFactory(holder.appComponent,
                holder.self);
    }
}
