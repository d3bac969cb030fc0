/*
 * Supplies a new PersonDetailInviteToEightFragmentBuilder on every get call, handing it the
 * FragmentComponent's appComponent and self fields in that order.
 */
package app.injection;

public final class PersonDetailInviteToEightFragmentBuilderProvider implements supply.Supplier {
    public final FragmentComponent module;

    public PersonDetailInviteToEightFragmentBuilderProvider(FragmentComponent fragmentComponent) {
        this.module = fragmentComponent;
    }

    @Override
    public Object get() {
        return new PersonDetailInviteToEightFragmentBuilder(module.appComponent, module.self);
    }
}
