/*
 * Each get() returns a new PersonDetailSubcomponent built from the holder's appComponent and
 * builder fields, both read at call time.
 */
package app.injection;

public final class PersonDetailFactory implements supply.Supplier<Object> {
    public final TagDeleteFragmentSubcomponentHolder provider;

    public PersonDetailFactory(TagDeleteFragmentSubcomponentHolder provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return new PersonDetailSubcomponent(provider.appComponent, provider.builder);
    }
}
