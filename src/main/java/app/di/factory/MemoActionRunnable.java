/*
 * Defers one of ten actions until run() is called, each picked by kind and applied to a captured
 * owner and argument. Most kinds forward the argument to a store, repository or event stream held
 * by the owner. Kind 2 updates a memo row and refreshes the card's search index, kind 3 deletes a
 * profile card and may reload the own person, and kind 6 sends a Nearby message. The casts at the
 * top of each case must match the kind, or run() throws a ClassCastException. Everything runs on
 * the caller's thread, database transactions included.
 */
package app.di.factory;

import android.content.ContentValues;
import android.widget.ImageView;

import com.daasuu.bl.BubbleLayout;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.nearby.messages.Message;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import net.dorviria.component.upload_card.ui.capture.profileCard.SmartCaptureFragment;
import net.dorviria.datasource.sqlite.Card;
import net.dorviria.datasource.sqlite.CardDao;
import net.dorviria.datasource.sqlite.PersonDao;
import net.dorviria.domain.card.CardId;
import net.dorviria.domain.onAir.EventId;
import net.dorviria.domain.person.PersonId;
import net.dorviria.domain.post.CommentId;
import net.dorviria.domain.post.PostId;

import cardstore.CardRepository;
import dao.CardSearchIndex;
import dao.MemoDao;
import dao.MemoRecord;
import functions.Task;
import app.zalmevo.Memo;
import memos.MemoEditor;
import nearbyapi.NearbyApis;
import nearbycalls.MessageCall;
import nearbysharing.NearbyMessenger;
import platform.Platform;
import postactions.PostAction;
import posts.CommentReportEvent;
import posts.CommentReportHandler;
import posts.PostActionHandler;
import posts.PostEvent;
import posts.PostEventHandler;
import profile.ProfileCardRemover;
import statuses.Status;
import statuses.StatusKind;
import statusposts.StatusPostHandler;
import storage.Database;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class MemoActionRunnable implements Task {
    public final int kind;
    public final Object owner;
    public final Object argument;

    @Override
    public final void run() {
        // Kinds 0 and 1 differ only in the loader type and the flag passed: false for kind 0, true
        // for kind 1.
        switch (kind) {
            case 0: {
                EventDetailWithPersonLoader loader = (EventDetailWithPersonLoader) this.owner;
                EventId eventId = (EventId) this.argument;
                Intrinsics.checkNotNullParameter(loader, "this$0");
                Intrinsics.checkNotNullParameter(eventId, "$eventId");
                loader.eventStore.setEventState(eventId, false);
                return;
            } case 1: {
                EventDetailBySourceLoader loader = (EventDetailBySourceLoader) this.owner;
                EventId eventId = (EventId) this.argument;
                Intrinsics.checkNotNullParameter(loader, "this$0");
                Intrinsics.checkNotNullParameter(eventId, "$eventId");
                loader.eventStore.setEventState(eventId, true);
                return;
            } case 2: {
                MemoEditor editor = (MemoEditor) this.owner;
                Memo memo = (Memo) this.argument;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                Intrinsics.checkNotNullParameter(memo, "$memo");
                Database database = editor.apiClient.getDatabase();
                MemoDao memoDao = editor.dataStore;
                // The ids are unwrapped to raw longs before the record is built.
                long memoId = memo.id.value;
                long cardId = memo.cardId.value;
                String text = memo.text;
                Date date = memo.date;
                Intrinsics.checkNotNullParameter(date, "date");
                // The 'X' pattern letter is not available on every platform version.
                DateFormat format;
                if (Platform.Version.isLegacy()) {
                    Locale locale = Locale.JAPAN;
                    format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", locale);
                } else {
                    Locale locale = Locale.JAPAN;
                    format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", locale);
                }
                // For a date at UTC+9, the zone suffix is +0900 with Z and +09 with X. This string
                // goes only into the MemoRecord handed to change listeners; it is never written to
                // the table.
                String formattedDate = format.format(date);
                Intrinsics.checkNotNullExpressionValue(formattedDate, "dateTimeFormat.format(date)");
                MemoRecord memoRecord = new MemoRecord(memoId, cardId, text, formattedDate);
                // Throws NullPointerException before any write if the editor has no memo DAO.
                Objects.requireNonNull(memoDao);
                Database memoDatabase = memoDao.databaseHelper.getDatabase();
                try {
                    memoDatabase.beginTransaction();
                    ContentValues values = new ContentValues();
                    Locale locale = Locale.US;
                    // UPDATED_AT is the current time, formatted with the US locale and a
                    // +0900-style offset, not the memo's own date.
                    String updatedAt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", locale).format(new Date());
                    values.put("MEMO_TEXT", memoRecord.text);
                    values.put("UPDATED_AT", updatedAt);
                    // Only MEMO_TEXT and UPDATED_AT change. If no row has this MEMO_ID nothing is
                    // updated, yet the change below is still published.
                    memoDatabase.update("MEMOS", values, "MEMO_ID=?", new String[]{String.valueOf(memoRecord.memoId)});
                    memoDatabase.setTransactionSuccessful();
                } finally {
                    memoDatabase.endTransaction();
                }
                // Published after the transaction ends; if the update threw, the exception
                // propagates and this line is never reached.
                memoDao.changes.accept(new MemoDao.Change.Updated(memoRecord));

                // The index is rebuilt from the card and all of its memos, using the database
                // taken from the API client at the start of this case. If the card is not found
                // locally, the index is left alone.
                Card card = editor.localDataSource.findCard(memo.cardId.value);
                if (card != null) {
                    CardSearchIndex.companion.update(database, card, editor.dataStore.findMemos(memo.cardId.value));
                }
                return;
            } case 3: {
                ProfileCardRemover remover = (ProfileCardRemover) this.owner;
                CardId cardId = (CardId) this.argument;
                Intrinsics.checkNotNullParameter(remover, "this$0");
                Intrinsics.checkNotNullParameter(cardId, "$cardId");
                CardRepository cardRepository = remover.cardRepository;
                long id = cardId.value;
                CardDao cardDao = cardRepository.cardDao;
                Database database = cardDao.databaseHelper.getDatabase();
                try {
                    database.beginTransaction();
                    // The extra CARD_KIND=0 condition restricts the delete, so a row with this id
                    // but a different kind is kept.
                    database.delete("CARDS", "CARD_ID=? AND CARD_KIND=0", new String[]{String.valueOf(id)});
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // Listeners are told of a profile-card deletion even when no row matched.
                cardDao.notifyDeleted(Card.Kind.Profile, id);
                // The own person is reloaded by the id from ownPersonId only when its card id
                // equals the removed id.
                if (cardRepository.personDao.loadSelf(false).card.cardId == id) {
                    PersonDao personDao = cardRepository.personDao;
                    long value = cardRepository.ownPersonId.getValue();
                    personDao.reloadPerson(new PersonId(value));
                }
                return;
            } case 4: {
                StatusPostHandler handler = (StatusPostHandler) this.owner;
                Status status = (Status) this.argument;
                Intrinsics.checkNotNullParameter(handler, "this$0");
                Intrinsics.checkNotNullParameter(status, "$status");
                // The single status is wrapped in a one-element list and updated under the POST
                // kind.
                handler.statusRepository.update(StatusKind.POST, CollectionsKt.listOf(status));
                return;
            } case 5: {
                // Kind 5 passes the owner as the bubble layout and the argument as the icon to a
                // static helper, with no null checks.
                SmartCaptureFragment.showIconBubble((BubbleLayout) this.owner, (ImageView) this.argument);
                return;
            } case 6: {
                GoogleApiClient client = (GoogleApiClient) this.owner;
                Message message = (Message) this.argument;
                NearbyMessenger.Companion companion = NearbyMessenger.companion;
                Intrinsics.checkNotNullParameter(message, "$message");
                Intrinsics.checkNotNullExpressionValue(client, "client");
                // When the client is not connected, run returns without sending and without
                // reporting anything.
                if (client.isConnected()) {
                    // Throws NullPointerException if the Nearby messages handle is null, before
                    // execute is reached.
                    Objects.requireNonNull(NearbyApis.messages);
                    client.execute(new MessageCall(client, message));
                }
                return;
            } case 7: {
                PostActionHandler handler = (PostActionHandler) this.owner;
                String postId = (String) this.argument;
                Intrinsics.checkNotNullParameter(handler, "this$0");
                Intrinsics.checkNotNullParameter(postId, "$postId");
                // Here the post id is a plain String, unlike kind 8, which takes a PostId; it is
                // sent together with the fixed value 13.
                handler.events.send(new PostAction(postId, 13));
                return;
            } case 8: {
                PostEventHandler handler = (PostEventHandler) this.owner;
                PostId postId = (PostId) this.argument;
                Intrinsics.checkNotNullParameter(handler, "this$0");
                Intrinsics.checkNotNullParameter(postId, "$postId");
                handler.events.emit(new PostEvent(postId));
                return;
            } default: {
                // Any kind outside 0 to 8 reaches this branch and emits a report event for the
                // comment.
                CommentReportHandler handler = (CommentReportHandler) this.owner;
                CommentId commentId = (CommentId) this.argument;
                Intrinsics.checkNotNullParameter(handler, "this$0");
                Intrinsics.checkNotNullParameter(commentId, "$commentId");
                handler.events.emit(new CommentReportEvent(commentId));
                return;
            }
        }
    }

    public MemoActionRunnable(Object owner, Object argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }
}
