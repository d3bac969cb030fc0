/*
 * Builds and wires the dependencies of MainActivity and of the fifteen hosted types whose injector
 * factories live here, and takes most values from the parent AppComponent and its coreComponent.
 * The constructor runs once per component instance. It creates the fifteen subcomponent factory
 * providers, each handed this component, and the activity-scoped suppliers, such as the person
 * store and the tooltip store, that later reads share. inject(Object) then builds the activity's
 * DispatchingAndroidInjector, fills each field of the activity, and composes use cases through the
 * builder methods below. Those builder methods construct new objects on every call. The
 * constructor's suppliers are what this class itself keeps across calls.
 */
package app.injection;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.android.volley.toolbox.ImageLoader;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.Objects;

import account.AccountSettingsSource;
import account.AccountSource;
import app.actionlog.ActionLogger;
import activitymodule.FragmentManagerFactory;
import activitymodule.InstanceModuleFactory;
import adapi.AdApi;
import admodule.AdModule;
import adnetwork.AdRetrofit;
import app.feed.ads.AdRepository;
import ads.LoadAdsUseCase;
import adsettings.AdSettings;
import api.ApiClient;
import appflag.ApplicationFlagRepository;
import appreview.ReviewRepository;
import appreviewstore.ReviewStore;
import billing.PurchaseRepository;
import billingusecase.BillingStatusCheckUseCase;
import billingusecase.PurchaseHistoryUseCase;
import carddata.CardDataRepository;
import carddata.CardDataRepositoryFactory;
import cytatia.OnlineCytaTiaStatusRepository;
import app.ui.exchange.OnlineCytaTiaStatusStore;
import cytatia.OnlineCytaTiaStatusWriter;
import cardexchangeusecase.ResetOnlineCytaTiaStatusUseCase;
import cardimage.CardImageStorage;
import cardview.CardViewBinder;
import cardviewfactory.CardViewBinderFactory;
import welrinor.SetWelriNorInitialViewUseCase;
import careertabstate.WelriNorViewRepository;
import company.CompanyRepository;
import contactdisplay.ContactDisplayModeRepository;
import contactdisplayusecase.SetForcedContactDisplayModeUseCase;
import contactsync.ContactSyncUseCase;
import currentsession.CurrentSessionStore;
import dialogstate.DialogDisplayRepository;
import feature.Feature;
import feature.FeatureFlagStore;
import feature.PremiumStatusProvider;
import feed.FeedRepository;
import feedload.LoadFeedUseCase;
import feedrefresh.FeedRefreshUseCase;
import feedsettings.FeedSettingsStore;
import flags.ApplicationFlagStore;
import holder.InstanceHolder;
import homerefresh.HomeRefreshUseCase;
import hometab.HomeDialogRepository;
import hometab.HomeTabChangeRepository;
import hometab.HomeTabChangeStore;
import hometab.HomeTabState;
import hometab.HomeTutorialRepository;
import hometab.HomeTutorialStore;
import hometab.OnlineCardExchangeTooltipStateStore;
import hometabusecase.HomeTabChangeUseCase;
import app.mapping2.ReloadPremiumPromotionUseCase;
import image.ImageRequestQueue;
import intent.ActivityIntentResolver;
import launch.BillingRepository;
import usecase.PostSmartDeviceUseCase;
import launch.RefreshMyCardUseCase;
import launch.SendAppLaunchUseCase;
import mainscreen.MainActivityBinder;
import mainscreen.MainActivityNaviDialogsLauncher;
import mainscreen.MainActivityToolbarBinder;
import mycard.MyCardCache;
import mycard.MyCardDataSource;
import mycard.MyCardRepository;
import mycard.MyCardStore;
import mycardview.MyCardObserver;
import androidx.activity.support.Navigator;
import notices.NoticeCountRepository;
import notices.NoticeRepository;
import noticeusecase.LoadNoticeCountUseCase;
import noticeusecase.LoadNoticesUseCase;
import person.PersonCache;
import person.PersonRepository;
import person.PersonStore;
import personmodule.PersonIdFactory;
import personmodule.ScopedStateSource;
import personstoremodule.PersonStoreFactory;
import app.preferences.AppPreferences;
import premium.PremiumStatusRepository;
import premiumpromotion.PremiumPromotionRepository;
import profilecard.LoadProfileCardUseCase;
import scopedstate.ScopedState;
import sysavex.IsNeedToDisplayUnReadSysaVexStore;
import sysavex.SysaVexRepository;
import sysavex.UpdateIsNeedToDisplayUnReadSysaVexUseCase;
import statemodule.ScopedStateFactory;
import store.CardState;
import store.ContactState;
import store.Store;
import sync.SyncStateRepository;
import tooltipmodule.TooltipStateStoreFactory;
import tutorial.FinishFirstHomeTutorialUseCase;
import update.AppUpdateChecker;
import usecase.UseCaseExecutor;
import user.CurrentUser;
import user.UserRepository;
import userstatus.UserStatusStore;
import virtualcard.VirtualCardExchangeEventRepository;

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
import net.dorviria.common.domain.usecase.premium.PostContractGoogleContractsUseCase;
import net.dorviria.common.ui.activities.ScaleCardImageActivity;
import net.dorviria.common.ui.activities.ScaleUserIconImageActivity;
import net.dorviria.common.ui.dialogs.LoginErrorDialogFragment;
import net.dorviria.common.ui.fragments.QRCodeScanFragment;
import net.dorviria.common.ui.personDetail.TagDeleteFragment;
import net.dorviria.common.ui.tooltip.EightTooltipFragment;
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
import net.dorviria.component.main.welriNor.container.WelriNorFragment;
import net.dorviria.component.main.welriNor.content.WelriNorContentsFragment;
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
import net.dorviria.component.main.ui.main.MainPagerAdapter;
import net.dorviria.component.main.ui.main.OnlineCytaTiaTooltipFragment;
import net.dorviria.component.main.ui.main.company.CompanyFragment;
import net.dorviria.component.main.ui.main.contact.CompanyPersonListActivity;
import net.dorviria.component.main.ui.main.contact.ContactDisplayModeDialogFragment;
import net.dorviria.component.main.ui.main.contact.ContactFragment;
import net.dorviria.component.main.ui.main.contact.ContactsFragment;
import net.dorviria.component.main.ui.main.contact.SharedContactsFragment;
import net.dorviria.component.main.ui.main.dialog.WelriNorDescriptionDialogFragment;
import net.dorviria.component.main.ui.main.dialog.JobDescriptionSuggestDialogFragment;
import net.dorviria.component.main.ui.main.dialog.LatestDorviRiaConfirmActivity;
import net.dorviria.component.main.ui.main.dialog.UnreadMessageCountDialogFragment;
import net.dorviria.component.main.ui.main.home.HomeFragment;
import net.dorviria.component.main.ui.main.home.card_area.SendCardVerificationMailFragment;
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
import net.dorviria.component.myPage.ui.MyPageFragment;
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
import net.dorviria.datasource.sqlite.DatabaseHelper;
import net.dorviria.domain.person.PersonId;
import net.dorviria.net.glide.EightGlideModule;
import net.dorviria.post.ui.options.MyCommentOptionFragment;
import net.dorviria.post.ui.options.MyPostOptionFragment;
import net.dorviria.post.ui.options.OthersCommentOptionFragment;
import net.dorviria.post.ui.options.OthersPostOptionFragment;
import net.dorviria.ui.common.activities.LinkViewActivity;

/**
 * Subcomponent that injects {@link MainActivity} and supplies the injectors of its fragments.
 */
public final class MainActivityComponent implements AndroidInjector {
    /**
     * Self-reference kept as a field, so code that holds the component can reach it under this
     * name. It is set at construction and is always identical to this.
     */
    public final MainActivityComponent mainActivityComponent = this;
    /**
     * Parent component for nearly every value this class hands out. It supplies app-level provider
     * fields such as currentUserProvider, helper statics such as
     * AppComponent.actionLogger(appComponent), and coreComponent accessors whose results are
     * null-checked below.
     */
    public final AppComponent appComponent;
    /**
     * Holder whose instance field inject casts to MainActivity. The constructor passes it to every
     * activity-scoped factory, and inject passes it to
     * FragmentManagerFactory.provideFragmentManager. If instance is null or not a MainActivity,
     * inject fails before it builds the binder.
     */
    public final InstanceHolder mainActivityModule;
    /**
     * One of fifteen fields, ending at
     * jobDescriptionSuggestDialogFragmentSubcomponentFactoryProvider, that the constructor sets to
     * a provider built with this component. dispatchingAndroidInjector maps each matching class to
     * its field. Injecting those types therefore goes through this component and not through the
     * app-level map entries.
     */
    public HomeFragmentSubcomponentFactoryProvider homeFragmentSubcomponentFactoryProvider;
    public ContactFragmentSubcomponentFactoryProvider contactFragmentSubcomponentFactoryProvider;
    public CompanyFragmentSubcomponentFactoryProvider companyFragmentSubcomponentFactoryProvider;
    public SharedContactsFragmentSubcomponentFactoryProvider sharedContactsFragmentSubcomponentFactoryProvider;
    public OnlineCytaTiaTooltipFragmentSubcomponentFactoryProvider onlineCytaTiaTooltipFragmentSubcomponentFactoryProvider;
    public SendCardVerificationMailFragmentSubcomponentFactoryProvider sendCardVerificationMailFragmentSubcomponentFactoryProvider;
    public EightTooltipFragmentSubcomponentFactoryProvider eightTooltipFragmentSubcomponentFactoryProvider;
    public ContactsFragmentSubcomponentFactoryProvider contactsFragmentSubcomponentFactoryProvider;
    public WelriNorContentsFragmentSubcomponentFactoryProvider welriNorContentsFragmentSubcomponentFactoryProvider;
    public MyPageFragmentSubcomponentFactoryProvider myPageFragmentSubcomponentFactoryProvider;
    public TagDeleteFragmentSubcomponentFactoryProvider tagDeleteFragmentSubcomponentFactoryProvider;
    public ContactDisplayModeDialogFragmentSubcomponentFactoryProvider contactDisplayModeDialogFragmentSubcomponentFactoryProvider;
    public WelriNorDescriptionDialogFragmentSubcomponentFactoryProvider welriNorDescriptionDialogFragmentSubcomponentFactoryProvider;
    public WelriNorFragmentSubcomponentFactoryProvider welriNorFragmentSubcomponentFactoryProvider;
    public JobDescriptionSuggestDialogFragmentSubcomponentFactoryProvider jobDescriptionSuggestDialogFragmentSubcomponentFactoryProvider;
    /**
     * Activity-scoped supplier of the current PersonId, built from mainActivityModule and the
     * app's AccountSource. The constructor also passes the same supplier object into the person
     * store factory, so the store and any reader of this field share one id source.
     */
    public supply.Supplier<PersonId> personIdProvider;
    /**
     * Supplier of the PersonStore that inject passes to MainActivityBinder through get(). It is
     * created once in the constructor, so repeated injections through the same component read the
     * same supplier.
     */
    public supply.Supplier<PersonStore> personStoreProvider;
    /**
     * Supplier of the tooltip state store that inject assigns to
     * activity.onlineCytaTiaTooltipStateStore. It is built from account settings and the app's
     * switching provider.
     */
    public supply.Supplier<OnlineCardExchangeTooltipStateStore> onlineCytaTiaTooltipStateStoreProvider;
    /**
     * Factory over mainActivityModule with selector 3. The constructor only stores it; the methods
     * shown here do not read it.
     */
    public InstanceModuleFactory instanceModuleFactory;
    public FragmentManagerFactory fragmentManagerFactory;
    /**
     * Factory over ten app-level providers for card data. It is assigned inside the constructor
     * call that creates cardViewBinderFactory, so this field and that binder factory hold the same
     * factory object.
     */
    public CardDataRepositoryFactory cardDataRepositoryFactory;
    public CardViewBinderFactory cardViewBinderFactory;
    /**
     * Activity-scoped supplier of ScopedState, built from mainActivityModule and the app's
     * ScopedStateSource.
     */
    public supply.Supplier<ScopedState> scopedStateProvider;

    /**
     * The body runs in three phases. First it builds the fifteen factory providers with this, then
     * the person-id and person-store suppliers in that order, then the remaining factories and
     * suppliers. The person-store factory takes the personIds local, so moving its line above the
     * person-id line would hand it an unassigned value. The constructor needs a fully built
     * AppComponent, because it reads accountSource, scopedStateFactory, accountSettingsSource,
     * switchingProvider, scopedStateSource and ten provider fields directly.
     */
    public MainActivityComponent(AppComponent appComponent, InstanceHolder mainActivityModule) {
        this.appComponent = appComponent;
        this.mainActivityModule = mainActivityModule;
        // Each provider receives this component while the constructor is still running. The
        // providers are only stored here, and dispatchingAndroidInjector reads them later, after
        // construction has finished.
        homeFragmentSubcomponentFactoryProvider = new HomeFragmentSubcomponentFactoryProvider(this);
        contactFragmentSubcomponentFactoryProvider = new ContactFragmentSubcomponentFactoryProvider(this);
        companyFragmentSubcomponentFactoryProvider = new CompanyFragmentSubcomponentFactoryProvider(this);
        sharedContactsFragmentSubcomponentFactoryProvider = new SharedContactsFragmentSubcomponentFactoryProvider(this);
        onlineCytaTiaTooltipFragmentSubcomponentFactoryProvider = new OnlineCytaTiaTooltipFragmentSubcomponentFactoryProvider(this);
        sendCardVerificationMailFragmentSubcomponentFactoryProvider = new SendCardVerificationMailFragmentSubcomponentFactoryProvider(this);
        eightTooltipFragmentSubcomponentFactoryProvider = new EightTooltipFragmentSubcomponentFactoryProvider(this);
        contactsFragmentSubcomponentFactoryProvider = new ContactsFragmentSubcomponentFactoryProvider(this);
        welriNorContentsFragmentSubcomponentFactoryProvider = new WelriNorContentsFragmentSubcomponentFactoryProvider(this);
        myPageFragmentSubcomponentFactoryProvider = new MyPageFragmentSubcomponentFactoryProvider(this);
        tagDeleteFragmentSubcomponentFactoryProvider = new TagDeleteFragmentSubcomponentFactoryProvider(this);
        contactDisplayModeDialogFragmentSubcomponentFactoryProvider = new ContactDisplayModeDialogFragmentSubcomponentFactoryProvider(this);
        welriNorDescriptionDialogFragmentSubcomponentFactoryProvider = new WelriNorDescriptionDialogFragmentSubcomponentFactoryProvider(this);
        welriNorFragmentSubcomponentFactoryProvider = new WelriNorFragmentSubcomponentFactoryProvider(this);
        jobDescriptionSuggestDialogFragmentSubcomponentFactoryProvider = new JobDescriptionSuggestDialogFragmentSubcomponentFactoryProvider(this);
        // Read into a local because the next statement passes it to PersonIdFactory together with
        // mainActivityModule.
        AccountSource accountSource = appComponent.accountSource;
        // the trailing int selects the case inside the shared factory class
        supply.Supplier personIds = personIdProvider = ob.a_2.b(new PersonIdFactory(mainActivityModule, accountSource, 1));
        ScopedStateFactory scopedStateFactory = appComponent.scopedStateFactory;
        // Uses personIds, the supplier just assigned to personIdProvider, so the store factory
        // depends on the activity-scoped id supplier and not on a fresh one. scopedStateFactory
        // comes from the app component, while the activity holder ties the store to this activity.
        personStoreProvider = ob.a_2.b(new PersonStoreFactory(mainActivityModule, scopedStateFactory, personIds, 1));
        AccountSettingsSource accountSettingsSource = appComponent.accountSettingsSource;
        AppComponent.SwitchingProvider switchingProvider = appComponent.switchingProvider;
        // The switching provider is the app component's own field, so this store factory can reach
        // app-level bindings through it. The tooltip supplier is built once and reused for every
        // inject through this component.
        onlineCytaTiaTooltipStateStoreProvider = ob.a_2.b(new TooltipStateStoreFactory(mainActivityModule, accountSettingsSource, switchingProvider, 1));
        // Both this factory and the one on the next line wrap the same mainActivityModule, the
        // holder that inject also reads for the activity and the fragment manager.
        instanceModuleFactory = new InstanceModuleFactory(mainActivityModule, 3);
        fragmentManagerFactory = new FragmentManagerFactory(mainActivityModule, 5);
        // Passes ten provider fields in the same order in which cardDataRepository() fetches its
        // ten values from coreComponent: image queue, image cache, context, preferences, database
        // helper, API client, card image storage, sync state, companies and users. The nested
        // assignment stores the factory and hands it to CardViewBinderFactory.create in one
        // expression, together with currentUserProvider.
        cardViewBinderFactory = CardViewBinderFactory.create(cardDataRepositoryFactory = CardDataRepositoryFactory.create(appComponent.imageRequestQueueProvider, appComponent.imageCacheProvider, appComponent.contextProvider, appComponent.appPreferencesProvider, appComponent.databaseHelperProvider, appComponent.apiClientProvider, appComponent.cardImageStorageProvider, appComponent.syncStateRepositoryProvider, appComponent.companyRepositoryProvider, appComponent.userRepositoryProvider), appComponent.currentUserProvider);
        ScopedStateSource scopedStateSource = appComponent.scopedStateSource;
        // The last supplier built. Nothing later in the constructor depends on it, so moving this
        // line would not change the other fields.
        scopedStateProvider = ob.a_2.b(new ScopedStateFactory(mainActivityModule, scopedStateSource, 1));
    }

    public static CardViewBinder createCardViewBinder(MainActivityComponent component) {
        return new CardViewBinder(component.cardDataRepository(), component.appComponent.currentUserProvider.get());
    }

    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(163);
        // MainActivity itself resolves to the app-level factory provider, not to this component,
        // even inside the injector handed to the activity.
        builder.put(MainActivity.class, appComponent.mainActivitySubcomponentFactoryProvider);
        builder.put(LinkedUsersActivity.class, appComponent.linkedUsersActivitySubcomponentFactoryProvider);
        builder.put(LatestDorviRiaConfirmActivity.class, appComponent.latestDorviRiaConfirmActivitySubcomponentFactoryProvider);
        builder.put(ReAuthActivity.class, appComponent.reAuthActivitySubcomponentFactoryProvider);
        builder.put(ReAllSyncActivity.class, appComponent.reAllSyncActivitySubcomponentFactoryProvider);
        builder.put(DBReConstructingActivity.class, appComponent.dBReConstructingActivitySubcomponentFactoryProvider);
        builder.put(UpdateInformationActivity.class, appComponent.updateInformationActivitySubcomponentFactoryProvider);
        builder.put(CompanyPersonListActivity.class, appComponent.companyPersonListActivitySubcomponentFactoryProvider);
        builder.put(PremiumPromoteActivity.class, appComponent.premiumPromoteActivitySubcomponentFactoryProvider);
        builder.put(WelrerioVirtualCardReceivedActivity.class, appComponent.welrerioVirtualCardReceivedActivitySubcomponentFactoryProvider);
        builder.put(NewsDetailAdConversionActivity.class, appComponent.newsDetailAdConversionActivitySubcomponentFactoryProvider);
        builder.put(LeadGenerationOptionApplyActivity.class, appComponent.leadGenerationOptionApplyActivitySubcomponentFactoryProvider);
        builder.put(WelrerioVirtualCardReceivedAndReturnedActivity.class, appComponent.welrerioVirtualCardReceivedAndReturnedActivitySubcomponentFactoryProvider);
        builder.put(NewsActivity.class, appComponent.newsActivitySubcomponentFactoryProvider);
        builder.put(CompanyValviLiaActivity.class, appComponent.companyValviLiaActivitySubcomponentFactoryProvider);
        builder.put(PopularFenraBexDetailActivity.class, appComponent.popularFenraBexDetailActivitySubcomponentFactoryProvider);
        builder.put(NewsDetailEventAttendedActivity.class, appComponent.newsDetailEventAttendedActivitySubcomponentFactoryProvider);
        builder.put(ConversionOptionLandingActivity.class, appComponent.conversionOptionLandingActivitySubcomponentFactoryProvider);
        builder.put(UpdateApplicationActivity.class, appComponent.updateApplicationActivitySubcomponentFactoryProvider);
        builder.put(UnreadMessageCountDialogFragment.class, appComponent.unreadMessageCountDialogFragmentSubcomponentFactoryProvider);
        // Worker, service, receiver and Glide-module classes are mapped here as well. The
        // activity's injector can therefore resolve them through the same app-level providers.
        builder.put(AllSyncWorker.class, appComponent.allSyncWorkerSubcomponentFactoryProvider);
        builder.put(EightFirebaseMessagingService.class, appComponent.eightFirebaseMessagingServiceSubcomponentFactoryProvider);
        builder.put(SendChatMessageWorker.class, appComponent.sendChatMessageWorkerSubcomponentFactoryProvider);
        builder.put(MyPostOptionFragment.class, appComponent.myPostOptionFragmentSubcomponentFactoryProvider);
        builder.put(OthersPostOptionFragment.class, appComponent.othersPostOptionFragmentSubcomponentFactoryProvider);
        builder.put(MyCommentOptionFragment.class, appComponent.myCommentOptionFragmentSubcomponentFactoryProvider);
        builder.put(OthersCommentOptionFragment.class, appComponent.othersCommentOptionFragmentSubcomponentFactoryProvider);
        builder.put(PostDetailActivity.class, appComponent.postDetailActivitySubcomponentFactoryProvider);
        builder.put(PostLikedPersonListActivity.class, appComponent.postLikedPersonListActivitySubcomponentFactoryProvider);
        builder.put(MemoEditActivity.class, appComponent.memoEditActivitySubcomponentFactoryProvider);
        builder.put(EditLinkRequestCommentActivity.class, appComponent.editLinkRequestCommentActivitySubcomponentFactoryProvider);
        builder.put(LinkRequestWithEmailActivity.class, appComponent.linkRequestWithEmailActivitySubcomponentFactoryProvider);
        builder.put(ConnectedColleaguesActivity.class, appComponent.connectedColleaguesActivitySubcomponentFactoryProvider);
        builder.put(EditCardInfoActivity.class, appComponent.editCardInfoActivitySubcomponentFactoryProvider);
        builder.put(EditingOtherSkillTagListActivity.class, appComponent.editingOtherSkillTagListActivitySubcomponentFactoryProvider);
        builder.put(FriendCardDetailActivity.class, appComponent.friendCardDetailActivitySubcomponentFactoryProvider);
        builder.put(ProfileCardDetailActivity.class, appComponent.profileCardDetailActivitySubcomponentFactoryProvider);
        builder.put(SharedFriendCardDetailActivity.class, appComponent.sharedFriendCardDetailActivitySubcomponentFactoryProvider);
        builder.put(ScaleUserIconImageActivity.class, appComponent.scaleUserIconImageActivitySubcomponentFactoryProvider);
        builder.put(ScaleCardImageActivity.class, appComponent.scaleCardImageActivitySubcomponentFactoryProvider);
        builder.put(LorviRiaDialogFragment.class, appComponent.lorviRiaDialogFragmentSubcomponentFactoryProvider);
        builder.put(CompanyDetailActivity.class, appComponent.companyDetailActivitySubcomponentFactoryProvider);
        builder.put(ColleaguesActivity.class, appComponent.colleaguesActivitySubcomponentFactoryProvider);
        builder.put(EightTeamAppealActivity.class, appComponent.eightTeamAppealActivitySubcomponentFactoryProvider);
        builder.put(HiringListActivity.class, appComponent.hiringListActivitySubcomponentFactoryProvider);
        builder.put(RelatedPersonActivity.class, appComponent.relatedPersonActivitySubcomponentFactoryProvider);
        builder.put(FenraBexActivity.class, appComponent.fenraBexActivitySubcomponentFactoryProvider);
        builder.put(CreateCompanyAccountStep1Activity.class, appComponent.createCompanyAccountStep1ActivitySubcomponentFactoryProvider);
        builder.put(CreateCompanyAccountStep2Activity.class, appComponent.createCompanyAccountStep2ActivitySubcomponentFactoryProvider);
        builder.put(UpdatedCompanyListActivity.class, appComponent.updatedCompanyListActivitySubcomponentFactoryProvider);
        builder.put(FenraBexRelatedEmployeesActivity.class, appComponent.fenraBexRelatedEmployeesActivitySubcomponentFactoryProvider);
        builder.put(LabelCreateActivity.class, appComponent.labelCreateActivitySubcomponentFactoryProvider);
        builder.put(LabelEditActivity.class, appComponent.labelEditActivitySubcomponentFactoryProvider);
        builder.put(LabelDetailActivity.class, appComponent.labelDetailActivitySubcomponentFactoryProvider);
        builder.put(LabellingPeopleSelectActivity.class, appComponent.labellingPeopleSelectActivitySubcomponentFactoryProvider);
        builder.put(LabelAttachActivity.class, appComponent.labelAttachActivitySubcomponentFactoryProvider);
        builder.put(TagSearchActivity.class, appComponent.tagSearchActivitySubcomponentFactoryProvider);
        builder.put(SkillTaggedPersonListActivity.class, appComponent.skillTaggedPersonListActivitySubcomponentFactoryProvider);
        builder.put(ManageFollowingUsersActivity.class, appComponent.manageFollowingUsersActivitySubcomponentFactoryProvider);
        builder.put(ManageFollowingCompaniesActivity.class, appComponent.manageFollowingCompaniesActivitySubcomponentFactoryProvider);
        builder.put(SearchPersonActivity.class, appComponent.searchPersonActivitySubcomponentFactoryProvider);
        builder.put(InternationalProfileSetting1Activity.class, appComponent.internationalProfileSetting1ActivitySubcomponentFactoryProvider);
        builder.put(SendAuthenticationCodeActivity.class, appComponent.sendAuthenticationCodeActivitySubcomponentFactoryProvider);
        builder.put(InternationalSelectCountryActivity.class, appComponent.internationalSelectCountryActivitySubcomponentFactoryProvider);
        builder.put(InternationalIntroduceActivity.class, appComponent.internationalIntroduceActivitySubcomponentFactoryProvider);
        builder.put(InternationalCaptureConfirmActivity.class, appComponent.internationalCaptureConfirmActivitySubcomponentFactoryProvider);
        builder.put(InternationalOCRConfirmActivity.class, appComponent.internationalOCRConfirmActivitySubcomponentFactoryProvider);
        builder.put(InternationalProfileSetting2Activity.class, appComponent.internationalProfileSetting2ActivitySubcomponentFactoryProvider);
        builder.put(InternationalSentAuthMailActivity.class, appComponent.internationalSentAuthMailActivitySubcomponentFactoryProvider);
        builder.put(InternationalMailAuthenticatedActivity.class, appComponent.internationalMailAuthenticatedActivitySubcomponentFactoryProvider);
        builder.put(InternationalFinishActivity.class, appComponent.internationalFinishActivitySubcomponentFactoryProvider);
        builder.put(ProfileCardRemindActivity.class, appComponent.profileCardRemindActivitySubcomponentFactoryProvider);
        builder.put(ProfileCardRemindNotificationReceiver.class, appComponent.profileCardRemindNotificationReceiverSubcomponentFactoryProvider);
        builder.put(PreLoginActivity.class, appComponent.preLoginActivitySubcomponentFactoryProvider);
        builder.put(EditJobDescriptionActivity.class, appComponent.editJobDescriptionActivitySubcomponentFactoryProvider);
        builder.put(EditCareerSummaryActivity.class, appComponent.editCareerSummaryActivitySubcomponentFactoryProvider);
        builder.put(EditTalneNixItemsActivity.class, appComponent.editTalneNixItemsActivitySubcomponentFactoryProvider);
        builder.put(EditTalneNixStatusActivity.class, appComponent.editTalneNixStatusActivitySubcomponentFactoryProvider);
        builder.put(QRCodeCytaTiaMenuActivity.class, appComponent.qRCodeCytaTiaMenuActivitySubcomponentFactoryProvider);
        builder.put(QRCodeScanActivity.class, appComponent.qRCodeScanActivitySubcomponentFactoryProvider);
        builder.put(MySkillViewActivity.class, appComponent.mySkillViewActivitySubcomponentFactoryProvider);
        builder.put(EditGalriLiaActivity.class, appComponent.editGalriLiaActivitySubcomponentFactoryProvider);
        builder.put(OnlineExchangedPersonViewActivity.class, appComponent.onlineExchangedPersonViewActivitySubcomponentFactoryProvider);
        builder.put(TaltaTiaActivity.class, appComponent.taltaTiaActivitySubcomponentFactoryProvider);
        builder.put(MyIconActivity.class, appComponent.myIconActivitySubcomponentFactoryProvider);
        builder.put(MyPageSettingsActivity.class, appComponent.myPageSettingsActivitySubcomponentFactoryProvider);
        builder.put(SettingsActivity.class, appComponent.settingsActivitySubcomponentFactoryProvider);
        builder.put(UserIdSettingActivity.class, appComponent.userIdSettingActivitySubcomponentFactoryProvider);
        builder.put(NotificationSettingActivity.class, appComponent.notificationSettingActivitySubcomponentFactoryProvider);
        builder.put(MailSettingsFragment.class, appComponent.mailSettingsFragmentSubcomponentFactoryProvider);
        builder.put(SettingChangePasswordActivity.class, appComponent.settingChangePasswordActivitySubcomponentFactoryProvider);
        builder.put(SettingCountryActivity.class, appComponent.settingCountryActivitySubcomponentFactoryProvider);
        builder.put(SettingReceiveInviteActivity.class, appComponent.settingReceiveInviteActivitySubcomponentFactoryProvider);
        builder.put(SettingStarterPackActivity.class, appComponent.settingStarterPackActivitySubcomponentFactoryProvider);
        builder.put(SettingScanServiceActivity.class, appComponent.settingScanServiceActivitySubcomponentFactoryProvider);
        builder.put(SettingAboutEightActivity.class, appComponent.settingAboutEightActivitySubcomponentFactoryProvider);
        builder.put(ScoutMessageFragment.class, appComponent.scoutMessageFragmentSubcomponentFactoryProvider);
        builder.put(SecurityFragment.class, appComponent.securityFragmentSubcomponentFactoryProvider);
        builder.put(ZaldaVikSettingFragment.class, appComponent.zaldaVikSettingFragmentSubcomponentFactoryProvider);
        builder.put(SetUserIdActivity.class, appComponent.setUserIdActivitySubcomponentFactoryProvider);
        builder.put(PremiumInfoActivity.class, appComponent.premiumInfoActivitySubcomponentFactoryProvider);
        builder.put(ZaldaVikSettingSelectorActivity.class, appComponent.zaldaVikSettingSelectorActivitySubcomponentFactoryProvider);
        builder.put(PhoneRingSettingFragment.class, appComponent.phoneRingSettingFragmentSubcomponentFactoryProvider);
        builder.put(ScoutMessageSettingFragment.class, appComponent.scoutMessageSettingFragmentSubcomponentFactoryProvider);
        builder.put(BirthdateRegisterActivity.class, appComponent.birthdateRegisterActivitySubcomponentFactoryProvider);
        builder.put(HiringRequirementsWebViewActivity.class, appComponent.hiringRequirementsWebViewActivitySubcomponentFactoryProvider);
        builder.put(SelectChatMemberActivity.class, appComponent.selectChatMemberActivitySubcomponentFactoryProvider);
        builder.put(EditChatRoomNameActivity.class, appComponent.editChatRoomNameActivitySubcomponentFactoryProvider);
        builder.put(EditChatTemplateActivity.class, appComponent.editChatTemplateActivitySubcomponentFactoryProvider);
        builder.put(ChatMembersActivity.class, appComponent.chatMembersActivitySubcomponentFactoryProvider);
        builder.put(CreateChatRoomActivity.class, appComponent.createChatRoomActivitySubcomponentFactoryProvider);
        builder.put(StampListFragment.class, appComponent.stampListFragmentSubcomponentFactoryProvider);
        builder.put(ChatRoomsActivity.class, appComponent.chatRoomsActivitySubcomponentFactoryProvider);
        builder.put(ChatRoomListFragment.class, appComponent.chatRoomListFragmentSubcomponentFactoryProvider);
        builder.put(ChatRoomActivity.class, appComponent.chatRoomActivitySubcomponentFactoryProvider);
        builder.put(QuickFenbeRaListActivity.class, appComponent.quickFenbeRaListActivitySubcomponentFactoryProvider);
        builder.put(SequentialFenbeRaListActivity.class, appComponent.sequentialFenbeRaListActivitySubcomponentFactoryProvider);
        builder.put(FenbeRaDetailActivity.class, appComponent.fenbeRaDetailActivitySubcomponentFactoryProvider);
        builder.put(MemoDraftEditActivity.class, appComponent.memoDraftEditActivitySubcomponentFactoryProvider);
        builder.put(UploadProfileCardSettingsActivity.class, appComponent.uploadProfileCardSettingsActivitySubcomponentFactoryProvider);
        builder.put(NoticeFriendsSelectActivity.class, appComponent.noticeFriendsSelectActivitySubcomponentFactoryProvider);
        builder.put(UploadProfileCardSteppingActivity.class, appComponent.uploadProfileCardSteppingActivitySubcomponentFactoryProvider);
        builder.put(BackgroundSyncWorker.class, appComponent.backgroundSyncWorkerSubcomponentFactoryProvider);
        builder.put(ReceiveChatMessageWorker.class, appComponent.receiveChatMessageWorkerSubcomponentFactoryProvider);
        builder.put(ReceiveNewsWorker.class, appComponent.receiveNewsWorkerSubcomponentFactoryProvider);
        builder.put(SendActionLogWorker.class, appComponent.sendActionLogWorkerSubcomponentFactoryProvider);
        builder.put(SendFenraBexActionLogWorker.class, appComponent.sendFenraBexActionLogWorkerSubcomponentFactoryProvider);
        builder.put(SendFriendCardWorker.class, appComponent.sendFriendCardWorkerSubcomponentFactoryProvider);
        builder.put(PostSmartDeviceWorker.class, appComponent.postSmartDeviceWorkerSubcomponentFactoryProvider);
        builder.put(ProcessFirebaseMessagingWorker.class, appComponent.processFirebaseMessagingWorkerSubcomponentFactoryProvider);
        builder.put(LoadLatestMessageWorker.class, appComponent.loadLatestMessageWorkerSubcomponentFactoryProvider);
        builder.put(LoadUserStatusWorker.class, appComponent.loadUserStatusWorkerSubcomponentFactoryProvider);
        builder.put(ReceiveArticleMessageWorker.class, appComponent.receiveArticleMessageWorkerSubcomponentFactoryProvider);
        builder.put(ReceiveServiceMessageWorker.class, appComponent.receiveServiceMessageWorkerSubcomponentFactoryProvider);
        builder.put(PostEightAdImpressionWorker.class, appComponent.postEightAdImpressionWorkerSubcomponentFactoryProvider);
        builder.put(ReceivePopularSkillReportWorker.class, appComponent.receivePopularSkillReportWorkerSubcomponentFactoryProvider);
        builder.put(InvitationPersonListActivity.class, appComponent.invitationPersonListActivitySubcomponentFactoryProvider);
        builder.put(QRCodeScanFragment.class, appComponent.qRCodeScanFragmentSubcomponentFactoryProvider);
        builder.put(LoginErrorDialogFragment.class, appComponent.loginErrorDialogFragmentSubcomponentFactoryProvider);
        builder.put(LinkViewActivity.class, appComponent.linkViewActivitySubcomponentFactoryProvider);
        builder.put(CareerSummaryWebViewActivity.class, appComponent.careerSummaryWebViewActivitySubcomponentFactoryProvider);
        builder.put(ApplyStarterPackActivity.class, appComponent.applyStarterPackActivitySubcomponentFactoryProvider);
        builder.put(DradeNorRedirectActivity.class, appComponent.dradeNorRedirectActivitySubcomponentFactoryProvider);
        builder.put(EightGlideModule.class, appComponent.eightGlideModuleSubcomponentFactoryProvider);
        builder.put(EventDetailActivity.class, appComponent.eventDetailActivitySubcomponentFactoryProvider);
        builder.put(WelriNorReportWatchVideoDialogFragment.class, appComponent.welriNorReportWatchVideoDialogFragmentSubcomponentFactoryProvider);
        builder.put(WelriNorReportDetailActivity.class, appComponent.welriNorReportDetailActivitySubcomponentFactoryProvider);
        builder.put(PopularReportNewsDetailActivity.class, appComponent.popularReportNewsDetailActivitySubcomponentFactoryProvider);
        // From here to the end of the map, each fragment key points to a provider that the
        // constructor built with this component. Removing one of these lines leaves that class
        // without a factory in the activity's injector.
        builder.put(HomeFragment.class, homeFragmentSubcomponentFactoryProvider);
        builder.put(ContactFragment.class, contactFragmentSubcomponentFactoryProvider);
        builder.put(CompanyFragment.class, companyFragmentSubcomponentFactoryProvider);
        builder.put(SharedContactsFragment.class, sharedContactsFragmentSubcomponentFactoryProvider);
        builder.put(OnlineCytaTiaTooltipFragment.class, onlineCytaTiaTooltipFragmentSubcomponentFactoryProvider);
        builder.put(SendCardVerificationMailFragment.class, sendCardVerificationMailFragmentSubcomponentFactoryProvider);
        builder.put(EightTooltipFragment.class, eightTooltipFragmentSubcomponentFactoryProvider);
        builder.put(ContactsFragment.class, contactsFragmentSubcomponentFactoryProvider);
        builder.put(WelriNorContentsFragment.class, welriNorContentsFragmentSubcomponentFactoryProvider);
        builder.put(MyPageFragment.class, myPageFragmentSubcomponentFactoryProvider);
        builder.put(TagDeleteFragment.class, tagDeleteFragmentSubcomponentFactoryProvider);
        builder.put(ContactDisplayModeDialogFragment.class, contactDisplayModeDialogFragmentSubcomponentFactoryProvider);
        builder.put(WelriNorDescriptionDialogFragment.class, welriNorDescriptionDialogFragmentSubcomponentFactoryProvider);
        builder.put(WelriNorFragment.class, welriNorFragmentSubcomponentFactoryProvider);
        builder.put(JobDescriptionSuggestDialogFragment.class, jobDescriptionSuggestDialogFragmentSubcomponentFactoryProvider);
        // The map is built after every put has run. Any put added after this line would not reach
        // the injector.
        ImmutableMap map = builder.build();
        // Wraps the finished map; lookups made through activity.androidInjector go by the exact
        // class key.
        return new DispatchingAndroidInjector<>(map);
    }

    /**
     * Fills every injected field of MainActivity in one pass. It reads personStoreProvider and
     * onlineCytaTiaTooltipStateStoreProvider, which the constructor has already set.
     */
    @Override
    public final void inject(Object instance) {
        // The parameter type is Object, so passing anything other than a MainActivity fails here
        // with ClassCastException, before any field is written.
        MainActivity activity = (MainActivity) instance;
        // Set first, so the activity holds a fresh fragment injector before the remaining fields
        // are written.
        activity.androidInjector = dispatchingAndroidInjector();
        // Reads the activity from the module holder, which may be a different object from the
        // parameter. This one goes into MainActivityBinder, while every field below is written on
        // the parameter.
        MainActivity mainActivity = (MainActivity) mainActivityModule.instance;
        // The message follows Dagger's contract that a non-nullable binding never yields null. A
        // missing activity in the holder stops injection here instead of producing a binder around
        // null.
        Objects.requireNonNull(mainActivity, "Cannot return null from a non-@Nullable @Provides method");
        // Fetches the fragment manager through the static provider from the same holder. It is the
        // first argument of MainPagerAdapter.
        FragmentManager manager = FragmentManagerFactory.provideFragmentManager(mainActivityModule);
        // Each coreComponent accessor result below is checked the same way. A null from the core
        // component throws NullPointerException with this message, naming the failed contract and
        // not a later symptom.
        Context context = appComponent.coreComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        MainPagerAdapter adapter = new MainPagerAdapter(manager, context);
        AppComponent component = appComponent;
        sd.j_2 cytaTiaModule = component.cytaTiaModule;
        MyCardRepository myCardRepository = component.myCardRepository();
        // The observer wraps the app's card repository and is handed only to the toolbar binder.
        MyCardObserver myCardObserver = new MyCardObserver(myCardRepository);
        // Performed after the observer is built, so a null cytaTiaModule surfaces as a
        // NullPointerException at this step.
        Objects.requireNonNull(cytaTiaModule);
        // The holder's instance is read a second time for the toolbar binder. Both reads return
        // the same field value, so the toolbar binder and MainActivityBinder get the same activity
        // object.
        MainActivity toolbarActivity = (MainActivity) mainActivityModule.instance;
        Objects.requireNonNull(toolbarActivity, "Cannot return null from a non-@Nullable @Provides method");
        ActionLogger actionLogger = AppComponent.actionLogger(appComponent);
        FeatureFlagStore featureFlagStore = appComponent.coreComponent.featureFlagStore();
        Objects.requireNonNull(featureFlagStore, "Cannot return null from a non-@Nullable component method");
        HomeTabState homeTabState = appComponent.coreComponent.homeTabState();
        Objects.requireNonNull(homeTabState, "Cannot return null from a non-@Nullable component method");
        MyCardStore myCardStore = myCardStore();
        MyCardRepository toolbarCardRepository = appComponent.myCardRepository();
        // Takes seven arguments: observer, activity, logger, feature flags, home tab state, card
        // store and a second card repository fetch. The same binder instance is later passed into
        // MainActivityBinder, which therefore holds the toolbar binder.
        MainActivityToolbarBinder toolbarBinder = new MainActivityToolbarBinder(myCardObserver, toolbarActivity, actionLogger, featureFlagStore, homeTabState, myCardStore, toolbarCardRepository);
        Navigator navigator = AppComponent.navigator(appComponent);
        MyCardStore binderCardStore = myCardStore();
        ApplicationFlagRepository applicationFlagRepository = appComponent.applicationFlagRepository();
        ApplicationFlagStore applicationFlagStore = new ApplicationFlagStore(applicationFlagRepository);
        ActionLogger binderActionLogger = AppComponent.actionLogger(appComponent);
        FeatureFlagStore binderFeatureFlagStore = appComponent.coreComponent.featureFlagStore();
        Objects.requireNonNull(binderFeatureFlagStore, "Cannot return null from a non-@Nullable component method");
        HomeTabState binderHomeTabState = appComponent.coreComponent.homeTabState();
        Objects.requireNonNull(binderHomeTabState, "Cannot return null from a non-@Nullable component method");
        // Reads the activity-scoped supplier set up in the constructor, the only activity-scoped
        // value that MainActivityBinder receives.
        PersonStore personStore = personStoreProvider.get();
        CurrentUser currentUser = appComponent.currentUserProvider.get();
        CardDataRepository cardDataRepository = cardDataRepository();
        CurrentUser binderCurrentUser = appComponent.currentUserProvider.get();
        CardViewBinder cardViewBinder = new CardViewBinder(cardDataRepository, binderCurrentUser);
        Context binderContext = appComponent.coreComponent.getContext();
        Objects.requireNonNull(binderContext, "Cannot return null from a non-@Nullable component method");
        // Combines thirteen arguments: the held activity, pager adapter, toolbar binder,
        // navigator, card store, flag store, logger, feature flags, home tab state, person store,
        // current user, card view binder and context.
        activity.mainActivityBinder = new MainActivityBinder(mainActivity, adapter, toolbarBinder, navigator, binderCardStore, applicationFlagStore, binderActionLogger, binderFeatureFlagStore, binderHomeTabState, personStore, currentUser, cardViewBinder, binderContext);
        ActivityIntentResolver activityIntentResolver = appComponent.coreComponent.activityIntentResolver();
        Objects.requireNonNull(activityIntentResolver, "Cannot return null from a non-@Nullable component method");
        activity.activityIntentResolver = activityIntentResolver;
        UseCaseExecutor launchExecutor = appComponent.coreComponent.useCaseExecutor();
        Objects.requireNonNull(launchExecutor, "Cannot return null from a non-@Nullable component method");
        Context launchContext = appComponent.coreComponent.getContext();
        Objects.requireNonNull(launchContext, "Cannot return null from a non-@Nullable component method");
        AppPreferences appPreferences = appComponent.appPreferences();
        Store launchStore = AppComponent.launchStore(appComponent);
        // Combines a core executor, context, preferences and the app's launch store into the use
        // case that the activity runs on launch.
        activity.sendAppLaunchUseCase = new SendAppLaunchUseCase(launchExecutor, launchContext, appPreferences, launchStore);
        // The activity's sharedPreferences field receives the AppPreferences object from
        // appComponent.appPreferences(), the same accessor that the launch use case's preferences
        // came from.
        activity.sharedPreferences = appComponent.appPreferences();
        UseCaseExecutor smartDeviceExecutor = appComponent.coreComponent.useCaseExecutor();
        Objects.requireNonNull(smartDeviceExecutor, "Cannot return null from a non-@Nullable component method");
        Context smartDeviceContext = appComponent.coreComponent.getContext();
        Objects.requireNonNull(smartDeviceContext, "Cannot return null from a non-@Nullable component method");
        // Needs only a core executor and the application context.
        activity.postSmartDeviceUseCase = new PostSmartDeviceUseCase(smartDeviceExecutor, smartDeviceContext);
        activity.applicationFlagRepository = appComponent.applicationFlagRepository();
        // Builds the whole refresh tree, including feed, notices, my card, contact sync and
        // profile card, through homeRefreshUseCase().
        activity.homeRefreshUseCase = homeRefreshUseCase();
        UserStatusStore userStatusStore = appComponent.coreComponent.userStatusStore();
        Objects.requireNonNull(userStatusStore, "Cannot return null from a non-@Nullable component method");
        activity.userStatusStore = userStatusStore;
        Feature feature = appComponent.coreComponent.feature();
        Objects.requireNonNull(feature, "Cannot return null from a non-@Nullable component method");
        activity.feature = feature;
        activity.actionLogger = AppComponent.actionLogger(appComponent);
        activity.currentSessionStore = AppComponent.currentSessionStore(appComponent);
        UseCaseExecutor adsExecutor = appComponent.coreComponent.useCaseExecutor();
        Objects.requireNonNull(adsExecutor, "Cannot return null from a non-@Nullable component method");
        AppComponent adComponent = appComponent;
        AdModule adModule = adComponent.adModule;
        AdRetrofit adRetrofit = adComponent.adRetrofit();
        Objects.requireNonNull(adModule);
        // Creates the API object from the AdApi interface through create on adRetrofit.ad.
        Object adApiObject = adRetrofit.ad.create(AdApi.class);
        sd.j_2.w(adApiObject, "adRetrofit.ad.create(EightAdApi::class.java)");
        // The cast turns the created object into AdApi. A create result of another type would fail
        // here with ClassCastException.
        AdApi adApi = (AdApi) adApiObject;
        PersonCache personCache = AppComponent.personCache(appComponent);
        // Pairs the API with the person cache, so the ad repository can combine remote ads with
        // cached person data.
        AdRepository adRepository = new AdRepository(adApi, personCache);
        AppComponent adSettingsComponent = appComponent;
        sd.j_2 adSettingsModule = adSettingsComponent.adSettingsModule;
        // The ad settings come from the app-level provider and are read before the module null
        // check. A null adSettingsModule throws only after get() has run.
        AdSettings adSettings = adSettingsComponent.adSettingsProvider.get();
        Objects.requireNonNull(adSettingsModule);
        sd.j_2.x(adSettings, "impl");
        CurrentSessionStore currentSessionStore = AppComponent.currentSessionStore(appComponent);
        // Combines four pieces: a core executor, the newly built ad repository, the ad settings
        // and the session store.
        activity.loadAdsUseCase = new LoadAdsUseCase(adsExecutor, adRepository, adSettings, currentSessionStore);
        // Reads the activity-scoped tooltip supplier, so every inject through this component
        // assigns the store that this supplier returns.
        activity.onlineCytaTiaTooltipStateStore = onlineCytaTiaTooltipStateStoreProvider.get();
        AppComponent statusComponent = appComponent;
        sd.j_2 statusModule = statusComponent.cytaTiaModule;
        OnlineCytaTiaStatusRepository statusRepository = statusComponent.coreComponent.onlineCytaTiaStatusRepository();
        Objects.requireNonNull(statusRepository, "Cannot return null from a non-@Nullable component method");
        OnlineCytaTiaStatusStore statusStore = new OnlineCytaTiaStatusStore(statusRepository);
        Objects.requireNonNull(statusModule);
        activity.onlineCytaTiaStatusStore = statusStore;
        UseCaseExecutor resetExecutor = appComponent.coreComponent.useCaseExecutor();
        Objects.requireNonNull(resetExecutor, "Cannot return null from a non-@Nullable component method");
        AppComponent resetComponent = appComponent;
        sd.j_2 resetModule = resetComponent.cytaTiaModule;
        OnlineCytaTiaStatusRepository resetRepository = resetComponent.coreComponent.onlineCytaTiaStatusRepository();
        Objects.requireNonNull(resetRepository, "Cannot return null from a non-@Nullable component method");
        OnlineCytaTiaStatusWriter statusWriter = new OnlineCytaTiaStatusWriter(resetRepository);
        Objects.requireNonNull(resetModule);
        // Pairs a new core executor with the writer, so resetting the exchange status goes through
        // its own use case.
        activity.resetOnlineCytaTiaStatusUseCase = new ResetOnlineCytaTiaStatusUseCase(resetExecutor, statusWriter);
        activity.homeTabChangeUseCase = homeTabChangeUseCase();
        // Home tab state is fetched from coreComponent four times during inject: for the toolbar
        // binder, for MainActivityBinder, for this field and for the dialog launcher.
        HomeTabState activityHomeTabState = appComponent.coreComponent.homeTabState();
        Objects.requireNonNull(activityHomeTabState, "Cannot return null from a non-@Nullable component method");
        activity.homeTabState = activityHomeTabState;
        VirtualCardExchangeEventRepository virtualCardRepository = appComponent.coreComponent.virtualCytaTiaEventRepository();
        Objects.requireNonNull(virtualCardRepository, "Cannot return null from a non-@Nullable component method");
        // The virtual card event repository goes into the field named
        // welrerioVirtualCytaTiaEventRepository.
        activity.welrerioVirtualCytaTiaEventRepository = virtualCardRepository;
        UseCaseExecutor displayModeExecutor = appComponent.coreComponent.useCaseExecutor();
        Objects.requireNonNull(displayModeExecutor, "Cannot return null from a non-@Nullable component method");
        ContactDisplayModeRepository displayModeRepository = appComponent.contactDisplayModeRepositoryProvider.get();
        // Combines a core executor with the contact display mode repository from the app-level
        // provider.
        activity.setForcedContactDisplayModeUseCase = new SetForcedContactDisplayModeUseCase(displayModeExecutor, displayModeRepository);
        activity.reloadPremiumPromotionUseCase = reloadPremiumPromotionUseCase();
        HomeTabChangeRepository homeTabChangeRepository = appComponent.homeTabChangeRepositoryProvider.get();
        // Reads the same app-level provider that homeTabChangeUseCase() uses for its repository.
        // The store and the change use case therefore draw on one source.
        activity.homeTabChangeStore = new HomeTabChangeStore(homeTabChangeRepository);
        UseCaseExecutor tutorialExecutor = appComponent.coreComponent.useCaseExecutor();
        Objects.requireNonNull(tutorialExecutor, "Cannot return null from a non-@Nullable component method");
        HomeTutorialRepository tutorialRepository = AppComponent.homeTutorialRepository(appComponent);
        activity.finishFirstHomeTutorialUseCase = new FinishFirstHomeTutorialUseCase(tutorialExecutor, tutorialRepository);
        HomeTutorialRepository dialogTutorialRepository = AppComponent.homeTutorialRepository(appComponent);
        HomeTutorialStore homeTutorialStore = new HomeTutorialStore(dialogTutorialRepository);
        ActionLogger dialogActionLogger = AppComponent.actionLogger(appComponent);
        HomeDialogRepository homeDialogRepository = appComponent.homeDialogRepositoryProvider.get();
        sd.j_2 dialogModule = appComponent.dialogModule;
        // A new instance is created on every inject and passed as the fourth argument of the
        // dialog launcher. dialogModule is null-checked only after it has been created.
        sd.i_2 dialogConfig = new sd.i_2();
        Objects.requireNonNull(dialogModule);
        HomeTabChangeUseCase dialogTabChangeUseCase = homeTabChangeUseCase();
        DialogDisplayRepository dialogDisplayRepository = appComponent.coreComponent.dialogDisplayRepository();
        Objects.requireNonNull(dialogDisplayRepository, "Cannot return null from a non-@Nullable component method");
        // The launcher receives the display repository wrapped in a new InstanceHolder, not the
        // repository itself.
        InstanceHolder dialogDisplayHolder = new InstanceHolder(dialogDisplayRepository);
        ReviewRepository reviewRepository = appComponent.coreComponent.reviewRepository();
        Objects.requireNonNull(reviewRepository, "Cannot return null from a non-@Nullable component method");
        ReviewStore reviewStore = new ReviewStore(reviewRepository);
        ApplicationFlagRepository updateFlagRepository = appComponent.applicationFlagRepository();
        Context updateContext = appComponent.coreComponent.getContext();
        Objects.requireNonNull(updateContext, "Cannot return null from a non-@Nullable component method");
        // The update checker combines the application flag repository and the context. The
        // launcher receives it together with the review store.
        AppUpdateChecker appUpdateChecker = new AppUpdateChecker(updateFlagRepository, updateContext);
        HomeTabState dialogHomeTabState = appComponent.coreComponent.homeTabState();
        Objects.requireNonNull(dialogHomeTabState, "Cannot return null from a non-@Nullable component method");
        // Takes nine arguments, in order: tutorial store, logger, home dialog repository, the new
        // config object, a tab change use case, the display holder, review store, update checker
        // and home tab state. Reordering same-typed arguments compiles only where the types still
        // line up, so check each position.
        activity.mainActivityNaviDialogsLauncher = new MainActivityNaviDialogsLauncher(homeTutorialStore, dialogActionLogger, homeDialogRepository, dialogConfig, dialogTabChangeUseCase, dialogDisplayHolder, reviewStore, appUpdateChecker, dialogHomeTabState);
        SysaVexRepository sysaVexRepository = appComponent.sysaVexRepositoryProvider.get();
        activity.isNeedToDisplayUnReadSysaVexStore = new IsNeedToDisplayUnReadSysaVexStore(sysaVexRepository);
        UseCaseExecutor scoutExecutor = appComponent.coreComponent.useCaseExecutor();
        Objects.requireNonNull(scoutExecutor, "Cannot return null from a non-@Nullable component method");
        SysaVexRepository updateScoutRepository = appComponent.sysaVexRepositoryProvider.get();
        activity.updateIsNeedToDisplayUnReadSysaVexUseCase = new UpdateIsNeedToDisplayUnReadSysaVexUseCase(scoutExecutor, updateScoutRepository);
        // The billing chain fetches three core executors: this one for the status check, one for
        // the contract posting and one for the purchase history.
        UseCaseExecutor billingExecutor = appComponent.coreComponent.useCaseExecutor();
        Objects.requireNonNull(billingExecutor, "Cannot return null from a non-@Nullable component method");
        Context billingContext = appComponent.coreComponent.getContext();
        Objects.requireNonNull(billingContext, "Cannot return null from a non-@Nullable component method");
        UseCaseExecutor contractExecutor = appComponent.coreComponent.useCaseExecutor();
        Objects.requireNonNull(contractExecutor, "Cannot return null from a non-@Nullable component method");
        Store purchaseStore = AppComponent.purchaseStore(appComponent);
        PurchaseRepository purchaseRepository = AppComponent.purchaseRepository(appComponent);
        UseCaseExecutor historyExecutor = appComponent.coreComponent.useCaseExecutor();
        Objects.requireNonNull(historyExecutor, "Cannot return null from a non-@Nullable component method");
        PurchaseRepository historyRepository = AppComponent.purchaseRepository(appComponent);
        // Built only as an input to the contract-posting use case, with its own executor and a
        // second purchaseRepository call.
        PurchaseHistoryUseCase purchaseHistoryUseCase = new PurchaseHistoryUseCase(historyExecutor, historyRepository);
        BillingRepository billingRepository = appComponent.billingRepository();
        PremiumStatusRepository premiumStatusRepository = appComponent.coreComponent.premiumStatusRepository();
        Objects.requireNonNull(premiumStatusRepository, "Cannot return null from a non-@Nullable component method");
        PremiumStatusProvider premiumStatusProvider = new PremiumStatusProvider(premiumStatusRepository);
        Context contractContext = appComponent.coreComponent.getContext();
        Objects.requireNonNull(contractContext, "Cannot return null from a non-@Nullable component method");
        // Combines seven inputs: executor, purchase store, purchase repository, history use case,
        // billing repository, premium status provider and context. The status check use case then
        // wraps it.
        PostContractGoogleContractsUseCase postContractUseCase = new PostContractGoogleContractsUseCase(contractExecutor, purchaseStore, purchaseRepository, purchaseHistoryUseCase, billingRepository,
                premiumStatusProvider, contractContext);
        ActionLogger billingActionLogger = AppComponent.actionLogger(appComponent);
        ApplicationFlagStore billingFlagStore = AppComponent.applicationFlagStore(appComponent);
        // The flag store here comes from AppComponent.applicationFlagStore, unlike the one built
        // with new for MainActivityBinder.
        activity.billingStatusCheckUseCase = new BillingStatusCheckUseCase(billingExecutor, billingContext, postContractUseCase, billingActionLogger, billingFlagStore);
        // The last field written. Nothing else in inject reads it.
        activity.setWelriNorInitialViewUseCase = setWelriNorInitialViewUseCase();
    }

    public final CardDataRepository cardDataRepository() {
        ImageRequestQueue imageRequestQueue = appComponent.coreComponent.imageRequestQueue();
        Objects.requireNonNull(imageRequestQueue, "Cannot return null from a non-@Nullable component method");
        ImageLoader.ImageCache cache = appComponent.coreComponent.imageCache();
        Objects.requireNonNull(cache, "Cannot return null from a non-@Nullable component method");
        Context context = appComponent.coreComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        AppPreferences appPreferences = appComponent.appPreferences();
        DatabaseHelper databaseHelper = appComponent.coreComponent.databaseHelper();
        Objects.requireNonNull(databaseHelper, "Cannot return null from a non-@Nullable component method");
        ApiClient apiClient = appComponent.coreComponent.apiClient();
        Objects.requireNonNull(apiClient, "Cannot return null from a non-@Nullable component method");
        CardImageStorage cardImageStorage = appComponent.coreComponent.cardImageStorage();
        Objects.requireNonNull(cardImageStorage, "Cannot return null from a non-@Nullable component method");
        SyncStateRepository syncStateRepository = appComponent.coreComponent.syncStateRepository();
        Objects.requireNonNull(syncStateRepository, "Cannot return null from a non-@Nullable component method");
        CompanyRepository companyRepository = appComponent.coreComponent.companyRepository();
        Objects.requireNonNull(companyRepository, "Cannot return null from a non-@Nullable component method");
        UserRepository userRepository = appComponent.coreComponent.userRepository();
        Objects.requireNonNull(userRepository, "Cannot return null from a non-@Nullable component method");
        return new CardDataRepository(imageRequestQueue, cache, context, appPreferences, databaseHelper, apiClient, cardImageStorage, syncStateRepository, companyRepository, userRepository);
    }

    /**
     * Builds the card refresh use case from a core executor, the app's card state store, the card
     * data source and the card cache. homeRefreshUseCase calls it once per refresh tree.
     */
    public final RefreshMyCardUseCase refreshMyCardUseCase() {
        UseCaseExecutor executor = appComponent.coreComponent.useCaseExecutor();
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable component method");
        Store<CardState> cardStateStore = appComponent.cardStateStore();
        MyCardDataSource myCardDataSource = AppComponent.myCardDataSource(appComponent);
        MyCardCache myCardCache = appComponent.myCardCacheProvider.get();
        return new RefreshMyCardUseCase(executor, cardStateStore, myCardDataSource, myCardCache);
    }

    /**
     * Pairs the app's card repository with the card cache. Every call returns a new store, so
     * inject's two calls yield two distinct instances.
     */
    public final MyCardStore myCardStore() {
        return new MyCardStore(appComponent.myCardRepository(), appComponent.myCardCacheProvider.get());
    }

    /**
     * Fetches five core executors directly: the outer one, feed refresh, feed load, notices and
     * notice count. The three helper calls each fetch one more, for eight in total.
     * LoadFeedUseCase is built first because FeedRefreshUseCase takes it as an argument.
     */
    public final HomeRefreshUseCase homeRefreshUseCase() {
        UseCaseExecutor executor = appComponent.coreComponent.useCaseExecutor();
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable component method");
        UseCaseExecutor feedRefreshExecutor = appComponent.coreComponent.useCaseExecutor();
        Objects.requireNonNull(feedRefreshExecutor, "Cannot return null from a non-@Nullable component method");
        UseCaseExecutor feedLoadExecutor = appComponent.coreComponent.useCaseExecutor();
        Objects.requireNonNull(feedLoadExecutor, "Cannot return null from a non-@Nullable component method");
        FeedRepository feedRepository = appComponent.feedRepositoryProvider.get();
        LoadFeedUseCase loadFeedUseCase = new LoadFeedUseCase(feedLoadExecutor, feedRepository);
        FeedSettingsStore feedSettingsStore = AppComponent.feedSettingsStore(appComponent);
        FeedRefreshUseCase feedRefreshUseCase = new FeedRefreshUseCase(feedRefreshExecutor, loadFeedUseCase, feedSettingsStore);
        UseCaseExecutor noticesExecutor = appComponent.coreComponent.useCaseExecutor();
        Objects.requireNonNull(noticesExecutor, "Cannot return null from a non-@Nullable component method");
        // The notices use case and the count use case each take their own AppComponent.noticeStore
        // call. Whether both calls return the same store depends on that accessor.
        Store noticeStore = AppComponent.noticeStore(appComponent);
        NoticeRepository noticeRepository = AppComponent.noticeRepository(appComponent);
        LoadNoticesUseCase loadNoticesUseCase = new LoadNoticesUseCase(noticesExecutor, noticeStore, noticeRepository);
        UseCaseExecutor noticeCountExecutor = appComponent.coreComponent.useCaseExecutor();
        Objects.requireNonNull(noticeCountExecutor, "Cannot return null from a non-@Nullable component method");
        Store noticeCountStore = AppComponent.noticeStore(appComponent);
        NoticeCountRepository noticeCountRepository = AppComponent.noticeCountRepository(appComponent);
        LoadNoticeCountUseCase loadNoticeCountUseCase = new LoadNoticeCountUseCase(noticeCountExecutor, noticeCountStore, noticeCountRepository);
        // Calls the three sibling builders last, so each contributes a newly constructed use case
        // to the seven-argument HomeRefreshUseCase.
        RefreshMyCardUseCase refreshMyCardUseCase = refreshMyCardUseCase();
        ContactSyncUseCase contactSyncUseCase = contactSyncUseCase();
        LoadProfileCardUseCase loadProfileCardUseCase = loadProfileCardUseCase();
        return new HomeRefreshUseCase(executor, feedRefreshUseCase, loadNoticesUseCase, loadNoticeCountUseCase, refreshMyCardUseCase, contactSyncUseCase, loadProfileCardUseCase);
    }

    /**
     * Each call pairs a new core executor with the repository from the app-level provider. inject
     * calls it twice, for the activity field and for the dialog launcher.
     */
    public final HomeTabChangeUseCase homeTabChangeUseCase() {
        UseCaseExecutor executor = appComponent.coreComponent.useCaseExecutor();
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable component method");
        HomeTabChangeRepository homeTabChangeRepository = appComponent.homeTabChangeRepositoryProvider.get();
        return new HomeTabChangeUseCase(executor, homeTabChangeRepository);
    }

    /**
     * Builds the contact sync use case from a core executor, the contact state store and the app
     * preferences.
     */
    public final ContactSyncUseCase contactSyncUseCase() {
        UseCaseExecutor executor = appComponent.coreComponent.useCaseExecutor();
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable component method");
        Store<ContactState> contactStateStore = appComponent.contactStateStore();
        AppPreferences appPreferences = appComponent.appPreferences();
        return new ContactSyncUseCase(executor, contactStateStore, appPreferences);
    }

    /**
     * Builds its own CardDataRepository through cardDataRepository(), so it never shares the
     * repository that inject built for the card view binder.
     */
    public final LoadProfileCardUseCase loadProfileCardUseCase() {
        UseCaseExecutor executor = appComponent.coreComponent.useCaseExecutor();
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable component method");
        CardDataRepository cardDataRepository = cardDataRepository();
        UserRepository userRepository = appComponent.coreComponent.userRepository();
        Objects.requireNonNull(userRepository, "Cannot return null from a non-@Nullable component method");
        PersonRepository personRepository = AppComponent.personRepository(appComponent);
        Context context = appComponent.coreComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        return new LoadProfileCardUseCase(executor, cardDataRepository, userRepository, personRepository, context);
    }

    /**
     * Builds the premium promotion reload from a core executor, the app's promotion store and the
     * promotion repository.
     */
    public final ReloadPremiumPromotionUseCase reloadPremiumPromotionUseCase() {
        UseCaseExecutor executor = appComponent.coreComponent.useCaseExecutor();
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable component method");
        Store premiumPromotionStore = AppComponent.premiumPromotionStore(appComponent);
        PremiumPromotionRepository premiumPromotionRepository = AppComponent.premiumPromotionRepository(appComponent);
        return new ReloadPremiumPromotionUseCase(executor, premiumPromotionStore, premiumPromotionRepository);
    }

    /**
     * Builds the use case from a core executor and the repository from the app-level provider;
     * inject assigns the result to the activity last.
     */
    public final SetWelriNorInitialViewUseCase setWelriNorInitialViewUseCase() {
        UseCaseExecutor executor = appComponent.coreComponent.useCaseExecutor();
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable component method");
        WelriNorViewRepository welriNorViewRepository = appComponent.welriNorViewRepositoryProvider.get();
        return new SetWelriNorInitialViewUseCase(executor, welriNorViewRepository);
    }
}
