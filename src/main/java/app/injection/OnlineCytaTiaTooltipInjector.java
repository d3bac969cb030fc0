/*
 * Injects an OnlineCytaTiaTooltipFragment with an injector from the MainActivityComponent and a
 * new BooleanStateUseCase on each call.
 */
package app.injection;

import java.util.Objects;

import app.feed.post.BooleanStateUseCase;
import net.dorviria.component.main.ui.main.OnlineCytaTiaTooltipFragment;

public final class OnlineCytaTiaTooltipInjector implements dagger.android.AndroidInjector {

    public final AppComponent component;

    public final MainActivityComponent module;

    public OnlineCytaTiaTooltipInjector(AppComponent appComponent, MainActivityComponent mainActivityComponent) {
        this.component = appComponent;
        this.module = mainActivityComponent;
    }

    @Override
    public void inject(Object obj) {
        OnlineCytaTiaTooltipFragment injectionTarget = (OnlineCytaTiaTooltipFragment) obj;
        injectionTarget.androidInjector = module.buildActivityInjector();
        // Pairs the null-checked screenStateDispatcher with the store from
        // component.createWalletStore, which is passed without a null check.
        injectionTarget.changeOnlineCytaTiaTooltipFlagUseCase = new BooleanStateUseCase(Objects.requireNonNull(component.coreComponent.screenStateDispatcher(), "Cannot return null from a non-@Nullable component method"),
                component.createWalletStore());
    }

}
