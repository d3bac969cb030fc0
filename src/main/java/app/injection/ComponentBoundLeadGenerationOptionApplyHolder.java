/*
 * Subclass of LeadGenerationOptionApplyActivityInjectorFactory that only keeps the AppComponent it
 * is given in a public final field.
 */
package app.injection;

import app.injection.builders.LeadGenerationOptionApplyActivityInjectorFactory;

public final class ComponentBoundLeadGenerationOptionApplyHolder extends LeadGenerationOptionApplyActivityInjectorFactory {
    public final AppComponent appComponent;

    public ComponentBoundLeadGenerationOptionApplyHolder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
