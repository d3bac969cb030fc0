/*
 * Packs ten callbacks into one consumer. The constructor stores a branch number and two captured
 * values, and accept casts those values and its incoming item to the types that branch expects
 * before acting. Most branches first run Checks.checkParameter on the captured values and then
 * call a handler, store, binder or list held by the first one. Branches 5, 8 and the default write
 * a JsonNode against a captured id. Branch 3 turns a present person card into a
 * ContactItem.PersonEntry and binds it, and branch 7 marks a nearby person as Failed. The second
 * constructor fixes branch 4 and stores its arguments in swapped order.
 */
package app.rx.dispatch;

import actions.OcrResultHandler;

import android.view.View;

import kotlin.Unit;

import callbacks.ItemConsumer;

import checks.Checks;

import com.fasterxml.jackson.databind.JsonNode;

import contacts.ContactItem;
import contacts.StatusLabel;

import event.info.EventEntryInfo;

import app.exchange.token.ExchangeToken;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import lambdas.OneArgFunction;

import app.chat4.MessageId;

import nearby.NearbyPerson;
import nearby.NearbyPersonList;

import net.dorviria.component.chat.ui.members.select.SelectChatMemberActivity;
import net.dorviria.component.onair.ui.entry.EventEntryDialogFragment;
import net.dorviria.domain.card.CardImage;
import net.dorviria.domain.friendCardScan.OcrId;
import net.dorviria.domain.person.PersonId;
import net.dorviria.domain.post.PostId;
import net.dorviria.domain.user.UserIcon;

import options.Absent;
import options.Maybe;
import options.Present;

import personlist.PersonItemBinder;
import personlist.PersonListItems;
import personlist.StatusToLabel;

import persons.CardSource;
import persons.PersonCards;

import postactions.PostDetailUpdater;
import postactions.PostUpdater;

import posts.PostDetailStore;
import posts.PostStore;

import profile.ProfileStatus;

import relation.RelationState;

import app.scanstatus.ScanStatus;

import skilledit.SkillTagSaver;

import skills.PersonSkillStore;

import stores.StoreEvent;

import updates.UpdateCommand;
import app.company.vp.UpdateId;

/**
 * Consumer that runs one of several callbacks, chosen by {@code branch}, with two captured values.
 */
public final class SwitchConsumer2 implements ItemConsumer {
    /**
     * Selects the case in accept; any value outside 0 to 8 falls through to the default
     * PostDetailUpdater branch.
     */
    public final int branch;
    /**
     * First captured value. In most branches it is the owning object, checked under the name
     * this$0, whose handler, store or list is used.
     */
    public final Object captured;
    /**
     * Second captured value, usually the id, view holder or person the callback applies to.
     */
    public final Object argument;

    /**
     * The first parameter becomes captured and the second becomes argument, the reverse of how the
     * branch-4 constructor below assigns them.
     */
    public SwitchConsumer2(Object obj, Object obj2, int i) {
        this.branch = i;
        this.captured = obj;
        this.argument = obj2;
    }

    @Override
    public final void accept(Object obj) {
        // Each case casts captured, argument and the incoming item to fixed types, so a branch
        // paired with the wrong values fails here with ClassCastException rather than at
        // construction.
        switch (this.branch) {
            case 0:
                {
                    String tag = (String) this.captured;
                    OneArgFunction message = (OneArgFunction) this.argument;
                    Checks.checkParameter(tag, "$tag");
                    Checks.checkParameter(message, "$message");
                    // The message function is applied to the incoming item and must return a
                    // String, otherwise the cast throws.
                    String str = (String) message.invoke(obj);
                    return;
                }
            case 1:
                {
                    UpdateCommand command = (UpdateCommand) this.captured;
                    UpdateId updateId = (UpdateId) this.argument;
                    Unit unit = (Unit) obj;
                    Checks.checkParameter(command, "this$0");
                    Checks.checkParameter(updateId, "$id");
                    // The incoming item is only cast to Unit; the handler receives the captured
                    // UpdateId.
                    command.handler.handle(updateId);
                    return;
                }
            case 2:
                {
                    OcrResultHandler handler = (OcrResultHandler) this.captured;
                    OcrId ocrId = (OcrId) this.argument;
                    JsonNode jsonNode = (JsonNode) obj;
                    Checks.checkParameter(handler, "this$0");
                    Checks.checkParameter(ocrId, "$ocrId");
                    // The JsonNode result is cast but not passed on; the listener is told only the
                    // captured OcrId.
                    handler.ocrListener.onCompleted(ocrId);
                    return;
                }
            case 3:
                {
                    PersonItemBinder binder = (PersonItemBinder) this.captured;
                    PersonListItems.ViewHolder holder = (PersonListItems.ViewHolder) this.argument;
                    Maybe option = (Maybe) obj;
                    Checks.checkParameter(binder, "this$0");
                    Checks.checkParameter(holder, "$holder");
                    // An Absent option skips binding entirely; only a Present card leads to the
                    // entry conversion below.
                    Objects.requireNonNull(option);
                    if (option instanceof Present) {
                        PersonCards.PersonCard card = (PersonCards.PersonCard) option.get();
                        PersonId personId = card.getPersonId();
                        RelationState relation = card.getRelation();
                        CardSource source = card.getSource();
                        CardImage image = card.getCardImage();
                        String companyName = card.getCompanyName();
                        String department = card.getDepartment();
                        String title = card.getTitle();
                        String subtitle = card.getSubtitle();
                        Maybe<ProfileStatus.Phase> progress = card.getProgress();
                        Maybe<UserIcon> icon = card.getIcon();
                        Maybe<ScanStatus.Detail> scanStatus = card.getScanStatus();
                        Maybe<String> message = card.getMessage();
                        // The progress phase is mapped to a label. An absent progress stays Absent
                        // and selects StatusLabel.Default, while a present phase uses whatever
                        // StatusToLabel returns.
                        Maybe mappedLabel = card.getProgress().map(StatusToLabel.INSTANCE);
                        StatusLabel statusLabel;
                        if (mappedLabel instanceof Absent) {
                            statusLabel = StatusLabel.Default.INSTANCE;
                        } else {
                            // Maybe is handled as Present or Absent only; any other subtype throws
                            // NoWhenBranchMatchedException.
                            if (!(mappedLabel instanceof Present)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            statusLabel = (StatusLabel) ((Present) mappedLabel).value;
                        }
                        Maybe messageId;
                        // getOrNull gives null for an absent progress, so a missing phase takes
                        // the else path just like any phase other than IN_PROGRESS.
                        if (card.getProgress().getOrNull() == ProfileStatus.Phase.IN_PROGRESS) {
                            messageId = Checks.toOption(new MessageId(999003006));
                        } else {
                            messageId = Checks.toOption(new MessageId(999003010));
                        }
                        // The entry copies the card's fields unchanged and appends the derived
                        // status label and message id before binding to the captured holder.
                        binder.bind(holder, new ContactItem.PersonEntry(personId, relation, source, image, companyName,
                                department, title, subtitle, progress, icon, scanStatus, message, statusLabel, messageId));
                    }
                    return;
                }
            case 4:
                // Delegates to a static helper; this branch is built by the two-argument
                // constructor, which is why argument holds the activity and captured holds the
                // title.
                SelectChatMemberActivity.updateTitleWithCount((SelectChatMemberActivity) this.argument, (String) this.captured, (StoreEvent.Changed) obj);
                return;
            case 5:
                {
                    SkillTagSaver saver = (SkillTagSaver) this.captured;
                    PersonId personId = (PersonId) this.argument;
                    JsonNode jsonNode = (JsonNode) obj;
                    Checks.checkParameter(saver, "this$0");
                    Checks.checkParameter(personId, "$personId");
                    // The skill JSON is saved in the saver's store under the captured person id.
                    PersonSkillStore store = saver.store;
                    Checks.checkExpression(jsonNode, "it");
                    store.save(personId, jsonNode);
                    return;
                }
            case 6:
                EventEntryDialogFragment.bindEventEntryInfo((EventEntryDialogFragment) this.captured, (View) this.argument, (EventEntryInfo) obj);
                return;
            case 7:
                {
                    NearbyPersonList list = (NearbyPersonList) this.captured;
                    NearbyPerson person = (NearbyPerson) this.argument;
                    Throwable th = (Throwable) obj;
                    Checks.checkParameter(list, "this$0");
                    Checks.checkParameter(person, "$person");
                    // The captured person must still be in Sending status, or this cast throws.
                    // Its exchange token carries over into the Failed status.
                    ExchangeToken token = ((NearbyPerson.Status.Sending) person.status).token;
                    NearbyPerson item = person.withStatus(new NearbyPerson.Status.Failed(token));
                    // The list is searched by id to get its current entry, which may differ from
                    // the captured person.
                    NearbyPerson findItem = list.findItem(item.id);
                    // A person no longer in the list is an error here and is not re-added.
                    if (findItem == null) {
                        throw new IllegalStateException();
                    }
                    // An entry equal to the Failed copy needs no change. For example, if the list
                    // already holds this person as Failed with the same token, nothing is
                    // replaced.
                    if (!Checks.equal(findItem, item)) {
                        // Only a Sending entry may be overwritten with Failed; any other differing
                        // status throws.
                        if (!(findItem.status instanceof NearbyPerson.Status.Sending)) {
                            throw new IllegalStateException();
                        }
                        // Swaps the found Sending entry for the Failed copy.
                        list.replaceItem(findItem, item);
                    }
                    return;
                }
            case 8:
                {
                    PostUpdater updater = (PostUpdater) this.captured;
                    PostId postId = (PostId) this.argument;
                    JsonNode jsonNode = (JsonNode) obj;
                    Checks.checkParameter(updater, "this$0");
                    Checks.checkParameter(postId, "$postId");
                    PostStore store = updater.store;
                    Checks.checkExpression(jsonNode, "it");
                    // Post JSON goes to PostStore.save, whereas the default branch calls update on
                    // a separate PostDetailStore.
                    store.save(postId, jsonNode);
                    return;
                }
            default:
                {
                    PostDetailUpdater updater = (PostDetailUpdater) this.captured;
                    PostId postId = (PostId) this.argument;
                    JsonNode jsonNode = (JsonNode) obj;
                    Checks.checkParameter(updater, "this$0");
                    Checks.checkParameter(postId, "$arg");
                    PostDetailStore store = updater.store;
                    Checks.checkExpression(jsonNode, "it");
                    // Reached for branch 9 and any other unmatched value; the captured PostId is
                    // checked under the name $arg.
                    store.update(postId, jsonNode);
                    return;
                }
        }
    }

    /**
     * Fixes branch 4. The activity goes to argument and the title to captured, matching the casts
     * in that case.
     */
    public SwitchConsumer2(SelectChatMemberActivity activity, String title) {
        this.branch = 4;
        this.argument = activity;
        this.captured = title;
    }
}
