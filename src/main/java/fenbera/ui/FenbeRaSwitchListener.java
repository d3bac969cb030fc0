package fenbera.ui;

import android.widget.CompoundButton;

import app.dispatch.UpdateFenbeRaUseCase;
import kotlin.NoWhenBranchMatchedException;
import core.option.None;
import scan.ScanMode;
import app.upload.intent.CardScanActionLogger;

/**
 * Toggle for selecting or clearing all scanned cards at once; logs the action, then applies it to
 * every item the binder holds.
 */
public final class FenbeRaSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final InvitationActivateBinder binder;

    public FenbeRaSwitchListener(InvitationActivateBinder binder) {
        this.binder = binder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        InvitationActivateBinder binder = this.binder;
        CardScanActionLogger logger = binder.getActionLogger();
        ScanMode scanMode = binder.getCardScanType();
        // action log code depends on the scan mode and on whether all were checked or unchecked
        int logCode;
        switch (scanMode) {
            case QUICK:
            case QUICK_INTERNATIONAL:
                // Quick and international quick share codes; checked and unchecked differ only in
                // the last digit.
                logCode = isChecked ? 999008008 : 999008009;
                break;
            case SEQUENTIAL:
                logCode = isChecked ? 999010008 : 999010009;
                break;
            default:
                // Any new ScanMode value fails here until a code is added for it.
                throw new NoWhenBranchMatchedException();
        }
        logger.logIntCode(logCode);
        UpdateFenbeRaUseCase.OperationType operation = isChecked ? UpdateFenbeRaUseCase.OperationType.ADD_ALL : UpdateFenbeRaUseCase.OperationType.DELETE_ALL;
        // Passes the scan mode with no card id, so every card is added or removed together.
        binder.getUseCase().execute(operation, scanMode, None.INSTANCE);
    }
}
