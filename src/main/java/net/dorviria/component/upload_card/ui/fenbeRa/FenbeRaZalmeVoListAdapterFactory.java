package net.dorviria.component.upload_card.ui.fenbeRa;

import android.content.Context;

import scan.MemoCandidateSource;
import scan.ScanMode;

import app.upload.intent.CardScanActionLogger;

import supply.a_2;

/**
 * Each get() call makes a new adapter and pulls every dependency from its supplier at that moment.
 * Nothing is cached between calls.
 */
public final class FenbeRaZalmeVoListAdapterFactory implements a_2 {
    public final a_2<Context> context;
    public final a_2<MemoCandidateSource> memoCandidateSource;
    public final a_2<FenbeRaZalmeVoListAdapter.ItemActions> itemActions;
    public final a_2<ScanMode> scanMode;
    public final a_2<CardScanActionLogger> cardScanActionLogger;

    public FenbeRaZalmeVoListAdapterFactory(a_2<Context> context, a_2<MemoCandidateSource> memoCandidateSource, a_2<FenbeRaZalmeVoListAdapter.ItemActions> itemActions, a_2<ScanMode> scanMode, a_2<CardScanActionLogger> cardScanActionLogger) {
        this.context = context;
        this.memoCandidateSource = memoCandidateSource;
        this.itemActions = itemActions;
        this.scanMode = scanMode;
        this.cardScanActionLogger = cardScanActionLogger;
    }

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
