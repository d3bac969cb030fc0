/*
 * Builds and hands out the class-keyed injector table used to inject Android objects, and injects
 * one CreateCompanyAccountStep1Activity. The constructor stores the shared AppComponent and module
 * holder, and it creates the provider that handles CreateCompanyAccountDialogFragment. Each call
 * to inject runs buildInjector, which copies 148 injector fields from AppComponent and this
 * component's own dialog provider into an immutable map keyed by class. It wraps that map in a
 * DispatchingAndroidInjector and writes the result onto the activity, together with an action
 * logger. The constructor must finish before inject is called, because buildInjector reads fields
 * that the constructor sets.
 */
package app.injection;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import modules.ActivityModuleHolder;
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
import net.dorviria.component.companyDetail.ui.createCompanyAccount.CreateCompanyAccountDialogFragment;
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
import net.dorviria.net.glide.EightGlideModule;
import net.dorviria.post.ui.options.MyCommentOptionFragment;
import net.dorviria.post.ui.options.MyPostOptionFragment;
import net.dorviria.post.ui.options.OthersCommentOptionFragment;
import net.dorviria.post.ui.options.OthersPostOptionFragment;
import net.dorviria.ui.common.activities.LinkViewActivity;

/**
 * Injector for one CreateCompanyAccountStep1Activity instance, created per AppComponent and module
 * holder pair. It holds no per-activity state, so the same instance can inject several activities
 * one after another, and each gets its own freshly built dispatch table. Almost every injector it
 * hands out lives on AppComponent; the one exception is the dialog-fragment provider that this
 * class creates and owns.
 */
public final class ActivityInjectorComponent5 implements AndroidInjector<CreateCompanyAccountStep1Activity> {
    /**
     * Always the same object as this; it is set first in the constructor so the reference exists
     * before the dialog provider is built from this component.
     */
    public final ActivityInjectorComponent5 self;
    /**
     * Shared parent component; buildInjector reads one injector field from it per map entry, and
     * inject uses it to obtain the action logger, so it must be non-null before either method
     * runs.
     */
    public final AppComponent appComponent;
    /**
     * Module holder passed in at construction and kept for this component's lifetime; nothing in
     * this class reads it after the constructor stores it.
     */
    public final ActivityModuleHolder moduleHolder;

    /**
     * Sets self, then the two collaborators, then the dialog provider. The provider is created
     * last and receives this, so it can reach appComponent and moduleHolder through the
     * already-assigned fields.
     */
    public ActivityInjectorComponent5(AppComponent appComponent, ActivityModuleHolder moduleHolder) {
        this.self = this;

        this.appComponent = appComponent;
        this.moduleHolder = moduleHolder;

        // Created once per component, so every table built by buildInjector on this component
        // shares this one provider for CreateCompanyAccountDialogFragment. It must be assigned
        // here, before any inject call: Guava's ImmutableMap.Builder rejects null values, so a
        // null field would make buildInjector throw a NullPointerException at the final put.
        dialogInjectorSubcomponent = new SettingSelectorStoreProvider(this);
    }

    /**
     * Builds a new dispatch table on every call. Each key is a class, and each value is the
     * injector AppComponent (or this component) supplies for it. The keys cover activities,
     * fragments, dialog fragments, workers, a messaging service, a notification receiver and a
     * Glide module. That mix is why the injector is typed on Object rather than on an activity
     * type. Because the map is immutable and rebuilt each time, tables handed to earlier
     * activities are never changed by later calls.
     */
    public final DispatchingAndroidInjector<Object> buildInjector() {
        // 149 matches the number of put calls that follow: 148 entries read from appComponent plus
        // the dialog-fragment entry. The size is only a capacity hint, so adding or removing an
        // entry without updating it costs extra resizing but does not change the result. The
        // builder is a raw type, so the compiler does not check that the keys and values line up.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(149);
        // Entries are grouped by feature area; their order does not affect lookup, since the
        // result is keyed by class. Each key may appear only once, because Guava's build() throws
        // IllegalArgumentException on a duplicate key.
        builder.put(MainActivity.class, appComponent.mainActivityInjector);
        builder.put(LinkedUsersActivity.class, appComponent.linkedUsersActivityInjector);
        builder.put(LatestDorviRiaConfirmActivity.class, appComponent.latestDorviRiaConfirmActivityInjector);
        builder.put(ReAuthActivity.class, appComponent.reAuthActivityInjector);
        builder.put(ReAllSyncActivity.class, appComponent.reAllSyncActivityInjector);
        builder.put(DBReConstructingActivity.class, appComponent.dbReConstructingActivityInjector);
        builder.put(UpdateInformationActivity.class, appComponent.updateInformationActivityInjector);
        builder.put(CompanyPersonListActivity.class, appComponent.companyPersonListActivityInjector);
        builder.put(PremiumPromoteActivity.class, appComponent.premiumPromoteActivityInjector);
        builder.put(WelrerioVirtualCardReceivedActivity.class, appComponent.welrerioVirtualCardReceivedActivityInjector);
        builder.put(NewsDetailAdConversionActivity.class, appComponent.newsDetailAdConversionActivityInjector);
        builder.put(LeadGenerationOptionApplyActivity.class, appComponent.leadGenerationOptionApplyActivityInjector);
        builder.put(WelrerioVirtualCardReceivedAndReturnedActivity.class, appComponent.welrerioVirtualCardReceivedAndReturnedActivityInjector);
        builder.put(NewsActivity.class, appComponent.newsActivityInjector);
        builder.put(CompanyValviLiaActivity.class, appComponent.companyValviLiaActivityInjector);
        builder.put(PopularFenraBexDetailActivity.class, appComponent.popularFenraBexDetailActivityInjector);
        builder.put(NewsDetailEventAttendedActivity.class, appComponent.newsDetailEventAttendedActivityInjector);
        builder.put(ConversionOptionLandingActivity.class, appComponent.conversionOptionLandingActivityInjector);
        builder.put(UpdateApplicationActivity.class, appComponent.updateApplicationActivityInjector);
        // Dialog fragments and worker classes share the same table as activities, so any object
        // given to the resulting injector is resolved only by its exact class key.
        builder.put(UnreadMessageCountDialogFragment.class, appComponent.unreadMessageCountDialogFragmentInjector);
        // From here the table includes non-UI classes such as workers and the messaging service.
        // Anything that reaches them through this table is injected by the same AppComponent
        // injector fields as the screens.
        builder.put(AllSyncWorker.class, appComponent.allSyncWorkerInjector);
        builder.put(EightFirebaseMessagingService.class, appComponent.eightFirebaseMessagingServiceInjector);
        builder.put(SendChatMessageWorker.class, appComponent.sendChatMessageWorkerInjector);
        builder.put(MyPostOptionFragment.class, appComponent.myPostOptionFragmentInjector);
        builder.put(OthersPostOptionFragment.class, appComponent.othersPostOptionFragmentInjector);
        builder.put(MyCommentOptionFragment.class, appComponent.myCommentOptionFragmentInjector);
        builder.put(OthersCommentOptionFragment.class, appComponent.othersCommentOptionFragmentInjector);
        builder.put(PostDetailActivity.class, appComponent.postDetailActivityInjector);
        builder.put(PostLikedPersonListActivity.class, appComponent.postLikedPersonListActivityInjector);
        builder.put(MemoEditActivity.class, appComponent.memoEditActivityInjector);
        builder.put(EditLinkRequestCommentActivity.class, appComponent.editLinkRequestCommentActivityInjector);
        builder.put(LinkRequestWithEmailActivity.class, appComponent.linkRequestWithEmailActivityInjector);
        builder.put(ConnectedColleaguesActivity.class, appComponent.connectedColleaguesActivityInjector);
        builder.put(EditCardInfoActivity.class, appComponent.editCardInfoActivityInjector);
        builder.put(EditingOtherSkillTagListActivity.class, appComponent.editingOtherSkillTagListActivityInjector);
        builder.put(FriendCardDetailActivity.class, appComponent.friendCardDetailActivityInjector);
        builder.put(ProfileCardDetailActivity.class, appComponent.profileCardDetailActivityInjector);
        builder.put(SharedFriendCardDetailActivity.class, appComponent.sharedFriendCardDetailActivityInjector);
        builder.put(ScaleUserIconImageActivity.class, appComponent.scaleUserIconImageActivityInjector);
        builder.put(ScaleCardImageActivity.class, appComponent.scaleCardImageActivityInjector);
        builder.put(LorviRiaDialogFragment.class, appComponent.lorviRiaDialogFragmentInjector);
        builder.put(CompanyDetailActivity.class, appComponent.companyDetailActivityInjector);
        builder.put(ColleaguesActivity.class, appComponent.colleaguesActivityInjector);
        builder.put(EightTeamAppealActivity.class, appComponent.eightTeamAppealActivityInjector);
        builder.put(HiringListActivity.class, appComponent.hiringListActivityInjector);
        builder.put(RelatedPersonActivity.class, appComponent.relatedPersonActivityInjector);
        builder.put(FenraBexActivity.class, appComponent.fenraBexActivityInjector);
        // The activity this component injects is also listed in its own table, mapped to
        // AppComponent's injector rather than to this component. An injection request for this
        // class made through the built table therefore goes to
        // appComponent.createCompanyAccountStep1ActivityInjector, not back to this inject method.
        builder.put(CreateCompanyAccountStep1Activity.class, appComponent.createCompanyAccountStep1ActivityInjector);
        builder.put(CreateCompanyAccountStep2Activity.class, appComponent.createCompanyAccountStep2ActivityInjector);
        builder.put(UpdatedCompanyListActivity.class, appComponent.updatedCompanyListActivityInjector);
        builder.put(FenraBexRelatedEmployeesActivity.class, appComponent.fenraBexRelatedEmployeesActivityInjector);
        builder.put(LabelCreateActivity.class, appComponent.labelCreateActivityInjector);
        builder.put(LabelEditActivity.class, appComponent.labelEditActivityInjector);
        builder.put(LabelDetailActivity.class, appComponent.labelDetailActivityInjector);
        builder.put(LabellingPeopleSelectActivity.class, appComponent.labellingPeopleSelectActivityInjector);
        builder.put(LabelAttachActivity.class, appComponent.labelAttachActivityInjector);
        builder.put(TagSearchActivity.class, appComponent.tagSearchActivityInjector);
        builder.put(SkillTaggedPersonListActivity.class, appComponent.skillTaggedPersonListActivityInjector);
        builder.put(ManageFollowingUsersActivity.class, appComponent.manageFollowingUsersActivityInjector);
        builder.put(ManageFollowingCompaniesActivity.class, appComponent.manageFollowingCompaniesActivityInjector);
        builder.put(SearchPersonActivity.class, appComponent.searchPersonActivityInjector);
        // Onboarding screens follow; the numbered profile-setting steps are separate keys, so each
        // step class needs its own entry.
        builder.put(InternationalProfileSetting1Activity.class, appComponent.internationalProfileSetting1ActivityInjector);
        builder.put(SendAuthenticationCodeActivity.class, appComponent.sendAuthenticationCodeActivityInjector);
        builder.put(InternationalSelectCountryActivity.class, appComponent.internationalSelectCountryActivityInjector);
        builder.put(InternationalIntroduceActivity.class, appComponent.internationalIntroduceActivityInjector);
        builder.put(InternationalCaptureConfirmActivity.class, appComponent.internationalCaptureConfirmActivityInjector);
        builder.put(InternationalOCRConfirmActivity.class, appComponent.internationalOCRConfirmActivityInjector);
        builder.put(InternationalProfileSetting2Activity.class, appComponent.internationalProfileSetting2ActivityInjector);
        builder.put(InternationalSentAuthMailActivity.class, appComponent.internationalSentAuthMailActivityInjector);
        builder.put(InternationalMailAuthenticatedActivity.class, appComponent.internationalMailAuthenticatedActivityInjector);
        builder.put(InternationalFinishActivity.class, appComponent.internationalFinishActivityInjector);
        builder.put(ProfileCardRemindActivity.class, appComponent.profileCardRemindActivityInjector);
        builder.put(ProfileCardRemindNotificationReceiver.class, appComponent.profileCardRemindNotificationReceiverInjector);
        builder.put(PreLoginActivity.class, appComponent.preLoginActivityInjector);
        builder.put(EditJobDescriptionActivity.class, appComponent.editJobDescriptionActivityInjector);
        builder.put(EditCareerSummaryActivity.class, appComponent.editCareerSummaryActivityInjector);
        builder.put(EditTalneNixItemsActivity.class, appComponent.editTalneNixItemsActivityInjector);
        builder.put(EditTalneNixStatusActivity.class, appComponent.editTalneNixStatusActivityInjector);
        builder.put(QRCodeCytaTiaMenuActivity.class, appComponent.qrCodeCytaTiaMenuActivityInjector);
        builder.put(QRCodeScanActivity.class, appComponent.qrCodeScanActivityInjector);
        builder.put(MySkillViewActivity.class, appComponent.mySkillViewActivityInjector);
        builder.put(EditGalriLiaActivity.class, appComponent.editGalriLiaActivityInjector);
        builder.put(OnlineExchangedPersonViewActivity.class, appComponent.onlineExchangedPersonViewActivityInjector);
        builder.put(TaltaTiaActivity.class, appComponent.taltaTiaActivityInjector);
        builder.put(MyIconActivity.class, appComponent.myIconActivityInjector);
        builder.put(MyPageSettingsActivity.class, appComponent.myPageSettingsActivityInjector);
        builder.put(SettingsActivity.class, appComponent.settingsActivityInjector);
        builder.put(UserIdSettingActivity.class, appComponent.userIdSettingActivityInjector);
        builder.put(NotificationSettingActivity.class, appComponent.notificationSettingActivityInjector);
        // Several settings entries are fragments rather than activities, such as this one and the
        // ScoutMessage, Security, ZaldaVik and PhoneRing fragments; they are keyed by their
        // fragment class.
        builder.put(MailSettingsFragment.class, appComponent.mailSettingsFragmentInjector);
        builder.put(SettingChangePasswordActivity.class, appComponent.settingChangePasswordActivityInjector);
        builder.put(SettingCountryActivity.class, appComponent.settingCountryActivityInjector);
        builder.put(SettingReceiveInviteActivity.class, appComponent.settingReceiveInviteActivityInjector);
        builder.put(SettingStarterPackActivity.class, appComponent.settingStarterPackActivityInjector);
        builder.put(SettingScanServiceActivity.class, appComponent.settingScanServiceActivityInjector);
        builder.put(SettingAboutEightActivity.class, appComponent.settingAboutEightActivityInjector);
        builder.put(ScoutMessageFragment.class, appComponent.scoutMessageFragmentInjector);
        builder.put(SecurityFragment.class, appComponent.securityFragmentInjector);
        builder.put(ZaldaVikSettingFragment.class, appComponent.zaldaVikSettingFragmentInjector);
        builder.put(SetUserIdActivity.class, appComponent.setUserIdActivityInjector);
        builder.put(PremiumInfoActivity.class, appComponent.premiumInfoActivityInjector);
        builder.put(ZaldaVikSettingSelectorActivity.class, appComponent.zaldaVikSettingSelectorActivityInjector);
        builder.put(PhoneRingSettingFragment.class, appComponent.phoneRingSettingFragmentInjector);
        builder.put(ScoutMessageSettingFragment.class, appComponent.scoutMessageSettingFragmentInjector);
        builder.put(BirthdateRegisterActivity.class, appComponent.birthdateRegisterActivityInjector);
        builder.put(HiringRequirementsWebViewActivity.class, appComponent.hiringRequirementsWebViewActivityInjector);
        builder.put(SelectChatMemberActivity.class, appComponent.selectChatMemberActivityInjector);
        builder.put(EditChatRoomNameActivity.class, appComponent.editChatRoomNameActivityInjector);
        builder.put(EditChatTemplateActivity.class, appComponent.editChatTemplateActivityInjector);
        builder.put(ChatMembersActivity.class, appComponent.chatMembersActivityInjector);
        builder.put(CreateChatRoomActivity.class, appComponent.createChatRoomActivityInjector);
        builder.put(StampListFragment.class, appComponent.stampListFragmentInjector);
        builder.put(ChatRoomsActivity.class, appComponent.chatRoomsActivityInjector);
        builder.put(ChatRoomListFragment.class, appComponent.chatRoomListFragmentInjector);
        builder.put(ChatRoomActivity.class, appComponent.chatRoomActivityInjector);
        builder.put(QuickFenbeRaListActivity.class, appComponent.quickFenbeRaListActivityInjector);
        builder.put(SequentialFenbeRaListActivity.class, appComponent.sequentialFenbeRaListActivityInjector);
        builder.put(FenbeRaDetailActivity.class, appComponent.fenbeRaDetailActivityInjector);
        builder.put(MemoDraftEditActivity.class, appComponent.memoDraftEditActivityInjector);
        builder.put(UploadProfileCardSettingsActivity.class, appComponent.uploadProfileCardSettingsActivityInjector);
        builder.put(NoticeFriendsSelectActivity.class, appComponent.noticeFriendsSelectActivityInjector);
        builder.put(UploadProfileCardSteppingActivity.class, appComponent.uploadProfileCardSteppingActivityInjector);
        // Background worker block: each worker class maps to its own AppComponent injector field,
        // so a new worker class needs its own entry here and a matching bump of the expected size.
        builder.put(BackgroundSyncWorker.class, appComponent.backgroundSyncWorkerInjector);
        builder.put(ReceiveChatMessageWorker.class, appComponent.receiveChatMessageWorkerInjector);
        builder.put(ReceiveNewsWorker.class, appComponent.receiveNewsWorkerInjector);
        builder.put(SendActionLogWorker.class, appComponent.sendActionLogWorkerInjector);
        builder.put(SendFenraBexActionLogWorker.class, appComponent.sendFenraBexActionLogWorkerInjector);
        builder.put(SendFriendCardWorker.class, appComponent.sendFriendCardWorkerInjector);
        builder.put(PostSmartDeviceWorker.class, appComponent.postSmartDeviceWorkerInjector);
        builder.put(ProcessFirebaseMessagingWorker.class, appComponent.processFirebaseMessagingWorkerInjector);
        builder.put(LoadLatestMessageWorker.class, appComponent.loadLatestMessageWorkerInjector);
        builder.put(LoadUserStatusWorker.class, appComponent.loadUserStatusWorkerInjector);
        builder.put(ReceiveArticleMessageWorker.class, appComponent.receiveArticleMessageWorkerInjector);
        builder.put(ReceiveServiceMessageWorker.class, appComponent.receiveServiceMessageWorkerInjector);
        builder.put(PostEightAdImpressionWorker.class, appComponent.postEightAdImpressionWorkerInjector);
        builder.put(ReceivePopularSkillReportWorker.class, appComponent.receivePopularSkillReportWorkerInjector);
        builder.put(InvitationPersonListActivity.class, appComponent.invitationPersonListActivityInjector);
        builder.put(QRCodeScanFragment.class, appComponent.qrCodeScanFragmentInjector);
        builder.put(LoginErrorDialogFragment.class, appComponent.loginErrorDialogFragmentInjector);
        builder.put(LinkViewActivity.class, appComponent.linkViewActivityInjector);
        builder.put(CareerSummaryWebViewActivity.class, appComponent.careerSummaryWebViewActivityInjector);
        builder.put(ApplyStarterPackActivity.class, appComponent.applyStarterPackActivityInjector);
        builder.put(DradeNorRedirectActivity.class, appComponent.dradeNorRedirectActivityInjector);
        // A Glide module, not a screen, is also injected through this table, so the table is not
        // limited to Android UI types.
        builder.put(EightGlideModule.class, appComponent.eightGlideModuleInjector);
        builder.put(EventDetailActivity.class, appComponent.eventDetailActivityInjector);
        builder.put(WelriNorReportWatchVideoDialogFragment.class, appComponent.welriNorReportWatchVideoDialogFragmentInjector);
        builder.put(WelriNorReportDetailActivity.class, appComponent.welriNorReportDetailActivityInjector);
        builder.put(PopularReportNewsDetailActivity.class, appComponent.popularReportNewsDetailActivityInjector);
        // The only entry not taken from appComponent: this component's own provider handles
        // CreateCompanyAccountDialogFragment. Because the provider is a field created once in the
        // constructor, every table built by this component points at the same provider object.
        builder.put(CreateCompanyAccountDialogFragment.class,
                dialogInjectorSubcomponent);

        // build() is where duplicate keys would fail; the raw ImmutableMap type carries the
        // entries unchecked into the injector constructor below.
        ImmutableMap map = builder.build();
        // The returned injector picks the entry whose key is the class of the object being
        // injected. A type with no entry in the map cannot be resolved through it.
        return new DispatchingAndroidInjector<>(map);
    }

    /**
     * Declared after its first use but assigned in the constructor, so buildInjector always sees
     * the value set at construction. The field is public and non-final, so reassigning it changes
     * which provider later buildInjector calls place in the table; tables already built keep the
     * old one.
     */
    public SettingSelectorStoreProvider dialogInjectorSubcomponent;

    /**
     * Called once per activity instance to fill its injected fields; it relies on the constructor
     * having set appComponent and dialogInjectorSubcomponent.
     */
    @Override
    public final void inject(CreateCompanyAccountStep1Activity instance) {
        // A new table with 149 entries is built on each call, so injecting two activities gives
        // each its own DispatchingAndroidInjector, but both tables share the same AppComponent
        // injectors and dialog provider. The activity then uses this injector for the objects it
        // asks to have injected.
        instance.androidInjector = buildInjector();
        // The logger comes from a static helper on AppComponent given the shared component, not
        // from a field of this class. This assignment does not depend on the line above, so the
        // two can be reordered without changing the result.
        instance.actionLogger = AppComponent.actionLoggerFrom(appComponent);
    }
}
