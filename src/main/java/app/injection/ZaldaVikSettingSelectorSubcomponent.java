/*
 * Injects a ZaldaVikSettingSelectorActivity with three things: a dispatching injector, a
 * CompanyConnection store tied to the activity's id, and the use-case dispatcher. The constructor
 * takes the app component and the module that carries the activity, then creates the selector
 * fragment's injector holder. inject gets its first two values by calling
 * dispatchingAndroidInjector and zaldaVikStore, and reads the dispatcher from appComponent's core
 * component. All map entries but one reuse a provider field from appComponent, so this
 * subcomponent adds only the ZaldaVikSettingSelectorFragment binding to the app-wide set.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.Objects;

import com.google.common.collect.ImmutableMap;

import zaldavik.ZaldaVikStoreImpl;
import model.CompanyConnection;
import modules.ActivityModuleHolder;
import repository.CompanyConnectionRepository;
import store.Store;
import app.dispatch5.UseCaseDispatcher;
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
import net.dorviria.component.myPage.ui.settings.zaldaVik.ZaldaVikSettingSelectorFragment;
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
 * Injects {@link ZaldaVikSettingSelectorActivity} and builds the injector map for its children.
 */
public final class ZaldaVikSettingSelectorSubcomponent implements AndroidInjector {

    /**
     * Refers to this same instance, so code that holds the subcomponent can also reach it through
     * a field; it is set during construction and never differs from this.
     */
    public final ZaldaVikSettingSelectorSubcomponent self = this;

    /**
     * Supplies 148 of the 149 injector-map values. Through coreComponent it also supplies the
     * repository for zaldaVikStore and the use-case dispatcher for inject. Each method reads this
     * field again on every call.
     */
    public final AppComponent appComponent;

    /**
     * Carries the activity being injected; zaldaVikStore reads the connection id from it,
     * so it must hold a ZaldaVikSettingSelectorActivity.
     */
    public final ActivityModuleHolder activityModule;

    /**
     * Injector for ZaldaVikSettingSelectorFragment, scoped to this subcomponent so the
     * fragment can share this activity's bindings instead of an app-wide injector.
     */
    public SelectorFragmentInjectorHolder selectorFragmentInjector;

    /**
     * Both fields are assigned before this is handed to SelectorFragmentInjectorHolder, so the
     * holder finds them set if it reads them while it is being built. The holder is made only
     * once, here, so every injector map this instance builds points at the same fragment injector
     * object.
     */
    public ZaldaVikSettingSelectorSubcomponent(AppComponent appComponent, ActivityModuleHolder activityModule) {
        this.appComponent = appComponent;
        this.activityModule = activityModule;
        selectorFragmentInjector = new SelectorFragmentInjectorHolder(this);
    }

    /**
     * Builds a new map and a new DispatchingAndroidInjector on each call. inject calls it once per
     * injection, so each injected activity gets its own dispatcher, but the map values are the
     * same shared provider objects every time. put only stores a reference, so no provider is
     * invoked while the map is being built.
     */
    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        // The hint of 149 equals the number of put calls that follow: 148 appComponent providers
        // plus the selector fragment entry. Guava uses it only to size the builder, so adding or
        // removing an entry without changing the number still works, with at most some resizing.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(149);
        // Each key may appear only once, because Guava's build throws IllegalArgumentException on
        // a duplicate key. Adding a class that is already listed therefore fails every time this
        // method runs, which is on every inject. The builder is raw, so the compiler does not
        // check that a class is paired with its own provider field; the pairing depends on the
        // names alone.
        builder.put(MainActivity.class, appComponent.mainActivityInjectorProvider);
        builder.put(LinkedUsersActivity.class, appComponent.linkedUsersActivityInjectorProvider);
        builder.put(LatestDorviRiaConfirmActivity.class, appComponent.latestDorviRiaConfirmActivityInjectorProvider);
        builder.put(ReAuthActivity.class, appComponent.reAuthActivityInjectorProvider);
        builder.put(ReAllSyncActivity.class, appComponent.reAllSyncActivityInjectorProvider);
        builder.put(DBReConstructingActivity.class, appComponent.dbReConstructingActivityInjectorProvider);
        builder.put(UpdateInformationActivity.class, appComponent.updateInformationActivityInjectorProvider);
        builder.put(CompanyPersonListActivity.class, appComponent.companyPersonListActivityInjectorProvider);
        builder.put(PremiumPromoteActivity.class, appComponent.premiumPromoteActivityInjectorProvider);
        builder.put(WelrerioVirtualCardReceivedActivity.class, appComponent.welrerioVirtualCardReceivedActivityInjectorProvider);
        builder.put(NewsDetailAdConversionActivity.class, appComponent.newsDetailAdConversionActivityInjectorProvider);
        builder.put(LeadGenerationOptionApplyActivity.class, appComponent.leadGenerationOptionApplyActivityInjectorProvider);
        builder.put(WelrerioVirtualCardReceivedAndReturnedActivity.class, appComponent.welrerioVirtualCardReceivedAndReturnedActivityInjectorProvider);
        builder.put(NewsActivity.class, appComponent.newsActivityInjectorProvider);
        builder.put(CompanyValviLiaActivity.class, appComponent.companyValviLiaActivityInjectorProvider);
        builder.put(PopularFenraBexDetailActivity.class, appComponent.popularFenraBexDetailActivityInjectorProvider);
        builder.put(NewsDetailEventAttendedActivity.class, appComponent.newsDetailEventAttendedActivityInjectorProvider);
        builder.put(ConversionOptionLandingActivity.class, appComponent.conversionOptionLandingActivityInjectorProvider);
        builder.put(UpdateApplicationActivity.class, appComponent.updateApplicationActivityInjectorProvider);
        builder.put(UnreadMessageCountDialogFragment.class, appComponent.unreadMessageCountDialogFragmentInjectorProvider);
        // Keys are not limited to activities. This block and later ones add classes from worker,
        // service and fragment packages, and all of them go into the same map under the same
        // uniqueness rule.
        builder.put(AllSyncWorker.class, appComponent.allSyncWorkerInjectorProvider);
        builder.put(EightFirebaseMessagingService.class, appComponent.eightFirebaseMessagingServiceInjectorProvider);
        builder.put(SendChatMessageWorker.class, appComponent.sendChatMessageWorkerInjectorProvider);
        builder.put(MyPostOptionFragment.class, appComponent.myPostOptionFragmentInjectorProvider);
        builder.put(OthersPostOptionFragment.class, appComponent.othersPostOptionFragmentInjectorProvider);
        builder.put(MyCommentOptionFragment.class, appComponent.myCommentOptionFragmentInjectorProvider);
        builder.put(OthersCommentOptionFragment.class, appComponent.othersCommentOptionFragmentInjectorProvider);
        builder.put(PostDetailActivity.class, appComponent.postDetailActivityInjectorProvider);
        builder.put(PostLikedPersonListActivity.class, appComponent.postLikedPersonListActivityInjectorProvider);
        builder.put(MemoEditActivity.class, appComponent.memoEditActivityInjectorProvider);
        builder.put(EditLinkRequestCommentActivity.class, appComponent.editLinkRequestCommentActivityInjectorProvider);
        builder.put(LinkRequestWithEmailActivity.class, appComponent.linkRequestWithEmailActivityInjectorProvider);
        builder.put(ConnectedColleaguesActivity.class, appComponent.connectedColleaguesActivityInjectorProvider);
        builder.put(EditCardInfoActivity.class, appComponent.editCardInfoActivityInjectorProvider);
        builder.put(EditingOtherSkillTagListActivity.class, appComponent.editingOtherSkillTagListActivityInjectorProvider);
        builder.put(FriendCardDetailActivity.class, appComponent.friendCardDetailActivityInjectorProvider);
        builder.put(ProfileCardDetailActivity.class, appComponent.profileCardDetailActivityInjectorProvider);
        builder.put(SharedFriendCardDetailActivity.class, appComponent.sharedFriendCardDetailActivityInjectorProvider);
        builder.put(ScaleUserIconImageActivity.class, appComponent.scaleUserIconImageActivityInjectorProvider);
        builder.put(ScaleCardImageActivity.class, appComponent.scaleCardImageActivityInjectorProvider);
        builder.put(LorviRiaDialogFragment.class, appComponent.lorviRiaDialogFragmentInjectorProvider);
        builder.put(CompanyDetailActivity.class, appComponent.companyDetailActivityInjectorProvider);
        builder.put(ColleaguesActivity.class, appComponent.colleaguesActivityInjectorProvider);
        builder.put(EightTeamAppealActivity.class, appComponent.eightTeamAppealActivityInjectorProvider);
        builder.put(HiringListActivity.class, appComponent.hiringListActivityInjectorProvider);
        builder.put(RelatedPersonActivity.class, appComponent.relatedPersonActivityInjectorProvider);
        builder.put(FenraBexActivity.class, appComponent.fenraBexActivityInjectorProvider);
        builder.put(CreateCompanyAccountStep1Activity.class, appComponent.createCompanyAccountStep1ActivityInjectorProvider);
        builder.put(CreateCompanyAccountStep2Activity.class, appComponent.createCompanyAccountStep2ActivityInjectorProvider);
        builder.put(UpdatedCompanyListActivity.class, appComponent.updatedCompanyListActivityInjectorProvider);
        builder.put(FenraBexRelatedEmployeesActivity.class, appComponent.fenraBexRelatedEmployeesActivityInjectorProvider);
        builder.put(LabelCreateActivity.class, appComponent.labelCreateActivityInjectorProvider);
        builder.put(LabelEditActivity.class, appComponent.labelEditActivityInjectorProvider);
        builder.put(LabelDetailActivity.class, appComponent.labelDetailActivityInjectorProvider);
        builder.put(LabellingPeopleSelectActivity.class, appComponent.labellingPeopleSelectActivityInjectorProvider);
        builder.put(LabelAttachActivity.class, appComponent.labelAttachActivityInjectorProvider);
        builder.put(TagSearchActivity.class, appComponent.tagSearchActivityInjectorProvider);
        builder.put(SkillTaggedPersonListActivity.class, appComponent.skillTaggedPersonListActivityInjectorProvider);
        builder.put(ManageFollowingUsersActivity.class, appComponent.manageFollowingUsersActivityInjectorProvider);
        builder.put(ManageFollowingCompaniesActivity.class, appComponent.manageFollowingCompaniesActivityInjectorProvider);
        builder.put(SearchPersonActivity.class, appComponent.searchPersonActivityInjectorProvider);
        builder.put(InternationalProfileSetting1Activity.class, appComponent.internationalProfileSetting1ActivityInjectorProvider);
        builder.put(SendAuthenticationCodeActivity.class, appComponent.sendAuthenticationCodeActivityInjectorProvider);
        builder.put(InternationalSelectCountryActivity.class, appComponent.internationalSelectCountryActivityInjectorProvider);
        builder.put(InternationalIntroduceActivity.class, appComponent.internationalIntroduceActivityInjectorProvider);
        builder.put(InternationalCaptureConfirmActivity.class, appComponent.internationalCaptureConfirmActivityInjectorProvider);
        // The key is spelled InternationalOCRConfirmActivity, but its provider field uses Ocr. The
        // qrCode fields further down follow the same pattern, so find the field by its own casing,
        // not by the class spelling.
        builder.put(InternationalOCRConfirmActivity.class, appComponent.internationalOcrConfirmActivityInjectorProvider);
        builder.put(InternationalProfileSetting2Activity.class, appComponent.internationalProfileSetting2ActivityInjectorProvider);
        builder.put(InternationalSentAuthMailActivity.class, appComponent.internationalSentAuthMailActivityInjectorProvider);
        builder.put(InternationalMailAuthenticatedActivity.class, appComponent.internationalMailAuthenticatedActivityInjectorProvider);
        builder.put(InternationalFinishActivity.class, appComponent.internationalFinishActivityInjectorProvider);
        builder.put(ProfileCardRemindActivity.class, appComponent.profileCardRemindActivityInjectorProvider);
        builder.put(ProfileCardRemindNotificationReceiver.class, appComponent.profileCardRemindNotificationReceiverInjectorProvider);
        builder.put(PreLoginActivity.class, appComponent.preLoginActivityInjectorProvider);
        builder.put(EditJobDescriptionActivity.class, appComponent.editJobDescriptionActivityInjectorProvider);
        builder.put(EditCareerSummaryActivity.class, appComponent.editCareerSummaryActivityInjectorProvider);
        builder.put(EditTalneNixItemsActivity.class, appComponent.editTalneNixItemsActivityInjectorProvider);
        builder.put(EditTalneNixStatusActivity.class, appComponent.editTalneNixStatusActivityInjectorProvider);
        builder.put(QRCodeCytaTiaMenuActivity.class, appComponent.qrCodeCytaTiaMenuActivityInjectorProvider);
        builder.put(QRCodeScanActivity.class, appComponent.qrCodeScanActivityInjectorProvider);
        builder.put(MySkillViewActivity.class, appComponent.mySkillViewActivityInjectorProvider);
        builder.put(EditGalriLiaActivity.class, appComponent.editGalriLiaActivityInjectorProvider);
        builder.put(OnlineExchangedPersonViewActivity.class, appComponent.onlineExchangedPersonViewActivityInjectorProvider);
        builder.put(TaltaTiaActivity.class, appComponent.taltaTiaActivityInjectorProvider);
        builder.put(MyIconActivity.class, appComponent.myIconActivityInjectorProvider);
        // The settings classes in this block, including ZaldaVikSettingFragment, take their
        // injectors from appComponent. Only the selector fragment at the very end is bound to this
        // subcomponent.
        builder.put(MyPageSettingsActivity.class, appComponent.myPageSettingsActivityInjectorProvider);
        builder.put(SettingsActivity.class, appComponent.settingsActivityInjectorProvider);
        builder.put(UserIdSettingActivity.class, appComponent.userIdSettingActivityInjectorProvider);
        builder.put(NotificationSettingActivity.class, appComponent.notificationSettingActivityInjectorProvider);
        builder.put(MailSettingsFragment.class, appComponent.mailSettingsFragmentInjectorProvider);
        builder.put(SettingChangePasswordActivity.class, appComponent.settingChangePasswordActivityInjectorProvider);
        builder.put(SettingCountryActivity.class, appComponent.settingCountryActivityInjectorProvider);
        builder.put(SettingReceiveInviteActivity.class, appComponent.settingReceiveInviteActivityInjectorProvider);
        builder.put(SettingStarterPackActivity.class, appComponent.settingStarterPackActivityInjectorProvider);
        builder.put(SettingScanServiceActivity.class, appComponent.settingScanServiceActivityInjectorProvider);
        builder.put(SettingAboutEightActivity.class, appComponent.settingAboutEightActivityInjectorProvider);
        builder.put(ScoutMessageFragment.class, appComponent.scoutMessageFragmentInjectorProvider);
        builder.put(SecurityFragment.class, appComponent.securityFragmentInjectorProvider);
        builder.put(ZaldaVikSettingFragment.class, appComponent.zaldaVikSettingFragmentInjectorProvider);
        builder.put(SetUserIdActivity.class, appComponent.setUserIdActivityInjectorProvider);
        builder.put(PremiumInfoActivity.class, appComponent.premiumInfoActivityInjectorProvider);
        // The activity that this subcomponent injects also has its own key here, pointing at
        // appComponent's provider and not at this instance. An instance of it dispatched through
        // this map therefore goes to that provider.
        builder.put(ZaldaVikSettingSelectorActivity.class, appComponent.zaldaVikSettingSelectorActivityInjectorProvider);
        builder.put(PhoneRingSettingFragment.class, appComponent.phoneRingSettingFragmentInjectorProvider);
        builder.put(ScoutMessageSettingFragment.class, appComponent.scoutMessageSettingFragmentInjectorProvider);
        builder.put(BirthdateRegisterActivity.class, appComponent.birthdateRegisterActivityInjectorProvider);
        builder.put(HiringRequirementsWebViewActivity.class, appComponent.hiringRequirementsWebViewActivityInjectorProvider);
        builder.put(SelectChatMemberActivity.class, appComponent.selectChatMemberActivityInjectorProvider);
        builder.put(EditChatRoomNameActivity.class, appComponent.editChatRoomNameActivityInjectorProvider);
        builder.put(EditChatTemplateActivity.class, appComponent.editChatTemplateActivityInjectorProvider);
        builder.put(ChatMembersActivity.class, appComponent.chatMembersActivityInjectorProvider);
        builder.put(CreateChatRoomActivity.class, appComponent.createChatRoomActivityInjectorProvider);
        builder.put(StampListFragment.class, appComponent.stampListFragmentInjectorProvider);
        builder.put(ChatRoomsActivity.class, appComponent.chatRoomsActivityInjectorProvider);
        builder.put(ChatRoomListFragment.class, appComponent.chatRoomListFragmentInjectorProvider);
        builder.put(ChatRoomActivity.class, appComponent.chatRoomActivityInjectorProvider);
        builder.put(QuickFenbeRaListActivity.class, appComponent.quickFenbeRaListActivityInjectorProvider);
        builder.put(SequentialFenbeRaListActivity.class, appComponent.sequentialFenbeRaListActivityInjectorProvider);
        builder.put(FenbeRaDetailActivity.class, appComponent.fenbeRaDetailActivityInjectorProvider);
        builder.put(MemoDraftEditActivity.class, appComponent.memoDraftEditActivityInjectorProvider);
        builder.put(UploadProfileCardSettingsActivity.class, appComponent.uploadProfileCardSettingsActivityInjectorProvider);
        builder.put(NoticeFriendsSelectActivity.class, appComponent.noticeFriendsSelectActivityInjectorProvider);
        builder.put(UploadProfileCardSteppingActivity.class, appComponent.uploadProfileCardSteppingActivityInjectorProvider);
        // These worker entries are separate from AllSyncWorker and SendChatMessageWorker near the
        // top. The order of the put calls only sets the map's iteration order; it has no effect on
        // which value a key returns.
        builder.put(BackgroundSyncWorker.class, appComponent.backgroundSyncWorkerInjectorProvider);
        builder.put(ReceiveChatMessageWorker.class, appComponent.receiveChatMessageWorkerInjectorProvider);
        builder.put(ReceiveNewsWorker.class, appComponent.receiveNewsWorkerInjectorProvider);
        builder.put(SendActionLogWorker.class, appComponent.sendActionLogWorkerInjectorProvider);
        builder.put(SendFenraBexActionLogWorker.class, appComponent.sendFenraBexActionLogWorkerInjectorProvider);
        builder.put(SendFriendCardWorker.class, appComponent.sendFriendCardWorkerInjectorProvider);
        builder.put(PostSmartDeviceWorker.class, appComponent.postSmartDeviceWorkerInjectorProvider);
        builder.put(ProcessFirebaseMessagingWorker.class, appComponent.processFirebaseMessagingWorkerInjectorProvider);
        builder.put(LoadLatestMessageWorker.class, appComponent.loadLatestMessageWorkerInjectorProvider);
        builder.put(LoadUserStatusWorker.class, appComponent.loadUserStatusWorkerInjectorProvider);
        builder.put(ReceiveArticleMessageWorker.class, appComponent.receiveArticleMessageWorkerInjectorProvider);
        builder.put(ReceiveServiceMessageWorker.class, appComponent.receiveServiceMessageWorkerInjectorProvider);
        builder.put(PostEightAdImpressionWorker.class, appComponent.postEightAdImpressionWorkerInjectorProvider);
        builder.put(ReceivePopularSkillReportWorker.class, appComponent.receivePopularSkillReportWorkerInjectorProvider);
        builder.put(InvitationPersonListActivity.class, appComponent.invitationPersonListActivityInjectorProvider);
        builder.put(QRCodeScanFragment.class, appComponent.qrCodeScanFragmentInjectorProvider);
        builder.put(LoginErrorDialogFragment.class, appComponent.loginErrorDialogFragmentInjectorProvider);
        builder.put(LinkViewActivity.class, appComponent.linkViewActivityInjectorProvider);
        builder.put(CareerSummaryWebViewActivity.class, appComponent.careerSummaryWebViewActivityInjectorProvider);
        builder.put(ApplyStarterPackActivity.class, appComponent.applyStarterPackActivityInjectorProvider);
        builder.put(DradeNorRedirectActivity.class, appComponent.dradeNorRedirectActivityInjectorProvider);
        // The Glide module class is keyed here as well, so entries do not have to be screens.
        // Every key listed in this block still resolves to an appComponent provider field.
        builder.put(EightGlideModule.class, appComponent.eightGlideModuleInjectorProvider);
        builder.put(EventDetailActivity.class, appComponent.eventDetailActivityInjectorProvider);
        builder.put(WelriNorReportWatchVideoDialogFragment.class, appComponent.welriNorReportWatchVideoDialogFragmentInjectorProvider);
        builder.put(WelriNorReportDetailActivity.class, appComponent.welriNorReportDetailActivityInjectorProvider);
        builder.put(PopularReportNewsDetailActivity.class, appComponent.popularReportNewsDetailActivityInjectorProvider);
        // This is the only value not taken from appComponent. It is the holder created in the
        // constructor, so every map built by this instance shares it. selectorFragmentInjector is
        // a public, non-final field: if it is reassigned, only maps built afterwards pick up the
        // new holder.
        builder.put(ZaldaVikSettingSelectorFragment.class, selectorFragmentInjector);
        // The built map keeps the references it was given. Later reassignment of appComponent's
        // provider fields or of selectorFragmentInjector reaches only maps built by later calls,
        // not this one.
        ImmutableMap injectorFactories = builder.build();
        // The dispatcher is returned, not stored, so this subcomponent keeps no dispatcher of its
        // own between calls.
        return new DispatchingAndroidInjector<>(injectorFactories);
    }

    /**
     * Makes a new store on every call from the core component's CompanyConnection repository and
     * the id read from the activity. The result is tied to the id of the one selector activity
     * held in activityModule.
     */
    public final Store<CompanyConnection> zaldaVikStore() {
        ActivityModuleHolder module = activityModule;
        AppComponent component = appComponent;
        // The repository is requested from coreComponent on every call and is not cached here.
        CompanyConnectionRepository repository = component.coreComponent.zaldaVikRepository();
        // A null repository throws NullPointerException with this message before any store is
        // created.
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
        // The cast throws ClassCastException unless module.activity is a
        // ZaldaVikSettingSelectorActivity. The id is read now, during injection, so the activity
        // must already hold it at this point. A null id is not checked here and is passed on
        // unchanged.
        String zaldaVikId = ((ZaldaVikSettingSelectorActivity) module.activity)
                .getZaldaVikId$component_main_my_page_eightRelease();
        // The store receives only the repository and the id string, not the activity. Nothing
        // passed here lets it see a later change to the activity's id.
        return new ZaldaVikStoreImpl(repository, zaldaVikId);
    }

    /**
     * Each inject call fills three fields from fresh calls, so injecting the same activity twice
     * replaces its earlier dispatcher and store with new objects.
     */
    @Override
    public final void inject(Object instance) {
        // Only ZaldaVikSettingSelectorActivity instances may be passed in; anything else
        // fails on this cast.
        ZaldaVikSettingSelectorActivity activity = (ZaldaVikSettingSelectorActivity) instance;
        // The fields are assigned in this order: injector map, then store, then dispatcher. If
        // zaldaVikStore throws, or the dispatcher check below fails, androidInjector has already
        // been assigned and the activity is left partly injected.
        activity.androidInjector = dispatchingAndroidInjector();
        activity.zaldaVikStore = zaldaVikStore();
        // The dispatcher is fetched from coreComponent on each inject and gets the same non-null
        // check as the repository. A null result throws before useCaseDispatcher is assigned.
        UseCaseDispatcher useCaseDispatcher = appComponent.coreComponent.useCaseDispatcher();
        Objects.requireNonNull(useCaseDispatcher, "Cannot return null from a non-@Nullable component method");
        activity.useCaseDispatcher = useCaseDispatcher;
    }
}
