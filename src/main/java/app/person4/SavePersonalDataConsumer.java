/*
 * Saves a person's fetched detail results to the local database in one transaction, then announces
 * the changes. Cards, social and exchange data, memos, tags and image-memo data are written in
 * that order. Card ids collected while saving cards are emitted after the transaction. Finally the
 * person is reported as inserted or updated, depending on whether it existed before the save.
 */
package app.person4;

import android.net.Uri;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;

import io.reactivex.rxjava3.functions.Consumer;
import core.option.Option;
import kotlin.jvm.internal.Intrinsics;
import net.dorviria.datasource.sqlite.PersonDao;
import net.dorviria.datasource.sqlite.SQLitePerson;
import net.dorviria.domain.person.PersonId;

import app.database.SqlDatabase;
import app.sqlite.ZalmeVoDao;
import app.sqlite.MemoStore;

public final class SavePersonalDataConsumer implements Consumer {
    public final PersonDetailSyncer owner;
    public final long personId;
    public final SQLitePerson.PersonKind personKind;

    @Override
    public final void accept(Object obj) {
        PersonDetailSyncer personDetailSyncer = this.owner;
        long personId = this.personId;
        SQLitePerson.PersonKind personKind = this.personKind;
        PersonDetailSyncer.Results results = (PersonDetailSyncer.Results)obj;
        Intrinsics.checkNotNullParameter(personDetailSyncer, "this$0");
        Intrinsics.checkNotNullParameter(personKind, "$personKind");
        // This is checked before any write, so it reflects the state before this save. After
        // saving, findPerson would find the row and the insert branch could never be taken.
        boolean isNewPerson = personDetailSyncer.personDao.findPerson(personId, false) == null;
        SqlDatabase db = personDetailSyncer.databaseHelper.openDatabase();
        ArrayList<Long> changedIds = new ArrayList<>();
        try {
            db.beginTransaction();
            // saveCard appends the ids of the cards it changed to changedIds, which are emitted
            // once the transaction is over.
            Object firstCard = personDetailSyncer.saveCard(db, personKind, personId, results.cardsNode, changedIds);
            // A null card aborts the whole save. The exception skips setTransactionSuccessful, the
            // card-change emission and the person notification.
            if (firstCard == null) {
                throw new IllegalStateException("firstCard is null");
            }

            JsonNode socialNode = results.socialNode;
            JsonNode exchangeNode = results.exchangeNode;
            Option<Uri> photoUrl = results.photoUrl;
            personDetailSyncer.saveSocialAndExchange(db, personKind, personId, socialNode, exchangeNode, photoUrl);
            // Jackson's get returns null for an absent field, so a response without personal_memos
            // makes the next null check throw and aborts the save.
            JsonNode memosNode = results.memoNode.get("personal_memos");
            MemoStore memoStore = personDetailSyncer.memoDao;
            Intrinsics.checkNotNullExpressionValue(memosNode, "memosNode");
            memoStore.replaceMemos(db, memosNode, personId);
            personDetailSyncer.saveTags(db, personId, results.tagNode);
            // The same node is read again for the image-memo sync, which runs after the memo rows
            // have been replaced.
            memosNode = results.memoNode.get("personal_memos");
            ZalmeVoDao zalmeVoDao = personDetailSyncer.zalmeVoDao;
            Intrinsics.checkNotNullExpressionValue(memosNode, "memosNode");
            zalmeVoDao.syncPersonalMemos(db, memosNode);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        // Reached only when the transaction body finished without throwing.
        personDetailSyncer.cardDao.emitChanges(personKind.toCardKind(), changedIds);
        PersonDao personDao = personDetailSyncer.personDao;
        PersonId id = new PersonId(personId);
        if (isNewPerson) {
            personDao.insertPerson(id);
        } else {
            personDao.updatePerson(id);
        }
    }

    public SavePersonalDataConsumer(PersonDetailSyncer personDetailSyncer, long personId, SQLitePerson.PersonKind personKind) {
        this.owner = personDetailSyncer;
        this.personId = personId;
        this.personKind = personKind;
    }
}
