/*
 * Injects an EightGlideModule. After null checks on several component values and on the module, it
 * sets the module's okHttpClient from the component's okHttpClientProvider.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import net.dorviria.net.glide.EightGlideModule;
import di.provider.ScopeKey;

public final class EightGlideModuleInjector implements AndroidInjector {

    public EightGlideModuleInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public void inject(Object obj) {
        EightGlideModule eightGlideModule = (EightGlideModule) obj;
        AppComponent appComponent = this.component;
        ScopeKey scopeKey = appComponent.scopeKey;
        // These dependencies are only checked here; the module itself receives just the client.
        Objects.requireNonNull(appComponent.baseComponent.apiHeaders(), "Cannot return null from a non-@Nullable component method");
        Objects.requireNonNull(appComponent.baseComponent.requestQueue(), "Cannot return null from a non-@Nullable component method");
        Objects.requireNonNull(appComponent.baseComponent.environmentConfig(), "Cannot return null from a non-@Nullable component method");
        Objects.requireNonNull(scopeKey);
        // Casting null succeeds, so this check is what rejects a null module before any field is
        // written.
        Objects.requireNonNull(eightGlideModule);
        // get() is called on every injection; whether the client is shared between modules depends
        // on that provider.
        eightGlideModule.okHttpClient = this.component.okHttpClientProvider.get();
    }

    public final AppComponent component;
}
