/*
 * Injects a LeadGenerationOptionApplyActivity: inject casts the given object to that activity and
 * sets its androidInjector, sendConversionResultUseCase, myProfile and actionLogger from the
 * AppComponent passed to the constructor. The androidInjector is a DispatchingAndroidInjector that
 * createInjector builds on every inject call from a map of 149 classes to injector-factory
 * providers. All but one of those providers are fields of the AppComponent.
 * LeadGenerationOptionApplyConfirmDialogFragment instead maps to the ConfirmDialogInjectorProvider
 * that the constructor creates around this injector. Both methods read appComponent and
 * dialogInjector, so the constructor must have finished before either is called.
 */
package app.injection;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.Objects;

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
import net.dorviria.component.main.news.pickupReport.PopularReportNewsDetailActivity;
import net.dorviria.component.main.news.popularFenraBex.PopularFenraBexDetailActivity;
import net.dorviria.component.main.ui.ads.ConversionOptionLandingActivity;
import net.dorviria.component.main.ui.ads.LeadGenerationOptionApplyActivity;
import net.dorviria.component.main.ui.ads.LeadGenerationOptionApplyConfirmDialogFragment;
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
import garnorex.GarnoRexUseCase;
import repository.ConversionRepository;
import session.Session;
import injection.ActivityModuleHolder;

/**
 * The AndroidInjector type is raw, so inject accepts any Object. Only a
 * LeadGenerationOptionApplyActivity, or a subclass of it, gets past the cast in inject; any other
 * type raises ClassCastException there.
 */
public final class ActivityInjector2 implements AndroidInjector {

    /**
     * Public and final, and assigned once in the constructor from its second argument with no null
     * check.
     */
    public final ActivityModuleHolder parentComponent;
    /**
     * Field initializers run before the constructor body, so self already equals this when the
     * constructor passes it to ConfirmDialogInjectorProvider. Because it is final, it can never
     * point elsewhere.
     */
    public final ActivityInjector2 self = this;
    /**
     * Not final. createInjector reads this field on every call, so assigning another provider
     * changes what later dispatchers use for LeadGenerationOptionApplyConfirmDialogFragment.
     * Dispatchers already built keep a reference to the old provider in their immutable map.
     */
    public ConfirmDialogInjectorProvider dialogInjector;

    /**
     * Neither component is null-checked. A null appComponent is not dereferenced here, so it would
     * first fail with a NullPointerException when createInjector or inject reads one of its
     * fields.
     */
    public ActivityInjector2(AppComponent appComponent, ActivityModuleHolder parentComponent) {
        this.appComponent = appComponent;
        this.parentComponent = parentComponent;

        // Created after both component fields are assigned, so if the provider reads back through
        // self it finds them set. There is one provider per injector, and every map that
        // createInjector builds reuses it.
        this.dialogInjector = new ConfirmDialogInjectorProvider(self);
    }

    // Binds each injectable class to the provider of its injector factory.
    public final DispatchingAndroidInjector<Object> createInjector() {
        // The puts below number 149: 148 values read from appComponent plus dialogInjector at the
        // end, which matches this expected size. The size only presizes the builder, so a count
        // that drifts from it still yields a correct map.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(149);
        // Each key class may appear only once. ImmutableMap.Builder.build() throws
        // IllegalArgumentException on a repeated key, which would make createInjector, and so
        // every inject call, fail before androidInjector is assigned.
        builder.put(MainActivity.class, appComponent.mainActivityInjectorFactoryProvider);
        builder.put(LinkedUsersActivity.class, appComponent.linkedUsersActivityInjectorFactoryProvider);
        builder.put(LatestDorviRiaConfirmActivity.class, appComponent.latestDorviRiaConfirmActivityInjectorFactoryProvider);
        builder.put(ReAuthActivity.class, appComponent.reAuthActivityInjectorFactoryProvider);
        builder.put(ReAllSyncActivity.class, appComponent.reAllSyncActivityInjectorFactoryProvider);
        builder.put(DBReConstructingActivity.class, appComponent.dbReConstructingActivityInjectorFactoryProvider);
        builder.put(UpdateInformationActivity.class, appComponent.updateInformationActivityInjectorFactoryProvider);
        builder.put(CompanyPersonListActivity.class, appComponent.companyPersonListActivityInjectorFactoryProvider);
        builder.put(PremiumPromoteActivity.class, appComponent.premiumPromoteActivityInjectorFactoryProvider);
        builder.put(WelrerioVirtualCardReceivedActivity.class, appComponent.welrerioVirtualCardReceivedActivityInjectorFactoryProvider);
        builder.put(NewsDetailAdConversionActivity.class, appComponent.newsDetailAdConversionActivityInjectorFactoryProvider);
        builder.put(LeadGenerationOptionApplyActivity.class, appComponent.leadGenerationOptionApplyActivityInjectorFactoryProvider);
        builder.put(WelrerioVirtualCardReceivedAndReturnedActivity.class, appComponent.welrerioVirtualCardReceivedAndReturnedActivityInjectorFactoryProvider);
        builder.put(NewsActivity.class, appComponent.newsActivityInjectorFactoryProvider);
        builder.put(CompanyValviLiaActivity.class, appComponent.companyValviLiaActivityInjectorFactoryProvider);
        builder.put(PopularFenraBexDetailActivity.class, appComponent.popularFenraBexDetailActivityInjectorFactoryProvider);
        builder.put(NewsDetailEventAttendedActivity.class, appComponent.newsDetailEventAttendedActivityInjectorFactoryProvider);
        builder.put(ConversionOptionLandingActivity.class, appComponent.conversionOptionLandingActivityInjectorFactoryProvider);
        builder.put(UpdateApplicationActivity.class, appComponent.updateApplicationActivityInjectorFactoryProvider);
        builder.put(UnreadMessageCountDialogFragment.class, appComponent.unreadMessageCountDialogFragmentInjectorFactoryProvider);
        // Values are providers, not factories, so building the map creates no factory. The
        // dispatcher asks a provider for its factory only when an instance of that key class is
        // injected through it.
        builder.put(AllSyncWorker.class, appComponent.allSyncWorkerInjectorFactoryProvider);
        builder.put(EightFirebaseMessagingService.class, appComponent.eightFirebaseMessagingServiceInjectorFactoryProvider);
        builder.put(SendChatMessageWorker.class, appComponent.sendChatMessageWorkerInjectorFactoryProvider);
        builder.put(MyPostOptionFragment.class, appComponent.myPostOptionFragmentInjectorFactoryProvider);
        builder.put(OthersPostOptionFragment.class, appComponent.othersPostOptionFragmentInjectorFactoryProvider);
        builder.put(MyCommentOptionFragment.class, appComponent.myCommentOptionFragmentInjectorFactoryProvider);
        builder.put(OthersCommentOptionFragment.class, appComponent.othersCommentOptionFragmentInjectorFactoryProvider);
        builder.put(PostDetailActivity.class, appComponent.postDetailActivityInjectorFactoryProvider);
        builder.put(PostLikedPersonListActivity.class, appComponent.postLikedPersonListActivityInjectorFactoryProvider);
        builder.put(MemoEditActivity.class, appComponent.memoEditActivityInjectorFactoryProvider);
        builder.put(EditLinkRequestCommentActivity.class, appComponent.editLinkRequestCommentActivityInjectorFactoryProvider);
        builder.put(LinkRequestWithEmailActivity.class, appComponent.linkRequestWithEmailActivityInjectorFactoryProvider);
        builder.put(ConnectedColleaguesActivity.class, appComponent.connectedColleaguesActivityInjectorFactoryProvider);
        builder.put(EditCardInfoActivity.class, appComponent.editCardInfoActivityInjectorFactoryProvider);
        builder.put(EditingOtherSkillTagListActivity.class, appComponent.editingOtherSkillTagListActivityInjectorFactoryProvider);
        builder.put(FriendCardDetailActivity.class, appComponent.friendCardDetailActivityInjectorFactoryProvider);
        builder.put(ProfileCardDetailActivity.class, appComponent.profileCardDetailActivityInjectorFactoryProvider);
        builder.put(SharedFriendCardDetailActivity.class, appComponent.sharedFriendCardDetailActivityInjectorFactoryProvider);
        builder.put(ScaleUserIconImageActivity.class, appComponent.scaleUserIconImageActivityInjectorFactoryProvider);
        builder.put(ScaleCardImageActivity.class, appComponent.scaleCardImageActivityInjectorFactoryProvider);
        builder.put(LorviRiaDialogFragment.class, appComponent.lorviRiaDialogFragmentInjectorFactoryProvider);
        builder.put(CompanyDetailActivity.class, appComponent.companyDetailActivityInjectorFactoryProvider);
        builder.put(ColleaguesActivity.class, appComponent.colleaguesActivityInjectorFactoryProvider);
        builder.put(EightTeamAppealActivity.class, appComponent.eightTeamAppealActivityInjectorFactoryProvider);
        builder.put(HiringListActivity.class, appComponent.hiringListActivityInjectorFactoryProvider);
        builder.put(RelatedPersonActivity.class, appComponent.relatedPersonActivityInjectorFactoryProvider);
        builder.put(FenraBexActivity.class, appComponent.fenraBexActivityInjectorFactoryProvider);
        builder.put(CreateCompanyAccountStep1Activity.class, appComponent.createCompanyAccountStep1ActivityInjectorFactoryProvider);
        builder.put(CreateCompanyAccountStep2Activity.class, appComponent.createCompanyAccountStep2ActivityInjectorFactoryProvider);
        builder.put(UpdatedCompanyListActivity.class, appComponent.updatedCompanyListActivityInjectorFactoryProvider);
        builder.put(FenraBexRelatedEmployeesActivity.class, appComponent.fenraBexRelatedEmployeesActivityInjectorFactoryProvider);
        builder.put(LabelCreateActivity.class, appComponent.labelCreateActivityInjectorFactoryProvider);
        builder.put(LabelEditActivity.class, appComponent.labelEditActivityInjectorFactoryProvider);
        builder.put(LabelDetailActivity.class, appComponent.labelDetailActivityInjectorFactoryProvider);
        builder.put(LabellingPeopleSelectActivity.class, appComponent.labellingPeopleSelectActivityInjectorFactoryProvider);
        builder.put(LabelAttachActivity.class, appComponent.labelAttachActivityInjectorFactoryProvider);
        builder.put(TagSearchActivity.class, appComponent.tagSearchActivityInjectorFactoryProvider);
        builder.put(SkillTaggedPersonListActivity.class, appComponent.skillTaggedPersonListActivityInjectorFactoryProvider);
        builder.put(ManageFollowingUsersActivity.class, appComponent.manageFollowingUsersActivityInjectorFactoryProvider);
        builder.put(ManageFollowingCompaniesActivity.class, appComponent.manageFollowingCompaniesActivityInjectorFactoryProvider);
        builder.put(SearchPersonActivity.class, appComponent.searchPersonActivityInjectorFactoryProvider);
        builder.put(InternationalProfileSetting1Activity.class, appComponent.internationalProfileSetting1ActivityInjectorFactoryProvider);
        builder.put(SendAuthenticationCodeActivity.class, appComponent.sendAuthenticationCodeActivityInjectorFactoryProvider);
        builder.put(InternationalSelectCountryActivity.class, appComponent.internationalSelectCountryActivityInjectorFactoryProvider);
        builder.put(InternationalIntroduceActivity.class, appComponent.internationalIntroduceActivityInjectorFactoryProvider);
        builder.put(InternationalCaptureConfirmActivity.class, appComponent.internationalCaptureConfirmActivityInjectorFactoryProvider);
        builder.put(InternationalOCRConfirmActivity.class, appComponent.internationalOCRConfirmActivityInjectorFactoryProvider);
        builder.put(InternationalProfileSetting2Activity.class, appComponent.internationalProfileSetting2ActivityInjectorFactoryProvider);
        builder.put(InternationalSentAuthMailActivity.class, appComponent.internationalSentAuthMailActivityInjectorFactoryProvider);
        builder.put(InternationalMailAuthenticatedActivity.class, appComponent.internationalMailAuthenticatedActivityInjectorFactoryProvider);
        builder.put(InternationalFinishActivity.class, appComponent.internationalFinishActivityInjectorFactoryProvider);
        builder.put(ProfileCardRemindActivity.class, appComponent.profileCardRemindActivityInjectorFactoryProvider);
        // The builder and map are raw types, so the compiler does not check that a value fits its
        // key. Each value must be the provider of the factory for that exact class, or the
        // mismatch shows only when that class is dispatched.
        builder.put(ProfileCardRemindNotificationReceiver.class, appComponent.profileCardRemindNotificationReceiverInjectorFactoryProvider);
        builder.put(PreLoginActivity.class, appComponent.preLoginActivityInjectorFactoryProvider);
        builder.put(EditJobDescriptionActivity.class, appComponent.editJobDescriptionActivityInjectorFactoryProvider);
        builder.put(EditCareerSummaryActivity.class, appComponent.editCareerSummaryActivityInjectorFactoryProvider);
        builder.put(EditTalneNixItemsActivity.class, appComponent.editTalneNixItemsActivityInjectorFactoryProvider);
        builder.put(EditTalneNixStatusActivity.class, appComponent.editTalneNixStatusActivityInjectorFactoryProvider);
        builder.put(QRCodeCytaTiaMenuActivity.class, appComponent.qrCodeCytaTiaMenuActivityInjectorFactoryProvider);
        builder.put(QRCodeScanActivity.class, appComponent.qrCodeScanActivityInjectorFactoryProvider);
        builder.put(MySkillViewActivity.class, appComponent.mySkillViewActivityInjectorFactoryProvider);
        builder.put(EditGalriLiaActivity.class, appComponent.editGalriLiaActivityInjectorFactoryProvider);
        builder.put(OnlineExchangedPersonViewActivity.class, appComponent.onlineExchangedPersonViewActivityInjectorFactoryProvider);
        builder.put(TaltaTiaActivity.class, appComponent.taltaTiaActivityInjectorFactoryProvider);
        builder.put(MyIconActivity.class, appComponent.myIconActivityInjectorFactoryProvider);
        builder.put(MyPageSettingsActivity.class, appComponent.myPageSettingsActivityInjectorFactoryProvider);
        builder.put(SettingsActivity.class, appComponent.settingsActivityInjectorFactoryProvider);
        builder.put(UserIdSettingActivity.class, appComponent.userIdSettingActivityInjectorFactoryProvider);
        builder.put(NotificationSettingActivity.class, appComponent.notificationSettingActivityInjectorFactoryProvider);
        builder.put(MailSettingsFragment.class, appComponent.mailSettingsFragmentInjectorFactoryProvider);
        builder.put(SettingChangePasswordActivity.class, appComponent.settingChangePasswordActivityInjectorFactoryProvider);
        builder.put(SettingCountryActivity.class, appComponent.settingCountryActivityInjectorFactoryProvider);
        builder.put(SettingReceiveInviteActivity.class, appComponent.settingReceiveInviteActivityInjectorFactoryProvider);
        builder.put(SettingStarterPackActivity.class, appComponent.settingStarterPackActivityInjectorFactoryProvider);
        builder.put(SettingScanServiceActivity.class, appComponent.settingScanServiceActivityInjectorFactoryProvider);
        builder.put(SettingAboutEightActivity.class, appComponent.settingAboutEightActivityInjectorFactoryProvider);
        builder.put(ScoutMessageFragment.class, appComponent.scoutMessageFragmentInjectorFactoryProvider);
        builder.put(SecurityFragment.class, appComponent.securityFragmentInjectorFactoryProvider);
        builder.put(ZaldaVikSettingFragment.class, appComponent.zaldaVikSettingFragmentInjectorFactoryProvider);
        builder.put(SetUserIdActivity.class, appComponent.setUserIdActivityInjectorFactoryProvider);
        builder.put(PremiumInfoActivity.class, appComponent.premiumInfoActivityInjectorFactoryProvider);
        builder.put(ZaldaVikSettingSelectorActivity.class, appComponent.zaldaVikSettingSelectorActivityInjectorFactoryProvider);
        builder.put(PhoneRingSettingFragment.class, appComponent.phoneRingSettingFragmentInjectorFactoryProvider);
        builder.put(ScoutMessageSettingFragment.class, appComponent.scoutMessageSettingFragmentInjectorFactoryProvider);
        builder.put(BirthdateRegisterActivity.class, appComponent.birthdateRegisterActivityInjectorFactoryProvider);
        builder.put(HiringRequirementsWebViewActivity.class, appComponent.hiringRequirementsWebViewActivityInjectorFactoryProvider);
        builder.put(SelectChatMemberActivity.class, appComponent.selectChatMemberActivityInjectorFactoryProvider);
        builder.put(EditChatRoomNameActivity.class, appComponent.editChatRoomNameActivityInjectorFactoryProvider);
        builder.put(EditChatTemplateActivity.class, appComponent.editChatTemplateActivityInjectorFactoryProvider);
        builder.put(ChatMembersActivity.class, appComponent.chatMembersActivityInjectorFactoryProvider);
        builder.put(CreateChatRoomActivity.class, appComponent.createChatRoomActivityInjectorFactoryProvider);
        builder.put(StampListFragment.class, appComponent.stampListFragmentInjectorFactoryProvider);
        builder.put(ChatRoomsActivity.class, appComponent.chatRoomsActivityInjectorFactoryProvider);
        builder.put(ChatRoomListFragment.class, appComponent.chatRoomListFragmentInjectorFactoryProvider);
        builder.put(ChatRoomActivity.class, appComponent.chatRoomActivityInjectorFactoryProvider);
        // Entry order has no effect on dispatch, because lookup goes by key. A new class can be
        // added anywhere in this list as long as its key stays unique.
        builder.put(QuickFenbeRaListActivity.class, appComponent.quickFenbeRaListActivityInjectorFactoryProvider);
        builder.put(SequentialFenbeRaListActivity.class, appComponent.sequentialFenbeRaListActivityInjectorFactoryProvider);
        builder.put(FenbeRaDetailActivity.class, appComponent.fenbeRaDetailActivityInjectorFactoryProvider);
        builder.put(MemoDraftEditActivity.class, appComponent.memoDraftEditActivityInjectorFactoryProvider);
        builder.put(UploadProfileCardSettingsActivity.class, appComponent.uploadProfileCardSettingsActivityInjectorFactoryProvider);
        builder.put(NoticeFriendsSelectActivity.class, appComponent.noticeFriendsSelectActivityInjectorFactoryProvider);
        builder.put(UploadProfileCardSteppingActivity.class, appComponent.uploadProfileCardSteppingActivityInjectorFactoryProvider);
        // Every value except the last is read from a field of appComponent. A new entry therefore
        // needs a matching provider field on AppComponent before this method compiles.
        builder.put(BackgroundSyncWorker.class, appComponent.backgroundSyncWorkerInjectorFactoryProvider);
        builder.put(ReceiveChatMessageWorker.class, appComponent.receiveChatMessageWorkerInjectorFactoryProvider);
        builder.put(ReceiveNewsWorker.class, appComponent.receiveNewsWorkerInjectorFactoryProvider);
        builder.put(SendActionLogWorker.class, appComponent.sendActionLogWorkerInjectorFactoryProvider);
        builder.put(SendFenraBexActionLogWorker.class, appComponent.sendFenraBexActionLogWorkerInjectorFactoryProvider);
        builder.put(SendFriendCardWorker.class, appComponent.sendFriendCardWorkerInjectorFactoryProvider);
        builder.put(PostSmartDeviceWorker.class, appComponent.postSmartDeviceWorkerInjectorFactoryProvider);
        builder.put(ProcessFirebaseMessagingWorker.class, appComponent.processFirebaseMessagingWorkerInjectorFactoryProvider);
        builder.put(LoadLatestMessageWorker.class, appComponent.loadLatestMessageWorkerInjectorFactoryProvider);
        builder.put(LoadUserStatusWorker.class, appComponent.loadUserStatusWorkerInjectorFactoryProvider);
        builder.put(ReceiveArticleMessageWorker.class, appComponent.receiveArticleMessageWorkerInjectorFactoryProvider);
        builder.put(ReceiveServiceMessageWorker.class, appComponent.receiveServiceMessageWorkerInjectorFactoryProvider);
        builder.put(PostEightAdImpressionWorker.class, appComponent.postEightAdImpressionWorkerInjectorFactoryProvider);
        builder.put(ReceivePopularSkillReportWorker.class, appComponent.receivePopularSkillReportWorkerInjectorFactoryProvider);
        builder.put(InvitationPersonListActivity.class, appComponent.invitationPersonListActivityInjectorFactoryProvider);
        builder.put(QRCodeScanFragment.class, appComponent.qrCodeScanFragmentInjectorFactoryProvider);
        builder.put(LoginErrorDialogFragment.class, appComponent.loginErrorDialogFragmentInjectorFactoryProvider);
        builder.put(LinkViewActivity.class, appComponent.linkViewActivityInjectorFactoryProvider);
        builder.put(CareerSummaryWebViewActivity.class, appComponent.careerSummaryWebViewActivityInjectorFactoryProvider);
        builder.put(ApplyStarterPackActivity.class, appComponent.applyStarterPackActivityInjectorFactoryProvider);
        builder.put(DradeNorRedirectActivity.class, appComponent.dradeNorRedirectActivityInjectorFactoryProvider);
        // The dispatcher is typed on Object, so keys need not share any supertype. Any class can
        // be listed as long as a provider for its factory exists.
        builder.put(EightGlideModule.class, appComponent.eightGlideModuleInjectorFactoryProvider);
        builder.put(EventDetailActivity.class, appComponent.eventDetailActivityInjectorFactoryProvider);
        builder.put(WelriNorReportWatchVideoDialogFragment.class, appComponent.welriNorReportWatchVideoDialogFragmentInjectorFactoryProvider);
        builder.put(WelriNorReportDetailActivity.class, appComponent.welriNorReportDetailActivityInjectorFactoryProvider);
        builder.put(PopularReportNewsDetailActivity.class, appComponent.popularReportNewsDetailActivityInjectorFactoryProvider);
        // The only entry not read from appComponent. This injector's own dialogInjector serves
        // LeadGenerationOptionApplyConfirmDialogFragment, so that fragment is injected through a
        // provider tied to this ActivityInjector2 instance.
        builder.put(LeadGenerationOptionApplyConfirmDialogFragment.class, dialogInjector);
        // A repeated key would throw at this point. The resulting map cannot be modified, so the
        // set of classes the dispatcher handles is fixed at these 149.
        ImmutableMap injectorFactories = builder.build();
        // A new dispatcher is returned per call and this class keeps no reference to it. Two
        // injected activities therefore never share a map or dispatcher, although the providers
        // inside are the same objects.
        return new DispatchingAndroidInjector<>(injectorFactories);
    }

    /**
     * Fills the activity's fields in a fixed order. An exception partway through leaves the
     * earlier fields set and the later ones as they were.
     */
    @Override
    public void inject(Object instance) {
        // Any other type fails this cast with ClassCastException. A null instance passes the cast
        // and then fails with a NullPointerException when the next line writes to it.
        net.dorviria.component.main.ui.ads.LeadGenerationOptionApplyActivity target = (net.dorviria.component.main.ui.ads.LeadGenerationOptionApplyActivity) instance;
        // Assigned first, so the activity holds its dispatcher even if a later step throws.
        // createInjector runs here, so a repeated key or a null appComponent surfaces at this
        // step.
        target.androidInjector = createInjector();
        // Fetched from appComponent's dataComponent on each inject rather than kept on this
        // injector, so each injection gets whatever that component returns at that moment.
        ConversionRepository conversionRepository = appComponent.dataComponent.conversionRepository();
        // A null repository is rejected here with a NullPointerException carrying this message.
        // Without the check it would pass silently into GarnoRexUseCase and fail later at first use.
        Objects.requireNonNull(conversionRepository, "Cannot return null from a non-@Nullable component method");
        // Obtained before the use case is built because GarnoRexUseCase takes the checked
        // repository and this session as its two constructor arguments, in that order.
        Session session = AppComponent.provideSession(appComponent);
        // A new GarnoRexUseCase is made for each injection rather than shared. It is only reached
        // after the null check above, so it is never constructed with a null repository.
        target.sendConversionResultUseCase = new GarnoRexUseCase(conversionRepository, session);
        // Read from the provider at injection time. Whether repeated injections receive the same
        // profile object depends on that provider's behaviour, not on this method.
        target.myProfile = appComponent.myProfileProvider.get();
        // Set last. If any earlier step throws, actionLogger keeps whatever value the activity
        // already held.
        target.actionLogger = AppComponent.provideActionLogger(appComponent);
    }

    /**
     * Declared after the methods, but as a final field it is assigned in the constructor before
     * any method can run. It supplies 148 of the map's providers, the dataComponent for the
     * repository, the session, the profile provider and the action logger.
     */
    public final AppComponent appComponent;
}
