/*
 * Supplies a ProfileCardDetailMenuFragmentInjectorFactory built from the wrapped
 * FragmentComponent's appComponent and self, creating a fresh factory on each get call.
 */
package app.injection;

public final class PairProviderFactory implements supply.Supplier<ProfileCardDetailMenuFragmentInjectorFactory> {
  public final FragmentComponent component;

  @Override
  public final ProfileCardDetailMenuFragmentInjectorFactory get() {
    FragmentComponent component1 = component;
    return new ProfileCardDetailMenuFragmentInjectorFactory(component1.appComponent, component1.self);
  }

  public PairProviderFactory(FragmentComponent component) {
    this.component = component;
  }
}
