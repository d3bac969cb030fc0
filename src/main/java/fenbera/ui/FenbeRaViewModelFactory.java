/*
 * Wires a FenbeRaDetailBinder from six suppliers, one per constructor argument: context, scan
 * mode, user item renderer, detail actions, update use case and action logger.
 */
package fenbera.ui;

import android.content.Context;

import app.dispatch.UpdateFenbeRaUseCase;
import scan.ScanMode;
import supply.Supplier;
import app.ui3.UserItemRenderer;
import app.upload.intent.CardScanActionLogger;

/**
 * Builds a new FenbeRaDetailBinder on each get call. Field names such as
 * cardRepositoryProvider do not describe their types; go by the generic type.
 */
public final class FenbeRaViewModelFactory implements Supplier {
    public final Supplier<ScanMode> cardRepositoryProvider;
    /**
     * Supplies the UpdateFenbeRaUseCase, passed fifth to the binder.
     */
    public final Supplier<UpdateFenbeRaUseCase> companyProvider;
    public final Supplier<Context> contextProvider;
    public final Supplier<CardScanActionLogger> imageProvider;
    public final Supplier<FenbeRaDetailBinder.FenbeRaDetailActions> listenerProvider;
    /**
     * Supplies the UserItemRenderer, passed third to the binder.
     */
    public final Supplier<UserItemRenderer> schedulerProvider;

    public FenbeRaViewModelFactory(Supplier<Context> contextProvider, Supplier<ScanMode> cardRepositoryProvider, Supplier<UserItemRenderer> schedulerProvider, Supplier<FenbeRaDetailBinder.FenbeRaDetailActions> listenerProvider, Supplier<UpdateFenbeRaUseCase> companyProvider, Supplier<CardScanActionLogger> imageProvider) {
        this.contextProvider = contextProvider;
        this.cardRepositoryProvider = cardRepositoryProvider;
        this.schedulerProvider = schedulerProvider;
        this.listenerProvider = listenerProvider;
        this.companyProvider = companyProvider;
        this.imageProvider = imageProvider;
    }

    @Override
    public final Object get() {
        // Every call asks each supplier once, so a supplier that returns fresh objects gives each
        // binder its own instances, while one that caches shares them across binders.
        return new FenbeRaDetailBinder(this.contextProvider.get(), this.cardRepositoryProvider.get(), this.schedulerProvider.get(), this.listenerProvider.get(), this.companyProvider.get(), this.imageProvider.get());
    }
}
