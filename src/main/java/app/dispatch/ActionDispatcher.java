/*
 * Routes the callbacks of several reactive chains through one class: each instance carries three
 * captured values and a kind number, and accept or apply casts those values to the types that
 * branch needs. The accept branches are side effects on a result. They store a memo draft from a
 * posted-image response, sync or delegate an invitation candidate, rewrite a rotated photo, update
 * the comment form for a posting state, or set the scan-count texts. The apply branches build or
 * recover a stream. They build the card-update chain, send a chat stamp, or turn a 404 on a skill
 * tag into a local removal. Any throwable raised inside apply leaves it unwrapped through
 * sneakyThrow.
 */
package app.dispatch;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.material.button.MaterialButton;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import net.dorviria.common.ui.views.MentionableEditText;
import net.dorviria.datasource.sqlite.SQLitePerson;
import net.dorviria.domain.card.CardId;
import net.dorviria.domain.card.EditingCardInfo;
import net.dorviria.domain.chat.RoomId;
import net.dorviria.domain.friendCardScan.ZalmeVoCandidateId;
import net.dorviria.domain.memo.ZalmeVoDraft;
import net.dorviria.domain.memo.MemoDraft;
import net.dorviria.domain.person.PersonId;
import net.dorviria.domain.skill.SkillTagID;

import app.action.DispatchingCallback;

import api.client.ApiException;
import api.client.ApiProvider;
import api.client.ChatApi;
import api.client.MyCardApi;

import cardedit.CardEditMapper;
import cardedit.CardEditSupplier;
import app.card.edit.CardEditUseCase;

import app.chat2.StampSendUseCase;

import collections.CollectionUtils;

import common.Extensions;

import completable.CompletableSubscribeOn;

import feature.CommentPostUseCase;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import image.BitmapUtils;

import app.model.ChatMessage;
import app.model.ImageOrientation;

import kotlin.Pair;
import kotlin.Unit;

import app.person4.PersonDetailSyncer;

import reactive.Scheduler;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import scan.ImageCompressConfig;
import scan.MemoDraftStore;

import fenbera.ui.QuickFenbeRaBinder;

import schedulers.SchedulerPool;

import single.CallbackSingle;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;

import app.skill.ui.GalriLiaUseCase;

import kotlin.jvm.internal.Intrinsics;

import app.view.UiUtils;

public final class ActionDispatcher implements Consumer, Function {

    // selects which of the bundled callbacks runs
    public final int kind;
    /**
     * The three captured values are typed only by the branch that reads them, so an instance built
     * with the wrong objects for its kind fails with a ClassCastException at the first cast.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public void accept(Object o) throws FileNotFoundException {
        // accept handles kinds 0 to 3 explicitly, and every other value runs the scan-count
        // branch.
        switch (kind) {
            case 0:
                {
                    Uri path = (Uri) first;
                    PostImageTextUseCase useCase = (PostImageTextUseCase) second;
                    String text = (String) third;
                    JsonNode node = (JsonNode) o;
                    // These checks throw at once if a captured value or the emitted node is null,
                    // before any state is touched.
                    Intrinsics.checkNotNullParameter(path, "$path");
                    Intrinsics.checkNotNullParameter(useCase, "this$0");
                    Intrinsics.checkNotNullParameter(text, "$text");
                    Intrinsics.checkNotNullExpressionValue(node, "it");
                    // The response's "id" field becomes the candidate id, and the draft pairs it
                    // with the image path as a string.
                    int candidateId = app.card.JsonNodeExtensionsKt.getInt(node, "id");
                    ZalmeVoCandidateId id = new ZalmeVoCandidateId(candidateId);
                    String pathText = path.toString();
                    Intrinsics.checkNotNullExpressionValue(pathText, "path.toString()");
                    ZalmeVoDraft draft = new ZalmeVoDraft(id, pathText);
                    MemoDraftStore memoDraftStore = useCase.getMemoRepository();
                    // A fresh random UUID is used on every call, so each response adds a new memo
                    // draft even when the text repeats.
                    UUID uuid = UUID.randomUUID();
                    Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID()");
                    List drafts = kotlin.collections.CollectionsKt.listOf(draft);
                    memoDraftStore.add(new MemoDraft(uuid, text, drafts));
                    return;
                }
            case 1:
                {
                    LoadInvitationCandidatePersonsUseCase useCase = (LoadInvitationCandidatePersonsUseCase) first;
                    List labelIds = (List) second;
                    Date exchangeDate = (Date) third;
                    JsonNode node = (JsonNode) o;
                    Intrinsics.checkNotNullParameter(useCase, "this$0");
                    Intrinsics.checkNotNullParameter(labelIds, "$labelIds");
                    Intrinsics.checkNotNullParameter(exchangeDate, "$exchangeDate");
                    Intrinsics.checkNotNullExpressionValue(node, "it");
                    // Candidates already exchanged go to the dedicated handler along with the
                    // labels and date. Any other candidate only has its person record synced from
                    // the "person" object's person_id.
                    if (Extensions.getBoolean(node, "already_exchanged")) {
                        useCase.exchangedHandler.handle(node, labelIds, exchangeDate);
                    } else {
                        JsonNode person = node.get("person");
                        Intrinsics.checkNotNullExpressionValue(person, "it.get(\"person\")");
                        long personIdValue = Extensions.getLong(person, "person_id");
                        PersonDetailSyncer syncer = useCase.personDetailSyncer;
                        SQLitePerson.Source source = SQLitePerson.Source.Eight;
                        Objects.requireNonNull(syncer);
                        Long personId = personIdValue;
                        // errors while loading the person are ignored
                        try {
                            // blockingGet holds the calling thread until the sync Single finishes,
                            // so this branch waits for the person load before returning.
                            Intrinsics.checkNotNullExpressionValue(syncer.buildSingle(source, personId).blockingGet(),
                                    "buildSingle(arg1, arg2).blockingGet()");
                        } catch (Throwable e) {}
                    }
                    return;
                }
            case 2:
                {
                    Bitmap bitmap = (Bitmap) first;
                    File imageFile = (File) second;
                    ImageCompressConfig config = (ImageCompressConfig) third;
                    ImageOrientation orientation = (ImageOrientation) o;
                    Intrinsics.checkNotNullParameter(bitmap, "$bitmap");
                    Intrinsics.checkNotNullParameter(imageFile, "$imageFile");
                    Intrinsics.checkNotNullParameter(config, "$config");
                    // The orientation's angle picks a rotation. When it is Identity, nothing is
                    // written, the file keeps its existing bytes and the bitmap is left as is.
                    BitmapUtils.Rotation rotation = BitmapUtils.Rotation.fromAngle(orientation.getRotationAngle());
                    Intrinsics.checkNotNullExpressionValue(rotation, "fromAngle(rotationAngle)");
                    if (rotation != BitmapUtils.Rotation.Identity) {
                        BitmapUtils.Rotation rotationToApply = BitmapUtils.Rotation.fromAngle(orientation.getRotationAngle());
                        Intrinsics.checkNotNullExpressionValue(rotationToApply, "fromAngle(rotationAngle)");
                        Bitmap rotated = BitmapUtils.rotate(bitmap, rotationToApply, false);
                        // Opening the stream truncates the image file, so the rotated picture
                        // replaces the old content. A missing path raises the
                        // FileNotFoundException that accept declares.
                        FileOutputStream stream = new FileOutputStream(imageFile);
                        try {
                            // The image is written at quality 100 in the format taken from the
                            // config.
                            rotated.compress(config.compressFormat, 100, stream);
                        } catch (Throwable e) {
                            try {
                                // The original error is rethrown after the finally block closes
                                // the stream, with that error passed to closeFinally.
                                throw e;
                            } finally {
                                Extensions.closeFinally(stream, e);
                            }
                        }
                        // On success the stream is closed with no pending error.
                        Extensions.closeFinally(stream, null);
                        // Only the rotated copy is recycled; the bitmap passed in stays usable by
                        // its owner.
                        rotated.recycle();
                    }
                    return;
                }
            case 3:
                {
                    MentionableEditText commentEditText = (MentionableEditText) first;
                    View postButton = (View) second;
                    RecyclerView postItemRecyclerView = (RecyclerView) third;
                    CommentPostUseCase.State state = (CommentPostUseCase.State) o;
                    Intrinsics.checkNotNullParameter(commentEditText, "$commentEditText");
                    Intrinsics.checkNotNullParameter(postItemRecyclerView, "$postItemRecyclerView");
                    // Sending locks both the field and the button, so the comment cannot be edited
                    // or posted again while a request is in flight.
                    if (state instanceof CommentPostUseCase.State.Sending) {
                        commentEditText.setEnabled(false);
                        postButton.setEnabled(false);
                    } else if (state instanceof CommentPostUseCase.State.Sent) {
                        commentEditText.setEnabled(true);
                        postButton.setEnabled(true);
                        commentEditText.setText("");
                        RecyclerView.Adapter adapter = postItemRecyclerView.getAdapter();
                        // Scrolls to the last post, so an adapter holding 5 items scrolls to
                        // position 4, and with no adapter it scrolls to 0.
                        postItemRecyclerView.smoothScrollToPosition(adapter != null ? adapter.getItemCount() - 1 : 0);
                    } else if (state instanceof CommentPostUseCase.State.Failed) {
                        // Failed re-enables the form but keeps the typed text, so the same comment
                        // can be sent again.
                        commentEditText.setEnabled(true);
                        postButton.setEnabled(true);
                    } else if (state instanceof CommentPostUseCase.State.Idle) {
                        // Idle enables only the text field and leaves the button's state
                        // unchanged.
                        commentEditText.setEnabled(true);
                    }
                    return;
                }
            default:
                {
                    QuickFenbeRaBinder binder = (QuickFenbeRaBinder) first;
                    Context context = (Context) second;
                    TextView button = (MaterialButton) third;
                    Integer count = (Integer) o;
                    Intrinsics.checkNotNullParameter(binder, "this$0");
                    QuickFenbeRaBinder.Host host = binder.host;
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    Intrinsics.checkNotNullExpressionValue(count, "it");
                    // The count chooses the plural form of both strings, so a count of 1 and a
                    // count of 3 can produce differently worded title and button texts.
                    host.setActivityTitle(UiUtils.getQuantityString(context, net.eightapp.R.plurals.card_shooting_scan_done, count));
                    button.setText(UiUtils.getQuantityString(context, net.eightapp.R.plurals.card_shooting_scan_add_contacts,
                            count.intValue()));
                    return;
                }
        }
    }

    @Override
    public Object apply(Object o) {
        // The whole switch sits inside try so that any throwable, checked or not, reaches
        // sneakyThrow unchanged.
        try {
            switch (kind) {
                case 0:
                    {
                        CardEditUseCase useCase = (CardEditUseCase) first;
                        CardId cardId = (CardId) second;
                        EditingCardInfo info = (EditingCardInfo) third;
                        Pair pair = (Pair) o;
                        Intrinsics.checkNotNullParameter(useCase, "this$0");
                        Intrinsics.checkNotNullParameter(cardId, "$cardId");
                        Intrinsics.checkNotNullParameter(info, "$editingCardInfo");
                        // The pair carries the Save action, which the final mapper receives, and a
                        // Boolean that becomes 1 or 0 as the last argument of updateCard.
                        CardEditUseCase.Action.Save action = (CardEditUseCase.Action.Save) pair.first;
                        int flag = ((Boolean) pair.second).booleanValue() ? 1 : 0;
                        MyCardApi api = (MyCardApi) ApiProvider.provide(useCase.apiClient, null, 1, null);
                        long cardIdValue = cardId.getValue();
                        String lastName = info.lastName;
                        String firstName = info.firstName;
                        String companyName = info.getCompanyName();
                        String lastNameReading = info.lastNameReading;
                        String firstNameReading = info.firstNameReading;
                        String department = info.getDepartment();
                        String title = info.getTitle();
                        String postalCode = info.postalCode;
                        String address = info.getAddress();
                        String phone = info.phone.value;
                        String directPhone = info.directPhone.value;
                        String fax = info.fax.value;
                        String mobilePhone = info.mobilePhone.value;
                        String email = info.email.value;
                        String url = info.getUrl();
                        Date startDate = info.startDate.toDate();
                        // Dates are sent as a four-digit year, two-digit month and two-digit day
                        // joined by hyphens. An unset date is sent as an empty string rather than
                        // omitted.
                        DateFormat startFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN);
                        String startText;
                        if (startDate == null) {
                            startText = "";
                        } else {
                            startText = startFormat.format(startDate);
                            Intrinsics.checkNotNullExpressionValue(startText, "outFormat.format(date)");
                        }
                        Date endDate = info.endDate.toDate();
                        DateFormat endFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN);
                        String endText;
                        if (endDate == null) {
                            endText = "";
                        } else {
                            endText = endFormat.format(endDate);
                            Intrinsics.checkNotNullExpressionValue(endText, "outFormat.format(date)");
                        }
                        // The request itself is only described here; nothing is sent until the
                        // returned chain is subscribed.
                        Completable completable = api.updateCard(cardIdValue, lastName, firstName, companyName,
                                lastNameReading, firstNameReading, department, title, postalCode, address, phone,
                                directPhone, fax, mobilePhone, email, url, startText, endText, 1, flag);
                        Scheduler scheduler = SchedulerPool.background;
                        Objects.requireNonNull(completable);
                        Objects.requireNonNull(scheduler, "scheduler is null");
                        // The update runs on the background scheduler and its completion becomes a
                        // value through CardEditSupplier. Results arrive on the use case's observe
                        // scheduler, then pass through DispatchingCallback and are finally mapped
                        // with the Save action.
                        Single single = new CompletableSubscribeOn(completable, scheduler)
                                .toSingle(new CardEditSupplier(useCase, info, cardId, 0))
                                .observeOn(useCase.schedulerProvider.observeScheduler());
                        DispatchingCallback callback = new DispatchingCallback(useCase, 0);
                        CallbackSingle callbackSingle = new CallbackSingle<>(single, callback);
                        CardEditMapper mapper = new CardEditMapper(action, 0);
                        return new SingleMap<>(callbackSingle, mapper);
                    }
                case 1:
                    {
                        StampSendUseCase useCase = (StampSendUseCase) first;
                        RoomId roomId = (RoomId) second;
                        String stampCode = (String) third;
                        Unit unit = (Unit) o;
                        Intrinsics.checkNotNullParameter(useCase, "this$0");
                        Intrinsics.checkNotNullParameter(roomId, "$roomId");
                        Intrinsics.checkNotNullParameter(stampCode, "$stampCode");
                        // The stamp code goes out as the message body tagged with the STAMP type.
                        // The Unit input only triggers the send, and the result is turned into a
                        // Completable.
                        return ((ChatApi) ApiProvider.provide(useCase.apiClient, null, 1, null))
                                .sendMessage(roomId.value, stampCode, ChatMessage.Type.STAMP.getRawValue()).toCompletable();
                    }
                default:
                    {
                        GalriLiaUseCase useCase = (GalriLiaUseCase) first;
                        PersonId personId = (PersonId) second;
                        SkillTagID skillTagID = (SkillTagID) third;
                        Throwable error = (Throwable) o;
                        Intrinsics.checkNotNullParameter(useCase, "this$0");
                        Intrinsics.checkNotNullParameter(personId, "$personId");
                        Intrinsics.checkNotNullParameter(skillTagID, "$skillTagID");
                        // only a 404 is handled: the tag is removed locally and the call completes
                        if (!(error instanceof ApiException) || !((ApiException) error).hasStatus(404)) {
                            Intrinsics.checkNotNullExpressionValue(error, "it");
                            throw error;
                        }
                        useCase.skillTagStore.remove(personId, skillTagID);
                        // Returning Unit turns the 404 into a normal item for the downstream
                        // chain.
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw expression only satisfies the compiler, while
            // the original throwable propagates unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The kind is the last constructor argument, although it is the first field.
     */
    public ActionDispatcher(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // rethrows any Throwable without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, this cast is not checked at runtime, which lets a checked exception
        // leave a method that does not declare it.
        throw (T) thrown;
    }
}
