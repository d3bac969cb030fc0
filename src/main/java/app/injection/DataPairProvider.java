/*
 * Creates a new SubcomponentBuilder on each get call, passing the injector's
 * source$app_chinaRelease and self fields as read at call time.
 */
package app.injection;

import supply.Supplier;

public final class DataPairProvider implements Supplier {
    public final UploadCardActivityInjector injector;

    @Override
    public final Object get() {
        return new SubcomponentBuilder(injector.source$app_chinaRelease, injector.self);
    }

    public DataPairProvider(UploadCardActivityInjector uploadCardActivityInjector) {
        injector = uploadCardActivityInjector;
    }
}
