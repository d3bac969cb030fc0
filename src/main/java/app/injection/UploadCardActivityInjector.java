/*
 * Wires the dependencies of UploadProfileCardSettingsActivity. inject casts the instance and fills
 * its fields with a dispatching injector, a new store, four new save tasks and a new view model
 * built over shared suppliers, plus two objects taken straight from appComponent.coreComponent.
 * The constructor keeps the parent component, the data module and a ReactiveExtensions value. It
 * also creates five fragment subcomponents bound to this injector and wraps four module objects in
 * Scoped.provider suppliers. The store, the save tasks, the view model and
 * provideUploadSettingsStore reach their stores through the same supplier fields, chiefly the
 * OnboardingSettingsStore supplier read by uploadProfileCardStore.
 */
package app.injection;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.Objects;

import activity.ActivityHolder;
import app.cardregistration.CardRegistrationKindStore;
import app.core.data.DataModule;
import app.deeplink.SchedulerFactory;
import app.di.providers.ActivityStoreModule;
import app.di.providers.SessionAndMentionProvider;
import app.photos.CardPhotoLists;
import app.photos.PhotoDataList;
import app.sqlite.PhotoDataStore;
import app.webview.ValueSource;
import career.CareerForm;
import career.CareerFormState;
import career.CareerPeriod;
import core.option.Option;
import listener.ListenerModule;
import onboarding.settings.ActionBarTitleView;
import onboarding.settings.CardCheckListNavigator;
import onboarding.settings.CareerFromDateSaveTask;
import onboarding.settings.CareerToDateSaveTask;
import onboarding.settings.CommentSaveTask;
import onboarding.settings.NotificationMailSaveTask;
import onboarding.settings.OnboardingSettingsStore;
import onboarding.settings.OnboardingSettingsViewModel;
import onboarding.settings.StateWrapper;
import reactive.ReactiveExtensions;
import scope.Scoped;
import supply.Supplier;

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
import net.dorviria.component.upload_card.ui.settings.CareerDateSettingsFragment;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsActivity;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsFirstFragment;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSecondCurrentFragment;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSecondPastFragment;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSmartCaptureConfirmFragment;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSteppingActivity;
import net.dorviria.component.webview.ui.CareerSummaryWebViewActivity;
import net.dorviria.component_smart_entry.DradeNorRedirectActivity;
import net.dorviria.datasource.sqlite.Card;
import net.dorviria.net.glide.EightGlideModule;
import net.dorviria.post.ui.options.MyCommentOptionFragment;
import net.dorviria.post.ui.options.MyPostOptionFragment;
import net.dorviria.post.ui.options.OthersCommentOptionFragment;
import net.dorviria.post.ui.options.OthersPostOptionFragment;
import net.dorviria.ui.common.activities.LinkViewActivity;

/**
 * Implements AndroidInjector for one target type: inject accepts only an
 * UploadProfileCardSettingsActivity. One instance holds the suppliers used by every object it
 * builds, so all stores and tasks created through the same injector draw on the same supplier
 * wrappers. The public static provide methods take an injector as an argument and reuse its fields
 * in the same way.
 */
public final class UploadCardActivityInjector implements AndroidInjector {

    public final UploadCardActivityInjector self = this;
    /**
     * Data module passed to the constructor. It is the first argument of the ListenerModule behind
     * cardRegistrationKindStoreProvider, and it is null-checked before the profile photo list and
     * the selected kind store are handed out.
     */
    public final DataModule dataModule;
    /**
     * Parent component. It is the source of 148 of the 153 injector suppliers in activityInjector
     * and of feedLoaderProvider. Through coreComponent it also supplies the use-case dispatcher,
     * the activity intent resolver and the photo data store.
     */
    public final AppComponent appComponent;
    /**
     * In this class it is only passed to requireNonNull before a settings store or view model is
     * returned; none of its methods are called here.
     */
    public final ReactiveExtensions activityComponent;
    /**
     * Supplier of the StateWrapper that profileCardSettingKindUseCase passes to
     * CardRegistrationKindStore, and that inject stores, after a cast, as the selected card
     * registration kind store. It is built from a ListenerModule over dataModule in the
     * constructor.
     */
    public Supplier<StateWrapper> cardRegistrationKindStoreProvider;
    /**
     * Supplier of the OnboardingSettingsStore read only through uploadProfileCardStore. Every save
     * task and view model built here gets its store from this one supplier, so what its get
     * returns decides whether those objects share a store.
     */
    public Supplier<OnboardingSettingsStore> uploadProfileCardStoreProvider;
    public Supplier<CardCheckListNavigator> lazyStoreProvider;
    public Supplier<ActionBarTitleView> secondaryStoreProvider;

    /**
     * Subcomponents for the five settings fragments. They are created once in the constructor and
     * used as map values in activityInjector, so they must be non-null when that map is built:
     * ImmutableMap.Builder.put rejects null values with NullPointerException.
     */
    public FirstFragmentSubcomponent firstFragmentInjector;
    public SecondPastFragmentSubcomponent secondPastFragmentInjector;
    public SecondCurrentFragmentSubcomponent secondCurrentFragmentInjector;
    public SmartCaptureConfirmFragmentSubcomponent smartCaptureConfirmFragmentInjector;
    public CareerDateFragmentSubcomponent careerDateFragmentInjector;


    /**
     * Builds a new map and a new DispatchingAndroidInjector on every call, keyed by the class of
     * the object to inject. inject calls it once per activity, so each activity gets its own map
     * instance, although the supplier and subcomponent values are the same objects each time.
     */
    public final DispatchingAndroidInjector<Object> activityInjector() {
        // The expected size of 153 equals the number of put calls below (148 appComponent
        // suppliers plus 5 local subcomponents), so the builder is sized up front. The number is
        // only a sizing hint: if entries are added or removed without updating it, the map is
        // still built correctly.
        ImmutableMap.Builder builder =
                ImmutableMap.builderWithExpectedSize(153);
        // Keys must be distinct. ImmutableMap's build throws IllegalArgumentException on a
        // duplicate key, so a class listed twice makes activityInjector, and therefore inject,
        // fail instead of one entry silently replacing the other.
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
        builder.put(EightGlideModule.class, appComponent.eightGlideModuleInjectorProvider);
        builder.put(EventDetailActivity.class, appComponent.eventDetailActivityInjectorProvider);
        builder.put(WelriNorReportWatchVideoDialogFragment.class, appComponent.welriNorReportWatchVideoDialogFragmentInjectorProvider);
        builder.put(WelriNorReportDetailActivity.class, appComponent.welriNorReportDetailActivityInjectorProvider);
        builder.put(PopularReportNewsDetailActivity.class, appComponent.popularReportNewsDetailActivityInjectorProvider);
        // These five entries use this injector's own subcomponents rather than appComponent
        // suppliers. The subcomponents were given this injector in the constructor, so the
        // fragments they serve can be wired from the suppliers held here.
        builder.put(UploadProfileCardSettingsFirstFragment.class, firstFragmentInjector);
        builder.put(UploadProfileCardSettingsSecondPastFragment.class, secondPastFragmentInjector);
        builder.put(UploadProfileCardSettingsSecondCurrentFragment.class, secondCurrentFragmentInjector);
        builder.put(UploadProfileCardSettingsSmartCaptureConfirmFragment.class, smartCaptureConfirmFragmentInjector);
        builder.put(CareerDateSettingsFragment.class, careerDateFragmentInjector);

        // The raw ImmutableMap keeps the put order for iteration, but lookup by class does not
        // depend on that order.
        ImmutableMap map = builder.build();
        return new DispatchingAndroidInjector<>(map);
    }

    /**
     * Creates a new CardRegistrationKindStore on each call from the core use-case dispatcher and
     * the current value of cardRegistrationKindStoreProvider. The dispatcher goes through
     * requireNonNull, so a null from useCaseDispatcher() throws NullPointerException with the
     * quoted message instead of reaching the store's constructor.
     */
    public final CardRegistrationKindStore profileCardSettingKindUseCase() {
        return new CardRegistrationKindStore(
                Objects.requireNonNull(appComponent.coreComponent.useCaseDispatcher(), "Cannot return null from a non-@Nullable component method"),
                cardRegistrationKindStoreProvider.get());
    }

    /**
     * This is the pattern for all four save tasks: each call returns a fresh task bound to the
     * use-case dispatcher and to the CareerForm from uploadProfileCardStore. Java evaluates
     * constructor arguments left to right, so the dispatcher is fetched and null-checked first. A
     * null dispatcher therefore throws before the store supplier is touched.
     */
    public final CareerFromDateSaveTask careerFromUseCase() {
        return new CareerFromDateSaveTask(
                Objects.requireNonNull(appComponent.coreComponent.useCaseDispatcher(), "Cannot return null from a non-@Nullable component method"),
                uploadProfileCardStore());
    }

    /**
     * Built exactly like careerFromUseCase; only the task class differs. It gets its own call to
     * uploadProfileCardStore and so its own get on the store supplier.
     */
    public final CommentSaveTask noticeCommentUseCase() {
        return new CommentSaveTask(
                Objects.requireNonNull(appComponent.coreComponent.useCaseDispatcher(), "Cannot return null from a non-@Nullable component method"),
                uploadProfileCardStore());
    }

    /**
     * Built like careerFromUseCase; inject assigns it to updateIsEnableNotificationMailUseCase,
     * last among the four save tasks.
     */
    public final NotificationMailSaveTask notificationMailUseCase() {
        return new NotificationMailSaveTask(
                Objects.requireNonNull(appComponent.coreComponent.useCaseDispatcher(), "Cannot return null from a non-@Nullable component method"),
                uploadProfileCardStore());
    }


    /**
     * Built like careerFromUseCase. In one inject, the tasks are requested in the order from, to,
     * comment, notification mail, and then the view model is built. That gives five get calls on
     * uploadProfileCardStoreProvider per inject.
     */
    public final CareerToDateSaveTask careerToUseCase() {
        return new CareerToDateSaveTask(
                Objects.requireNonNull(appComponent.coreComponent.useCaseDispatcher(), "Cannot return null from a non-@Nullable component method"),
                uploadProfileCardStore());
    }

    /**
     * Returns the OnboardingSettingsStore from its supplier as a CareerForm, which the return
     * statement requires it to be. The supplier is read first and the checks follow. So if
     * activityComponent is null, NullPointerException is thrown even though get has already run.
     */
    public final CareerForm uploadProfileCardStore() {
        ReactiveExtensions module = activityComponent;
        // Each call reads the supplier anew; this method adds no caching of its own.
        OnboardingSettingsStore store = uploadProfileCardStoreProvider.get();
        Objects.requireNonNull(module);
        // The store is checked under the name impl. inject applies the same check to the selected
        // kind store.
        DataModule.checkNotNull(store, "impl");
        return store;
    }

    /**
     * Static provider for the profile card's PhotoDataList. It takes the photo data store from
     * coreComponent, wraps it in a new CardPhotoLists and asks for the list of kind
     * Card.CardKind.Profile. A new CardPhotoLists is made on every call, so this method keeps
     * nothing between calls.
     */
    public static PhotoDataList provideProfileCard(UploadCardActivityInjector injector) {
        DataModule dataModule = injector.dataModule;
        PhotoDataStore photoDataStore = injector.appComponent.coreComponent.photoDataStore();
        // A null store fails here with the quoted message instead of being handed to
        // CardPhotoLists.
        if (photoDataStore == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        CardPhotoLists cardPhotoLists = new CardPhotoLists(photoDataStore);
        // dataModule is only null-checked here. The photo list is obtained without it, and this
        // check runs after CardPhotoLists has been built.
        Objects.requireNonNull(dataModule);
        PhotoDataList photoDataList = cardPhotoLists.photoListFor(Card.CardKind.Profile);
        // A null list from photoListFor throws NullPointerException here rather than being
        // returned, so callers can rely on a non-null list.
        if (photoDataList == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return photoDataList;
    }

    /**
     * Static form of the view-model wiring in inject. It wraps the CareerForm from
     * uploadProfileCardStore in a new OnboardingSettingsViewModel and returns it as a
     * CareerFormState. Each call creates a new view model, while the store inside comes from the
     * shared supplier.
     */
    public static CareerFormState provideUploadSettingsStore(UploadCardActivityInjector injector) {
        ReactiveExtensions module = injector.activityComponent;
        // uploadProfileCardStore has already checked activityComponent and the store by the time
        // the view model is created.
        OnboardingSettingsViewModel settingsStore = new OnboardingSettingsViewModel(injector.uploadProfileCardStore());
        Objects.requireNonNull(module);
        return settingsStore;
    }

    /**
     * activityHolder is not stored; it is only passed to the two module objects below. The order
     * here matters. The plain fields are set first, then the subcomponents receive this while the
     * four supplier fields are still null, and only then are the suppliers created.
     */
    public UploadCardActivityInjector(AppComponent appComponent, ActivityHolder activityHolder, DataModule dataModule, ReactiveExtensions reactiveExtensions) {
        this.appComponent = appComponent;
        this.activityComponent = reactiveExtensions;
        this.dataModule = dataModule;
        // These subcomponents receive a partly built injector, because
        // cardRegistrationKindStoreProvider, uploadProfileCardStoreProvider and the other two
        // supplier fields are still null at this point. A subcomponent must not read them in its
        // own constructor, or it would see null.
        this.firstFragmentInjector = new FirstFragmentSubcomponent(this);
        this.secondPastFragmentInjector = new SecondPastFragmentSubcomponent(this);
        this.secondCurrentFragmentInjector = new SecondCurrentFragmentSubcomponent(this);
        this.smartCaptureConfirmFragmentInjector = new SmartCaptureConfirmFragmentSubcomponent(this);
        this.careerDateFragmentInjector = new CareerDateFragmentSubcomponent(this);
        // Each module object is wrapped by Scoped.provider once per injector, so every later get
        // on this field goes through the same wrapper for the life of this instance. The integer
        // arguments are passed unchanged.
        this.cardRegistrationKindStoreProvider = Scoped.provider(new ListenerModule(dataModule, 12));
        // Built from appComponent.feedLoaderProvider, so the OnboardingSettingsStore that the save
        // tasks and view model receive depends on the parent component's supplier rather than on
        // anything this injector creates.
        this.uploadProfileCardStoreProvider = Scoped.provider(new SchedulerFactory(appComponent.feedLoaderProvider, 3));
        // Both this supplier and the next are built from the activityHolder passed to this
        // constructor.
        this.lazyStoreProvider = Scoped.provider(new SessionAndMentionProvider(activityHolder, 13));
        this.secondaryStoreProvider = Scoped.provider(new ActivityStoreModule(activityHolder, 6));
    }

    /**
     * Only an UploadProfileCardSettingsActivity is accepted; any other object makes the cast below
     * throw ClassCastException. Each call builds a new map, new tasks and a new view model. So
     * injecting the same activity twice replaces every field with fresh objects drawn from the
     * same suppliers.
     */
    @Override
    public final void inject(Object instance) {
        UploadProfileCardSettingsActivity activity = (UploadProfileCardSettingsActivity) instance;
        // Set first so that the activity's androidInjector covers all 153 classes, including the
        // five settings fragments served by this injector's subcomponents.
        activity.androidInjector = activityInjector();
        // Each of these is a new instance. A null use-case dispatcher makes the first of these
        // calls throw, and no field from this line onward is set.
        activity.updateProfileCardSettingKindUseCase = profileCardSettingKindUseCase();
        activity.updateCareerFromUseCase = careerFromUseCase();
        activity.updateCareerToUseCase = careerToUseCase();
        activity.updateNoticeCommentUseCase = noticeCommentUseCase();
        activity.updateIsEnableNotificationMailUseCase = notificationMailUseCase();
        // Same steps as provideUploadSettingsStore, written inline: the store is fetched, wrapped
        // in a new view model and checked.
        ReactiveExtensions module = activityComponent;
        OnboardingSettingsViewModel settingsStore = new OnboardingSettingsViewModel(uploadProfileCardStore());
        Objects.requireNonNull(module);
        activity.uploadProfileCardSecondSettingsStore = settingsStore;
        DataModule kindModule = dataModule;
        // Read from the supplier and checked the same way uploadProfileCardStore checks its store:
        // first the module, then the value under the name impl.
        StateWrapper kindStore = this.cardRegistrationKindStoreProvider.get();
        Objects.requireNonNull(kindModule);
        DataModule.checkNotNull(kindStore, "impl");
        // The double cast goes through the raw ValueSource type so that the StateWrapper can be
        // assigned to a field typed ValueSource<Option<CareerPeriod>>. At run time only the
        // ValueSource type itself is checked, because the type argument is erased.
        activity.selectedCardRegistrationKindStore = (ValueSource<Option<CareerPeriod>>) (ValueSource) kindStore;
        // Both values come straight from coreComponent and are null-checked with the same message.
        // A null from either throws NullPointerException after all the earlier fields have already
        // been assigned.
        activity.useCaseDispatcher = Objects.requireNonNull(appComponent.coreComponent.useCaseDispatcher(), "Cannot return null from a non-@Nullable component method");
        activity.activityIntentResolver = Objects.requireNonNull(appComponent.coreComponent.activityIntentResolver(), "Cannot return null from a non-@Nullable component method");
    }
}
