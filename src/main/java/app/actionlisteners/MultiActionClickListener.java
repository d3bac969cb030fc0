/*
 * Dispatches a view click to one of four actions, chosen by the kind code fixed at construction.
 * Each action reads its inputs from the three untyped slots primary, secondary and tertiary. Kind
 * 0 logs an action carrying the room id and opens a hiring detail URL, kind 1 logs a code and
 * shows a date-editing dialog fragment, and kind 2 plays a reveal animation between two images.
 * Any other kind optionally logs an action and then opens an event's participant view. The slots
 * are cast on every click, so each kind must be built with objects of the types its branch
 * expects, or a ClassCastException is thrown at click time.
 */
package app.actionlisteners;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import app.card.MapFactory;

import app.actionlog.ActionLogger;

import app.core.tuple.Pair2;

import java.util.Date;
import java.util.Objects;

import app.colleague.ProfileItem;

import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailEditExchangeDateFragment;
import net.dorviria.domain.chat.RoomId;
import net.dorviria.domain.onAir.detail.EventDetailViewType;

import app.data.CardDataSource;

import app.core.checks.NullChecks;
import kotlin.jvm.internal.Intrinsics;

import app.chat4.ChatMessageFenraBexPreview;

import app.chat.list.ChatNavigator;

import app.persondetail.PersonDateBinder;

import persondetail.PersonDetailNavigator;

import app.animation.RevealAnimation;

import post.item.binding.EventSharePostBinder;

import app.post.item.FeedItem;

import app.action2.ActionId;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; 0, 1 and 2 have their own cases, and every other value,
     * including negatives, falls through to the event-participant default.
     */
    public final int kind;
    /**
     * The type of each slot depends on kind; for kind 2, primary is the front ImageView, secondary
     * the back ImageView and tertiary the view that runs the animation.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    CardDataSource dataSource = (CardDataSource) primary;
                    RoomId roomId = (RoomId) secondary;
                    ChatMessageFenraBexPreview preview = (ChatMessageFenraBexPreview) tertiary;
                    // These checks throw NullPointerException before any logging or navigation, so
                    // a null slot aborts the click with no side effects.
                    Intrinsics.checkNotNullParameter(dataSource, "this$0");
                    Intrinsics.checkNotNullParameter(roomId, "$roomId");
                    Intrinsics.checkNotNullParameter(preview, "$preview");
                    ActionLogger actionLogger = (ActionLogger) dataSource.logger;
                    Long roomIdValue = roomId.value;
                    // The room id is wrapped in a one-entry map under the key room_id, and that
                    // map is converted to the log payload.
                    actionLogger.logIdText(5001800030L, NullChecks.toLogPayload(MapFactory.singleEntryMap(new Pair2<>("room_id", roomIdValue))));
                    ((ChatNavigator) dataSource.navigator).openHiringDetail(preview.getFenraBexUrl());
                    return;
                }
            case 1:
                {
                    PersonDateBinder binder = (PersonDateBinder) primary;
                    Date date = (Date) secondary;
                    ProfileItem.ExchangeDateItem item = (ProfileItem.ExchangeDateItem) tertiary;
                    Intrinsics.checkNotNullParameter(binder, "this$0");
                    Intrinsics.checkNotNullParameter(date, "$date");
                    Intrinsics.checkNotNullParameter(item, "$item");
                    // The interaction code is logged before the dialog is built and shown.
                    binder.listener.logIntCode(999020009);
                    PersonDetailNavigator navigator = binder.actions;
                    boolean isLinked = item.isLinked();
                    Objects.requireNonNull(navigator);
                    PersonDetailEditExchangeDateFragment.Companion companion = PersonDetailEditExchangeDateFragment.Companion;
                    FragmentManager fragmentManager = navigator.fragmentManager;
                    Objects.requireNonNull(companion);
                    Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
                    PersonDetailEditExchangeDateFragment fragment = new PersonDetailEditExchangeDateFragment();
                    // The date and the linked flag go into the fragment's arguments Bundle rather
                    // than setters, so Android restores them if the fragment is recreated.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("DATE", date);
                    bundle.putBoolean("IS_LINKED", isLinked);
                    fragment.setArguments(bundle);
                    // show commits the fragment transaction through the navigator's
                    // FragmentManager, with an empty tag.
                    fragment.show(fragmentManager, "");
                    return;
                }
            case 2:
                {
                    View imageView = (ImageView) primary;
                    View backImageView = (ImageView) secondary;
                    View animatedView = (View) tertiary;
                    // visible is 1 when the front image is View.VISIBLE (0), and 0 when it is
                    // INVISIBLE or GONE.
                    int visible = imageView.getVisibility() == 0 ? 1 : 0;
                    Object animationConstant = RevealAnimation.Companion;
                    Intrinsics.checkNotNullExpressionValue(backImageView, "backImageView");
                    // The reveal is centred on the middle of the back image; a 200×120 px view
                    // gives (100, 60). Before layout both sizes are 0, which gives (0, 0).
                    int centerX = backImageView.getWidth() / 2;
                    int centerY = backImageView.getHeight() / 2;
                    RevealAnimation animation = new RevealAnimation(imageView, backImageView, centerX, centerY);
                    // When the front image is not visible, the animation runs reversed, so its
                    // direction follows the image's current visibility rather than any stored
                    // toggle state.
                    if (visible == 0) {
                        animation.reverse();
                    }
                    // The animation starts on the tertiary view, which need not be either of the
                    // two images.
                    animatedView.startAnimation(animation);
                    return;
                }
            default:
                {
                    EventSharePostBinder.ActionIds actionIds = (EventSharePostBinder.ActionIds) primary;
                    EventSharePostBinder binder = (EventSharePostBinder) secondary;
                    FeedItem.EventItem postItem = (FeedItem.EventItem) tertiary;
                    Intrinsics.checkNotNullParameter(actionIds, "$actionIds");
                    Intrinsics.checkNotNullParameter(binder, "this$0");
                    Intrinsics.checkNotNullParameter(postItem, "$postItem");
                    ActionId tapParticipantTitle = actionIds.tapParticipantTitle;
                    // The participant-title action id is optional; when it is null, logging is
                    // skipped but navigation still happens.
                    if (tapParticipantTitle != null) {
                        binder.actionLogger.logEvent(tapParticipantTitle);
                    }
                    binder.actions.openEventDetail(postItem.getEventId(), EventDetailViewType.ShowParticipants.instance);
                    return;
                }
        }
    }

    /**
     * Arguments come in the order primary, secondary, tertiary, then kind. Nothing ties kind to
     * the slot types here, so a mismatch only shows up when onClick casts.
     */
    public MultiActionClickListener(Object primary, Object secondary, Object tertiary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }
}
