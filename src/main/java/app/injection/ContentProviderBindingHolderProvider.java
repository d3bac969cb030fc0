/*
 * Supplier that returns a new ContentProviderBindingHolder on each get call, constructed from the
 * captured AppComponent's context field.
 */
package app.injection;

import supply.Supplier;

public final class ContentProviderBindingHolderProvider implements Supplier {
    public final AppComponent component;

    public ContentProviderBindingHolderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ContentProviderBindingHolder(this.component.context);
    }
}
