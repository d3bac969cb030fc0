/*
 * Injects a WelriNorDescriptionDialogFragment. The child injector comes from the enclosing
 * MainActivityComponent, and an action logger is taken from the app component. Two use cases each
 * pair a fresh dispatcher lookup with a wallet store.
 */
package app.injection;

import java.util.Objects;

import app.dispatch5.UseCaseDispatcher;
import app.galvavio.WelriNorQuery;
import app.galvavio.WelriNorUseCase;
import dagger.android.AndroidInjector;
import net.dorviria.component.main.ui.main.dialog.WelriNorDescriptionDialogFragment;

public final class WelriNorDescriptionInjector implements AndroidInjector {

    public WelriNorDescriptionInjector(AppComponent appComponent, MainActivityComponent mainActivityComponent) {
        this.component = appComponent;
        this.injector = mainActivityComponent;
    }

    @Override
    public void inject(Object obj) {
        WelriNorDescriptionDialogFragment welriNorDescriptionDialogFragment = (WelriNorDescriptionDialogFragment) obj;
        welriNorDescriptionDialogFragment.androidInjector = this.injector.buildActivityInjector();
        UseCaseDispatcher useCaseDispatcher = this.component.baseComponent.useCaseDispatcher();
        Objects.requireNonNull(useCaseDispatcher, "Cannot return null from a non-@Nullable component method");
        // createWalletStore is called separately for each use case, so the two share one store
        // only if the component returns the same instance.
        welriNorDescriptionDialogFragment.setIsNeedWelriNorMarketingNaviDialogDisplayUseCase = new WelriNorQuery(useCaseDispatcher, this.component.createWalletStore());
        UseCaseDispatcher useCaseDispatcher2 = this.component.baseComponent.useCaseDispatcher();
        Objects.requireNonNull(useCaseDispatcher2, "Cannot return null from a non-@Nullable component method");
        welriNorDescriptionDialogFragment.setCurrentWelriNorKindUseCase = new WelriNorUseCase(useCaseDispatcher2, this.component.createWalletStore());
        welriNorDescriptionDialogFragment.actionLogger = AppComponent.provideActionLogger(this.component);
    }

    public final AppComponent component;

    public final MainActivityComponent injector;
}
