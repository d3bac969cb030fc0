/*
 * Performs field injection for a QRCodeCytaTiaMenuActivity, drawing nearly all of its values from
 * one AppComponent and that component's dependencies object. The constructor keeps the component,
 * creates the factory delegate that serves ShareQRCodeOrUrlMenuFragment, and builds a supplier of
 * smart-exchange URL consumers from the component's URL store provider. inject then casts its
 * argument and gives the activity a DispatchingAndroidInjector built from a fresh class-to-factory
 * map. It then assigns the remaining fields one after another, creating image loaders, URL tasks
 * and stores from the parts it fetches. Each value taken from the dependencies object is
 * null-checked before use, so a null there stops injection with a NullPointerException and leaves
 * every later field unassigned.
 */
package app.injection;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;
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
import net.dorviria.component.myPage.ui.exchangeCard.ShareQRCodeOrUrlMenuFragment;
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

import com.android.volley.RequestQueue;
import api.client.ApiProvider;
import app.deeplink.NetworkClient;
import app.environment.EnvironmentConfig;
import app.exchange.api.SmartExchangeApi;
import app.exchange.token.SmartExchangeUrl;
import header.HeaderClickListener;
import app.image.glide.ImageLoader2;
import app.injector2.AcquaintanceServiceFactory;
import app.jobs.RepositoryBalanceTask;
import app.jobs.RepositoryLoadTask;
import app.module.ActivityModuleHolder;
import app.navigation3.NavigationIntents;
import app.net.ApiHeaders;
import app.person2.PersonIdRawValueRepository;
import app.preferences.AppPreferences;
import app.userstatus.UserStatusRepository;
import app.view.CardImageLoader;
import app.view.OnlineCytaTiaEventDispatcher;
import app.view.ReleaseFeatureGate;
import app.webview.MutableValue;
import app.webview.ValueConsumer;
import callback2.Callback;
import core.option.Option;
import ex.SharedUpdatesHolder;
import ex.SqliteStateProvider;
import net.dorviria.datasource.sqlite.CardSqliteDataSource;
import net.dorviria.datasource.sqlite.PersonDao;
import useroption.BitmapCache;

/**
 * Member injector for {@link QRCodeCytaTiaMenuActivity}.
 */
public final class QRCodeMenuActivityInjector implements AndroidInjector<Object> {
    public final QRCodeMenuActivityInjector self = this;
    /**
     * The one object inject reads from: it supplies every map factory but one, the dependencies
     * object, the providers and the static helpers. It is assigned once in the constructor and
     * never replaced.
     */
    public final AppComponent component;
    /**
     * Factory registered for ShareQRCodeOrUrlMenuFragment. It is the only map value built by this
     * injector instead of read from the component, and it is created with a reference to this
     * injector.
     */
    public ProvidedFactoryDelegateTwo activitySubcomponentBuilder;
    /**
     * Supplies the URL consumers handed to both smart-exchange URL tasks in inject. get() is
     * called once per task on every injection, and whether two calls return the same consumer
     * depends on the supplier built in the constructor.
     */
    public supply.Supplier<ValueConsumer<Option<SmartExchangeUrl>>> injectorProvider;

    /**
     * Must finish before inject is called, because inject reads component and calls get() on
     * injectorProvider, and both are only set here.
     */
    public QRCodeMenuActivityInjector(AppComponent appComponent, ActivityModuleHolder activityModuleHolder) {
        // Assigned before the delegate is created, so the delegate already sees component if it
        // reads it while it is being constructed.
        component = appComponent;
        // this is handed out before injectorProvider is assigned two lines down, so
        // injectorProvider is still null for as long as the delegate's own constructor runs.
        activitySubcomponentBuilder = new ProvidedFactoryDelegateTwo(this);
        // inject reads this same provider field again to fetch the URL store for the QR code
        // holder, so the URL tasks and that holder both start from one supplier.
        supply.Supplier<MutableValue<Option<SmartExchangeUrl>>> urlStoreProvider = appComponent.onlineCytaTiaSmartExchangeUrlStoreProvider;
        // The factory receives the module holder, the URL store provider and the literal 3, and
        // its result is passed through ob.a_2.b before it is kept. inject only ever calls get() on
        // what is stored here.
        injectorProvider = ob.a_2.b(new AcquaintanceServiceFactory(activityModuleHolder, urlStoreProvider, 3));
    }

    /**
     * Builds a new map and a new dispatching injector on every call. inject calls it once per
     * injection, so no two injected activities share an injector. Each value is the factory used
     * to inject objects of its key class.
     */
    public final DispatchingAndroidInjector<Object> buildInjector() {
        // Injector factories keyed by the class they inject.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(149);
        // Guava's builder rejects a null key or value with a NullPointerException. A component
        // field that is still null here therefore fails the whole build instead of leaving a gap
        // in the map.
        builder.put(MainActivity.class, component.mainActivitySubcomponentBuilder);
        builder.put(LinkedUsersActivity.class, component.linkedUsersActivitySubcomponentBuilder);
        builder.put(LatestDorviRiaConfirmActivity.class, component.latestDorviRiaConfirmActivitySubcomponentBuilder);
        builder.put(ReAuthActivity.class, component.reAuthActivitySubcomponentBuilder);
        builder.put(ReAllSyncActivity.class, component.reAllSyncActivitySubcomponentBuilder);
        builder.put(DBReConstructingActivity.class, component.dbReConstructingActivitySubcomponentBuilder);
        builder.put(UpdateInformationActivity.class, component.updateInformationActivitySubcomponentBuilder);
        builder.put(CompanyPersonListActivity.class, component.companyPersonListActivitySubcomponentBuilder);
        builder.put(PremiumPromoteActivity.class, component.premiumPromoteActivitySubcomponentBuilder);
        builder.put(WelrerioVirtualCardReceivedActivity.class, component.welrerioVirtualCardReceivedActivitySubcomponentBuilder);
        builder.put(NewsDetailAdConversionActivity.class, component.newsDetailAdConversionActivitySubcomponentBuilder);
        builder.put(LeadGenerationOptionApplyActivity.class, component.leadGenerationOptionApplyActivitySubcomponentBuilder);
        builder.put(WelrerioVirtualCardReceivedAndReturnedActivity.class, component.welrerioVirtualCardReceivedAndReturnedActivitySubcomponentBuilder);
        builder.put(NewsActivity.class, component.newsActivitySubcomponentBuilder);
        builder.put(CompanyValviLiaActivity.class, component.companyValviLiaActivitySubcomponentBuilder);
        builder.put(PopularFenraBexDetailActivity.class, component.popularFenraBexDetailActivitySubcomponentBuilder);
        builder.put(NewsDetailEventAttendedActivity.class, component.newsDetailEventAttendedActivitySubcomponentBuilder);
        builder.put(ConversionOptionLandingActivity.class, component.conversionOptionLandingActivitySubcomponentBuilder);
        builder.put(UpdateApplicationActivity.class, component.updateApplicationActivitySubcomponentBuilder);
        builder.put(UnreadMessageCountDialogFragment.class, component.unreadMessageCountDialogFragmentSubcomponentBuilder);
        // Keys are not limited to activities and fragments. Workers,
        // EightFirebaseMessagingService, ProfileCardRemindNotificationReceiver and
        // EightGlideModule are registered in the same way and resolve through the same map.
        builder.put(AllSyncWorker.class, component.allSyncWorkerSubcomponentBuilder);
        builder.put(EightFirebaseMessagingService.class, component.eightFirebaseMessagingServiceSubcomponentBuilder);
        builder.put(SendChatMessageWorker.class, component.sendChatMessageWorkerSubcomponentBuilder);
        builder.put(MyPostOptionFragment.class, component.myPostOptionFragmentSubcomponentBuilder);
        builder.put(OthersPostOptionFragment.class, component.othersPostOptionFragmentSubcomponentBuilder);
        builder.put(MyCommentOptionFragment.class, component.myCommentOptionFragmentSubcomponentBuilder);
        builder.put(OthersCommentOptionFragment.class, component.othersCommentOptionFragmentSubcomponentBuilder);
        builder.put(PostDetailActivity.class, component.postDetailActivitySubcomponentBuilder);
        builder.put(PostLikedPersonListActivity.class, component.postLikedPersonListActivitySubcomponentBuilder);
        builder.put(MemoEditActivity.class, component.memoEditActivitySubcomponentBuilder);
        builder.put(EditLinkRequestCommentActivity.class, component.editLinkRequestCommentActivitySubcomponentBuilder);
        builder.put(LinkRequestWithEmailActivity.class, component.linkRequestWithEmailActivitySubcomponentBuilder);
        builder.put(ConnectedColleaguesActivity.class, component.connectedColleaguesActivitySubcomponentBuilder);
        builder.put(EditCardInfoActivity.class, component.editCardInfoActivitySubcomponentBuilder);
        // The key class and the component field name differ here, as they do for a few other
        // entries further down. The pairing written in each put call decides which factory serves
        // a class, not how similar the names are.
        builder.put(EditingOtherSkillTagListActivity.class, component.editingTagActivitySubcomponentBuilder);
        builder.put(FriendCardDetailActivity.class, component.friendCardDetailActivitySubcomponentBuilder);
        builder.put(ProfileCardDetailActivity.class, component.profileCardDetailActivitySubcomponentBuilder);
        builder.put(SharedFriendCardDetailActivity.class, component.sharedFriendCardDetailActivitySubcomponentBuilder);
        builder.put(ScaleUserIconImageActivity.class, component.scaleUserIconImageActivitySubcomponentBuilder);
        builder.put(ScaleCardImageActivity.class, component.scaleCardImageActivitySubcomponentBuilder);
        builder.put(LorviRiaDialogFragment.class, component.lorviRiaDialogSubcomponentBuilder);
        builder.put(CompanyDetailActivity.class, component.companyDetailActivitySubcomponentBuilder);
        builder.put(ColleaguesActivity.class, component.colleaguesActivitySubcomponentBuilder);
        builder.put(EightTeamAppealActivity.class, component.eightTeamAppealActivitySubcomponentBuilder);
        builder.put(HiringListActivity.class, component.hiringListActivitySubcomponentBuilder);
        builder.put(RelatedPersonActivity.class, component.relatedPersonActivitySubcomponentBuilder);
        builder.put(FenraBexActivity.class, component.fenraBexActivitySubcomponentBuilder);
        builder.put(CreateCompanyAccountStep1Activity.class, component.createCompanyAccountStep1ActivitySubcomponentBuilder);
        builder.put(CreateCompanyAccountStep2Activity.class, component.createCompanyAccountStep2ActivitySubcomponentBuilder);
        builder.put(UpdatedCompanyListActivity.class, component.updatedCompanyListActivitySubcomponentBuilder);
        builder.put(FenraBexRelatedEmployeesActivity.class, component.fenraBexRelatedEmployeesActivitySubcomponentBuilder);
        builder.put(LabelCreateActivity.class, component.labelCreateActivitySubcomponentBuilder);
        builder.put(LabelEditActivity.class, component.labelEditActivitySubcomponentBuilder);
        builder.put(LabelDetailActivity.class, component.labelDetailActivitySubcomponentBuilder);
        builder.put(LabellingPeopleSelectActivity.class, component.labellingPeopleSelectActivitySubcomponentBuilder);
        builder.put(LabelAttachActivity.class, component.labelAttachActivitySubcomponentBuilder);
        builder.put(TagSearchActivity.class, component.tagSearchActivitySubcomponentBuilder);
        builder.put(SkillTaggedPersonListActivity.class, component.skillTaggedPersonListActivitySubcomponentBuilder);
        builder.put(ManageFollowingUsersActivity.class, component.manageFollowingUsersActivitySubcomponentBuilder);
        builder.put(ManageFollowingCompaniesActivity.class, component.manageFollowingCompaniesActivitySubcomponentBuilder);
        builder.put(SearchPersonActivity.class, component.searchPersonActivitySubcomponentBuilder);
        builder.put(InternationalProfileSetting1Activity.class, component.internationalProfileSetting1ActivitySubcomponentBuilder);
        builder.put(SendAuthenticationCodeActivity.class, component.sendAuthenticationCodeActivitySubcomponentBuilder);
        builder.put(InternationalSelectCountryActivity.class, component.internationalSelectCountryActivitySubcomponentBuilder);
        builder.put(InternationalIntroduceActivity.class, component.internationalIntroduceActivitySubcomponentBuilder);
        builder.put(InternationalCaptureConfirmActivity.class, component.internationalCaptureConfirmActivitySubcomponentBuilder);
        builder.put(InternationalOCRConfirmActivity.class, component.internationalOCRConfirmActivitySubcomponentBuilder);
        builder.put(InternationalProfileSetting2Activity.class, component.internationalProfileSetting2ActivitySubcomponentBuilder);
        builder.put(InternationalSentAuthMailActivity.class, component.internationalSentAuthMailActivitySubcomponentBuilder);
        builder.put(InternationalMailAuthenticatedActivity.class, component.internationalMailAuthenticatedActivitySubcomponentBuilder);
        builder.put(InternationalFinishActivity.class, component.internationalFinishActivitySubcomponentBuilder);
        builder.put(ProfileCardRemindActivity.class, component.profileCardRemindActivitySubcomponentBuilder);
        builder.put(ProfileCardRemindNotificationReceiver.class, component.profileCardRemindNotificationReceiverSubcomponentBuilder);
        builder.put(PreLoginActivity.class, component.preLoginActivitySubcomponentBuilder);
        builder.put(EditJobDescriptionActivity.class, component.editJobDescriptionActivitySubcomponentBuilder);
        builder.put(EditCareerSummaryActivity.class, component.editCareerSummaryActivitySubcomponentBuilder);
        builder.put(EditTalneNixItemsActivity.class, component.editTalneNixItemsActivitySubcomponentBuilder);
        builder.put(EditTalneNixStatusActivity.class, component.editTalneNixStatusActivitySubcomponentBuilder);
        // The activity this injector fills is itself a key in the map. Its factory comes from the
        // component, not from this injector, so it is a separate path from the inject method
        // below.
        builder.put(QRCodeCytaTiaMenuActivity.class, component.qRCodeCytaTiaMenuActivitySubcomponentBuilder);
        builder.put(QRCodeScanActivity.class, component.qRCodeScanActivitySubcomponentBuilder);
        builder.put(MySkillViewActivity.class, component.mySkillViewActivitySubcomponentBuilder);
        builder.put(EditGalriLiaActivity.class, component.editGalriLiaActivitySubcomponentBuilder);
        builder.put(OnlineExchangedPersonViewActivity.class, component.onlineExchangedPersonViewActivitySubcomponentBuilder);
        builder.put(TaltaTiaActivity.class, component.taltaTiaActivitySubcomponentBuilder);
        builder.put(MyIconActivity.class, component.myIconActivitySubcomponentBuilder);
        builder.put(MyPageSettingsActivity.class, component.myPageSettingsActivitySubcomponentBuilder);
        builder.put(SettingsActivity.class, component.settingsActivitySubcomponentBuilder);
        builder.put(UserIdSettingActivity.class, component.userIdSettingActivitySubcomponentBuilder);
        builder.put(NotificationSettingActivity.class, component.notificationSettingActivitySubcomponentBuilder);
        builder.put(MailSettingsFragment.class, component.mailSettingsFragmentSubcomponentBuilder);
        builder.put(SettingChangePasswordActivity.class, component.settingChangePasswordActivitySubcomponentBuilder);
        builder.put(SettingCountryActivity.class, component.settingCountryActivitySubcomponentBuilder);
        builder.put(SettingReceiveInviteActivity.class, component.settingReceiveInviteActivitySubcomponentBuilder);
        builder.put(SettingStarterPackActivity.class, component.settingStarterPackActivitySubcomponentBuilder);
        builder.put(SettingScanServiceActivity.class, component.settingScanServiceActivitySubcomponentBuilder);
        builder.put(SettingAboutEightActivity.class, component.settingAboutEightActivitySubcomponentBuilder);
        builder.put(ScoutMessageFragment.class, component.scoutMessageIntroducerSettingsFragmentSubcomponentBuilder);
        builder.put(SecurityFragment.class, component.securityFragmentSubcomponentBuilder);
        builder.put(ZaldaVikSettingFragment.class, component.zaldaVikSettingFragmentSubcomponentBuilder);
        builder.put(SetUserIdActivity.class, component.setUserIdActivitySubcomponentBuilder);
        builder.put(PremiumInfoActivity.class, component.premiumInfoActivitySubcomponentBuilder);
        builder.put(ZaldaVikSettingSelectorActivity.class, component.zaldaVikSettingSelectorActivitySubcomponentBuilder);
        builder.put(PhoneRingSettingFragment.class, component.phoneRingSettingFragmentSubcomponentBuilder);
        builder.put(ScoutMessageSettingFragment.class, component.scoutMessageSettingFragmentSubcomponentBuilder);
        builder.put(BirthdateRegisterActivity.class, component.birthdateRegisterActivitySubcomponentBuilder);
        builder.put(HiringRequirementsWebViewActivity.class, component.hiringRequirementsWebViewActivitySubcomponentBuilder);
        builder.put(SelectChatMemberActivity.class, component.selectChatMemberActivitySubcomponentBuilder);
        builder.put(EditChatRoomNameActivity.class, component.editChatRoomNameActivitySubcomponentBuilder);
        builder.put(EditChatTemplateActivity.class, component.editChatTemplateActivitySubcomponentBuilder);
        builder.put(ChatMembersActivity.class, component.chatMembersActivitySubcomponentBuilder);
        builder.put(CreateChatRoomActivity.class, component.createChatRoomActivitySubcomponentBuilder);
        builder.put(StampListFragment.class, component.stampListFragmentSubcomponentBuilder);
        builder.put(ChatRoomsActivity.class, component.chatRoomsActivitySubcomponentBuilder);
        builder.put(ChatRoomListFragment.class, component.chatRoomListFragmentSubcomponentBuilder);
        builder.put(ChatRoomActivity.class, component.chatRoomActivitySubcomponentBuilder);
        builder.put(QuickFenbeRaListActivity.class, component.quickFenbeRaListActivitySubcomponentBuilder);
        builder.put(SequentialFenbeRaListActivity.class, component.sequentialFenbeRaListActivitySubcomponentBuilder);
        builder.put(FenbeRaDetailActivity.class, component.fenbeRaDetailActivitySubcomponentBuilder);
        builder.put(MemoDraftEditActivity.class, component.memoDraftEditActivitySubcomponentBuilder);
        builder.put(UploadProfileCardSettingsActivity.class, component.uploadProfileCardSettingsActivitySubcomponentBuilder);
        builder.put(NoticeFriendsSelectActivity.class, component.noticeFriendsSelectActivitySubcomponentBuilder);
        builder.put(UploadProfileCardSteppingActivity.class, component.uploadProfileCardSteppingActivitySubcomponentBuilder);
        builder.put(BackgroundSyncWorker.class, component.backgroundSyncWorkerSubcomponentBuilder);
        builder.put(ReceiveChatMessageWorker.class, component.receiveChatMessageWorkerSubcomponentBuilder);
        builder.put(ReceiveNewsWorker.class, component.receiveNewsWorkerSubcomponentBuilder);
        builder.put(SendActionLogWorker.class, component.sendActionLogWorkerSubcomponentBuilder);
        builder.put(SendFenraBexActionLogWorker.class, component.sendFenraBexActionLogWorkerSubcomponentBuilder);
        builder.put(SendFriendCardWorker.class, component.sendFriendCardWorkerSubcomponentBuilder);
        builder.put(PostSmartDeviceWorker.class, component.postSmartDeviceActionLogWorkerSubcomponentBuilder);
        builder.put(ProcessFirebaseMessagingWorker.class, component.processFirebaseMessagingWorkerSubcomponentBuilder);
        builder.put(LoadLatestMessageWorker.class, component.loadLatestMessageWorkerSubcomponentBuilder);
        builder.put(LoadUserStatusWorker.class, component.loadUserStatusWorkerSubcomponentBuilder);
        builder.put(ReceiveArticleMessageWorker.class, component.receiveArticleWorkerSubcomponentBuilder);
        builder.put(ReceiveServiceMessageWorker.class, component.receiveServiceMessageWorkerSubcomponentBuilder);
        builder.put(PostEightAdImpressionWorker.class, component.postEightAdImpressionWorkerSubcomponentBuilder);
        builder.put(ReceivePopularSkillReportWorker.class, component.receivePopularSkillReportWorkerSubcomponentBuilder);
        builder.put(InvitationPersonListActivity.class, component.invitationPersonListActivitySubcomponentBuilder);
        builder.put(QRCodeScanFragment.class, component.qRCodeScanFragmentSubcomponentBuilder);
        builder.put(LoginErrorDialogFragment.class, component.loginErrorDialogFragmentSubcomponentBuilder);
        builder.put(LinkViewActivity.class, component.linkViewActivitySubcomponentBuilder);
        builder.put(CareerSummaryWebViewActivity.class, component.careerSummaryWebViewActivitySubcomponentBuilder);
        builder.put(ApplyStarterPackActivity.class, component.applyStarterPackActivitySubcomponentBuilder);
        builder.put(DradeNorRedirectActivity.class, component.dradeNorRedirectActivitySubcomponentBuilder);
        builder.put(EightGlideModule.class, component.eightGlideModuleSubcomponentBuilder);
        builder.put(EventDetailActivity.class, component.eventDetailActivitySubcomponentBuilder);
        builder.put(WelriNorReportWatchVideoDialogFragment.class, component.welriNorReportWatchVideoDialogSubcomponentBuilder);
        builder.put(WelriNorReportDetailActivity.class, component.welriNorReportDetailActivitySubcomponentBuilder);
        builder.put(PopularReportNewsDetailActivity.class, component.popularReportNewsDetailActivitySubcomponentBuilder);
        // This is the only entry whose value belongs to this injector. Without it
        // ShareQRCodeOrUrlMenuFragment would have no factory in the map, and dispatching an
        // injection for it would find nothing.
        builder.put(ShareQRCodeOrUrlMenuFragment.class, activitySubcomponentBuilder);
        // build() throws IllegalArgumentException if the same class was put twice, so each key may
        // appear only once in the list above.
        ImmutableMap injectorMap = builder.build();
        // The result is what inject stores as the activity's androidInjector. Objects dispatched
        // through it are injected by the matching factory from the map.
        return new DispatchingAndroidInjector<>(injectorMap);
    }

    /**
     * Fields are assigned in the order below. If any step throws, the fields assigned before it
     * keep their values and those after it stay unset. Some values are fetched twice, such as the
     * context, the environment config, the API provider and the smart-exchange API. Each fetch is
     * a separate call, and whether the two results are the same object is up to their source.
     */
    @Override
    public final void inject(Object instance) {
        // The cast throws ClassCastException for any instance other than
        // QRCodeCytaTiaMenuActivity, even though the interface accepts Object.
        QRCodeCytaTiaMenuActivity target = (QRCodeCytaTiaMenuActivity) instance;
        // This field is set first, so even an injection that fails later leaves the activity with
        // its dispatching injector.
        target.androidInjector = buildInjector();
        UserStatusRepository userStatusRepository = component.dependencies.userStatusRepository();
        // Every value read from component.dependencies goes through this check with the same
        // message. A null throws NullPointerException at once, before the value reaches any field
        // or constructor.
        Objects.requireNonNull(userStatusRepository, "Cannot return null from a non-@Nullable component method");
        target.userStatusStore = userStatusRepository;
        // This context goes to CardImageLoader. A second, separate fetch a few steps later goes to
        // ImageLoader2.
        Context context = component.dependencies.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        // The Volley RequestQueue is passed to ImageLoader2 as its first argument and is not
        // stored on the activity.
        RequestQueue accountProvider = component.dependencies.accountProvider();
        Objects.requireNonNull(accountProvider, "Cannot return null from a non-@Nullable component method");
        // The Volley image cache becomes the second argument of ImageLoader2. Like the other
        // loader parts, it is used only to build that loader.
        ImageLoader.ImageCache imageCache = component.dependencies.imageCache();
        Objects.requireNonNull(imageCache, "Cannot return null from a non-@Nullable component method");
        Context imageContext = component.dependencies.getContext();
        Objects.requireNonNull(imageContext, "Cannot return null from a non-@Nullable component method");
        // This value comes from the component itself rather than from dependencies, and it is
        // passed on without a null check. personIdRawValueRepository and the static helpers
        // further down are treated the same way.
        AppPreferences appPreferences = component.appPreferences();
        PersonDao personDao = component.dependencies.personDao();
        Objects.requireNonNull(personDao, "Cannot return null from a non-@Nullable component method");
        // The environment config fetched here goes to ImageLoader2. CardImageLoader gets its own
        // fetch after the loader is built.
        EnvironmentConfig environmentConfig = component.dependencies.environmentConfig();
        Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
        Callback callback = component.dependencies.callback();
        Objects.requireNonNull(callback, "Cannot return null from a non-@Nullable component method");
        ApiHeaders apiHeaders = component.dependencies.apiHeaders();
        Objects.requireNonNull(apiHeaders, "Cannot return null from a non-@Nullable component method");
        NetworkClient networkClient = component.dependencies.networkClient();
        Objects.requireNonNull(networkClient, "Cannot return null from a non-@Nullable component method");
        BitmapCache bitmapCache = component.dependencies.bitmapCache();
        Objects.requireNonNull(bitmapCache, "Cannot return null from a non-@Nullable component method");
        // The ten arguments are passed in the order fetched above. The loader is built fresh on
        // each injection and is not stored on the activity; it reaches the activity only through
        // CardImageLoader.
        ImageLoader2 imageLoader = new ImageLoader2(accountProvider, imageCache, imageContext, appPreferences, personDao, environmentConfig, callback, apiHeaders, networkClient, bitmapCache);
        EnvironmentConfig cardEnvironmentConfig = component.dependencies.environmentConfig();
        Objects.requireNonNull(cardEnvironmentConfig, "Cannot return null from a non-@Nullable component method");
        // The card loader wraps the first context, the new ImageLoader2 and the second environment
        // config.
        target.cardImageLoader = new CardImageLoader(context, imageLoader, cardEnvironmentConfig);
        // This API provider is for the load task. The refresh task further down fetches its own
        // provider and API.
        ApiProvider apiProvider = component.dependencies.apiProvider();
        Objects.requireNonNull(apiProvider, "Cannot return null from a non-@Nullable component method");
        // The API is obtained through a static helper on AppComponent rather than from
        // dependencies, so no null check is applied to it here.
        SmartExchangeApi smartExchangeApi = AppComponent.smartExchangeApi(component);
        // This is the first of the two get() calls per injection. Its consumer goes only to the
        // load task.
        ValueConsumer<Option<SmartExchangeUrl>> urlStore = injectorProvider.get();
        // The load task is built from the API provider, the smart-exchange API and a URL consumer.
        // The refresh task below takes the same three kinds of value, obtained through separate
        // calls.
        target.getSmartExchangeUrlUseCase = new RepositoryLoadTask(apiProvider, smartExchangeApi, urlStore);
        AppComponent messageComponent = component;
        // The headerClickListener is fetched only so it can be null-checked after the store is
        // built. It is not passed to anything.
        HeaderClickListener messageModule = messageComponent.headerClickListener;
        // This is the only value taken from dependencies for the message store, and it is checked
        // before the store is constructed.
        CardSqliteDataSource cardDataSource = messageComponent.dependencies.cardSqliteDataSource();
        Objects.requireNonNull(cardDataSource, "Cannot return null from a non-@Nullable component method");
        PersonIdRawValueRepository personIdRepository = messageComponent.personIdRawValueRepository();
        // A fresh store is built on each injection from the card data source and the person ID
        // repository.
        SqliteStateProvider messageStore = new SqliteStateProvider(cardDataSource, personIdRepository);
        // This check runs after the store is built but before it is assigned. A null
        // headerClickListener therefore throws a NullPointerException without a message, and
        // onlineExchangeMessageStore stays unset.
        Objects.requireNonNull(messageModule);
        target.onlineExchangeMessageStore = messageStore;
        AppComponent qrCodeComponent = component;
        HeaderClickListener qrCodeModule = qrCodeComponent.headerClickListener;
        // get() is called on the same provider the constructor wrapped into injectorProvider, so
        // the QR code holder and the URL tasks are fed from one supplier. Whether they share one
        // store instance depends on that provider.
        MutableValue<Option<SmartExchangeUrl>> smartExchangeUrlStore = qrCodeComponent.onlineCytaTiaSmartExchangeUrlStoreProvider.get();
        sd.j_2 qrCodeHelper = new sd.j_2();
        // This is a third fetch of the context, used only by the QR code holder.
        Context qrCodeContext = qrCodeComponent.dependencies.getContext();
        Objects.requireNonNull(qrCodeContext, "Cannot return null from a non-@Nullable component method");
        // The holder is built from the URL store, the new sd.j_2 instance created just above, and
        // the context. It is a new holder on each injection.
        SharedUpdatesHolder qrCodeStore = new SharedUpdatesHolder(smartExchangeUrlStore, qrCodeHelper, qrCodeContext);
        // This follows the same pattern as the message store: the check on headerClickListener
        // comes after construction and before assignment, so a null leaves
        // onlineExchangeQRCodeStore unset.
        Objects.requireNonNull(qrCodeModule);
        target.onlineExchangeQRCodeStore = qrCodeStore;
        // The navigation intents object is assigned exactly as fetched. Nothing else in this
        // method uses it.
        NavigationIntents navigationIntents = component.dependencies.navigationIntents();
        Objects.requireNonNull(navigationIntents, "Cannot return null from a non-@Nullable component method");
        target.activityIntentResolver = navigationIntents;
        // The feature gate is assigned directly after its null check. Nothing else in this method
        // reads it.
        ReleaseFeatureGate feature = component.dependencies.releaseFeatureGate();
        Objects.requireNonNull(feature, "Cannot return null from a non-@Nullable component method");
        target.feature = feature;
        // The logger comes from a static helper called with the component, and its result is
        // assigned without a null check.
        target.actionLogger = AppComponent.actionLogger(component);
        // This fetch is separate from the one used for the load task, and it feeds only the
        // refresh task.
        ApiProvider refreshApiProvider = component.dependencies.apiProvider();
        Objects.requireNonNull(refreshApiProvider, "Cannot return null from a non-@Nullable component method");
        SmartExchangeApi refreshSmartExchangeApi = AppComponent.smartExchangeApi(component);
        // This is the second get() call per injection. Its consumer goes only to the refresh task.
        ValueConsumer<Option<SmartExchangeUrl>> refreshUrlStore = injectorProvider.get();
        // A fresh RepositoryBalanceTask is built with its own API provider, smart-exchange API and
        // URL consumer. None of these objects are reused from the load task above.
        target.refreshSmartExchangeUrlUseCase = new RepositoryBalanceTask(refreshApiProvider, refreshSmartExchangeApi, refreshUrlStore);
        AppComponent dispatcherComponent = component;
        sd.j_2 dispatcherModule = dispatcherComponent.eventDispatcherModule;
        // The dispatcher is taken from the component's provider rather than from dependencies, so
        // no check with a message is applied to it.
        OnlineCytaTiaEventDispatcher dispatcher = dispatcherComponent.onlineCytaTiaEventDispatcherProvider.get();
        // This null-checks the module read two lines above. The module is not used otherwise,
        // apart from being read from the component.
        Objects.requireNonNull(dispatcherModule);
        // This call runs before the assignment below, so if it throws,
        // onlineCytaTiaEventDispatcher stays unset. Any value it returns is not used.
        sd.j_2.x(dispatcher, "impl");
        // This is the last field written. Reaching this line means every assignment above in this
        // method has completed.
        target.onlineCytaTiaEventDispatcher = dispatcher;
    }
}
