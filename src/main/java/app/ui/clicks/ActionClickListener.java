/*
 * Routes a view click to one of twenty-three handlers, chosen by the integer kind fixed at
 * construction. Each numbered case casts target and payload to the two types that case expects.
 * Most cases then check both with Kotlin's Intrinsics before using them. The handler forwards
 * fields of the payload to a listener, navigator or action object reached through the target, and
 * several cases record an integer code through a logger first. The casts happen only on click, so
 * a kind that does not match its target and payload fails with a ClassCastException at click time,
 * not at construction.
 */
package app.ui.clicks;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.actionlog.ActionLogger;
import app.ad.AdClickHandler;
import app.career.navigation.WelriNorNavigator;
import app.welrinor.content.PickUpEventBinder;
import app.syvabex.WelriNorItem;
import app.colleague.ListItem;
import app.colleague.ProfileCardItem;
import app.colleague.ProfileItem;
import app.contacts.ContactListItem;
import app.di.factory.EventDetailBySourceLoader;
import app.dispatch5.TwoArgUseCase;
import app.feed.model.EventReminderCancelChecker;
import app.fenrabex.navigation.FenraBexRouter;
import app.job.mapping.ConversationKt;
import app.listeners.CardListView;
import app.model.LookupEntry;
import app.model.PersonProfile;
import app.model.ThreadRecord;
import app.model.UserRecord;
import app.model4.ShareScope;
import app.persondetail.PersonDateBinder;
import app.post.item.AdPostItem;
import app.post.item.CurrentSubCardAddPostItem;
import app.post.item.DisplayCardAddPostItem;
import app.post.item.FeedItem;
import app.post.item.UpdatedSkillTagPostItem;
import app.post.item.WeeklyUpdatedProfilesPostItem;
import app.post.item2.CompanyTagsBinder;
import app.post.item2.PostCommentBinder;
import app.post.item2.PostItemBinder;
import app.provider2.PostDetailCardBinder;
import company.detail.CompanyDetailScope;
import company.page.CompanyStatus;
import connection.SettingsItem;
import dialog.FollowHolder;
import di.providers.PostDetailDependencies;
import usericon.UserIconHolder;
import net.dorviria.common.ui.dialogs.DialogShortcuts;
import net.dorviria.component.chat.ui.room.viewHolders.HeaderViewHolder;
import net.dorviria.component.chat.ui.room.viewHolders.OthersMessageViewHolder;
import net.dorviria.component.label.ui.search.SkillTaggedCollaboratablePersonListAdapter;
import net.dorviria.component.main.welriNor.container.WelriNorTopTabAdapter;
import net.dorviria.component.myPage.ui.settings.SettingsViewHolder;
import net.dorviria.domain.card.CardImage;
import net.dorviria.domain.onAir.EventId;
import net.dorviria.domain.user.UserIcon;
import net.dorviria.ui.myProfile.edit.educationalRecords.EditEducationalRecordDoneDialogFragment;
import net.eightapp.R;
import persondetail.PersonDetailNavigator;
import post.item.binding.CardUpdatingPostItemBinders;
import post.item.binding.UpdateSkillPostItemBinder;
import post.item.binding.WeeklyUpdatedProfilesPostItemBinder;
import news.PopularHiringSuccess;
import kotlin.jvm.internal.Intrinsics;
import galrilia.PersonListItem;
import career.tab.WelriNorTopTabItem;

/**
 * Click listener shared by several views; {@code kind} selects which handler runs
 * with the captured {@code target} and {@code payload}.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: values 0 to 21 pick their own case, and any other value,
     * negatives included, falls to the default branch.
     */
    public final int kind;
    /**
     * The object that owns the listener or action to call; its expected type depends on kind, for
     * example a ListUpdater for kind 0.
     */
    public final Object target;
    /**
     * Per-click data such as the bound list item; kind 4 expects a String address and the default
     * branch an AlertDialog.
     */
    public final Object payload;

    /**
     * Argument order is target, payload, kind, unlike the field order; nothing is checked here, so
     * a mismatched pair only shows up when onClick casts.
     */
    public ActionClickListener(Object target, Object payload, int kind) { this.kind = kind; this.target = target; this.payload = payload;  }

    /**
     * The clicked view v is used only by the default branch; every numbered case ignores it.
     */
    @Override
    public final void onClick(View v){
        switch (this.kind) {

            // Only the company item's name reaches the ListUpdater's listener, not the item
            // itself.
            case 0: {
                 ListUpdater listUpdater = (ListUpdater)target;
                 ContactListItem.CompanyItem item =  (ContactListItem.CompanyItem)payload;
                
                    // These checks throw when the captured target or payload is null, so the
                    // listener call below never receives a null owner or item.
                    Intrinsics.checkNotNullParameter(listUpdater, "this$0");
                    Intrinsics.checkNotNullParameter(item, "$item");
                    listUpdater.listener.onCompanyClick(item.name);
                    break;
            }
            case 1: {
                 ProfileItem.TagItem.TagHeaderItem tagHeaderItem = (ProfileItem.TagItem.TagHeaderItem)target;
                 CardListView cardListView = (CardListView)payload;
                
                    ProfileItem.TagItem.TagHeaderItem tagHeaderItem$item = tagHeaderItem;
                    Intrinsics.checkNotNullParameter(tagHeaderItem$item, "$item");
                    Intrinsics.checkNotNullParameter(cardListView, "this$0");
                    // An empty tagNames list makes the click do nothing, so show-all fires only
                    // when the header has tags.
                    if (!tagHeaderItem$item.tagNames.isEmpty()) {
                        cardListView.actions.onShowAllTapped(tagHeaderItem$item.tag);
                    }
                    break;
            }
            case 2: {
                 ThreadRecord threadRecord = (ThreadRecord)target;
                 HeaderViewHolder headerViewHolder = (HeaderViewHolder)payload;
                
                    ThreadRecord threadRecord$room = threadRecord;
                    Intrinsics.checkNotNullParameter(threadRecord$room, "$room");
                    HeaderViewHolder headerViewHolder$this = headerViewHolder;
                    Intrinsics.checkNotNullParameter(headerViewHolder$this, "this$0");
                    // Finds the other member of the thread; when that member has no profile, the
                    // click is ignored.
                    PersonProfile personProfile = ConversationKt.getOtherMember(threadRecord$room).getProfile();
                    if (personProfile != null) {
                        headerViewHolder$this.actions.openProfile(personProfile);
                    }
                    break;
            }
            case 3: {
                 app.chat.list.ListItem.MessageItem messageItem = (app.chat.list.ListItem.MessageItem)target;
                 OthersMessageViewHolder othersMessageViewHolder = (OthersMessageViewHolder)payload;
                
                    app.chat.list.ListItem.MessageItem messageItem$item = messageItem;
                    Intrinsics.checkNotNullParameter(messageItem$item, "$item");
                    OthersMessageViewHolder othersMessageViewHolder$this = othersMessageViewHolder;
                    Intrinsics.checkNotNullParameter(othersMessageViewHolder$this, "this$0");
                    // The sender's company entry is read twice. A non-null value is opened as a
                    // web page; otherwise a non-null key opens the company screen. Example: value
                    // null and key present calls openCompany(key); a null sender gives null for
                    // both, so nothing happens.
                    UserRecord userRecord = messageItem$item.message.getSender();
                    LookupEntry lookupEntry = userRecord != null ? userRecord.getCompany() : null;
                    String url = lookupEntry != null ? lookupEntry.getValue() : null;
                    if (url == null) {
                        UserRecord userRecord2 = messageItem$item.message.getSender();
                        LookupEntry lookupEntry2 = userRecord2 != null ? userRecord2.getCompany() : null;
                        String key = lookupEntry2 != null ? lookupEntry2.getKey() : null;
                        if (key != null) {
                            othersMessageViewHolder$this.actions.openCompany(key);
                            // Both returns leave onClick directly instead of breaking out of the
                            // switch; no code follows the switch, so the effect is the same.
                            return;
                        }
                        return;
                    }
                    othersMessageViewHolder$this.actions.openDetailWebPage(url);
                    break;
            }
            case 4: {
                 CompanyDetailScope companyDetailScope = (CompanyDetailScope)target;
                 String address = (String)payload;
                
                    CompanyDetailScope companyDetailScope$this = companyDetailScope;
                    Intrinsics.checkNotNullParameter(companyDetailScope$this, "this$0");
                    String address2 = address;
                    Intrinsics.checkNotNullParameter(address2, "$address");
                    // The code is logged only when the current CompanyStatus is not joined, but
                    // the map app opens with the address in every case.
                    CompanyStatus state = ((CompanyStatus)companyDetailScope$this.details.getValue());
                    if (!(state.isJoined)) {
                        companyDetailScope$this.formatter.logIntCode(999021010);
                    }
                    companyDetailScope$this.views.openMapApp(address2);
                    break;
            }
            case 5: {
                 SkillTaggedCollaboratablePersonListAdapter adapter = (SkillTaggedCollaboratablePersonListAdapter)target;
                 PersonListItem listItem = (PersonListItem)payload;
                
                    SkillTaggedCollaboratablePersonListAdapter this$0 = adapter;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    ActionLogger actionLogger = this$0.actionLogger;
                    // When actionLogger is null, j_2.p0 is called and the branch then throws, so
                    // neither the log nor the navigation happens.
                    if (actionLogger == null) {
                        j_2.p0("actionLogger");
                        throw null;
                    }
                    actionLogger.logIntCode(
                            999018013);
                    // The payload is cast to PersonListItem.PersonContent, so this branch expects
                    // a person row; its personId is opened with ShareScope.EIGHT_USER.
                    this$0.listener.onTapUserListItem(((PersonListItem.PersonContent) listItem).personId, ShareScope.EIGHT_USER);
                    break;
            }
            case 6: {
                 WelriNorTopTabAdapter.WelriNorTopTabItemViewHolder.OnTopTabClickListener onTopTabClickListener = (WelriNorTopTabAdapter.WelriNorTopTabItemViewHolder.OnTopTabClickListener)target;
                 WelriNorTopTabItem welriNorTopTabItem = (WelriNorTopTabItem)payload;
                
                    WelriNorTopTabAdapter.WelriNorTopTabItemViewHolder.OnTopTabClickListener onTopTabClickListener$action = onTopTabClickListener;
                    Intrinsics.checkNotNullParameter(onTopTabClickListener$action, "$action");
                    WelriNorTopTabItem welriNorTopTabItem$item = welriNorTopTabItem;
                    Intrinsics.checkNotNullParameter(welriNorTopTabItem$item, "$item");
                    // Passes the tab item's inner welriNorListItem, not the tab item itself, to
                    // the tab click listener.
                    onTopTabClickListener$action.onTopTabClick(welriNorTopTabItem$item.welriNorListItem);
                    break;
            }
            case 7: {
                 WelriNorItem.Events.PickUpEvent pickUpEvent = (WelriNorItem.Events.PickUpEvent)target;
                 PickUpEventBinder pickUpEventBinder = (PickUpEventBinder)payload;
                
                    WelriNorItem.Events.PickUpEvent pickUpEvent$item = pickUpEvent;
                    Intrinsics.checkNotNullParameter(pickUpEvent$item, "$item");
                    PickUpEventBinder pickUpEventBinder$this = pickUpEventBinder;
                    Intrinsics.checkNotNullParameter(pickUpEventBinder$this, "this$0");
                    // The reminder icon state picks the action: ON tries to cancel the
                    // registration, and OFF opens the event detail through the loader.
                    switch (pickUpEvent$item.remindIcon) {
                        case ON:
                            WelriNorNavigator action = pickUpEventBinder$this.action;
                            EventId eventId = pickUpEvent$item.eventId;
                            EventReminderCancelChecker remindCancelChecker = pickUpEvent$item.remindCancelChecker;
                            // A null navigator makes throw null raise a NullPointerException
                            // before any check on the event.
                            if (action == null) {
                                throw null;
                            }
                            Intrinsics.checkNotNullParameter(eventId, "eventId");
                            Intrinsics.checkNotNullParameter(remindCancelChecker, "cancelChecker");
                            // Only a CANCELABLE result unregisters the event. The two
                            // not-cancelable results show an OK dialog with a reason string in the
                            // fragment's child fragment manager, and any other result leaves the
                            // branch with no effect.
                            switch (remindCancelChecker.checkCancelable()) {

                                case CANCELABLE:
                                    action.tabNavigator.unregister(eventId);
                                    return;

                                case NOT_CANCELABLE_FOR_OWNER_OR_SPEAKER:
                                    DialogShortcuts.showOk(action.fragment.getChildFragmentManager(), R.string.on_air_event_unregister_error_owner_or_speaker, "");
                                    return;

                                case NOT_CANCELABLE_EVENT_STARTED:
                                    DialogShortcuts.showOk(action.fragment.getChildFragmentManager(), R.string.on_air_event_unregister_error_participating, "");
                                    return;
                            }
                            break;

                        case OFF:
                            WelriNorNavigator action2 = pickUpEventBinder$this.action;
                            EventId eventId2 = pickUpEvent$item.eventId;
                            if (action2 == null) {
                                throw null;
                            }
                            Intrinsics.checkNotNullParameter(eventId2, "eventId");
                            EventDetailBySourceLoader eventDetailBySourceLoader = action2.reportNavigator;
                            // The pick-up source is built from the navigator's welriNorKind and
                            // passed with the event id to the loader.
                            EventDetailBySourceLoader.Source.PickUpSource source = new EventDetailBySourceLoader.Source.PickUpSource(action2.welriNorKind);
                            if (eventDetailBySourceLoader == null) {
                                throw null;
                            }
                            eventDetailBySourceLoader.execute(eventId2, source);
                            break;
                    }
                    break;
            }
            case 8: {
                 FenraBexRouter fenraBexRouter = (FenraBexRouter)target;
                 PopularHiringSuccess hiringSuccess = (PopularHiringSuccess)payload;
                
                    FenraBexRouter this$02 = fenraBexRouter;
                    Intrinsics.checkNotNullParameter(this$02, "this$0");
                    PopularHiringSuccess item = hiringSuccess;
                    Intrinsics.checkNotNullParameter(item, "$item");
                    // Opens the detail with both the id and the URL carried by the hiring-success
                    // item.
                    this$02.navigator.openFenraBexDetail(item.fenraBexId, item.fenraBexUrl);
                    break;
            }
            case 9: {
                 SettingsViewHolder.Button button = (SettingsViewHolder.Button)target;
                 SettingsItem.ActionItem actionItem = (SettingsItem.ActionItem)payload;
                
                    SettingsViewHolder.Button this$0 = button;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    SettingsItem.ActionItem itemOther = actionItem;
                    Intrinsics.checkNotNullParameter(itemOther, "$itemOther");
                    // Hands the whole action item to the settings action rather than one of its
                    // fields.
                    this$0.action.onActionItemClick(itemOther);
                    break;
            }
            case 10: {
                 PersonDateBinder personDateBinder = (PersonDateBinder)target;
                 ListItem.SingleCardImage singleCardImage = (ListItem.SingleCardImage)payload;
                
                    PersonDateBinder this$02 = personDateBinder;
                    Intrinsics.checkNotNullParameter(this$02, "this$0");
                    ListItem.SingleCardImage item = singleCardImage;
                    Intrinsics.checkNotNullParameter(item, "$item");
                    // The code is logged before the card viewer starts; the intent needs both
                    // front and back images, and a null side fails the checks below.
                    this$02.listener.logIntCode(
                            999020001);
                    PersonDetailNavigator actions = this$02.actions;
                    CardImage front = item.frontCardImage;
                    CardImage back = item.backCardImage;
                    if (actions == null) {
                        throw null;
                    }
                    Intrinsics.checkNotNullParameter(front, "front");
                    Intrinsics.checkNotNullParameter(back, "back");
                    actions.activity.startActivity(actions.intentResolver.getProfileIntents().cardImages(front, back));
                    break;
            }
            case 11: {
                 UserIconHolder userIconHolder = (UserIconHolder)target;
                 ProfileCardItem.ProfileCardHeader profileCardHeader = (ProfileCardItem.ProfileCardHeader)payload;
                
                    UserIconHolder this$03 = userIconHolder;
                    Intrinsics.checkNotNullParameter(this$03, "this$0");
                    ProfileCardItem.ProfileCardHeader item2 = profileCardHeader;
                    Intrinsics.checkNotNullParameter(item2, "$item");
                    ((ActionLogger) this$03.actionLogger).logIntCode(152010020);
                    PersonDetailNavigator actions2 = ((PersonDetailNavigator) this$03.navigator);
                    UserIcon userIcon = item2.userIcon;
                    if (actions2 == null) {
                        throw null;
                    }
                    Intrinsics.checkNotNullParameter(userIcon, "userIcon");
                    // Starts the icon viewer from the navigator's activity, using an intent built
                    // by its intent resolver.
                    actions2.activity.startActivity(actions2.intentResolver.getProfileIntents().userIcon(userIcon));
                    break;
            }
            case 12: {
                 FollowHolder followHolder = (FollowHolder)target;
                 app.colleague.FollowState followState = (app.colleague.FollowState)payload;
                
                    FollowHolder this$04 = followHolder;
                    Intrinsics.checkNotNullParameter(this$04, "this$0");
                    app.colleague.FollowState state2 = followState;
                    Intrinsics.checkNotNullParameter(state2, "$state");
                    // Casts the state to FollowState.NotFollowing, so this listener works only on
                    // a not-following state; the follow request uses that state's personId.
                    this$04.listener.follow(((app.colleague.FollowState.NotFollowing) state2).personId);
                    break;
            }
            case 13: {
                 PostDetailDependencies postDetailDependencies = (PostDetailDependencies)target;
                 FeedItem.Publisher.PersonPublisher personPublisher = (FeedItem.Publisher.PersonPublisher)payload;
                
                    PostDetailDependencies this$05 = postDetailDependencies;
                    Intrinsics.checkNotNullParameter(this$05, "this$0");
                    FeedItem.Publisher.PersonPublisher publisher = personPublisher;
                    Intrinsics.checkNotNullParameter(publisher, "$publisher");
                    this$05.postDetailActions.openPersonProfile(publisher.personId);
                    break;
            }
            case 14: {
                 PostDetailCardBinder postDetailCardBinder = (PostDetailCardBinder)target;
                 CurrentSubCardAddPostItem currentSubCardAddPostItem = (CurrentSubCardAddPostItem)payload;
                
                    PostDetailCardBinder this$06 = postDetailCardBinder;
                    Intrinsics.checkNotNullParameter(this$06, "this$0");
                    CurrentSubCardAddPostItem postItem = currentSubCardAddPostItem;
                    Intrinsics.checkNotNullParameter(postItem, "$postItem");
                    this$06.actionLogger.logIntCode(
                            111010104);
                    // Logs first, then opens the person reached through the post header as
                    // header.person.id.
                    this$06.actions.openPerson(postItem.header.person.id);
                    break;
            }
            case 15: {
                 CardUpdatingPostItemBinders cardUpdatingPostItemBinders = (CardUpdatingPostItemBinders)target;
                 DisplayCardAddPostItem displayCardAddPostItem = (DisplayCardAddPostItem)payload;
                
                    CardUpdatingPostItemBinders this$07 = cardUpdatingPostItemBinders;
                    Intrinsics.checkNotNullParameter(this$07, "this$0");
                    DisplayCardAddPostItem postItem2 = displayCardAddPostItem;
                    Intrinsics.checkNotNullParameter(postItem2, "$postItem");
                    // Kinds 15 and 17 both open post detail by postId, each through the list
                    // actions of its own binder.
                    this$07.listActions.openPostDetail(postItem2.postId);
                    break;
            }
            case 16: {
                 UpdateSkillPostItemBinder updateSkillPostItemBinder = (UpdateSkillPostItemBinder)target;
                 UpdatedSkillTagPostItem.SkillTaggedPerson skillTaggedPerson = (UpdatedSkillTagPostItem.SkillTaggedPerson)payload;
                
                    UpdateSkillPostItemBinder this$08 = updateSkillPostItemBinder;
                    Intrinsics.checkNotNullParameter(this$08, "this$0");
                    UpdatedSkillTagPostItem.SkillTaggedPerson person = skillTaggedPerson;
                    Intrinsics.checkNotNullParameter(person, "$person");
                    this$08.actionLogger.logIntCode(
                            111010505);
                    // Logs first, then opens the tagged person's detail with null as the second
                    // argument.
                    this$08.listActions.openPersonDetail(person.personId, null);
                    break;
            }
            case 17: {
                 WeeklyUpdatedProfilesPostItemBinder weeklyUpdatedProfilesPostItemBinder = (WeeklyUpdatedProfilesPostItemBinder)target;
                 WeeklyUpdatedProfilesPostItem weeklyUpdatedProfilesPostItem = (WeeklyUpdatedProfilesPostItem)payload;
                
                    WeeklyUpdatedProfilesPostItemBinder this$09 = weeklyUpdatedProfilesPostItemBinder;
                    Intrinsics.checkNotNullParameter(this$09, "this$0");
                    WeeklyUpdatedProfilesPostItem postItem3 = weeklyUpdatedProfilesPostItem;
                    Intrinsics.checkNotNullParameter(postItem3, "$postItem");
                    this$09.listActions.openPostDetail(postItem3.postId);
                    break;
            }
            case 18: {
                 AdClickHandler adClickHandler = (AdClickHandler)target;
                 AdPostItem adPostItem = (AdPostItem)payload;
                
                    AdClickHandler adActions = adClickHandler;
                    // Unlike most cases, the target here is the action object itself rather than
                    // an owner holding one.
                    Intrinsics.checkNotNullParameter(adActions, "$adActions");
                    AdPostItem postItem4 = adPostItem;
                    Intrinsics.checkNotNullParameter(postItem4, "$postItem");
                    adActions.handleAdClick(postItem4.adItem);
                    break;
            }
            case 19: {
                 PostCommentBinder postCommentBinder = (PostCommentBinder)target;
                 FeedItem.CommentItem commentItem = (FeedItem.CommentItem)payload;
                
                    PostCommentBinder this$010 = postCommentBinder;
                    Intrinsics.checkNotNullParameter(this$010, "this$0");
                    FeedItem.CommentItem postItem5 = commentItem;
                    Intrinsics.checkNotNullParameter(postItem5, "$postItem");
                    // Cases 19 to 21 read the post id through a cast to FeedItem.WithPostId, so
                    // each payload must implement that interface.
                    this$010.postItemListActions.openPostDetail(((FeedItem.WithPostId) postItem5).getPostId());
                    break;
            }
            case 20: {
                 PostItemBinder postItemBinder = (PostItemBinder)target;
                 FeedItem feedItem = (FeedItem)payload;
                
                    PostItemBinder this$011 = postItemBinder;
                    Intrinsics.checkNotNullParameter(this$011, "this$0");
                    FeedItem postItem6 = feedItem;
                    Intrinsics.checkNotNullParameter(postItem6, "$postItem");
                    this$011.actionLogger.logIntCode(
                            999022004);
                    // Logs before opening the post, while case 19 opens post detail without
                    // logging.
                    this$011.postItemActions.openPost(((FeedItem.WithPostId) postItem6).getPostId());
                    break;
            }
            case 21: {
                 CompanyTagsBinder companyTagsBinder = (CompanyTagsBinder)target;
                 FeedItem.CompanyTagsItem companyTagsItem = (FeedItem.CompanyTagsItem)payload;
                
                    CompanyTagsBinder this$012 = companyTagsBinder;
                    Intrinsics.checkNotNullParameter(this$012, "this$0");
                    FeedItem.CompanyTagsItem postItem7 = companyTagsItem;
                    Intrinsics.checkNotNullParameter(postItem7, "$postItem");
                    // Sends the post id together with the item's company tags.
                    this$012.postItemActions.openCompanyTags(((FeedItem.WithPostId) postItem7).getPostId(), postItem7.getCompanyTags());
                    break;
            }
            // Any kind outside 0 to 21 lands here. The static finish handler receives the dialog
            // fragment, the AlertDialog and the clicked view, with no null checks first.
            default: EditEducationalRecordDoneDialogFragment.onFinishClicked((EditEducationalRecordDoneDialogFragment)this.target, (AlertDialog)this.payload, v);
        }
    }
}
