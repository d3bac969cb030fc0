/*
 * Deletes one memo and its image-memo rows, then rebuilds the search index of the person's card,
 * all inside one database transaction run as an RxJava Action. Each store is told through its
 * event relay only about rows that were actually removed.
 */
package app.person4;

import java.util.Objects;

import net.dorviria.datasource.sqlite.Card;
import net.dorviria.domain.memo.MemoId;
import net.dorviria.domain.person.PersonId;

import app.database.SqlDatabase;
import app.sqlite.FullTextSearch;
import app.sqlite.ZalmeVoDao;
import app.sqlite.MemoStore;
import app.sqlite.SQLiteMemo;
import io.reactivex.rxjava3.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteMemoTask implements Action {
    public final MemoDeleter owner;
    public final MemoId memoId;
    public final PersonId personId;

    @Override
    public final void run() {
        MemoDeleter owner = this.owner;
        MemoId memoId = this.memoId;
        PersonId personId = this.personId;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(memoId, "$memoId");
        Intrinsics.checkNotNullParameter(personId, "$personId");
        SqlDatabase db = owner.getDatabaseHelper().openDatabase();
        db.beginTransaction();
        try {
            MemoStore memoStore = owner.getMemoDao();
            long value = memoId.getValue();
            Objects.requireNonNull(memoStore);
            SQLiteMemo memo = memoStore.getMemo(value);
            // The MEMOS row is deleted and a Deleted event is published only when the memo exists.
            // Deleting a memo that is already gone publishes nothing from this step.
            if (memo != null) {
                db.delete("MEMOS", "MEMO_ID=?", new String[]{String.valueOf(value)});
                memoStore.getEvents().accept(new MemoStore.MemoEvent.Deleted(memo));
            }
            ZalmeVoDao zalmeVoDao = owner.getZalmeVoDao();
            long zalmeVoId = memoId.getValue();
            Objects.requireNonNull(zalmeVoDao);
            // This delete runs whether or not the memo lookup found anything. The change event is
            // sent only when at least one row was removed, so a memo without images emits nothing.
            if (db.delete("IMAGEMEMOS", "MEMO_ID=?", new String[]{String.valueOf(zalmeVoId)}) > 0) {
                zalmeVoDao.changes.accept(new ZalmeVoDao.ZalmeVoChange.Deleted(zalmeVoId));
            }
            // Reindexing comes after both deletes, so getMemos no longer returns the removed memo.
            // A person with no card skips the index step.
            Card firstCard = owner.getCardSQLiteAdapter().getFirstCard(personId.getValue());
            if (firstCard != null) {
                // rebuild the search index of the person's card with the remaining memos
                FullTextSearch.indexCard(db, firstCard, memoStore.getMemos(personId.getValue()));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public DeleteMemoTask(MemoDeleter memoDeleter, MemoId memoId, PersonId personId) {
        this.owner = memoDeleter;
        this.memoId = memoId;
        this.personId = personId;
    }
}
