/*
 * Bundles many unrelated callbacks into one class whose behaviour depends on a target object and
 * an integer switchId given at construction. accept, test and d switch on switchId to pick a body,
 * then cast target and the incoming value to the types that body needs. apply, both subscribe
 * methods, a, execute, onCommitContent and registerBreadcrumbHandler ignore switchId and always
 * cast target to one fixed type. The same switchId number means different bodies in different
 * methods, so a caller must pair each id with the interface it is used through and a matching
 * target; a mismatch surfaces as a ClassCastException when the callback first fires.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;

import io.realm.RealmList;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.action3.BooleanRetryTask;
import app.birthdate.BirthDateEditDialogUseCase;
import app.callbacks3.NewsListSource;
import app.card.CommonExtensions;
import app.chat.list.ChatRoomView;
import app.chat2.FetchRoomUseCase;
import app.chat2.SaveEventJson;
import app.colleague.MutualAcquaintanceCount;
import app.colleague.ProfileCardItem;
import app.company4.CompanyFollowSync;
import app.component.ActivityComponent;
import app.concurrent.tasks.InvitationCandidatePersonList;
import app.contacts.ContactsStatusStore;
import app.convert.EducationalRecordsLoader;
import app.convert.EducationalRecordsSaveTransaction;
import app.dispatch5.SingleUseCase;
import app.dispatch5.UseCase.UseCaseEvent;
import app.exchange.token.SmartExchangeUrl;
import app.feed.mention.MentionMessageSender;
import app.items.ItemList;
import app.jobs.RepositoryBalanceTask;
import app.jobs.SummaryLoadTask;
import app.mapping.PersonSkillTaggedFlag;
import app.model5.ListChangeListener;
import app.person.UserStatusProfileStore;
import app.person2.PersonProfile;
import app.preferences.SharedKey;
import app.profile.birthdate.BirthDateDisplayState;
import app.sharedpost.PostComposer;
import app.skilltag2.SkillTagGroupsPreloader;
import app.view.BackdropStateMapper;
import app.view.TextViewHelper;
import app.webview.ValueConsumer;
import app.webview.WebViewEventSource;
import badge.HomeBadgeRepositoryImpl;
import badge.UnreadBadgeCounts;
import callbacks.DispatchingRunnable;
import core.option.Option;
import core.option.Some;
import label.presenters.ActivityDisposer;
import label.presenters.LabellingPeopleDisposer;
import cymenia.ProfilePolicyItemKey;
import cymenia.PublicityStatus;
import realm.CollectionChange;
import galrilia.SkillTagGroupLookup;

import net.dorviria.common.ui.views.LabelView;
import net.dorviria.component.chat.ui.hiring.HiringRequirementsWebViewActivity;
import net.dorviria.component.chat.ui.members.ChatMembersActivity;
import net.dorviria.component.chat.ui.room.ChatRoomActivity;
import net.dorviria.component.chat.ui.room.edit.EditChatRoomNameActivity;
import net.dorviria.component.companyDetail.ui.hiring.FenraBexActivity;
import net.dorviria.component.createPost.ui.CreatePostActivity;
import net.dorviria.component.following.ui.ManageFollowingUsersActivity;
import net.dorviria.component.invitation.ui.InvitationPersonListActivity;
import net.dorviria.component.label.ui.search.TagSearchActivity;
import net.dorviria.component.main.news.NewsDetailEventAttendedActivity;
import net.dorviria.component.main.ui.main.OnlineCytaTiaTooltipFragment;
import net.dorviria.component.main.ui.main.contact.ContactsFragment;
import net.dorviria.component.main.ui.main.dialog.LatestDorviRiaConfirmActivity;
import net.dorviria.component.main.ui.migrate.DBReConstructingActivity;
import net.dorviria.component.main.ui.premiumPromote.PremiumPromoteActivity;
import net.dorviria.component.onboarding.ui.InternationalSelectCountryActivity;
import net.dorviria.component.upload_card.ui.capture.friendCard.SequentialScanViewModel;
import net.dorviria.component.upload_card.ui.fenbeRa.MemoDraftEditActivity;
import net.dorviria.datasource.sqlite.Card;
import net.dorviria.datasource.sqlite.CardEvent;
import net.dorviria.domain.backdrop.BackdropState;
import net.dorviria.domain.label.LabelId;
import net.dorviria.post.ui.options.OthersPostOptionFragment;

/**
 * Implements ten callback interfaces; which one a given instance serves is decided only by how the
 * creator passes it on.
 */
public final class DispatchingCallback implements io.reactivex.rxjava3.functions.Consumer, InputConnectionCompat.OnCommitContentListener, s2.a_2.a_3, r2.t_2.a_2, BreadcrumbSource, io.reactivex.rxjava3.functions.Predicate, com.google.android.material.tabs.b_2.b_3, io.reactivex.rxjava3.core.ObservableOnSubscribe, bc.c_2, io.reactivex.rxjava3.core.SingleOnSubscribe {
    // Selects which callback body runs for the shared target.
    public final int switchId;
    /**
     * The receiver of every body; its runtime type must match the body chosen by the method called
     * and by switchId.
     */
    public final Object target;

    /**
     * Consumer body chosen by switchId; value is cast per case, and cases that take kotlin.Unit ignore
     * it and only react to the emission.
     */
    @Override
    public void accept(Object value) {
        switch (switchId) {
            // Clears the receiver's entries on every emission; the Unit value is cast only, never
            // read.
            case 0: {
                SyntheticPropertyRef receiver = (SyntheticPropertyRef) target;
                kotlin.Unit unit = (kotlin.Unit) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "this$0");
                receiver.entries.clear();
                return;
            }
            case 1: {
                BirthDateEditDialogUseCase receiver = (BirthDateEditDialogUseCase) target;
                kotlin.Unit unit = (kotlin.Unit) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "this$0");
                // Each emission resets the birth date dialog state to NOT_DISPLAY, whatever was
                // stored before.
                receiver.displayStateStore.update(BirthDateDisplayState.NOT_DISPLAY);
                return;
            }
            case 2: {
                NewsListSource receiver = (NewsListSource) target;
                kotlin.Unit unit = (kotlin.Unit) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "this$0");
                // Each emission starts another load through the receiver's use case.
                receiver.loadUseCase.execute();
                return;
            }
            case 3: {
                BooleanRetryTask receiver = (BooleanRetryTask) target;
                Boolean flag = (Boolean) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "this$0");
                // The Boolean is cast but not read: any emission refreshes profile cards, then
                // updates the preference stored under the enum constant's name.
                receiver.cardStore.refresh(Card.CardKind.Profile);
                CommonExtensions.updatePreference(receiver.preferenceStore.preferences, SharedKey.SHARED_KEY_FIRST_PROFILE_SETTING_STATE.name());
                return;
            }
            case 4: {
                EducationalRecordsLoader receiver = (EducationalRecordsLoader) target;
                JsonNode node = (JsonNode) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "this$0");
                // Wraps the received JSON node in a save transaction and hands it to the
                // receiver's executor; case 12 does the same with a different transaction type.
                receiver.transactionExecutor.execute(new EducationalRecordsSaveTransaction(node));
                return;
            }
            case 5: {
                SkillTagGroupsPreloader receiver = (SkillTagGroupsPreloader) target;
                JsonNode node = (JsonNode) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "this$0");
                SkillTagGroupLookup lookup = receiver.skillTagGroupLookup;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(node, "it");
                lookup.update(node);
                return;
            }
            case 6: {
                BottomSheetBehavior receiver = (BottomSheetBehavior) target;
                BackdropState state = (BackdropState) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$bottomSheetBehavior");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(state, "it");
                // Converts the backdrop state to the bottom sheet's own state value before passing
                // it to the behavior.
                receiver.l(BackdropStateMapper.toBottomSheetState(state));
                return;
            }
            case 7: {
                // Cases 7, 8, 9, 11, 14, 17, 19, 22 and 24 to 27 do no work here; they forward the
                // target and the cast value to a static handler on the target's class.
                HiringRequirementsWebViewActivity.handleEvent((HiringRequirementsWebViewActivity) target, (UseCaseEvent) value);
                return;
            }
            case 8: {
                ChatMembersActivity.handleEvent((ChatMembersActivity) target, (UseCaseEvent) value);
                return;
            }
            case 9: {
                ChatRoomActivity.handleValue((ChatRoomActivity) target, (Integer) value);
                return;
            }
            case 10: {
                ChatRoomView receiver = (ChatRoomView) target;
                kotlin.Unit unit = (kotlin.Unit) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "this$0");
                // 8 is View.GONE, so the send state is recomputed only while the panel view is
                // hidden.
                if (receiver.getPanelView().getVisibility() == 8) {
                    CharSequence text = receiver.getMessageText().getText();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "messageText.text");
                    // Sending is enabled only when the message has at least one character: empty
                    // text gives false, "hi" gives true.
                    receiver.setSendEnabled(text.length() > 0);
                }
                return;
            }
            case 11: {
                EditChatRoomNameActivity.handleEvent((EditChatRoomNameActivity) target, (UseCaseEvent) value);
                return;
            }
            case 12: {
                FetchRoomUseCase receiver = (FetchRoomUseCase) target;
                JsonNode node = (JsonNode) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "this$0");
                receiver.transactionExecutor.execute(new SaveEventJson(node));
                return;
            }
            case 13: {
                CompanyFollowSync receiver = (CompanyFollowSync) target;
                kotlin.Unit unit = (kotlin.Unit) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "this$0");
                receiver.refresher.refresh();
                return;
            }
            case 14: {
                FenraBexActivity.handleEvent((FenraBexActivity) target, (UseCaseEvent) value);
                return;
            }
            case 15: {
                MentionMessageSender receiver = (MentionMessageSender) target;
                JsonNode node = (JsonNode) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "this$0");
                Objects.requireNonNull(receiver.feedStore);
                return;
            }
            case 16: {
                PostComposer receiver = (PostComposer) target;
                kotlin.Unit unit = (kotlin.Unit) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "this$0");
                // Any emission runs the receiver's actions.
                receiver.actions.run();
                return;
            }
            case 17:
                ManageFollowingUsersActivity.handleValue((ManageFollowingUsersActivity) target, (Integer) value);
                return;
            case 18: {
                InvitationCandidatePersonList receiver = (InvitationCandidatePersonList) target;
                List list = (List) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "it");
                // Replaces the stored list reference with the emitted list, which the check above
                // rejects if null.
                receiver.items = list;
                return;
            }
            case 19: {
                InvitationPersonListActivity.handleValue((InvitationPersonListActivity) target, (Boolean) value);
                return;
            }
            case 20: {
                ActivityDisposer receiver = (ActivityDisposer) target;
                UseCaseEvent event = (UseCaseEvent) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "this$0");
                // Only Success and Error events do anything; every other event kind falls through
                // to return without effect.
                if (event instanceof UseCaseEvent.Success) {
                    LabelId labelId = (LabelId) ((UseCaseEvent.Success) event).result;
                    Context applicationContext = receiver.activity.getApplicationContext();
                    if (applicationContext != null) {
                        String string = applicationContext.getString(net.eightapp.R.string.tag_icon_create_new_titlebar_done_toast);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "it.getString(resId)");
                        Looper mainLooper = Looper.getMainLooper();
                        // Shows the done message through the application context and a Handler on
                        // the main looper; this step is skipped if the context is null, but the
                        // result is still set and the activity still finishes.
                        androidx.concurrent.futures.a_2.j(applicationContext, string, 8, new Handler(mainLooper));
                    }
                    // -1 is Activity.RESULT_OK; the created label id travels under
                    // RESULT_KEY_CREATED_LABEL_ID so the calling screen can read it.
                    receiver.activity.setResult(-1, new Intent().putExtra("RESULT_KEY_CREATED_LABEL_ID", labelId));
                    receiver.activity.finish();
                } else if (event instanceof UseCaseEvent.Error) {
                    ActivityComponent component = receiver.resultHandler;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(event, "event");
                    // Errors are passed whole to the receiver's result handler.
                    component.handle((UseCaseEvent.Error) event);
                }
                return;
            }
            case 21: {
                LabellingPeopleDisposer receiver = (LabellingPeopleDisposer) target;
                Boolean isSelectedAny = (Boolean) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(isSelectedAny, "isSelectedAny");
                boolean booleanValue = isSelectedAny;
                // The menu is invalidated only on a change: with checked false, an emitted true
                // sets it and invalidates, and a second true does nothing.
                if (receiver.checked != booleanValue) {
                    receiver.checked = booleanValue;
                    receiver.activity.invalidateOptionsMenu();
                }
                return;
            }
            case 22: {
                NewsDetailEventAttendedActivity.handleEvent((NewsDetailEventAttendedActivity) target, (WebViewEventSource.WebViewEvent.Success) value);
                return;
            }
            case 23: {
                LabelView receiver = (LabelView) target;
                String text = (String) value;
                // Unlike most bodies, the target here is checked under the name chatIconBadge and
                // is not a this$0 receiver.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(receiver, "chatIconBadge");
                TextViewHelper.bindText(receiver, text);
                return;
            }
            case 24: {
                OnlineCytaTiaTooltipFragment.handleEvent((OnlineCytaTiaTooltipFragment) target, (UseCaseEvent.Success) value);
                return;
            }
            case 25: {
                ContactsFragment.handleStatus((ContactsFragment) target, (ContactsStatusStore.Status2) value);
                return;
            }
            case 26: {
                LatestDorviRiaConfirmActivity.handleEvent((LatestDorviRiaConfirmActivity) target, (UseCaseEvent) value);
                return;
            }
            case 27: {
                DBReConstructingActivity.handleEvent((DBReConstructingActivity) target, (UseCaseEvent) value);
                return;
            }
            // Java allows default before a later case, so switchId 28 still reaches case 28; only
            // ids with no case label run this body.
            default: {
                RepositoryBalanceTask receiver = (RepositoryBalanceTask) target;
                JsonNode node = (JsonNode) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "this$0");
                ValueConsumer consumer = receiver.repository;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(node, "it");
                String qrCodeUrl = CommonExtensions.getString(node, "qr_code_url");
                String virtualCardUrl = CommonExtensions.getString(node, "virtual_card_url");
                // Both URLs come from top-level string fields of the node and are wrapped in Some
                // before reaching the consumer.
                SmartExchangeUrl url = new SmartExchangeUrl(qrCodeUrl, virtualCardUrl);
                consumer.accept(new Some<>(url));
                return;
            }
            case 28: {
                SummaryLoadTask receiver = (SummaryLoadTask) target;
                JsonNode node = (JsonNode) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(node, "it");
                // Both publicity ints are read from the nested eight_user_option object, not from
                // the top level.
                JsonNode eightUserOption = CommonExtensions.getNode(node, "eight_user_option");
                int postPublicity = CommonExtensions.getInt(eightUserOption, "post_publicity");
                int skillTagPublicity = CommonExtensions.getInt(eightUserOption, "skill_tag_publicity");
                PublicityStatus.Companion companion = PublicityStatus.Companion;
                PublicityStatus postStatus = companion.fromPublicityJsonValue(postPublicity);
                // Each status is wrapped with Option.of before being stored under its own policy
                // key, POST first and SKILL_TAG second.
                receiver.publicityStore.update(ProfilePolicyItemKey.POST, core.option.Option.of(postStatus));
                PublicityStatus skillTagStatus = companion.fromPublicityJsonValue(skillTagPublicity);
                receiver.publicityStore.update(ProfilePolicyItemKey.SKILL_TAG, core.option.Option.of(skillTagStatus));
                return;
            }
        }
    }

    @Override
    public Object apply(Object value) {
        // Ignores switchId; target must be a Map keyed by boxed Long ids, and the cursor's columns
        // 0, 1 and 2 must hold the id and two strings.
        Map map = (Map) target;
        Cursor cursor = (Cursor) value;
        h2.b_2 reader = r2.t_2.x;
        // Groups the metadata rows of the cursor by their id.
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set set = (Set) map.get(id);
            if (set == null) {
                set = new HashSet();
                map.put(id, set);
            }
            // Rows sharing an id merge into one set: rows (5,a,b), (5,c,d), (7,e,f) leave 5 with
            // two entries and 7 with one; the method returns null because the result lives in the
            // map.
            set.add(new r2.t_2.b_2(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    @Override
    public Object d(Object first, Object second) {
        // Only ids 13 and 16 have their own body; every other id runs the skill-tag check in
        // default.
        switch (switchId) {
            case 13: {
                HomeBadgeRepositoryImpl receiver = (HomeBadgeRepositoryImpl) target;
                UnreadBadgeCounts counts = (UnreadBadgeCounts) first;
                boolean booleanValue = (Boolean) second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(counts, "counts");
                return receiver.toHomeBadge(counts, booleanValue);
            }
            case 16: {
                UserStatusProfileStore receiver = (UserStatusProfileStore) target;
                Option personProfile = (Option) first;
                kotlin.Unit unit = (kotlin.Unit) second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(personProfile, "personProfile");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit, "<anonymous parameter 1>");
                PersonProfile profile = (PersonProfile) personProfile.getOrNull();
                ProfileCardItem.MutualAcquaintance mutualAcquaintance = null;
                // Linked profiles, missing profiles, profiles with no current count, a zero count
                // and one's own profile all yield no item.
                if (profile != null && !profile.isLinked) {
                    MutualAcquaintanceCount mutual = profile.mutualAcquaintance.current();
                    if (mutual != null) {
                        int totalCount = mutual.totalCount;
                        if (totalCount > 0 && !profile.isMe) {
                            // Premium users get the LIST dialog and others PREMIUM: a count of 3
                            // for a premium user gives MutualAcquaintance(3, LIST).
                            mutualAcquaintance = new ProfileCardItem.MutualAcquaintance(totalCount, receiver.userStatusStore.getValue().isPremium() ? ProfileCardItem.MutualAcquaintance.AcquaintanceDialog.LIST : ProfileCardItem.MutualAcquaintance.AcquaintanceDialog.PREMIUM);
                        }
                    }
                }
                // listOfNotNull turns the optional item into a list of zero or one element.
                return kotlin.collections.CollectionsKt.listOfNotNull(mutualAcquaintance);
            }
            default: {
                PersonSkillTaggedFlag receiver = (PersonSkillTaggedFlag) target;
                int intValue = (Integer) first;
                List list = (List) second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "list");
                return receiver.isPersonTagged(intValue, list);
            }
        }
    }

    @Override
    public void subscribe(io.reactivex.rxjava3.core.ObservableEmitter emitter) {
        // Ignores switchId; the target is the Realm list being observed.
        RealmList realmList = (RealmList) target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(realmList, "$this_asObservable");
        io.realm.a_2 baseRealm = realmList.u;
        // Listens only when the list has no realm, or its realm is open and the list is still valid.
        int needsListener;
        if (baseRealm != null) {
            boolean closed = baseRealm.isClosed();
            needsListener = 0;
            if (!closed) {
                io.realm.b0_2 state = realmList.t;
                if (state != null && state.b.I()) {
                    needsListener = 1;
                }
            }
        } else {
            needsListener = 1;
        }
        // When needsListener is 0 no listener is added and the emitter receives nothing.
        if (needsListener != 0) {
            ListChangeListener listener = new ListChangeListener(emitter);
            io.realm.j_2.b(realmList.u, listener, true);
            // The listener is registered on the list's state, so it is reached through the same
            // state object checked above.
            realmList.t.b.g(realmList, listener);
            // The disposable wraps a runnable holding the list and the listener, and is set on the
            // emitter so it runs when the subscription is disposed.
            io.reactivex.rxjava3.disposables.Disposable disposable = io.reactivex.rxjava3.disposables.Disposable.d(new DispatchingRunnable(realmList, listener, 8));
            io.reactivex.rxjava3.core.ObservableEmitter flowableEmitter = (io.reactivex.rxjava3.core.ObservableEmitter) emitter;
            cc.b_2.set(flowableEmitter, disposable);
            // Emits one CollectionChange for the list with a null second argument right away, so
            // subscribers get the current list before any later change.
            flowableEmitter.b(new CollectionChange<>(realmList, null));
        }
    }

    @Override
    public void subscribe(io.reactivex.rxjava3.core.SingleEmitter observer) {
        File file = (File) target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "$file");
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded,
        // which this method reports as an error.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), null);
        if (bitmap != null) {
            ((io.reactivex.rxjava3.core.SingleEmitter) observer).onSuccess(bitmap);
        } else {
            // The error message is the file path, so the failing file can be seen in the error.
            IllegalArgumentException e = new IllegalArgumentException(file.getPath());
            ((io.reactivex.rxjava3.core.SingleEmitter) observer).onError(e);
        }
    }

    @Override
    public boolean test(Object value) {
        // Ids 4, 5, 7, 8, 9, 10 and 12 have their own body; any other id is treated as the post
        // option fragment case.
        switch (switchId) {
            case 4: {
                return HiringRequirementsWebViewActivity.shouldHandleEvent((HiringRequirementsWebViewActivity) target, (UseCaseEvent) value);
            }
            case 5: {
                return CreatePostActivity.shouldHandleEvent((CreatePostActivity) target, (UseCaseEvent) value);
            }
            case 7: {
                return PremiumPromoteActivity.shouldHandleEvent((PremiumPromoteActivity) target, (UseCaseEvent.Success) value);
            }
            case 8: {
                return InternationalSelectCountryActivity.shouldHandleEvent((InternationalSelectCountryActivity) target, (UseCaseEvent) value);
            }
            case 9: {
                SequentialScanViewModel receiver = (SequentialScanViewModel) target;
                ItemList.Change change = (ItemList.Change) value;
                SequentialScanViewModel.Companion companion = SequentialScanViewModel.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "this$0");
                // The change itself is not read: the predicate passes only while at least one
                // scanned item exists.
                return receiver.scannedItems.getSize() > 0;
            }
            case 10: {
                return MemoDraftEditActivity.shouldHandleEvent((MemoDraftEditActivity) target, (UseCaseEvent) value);
            }
            case 12: {
                kotlin.jvm.functions.Function1 function = (kotlin.jvm.functions.Function1) target;
                CardEvent event = (CardEvent) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
                // The target here is a Kotlin function, and its Boolean result is returned as the
                // predicate's answer.
                return (Boolean) function.invoke(event);
            }
            default: {
                return OthersPostOptionFragment.shouldHandleEvent((OthersPostOptionFragment) target, (UseCaseEvent) value);
            }
        }
    }

    /**
     * Target comes first and switchId second.
     */
    public DispatchingCallback(Object target, int switchId) {
        this.switchId = switchId;
        this.target = target;
    }

    /**
     * This and the remaining methods ignore switchId, so the target alone decides their behaviour.
     */
    @Override
    public void a(TabLayout.g_2 tab, int position) {
        TagSearchActivity.configureTab((TagSearchActivity) target, tab, position);
    }

    @Override
    public Object execute() {
        ((q2.n_2) target).i.b();
        return null;
    }

    @Override
    public boolean onCommitContent(InputContentInfoCompat compat, int i1, Bundle bundle) {
        // Forwards the committed content to InputConnectionCompat.a with the target as the View.
        return InputConnectionCompat.a((View) target, compat, i1, bundle);
    }

    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler handler) {
        // Forwards the handler to AnalyticsDeferredProxy.c together with the target proxy.
        AnalyticsDeferredProxy.c((AnalyticsDeferredProxy) target, handler);
    }
}
