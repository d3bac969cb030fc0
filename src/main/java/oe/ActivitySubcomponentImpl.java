/*
 * Builds the dependency wiring for one screen. It assembles a map from 150 classes (activities,
 * fragments, dialogs, workers, a messaging service, a broadcast receiver and a Glide module) to
 * their injector factories, and wraps that map in a Dagger DispatchingAndroidInjector. It then
 * fills the injectable fields of an InternationalProfileSetting1Activity. Almost every map value
 * and injected dependency is read from the AppComponent passed to the constructor, which is the
 * only shared state; two map values are instead created once in the constructor and kept in
 * fields. inject is the entry point: each call builds a new dispatcher and a new EightImageLoader,
 * then takes the remaining fields from AppComponent providers.
 */
package oe;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import useroption.BitmapCache;
import app.net.ApiHeaders;
import callback2.Callback;
import com.android.volley.RequestQueue;
import app.image.glide.EightImageLoader;
import app.preferences.AppPreferences;
import app.environment.EnvironmentConfig;
import app.deeplink.NetworkClient;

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
import net.dorviria.common.ui.fragments.EditMyIconFragment;
import net.dorviria.common.ui.fragments.QRCodeScanFragment;
import net.dorviria.common.ui.fragments.TakeProfilePhotoFragment;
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
 * Dagger-style subcomponent for one injection target. It implements AndroidInjector<Object>, so
 * callers hand it any object, but inject only accepts an InternationalProfileSetting1Activity. It
 * owns no dependencies of its own apart from the two injector objects made in the constructor.
 * Everything else is looked up on appComponent each time a method runs, so two calls can see
 * different values if appComponent's fields change between them. Construct it first; none of its
 * methods can run before the constructor has assigned appComponent and both injector fields.
 */
public final class ActivitySubcomponentImpl implements AndroidInjector<Object> {
    /**
     * Holds a reference to this same instance, set during field initialisation before the
     * constructor body runs. Nothing in this class reads it; it is public, so other code can reach
     * the instance through it.
     */
    public final ActivitySubcomponentImpl self = this;
    /**
     * The parent component that every other dependency comes from: injector factory providers,
     * object providers, the coreComponent holding the lower-level services, and the static
     * actionLogger helper. It is final and assigned once, so every method here works against the
     * same parent for the life of this subcomponent.
     */
    public final AppComponent appComponent;
    /**
     * Injector source for TakeProfilePhotoFragment, created once per subcomponent rather than
     * taken from appComponent. Because it is built in the constructor and kept, every dispatcher
     * returned by buildActivityInjector on this instance maps that fragment class to this same
     * object.
     */
    public DmBoundProvider takeProfilePhotoInjector;
    /**
     * Injector source for EditMyIconFragment, with the same lifetime as takeProfilePhotoInjector:
     * one instance per subcomponent, shared by every dispatcher this object builds.
     */
    public InFactory editMyIconInjector;

    /**
     * Stores the parent component, then creates the two fragment injector objects, each given this
     * subcomponent. The order matters: appComponent is assigned before the two objects are
     * created, so the reference they receive already carries its parent.
     */
    public ActivitySubcomponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;


        // Receives this subcomponent while the constructor is still running. By this point
        // appComponent is set, but editMyIconInjector on the next line is not yet assigned.
        this.takeProfilePhotoInjector = new DmBoundProvider(this);
        this.editMyIconInjector = new InFactory(this);

    }

    /**
     * Returns a new DispatchingAndroidInjector on every call. It builds an immutable map from a
     * Class to its injector factory. The dispatcher uses the runtime class of the object it is
     * asked to inject to choose the matching factory. For example, injecting a MainActivity
     * through the result selects appComponent.mainActivityInjectorFactoryProvider. A class with no
     * entry here cannot be dispatched by the returned injector. Nothing is cached: calling inject
     * twice builds two separate maps and dispatchers, though they share the same value objects.
     */
    public final DispatchingAndroidInjector<Object> buildActivityInjector() {
        // The expected size of 150 matches the put calls below exactly: 148 entries read from
        // appComponent plus the two fragment injectors held in fields. Adding or removing an entry
        // does not break anything if this number is not updated, because the size is only a
        // capacity hint for the builder.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(150);
        // Each key must be paired with the provider field for that same class. The pairing is
        // written out by hand, so nothing checks that a key and its value belong together. Values
        // are read from appComponent at call time; Guava's ImmutableMap.Builder rejects null keys
        // and values, so every one of these provider fields must already be set on appComponent,
        // or put throws a NullPointerException.
        builder.put(MainActivity.class, this.appComponent.mainActivityInjectorFactoryProvider);
        builder.put(LinkedUsersActivity.class, this.appComponent.linkedUsersActivityInjectorFactoryProvider);
        builder.put(LatestDorviRiaConfirmActivity.class, this.appComponent.latestDorviRiaConfirmActivityInjectorFactoryProvider);
        builder.put(ReAuthActivity.class, this.appComponent.reAuthActivityInjectorFactoryProvider);
        builder.put(ReAllSyncActivity.class, this.appComponent.reAllSyncActivityInjectorFactoryProvider);
        builder.put(DBReConstructingActivity.class, this.appComponent.dbReConstructingActivityInjectorFactoryProvider);
        builder.put(UpdateInformationActivity.class, this.appComponent.updateInformationActivityInjectorFactoryProvider);
        builder.put(CompanyPersonListActivity.class, this.appComponent.companyPersonListActivityInjectorFactoryProvider);
        builder.put(PremiumPromoteActivity.class, this.appComponent.premiumPromoteActivityInjectorFactoryProvider);
        builder.put(WelrerioVirtualCardReceivedActivity.class, this.appComponent.welrerioVirtualCardReceivedActivityInjectorFactoryProvider);
        builder.put(NewsDetailAdConversionActivity.class, this.appComponent.newsDetailAdConversionActivityInjectorFactoryProvider);
        builder.put(LeadGenerationOptionApplyActivity.class, this.appComponent.leadGenerationOptionApplyActivityInjectorFactoryProvider);
        builder.put(WelrerioVirtualCardReceivedAndReturnedActivity.class, this.appComponent.welrerioVirtualCardReceivedAndReturnedActivityInjectorFactoryProvider);
        builder.put(NewsActivity.class, this.appComponent.newsActivityInjectorFactoryProvider);
        builder.put(CompanyValviLiaActivity.class, this.appComponent.companyValviLiaActivityInjectorFactoryProvider);
        builder.put(PopularFenraBexDetailActivity.class, this.appComponent.popularFenraBexDetailActivityInjectorFactoryProvider);
        builder.put(NewsDetailEventAttendedActivity.class, this.appComponent.newsDetailEventAttendedActivityInjectorFactoryProvider);
        builder.put(ConversionOptionLandingActivity.class, this.appComponent.conversionOptionLandingActivityInjectorFactoryProvider);
        builder.put(UpdateApplicationActivity.class, this.appComponent.updateApplicationActivityInjectorFactoryProvider);
        builder.put(UnreadMessageCountDialogFragment.class, this.appComponent.unreadMessageCountDialogFragmentInjectorFactoryProvider);
        // From here the map also covers WorkManager-style workers and the Firebase messaging
        // service, not only UI classes. The same dispatcher therefore serves background
        // components, each again keyed by its exact class.
        builder.put(AllSyncWorker.class, this.appComponent.allSyncWorkerInjectorFactoryProvider);
        builder.put(EightFirebaseMessagingService.class, this.appComponent.eightFirebaseMessagingServiceInjectorFactoryProvider);
        builder.put(SendChatMessageWorker.class, this.appComponent.sendChatMessageWorkerInjectorFactoryProvider);
        builder.put(MyPostOptionFragment.class, this.appComponent.myPostOptionFragmentInjectorFactoryProvider);
        builder.put(OthersPostOptionFragment.class, this.appComponent.othersPostOptionFragmentInjectorFactoryProvider);
        builder.put(MyCommentOptionFragment.class, this.appComponent.myCommentOptionFragmentInjectorFactoryProvider);
        builder.put(OthersCommentOptionFragment.class, this.appComponent.othersCommentOptionFragmentInjectorFactoryProvider);
        builder.put(PostDetailActivity.class, this.appComponent.postDetailActivityInjectorFactoryProvider);
        builder.put(PostLikedPersonListActivity.class, this.appComponent.postLikedPersonListActivityInjectorFactoryProvider);
        builder.put(MemoEditActivity.class, this.appComponent.memoEditActivityInjectorFactoryProvider);
        builder.put(EditLinkRequestCommentActivity.class, this.appComponent.editLinkRequestCommentActivityInjectorFactoryProvider);
        builder.put(LinkRequestWithEmailActivity.class, this.appComponent.linkRequestWithEmailActivityInjectorFactoryProvider);
        builder.put(ConnectedColleaguesActivity.class, this.appComponent.connectedColleaguesActivityInjectorFactoryProvider);
        builder.put(EditCardInfoActivity.class, this.appComponent.editCardInfoActivityInjectorFactoryProvider);
        builder.put(EditingOtherSkillTagListActivity.class, this.appComponent.editingOtherSkillTagListActivityInjectorFactoryProvider);
        builder.put(FriendCardDetailActivity.class, this.appComponent.friendCardDetailActivityInjectorFactoryProvider);
        builder.put(ProfileCardDetailActivity.class, this.appComponent.profileCardDetailActivityInjectorFactoryProvider);
        builder.put(SharedFriendCardDetailActivity.class, this.appComponent.sharedFriendCardDetailActivityInjectorFactoryProvider);
        builder.put(ScaleUserIconImageActivity.class, this.appComponent.scaleUserIconImageActivityInjectorFactoryProvider);
        builder.put(ScaleCardImageActivity.class, this.appComponent.scaleCardImageActivityInjectorFactoryProvider);
        builder.put(LorviRiaDialogFragment.class, this.appComponent.lorviRiaDialogFragmentInjectorFactoryProvider);
        builder.put(CompanyDetailActivity.class, this.appComponent.companyDetailActivityInjectorFactoryProvider);
        builder.put(ColleaguesActivity.class, this.appComponent.colleaguesActivityInjectorFactoryProvider);
        builder.put(EightTeamAppealActivity.class, this.appComponent.eightTeamAppealActivityInjectorFactoryProvider);
        builder.put(HiringListActivity.class, this.appComponent.hiringListActivityInjectorFactoryProvider);
        builder.put(RelatedPersonActivity.class, this.appComponent.relatedPersonActivityInjectorFactoryProvider);
        builder.put(FenraBexActivity.class, this.appComponent.fenraBexActivityInjectorFactoryProvider);
        builder.put(CreateCompanyAccountStep1Activity.class, this.appComponent.createCompanyAccountStep1ActivityInjectorFactoryProvider);
        builder.put(CreateCompanyAccountStep2Activity.class, this.appComponent.createCompanyAccountStep2ActivityInjectorFactoryProvider);
        builder.put(UpdatedCompanyListActivity.class, this.appComponent.updatedCompanyListActivityInjectorFactoryProvider);
        builder.put(FenraBexRelatedEmployeesActivity.class, this.appComponent.fenraBexRelatedEmployeesActivityInjectorFactoryProvider);
        builder.put(LabelCreateActivity.class, this.appComponent.labelCreateActivityInjectorFactoryProvider);
        builder.put(LabelEditActivity.class, this.appComponent.labelEditActivityInjectorFactoryProvider);
        builder.put(LabelDetailActivity.class, this.appComponent.labelDetailActivityInjectorFactoryProvider);
        builder.put(LabellingPeopleSelectActivity.class, this.appComponent.labellingPeopleSelectActivityInjectorFactoryProvider);
        builder.put(LabelAttachActivity.class, this.appComponent.labelAttachActivityInjectorFactoryProvider);
        builder.put(TagSearchActivity.class, this.appComponent.tagSearchActivityInjectorFactoryProvider);
        builder.put(SkillTaggedPersonListActivity.class, this.appComponent.skillTaggedPersonListActivityInjectorFactoryProvider);
        builder.put(ManageFollowingUsersActivity.class, this.appComponent.manageFollowingUsersActivityInjectorFactoryProvider);
        builder.put(ManageFollowingCompaniesActivity.class, this.appComponent.manageFollowingCompaniesActivityInjectorFactoryProvider);
        builder.put(SearchPersonActivity.class, this.appComponent.searchPersonActivityInjectorFactoryProvider);
        builder.put(InternationalProfileSetting1Activity.class, this.appComponent.internationalProfileSetting1ActivityInjectorFactoryProvider);
        builder.put(SendAuthenticationCodeActivity.class, this.appComponent.sendAuthenticationCodeActivityInjectorFactoryProvider);
        builder.put(InternationalSelectCountryActivity.class, this.appComponent.internationalSelectCountryActivityInjectorFactoryProvider);
        builder.put(InternationalIntroduceActivity.class, this.appComponent.internationalIntroduceActivityInjectorFactoryProvider);
        builder.put(InternationalCaptureConfirmActivity.class, this.appComponent.internationalCaptureConfirmActivityInjectorFactoryProvider);
        // The key and field names differ in capitalisation here (OCR in the class, Ocr in the
        // field). This is the kind of hand pairing that must be kept in step if either name
        // changes.
        builder.put(InternationalOCRConfirmActivity.class, this.appComponent.internationalOcrConfirmActivityInjectorFactoryProvider);
        builder.put(InternationalProfileSetting2Activity.class, this.appComponent.internationalProfileSetting2ActivityInjectorFactoryProvider);
        builder.put(InternationalSentAuthMailActivity.class, this.appComponent.internationalSentAuthMailActivityInjectorFactoryProvider);
        builder.put(InternationalMailAuthenticatedActivity.class, this.appComponent.internationalMailAuthenticatedActivityInjectorFactoryProvider);
        builder.put(InternationalFinishActivity.class, this.appComponent.internationalFinishActivityInjectorFactoryProvider);
        builder.put(ProfileCardRemindActivity.class, this.appComponent.profileCardRemindActivityInjectorFactoryProvider);
        // A broadcast receiver is registered in the same map as the activities, so the dispatcher
        // built here can also resolve the factory for ProfileCardRemindNotificationReceiver by its
        // class.
        builder.put(ProfileCardRemindNotificationReceiver.class, this.appComponent.profileCardRemindNotificationReceiverInjectorFactoryProvider);
        builder.put(PreLoginActivity.class, this.appComponent.preLoginActivityInjectorFactoryProvider);
        builder.put(EditJobDescriptionActivity.class, this.appComponent.editJobDescriptionActivityInjectorFactoryProvider);
        builder.put(EditCareerSummaryActivity.class, this.appComponent.editCareerSummaryActivityInjectorFactoryProvider);
        builder.put(EditTalneNixItemsActivity.class, this.appComponent.editTalneNixItemsActivityInjectorFactoryProvider);
        builder.put(EditTalneNixStatusActivity.class, this.appComponent.editTalneNixStatusActivityInjectorFactoryProvider);
        builder.put(QRCodeCytaTiaMenuActivity.class, this.appComponent.qrCodeCytaTiaMenuActivityInjectorFactoryProvider);
        builder.put(QRCodeScanActivity.class, this.appComponent.qrCodeScanActivityInjectorFactoryProvider);
        builder.put(MySkillViewActivity.class, this.appComponent.mySkillViewActivityInjectorFactoryProvider);
        builder.put(EditGalriLiaActivity.class, this.appComponent.editGalriLiaActivityInjectorFactoryProvider);
        builder.put(OnlineExchangedPersonViewActivity.class, this.appComponent.onlineExchangedPersonViewActivityInjectorFactoryProvider);
        builder.put(TaltaTiaActivity.class, this.appComponent.taltaTiaActivityInjectorFactoryProvider);
        builder.put(MyIconActivity.class, this.appComponent.myIconActivityInjectorFactoryProvider);
        builder.put(MyPageSettingsActivity.class, this.appComponent.myPageSettingsActivityInjectorFactoryProvider);
        builder.put(SettingsActivity.class, this.appComponent.settingsActivityInjectorFactoryProvider);
        builder.put(UserIdSettingActivity.class, this.appComponent.userIdSettingActivityInjectorFactoryProvider);
        builder.put(NotificationSettingActivity.class, this.appComponent.notificationSettingActivityInjectorFactoryProvider);
        builder.put(MailSettingsFragment.class, this.appComponent.mailSettingsFragmentInjectorFactoryProvider);
        builder.put(SettingChangePasswordActivity.class, this.appComponent.settingChangePasswordActivityInjectorFactoryProvider);
        builder.put(SettingCountryActivity.class, this.appComponent.settingCountryActivityInjectorFactoryProvider);
        builder.put(SettingReceiveInviteActivity.class, this.appComponent.settingReceiveInviteActivityInjectorFactoryProvider);
        builder.put(SettingStarterPackActivity.class, this.appComponent.settingStarterPackActivityInjectorFactoryProvider);
        builder.put(SettingScanServiceActivity.class, this.appComponent.settingScanServiceActivityInjectorFactoryProvider);
        builder.put(SettingAboutEightActivity.class, this.appComponent.settingAboutEightActivityInjectorFactoryProvider);
        builder.put(ScoutMessageFragment.class, this.appComponent.scoutMessageFragmentInjectorFactoryProvider);
        builder.put(SecurityFragment.class, this.appComponent.securityFragmentInjectorFactoryProvider);
        builder.put(ZaldaVikSettingFragment.class, this.appComponent.zaldaVikSettingFragmentInjectorFactoryProvider);
        builder.put(SetUserIdActivity.class, this.appComponent.setUserIdActivityInjectorFactoryProvider);
        builder.put(PremiumInfoActivity.class, this.appComponent.premiumInfoActivityInjectorFactoryProvider);
        builder.put(ZaldaVikSettingSelectorActivity.class, this.appComponent.zaldaVikSettingSelectorActivityInjectorFactoryProvider);
        builder.put(PhoneRingSettingFragment.class, this.appComponent.phoneRingSettingFragmentInjectorFactoryProvider);
        builder.put(ScoutMessageSettingFragment.class, this.appComponent.scoutMessageSettingFragmentInjectorFactoryProvider);
        builder.put(BirthdateRegisterActivity.class, this.appComponent.birthdateRegisterActivityInjectorFactoryProvider);
        builder.put(HiringRequirementsWebViewActivity.class, this.appComponent.hiringRequirementsWebViewActivityInjectorFactoryProvider);
        builder.put(SelectChatMemberActivity.class, this.appComponent.selectChatMemberActivityInjectorFactoryProvider);
        builder.put(EditChatRoomNameActivity.class, this.appComponent.editChatRoomNameActivityInjectorFactoryProvider);
        builder.put(EditChatTemplateActivity.class, this.appComponent.editChatTemplateActivityInjectorFactoryProvider);
        builder.put(ChatMembersActivity.class, this.appComponent.chatMembersActivityInjectorFactoryProvider);
        builder.put(CreateChatRoomActivity.class, this.appComponent.createChatRoomActivityInjectorFactoryProvider);
        builder.put(StampListFragment.class, this.appComponent.stampListFragmentInjectorFactoryProvider);
        builder.put(ChatRoomsActivity.class, this.appComponent.chatRoomsActivityInjectorFactoryProvider);
        builder.put(ChatRoomListFragment.class, this.appComponent.chatRoomListFragmentInjectorFactoryProvider);
        builder.put(ChatRoomActivity.class, this.appComponent.chatRoomActivityInjectorFactoryProvider);
        builder.put(QuickFenbeRaListActivity.class, this.appComponent.quickFenbeRaListActivityInjectorFactoryProvider);
        builder.put(SequentialFenbeRaListActivity.class, this.appComponent.sequentialFenbeRaListActivityInjectorFactoryProvider);
        builder.put(FenbeRaDetailActivity.class, this.appComponent.fenbeRaDetailActivityInjectorFactoryProvider);
        builder.put(MemoDraftEditActivity.class, this.appComponent.memoDraftEditActivityInjectorFactoryProvider);
        builder.put(UploadProfileCardSettingsActivity.class, this.appComponent.uploadProfileCardSettingsActivityInjectorFactoryProvider);
        builder.put(NoticeFriendsSelectActivity.class, this.appComponent.noticeFriendsSelectActivityInjectorFactoryProvider);
        builder.put(UploadProfileCardSteppingActivity.class, this.appComponent.uploadProfileCardSteppingActivityInjectorFactoryProvider);
        // This run of entries registers further background workers. Each worker class appears
        // once; Guava's build() throws IllegalArgumentException when the same key is put twice, so
        // a duplicated class anywhere in this list fails when the map is built, not at lookup
        // time.
        builder.put(BackgroundSyncWorker.class, this.appComponent.backgroundSyncWorkerInjectorFactoryProvider);
        builder.put(ReceiveChatMessageWorker.class, this.appComponent.receiveChatMessageWorkerInjectorFactoryProvider);
        builder.put(ReceiveNewsWorker.class, this.appComponent.receiveNewsWorkerInjectorFactoryProvider);
        builder.put(SendActionLogWorker.class, this.appComponent.sendActionLogWorkerInjectorFactoryProvider);
        builder.put(SendFenraBexActionLogWorker.class, this.appComponent.sendFenraBexActionLogWorkerInjectorFactoryProvider);
        builder.put(SendFriendCardWorker.class, this.appComponent.sendFriendCardWorkerInjectorFactoryProvider);
        builder.put(PostSmartDeviceWorker.class, this.appComponent.postSmartDeviceWorkerInjectorFactoryProvider);
        builder.put(ProcessFirebaseMessagingWorker.class, this.appComponent.processFirebaseMessagingWorkerInjectorFactoryProvider);
        builder.put(LoadLatestMessageWorker.class, this.appComponent.loadLatestMessageWorkerInjectorFactoryProvider);
        builder.put(LoadUserStatusWorker.class, this.appComponent.loadUserStatusWorkerInjectorFactoryProvider);
        builder.put(ReceiveArticleMessageWorker.class, this.appComponent.receiveArticleMessageWorkerInjectorFactoryProvider);
        builder.put(ReceiveServiceMessageWorker.class, this.appComponent.receiveServiceMessageWorkerInjectorFactoryProvider);
        builder.put(PostEightAdImpressionWorker.class, this.appComponent.postEightAdImpressionWorkerInjectorFactoryProvider);
        builder.put(ReceivePopularSkillReportWorker.class, this.appComponent.receivePopularSkillReportWorkerInjectorFactoryProvider);
        builder.put(InvitationPersonListActivity.class, this.appComponent.invitationPersonListActivityInjectorFactoryProvider);
        builder.put(QRCodeScanFragment.class, this.appComponent.qrCodeScanFragmentInjectorFactoryProvider);
        builder.put(LoginErrorDialogFragment.class, this.appComponent.loginErrorDialogFragmentInjectorFactoryProvider);
        builder.put(LinkViewActivity.class, this.appComponent.linkViewActivityInjectorFactoryProvider);
        builder.put(CareerSummaryWebViewActivity.class, this.appComponent.careerSummaryWebViewActivityInjectorFactoryProvider);
        builder.put(ApplyStarterPackActivity.class, this.appComponent.applyStarterPackActivityInjectorFactoryProvider);
        builder.put(DradeNorRedirectActivity.class, this.appComponent.dradeNorRedirectActivityInjectorFactoryProvider);
        // EightGlideModule is keyed alongside the screens, so the dispatcher can also supply the
        // factory for the image module, which is not an Android component.
        builder.put(EightGlideModule.class, this.appComponent.eightGlideModuleInjectorFactoryProvider);
        builder.put(EventDetailActivity.class, this.appComponent.eventDetailActivityInjectorFactoryProvider);
        builder.put(WelriNorReportWatchVideoDialogFragment.class, this.appComponent.welriNorReportWatchVideoDialogFragmentInjectorFactoryProvider);
        builder.put(WelriNorReportDetailActivity.class, this.appComponent.welriNorReportDetailActivityInjectorFactoryProvider);
        builder.put(PopularReportNewsDetailActivity.class, this.appComponent.popularReportNewsDetailActivityInjectorFactoryProvider);
        // Unlike every entry above, these last two values come from this subcomponent's own fields
        // instead of appComponent. Both are non-null after the constructor has finished, so these
        // puts cannot hit the builder's null check once the object is built.
        builder.put(TakeProfilePhotoFragment.class, takeProfilePhotoInjector);
        builder.put(EditMyIconFragment.class, editMyIconInjector);
        // Freezes the 150 entries into an ImmutableMap. Guava's build() throws
        // IllegalArgumentException if any key was put more than once. After this point the map
        // cannot be changed, so extra classes can only be supported by adding put calls above.
        ImmutableMap map = builder.build();
        // The map is raw-typed, so the generic types of keys and values are not checked at compile
        // time. A value of the wrong factory type would only show up when the dispatcher uses it.
        return new DispatchingAndroidInjector(map);
    }

    /**
     * Builds a new EightImageLoader on each call from nine services taken from
     * appComponent.coreComponent and one preference object from appComponent. Each core service is
     * fetched and null-checked right away, so a missing binding fails here with a
     * NullPointerException. It does not fail later inside the loader.
     */
    public final EightImageLoader createEightImageLoader() {
        // The local name accountProvider is used as it stands, but its type is Volley's
        // RequestQueue, and it is passed as the loader's first argument.
        RequestQueue accountProvider = this.appComponent.coreComponent.accountProvider();
        // Every requireNonNull in this method uses the same message, so the stack trace, not the
        // text, shows which of the nine core services returned null. On a null the method stops at
        // that point and the loader is never constructed.
        Objects.requireNonNull(accountProvider, "Cannot return null from a non-@Nullable component method");
        // Volley's ImageLoader.ImageCache interface. This is a different type from the BitmapCache
        // fetched further down, and both are passed to the loader separately.
        ImageLoader.ImageCache cache = this.appComponent.coreComponent.imageCache();
        Objects.requireNonNull(cache, "Cannot return null from a non-@Nullable component method");
        Context context = this.appComponent.coreComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        // Read from appComponent rather than coreComponent, and passed on without a requireNonNull
        // check. Whatever appPreferences() returns reaches the EightImageLoader constructor
        // unchanged.
        AppPreferences appPreferences = this.appComponent.appPreferences();
        PersonDao personDao = this.appComponent.coreComponent.personDao();
        Objects.requireNonNull(personDao, "Cannot return null from a non-@Nullable component method");
        EnvironmentConfig environmentConfig = this.appComponent.coreComponent.environmentConfig();
        Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
        Callback callback = this.appComponent.coreComponent.callback();
        Objects.requireNonNull(callback, "Cannot return null from a non-@Nullable component method");
        ApiHeaders apiHeaders = this.appComponent.coreComponent.apiHeaders();
        Objects.requireNonNull(apiHeaders, "Cannot return null from a non-@Nullable component method");
        NetworkClient networkClient = this.appComponent.coreComponent.networkClient();
        Objects.requireNonNull(networkClient, "Cannot return null from a non-@Nullable component method");
        BitmapCache bitmapCache = this.appComponent.coreComponent.bitmapCache();
        Objects.requireNonNull(bitmapCache, "Cannot return null from a non-@Nullable component method");
        // The arguments are given in the order the constructor declares them. Several of these
        // parameters have distinct types, so swapping two of them fails to compile instead of
        // silently miswiring. Each call returns a loader that is not shared with earlier calls.
        return new EightImageLoader(accountProvider, cache, context, appPreferences, personDao, environmentConfig, callback, apiHeaders, networkClient, bitmapCache);
    }

    /**
     * Fills the injectable fields of the single supported target. The object is cast to
     * InternationalProfileSetting1Activity, so any other type passed in ends with a
     * ClassCastException before any field is written. After the cast it assigns six fields in
     * order: a new dispatcher, three values from appComponent providers, a new image loader, and
     * the action logger. Each provider's get() decides whether the value is new or shared; this
     * method does not cache any of them. Calling inject again on the same activity replaces every
     * field with freshly obtained values.
     */
    @Override
    public final void inject(Object object) {
        // This cast is the only type check. It runs first, so a wrong argument leaves the object
        // untouched instead of half-injected.
        InternationalProfileSetting1Activity activity = (InternationalProfileSetting1Activity) object;
        // Gives the activity its own dispatcher, which it can use to inject the fragments and
        // other classes listed in buildActivityInjector. Because a new map is built here, this
        // step costs 150 map insertions on every inject call.
        activity.androidInjector = buildActivityInjector();
        // The field name onboadingStatus is used as it stands; it receives whatever
        // onboardingStatusProvider currently supplies.
        activity.onboadingStatus = this.appComponent.onboardingStatusProvider.get();
        activity.myProfile = this.appComponent.myProfileProvider.get();
        // Built fresh through createEightImageLoader, so a missing core service makes inject fail
        // here with a NullPointerException. The fields set on the lines above stay assigned, and
        // the ones below are not reached.
        activity.eightImageLoader = createEightImageLoader();
        // Obtained through a static helper on AppComponent that takes the component as its
        // argument, not through a provider field like the neighbouring lines.
        activity.actionLogger = AppComponent.actionLogger(this.appComponent);
        // The last field set. Any exception thrown earlier in this method leaves it unassigned.
        activity.myProfileIconStore = this.appComponent.myProfileIconStoreProvider.get();
    }
}
