/*
 * LabellingPeopleSelectActivityInjectorFactory subclass adding nothing but a public final
 * AppComponent field set at construction.
 */
package app.injection;

import label.LabellingPeopleSelectActivityInjectorFactory;

public final class SubcomponentHolder
        extends LabellingPeopleSelectActivityInjectorFactory {
    public final AppComponent component;

    public SubcomponentHolder(AppComponent component) {
        this.component = component;
    }
}
