/*
 * The constructor prepares one supplier of DeleteDialogActions from a ZalmeVoTooltipFactory around
 * the given ZalmeVoHolder. Each inject wraps that supplier's result in a new ActionsBinder and
 * takes the Android injector from the QuickFenbeRaListActivityComponent.
 */
package app.injection;

import api.client.ZalmeVoHolder;
import app.career.injector.ZalmeVoTooltipFactory;
import dagger.android.AndroidInjector;
import net.dorviria.component.upload_card.ui.fenbeRa.ZalmeVoTooltipDialogFragment;
import fenbera.ui.ActionsBinder;

/**
 * Injects ZalmeVoTooltipDialogFragment with actions bound to one memo holder.
 */
public final class ZalmeVoTooltipDialogFragmentInjector2 implements AndroidInjector<ZalmeVoTooltipDialogFragment> {

    public final QuickFenbeRaListActivityComponent module;
    /**
     * Set once in the constructor and read on every inject; unlike the module field it is not
     * final.
     */
    public supply.Supplier<ActionsBinder.DeleteDialogActions> binderProvider;

    public ZalmeVoTooltipDialogFragmentInjector2(QuickFenbeRaListActivityComponent quickFenbeRaListActivityComponent,
                                                   ZalmeVoHolder instance) {
        module = quickFenbeRaListActivityComponent;
        // The factory is wrapped here in the constructor, so every inject through this injector
        // draws from the same supplier.
        binderProvider = ob.a_2.b(new ZalmeVoTooltipFactory(instance));
    }

    @Override
    public final void inject(ZalmeVoTooltipDialogFragment instance) {
        instance.androidInjector = module.buildAndroidInjector();
        instance.binder = new ActionsBinder(binderProvider.get());
    }
}
