/*
 * Builds the object graph for one SequentialFenbeRaListActivity and injects that activity. The
 * constructor stores the application component and the activity module, then initialize builds the
 * factory and supplier fields in dependency order, each from AppComponent providers and from
 * fields assigned earlier in the same method. inject casts its target and gives it three kinds of
 * objects: a freshly built class-to-injector map, the binder from the supplier chain that
 * initialize ends with, and use cases, stores and binders assembled on every call from appGraph
 * accessors that are null-checked one at a time. The map sends most classes to AppComponent
 * injectors, but it sends two fragment classes to factories built from this component. The
 * constructor must return before inject is called, because inject reads fields that only
 * initialize assigns.
 */
package app.injection;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import com.google.common.collect.ImmutableMap;

import java.util.Objects;

import supply.Supplier;

import dispatch.ProviderFactory;
import dispatch.CardProviderFactory;
import app.dispatch.DependencyProvider;
import app.dispatch.CardScanStatusUseCase;
import app.dispatch.UpdateFenbeRaUseCase;
import app.dispatch.FenbeRaSaveUseCase;
import app.dispatch.ExchangeDateUseCase;
import app.dispatch.ContactSyncUseCase;
import scan.ScanMode;
import scan.DateSlot;
import scan.LabelSelection;
import scan.MemoDraftSlot;
import scan.MemoDraftStore;
import scan.FenbeRaDraftSlot;
import activityscope.ActivityScopeModule;
import ocr.OcrDataStore;
import app.friendcard.DateStorage;
import app.friendcard.ReadOnlyDateStorage;
import app.upload.intent.CardScanActionLogger;
import cardscan.CardScanIntentProvider;
import app.actionlog.ActionLogger;
import factory.ServiceFactory;
import app.di.providers.ViewProvider;
import app.di.providers.ManagerProvider;
import app.di.providers.WelriNorProvider;
import di.providers.CacheNetworkFactory;
import screens.ImageServiceFactory;
import di.providers.ScreenAdapterFactory;
import services.CardListServiceFactory;
import app.image.glide.ImageLoaderFactory;
import app.ads.NetworkFactory;
import app.di.factory.EventFeatureFactory;
import app.deeplink.SchedulerFactory;
import modules.ModuleFactory;
import app.view.PushMessagingService;
import app.dispatch5.ScreenStateDispatcher;
import app.model5.RealmProvider;
import app.sqlite.PhotoDataStore;
import app.navigation3.NavigationIntents;
import provision.Provider;
import scoping.DoubleCheck;
import request.RequestSource;
import app.career.injector.SequentialFenbeRaListProvider;
import app.career.injector.SequentialFenbeRaListContextProvider;
import app.career.injector.SequentialActionProvider;
import fenbera.ui.SwitchingProviderFactory;
import fenbera.ui.FenbeRaPresenterFactory;
import fenbera.ui.SequentialFenbeRaBinder;
import fenbera.ui.SequentialCardFactory;
import fenbera.ui.DatePickerBinder;
import kotlin.jvm.internal.Intrinsics;
import module.ActivityModuleHolder;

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
import net.dorviria.component.upload_card.ui.fenbeRa.ZalmeVoTooltipDialogFragment;
import net.dorviria.component.upload_card.ui.fenbeRa.MemoDraftEditActivity;
import net.dorviria.component.upload_card.ui.fenbeRa.QuickFenbeRaListActivity;
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaDetailActivity;
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaZalmeVoListAdapter;
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaZalmeVoListAdapterFactory;
import net.dorviria.component.upload_card.ui.fenbeRa.SequentialFenbeRaListActivity;
import net.dorviria.component.upload_card.ui.fenbeRa.SequentialFenbeRaListAdapter;
import net.dorviria.component.upload_card.ui.fenbeRa.TakeMemoDraftPhotoFragment;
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
 * Injector for SequentialFenbeRaListActivity. It builds the activity-level objects once in the
 * constructor and hands them out on each inject. Although it is typed over Object, inject only
 * accepts that one activity.
 */
public final class EightActivityComponent implements AndroidInjector<Object> {

    /**
     * Application-level component that supplies every provider and injector this class does not
     * build itself. initialize, createInjectorMap and inject all read from it. If it is null,
     * initialize runs its first four statements and then throws NullPointerException at
     * appComponent.application, its first read of this object.
     */
    public final AppComponent appComponent;

    /**
     * Alias for this object, set by a field initializer. Java runs field initializers before the
     * constructor body, so this is already non-null when initialize passes it to KoFactory and
     * ChatSetupProvider.
     */
    public final EightActivityComponent selfComponent = this;

    /**
     * Activity module given at construction. initialize hands the same object, through its
     * parameter, to SequentialFenbeRaListProvider, SequentialFenbeRaListContextProvider,
     * WelriNorProvider, ViewProvider, ManagerProvider and SequentialActionProvider. inject reads
     * actSequentialFenbeRaListActivity from it to obtain a FragmentManager.
     */
    public final ActivityModuleHolder contextModule;

    /**
     * Injector factory built from this component rather than taken from appComponent.
     * createInjectorMap registers it under TakeMemoDraftPhotoFragment, one of only two map entries
     * that do not come from appComponent.
     */
    public KoFactory takeMemoDraftPhotoInjector;

    /**
     * Same arrangement as the field above: built from selfComponent in initialize and registered
     * in createInjectorMap under ZalmeVoTooltipDialogFragment.
     */
    public ChatSetupProvider zalmeVoTooltipInjector;

    /**
     * Built from the activity module alone. Its only reader is SequentialCardFactory in the last
     * statement of initialize, which produces the binder supplier.
     */
    public SequentialFenbeRaListProvider sequentialFenbeRaListProvider;

    /**
     * Depends only on the activity module and is passed only to FenbeRaPresenterFactory, so it can
     * be built before any other factory.
     */
    public SequentialFenbeRaListContextProvider sequentialFenbeRaListContextProvider;

    /**
     * Scan mode source shared by seven factories: both ProviderFactory instances,
     * CardScanIntentProvider, FenbeRaPresenterFactory, CacheNetworkFactory, CardListServiceFactory
     * and FenbeRaZalmeVoListAdapterFactory. All of them receive this one wrapped supplier rather
     * than separate WelriNorProvider objects. inject also calls get() on it twice.
     */
    public Supplier<ScanMode> scanModeSupplier;

    /**
     * Built from the application object. It feeds providerFactory during initialize, and inject
     * wraps it again for CardScanStatusUseCase.
     */
    public ServiceFactory serviceFactory;

    /**
     * First of two separate ProviderFactory instances, built with the HTTP config, serviceFactory,
     * companyProvider and the scan mode supplier. Its only consumer is dependencyProvider. It is
     * not interchangeable with providerFactory2, which is built from a different argument list.
     */
    public ProviderFactory providerFactory;

    /**
     * Feeds both FenbeRaPresenterFactory and providerFactory2, so it must be assigned before
     * either of them.
     */
    public DependencyProvider dependencyProvider;

    /**
     * Built only from appComponent providers. Its single consumer is imageServiceFactory.
     */
    public ImageLoaderFactory imageLoaderFactory;

    /**
     * Combines the device module, imageLoaderFactory and settings, and is passed only to
     * FenbeRaPresenterFactory.
     */
    public ImageServiceFactory imageServiceFactory;

    /**
     * Taken by six later statements: FenbeRaPresenterFactory, CardListServiceFactory,
     * SwitchingProviderFactory, FenbeRaZalmeVoListAdapterFactory, providerFactory2 and
     * SequentialCardFactory. Any reordering must keep it ahead of all six.
     */
    public CardScanIntentProvider cardScanIntentProvider;

    /**
     * Joined with eventFeatureFactory in ScreenAdapterFactory to form
     * sequentialFenbeRaListAdapterSupplier.
     */
    public FenbeRaPresenterFactory fenbeRaPresenterFactory;

    /**
     * Built from the activity module and shared by CacheNetworkFactory, CardListServiceFactory and
     * SwitchingProviderFactory.
     */
    public ViewProvider viewProvider;

    /**
     * One of the four inputs to eventFeatureFactory, together with cardListServiceFactory,
     * schedulerFactory and providerFactory2.
     */
    public CacheNetworkFactory cacheNetworkFactory;

    /**
     * Also an input to eventFeatureFactory. It takes cardScanIntentProvider and viewProvider, so
     * it is built after both.
     */
    public CardListServiceFactory cardListServiceFactory;

    /**
     * Activity-module provider read only by SwitchingProviderFactory.
     */
    public ManagerProvider managerProvider;

    /**
     * Built from the HTTP config and the impl provider factory. Read only by
     * SwitchingProviderFactory.
     */
    public NetworkFactory networkFactory;

    /**
     * Takes the largest mix of inputs in initialize: device, view, manager, settings,
     * localization, session, network and card-scan pieces. Its single consumer is
     * SequentialActionProvider.
     */
    public SwitchingProviderFactory switchingProviderFactory;

    /**
     * Wrapped item-actions source. FenbeRaZalmeVoListAdapterFactory receives this supplier object
     * itself, not an ItemActions value.
     */
    public Supplier<FenbeRaZalmeVoListAdapter.ItemActions> itemActionsSupplier;

    /**
     * Passed to SchedulerFactory, which in turn feeds eventFeatureFactory. This places it three
     * steps upstream of the list adapter supplier.
     */
    public FenbeRaZalmeVoListAdapterFactory fenbeRaZalmeVoListAdapterFactory;

    public SchedulerFactory schedulerFactory;

    /**
     * Second ProviderFactory, built from the scan mode supplier, a second exchange provider,
     * dependencyProvider and cardScanIntentProvider. It is a separate instance from
     * providerFactory and feeds only eventFeatureFactory.
     */
    public ProviderFactory providerFactory2;

    /**
     * Gathers cacheNetworkFactory, cardListServiceFactory, schedulerFactory and providerFactory2.
     * ScreenAdapterFactory then combines it with fenbeRaPresenterFactory.
     */
    public EventFeatureFactory eventFeatureFactory;

    /**
     * Supplier of the list adapter. SequentialCardFactory takes this supplier rather than an
     * adapter instance, so the adapter is obtained through it.
     */
    public Supplier<SequentialFenbeRaListAdapter> sequentialFenbeRaListAdapterSupplier;

    /**
     * The only input to moduleFactory that this component builds; every other argument comes from
     * appComponent.
     */
    public CardProviderFactory cardProviderFactory;

    /**
     * Passed to SequentialCardFactory as one of the binder supplier's inputs.
     */
    public ModuleFactory moduleFactory;

    /**
     * End of the chain built in initialize. inject calls get() on it to fill activity.binder, so
     * every factory above ultimately serves this supplier or the injector map.
     */
    public Supplier<SequentialFenbeRaBinder> sequentialFenbeRaBinderSupplier;

    /**
     * Construction is also wiring. Once this returns, every factory field is assigned and inject
     * and createInjectorMap can run. Calling either one from code that runs during initialize
     * would read fields that are still null.
     */
    public EightActivityComponent(
            AppComponent appComponent,
            ActivityModuleHolder appContextModule) {

        // These two assignments come before initialize, but initialize reads its own parameters.
        // The stored copies are what createInjectorMap and inject use later.
        this.appComponent = appComponent;
        this.contextModule = appContextModule;
        // Until this call finishes, every factory and supplier field is null. An exception inside
        // it leaves the remaining fields null.
        initialize(appComponent, appContextModule);
    }

    /**
     * Wires the graph strictly top to bottom. Each statement may only read fields assigned above
     * it, because a field read before its assignment is still null and would be handed to the
     * receiving constructor as null. For example, moving the dependencyProvider statement above
     * providerFactory would pass null where providerFactory belongs.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
            final AppComponent appComponent,
            final ActivityModuleHolder appContextModule) {

        // Needs nothing built in this method, only this component, so it can come first.
        this.takeMemoDraftPhotoInjector =
            new KoFactory(
                    selfComponent);

        // Like the statement above, it depends only on selfComponent.
        this.zalmeVoTooltipInjector =
            new ChatSetupProvider(
                    selfComponent);

        // This provider and the next one read only the activity module, so neither depends on
        // anything built here.
        this.sequentialFenbeRaListProvider =
            new SequentialFenbeRaListProvider(
                    appContextModule);

        this.sequentialFenbeRaListContextProvider =
            new SequentialFenbeRaListContextProvider(
                    appContextModule);

        // Wrapped once and stored, so each of the seven consumers below shares this single
        // supplier object. It must precede providerFactory, its first consumer.
        this.scanModeSupplier =
            DoubleCheck.wrapSupplier(
                    new WelriNorProvider(
                            appContextModule, 9));

        // First read of appComponent in this method. If appComponent is null, this is where
        // initialize throws NullPointerException.
        this.serviceFactory =
            ServiceFactory.create(
                    appComponent.application);

        // Needs serviceFactory and scanModeSupplier, both assigned above.
        this.providerFactory =
            new ProviderFactory(
                    appComponent.httpConfig,
                    serviceFactory,
                    appComponent.companyProvider,
                    scanModeSupplier,
                    0);

        // Takes providerFactory, so this statement must follow the one that creates it.
        this.dependencyProvider =
            new DependencyProvider(
                    appComponent.httpConfig,
                    appComponent.screenFactoryProvider,
                    providerFactory,
                    appComponent.companyProvider,
                    appComponent.scanProvider,
                    0);

        // Uses only appComponent providers, so it can sit anywhere in the method as long as it
        // comes before imageServiceFactory.
        this.imageLoaderFactory =
            ImageLoaderFactory.create(
                    appComponent.queueProvider,
                    appComponent.cacheProvider,
                    appComponent.deviceModule,
                    appComponent.providerFactory,
                    appComponent.environmentProvider,
                    appComponent.settingsProvider,
                    appComponent.contextProvider,
                    appComponent.repositoryProvider,
                    appComponent.factoryProvider,
                    appComponent.prefsProvider);

        // Needs imageLoaderFactory from the statement just above.
        this.imageServiceFactory =
            ImageServiceFactory.create(
                    appComponent.deviceModule,
                    imageLoaderFactory,
                    appComponent.settingsProvider);

        // Needs scanModeSupplier. Six later statements take this provider, so it is placed before
        // all of them.
        this.cardScanIntentProvider =
            new CardScanIntentProvider(
                    appComponent.moduleProvider,
                    scanModeSupplier,
                    0);

        // First statement that needs the context provider, scanModeSupplier, dependencyProvider,
        // imageServiceFactory and cardScanIntentProvider together. All five are assigned above.
        this.fenbeRaPresenterFactory =
            new FenbeRaPresenterFactory(
                    appComponent.deviceModule,
                    sequentialFenbeRaListContextProvider,
                    scanModeSupplier,
                    dependencyProvider,
                    imageServiceFactory,
                    cardScanIntentProvider);

        // Built from the activity module alone, like the list providers at the top of the method.
        this.viewProvider =
            new ViewProvider(
                    appContextModule, 8);

        // Needs viewProvider and scanModeSupplier.
        this.cacheNetworkFactory =
            new CacheNetworkFactory(
                    viewProvider,
                    scanModeSupplier,
                    appComponent.localizationConfig,
                    appComponent.cardListProvider,
                    3);

        // Needs viewProvider and cardScanIntentProvider, both assigned earlier.
        this.cardListServiceFactory =
            new CardListServiceFactory(
                    scanModeSupplier,
                    appComponent.localizationConfig,
                    appComponent.exchangeProvider,
                    viewProvider,
                    cardScanIntentProvider,
                    5);

        // Activity-module provider. Its only reader is switchingProviderFactory.
        this.managerProvider =
            new ManagerProvider(
                    appContextModule, 4);

        // Depends only on appComponent, but it must still precede switchingProviderFactory, which
        // takes it.
        this.networkFactory =
            new NetworkFactory(
                    appComponent.httpConfig,
                    appComponent.implProviderFactory,
                    1);

        // Needs viewProvider, managerProvider, networkFactory and cardScanIntentProvider, all
        // assigned above.
        this.switchingProviderFactory =
            SwitchingProviderFactory.create(
                    appComponent.deviceModule,
                    viewProvider,
                    appComponent.implProviderFactory,
                    managerProvider,
                    appComponent.deviceSettings,
                    appComponent.localizationConfig,
                    appComponent.sessionProvider,
                    networkFactory,
                    cardScanIntentProvider);

        // Wrapped like scanModeSupplier. SequentialActionProvider takes the activity module and
        // switchingProviderFactory, so this statement comes right after the latter.
        this.itemActionsSupplier =
            DoubleCheck.wrapSupplier(
                    new SequentialActionProvider(
                            appContextModule, switchingProviderFactory));

        // Needs itemActionsSupplier, scanModeSupplier and cardScanIntentProvider.
        this.fenbeRaZalmeVoListAdapterFactory =
            new FenbeRaZalmeVoListAdapterFactory(
                    appComponent.deviceModule,
                    appComponent.acquaintanceServiceFactory,
                    itemActionsSupplier,
                    scanModeSupplier,
                    cardScanIntentProvider);

        // Takes the adapter factory built just above.
        this.schedulerFactory =
            new SchedulerFactory(
                    fenbeRaZalmeVoListAdapterFactory,
                    2);

        // Starts from scanModeSupplier and needs dependencyProvider and cardScanIntentProvider. It
        // is a new instance and does not reuse providerFactory.
        this.providerFactory2 =
            new ProviderFactory(
                    scanModeSupplier,
                    appComponent.exchangeProvider2,
                    dependencyProvider,
                    cardScanIntentProvider,
                    1);

        // Needs cacheNetworkFactory, cardListServiceFactory, schedulerFactory and
        // providerFactory2. Any of these moved below this statement would be passed as null.
        this.eventFeatureFactory =
            new EventFeatureFactory(
                    cacheNetworkFactory,
                    cardListServiceFactory,
                    schedulerFactory,
                    providerFactory2,
                    1);

        // This supplier depends on fenbeRaPresenterFactory and eventFeatureFactory.
        this.sequentialFenbeRaListAdapterSupplier =
            DoubleCheck.wrapSupplier(
                    new ScreenAdapterFactory(
                            appComponent.deviceModule,
                            appComponent.searchProvider,
                            fenbeRaPresenterFactory,
                            eventFeatureFactory,
                            4));

        // Independent of every other field here. It only has to precede moduleFactory.
        this.cardProviderFactory =
            new CardProviderFactory(
                    appComponent.httpConfig,
                    appComponent.companyProvider,
                    appComponent.deviceModule,
                    appComponent.cardListProvider2,
                    appComponent.moduleProvider2,
                    appComponent.implProviderFactory,
                    0);

        // Takes cardProviderFactory from the statement above. All its other inputs come from
        // appComponent.
        this.moduleFactory =
            new ModuleFactory(
                    appComponent.httpConfig,
                    appComponent.deviceModule,
                    appComponent.localizationConfig,
                    appComponent.personServiceFactory,
                    appComponent.providerFactory,
                    cardProviderFactory,
                    appComponent.personServiceFactory2,
                    1);

        // Must be last because it reads sequentialFenbeRaListProvider, the adapter supplier,
        // moduleFactory and cardScanIntentProvider. Its supplier is what inject calls get() on to
        // fill activity.binder.
        this.sequentialFenbeRaBinderSupplier =
            DoubleCheck.wrapSupplier(
                    new SequentialCardFactory(
                            sequentialFenbeRaListProvider,
                            sequentialFenbeRaListAdapterSupplier,
                            appComponent.searchProvider,
                            moduleFactory,
                            appComponent.httpConfig,
                            cardScanIntentProvider,
                            appComponent.activityRoute));
    }

    // Maps each injectable class to the injector factory that handles it.
    public final DispatchingAndroidInjector<Object> createInjectorMap() {
        // A new builder is created on every call, so each call produces its own map. The expected
        // size of 150 matches the put calls below and is only a sizing hint. Guava's builder
        // throws IllegalArgumentException at build() if the same class key is put twice.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(150);
        // Every entry except the last two reads its injector from appComponent; the final two use
        // this component's own factories. Guava's builder throws NullPointerException on a null
        // value, so an injector field that is still null aborts this call. A class missing from
        // the map has no factory in the resulting injector.
        return new DispatchingAndroidInjector<>(
                builder
                .put(MainActivity.class, appComponent.mainActivityInjector)
                .put(LinkedUsersActivity.class, appComponent.linkedUsersActivityInjector)
                .put(LatestDorviRiaConfirmActivity.class, appComponent.latestDorviRiaConfirmActivityInjector)
                .put(ReAuthActivity.class, appComponent.reAuthActivityInjector)
                .put(ReAllSyncActivity.class, appComponent.reAllSyncActivityInjector)
                .put(DBReConstructingActivity.class, appComponent.dbReConstructingActivityInjector)
                .put(UpdateInformationActivity.class, appComponent.updateInformationActivityInjector)
                .put(CompanyPersonListActivity.class, appComponent.companyPersonListActivityInjector)
                .put(PremiumPromoteActivity.class, appComponent.premiumPromoteActivityInjector)
                .put(WelrerioVirtualCardReceivedActivity.class, appComponent.welrerioVirtualCardReceivedActivityInjector)
                .put(NewsDetailAdConversionActivity.class, appComponent.newsDetailAdConversionActivityInjector)
                .put(LeadGenerationOptionApplyActivity.class, appComponent.leadGenerationOptionApplyActivityInjector)
                .put(WelrerioVirtualCardReceivedAndReturnedActivity.class, appComponent.welrerioVirtualCardReceivedAndReturnedActivityInjector)
                .put(NewsActivity.class, appComponent.newsActivityInjector)
                .put(CompanyValviLiaActivity.class, appComponent.companyValviLiaActivityInjector)
                .put(PopularFenraBexDetailActivity.class, appComponent.popularFenraBexDetailActivityInjector)
                .put(NewsDetailEventAttendedActivity.class, appComponent.newsDetailEventAttendedActivityInjector)
                .put(ConversionOptionLandingActivity.class, appComponent.conversionOptionLandingActivityInjector)
                .put(UpdateApplicationActivity.class, appComponent.updateApplicationActivityInjector)
                .put(UnreadMessageCountDialogFragment.class, appComponent.unreadMessageCountDialogFragmentInjector)
                .put(AllSyncWorker.class, appComponent.allSyncWorkerInjector)
                .put(EightFirebaseMessagingService.class, appComponent.eightFirebaseMessagingServiceInjector)
                .put(SendChatMessageWorker.class, appComponent.sendChatMessageWorkerInjector)
                .put(MyPostOptionFragment.class, appComponent.myPostOptionFragmentInjector)
                .put(OthersPostOptionFragment.class, appComponent.othersPostOptionFragmentInjector)
                .put(MyCommentOptionFragment.class, appComponent.myCommentOptionFragmentInjector)
                .put(OthersCommentOptionFragment.class, appComponent.othersCommentOptionFragmentInjector)
                .put(PostDetailActivity.class, appComponent.postDetailActivityInjector)
                .put(PostLikedPersonListActivity.class, appComponent.postLikedPersonListActivityInjector)
                .put(MemoEditActivity.class, appComponent.memoEditActivityInjector)
                .put(EditLinkRequestCommentActivity.class, appComponent.editLinkRequestCommentActivityInjector)
                .put(LinkRequestWithEmailActivity.class, appComponent.linkRequestWithEmailActivityInjector)
                .put(ConnectedColleaguesActivity.class, appComponent.connectedColleaguesActivityInjector)
                .put(EditCardInfoActivity.class, appComponent.editCardInfoActivityInjector)
                .put(EditingOtherSkillTagListActivity.class, appComponent.editingOtherSkillTagListActivityInjector)
                .put(FriendCardDetailActivity.class, appComponent.friendCardDetailActivityInjector)
                .put(ProfileCardDetailActivity.class, appComponent.profileCardDetailActivityInjector)
                .put(SharedFriendCardDetailActivity.class, appComponent.sharedFriendCardDetailActivityInjector)
                .put(ScaleUserIconImageActivity.class, appComponent.scaleUserIconImageActivityInjector)
                .put(ScaleCardImageActivity.class, appComponent.scaleCardImageActivityInjector)
                .put(LorviRiaDialogFragment.class, appComponent.lorviRiaDialogFragmentInjector)
                .put(CompanyDetailActivity.class, appComponent.companyDetailActivityInjector)
                .put(ColleaguesActivity.class, appComponent.colleaguesActivityInjector)
                .put(EightTeamAppealActivity.class, appComponent.eightTeamAppealActivityInjector)
                .put(HiringListActivity.class, appComponent.hiringListActivityInjector)
                .put(RelatedPersonActivity.class, appComponent.relatedPersonActivityInjector)
                .put(FenraBexActivity.class, appComponent.fenraBexActivityInjector)
                .put(CreateCompanyAccountStep1Activity.class, appComponent.createCompanyAccountStep1ActivityInjector)
                .put(CreateCompanyAccountStep2Activity.class, appComponent.createCompanyAccountStep2ActivityInjector)
                .put(UpdatedCompanyListActivity.class, appComponent.updatedCompanyListActivityInjector)
                .put(FenraBexRelatedEmployeesActivity.class, appComponent.fenraBexRelatedEmployeesActivityInjector)
                .put(LabelCreateActivity.class, appComponent.labelCreateActivityInjector)
                .put(LabelEditActivity.class, appComponent.labelEditActivityInjector)
                .put(LabelDetailActivity.class, appComponent.labelDetailActivityInjector)
                .put(LabellingPeopleSelectActivity.class, appComponent.labellingPeopleSelectActivityInjector)
                .put(LabelAttachActivity.class, appComponent.labelAttachActivityInjector)
                .put(TagSearchActivity.class, appComponent.tagSearchActivityInjector)
                .put(SkillTaggedPersonListActivity.class, appComponent.skillTaggedPersonListActivityInjector)
                .put(ManageFollowingUsersActivity.class, appComponent.manageFollowingUsersActivityInjector)
                .put(ManageFollowingCompaniesActivity.class, appComponent.manageFollowingCompaniesActivityInjector)
                .put(SearchPersonActivity.class, appComponent.searchPersonActivityInjector)
                .put(InternationalProfileSetting1Activity.class, appComponent.internationalProfileSetting1ActivityInjector)
                .put(SendAuthenticationCodeActivity.class, appComponent.sendAuthenticationCodeActivityInjector)
                .put(InternationalSelectCountryActivity.class, appComponent.internationalSelectCountryActivityInjector)
                .put(InternationalIntroduceActivity.class, appComponent.internationalIntroduceActivityInjector)
                .put(InternationalCaptureConfirmActivity.class, appComponent.internationalCaptureConfirmActivityInjector)
                .put(InternationalOCRConfirmActivity.class, appComponent.internationalOCRConfirmActivityInjector)
                .put(InternationalProfileSetting2Activity.class, appComponent.internationalProfileSetting2ActivityInjector)
                .put(InternationalSentAuthMailActivity.class, appComponent.internationalSentAuthMailActivityInjector)
                .put(InternationalMailAuthenticatedActivity.class, appComponent.internationalMailAuthenticatedActivityInjector)
                .put(InternationalFinishActivity.class, appComponent.internationalFinishActivityInjector)
                .put(ProfileCardRemindActivity.class, appComponent.profileCardRemindActivityInjector)
                .put(ProfileCardRemindNotificationReceiver.class, appComponent.profileCardRemindNotificationReceiverInjector)
                .put(PreLoginActivity.class, appComponent.preLoginActivityInjector)
                .put(EditJobDescriptionActivity.class, appComponent.editJobDescriptionActivityInjector)
                .put(EditCareerSummaryActivity.class, appComponent.editCareerSummaryActivityInjector)
                .put(EditTalneNixItemsActivity.class, appComponent.editTalneNixItemsActivityInjector)
                .put(EditTalneNixStatusActivity.class, appComponent.editTalneNixStatusActivityInjector)
                .put(QRCodeCytaTiaMenuActivity.class, appComponent.qrCodeCytaTiaMenuActivityInjector)
                .put(QRCodeScanActivity.class, appComponent.qrCodeScanActivityInjector)
                .put(MySkillViewActivity.class, appComponent.mySkillViewActivityInjector)
                .put(EditGalriLiaActivity.class, appComponent.editGalriLiaActivityInjector)
                .put(OnlineExchangedPersonViewActivity.class, appComponent.onlineExchangedPersonViewActivityInjector)
                .put(TaltaTiaActivity.class, appComponent.taltaTiaActivityInjector)
                .put(MyIconActivity.class, appComponent.myIconActivityInjector)
                .put(MyPageSettingsActivity.class, appComponent.myPageSettingsActivityInjector)
                .put(SettingsActivity.class, appComponent.settingsActivityInjector)
                .put(UserIdSettingActivity.class, appComponent.userIdSettingActivityInjector)
                .put(NotificationSettingActivity.class, appComponent.notificationSettingActivityInjector)
                .put(MailSettingsFragment.class, appComponent.mailSettingsFragmentInjector)
                .put(SettingChangePasswordActivity.class, appComponent.settingChangePasswordActivityInjector)
                .put(SettingCountryActivity.class, appComponent.settingCountryActivityInjector)
                .put(SettingReceiveInviteActivity.class, appComponent.settingReceiveInviteActivityInjector)
                .put(SettingStarterPackActivity.class, appComponent.settingStarterPackActivityInjector)
                .put(SettingScanServiceActivity.class, appComponent.settingScanServiceActivityInjector)
                .put(SettingAboutEightActivity.class, appComponent.settingAboutEightActivityInjector)
                .put(ScoutMessageFragment.class, appComponent.scoutMessageFragmentInjector)
                .put(SecurityFragment.class, appComponent.securityFragmentInjector)
                .put(ZaldaVikSettingFragment.class, appComponent.zaldaVikSettingFragmentInjector)
                .put(SetUserIdActivity.class, appComponent.setUserIdActivityInjector)
                .put(PremiumInfoActivity.class, appComponent.premiumInfoActivityInjector)
                .put(ZaldaVikSettingSelectorActivity.class, appComponent.zaldaVikSettingSelectorActivityInjector)
                .put(PhoneRingSettingFragment.class, appComponent.phoneRingSettingFragmentInjector)
                .put(ScoutMessageSettingFragment.class, appComponent.scoutMessageSettingFragmentInjector)
                .put(BirthdateRegisterActivity.class, appComponent.birthdateRegisterActivityInjector)
                .put(HiringRequirementsWebViewActivity.class, appComponent.hiringRequirementsWebViewActivityInjector)
                .put(SelectChatMemberActivity.class, appComponent.selectChatMemberActivityInjector)
                .put(EditChatRoomNameActivity.class, appComponent.editChatRoomNameActivityInjector)
                .put(EditChatTemplateActivity.class, appComponent.editChatTemplateActivityInjector)
                .put(ChatMembersActivity.class, appComponent.chatMembersActivityInjector)
                .put(CreateChatRoomActivity.class, appComponent.createChatRoomActivityInjector)
                .put(StampListFragment.class, appComponent.stampListFragmentInjector)
                .put(ChatRoomsActivity.class, appComponent.chatRoomsActivityInjector)
                .put(ChatRoomListFragment.class, appComponent.chatRoomListFragmentInjector)
                .put(ChatRoomActivity.class, appComponent.chatRoomActivityInjector)
                .put(QuickFenbeRaListActivity.class, appComponent.quickFenbeRaListActivityInjector)
                .put(SequentialFenbeRaListActivity.class, appComponent.sequentialFenbeRaListActivityInjector)
                .put(FenbeRaDetailActivity.class, appComponent.fenbeRaDetailActivityInjector)
                .put(MemoDraftEditActivity.class, appComponent.memoDraftEditActivityInjector)
                .put(UploadProfileCardSettingsActivity.class, appComponent.uploadProfileCardSettingsActivityInjector)
                .put(NoticeFriendsSelectActivity.class, appComponent.noticeFriendsSelectActivityInjector)
                .put(UploadProfileCardSteppingActivity.class, appComponent.uploadProfileCardSteppingActivityInjector)
                .put(BackgroundSyncWorker.class, appComponent.backgroundSyncWorkerInjector)
                .put(ReceiveChatMessageWorker.class, appComponent.receiveChatMessageWorkerInjector)
                .put(ReceiveNewsWorker.class, appComponent.receiveNewsWorkerInjector)
                .put(SendActionLogWorker.class, appComponent.sendActionLogWorkerInjector)
                .put(SendFenraBexActionLogWorker.class, appComponent.sendFenraBexActionLogWorkerInjector)
                .put(SendFriendCardWorker.class, appComponent.sendFriendCardWorkerInjector)
                .put(PostSmartDeviceWorker.class, appComponent.postSmartDeviceWorkerInjector)
                .put(ProcessFirebaseMessagingWorker.class, appComponent.processFirebaseMessagingWorkerInjector)
                .put(LoadLatestMessageWorker.class, appComponent.loadLatestMessageWorkerInjector)
                .put(LoadUserStatusWorker.class, appComponent.loadUserStatusWorkerInjector)
                .put(ReceiveArticleMessageWorker.class, appComponent.receiveArticleMessageWorkerInjector)
                .put(ReceiveServiceMessageWorker.class, appComponent.receiveServiceMessageWorkerInjector)
                .put(PostEightAdImpressionWorker.class, appComponent.postEightAdImpressionWorkerInjector)
                .put(ReceivePopularSkillReportWorker.class, appComponent.receivePopularSkillReportWorkerInjector)
                .put(InvitationPersonListActivity.class, appComponent.invitationPersonListActivityInjector)
                .put(QRCodeScanFragment.class, appComponent.qrCodeScanFragmentInjector)
                .put(LoginErrorDialogFragment.class, appComponent.loginErrorDialogFragmentInjector)
                .put(LinkViewActivity.class, appComponent.linkViewActivityInjector)
                .put(CareerSummaryWebViewActivity.class, appComponent.careerSummaryWebViewActivityInjector)
                .put(ApplyStarterPackActivity.class, appComponent.applyStarterPackActivityInjector)
                .put(DradeNorRedirectActivity.class, appComponent.dradeNorRedirectActivityInjector)
                .put(EightGlideModule.class, appComponent.eightGlideModuleInjector)
                .put(EventDetailActivity.class, appComponent.eventDetailActivityInjector)
                .put(WelriNorReportWatchVideoDialogFragment.class, appComponent.welriNorReportWatchVideoDialogFragmentInjector)
                .put(WelriNorReportDetailActivity.class, appComponent.welriNorReportDetailActivityInjector)
                .put(PopularReportNewsDetailActivity.class, appComponent.popularReportNewsDetailActivityInjector)
                .put(TakeMemoDraftPhotoFragment.class, takeMemoDraftPhotoInjector)
                .put(ZalmeVoTooltipDialogFragment.class, zalmeVoTooltipInjector)
                .build());
    }

    /**
     * The target is cast without a check. Passing anything other than a
     * SequentialFenbeRaListActivity throws ClassCastException before any field is set.
     */
    @Override
    public final void inject(Object target) {
        SequentialFenbeRaListActivity activity =
                (SequentialFenbeRaListActivity) target;

        // createInjectorMap runs on every inject, so each injected activity gets its own map and
        // dispatcher object, not a shared one.
        activity.androidInjector = createInjectorMap();

        // Reads the binder from the supplier built last in initialize. If get() throws, only
        // androidInjector has been assigned on the activity.
        activity.binder = sequentialFenbeRaBinderSupplier.get();
        // From here on, each appGraph accessor result is checked right after the call. A null
        // aborts inject with NullPointerException, leaving the fields assigned so far set and the
        // rest untouched. For example, a null navigationIntents leaves androidInjector and binder
        // set, while activityIntentResolver and everything after it stay unassigned.
        NavigationIntents appGraph_navigationIntents =
                appComponent.appGraph.navigationIntents();
        if (appGraph_navigationIntents == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        activity.activityIntentResolver = appGraph_navigationIntents;

        // The dispatcher is fetched and null-checked separately for each use case that needs it.
        // This is the one passed to FenbeRaSaveUseCase.
        ScreenStateDispatcher appGraph_screenStateDispatcher =
                appComponent.appGraph.screenStateDispatcher();
        if (appGraph_screenStateDispatcher == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        // First realmProvider fetch, used to build the OcrDataStore for FenbeRaSaveUseCase. A
        // second fetch further down feeds the store that ContactSyncUseCase receives.
        RealmProvider appGraph_realmProvider =
                appComponent.appGraph.realmProvider();
        if (appGraph_realmProvider == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        // This OcrDataStore is only used by FenbeRaSaveUseCase. A separate one is built later
        // for ContactSyncUseCase.
        OcrDataStore ocrDataStore = new OcrDataStore(appGraph_realmProvider);

        // Photo store for FenbeRaSaveUseCase. ContactSyncUseCase gets its own fetch and null check
        // later.
        PhotoDataStore appGraph_photoDataStore =
                appComponent.appGraph.photoDataStore();
        if (appGraph_photoDataStore == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        // Second dispatcher fetch, passed to UpdateFenbeRaUseCase.
        ScreenStateDispatcher appGraph_screenStateDispatcher2 =
                appComponent.appGraph.screenStateDispatcher();
        if (appGraph_screenStateDispatcher2 == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        // Wraps appComponent's screen factory provider anew on each inject. The wrapper goes to
        // UpdateFenbeRaUseCase.
        Provider screenFactoryProvider1 =
                DoubleCheck.wrapProvider(appComponent.screenFactoryProvider);

        // Third dispatcher fetch, passed to CardScanStatusUseCase.
        ScreenStateDispatcher appGraph_screenStateDispatcher3 =
                appComponent.appGraph.screenStateDispatcher();
        if (appGraph_screenStateDispatcher3 == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        // Wraps this component's own serviceFactory field, so CardScanStatusUseCase works with the
        // factory built in initialize.
        Provider serviceFactory1 = DoubleCheck.wrapProvider(serviceFactory);

        // companyProvider is wrapped twice, here and a few statements below, giving two separate
        // wrapper objects. This one goes to CardScanStatusUseCase and the other to
        // UpdateFenbeRaUseCase.
        Provider companyProvider1 =
                DoubleCheck.wrapProvider(appComponent.companyProvider);

        // Resolved now, so CardScanStatusUseCase receives a ScanMode object rather than the
        // supplier. The action logger later gets the result of its own get() call.
        ScanMode scanMode = scanModeSupplier.get();
        // The status use case must exist before UpdateFenbeRaUseCase, which takes it as an
        // argument.
        CardScanStatusUseCase cardScanStatusUseCase =
                new CardScanStatusUseCase(
                        appGraph_screenStateDispatcher3, serviceFactory1, companyProvider1, scanMode);
        // Second wrapper over the same companyProvider, passed to UpdateFenbeRaUseCase.
        Provider companyProvider2 =
                DoubleCheck.wrapProvider(appComponent.companyProvider);

        // Static factory on AppComponent that takes the component. It is called again for
        // ContactSyncUseCase, so each use case receives the result of a separate call.
        FenbeRaDraftSlot fenbeRaDraftSlot = AppComponent.createFenbeRaDraftSlot(appComponent);
        // Takes the second dispatcher, the screen factory wrapper, the status use case, the second
        // company wrapper and the draft slot. It is not assigned to the activity; it only becomes
        // an argument of the FenbeRaSaveUseCase below.
        UpdateFenbeRaUseCase updateFenbeRaUseCase =
                new UpdateFenbeRaUseCase(
                        appGraph_screenStateDispatcher2,
                        screenFactoryProvider1,
                        cardScanStatusUseCase,
                        companyProvider2,
                        fenbeRaDraftSlot);

        // FenbeRaSaveUseCase is assigned to deleteFenbeRaUseCase. It wraps the update use
        // case built just above.
        activity.deleteFenbeRaUseCase =
                new FenbeRaSaveUseCase(
                        appGraph_screenStateDispatcher,
                        ocrDataStore,
                        appGraph_photoDataStore,
                        updateFenbeRaUseCase);
        // Another static AppComponent factory, assigned directly with no null check here, unlike
        // the appGraph accessor results.
        activity.scannedCardsStore = AppComponent.createScannedCardsStore(appComponent);

        // Application graph context, null-checked and later passed to DatePickerBinder.
        Context appGraph_getContext =
                appComponent.appGraph.getContext();
        if (appGraph_getContext == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        // Taken from the activity stored in contextModule, not from target. The two are different
        // objects if this component was built for another activity instance. The cast throws
        // ClassCastException if the module holds something other than a
        // SequentialFenbeRaListActivity.
        FragmentManager supportFragmentManager =
                ((SequentialFenbeRaListActivity) contextModule.actSequentialFenbeRaListActivity).getSupportFragmentManager();
        // Kotlin's runtime check throws NullPointerException, quoting the given expression text,
        // if getSupportFragmentManager returned null.
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");

        ActivityScopeModule activityScopeModule = appComponent.activityScopeModule;
        // A DateStorage is obtained from the provider on every inject.
        DateStorage dateStorage = appComponent.dateStorageProvider.get();
        // DatePickerBinder receives only this read-only wrapper, never the DateStorage itself.
        ReadOnlyDateStorage readOnlyDateStorage = new ReadOnlyDateStorage(dateStorage);

        // Throws NullPointerException if appComponent.activityScopeModule is null. By then
        // dateStorageProvider.get() has already run, and fenbeRaExchangeDateBinder stays
        // unassigned.
        Objects.requireNonNull(activityScopeModule);
        // The action logger and a fresh scan mode read are combined into the CardScanActionLogger
        // that the date binder receives.
        ActionLogger actionLogger = AppComponent.createActionLogger(appComponent);
        ScanMode scanMode2 = scanModeSupplier.get();
        CardScanActionLogger cardScanActionLogger = new CardScanActionLogger(actionLogger, scanMode2);

        // Assembled from the graph context, the module activity's FragmentManager, the read-only
        // date storage and the scan action logger.
        activity.fenbeRaExchangeDateBinder =
                new DatePickerBinder(
                        appGraph_getContext,
                        supportFragmentManager,
                        readOnlyDateStorage,
                        cardScanActionLogger);

        // Fourth dispatcher fetch, passed to ExchangeDateUseCase.
        ScreenStateDispatcher appGraph_screenStateDispatcher4 =
                appComponent.appGraph.screenStateDispatcher();
        if (appGraph_screenStateDispatcher4 == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        // Date slot for the exchange-date use case. A separate createDateSlot call below serves
        // ContactSyncUseCase.
        DateSlot dateSlot = AppComponent.createDateSlot(appComponent);
        activity.updateFenbeRaExchangeDateUseCase =
                new ExchangeDateUseCase(
                        appGraph_screenStateDispatcher4, dateSlot);

        // Fifth dispatcher fetch, passed to ContactSyncUseCase. Every argument from here to that
        // constructor is fetched or created afresh rather than reused from earlier in the method.
        ScreenStateDispatcher appGraph_screenStateDispatcher5 =
                appComponent.appGraph.screenStateDispatcher();
        if (appGraph_screenStateDispatcher5 == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        // Second realmProvider fetch, null-checked like the first, backing the second
        // OcrDataStore.
        RealmProvider appGraph_realmProvider2 =
                appComponent.appGraph.realmProvider();
        if (appGraph_realmProvider2 == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        OcrDataStore ocrDataStore2 = new OcrDataStore(appGraph_realmProvider2);
        // createDateSlot, createLabelSelection and createFenbeRaDraftSlot are each also called
        // elsewhere in this method. The objects made here go only to ContactSyncUseCase.
        DateSlot dateSlot2 = AppComponent.createDateSlot(appComponent);
        LabelSelection labelSelection = AppComponent.createLabelSelection(appComponent);
        MemoDraftSlot memoDraftSlot = AppComponent.createMemoDraftSlot(appComponent);
        MemoDraftStore memoDraftStore = AppComponent.createMemoDraftStore(appComponent);
        FenbeRaDraftSlot fenbeRaDraftSlot2 = AppComponent.createFenbeRaDraftSlot(appComponent);

        // The null check on this fetch comes after all the slots and stores above are created. A
        // null here discards them and leaves deleteAllFenbeRaUseCase unassigned.
        PhotoDataStore appGraph_photoDataStore2 =
                appComponent.appGraph.photoDataStore();
        if (appGraph_photoDataStore2 == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        // ContactSyncUseCase is assigned to deleteAllFenbeRaUseCase. It receives the OCR
        // store, the date, label, memo and card draft slots, and the photo store.
        activity.deleteAllFenbeRaUseCase =
                new ContactSyncUseCase(
                        appGraph_screenStateDispatcher5,
                        ocrDataStore2,
                        dateSlot2,
                        labelSelection,
                        memoDraftSlot,
                        memoDraftStore,
                        fenbeRaDraftSlot2,
                        appGraph_photoDataStore2);

        // Sixth and last dispatcher fetch, passed to RequestSource.
        ScreenStateDispatcher appGraph_screenStateDispatcher6 =
                appComponent.appGraph.screenStateDispatcher();
        if (appGraph_screenStateDispatcher6 == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        // A fresh createLabelSelection call, separate from the one whose result ContactSyncUseCase
        // received.
        LabelSelection labelSelection2 = AppComponent.createLabelSelection(appComponent);
        // RequestSource is assigned to clearFenbeRaLabelUseCase. It receives the label
        // selection together with a dispatcher.
        activity.clearFenbeRaLabelUseCase =
                new RequestSource(
                        appGraph_screenStateDispatcher6, labelSelection2);

        // Last accessor checked in this method. If it returns null, every field up to
        // clearFenbeRaLabelUseCase is already set, and only airshipUtil and sharedPreferences
        // remain unassigned.
        PushMessagingService appGraph_pushMessagingService =
                appComponent.appGraph.pushMessagingService();
        if (appGraph_pushMessagingService == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        activity.airshipUtil = appGraph_pushMessagingService;
        // Final assignment, made with the value appComponent.createWalletStore returns and no null
        // check here. It runs only when every check above has passed.
        activity.sharedPreferences = appComponent.createWalletStore();
    }
}
