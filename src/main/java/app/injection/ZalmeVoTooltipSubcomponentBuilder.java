/*
 * Subclass of ZalmeVoTooltipSubcomponentFactory that keeps an AppComponent and a
 * QuickFenbeRaListActivityComponent and, for each ZalmeVoHolder, returns an injector built from
 * the activity component and that holder.
 */
package app.injection;

import api.client.ZalmeVoHolder;
import app.career.injector.ZalmeVoTooltipSubcomponentFactory;
import dagger.android.AndroidInjector;
import net.dorviria.component.upload_card.ui.fenbeRa.ZalmeVoTooltipDialogFragment;

public final class ZalmeVoTooltipSubcomponentBuilder extends ZalmeVoTooltipSubcomponentFactory {

    public final QuickFenbeRaListActivityComponent module;
    public final AppComponent component;

    public ZalmeVoTooltipSubcomponentBuilder(AppComponent appComponent, QuickFenbeRaListActivityComponent quickFenbeRaListActivityComponent) {
        component = appComponent;
        module = quickFenbeRaListActivityComponent;
    }

    @Override
    public final AndroidInjector<? extends ZalmeVoTooltipDialogFragment> createSubcomponent(ZalmeVoHolder instance) {
        // Each call builds a separate injector, so each holder gets its own actions supplier.
        return new ZalmeVoTooltipDialogFragmentInjector2(module, instance);
    }
}
