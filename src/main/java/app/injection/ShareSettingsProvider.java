/*
 * Supplier that returns a new PersonDetailEditExchangeDateSubcomponentFactory built from the
 * parent component and builder held by the wrapped FragmentComponent.
 */
package app.injection;

public final class ShareSettingsProvider implements supply.Supplier {
    public final FragmentComponent source;

    public ShareSettingsProvider(FragmentComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return new PersonDetailEditExchangeDateSubcomponentFactory(source.parentComponent, source.builder);
    }
}
