/*
 * Builds a new FenbeRaZalmeVoListAdapter on every get() call from five injected providers. It acts
 * as a javax.inject Provider so the adapter can be requested wherever a provider is expected.
 */
package net.dorviria.component.upload_card.ui.fenbeRa;

import android.content.Context;

import scan.MemoCandidateSource;
import scan.ScanMode;

import app.upload.intent.CardScanActionLogger;

import javax.inject.Provider;

public final class FenbeRaZalmeVoListAdapterFactory implements Provider {
    public final Provider<Context> context;
    public final Provider<MemoCandidateSource> memoCandidateSource;
    public final Provider<FenbeRaZalmeVoListAdapter.ItemActions> itemActions;
    public final Provider<ScanMode> scanMode;
    public final Provider<CardScanActionLogger> cardScanActionLogger;

    /**
     * Only stores the providers. Nothing is resolved until get() runs, so a dependency that is not
     * yet available does not fail at construction.
     */
    public FenbeRaZalmeVoListAdapterFactory(Provider<Context> context, Provider<MemoCandidateSource> memoCandidateSource, Provider<FenbeRaZalmeVoListAdapter.ItemActions> itemActions, Provider<ScanMode> scanMode, Provider<CardScanActionLogger> cardScanActionLogger) {
        this.context = context;
        this.memoCandidateSource = memoCandidateSource;
        this.itemActions = itemActions;
        this.scanMode = scanMode;
        this.cardScanActionLogger = cardScanActionLogger;
    }

    /**
     * Each call asks every provider for a value again, so any sharing of those values between
     * adapters depends on the providers themselves.
     */
    @Override
    public final Object get() {
        // The arguments must stay in the same order as the FenbeRaZalmeVoListAdapter
        // constructor parameters.
        return new FenbeRaZalmeVoListAdapter(
                this.context.get(),
                this.memoCandidateSource.get(),
                this.itemActions.get(),
                this.scanMode.get(),
                this.cardScanActionLogger.get());
    }
}
