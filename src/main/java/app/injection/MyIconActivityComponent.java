/*
 * Supplies a MyIconActivity with what it needs, taking shared objects from a parent AppComponent
 * and its baseLibComponent and building the rest anew on each request. The entry point is inject.
 * It casts its argument, gets a class-to-injector table from createInjector, and fills six
 * activity fields. Two of those fields hold use cases built by createUpdateProfilePhotoUseCase and
 * createReloadMyProfileIconUseCase, and both rest on an ImageLoader2 from
 * createWorkerDependencies. The update use case also wraps a reload use case of its own. The only
 * state kept here is the parent component and the EditMyIconFragment subcomponent made in the
 * constructor, so every other object comes from a fresh factory call or a parent lookup.
 */
package app.injection;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.Objects;

import com.android.volley.RequestQueue;
import api.client.ApiProvider;
import useroption.BitmapCache;
import callback2.Callback;
import app.environment.EnvironmentConfig;
import app.net.ApiHeaders;
import icon.ReloadMyProfileIconUseCase;
import app.image.glide.ImageLoader2;
import app.navigation3.NavigationIntents;
import app.deeplink.NetworkClient;
import app.person2.PersonNameProvider;
import app.preferences.AppPreferences;
import profilephoto.UpdateProfilePhotoUseCase;
import app.dispatch5.ScreenStateDispatcher;

import net.dorviria.common.component.worker.AllSyncWorker;
import net.dorviria.common.component.worker.BackgroundSyncWorker;
import net.dorviria.common.component.worker.LoadLatestMessageWorker;
import net.dorviria.common.component.worker.LoadUserStatusWorker;
import net.dorviria.common.component.worker.PostEightAdImpressionWorker;
import net.dorviria.common.component.worker.ReceiveChatMessageWorker;
import net.dorviria.common.component.worker.ReceiveNewsWorker;
import net.dorviria.common.component.worker.ReceiveServiceMessageWorker;
import net.dorviria.common.component.worker.actionlog.SendActionLogWorker;
import net.dorviria.common.component.worker.actionlog.SendFenraBexActionLogWorker;
import net.dorviria.common.component.worker.friendCards.SendFriendCardWorker;
import net.dorviria.common.component.worker.launch.PostSmartDeviceWorker;
import net.dorviria.common.component.worker.notification.ProcessFirebaseMessagingWorker;
import net.dorviria.common.component.worker.notification.ReceiveArticleMessageWorker;
import net.dorviria.common.component.worker.notification.ReceivePopularSkillReportWorker;
import net.dorviria.common.ui.activities.ScaleCardImageActivity;
import net.dorviria.common.ui.activities.ScaleUserIconImageActivity;
import net.dorviria.common.ui.dialogs.LoginErrorDialogFragment;
import net.dorviria.common.ui.fragments.EditMyIconFragment;
import net.dorviria.common.ui.fragments.QRCodeScanFragment;
import net.dorviria.component.chat.ui.hiring.HiringRequirementsWebViewActivity;
import net.dorviria.component.chat.ui.members.ChatMembersActivity;
import net.dorviria.component.chat.ui.members.select.SelectChatMemberActivity;
import net.dorviria.component.chat.ui.room.ChatRoomActivity;
import net.dorviria.component.chat.ui.room.CreateChatRoomActivity;
import net.dorviria.component.chat.ui.room.StampListFragment;
import net.dorviria.component.chat.ui.room.edit.EditChatRoomNameActivity;
import net.dorviria.component.chat.ui.rooms.ChatRoomListFragment;
import net.dorviria.component.chat.ui.rooms.ChatRoomsActivity;
import net.dorviria.component.chat.ui.template.EditChatTemplateActivity;
import net.dorviria.component.companyDetail.ui.ColleaguesActivity;
import net.dorviria.component.companyDetail.ui.CompanyDetailActivity;
import net.dorviria.component.companyDetail.ui.RelatedPersonActivity;
import net.dorviria.component.companyDetail.ui.createCompanyAccount.CreateCompanyAccountStep1Activity;
import net.dorviria.component.companyDetail.ui.createCompanyAccount.CreateCompanyAccountStep2Activity;
import net.dorviria.component.companyDetail.ui.hiring.HiringListActivity;
import net.dorviria.component.companyDetail.ui.hiring.FenraBexActivity;
import net.dorviria.component.companyDetail.ui.hiring.FenraBexRelatedEmployeesActivity;
import net.dorviria.component.companyDetail.ui.premium.EightTeamAppealActivity;
import net.dorviria.component.companyDetail.ui.updateNotices.UpdatedCompanyListActivity;
import net.dorviria.component.following.ui.ManageFollowingCompaniesActivity;
import net.dorviria.component.following.ui.ManageFollowingUsersActivity;
import net.dorviria.component.invitation.ui.InvitationPersonListActivity;
import net.dorviria.component.label.ui.LabelCreateActivity;
import net.dorviria.component.label.ui.LabelDetailActivity;
import net.dorviria.component.label.ui.LabelEditActivity;
import net.dorviria.component.label.ui.LabellingPeopleSelectActivity;
import net.dorviria.component.label.ui.attach.LabelAttachActivity;
import net.dorviria.component.label.ui.search.SkillTaggedPersonListActivity;
import net.dorviria.component.label.ui.search.TagSearchActivity;
import net.dorviria.component.main.news.CompanyValviLiaActivity;
import net.dorviria.component.main.news.LinkedUsersActivity;
import net.dorviria.component.main.news.NewsDetailAdConversionActivity;
import net.dorviria.component.main.news.NewsDetailEventAttendedActivity;
import net.dorviria.component.main.news.pickupReport.PopularReportNewsDetailActivity;
import net.dorviria.component.main.news.popularFenraBex.PopularFenraBexDetailActivity;
import net.dorviria.component.main.ui.ads.ConversionOptionLandingActivity;
import net.dorviria.component.main.ui.ads.LeadGenerationOptionApplyActivity;
import net.dorviria.component.main.ui.allSync.ReAllSyncActivity;
import net.dorviria.component.main.ui.forceLogout.ReAuthActivity;
import net.dorviria.component.main.ui.main.MainActivity;
import net.dorviria.component.main.ui.main.contact.CompanyPersonListActivity;
import net.dorviria.component.main.ui.main.dialog.LatestDorviRiaConfirmActivity;
import net.dorviria.component.main.ui.main.dialog.UnreadMessageCountDialogFragment;
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedActivity;
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedAndReturnedActivity;
import net.dorviria.component.main.ui.migrate.DBReConstructingActivity;
import net.dorviria.component.main.ui.news.NewsActivity;
import net.dorviria.component.main.ui.premiumPromote.PremiumPromoteActivity;
import net.dorviria.component.main.ui.update.UpdateApplicationActivity;
import net.dorviria.component.main.ui.update.UpdateInformationActivity;
import net.dorviria.component.myPage.ui.EditCareerSummaryActivity;
import net.dorviria.component.myPage.ui.EditJobDescriptionActivity;
import net.dorviria.component.myPage.ui.MyIconActivity;
import net.dorviria.component.myPage.ui.birthdate.BirthdateRegisterActivity;
import net.dorviria.component.myPage.ui.taltaTia.TaltaTiaActivity;
import net.dorviria.component.myPage.ui.exchangeCard.OnlineExchangedPersonViewActivity;
import net.dorviria.component.myPage.ui.exchangeCard.QRCodeCytaTiaMenuActivity;
import net.dorviria.component.myPage.ui.exchangeCard.QRCodeScanActivity;
import net.dorviria.component.myPage.ui.publishingPolicies.EditTalneNixItemsActivity;
import net.dorviria.component.myPage.ui.publishingPolicies.EditTalneNixStatusActivity;
import net.dorviria.component.myPage.ui.settings.MailSettingsFragment;
import net.dorviria.component.myPage.ui.settings.MyPageSettingsActivity;
import net.dorviria.component.myPage.ui.settings.NotificationSettingActivity;
import net.dorviria.component.myPage.ui.settings.PhoneRingSettingFragment;
import net.dorviria.component.myPage.ui.settings.PremiumInfoActivity;
import net.dorviria.component.myPage.ui.settings.SecurityFragment;
import net.dorviria.component.myPage.ui.settings.SetUserIdActivity;
import net.dorviria.component.myPage.ui.settings.SettingAboutEightActivity;
import net.dorviria.component.myPage.ui.settings.SettingChangePasswordActivity;
import net.dorviria.component.myPage.ui.settings.SettingCountryActivity;
import net.dorviria.component.myPage.ui.settings.SettingReceiveInviteActivity;
import net.dorviria.component.myPage.ui.settings.SettingScanServiceActivity;
import net.dorviria.component.myPage.ui.settings.SettingStarterPackActivity;
import net.dorviria.component.myPage.ui.settings.SettingsActivity;
import net.dorviria.component.myPage.ui.settings.UserIdSettingActivity;
import net.dorviria.component.myPage.ui.settings.zaldaVik.ZaldaVikSettingFragment;
import net.dorviria.component.myPage.ui.settings.zaldaVik.ZaldaVikSettingSelectorActivity;
import net.dorviria.component.myPage.ui.settings.scoutMessage.ScoutMessageFragment;
import net.dorviria.component.myPage.ui.settings.scoutMessage.ScoutMessageSettingFragment;
import net.dorviria.component.myPage.ui.skill.EditGalriLiaActivity;
import net.dorviria.component.myPage.ui.skill.MySkillViewActivity;
import net.dorviria.component.onair.ui.EventDetailActivity;
import net.dorviria.component.onair.ui.report.WelriNorReportDetailActivity;
import net.dorviria.component.onair.ui.report.WelriNorReportWatchVideoDialogFragment;
import net.dorviria.component.onboarding.ui.InternationalCaptureConfirmActivity;
import net.dorviria.component.onboarding.ui.InternationalFinishActivity;
import net.dorviria.component.onboarding.ui.InternationalIntroduceActivity;
import net.dorviria.component.onboarding.ui.InternationalMailAuthenticatedActivity;
import net.dorviria.component.onboarding.ui.InternationalOCRConfirmActivity;
import net.dorviria.component.onboarding.ui.InternationalProfileSetting1Activity;
import net.dorviria.component.onboarding.ui.InternationalProfileSetting2Activity;
import net.dorviria.component.onboarding.ui.InternationalSelectCountryActivity;
import net.dorviria.component.onboarding.ui.InternationalSentAuthMailActivity;
import net.dorviria.component.onboarding.ui.PreLoginActivity;
import net.dorviria.component.onboarding.ui.ProfileCardRemindActivity;
import net.dorviria.component.onboarding.ui.ProfileCardRemindNotificationReceiver;
import net.dorviria.component.onboarding.ui.SendAuthenticationCodeActivity;
import net.dorviria.component.personDetail.ui.collabo.LorviRiaDialogFragment;
import net.dorviria.component.personDetail.ui.conenctedColleagues.ConnectedColleaguesActivity;
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity;
import net.dorviria.component.personDetail.ui.editingOtherSkillTagList.EditingOtherSkillTagListActivity;
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailActivity;
import net.dorviria.component.personDetail.ui.friend.SharedFriendCardDetailActivity;
import net.dorviria.component.personDetail.ui.memo.MemoEditActivity;
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailActivity;
import net.dorviria.component.personDetail.ui.request.comment.EditLinkRequestCommentActivity;
import net.dorviria.component.personDetail.ui.request.email.LinkRequestWithEmailActivity;
import net.dorviria.component.postDetail.ui.likedPersonList.PostLikedPersonListActivity;
import net.dorviria.component.postDetail.ui.postDetail.PostDetailActivity;
import net.dorviria.component.search.ui.SearchPersonActivity;
import net.dorviria.component.services.SendChatMessageWorker;
import net.dorviria.component.services.fcm.EightFirebaseMessagingService;
import net.dorviria.component.starter_pack.ApplyStarterPackActivity;
import net.dorviria.component.upload_card.ui.friend_select.NoticeFriendsSelectActivity;
import net.dorviria.component.upload_card.ui.fenbeRa.MemoDraftEditActivity;
import net.dorviria.component.upload_card.ui.fenbeRa.QuickFenbeRaListActivity;
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaDetailActivity;
import net.dorviria.component.upload_card.ui.fenbeRa.SequentialFenbeRaListActivity;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsActivity;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSteppingActivity;
import net.dorviria.component.webview.ui.CareerSummaryWebViewActivity;
import net.dorviria.component_smart_entry.DradeNorRedirectActivity;
import net.dorviria.datasource.sqlite.PersonDao;
import net.dorviria.net.glide.EightGlideModule;
import net.dorviria.post.ui.options.MyCommentOptionFragment;
import net.dorviria.post.ui.options.MyPostOptionFragment;
import net.dorviria.post.ui.options.OthersCommentOptionFragment;
import net.dorviria.post.ui.options.OthersPostOptionFragment;
import net.dorviria.ui.common.activities.LinkViewActivity;

/**
 * Implements AndroidInjector<Object>, but inject only accepts a MyIconActivity. No factory method
 * caches its result: createInjector, createWorkerDependencies and both use-case factories each end
 * in a new expression, so every call yields new objects. The parts taken from the parent component
 * may still be shared, and that depends on the parent. Code that wants one instance reused across
 * calls has to keep it itself.
 */
public final class MyIconActivityComponent implements AndroidInjector<Object> {
    /**
     * Java runs field initializers before the constructor body, so this already refers to the
     * instance when the constructor passes it to the fragment subcomponent. Passing self and
     * passing this give the same object.
     */
    public final MyIconActivityComponent self = this;
    /**
     * The source of every shared dependency below, reached either directly or through its
     * baseLibComponent. It is final and set once. It is never null-checked, so a null parent first
     * shows up as a NullPointerException in whichever factory method runs first.
     */
    public final AppComponent parentComponent;
    /**
     * Built once per component, so every table from createInjector holds this same object under
     * the EditMyIconFragment key. All other entries come from parentComponent fields. The field is
     * not final: replacing it after construction changes what later createInjector calls put in
     * the table, but not tables already built.
     */
    public EditMyIconFragmentSubcomponent editMyIconFragmentInjector;

    public MyIconActivityComponent(AppComponent parentComponent) {
        // The parent is stored before the subcomponent is built. The subcomponent therefore
        // receives a component whose parentComponent is already set, in case it reads it while
        // being constructed.
        this.parentComponent = parentComponent;
        // The EditMyIconFragmentSubcomponent is created only here. Every injector table built by
        // this component reuses it.
        this.editMyIconFragmentInjector = new EditMyIconFragmentSubcomponent(self);
    }

    /**
     * Collects ten constructor arguments for a new ImageLoader2: nine from baseLibComponent and
     * one from the parent's createPrefsStore. Each baseLibComponent result goes through
     * Objects.requireNonNull, which throws a NullPointerException with the shown message. A
     * missing dependency therefore stops the method before any ImageLoader2 exists. The checks run
     * in the order the values are fetched, so with two nulls, only the first one fetched is
     * reported. A new ImageLoader2 is returned on every call.
     */
    public final ImageLoader2 createWorkerDependencies() {
        // The RequestQueue is held in a variable named accountProvider. It becomes the first
        // ImageLoader2 argument.
        final RequestQueue accountProvider = this.parentComponent.baseLibComponent.accountProvider();
        // Every checked fetch uses the same message text, so a failure shows which dependency was
        // null only through the stack trace, not the message.
        Objects.requireNonNull(accountProvider, "Cannot return null from a non-@Nullable component method");
        final ImageLoader.ImageCache imageCache = this.parentComponent.baseLibComponent.imageCache();
        Objects.requireNonNull(imageCache, "Cannot return null from a non-@Nullable component method");
        // The Context is fetched and checked here. createReloadMyProfileIconUseCase fetches and
        // checks it again for its own constructor call.
        Context context = this.parentComponent.baseLibComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        // Comes from the parent component itself, not from baseLibComponent. It is the only one of
        // the ten arguments passed on without a null check, so a null AppPreferences reaches the
        // ImageLoader2 constructor as is.
        AppPreferences createPrefsStore = this.parentComponent.createPrefsStore();
        // Everything after this point follows the same fetch-then-check pattern. Adding a new
        // dependency in the same style keeps the fail-fast behaviour.
        final PersonDao personDao = this.parentComponent.baseLibComponent.personDao();
        Objects.requireNonNull(personDao, "Cannot return null from a non-@Nullable component method");
        final EnvironmentConfig environmentConfig = this.parentComponent.baseLibComponent.environmentConfig();
        Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
        final Callback callback = this.parentComponent.baseLibComponent.callback();
        Objects.requireNonNull(callback, "Cannot return null from a non-@Nullable component method");
        final ApiHeaders apiHeaders = this.parentComponent.baseLibComponent.apiHeaders();
        Objects.requireNonNull(apiHeaders, "Cannot return null from a non-@Nullable component method");
        final NetworkClient networkClient = this.parentComponent.baseLibComponent.networkClient();
        Objects.requireNonNull(networkClient, "Cannot return null from a non-@Nullable component method");
        // The bitmap cache goes into this ImageLoader2, and createReloadMyProfileIconUseCase also
        // passes it directly to the reload use case. Whether both uses see one cache object
        // depends on what baseLibComponent returns on repeated calls.
        final BitmapCache bitmapCache = this.parentComponent.baseLibComponent.bitmapCache();
        Objects.requireNonNull(bitmapCache, "Cannot return null from a non-@Nullable component method");
        // Each call allocates one ImageLoader2. A single inject causes three such calls, as traced
        // at createReloadMyProfileIconUseCase, so the activity ends up with three separate loaders
        // behind its two use-case fields.
        return new ImageLoader2(accountProvider, imageCache, context, createPrefsStore, personDao, environmentConfig, callback, apiHeaders, networkClient, bitmapCache);
    }

    /**
     * Builds the class-to-injector table assigned to MyIconActivity's androidInjector. Each key is
     * a class, and each value is what the parent component exposes for that class. The one
     * exception is EditMyIconFragment, which maps to this component's own subcomponent. The map
     * and the DispatchingAndroidInjector are new on every call, but the values are references read
     * from existing fields. So two calls produce distinct tables that point at the same providers.
     */
    public final DispatchingAndroidInjector<Object> createInjector() {
        // 149 is the number of put calls below, one per key, so the builder can size its storage
        // once. It is only a capacity hint: an entry can be added or removed without updating it,
        // at the cost of resizing. Keeping it in step with the count avoids that.
        ImmutableMap.Builder builderWithExpectedSize = ImmutableMap.builderWithExpectedSize(149);
        // Guava's ImmutableMap.Builder throws NullPointerException on a null key or value. A
        // parent provider field that is still null when createInjector runs therefore fails here
        // rather than at lookup time. Each key must also appear once, because build rejects
        // duplicate keys with IllegalArgumentException. The order of the entries does not affect
        // lookups.
        builderWithExpectedSize.put(MainActivity.class, this.parentComponent.mainActivityInjectorProvider);
        builderWithExpectedSize.put(LinkedUsersActivity.class, this.parentComponent.linkedUsersActivityInjectorProvider);
        builderWithExpectedSize.put(LatestDorviRiaConfirmActivity.class, this.parentComponent.latestDorviRiaConfirmActivityInjectorProvider);
        builderWithExpectedSize.put(ReAuthActivity.class, this.parentComponent.reAuthActivityInjectorProvider);
        builderWithExpectedSize.put(ReAllSyncActivity.class, this.parentComponent.reAllSyncActivityInjectorProvider);
        builderWithExpectedSize.put(DBReConstructingActivity.class, this.parentComponent.dbReConstructingActivityInjectorProvider);
        builderWithExpectedSize.put(UpdateInformationActivity.class, this.parentComponent.updateInformationActivityInjectorProvider);
        builderWithExpectedSize.put(CompanyPersonListActivity.class, this.parentComponent.companyPersonListActivityInjectorProvider);
        builderWithExpectedSize.put(PremiumPromoteActivity.class, this.parentComponent.premiumPromoteActivityInjectorProvider);
        builderWithExpectedSize.put(WelrerioVirtualCardReceivedActivity.class, this.parentComponent.welrerioVirtualCardReceivedActivityInjectorProvider);
        builderWithExpectedSize.put(NewsDetailAdConversionActivity.class, this.parentComponent.newsDetailAdConversionActivityInjectorProvider);
        builderWithExpectedSize.put(LeadGenerationOptionApplyActivity.class, this.parentComponent.leadGenerationOptionApplyActivityInjectorProvider);
        builderWithExpectedSize.put(WelrerioVirtualCardReceivedAndReturnedActivity.class, this.parentComponent.welrerioVirtualCardReceivedAndReturnedActivityInjectorProvider);
        builderWithExpectedSize.put(NewsActivity.class, this.parentComponent.newsActivityInjectorProvider);
        builderWithExpectedSize.put(CompanyValviLiaActivity.class, this.parentComponent.companyValviLiaActivityInjectorProvider);
        builderWithExpectedSize.put(PopularFenraBexDetailActivity.class, this.parentComponent.popularFenraBexDetailActivityInjectorProvider);
        builderWithExpectedSize.put(NewsDetailEventAttendedActivity.class, this.parentComponent.newsDetailEventAttendedActivityInjectorProvider);
        builderWithExpectedSize.put(ConversionOptionLandingActivity.class, this.parentComponent.conversionOptionLandingActivityInjectorProvider);
        builderWithExpectedSize.put(UpdateApplicationActivity.class, this.parentComponent.updateApplicationActivityInjectorProvider);
        builderWithExpectedSize.put(UnreadMessageCountDialogFragment.class, this.parentComponent.unreadMessageCountDialogFragmentInjectorProvider);
        // Keys are not limited to activities and fragments. Worker, service, receiver and Glide
        // module classes are mapped too, so a lookup for any of them through this activity's
        // injector finds the parent's provider.
        builderWithExpectedSize.put(AllSyncWorker.class, this.parentComponent.allSyncWorkerInjectorProvider);
        builderWithExpectedSize.put(EightFirebaseMessagingService.class, this.parentComponent.eightFirebaseMessagingServiceInjectorProvider);
        builderWithExpectedSize.put(SendChatMessageWorker.class, this.parentComponent.sendChatMessageWorkerInjectorProvider);
        builderWithExpectedSize.put(MyPostOptionFragment.class, this.parentComponent.myPostOptionFragmentInjectorProvider);
        builderWithExpectedSize.put(OthersPostOptionFragment.class, this.parentComponent.othersPostOptionFragmentInjectorProvider);
        builderWithExpectedSize.put(MyCommentOptionFragment.class, this.parentComponent.myCommentOptionFragmentInjectorProvider);
        builderWithExpectedSize.put(OthersCommentOptionFragment.class, this.parentComponent.othersCommentOptionFragmentInjectorProvider);
        builderWithExpectedSize.put(PostDetailActivity.class, this.parentComponent.postDetailActivityInjectorProvider);
        builderWithExpectedSize.put(PostLikedPersonListActivity.class, this.parentComponent.postLikedPersonListActivityInjectorProvider);
        builderWithExpectedSize.put(MemoEditActivity.class, this.parentComponent.memoEditActivityInjectorProvider);
        builderWithExpectedSize.put(EditLinkRequestCommentActivity.class, this.parentComponent.editLinkRequestCommentActivityInjectorProvider);
        builderWithExpectedSize.put(LinkRequestWithEmailActivity.class, this.parentComponent.linkRequestWithEmailActivityInjectorProvider);
        builderWithExpectedSize.put(ConnectedColleaguesActivity.class, this.parentComponent.connectedColleaguesActivityInjectorProvider);
        builderWithExpectedSize.put(EditCardInfoActivity.class, this.parentComponent.editCardInfoActivityInjectorProvider);
        builderWithExpectedSize.put(EditingOtherSkillTagListActivity.class, this.parentComponent.editingOtherSkillTagListActivityInjectorProvider);
        builderWithExpectedSize.put(FriendCardDetailActivity.class, this.parentComponent.friendCardDetailActivityInjectorProvider);
        builderWithExpectedSize.put(ProfileCardDetailActivity.class, this.parentComponent.profileCardDetailActivityInjectorProvider);
        builderWithExpectedSize.put(SharedFriendCardDetailActivity.class, this.parentComponent.sharedFriendCardDetailActivityInjectorProvider);
        builderWithExpectedSize.put(ScaleUserIconImageActivity.class, this.parentComponent.scaleUserIconImageActivityInjectorProvider);
        builderWithExpectedSize.put(ScaleCardImageActivity.class, this.parentComponent.scaleCardImageActivityInjectorProvider);
        builderWithExpectedSize.put(LorviRiaDialogFragment.class, this.parentComponent.lorviRiaDialogFragmentInjectorProvider);
        builderWithExpectedSize.put(CompanyDetailActivity.class, this.parentComponent.companyDetailActivityInjectorProvider);
        builderWithExpectedSize.put(ColleaguesActivity.class, this.parentComponent.colleaguesActivityInjectorProvider);
        builderWithExpectedSize.put(EightTeamAppealActivity.class, this.parentComponent.eightTeamAppealActivityInjectorProvider);
        builderWithExpectedSize.put(HiringListActivity.class, this.parentComponent.hiringListActivityInjectorProvider);
        builderWithExpectedSize.put(RelatedPersonActivity.class, this.parentComponent.relatedPersonActivityInjectorProvider);
        builderWithExpectedSize.put(FenraBexActivity.class, this.parentComponent.fenraBexActivityInjectorProvider);
        builderWithExpectedSize.put(CreateCompanyAccountStep1Activity.class, this.parentComponent.createCompanyAccountStep1ActivityInjectorProvider);
        builderWithExpectedSize.put(CreateCompanyAccountStep2Activity.class, this.parentComponent.createCompanyAccountStep2ActivityInjectorProvider);
        builderWithExpectedSize.put(UpdatedCompanyListActivity.class, this.parentComponent.updatedCompanyListActivityInjectorProvider);
        builderWithExpectedSize.put(FenraBexRelatedEmployeesActivity.class, this.parentComponent.fenraBexRelatedEmployeesActivityInjectorProvider);
        builderWithExpectedSize.put(LabelCreateActivity.class, this.parentComponent.labelCreateActivityInjectorProvider);
        builderWithExpectedSize.put(LabelEditActivity.class, this.parentComponent.labelEditActivityInjectorProvider);
        builderWithExpectedSize.put(LabelDetailActivity.class, this.parentComponent.labelDetailActivityInjectorProvider);
        builderWithExpectedSize.put(LabellingPeopleSelectActivity.class, this.parentComponent.labellingPeopleSelectActivityInjectorProvider);
        builderWithExpectedSize.put(LabelAttachActivity.class, this.parentComponent.labelAttachActivityInjectorProvider);
        builderWithExpectedSize.put(TagSearchActivity.class, this.parentComponent.tagSearchActivityInjectorProvider);
        builderWithExpectedSize.put(SkillTaggedPersonListActivity.class, this.parentComponent.skillTaggedPersonListActivityInjectorProvider);
        builderWithExpectedSize.put(ManageFollowingUsersActivity.class, this.parentComponent.manageFollowingUsersActivityInjectorProvider);
        builderWithExpectedSize.put(ManageFollowingCompaniesActivity.class, this.parentComponent.manageFollowingCompaniesActivityInjectorProvider);
        builderWithExpectedSize.put(SearchPersonActivity.class, this.parentComponent.searchPersonActivityInjectorProvider);
        builderWithExpectedSize.put(InternationalProfileSetting1Activity.class, this.parentComponent.internationalProfileSetting1ActivityInjectorProvider);
        builderWithExpectedSize.put(SendAuthenticationCodeActivity.class, this.parentComponent.sendAuthenticationCodeActivityInjectorProvider);
        builderWithExpectedSize.put(InternationalSelectCountryActivity.class, this.parentComponent.internationalSelectCountryActivityInjectorProvider);
        builderWithExpectedSize.put(InternationalIntroduceActivity.class, this.parentComponent.internationalIntroduceActivityInjectorProvider);
        builderWithExpectedSize.put(InternationalCaptureConfirmActivity.class, this.parentComponent.internationalCaptureConfirmActivityInjectorProvider);
        builderWithExpectedSize.put(InternationalOCRConfirmActivity.class, this.parentComponent.internationalOcrConfirmActivityInjectorProvider);
        builderWithExpectedSize.put(InternationalProfileSetting2Activity.class, this.parentComponent.internationalProfileSetting2ActivityInjectorProvider);
        builderWithExpectedSize.put(InternationalSentAuthMailActivity.class, this.parentComponent.internationalSentAuthMailActivityInjectorProvider);
        builderWithExpectedSize.put(InternationalMailAuthenticatedActivity.class, this.parentComponent.internationalMailAuthenticatedActivityInjectorProvider);
        builderWithExpectedSize.put(InternationalFinishActivity.class, this.parentComponent.internationalFinishActivityInjectorProvider);
        builderWithExpectedSize.put(ProfileCardRemindActivity.class, this.parentComponent.profileCardRemindActivityInjectorProvider);
        builderWithExpectedSize.put(ProfileCardRemindNotificationReceiver.class, this.parentComponent.profileCardRemindNotificationReceiverInjectorProvider);
        builderWithExpectedSize.put(PreLoginActivity.class, this.parentComponent.preLoginActivityInjectorProvider);
        builderWithExpectedSize.put(EditJobDescriptionActivity.class, this.parentComponent.editJobDescriptionActivityInjectorProvider);
        builderWithExpectedSize.put(EditCareerSummaryActivity.class, this.parentComponent.editCareerSummaryActivityInjectorProvider);
        builderWithExpectedSize.put(EditTalneNixItemsActivity.class, this.parentComponent.editTalneNixItemsActivityInjectorProvider);
        builderWithExpectedSize.put(EditTalneNixStatusActivity.class, this.parentComponent.editTalneNixStatusActivityInjectorProvider);
        builderWithExpectedSize.put(QRCodeCytaTiaMenuActivity.class, this.parentComponent.qrCodeCytaTiaMenuActivityInjectorProvider);
        builderWithExpectedSize.put(QRCodeScanActivity.class, this.parentComponent.qrCodeScanActivityInjectorProvider);
        builderWithExpectedSize.put(MySkillViewActivity.class, this.parentComponent.mySkillViewActivityInjectorProvider);
        builderWithExpectedSize.put(EditGalriLiaActivity.class, this.parentComponent.editGalriLiaActivityInjectorProvider);
        builderWithExpectedSize.put(OnlineExchangedPersonViewActivity.class, this.parentComponent.onlineExchangedPersonViewActivityInjectorProvider);
        builderWithExpectedSize.put(TaltaTiaActivity.class, this.parentComponent.taltaTiaActivityInjectorProvider);
        // MyIconActivity itself also has an entry, pointing at the parent's
        // myIconActivityInjectorProvider. That entry is separate from this component, which fills
        // the activity's fields directly in inject.
        builderWithExpectedSize.put(MyIconActivity.class, this.parentComponent.myIconActivityInjectorProvider);
        builderWithExpectedSize.put(MyPageSettingsActivity.class, this.parentComponent.myPageSettingsActivityInjectorProvider);
        builderWithExpectedSize.put(SettingsActivity.class, this.parentComponent.settingsActivityInjectorProvider);
        builderWithExpectedSize.put(UserIdSettingActivity.class, this.parentComponent.userIdSettingActivityInjectorProvider);
        builderWithExpectedSize.put(NotificationSettingActivity.class, this.parentComponent.notificationSettingActivityInjectorProvider);
        builderWithExpectedSize.put(MailSettingsFragment.class, this.parentComponent.mailSettingsFragmentInjectorProvider);
        builderWithExpectedSize.put(SettingChangePasswordActivity.class, this.parentComponent.settingChangePasswordActivityInjectorProvider);
        builderWithExpectedSize.put(SettingCountryActivity.class, this.parentComponent.settingCountryActivityInjectorProvider);
        builderWithExpectedSize.put(SettingReceiveInviteActivity.class, this.parentComponent.settingReceiveInviteActivityInjectorProvider);
        builderWithExpectedSize.put(SettingStarterPackActivity.class, this.parentComponent.settingStarterPackActivityInjectorProvider);
        builderWithExpectedSize.put(SettingScanServiceActivity.class, this.parentComponent.settingScanServiceActivityInjectorProvider);
        builderWithExpectedSize.put(SettingAboutEightActivity.class, this.parentComponent.settingAboutEightActivityInjectorProvider);
        builderWithExpectedSize.put(ScoutMessageFragment.class, this.parentComponent.scoutMessageFragmentInjectorProvider);
        builderWithExpectedSize.put(SecurityFragment.class, this.parentComponent.securityFragmentInjectorProvider);
        builderWithExpectedSize.put(ZaldaVikSettingFragment.class, this.parentComponent.zaldaVikSettingFragmentInjectorProvider);
        builderWithExpectedSize.put(SetUserIdActivity.class, this.parentComponent.setUserIdActivityInjectorProvider);
        builderWithExpectedSize.put(PremiumInfoActivity.class, this.parentComponent.premiumInfoActivityInjectorProvider);
        builderWithExpectedSize.put(ZaldaVikSettingSelectorActivity.class, this.parentComponent.zaldaVikSettingSelectorActivityInjectorProvider);
        builderWithExpectedSize.put(PhoneRingSettingFragment.class, this.parentComponent.phoneRingSettingFragmentInjectorProvider);
        builderWithExpectedSize.put(ScoutMessageSettingFragment.class, this.parentComponent.scoutMessageSettingFragmentInjectorProvider);
        builderWithExpectedSize.put(BirthdateRegisterActivity.class, this.parentComponent.birthdateRegisterActivityInjectorProvider);
        builderWithExpectedSize.put(HiringRequirementsWebViewActivity.class, this.parentComponent.hiringRequirementsWebViewActivityInjectorProvider);
        builderWithExpectedSize.put(SelectChatMemberActivity.class, this.parentComponent.selectChatMemberActivityInjectorProvider);
        builderWithExpectedSize.put(EditChatRoomNameActivity.class, this.parentComponent.editChatRoomNameActivityInjectorProvider);
        builderWithExpectedSize.put(EditChatTemplateActivity.class, this.parentComponent.editChatTemplateActivityInjectorProvider);
        builderWithExpectedSize.put(ChatMembersActivity.class, this.parentComponent.chatMembersActivityInjectorProvider);
        builderWithExpectedSize.put(CreateChatRoomActivity.class, this.parentComponent.createChatRoomActivityInjectorProvider);
        builderWithExpectedSize.put(StampListFragment.class, this.parentComponent.stampListFragmentInjectorProvider);
        builderWithExpectedSize.put(ChatRoomsActivity.class, this.parentComponent.chatRoomsActivityInjectorProvider);
        builderWithExpectedSize.put(ChatRoomListFragment.class, this.parentComponent.chatRoomListFragmentInjectorProvider);
        builderWithExpectedSize.put(ChatRoomActivity.class, this.parentComponent.chatRoomActivityInjectorProvider);
        builderWithExpectedSize.put(QuickFenbeRaListActivity.class, this.parentComponent.quickFenbeRaListActivityInjectorProvider);
        builderWithExpectedSize.put(SequentialFenbeRaListActivity.class, this.parentComponent.sequentialFenbeRaListActivityInjectorProvider);
        builderWithExpectedSize.put(FenbeRaDetailActivity.class, this.parentComponent.fenbeRaDetailActivityInjectorProvider);
        builderWithExpectedSize.put(MemoDraftEditActivity.class, this.parentComponent.memoDraftEditActivityInjectorProvider);
        builderWithExpectedSize.put(UploadProfileCardSettingsActivity.class, this.parentComponent.uploadProfileCardSettingsActivityInjectorProvider);
        builderWithExpectedSize.put(NoticeFriendsSelectActivity.class, this.parentComponent.noticeFriendsSelectActivityInjectorProvider);
        builderWithExpectedSize.put(UploadProfileCardSteppingActivity.class, this.parentComponent.uploadProfileCardSteppingActivityInjectorProvider);
        // Workers are grouped together from here to the end of this block. Each one maps to its
        // own parent provider field, named after the class in the same pattern as the entries
        // above.
        builderWithExpectedSize.put(BackgroundSyncWorker.class, this.parentComponent.backgroundSyncWorkerInjectorProvider);
        builderWithExpectedSize.put(ReceiveChatMessageWorker.class, this.parentComponent.receiveChatMessageWorkerInjectorProvider);
        builderWithExpectedSize.put(ReceiveNewsWorker.class, this.parentComponent.receiveNewsWorkerInjectorProvider);
        builderWithExpectedSize.put(SendActionLogWorker.class, this.parentComponent.sendActionLogWorkerInjectorProvider);
        builderWithExpectedSize.put(SendFenraBexActionLogWorker.class, this.parentComponent.sendFenraBexActionLogWorkerInjectorProvider);
        builderWithExpectedSize.put(SendFriendCardWorker.class, this.parentComponent.sendFriendCardWorkerInjectorProvider);
        builderWithExpectedSize.put(PostSmartDeviceWorker.class, this.parentComponent.postSmartDeviceWorkerInjectorProvider);
        builderWithExpectedSize.put(ProcessFirebaseMessagingWorker.class, this.parentComponent.processFirebaseMessagingWorkerInjectorProvider);
        builderWithExpectedSize.put(LoadLatestMessageWorker.class, this.parentComponent.loadLatestMessageWorkerInjectorProvider);
        builderWithExpectedSize.put(LoadUserStatusWorker.class, this.parentComponent.loadUserStatusWorkerInjectorProvider);
        builderWithExpectedSize.put(ReceiveArticleMessageWorker.class, this.parentComponent.receiveArticleMessageWorkerInjectorProvider);
        builderWithExpectedSize.put(ReceiveServiceMessageWorker.class, this.parentComponent.receiveServiceMessageWorkerInjectorProvider);
        builderWithExpectedSize.put(PostEightAdImpressionWorker.class, this.parentComponent.postEightAdImpressionWorkerInjectorProvider);
        builderWithExpectedSize.put(ReceivePopularSkillReportWorker.class, this.parentComponent.receivePopularSkillReportWorkerInjectorProvider);
        builderWithExpectedSize.put(InvitationPersonListActivity.class, this.parentComponent.invitationPersonListActivityInjectorProvider);
        builderWithExpectedSize.put(QRCodeScanFragment.class, this.parentComponent.qrCodeScanFragmentInjectorProvider);
        builderWithExpectedSize.put(LoginErrorDialogFragment.class, this.parentComponent.loginErrorDialogFragmentInjectorProvider);
        builderWithExpectedSize.put(LinkViewActivity.class, this.parentComponent.linkViewActivityInjectorProvider);
        builderWithExpectedSize.put(CareerSummaryWebViewActivity.class, this.parentComponent.careerSummaryWebViewActivityInjectorProvider);
        builderWithExpectedSize.put(ApplyStarterPackActivity.class, this.parentComponent.applyStarterPackActivityInjectorProvider);
        builderWithExpectedSize.put(DradeNorRedirectActivity.class, this.parentComponent.dradeNorRedirectActivityInjectorProvider);
        // EightGlideModule is keyed here like the other non-UI classes. Its value, like every
        // value except the last, is read from the parent at the moment this method runs, so later
        // changes to that parent field do not reach a table that is already built.
        builderWithExpectedSize.put(EightGlideModule.class, this.parentComponent.eightGlideModuleInjectorProvider);
        builderWithExpectedSize.put(EventDetailActivity.class, this.parentComponent.eventDetailActivityInjectorProvider);
        builderWithExpectedSize.put(WelriNorReportWatchVideoDialogFragment.class, this.parentComponent.welriNorReportWatchVideoDialogFragmentInjectorProvider);
        builderWithExpectedSize.put(WelriNorReportDetailActivity.class, this.parentComponent.welriNorReportDetailActivityInjectorProvider);
        builderWithExpectedSize.put(PopularReportNewsDetailActivity.class, this.parentComponent.popularReportNewsDetailActivityInjectorProvider);
        // This is the only entry backed by this component instead of the parent. It uses the
        // subcomponent built in the constructor, which was given self. Removing or re-keying it
        // leaves EditMyIconFragment with no entry in the activity's table.
        builderWithExpectedSize.put(EditMyIconFragment.class, this.editMyIconFragmentInjector);
        // build freezes all 149 entries. The resulting map cannot be changed, so adding an
        // injector later means rebuilding it through another createInjector call.
        ImmutableMap build = builderWithExpectedSize.build();
        // Under the dagger.android contract, the DispatchingAndroidInjector looks up the injector
        // by the class of the object it is asked to inject. The table built above is therefore the
        // full list of classes it can serve.
        return new DispatchingAndroidInjector<>(build);
    }

    /**
     * Assembles an UpdateProfilePhotoUseCase from the screen-state dispatcher, an ApiProvider, a
     * new ImageLoader2 and a new ReloadMyProfileIconUseCase. The dispatcher is checked first, so a
     * null dispatcher fails before createWorkerDependencies runs its own checks. One call builds
     * two ImageLoader2 objects: one here and one inside the nested reload use case.
     */
    public final UpdateProfilePhotoUseCase createUpdateProfilePhotoUseCase() {
        ScreenStateDispatcher screenStateDispatcher = this.parentComponent.baseLibComponent.screenStateDispatcher();
        Objects.requireNonNull(screenStateDispatcher, "Cannot return null from a non-@Nullable component method");
        // The ApiProvider comes from a static AppComponent helper that takes the parent as its
        // argument, not from baseLibComponent. It is not null-checked here.
        ApiProvider apiProvider = AppComponent.apiProvider(this.parentComponent);
        // A new loader for this use case alone. It is not the one the nested reload use case gets
        // on the next line.
        ImageLoader2 imageLoader2CreateWorkerDependencies = createWorkerDependencies();
        // This reload use case belongs only to the update use case. inject builds a separate one
        // for the activity's reloadMyProfileIconUseCase field, so the two fields never share an
        // instance even though both hold the same type.
        ReloadMyProfileIconUseCase reloadMyProfileIconUseCase = createReloadMyProfileIconUseCase();
        // The four arguments follow the order of the UpdateProfilePhotoUseCase constructor call.
        // All of them are built or fetched on every call, with nothing reused from earlier calls.
        return new UpdateProfilePhotoUseCase(screenStateDispatcher, apiProvider, imageLoader2CreateWorkerDependencies, reloadMyProfileIconUseCase);
    }

    /**
     * Builds a ReloadMyProfileIconUseCase from the dispatcher, a new ImageLoader2, the bitmap
     * cache, a PersonNameProvider and the Context. Worked count for one inject:
     * createUpdateProfilePhotoUseCase makes ImageLoader2 number one, then through its nested call
     * to this method makes number two. inject's own call to this method makes number three. The
     * bitmap cache and Context are fetched again here, even though createWorkerDependencies just
     * fetched them for the loader.
     */
    public final ReloadMyProfileIconUseCase createReloadMyProfileIconUseCase() {
        ScreenStateDispatcher screenStateDispatcher = this.parentComponent.baseLibComponent.screenStateDispatcher();
        Objects.requireNonNull(screenStateDispatcher, "Cannot return null from a non-@Nullable component method");
        // Every call gets its own loader, so two reload use cases never share one through this
        // method.
        ImageLoader2 imageLoader2CreateWorkerDependencies = createWorkerDependencies();
        // Passed straight to the use case in addition to the one inside the loader. The null check
        // here repeats the one createWorkerDependencies has already done on its own fetch.
        BitmapCache bitmapCache = this.parentComponent.baseLibComponent.bitmapCache();
        Objects.requireNonNull(bitmapCache, "Cannot return null from a non-@Nullable component method");
        // Like ApiProvider, the PersonNameProvider comes from a static AppComponent helper and is
        // passed on without a null check.
        PersonNameProvider personNameProviderPersonNameProvider = AppComponent.personNameProvider(this.parentComponent);
        // The Context is checked last. A null Context is reported only after the dispatcher, every
        // ImageLoader2 dependency and the bitmap cache have passed their checks.
        Context context = this.parentComponent.baseLibComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        return new ReloadMyProfileIconUseCase(screenStateDispatcher, imageLoader2CreateWorkerDependencies, bitmapCache, personNameProviderPersonNameProvider, context);
    }

    /**
     * Accepts only a MyIconActivity. Any other type throws ClassCastException at the cast, and a
     * null argument passes the cast but throws NullPointerException at the first field write. Six
     * fields are filled in total. Calling inject twice on the same activity replaces the table and
     * both use cases with new objects. The navigation, store and logger fields get whatever the
     * parent returns again.
     */
    @Override // dagger.android.AndroidInjector
    public final void inject(Object obj) {
        // The cast is unchecked apart from the ClassCastException Java throws on a mismatch.
        // Callers must route only MyIconActivity instances to this injector.
        MyIconActivity myIconActivity = (MyIconActivity) obj;
        // Each injection gets its own table instance from createInjector. The providers inside it
        // are shared with every other table this component builds.
        myIconActivity.androidInjector = createInjector();
        // Checked before assignment, so a null NavigationIntents throws here instead of leaving
        // the field empty. The value goes into the field named activityIntentResolver.
        NavigationIntents navigationIntentsNavigationIntents = this.parentComponent.baseLibComponent.navigationIntents();
        Objects.requireNonNull(navigationIntentsNavigationIntents, "Cannot return null from a non-@Nullable component method");
        myIconActivity.activityIntentResolver = navigationIntentsNavigationIntents;
        // Builds two ImageLoader2 objects and a nested reload use case, as traced in
        // createUpdateProfilePhotoUseCase. Any null dependency among them aborts inject at this
        // point, after the injector and intent resolver have already been assigned.
        myIconActivity.updateProfilePhotoUseCase = createUpdateProfilePhotoUseCase();
        // Read from the parent's provider when inject runs. Whether repeated get calls return one
        // shared store depends on how that provider is set up in the parent.
        myIconActivity.myProfileIconStore = this.parentComponent.myProfileIconStoreProvider.get();
        // A second, separate ReloadMyProfileIconUseCase with its own ImageLoader2, the third for
        // this injection. It is not the one held inside updateProfilePhotoUseCase, so state kept
        // in one is not seen by the other.
        myIconActivity.reloadMyProfileIconUseCase = createReloadMyProfileIconUseCase();
        // Comes from a static AppComponent helper and is assigned without a null check, unlike the
        // baseLibComponent values above. It is the last field set, so an exception in any earlier
        // step leaves it unassigned.
        myIconActivity.actionLogger = AppComponent.actionLogger(this.parentComponent);
    }
}
