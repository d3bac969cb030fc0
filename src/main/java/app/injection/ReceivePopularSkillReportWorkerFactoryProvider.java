/*
 * Supplies a new ReceivePopularSkillReportWorkerSubcomponentFactory on each get call, built from
 * the app component's self field, with nothing cached across calls.
 */
package app.injection;

import supply.Supplier;

public final class ReceivePopularSkillReportWorkerFactoryProvider implements Supplier<Object> {

    public final AppComponent component;

    public ReceivePopularSkillReportWorkerFactoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new ReceivePopularSkillReportWorkerSubcomponentFactory(component.self);
    }
}
