/*
 * Saves a card's "should invite" choice, either for one scanned card or for all cards of the
 * current scan mode, and returns Unit. A present id that is an OcrId goes through an OCR store
 * transaction. A PhotoId updates its PHOTODATA row and publishes a per-photo change event. With no
 * id, QUICK mode clears through an OCR transaction, while SEQUENTIAL and QUICK_INTERNATIONAL
 * update every friend row and publish a change event for all rows. An Option that is neither Some
 * nor None writes nothing.
 */
package app.dispatch;

import android.content.ContentValues;

import java.util.concurrent.Callable;

import kotlin.NoWhenBranchMatchedException;

import net.dorviria.datasource.sqlite.Card;
import net.dorviria.domain.friendCardScan.OcrId;
import net.dorviria.domain.friendCardScan.PhotoId;
import net.dorviria.domain.friendCardScan.FenbeRaId;

import app.database.SqlDatabase;

import kotlin.Unit;

import ocr.ClearOcrPersonTransaction;
import ocr.OcrDataStore;
import ocr.UpdateOcrFlagTransaction;

import core.option.None;
import core.option.Option;
import core.option.Some;

import scan.ScanMode;

import app.sqlite.PhotoDataStore;

import kotlin.jvm.internal.Intrinsics;

public final class CardActionCall implements Callable {

    /**
     * The card id is either Some of an id of the scanned card or None to target every card of the
     * scan.
     */
    public final Option cardId;
    public final CardScanStatusUseCase owner;
    public final boolean shouldInvite;

    @Override
    public final Object call() {
        Option cardId = this.cardId;
        CardScanStatusUseCase owner = this.owner;
        boolean shouldInvite = this.shouldInvite;
        Intrinsics.checkNotNullParameter(cardId, "$cardId");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        if (cardId instanceof Some) {
            FenbeRaId fenbeRaId = (FenbeRaId) ((Some) cardId).getValue();
            if (fenbeRaId instanceof OcrId) {
                // The OCR store is fetched from the owner on each call, and the transaction
                // receives both the id and the new flag.
                OcrDataStore ocrDataStore = owner.getRepository().get();
                OcrId id = (OcrId) fenbeRaId;
                Intrinsics.checkNotNullParameter(id, "id");
                ocrDataStore.execute(new UpdateOcrFlagTransaction(id, shouldInvite));
            } else {
                if (!(fenbeRaId instanceof PhotoId)) {
                    // FenbeRaId is expected to be either OcrId or PhotoId. Anything else fails
                    // loudly.
                    throw new NoWhenBranchMatchedException();
                }
                PhotoDataStore photoDataStore = owner.getDao().get();
                // The PhotoId's string form is the value matched against the CARD_ID column.
                String photoId = fenbeRaId.toString();
                Intrinsics.checkNotNullParameter(photoId, "photoId");
                SqlDatabase db = photoDataStore.getDbHelper().openDatabase();
                try {
                    db.beginTransaction();
                    ContentValues values = new ContentValues();
                    // The flag is stored as a Boolean in the SHOULD_INVITE column.
                    values.put("SHOULD_INVITE", Boolean.valueOf(shouldInvite));
                    db.update("PHOTODATA", values, "CARD_ID = ?", new String[]{photoId});
                    db.setTransactionSuccessful();
                } catch (Exception e) {
                    // a failed update publishes no change event
                    throw new RuntimeException(e);
                } finally {
                    // endTransaction always runs, and the update is committed only when
                    // setTransactionSuccessful was reached.
                    db.endTransaction();
                }
                // The event is published only after the transaction ended without an exception.
                photoDataStore.publish(new PhotoDataStore.PhotoDataEvent.InviteChanged.ForPhoto(photoId));
            }
        } else if (cardId instanceof None) {
            // Without an id, the scan mode decides which store holds the cards.
            ScanMode scanMode = owner.getCardScanType();
            switch (scanMode) {
                case QUICK:
                    // In QUICK mode, all cards are handled by one OCR store transaction carrying
                    // the flag.
                    owner.getRepository().get().execute(new ClearOcrPersonTransaction(shouldInvite));
                    break;
                case SEQUENTIAL:
                case QUICK_INTERNATIONAL:
                    {
                        PhotoDataStore photoDataStore = owner.getDao().get();
                        SqlDatabase db = photoDataStore.getDbHelper().openDatabase();
                        try {
                            db.beginTransaction();
                            ContentValues values = new ContentValues();
                            values.put("SHOULD_INVITE", Boolean.valueOf(shouldInvite));
                            // Only rows whose CARD_KIND equals the Friend kind's value are
                            // changed, so other kinds keep their flag.
                            db.update("PHOTODATA", values, "CARD_KIND = ?",
                                    new String[]{String.valueOf(Card.CardKind.Friend.getValue())});
                            db.setTransactionSuccessful();
                        } catch (Exception e) {
                            // Fails the call without publishing an event. The transaction is
                            // still ended, uncommitted.
                            throw new RuntimeException(e);
                        } finally {
                            db.endTransaction();
                        }
                        photoDataStore.publish(new PhotoDataStore.PhotoDataEvent.InviteChanged.ForAll());
                        break;
                    }
                default:
                    // Any other scan mode fails instead of silently doing nothing.
                    throw new NoWhenBranchMatchedException();
            }
        }
        return Unit.INSTANCE;
    }

    public CardActionCall(Option cardId, CardScanStatusUseCase owner, boolean shouldInvite) {
        this.cardId = cardId;
        this.owner = owner;
        this.shouldInvite = shouldInvite;
    }
}
