/*
 * Injects a NewsActivity. inject casts the incoming object, gives it a newly built dispatching
 * injector, and sets two action loggers on it. The dispatching injector wraps an immutable map
 * from concrete class to injector factory, so later injection requests are routed by the class of
 * the object being injected. Almost every factory is read from the application-level component.
 * The factories for NewsFragment and NotificationSettingMenuDialogFragment are instead built by
 * this component's constructor with a reference to this component, so those two types are routed
 * through this per-activity object and the holder it keeps. Every factory value must be non-null
 * when createInjector runs, because the Guava map builder rejects null values.
 */
package app.injection;

import app.actionlog.NotificationKindLogger;
import app.injection.builders.NewsActivityHolder;
import com.google.common.collect.ImmutableMap;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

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
import net.dorviria.component.main.news.NewsFragment;
import net.dorviria.component.main.news.NotificationSettingMenuDialogFragment;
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
import net.dorviria.net.glide.EightGlideModule;
import net.dorviria.post.ui.options.MyCommentOptionFragment;
import net.dorviria.post.ui.options.MyPostOptionFragment;
import net.dorviria.post.ui.options.OthersCommentOptionFragment;
import net.dorviria.post.ui.options.OthersPostOptionFragment;
import net.dorviria.ui.common.activities.LinkViewActivity;

/**
 * Implements AndroidInjector as a raw type, so inject receives a plain Object. The narrowing to
 * NewsActivity is done by the cast inside inject, not by a type parameter.
 */
public final class ActivityInjectorComponent4 implements AndroidInjector {
    /**
     * Application-level component. It supplies 148 of the 150 factories placed in the map and is
     * the argument to the static AppComponent.actionLogger helper. It is final, so it is set once
     * in the constructor and never replaced.
     */
    public final AppComponent appComponent;
    /**
     * Points at this same instance. As a field initializer it is assigned before the constructor
     * body runs, so it is already set when the constructor passes this to the two factories.
     */
    public final ActivityInjectorComponent4 self = this;
    /**
     * Per-activity holder supplied at construction. It is kept public and final so that objects
     * given a reference to this component, such as the two factories built in the constructor, can
     * reach it.
     */
    public final NewsActivityHolder sharedComponent;
    /**
     * Factory registered under NewsFragment in createInjector. It is built from this component
     * rather than taken from appComponent. The field is public and not final, so whatever it holds
     * when createInjector runs is what goes into the map, and a null here would make the builder's
     * put throw NullPointerException.
     */
    public NewsFragmentInjectorFactory newsFragmentInjectorFactory;
    /**
     * Factory registered under NotificationSettingMenuDialogFragment. It follows the same rules as
     * the field above: it is built from this component, it can be reassigned because it is public
     * and not final, and it must be non-null when createInjector runs.
     */
    public NotificationMenuInjectorFactory notificationMenuInjectorFactory;

    /**
     * Both arguments are stored as given, with no null checks. A null appComponent is only noticed
     * later, as a NullPointerException on the first factory field read in createInjector.
     */
    public ActivityInjectorComponent4(AppComponent appComponent, NewsActivityHolder sharedComponent) {
        this.appComponent = appComponent;
        this.sharedComponent = sharedComponent;
        // appComponent and sharedComponent are assigned before the factories are created, so a
        // factory that reads them from the passed component during its own construction finds them
        // set. At this point notificationMenuInjectorFactory is still null, because this is handed
        // out before the constructor has finished.
        this.newsFragmentInjectorFactory = new NewsFragmentInjectorFactory(this);
        // Created last. By now appComponent, sharedComponent, self and newsFragmentInjectorFactory
        // are all assigned.
        this.notificationMenuInjectorFactory = new NotificationMenuInjectorFactory(this);
    }

    /**
     * Nothing is cached, so every call builds a fresh 150-entry map and a fresh
     * DispatchingAndroidInjector. The keys are concrete classes: activities, fragments, dialog
     * fragments, workers, a messaging service, a notification receiver and a Glide module. Each
     * value is the factory for that type. Lookup is by the exact runtime class of the object to
     * inject, so a subclass of a listed class does not match that class's entry.
     */
    public final DispatchingAndroidInjector<Object> createInjector() {
        // The expected size of 150 matches the entries below: 148 factories read from appComponent
        // plus the two local ones. It is only a sizing hint, so adding entries without raising it
        // still works and the builder simply grows.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(150);
        // Each put reads the factory field from appComponent at the moment createInjector runs, so
        // a field that is still null at that point makes put throw. Put order does not affect
        // lookup. However, build rejects a key that was put twice, so listing an already-present
        // class again makes createInjector fail instead of overriding the earlier entry.
        builder.put(MainActivity.class, this.appComponent.mainActivityInjectorFactory);
        builder.put(LinkedUsersActivity.class, this.appComponent.linkedUsersActivityInjectorFactory);
        builder.put(LatestDorviRiaConfirmActivity.class, this.appComponent.latestDorviRiaConfirmActivityInjectorFactory);
        builder.put(ReAuthActivity.class, this.appComponent.reAuthActivityInjectorFactory);
        builder.put(ReAllSyncActivity.class, this.appComponent.reAllSyncActivityInjectorFactory);
        builder.put(DBReConstructingActivity.class, this.appComponent.dbReConstructingActivityInjectorFactory);
        builder.put(UpdateInformationActivity.class, this.appComponent.updateInformationActivityInjectorFactory);
        builder.put(CompanyPersonListActivity.class, this.appComponent.companyPersonListActivityInjectorFactory);
        builder.put(PremiumPromoteActivity.class, this.appComponent.premiumPromoteActivityInjectorFactory);
        builder.put(WelrerioVirtualCardReceivedActivity.class, this.appComponent.welrerioVirtualCardReceivedActivityInjectorFactory);
        builder.put(NewsDetailAdConversionActivity.class, this.appComponent.newsDetailAdConversionActivityInjectorFactory);
        builder.put(LeadGenerationOptionApplyActivity.class, this.appComponent.leadGenerationOptionApplyActivityInjectorFactory);
        builder.put(WelrerioVirtualCardReceivedAndReturnedActivity.class, this.appComponent.welrerioVirtualCardReceivedAndReturnedActivityInjectorFactory);
        // NewsActivity itself also has an entry. A request to the returned dispatcher to inject a
        // NewsActivity therefore uses the application-level factory, not this component's inject
        // method.
        builder.put(NewsActivity.class, this.appComponent.newsActivityInjectorFactory);
        builder.put(CompanyValviLiaActivity.class, this.appComponent.companyValviLiaActivityInjectorFactory);
        builder.put(PopularFenraBexDetailActivity.class, this.appComponent.popularFenraBexDetailActivityInjectorFactory);
        builder.put(NewsDetailEventAttendedActivity.class, this.appComponent.newsDetailEventAttendedActivityInjectorFactory);
        builder.put(ConversionOptionLandingActivity.class, this.appComponent.conversionOptionLandingActivityInjectorFactory);
        builder.put(UpdateApplicationActivity.class, this.appComponent.updateApplicationActivityInjectorFactory);
        // From here on the map is not limited to activities. Dialog fragments, workers and a
        // messaging service are looked up the same way, by class.
        builder.put(UnreadMessageCountDialogFragment.class, this.appComponent.unreadMessageCountDialogFragmentInjectorFactory);
        builder.put(AllSyncWorker.class, this.appComponent.allSyncWorkerInjectorFactory);
        // A service class shares the map with the UI classes. The map does not separate kinds of
        // component: any class with an entry can be injected through the returned dispatcher, and
        // any class without one cannot.
        builder.put(EightFirebaseMessagingService.class, this.appComponent.eightFirebaseMessagingServiceInjectorFactory);
        builder.put(SendChatMessageWorker.class, this.appComponent.sendChatMessageWorkerInjectorFactory);
        builder.put(MyPostOptionFragment.class, this.appComponent.myPostOptionFragmentInjectorFactory);
        builder.put(OthersPostOptionFragment.class, this.appComponent.othersPostOptionFragmentInjectorFactory);
        builder.put(MyCommentOptionFragment.class, this.appComponent.myCommentOptionFragmentInjectorFactory);
        builder.put(OthersCommentOptionFragment.class, this.appComponent.othersCommentOptionFragmentInjectorFactory);
        builder.put(PostDetailActivity.class, this.appComponent.postDetailActivityInjectorFactory);
        builder.put(PostLikedPersonListActivity.class, this.appComponent.postLikedPersonListActivityInjectorFactory);
        builder.put(MemoEditActivity.class, this.appComponent.memoEditActivityInjectorFactory);
        builder.put(EditLinkRequestCommentActivity.class, this.appComponent.editLinkRequestCommentActivityInjectorFactory);
        builder.put(LinkRequestWithEmailActivity.class, this.appComponent.linkRequestWithEmailActivityInjectorFactory);
        builder.put(ConnectedColleaguesActivity.class, this.appComponent.connectedColleaguesActivityInjectorFactory);
        builder.put(EditCardInfoActivity.class, this.appComponent.editCardInfoActivityInjectorFactory);
        builder.put(EditingOtherSkillTagListActivity.class, this.appComponent.editingOtherSkillTagListActivityInjectorFactory);
        builder.put(FriendCardDetailActivity.class, this.appComponent.friendCardDetailActivityInjectorFactory);
        builder.put(ProfileCardDetailActivity.class, this.appComponent.profileCardDetailActivityInjectorFactory);
        builder.put(SharedFriendCardDetailActivity.class, this.appComponent.sharedFriendCardDetailActivityInjectorFactory);
        builder.put(ScaleUserIconImageActivity.class, this.appComponent.scaleUserIconImageActivityInjectorFactory);
        builder.put(ScaleCardImageActivity.class, this.appComponent.scaleCardImageActivityInjectorFactory);
        builder.put(LorviRiaDialogFragment.class, this.appComponent.lorviRiaDialogFragmentInjectorFactory);
        builder.put(CompanyDetailActivity.class, this.appComponent.companyDetailActivityInjectorFactory);
        builder.put(ColleaguesActivity.class, this.appComponent.colleaguesActivityInjectorFactory);
        builder.put(EightTeamAppealActivity.class, this.appComponent.eightTeamAppealActivityInjectorFactory);
        builder.put(HiringListActivity.class, this.appComponent.hiringListActivityInjectorFactory);
        builder.put(RelatedPersonActivity.class, this.appComponent.relatedPersonActivityInjectorFactory);
        builder.put(FenraBexActivity.class, this.appComponent.fenraBexActivityInjectorFactory);
        builder.put(CreateCompanyAccountStep1Activity.class, this.appComponent.createCompanyAccountStep1ActivityInjectorFactory);
        // Each key is one class, so a flow split into numbered step classes needs one entry per
        // step, as with the two company-account steps here and the two international
        // profile-setting steps further down.
        builder.put(CreateCompanyAccountStep2Activity.class, this.appComponent.createCompanyAccountStep2ActivityInjectorFactory);
        builder.put(UpdatedCompanyListActivity.class, this.appComponent.updatedCompanyListActivityInjectorFactory);
        builder.put(FenraBexRelatedEmployeesActivity.class, this.appComponent.fenraBexRelatedEmployeesActivityInjectorFactory);
        builder.put(LabelCreateActivity.class, this.appComponent.labelCreateActivityInjectorFactory);
        builder.put(LabelEditActivity.class, this.appComponent.labelEditActivityInjectorFactory);
        builder.put(LabelDetailActivity.class, this.appComponent.labelDetailActivityInjectorFactory);
        builder.put(LabellingPeopleSelectActivity.class, this.appComponent.labellingPeopleSelectActivityInjectorFactory);
        builder.put(LabelAttachActivity.class, this.appComponent.labelAttachActivityInjectorFactory);
        builder.put(TagSearchActivity.class, this.appComponent.tagSearchActivityInjectorFactory);
        builder.put(SkillTaggedPersonListActivity.class, this.appComponent.skillTaggedPersonListActivityInjectorFactory);
        builder.put(ManageFollowingUsersActivity.class, this.appComponent.manageFollowingUsersActivityInjectorFactory);
        builder.put(ManageFollowingCompaniesActivity.class, this.appComponent.manageFollowingCompaniesActivityInjectorFactory);
        builder.put(SearchPersonActivity.class, this.appComponent.searchPersonActivityInjectorFactory);
        // Start of the onboarding-screen entries. They use the same appComponent lookup as the
        // rest; the dispatcher gives no grouping or ordering meaning to their position.
        builder.put(InternationalProfileSetting1Activity.class, this.appComponent.internationalProfileSetting1ActivityInjectorFactory);
        builder.put(SendAuthenticationCodeActivity.class, this.appComponent.sendAuthenticationCodeActivityInjectorFactory);
        builder.put(InternationalSelectCountryActivity.class, this.appComponent.internationalSelectCountryActivityInjectorFactory);
        builder.put(InternationalIntroduceActivity.class, this.appComponent.internationalIntroduceActivityInjectorFactory);
        builder.put(InternationalCaptureConfirmActivity.class, this.appComponent.internationalCaptureConfirmActivityInjectorFactory);
        builder.put(InternationalOCRConfirmActivity.class, this.appComponent.internationalOcrConfirmActivityInjectorFactory);
        builder.put(InternationalProfileSetting2Activity.class, this.appComponent.internationalProfileSetting2ActivityInjectorFactory);
        builder.put(InternationalSentAuthMailActivity.class, this.appComponent.internationalSentAuthMailActivityInjectorFactory);
        builder.put(InternationalMailAuthenticatedActivity.class, this.appComponent.internationalMailAuthenticatedActivityInjectorFactory);
        builder.put(InternationalFinishActivity.class, this.appComponent.internationalFinishActivityInjectorFactory);
        builder.put(ProfileCardRemindActivity.class, this.appComponent.profileCardRemindActivityInjectorFactory);
        // Broadcast receiver entry. Like every other type, a new receiver, worker or screen that
        // expects injection through this dispatcher needs its own put line, and raising the
        // expected size keeps the hint accurate.
        builder.put(ProfileCardRemindNotificationReceiver.class, this.appComponent.profileCardRemindNotificationReceiverInjectorFactory);
        builder.put(PreLoginActivity.class, this.appComponent.preLoginActivityInjectorFactory);
        builder.put(EditJobDescriptionActivity.class, this.appComponent.editJobDescriptionActivityInjectorFactory);
        builder.put(EditCareerSummaryActivity.class, this.appComponent.editCareerSummaryActivityInjectorFactory);
        builder.put(EditTalneNixItemsActivity.class, this.appComponent.editTalneNixItemsActivityInjectorFactory);
        builder.put(EditTalneNixStatusActivity.class, this.appComponent.editTalneNixStatusActivityInjectorFactory);
        builder.put(QRCodeCytaTiaMenuActivity.class, this.appComponent.qrCodeCytaTiaMenuActivityInjectorFactory);
        builder.put(QRCodeScanActivity.class, this.appComponent.qrCodeScanActivityInjectorFactory);
        builder.put(MySkillViewActivity.class, this.appComponent.mySkillViewActivityInjectorFactory);
        builder.put(EditGalriLiaActivity.class, this.appComponent.editGalriLiaActivityInjectorFactory);
        builder.put(OnlineExchangedPersonViewActivity.class, this.appComponent.onlineExchangedPersonViewActivityInjectorFactory);
        builder.put(TaltaTiaActivity.class, this.appComponent.taltaTiaActivityInjectorFactory);
        builder.put(MyIconActivity.class, this.appComponent.myIconActivityInjectorFactory);
        builder.put(MyPageSettingsActivity.class, this.appComponent.myPageSettingsActivityInjectorFactory);
        builder.put(SettingsActivity.class, this.appComponent.settingsActivityInjectorFactory);
        builder.put(UserIdSettingActivity.class, this.appComponent.userIdSettingActivityInjectorFactory);
        builder.put(NotificationSettingActivity.class, this.appComponent.notificationSettingActivityInjectorFactory);
        builder.put(MailSettingsFragment.class, this.appComponent.mailSettingsFragmentInjectorFactory);
        builder.put(SettingChangePasswordActivity.class, this.appComponent.settingChangePasswordActivityInjectorFactory);
        builder.put(SettingCountryActivity.class, this.appComponent.settingCountryActivityInjectorFactory);
        builder.put(SettingReceiveInviteActivity.class, this.appComponent.settingReceiveInviteActivityInjectorFactory);
        builder.put(SettingStarterPackActivity.class, this.appComponent.settingStarterPackActivityInjectorFactory);
        builder.put(SettingScanServiceActivity.class, this.appComponent.settingScanServiceActivityInjectorFactory);
        builder.put(SettingAboutEightActivity.class, this.appComponent.settingAboutEightActivityInjectorFactory);
        builder.put(ScoutMessageFragment.class, this.appComponent.scoutMessageFragmentInjectorFactory);
        builder.put(SecurityFragment.class, this.appComponent.securityFragmentInjectorFactory);
        builder.put(ZaldaVikSettingFragment.class, this.appComponent.zaldaVikSettingFragmentInjectorFactory);
        builder.put(SetUserIdActivity.class, this.appComponent.setUserIdActivityInjectorFactory);
        builder.put(PremiumInfoActivity.class, this.appComponent.premiumInfoActivityInjectorFactory);
        builder.put(ZaldaVikSettingSelectorActivity.class, this.appComponent.zaldaVikSettingSelectorActivityInjectorFactory);
        builder.put(PhoneRingSettingFragment.class, this.appComponent.phoneRingSettingFragmentInjectorFactory);
        builder.put(ScoutMessageSettingFragment.class, this.appComponent.scoutMessageSettingFragmentInjectorFactory);
        builder.put(BirthdateRegisterActivity.class, this.appComponent.birthdateRegisterActivityInjectorFactory);
        builder.put(HiringRequirementsWebViewActivity.class, this.appComponent.hiringRequirementsWebViewActivityInjectorFactory);
        // Chat-related entries. The fragments among them (StampListFragment, ChatRoomListFragment)
        // are keyed separately from their activities, so each needs its own factory.
        builder.put(SelectChatMemberActivity.class, this.appComponent.selectChatMemberActivityInjectorFactory);
        builder.put(EditChatRoomNameActivity.class, this.appComponent.editChatRoomNameActivityInjectorFactory);
        builder.put(EditChatTemplateActivity.class, this.appComponent.editChatTemplateActivityInjectorFactory);
        builder.put(ChatMembersActivity.class, this.appComponent.chatMembersActivityInjectorFactory);
        builder.put(CreateChatRoomActivity.class, this.appComponent.createChatRoomActivityInjectorFactory);
        builder.put(StampListFragment.class, this.appComponent.stampListFragmentInjectorFactory);
        builder.put(ChatRoomsActivity.class, this.appComponent.chatRoomsActivityInjectorFactory);
        builder.put(ChatRoomListFragment.class, this.appComponent.chatRoomListFragmentInjectorFactory);
        builder.put(ChatRoomActivity.class, this.appComponent.chatRoomActivityInjectorFactory);
        builder.put(QuickFenbeRaListActivity.class, this.appComponent.quickFenbeRaListActivityInjectorFactory);
        builder.put(SequentialFenbeRaListActivity.class, this.appComponent.sequentialFenbeRaListActivityInjectorFactory);
        builder.put(FenbeRaDetailActivity.class, this.appComponent.fenbeRaDetailActivityInjectorFactory);
        builder.put(MemoDraftEditActivity.class, this.appComponent.memoDraftEditActivityInjectorFactory);
        builder.put(UploadProfileCardSettingsActivity.class, this.appComponent.uploadProfileCardSettingsActivityInjectorFactory);
        builder.put(NoticeFriendsSelectActivity.class, this.appComponent.noticeFriendsSelectActivityInjectorFactory);
        builder.put(UploadProfileCardSteppingActivity.class, this.appComponent.uploadProfileCardSteppingActivityInjectorFactory);
        // Fourteen consecutive worker entries start here. Together with AllSyncWorker and
        // SendChatMessageWorker above, sixteen worker classes are registered.
        builder.put(BackgroundSyncWorker.class, this.appComponent.backgroundSyncWorkerInjectorFactory);
        builder.put(ReceiveChatMessageWorker.class, this.appComponent.receiveChatMessageWorkerInjectorFactory);
        builder.put(ReceiveNewsWorker.class, this.appComponent.receiveNewsWorkerInjectorFactory);
        builder.put(SendActionLogWorker.class, this.appComponent.sendActionLogWorkerInjectorFactory);
        builder.put(SendFenraBexActionLogWorker.class, this.appComponent.sendFenraBexActionLogWorkerInjectorFactory);
        builder.put(SendFriendCardWorker.class, this.appComponent.sendFriendCardWorkerInjectorFactory);
        builder.put(PostSmartDeviceWorker.class, this.appComponent.postSmartDeviceWorkerInjectorFactory);
        builder.put(ProcessFirebaseMessagingWorker.class, this.appComponent.processFirebaseMessagingWorkerInjectorFactory);
        builder.put(LoadLatestMessageWorker.class, this.appComponent.loadLatestMessageWorkerInjectorFactory);
        builder.put(LoadUserStatusWorker.class, this.appComponent.loadUserStatusWorkerInjectorFactory);
        builder.put(ReceiveArticleMessageWorker.class, this.appComponent.receiveArticleMessageWorkerInjectorFactory);
        builder.put(ReceiveServiceMessageWorker.class, this.appComponent.receiveServiceMessageWorkerInjectorFactory);
        builder.put(PostEightAdImpressionWorker.class, this.appComponent.postEightAdImpressionWorkerInjectorFactory);
        builder.put(ReceivePopularSkillReportWorker.class, this.appComponent.receivePopularSkillReportWorkerInjectorFactory);
        builder.put(InvitationPersonListActivity.class, this.appComponent.invitationPersonListActivityInjectorFactory);
        builder.put(QRCodeScanFragment.class, this.appComponent.qrCodeScanFragmentInjectorFactory);
        builder.put(LoginErrorDialogFragment.class, this.appComponent.loginErrorDialogFragmentInjectorFactory);
        builder.put(LinkViewActivity.class, this.appComponent.linkViewActivityInjectorFactory);
        builder.put(CareerSummaryWebViewActivity.class, this.appComponent.careerSummaryWebViewActivityInjectorFactory);
        builder.put(ApplyStarterPackActivity.class, this.appComponent.applyStarterPackActivityInjectorFactory);
        builder.put(DradeNorRedirectActivity.class, this.appComponent.dradeNorRedirectActivityInjectorFactory);
        // The Glide module is registered too. It gets its injection from whichever factory
        // appComponent holds, through the same dispatcher as the screens.
        builder.put(EightGlideModule.class, this.appComponent.eightGlideModuleInjectorFactory);
        builder.put(EventDetailActivity.class, this.appComponent.eventDetailActivityInjectorFactory);
        builder.put(WelriNorReportWatchVideoDialogFragment.class, this.appComponent.welriNorReportWatchVideoDialogFragmentInjectorFactory);
        builder.put(WelriNorReportDetailActivity.class, this.appComponent.welriNorReportDetailActivityInjectorFactory);
        // Last entry taken from appComponent, bringing that count to 148.
        builder.put(PopularReportNewsDetailActivity.class, this.appComponent.popularReportNewsDetailActivityInjectorFactory);
        // Unlike every entry above, the value comes from this component rather than appComponent.
        // Replacing it with an appComponent factory would drop the reference to this instance that
        // the factory received in the constructor.
        builder.put(NewsFragment.class, this.newsFragmentInjectorFactory);
        // Second local factory, created with this component in the constructor. Being added last
        // has no effect on lookup.
        builder.put(NotificationSettingMenuDialogFragment.class, this.notificationMenuInjectorFactory);
        // build throws if any key appears twice. With the 150 distinct classes above it succeeds.
        // The raw ImmutableMap type means the compiler does not check the key and value types.
        ImmutableMap injectorFactories = builder.build();
        // The dispatcher picks a factory by the class of each object passed to its inject and
        // rejects a class that has no entry.
        return new DispatchingAndroidInjector<>(injectorFactories);
    }

    /**
     * Sets three fields on the activity directly and returns nothing. Each call rebuilds the
     * injector and obtains the loggers again, overwriting whatever the fields held.
     */
    @Override
    public final void inject(Object instance) {
        // Throws ClassCastException for any object that is not a NewsActivity; a subclass passes.
        // A null passes the cast and then fails on the next line with NullPointerException.
        NewsActivity activity = (NewsActivity) instance;
        // Stores the dispatcher built from the 150 entries. A second inject call replaces it with
        // a newly built one holding the same factories.
        activity.androidInjector = this.createInjector();
        // The logger is obtained from the static helper on AppComponent, passing the application
        // component held by this instance.
        activity.actionLogger = AppComponent.actionLogger(this.appComponent);
        // Wraps another result of the same helper in a NotificationKindLogger. The helper is
        // called again instead of reusing the value assigned on the line above, so whether both
        // fields share one underlying logger depends on how AppComponent.actionLogger supplies it.
        activity.notificationActionLogger = new NotificationKindLogger(AppComponent.actionLogger(this.appComponent));
    }
}
