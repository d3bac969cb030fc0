/*
 * Wires the dependencies of QuickFenbeRaListActivity and then fills that activity's fields. The
 * constructor builds a chain of factories in dependency order. It mixes app-wide providers read
 * from parentComponent with per-screen factories that read the screen module held in
 * applicationModule, and the chain ends in binderProvider. inject() casts the instance to the
 * activity and sets its child injector map, its binder and a set of use cases, stores and helpers,
 * most of them newly built on each call from parentComponent values that are null-checked first.
 * buildAndroidInjector() supplies the class-keyed injector map and reuses the parent's factories
 * for all entries but two. The constructor must finish before inject() runs, because inject reads
 * binderProvider, androidInjectorFactory and cachedImageLoaderFactory.
 */
package app.injection;

import activitymodule.ActivityContextFactory;
import activitymodule.ActivityScopedFactory;
import activitymodule.ActivityStoreFactory;

import airship.AirshipUtil;

import analytics.AnalyticsTracker;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import binding.CardBindingFactory;
import binding.MergedBindingFactory;
import binding.SingleArgBindingFactory;

import cardlist.CardListBinderFactory;
import cardlist.QuickScannedCardListAdapterFactory;

import clock.CurrentTimeProvider;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import dao.ScannedCardDao;

import database.CardDatabase;

import datesource.ExchangeDateLabelProvider;
import datesource.ExchangeDateLabelProviderFactory;

import deferred.Lazy;

import draft.DraftBinderFactory;

import exchangedate.ExchangeDatePicker;
import exchangedate.ExchangeDateRepository;

import friend.FriendCardFactory;

import app.image.glide.ImageLoaderFactory;

import java.util.Objects;

import label.ClearScannedCardLabelUseCase;

import navigation.ActivityIntentResolver;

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
import net.dorviria.component.upload_card.ui.fenbeRa.ZalmeVoListBinderFactory;
import net.dorviria.component.upload_card.ui.fenbeRa.ZalmeVoTooltipDialogFragment;
import net.dorviria.component.upload_card.ui.fenbeRa.MemoDraftEditActivity;
import net.dorviria.component.upload_card.ui.fenbeRa.QuickFenbeRaListActivity;
import net.dorviria.component.upload_card.ui.fenbeRa.QuickFenbeRaListAdapter;
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaDetailActivity;
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaZalmeVoListAdapter;
import net.dorviria.component.upload_card.ui.fenbeRa.SequentialFenbeRaListActivity;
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

import network.ScanApiFactory;

import paging.PagingSourceFactory;

import provision.Provider;

import quickscan.BinderHostFactory;
import quickscan.ListHostFactory;
import quickscan.ProvideImageMemoAdapterFactory;
import quickscan.QuickScannedCardListModule;
import quickscan.RepositoryHostFactory;

import repository.ScannedCardRepositoryFactory;

import fenbera.CardItemBinderFactory;
import fenbera.ZalmeVoItemBinderFactory;
import fenbera.QuickFenbeRaListBinder;
import fenbera.QuickFenbeRaListBinderFactory;
import fenbera.FenbeRaExchangeDateBinder;

import scanstore.QuickScannedCardsStoreFactory;

import scheduler.AppSchedulers;

import scoping.DoubleCheck;

import store.FenbeRaDraftStore;
import store.FenbeRaExchangeDateStore;
import store.FenbeRaImageStore;
import store.FenbeRaLabelStore;
import store.FenbeRaMemoStore;
import store.FenbeRaStore;

import storemodule.StoreModule;

import sync.SyncServiceFactory;

import tracking.CardTrackingFactory;

import usecase.DeleteAllFenbeRaUseCase;
import usecase.DeleteFenbeRaImageUseCase;
import usecase.DeleteFenbeRaRecordUseCase;
import usecase.DeleteFenbeRaUseCase;
import usecase.FenbeRaActionUseCaseFactory;
import usecase.FenbeRaRecordUseCaseFactory;
import usecase.FenbeRaUseCaseFactory;
import usecase.UpdateFenbeRaExchangeDateUseCase;

/**
 * Injector for QuickFenbeRaListActivity. It is built on top of AppComponent: app-wide
 * providers come from parentComponent, while the per-screen bindings (binders, adapters, the
 * scanned card store) are built here from QuickScannedCardListModule. One instance serves one
 * activity, because several bindings read the activity held by that module.
 */
public final class QuickFenbeRaListActivityComponent implements AndroidInjector {
    /**
     * Points at this component itself. As a field initializer it is set before the constructor
     * body runs, so it is already non-null when the two injector factories receive this.
     */
    public final QuickFenbeRaListActivityComponent selfComponent = this;
    /**
     * Source of every app-wide provider and of the AppComponent static helpers used in inject. The
     * constructor stores it first because almost every later line reads from it.
     */
    public final AppComponent parentComponent;
    /**
     * Despite its name, this holds the screen's QuickScannedCardListModule and not the parent's
     * module. parentComponent.applicationModule is a different object reached through the parent.
     * The per-screen factories read this one, and inject reads its activity field to get the
     * FragmentManager.
     */
    public final QuickScannedCardListModule applicationModule;
    /**
     * Injector factory for TakeMemoDraftPhotoFragment, built with a reference to this component
     * rather than the parent. It becomes one of the two map entries in buildAndroidInjector that
     * do not come from parentComponent.
     */
    public TakeMemoDraftPhotoFragmentInjectorFactory takeMemoDraftPhotoFragmentInjector;
    /**
     * Same arrangement as the field above, for ZalmeVoTooltipDialogFragment.
     */
    public ZalmeVoTooltipDialogFragmentInjectorFactory zalmeVoTooltipDialogFragmentInjector;
    /**
     * Reads the screen module. Its only consumer is binderProvider.
     */
    public BinderHostFactory binderHostFactory;
    /**
     * Provider for the per-screen FenbeRaStore, despite its name. It is wrapped in
     * DoubleCheck.provider, unlike the plain factories beside it. Many factories below take it, so
     * it must be assigned before any of them.
     */
    public Provider<FenbeRaStore> androidInjectorFactory;
    /**
     * Screen-module factory used only as the first input of fenbeRaRepositoryFactory.
     */
    public RepositoryHostFactory repositoryHostFactory;
    /**
     * Built from ten parent providers. cardBindingFactory and pagingSourceFactory both take it, so
     * it has to be assigned before either of them.
     */
    public SyncServiceFactory syncServiceFactory;
    public CardBindingFactory cardBindingFactory;
    /**
     * Uncached loader built from the app context, and only fenbeRaRepositoryFactory uses it. The
     * use case factories and the deletion chain in inject use cachedImageLoaderFactory instead.
     */
    public ImageLoaderFactory imageLoaderFactory;
    public PagingSourceFactory pagingSourceFactory;
    /**
     * Combines the repository host, card binding, the uncached image loader, tracking and paging.
     * cardItemBinderFactory is its only consumer.
     */
    public ScannedCardRepositoryFactory fenbeRaRepositoryFactory;
    public ListHostFactory listHostFactory;
    /**
     * Cached loader built from the parent's image cache. It is read by fenbeRaImageUseCaseFactory
     * and fenbeRaActionUseCaseFactory, and through a DoubleCheck.lazy handle by the image deletion
     * use case in inject.
     */
    public ImageLoaderFactory cachedImageLoaderFactory;
    /**
     * Same type as fenbeRaActionLogUseCaseFactory, but built through a different constructor
     * with a different trailing selector. Keep the two fields apart when wiring.
     */
    public FenbeRaUseCaseFactory fenbeRaImageUseCaseFactory;
    /**
     * Takes fenbeRaImageUseCaseFactory, so the image factory must be assigned first. It is then
     * read by cardItemBinderFactory and fenbeRaActionLogUseCaseFactory.
     */
    public FenbeRaRecordUseCaseFactory fenbeRaRecordUseCaseFactory;
    /**
     * Has six consumers: the card item, card tracking, zalmeVo item and zalmeVo list factories,
     * fenbeRaActionLogUseCaseFactory and binderProvider. inject does not use it and builds its own
     * ExchangeDateLabelProvider instead.
     */
    public ExchangeDateLabelProviderFactory exchangeDateLabelProviderFactory;
    public CardItemBinderFactory cardItemBinderFactory;
    /**
     * Screen-module factory read by mergedBindingFactory, cardTrackingFactory and
     * zalmeVoItemBinderFactory.
     */
    public ActivityScopedFactory activityScopedFactory;
    public MergedBindingFactory mergedBindingFactory;
    public CardTrackingFactory cardTrackingFactory;
    /**
     * Screen-module factory whose only consumer is zalmeVoItemBinderFactory.
     */
    public ActivityContextFactory activityContextFactory;
    /**
     * Built from the schedulers and the memo draft repository. Only zalmeVoItemBinderFactory takes
     * it.
     */
    public FriendCardFactory friendCardFactory;
    public ZalmeVoItemBinderFactory zalmeVoItemBinderFactory;
    /**
     * Wrapped provider that zalmeVoListBinderFactory receives in place of zalmeVoItemBinderFactory
     * itself.
     */
    public Provider<FenbeRaZalmeVoListAdapter.Factory> zalmeVoAdapterFactoryProvider;
    public ZalmeVoListBinderFactory zalmeVoListBinderFactory;
    /**
     * Wraps only zalmeVoListBinderFactory and is fed into cardListBinderFactory.
     */
    public DraftBinderFactory draftBinderFactory;
    public FenbeRaUseCaseFactory fenbeRaActionLogUseCaseFactory;
    /**
     * Joins merged binding, card tracking, the draft binder and the action log use cases. The
     * adapter provider is its only reader.
     */
    public CardListBinderFactory cardListBinderFactory;
    /**
     * Wrapped provider that combines the card item and card list binder factories with the
     * app-wide scanned card store. binderProvider is its only reader.
     */
    public Provider<QuickFenbeRaListAdapter> quickFenbeRaListAdapterProvider;
    /**
     * Built from nine parent providers. Only fenbeRaActionUseCaseFactory takes it.
     */
    public ScanApiFactory scanApiFactory;
    /**
     * Built from the preferences provider alone. Only fenbeRaActionUseCaseFactory takes it.
     */
    public SingleArgBindingFactory singleArgBindingFactory;
    /**
     * Twelve inputs plus a trailing 0. Of these, scanApiFactory, singleArgBindingFactory and
     * cachedImageLoaderFactory are built in this component, and the rest come from
     * parentComponent.
     */
    public FenbeRaActionUseCaseFactory fenbeRaActionUseCaseFactory;
    /**
     * Root of the constructor's graph. Every factory field except the two injector factories feeds
     * into it, either directly or through other factories. inject calls get() on it to fill the
     * activity's binder.
     */
    public Provider<QuickFenbeRaListBinder> binderProvider;

    /**
     * Assigns the fields in dependency order. Each factory keeps the references it is given, so
     * passing a field before its own assignment hands over null, the field's default. Moving a
     * line above the lines that build its inputs therefore breaks the graph without any compile
     * error. No provider's get() is called here; the constructor only passes references along.
     */
    public QuickFenbeRaListActivityComponent(AppComponent parentComponent, QuickScannedCardListModule applicationModule) {
        this.parentComponent = parentComponent;
        this.applicationModule = applicationModule;
        // These two receive this component while every field after them is still null, so anything
        // they read from it during their own construction would see nulls. Here they are only
        // stored, and they are used later in buildAndroidInjector.
        takeMemoDraftPhotoFragmentInjector = new TakeMemoDraftPhotoFragmentInjectorFactory(this);
        zalmeVoTooltipDialogFragmentInjector = new ZalmeVoTooltipDialogFragmentInjectorFactory(this);
        binderHostFactory = new BinderHostFactory(applicationModule);
        androidInjectorFactory = DoubleCheck.provider(new ActivityStoreFactory(applicationModule, 7));
        repositoryHostFactory = new RepositoryHostFactory(applicationModule);
        // The ten parent providers are passed in this fixed positional order, and
        // SyncServiceFactory.create takes them by position, so reordering them changes which
        // provider fills which slot.
        syncServiceFactory = SyncServiceFactory.create(parentComponent.syncApiProvider, parentComponent.syncStateProvider,
                parentComponent.contextProvider, parentComponent.cardDaoProvider, parentComponent.personDaoProvider,
                parentComponent.realmProvider, parentComponent.syncSettingsProvider, parentComponent.accountProvider,
                parentComponent.networkStatusProvider, parentComponent.syncLoggerProvider);
        cardBindingFactory = CardBindingFactory.create(parentComponent.contextProvider, syncServiceFactory, parentComponent.realmProvider);
        imageLoaderFactory = ImageLoaderFactory.create(parentComponent.contextProvider);
        // Also takes syncServiceFactory, plus the parent's paging config. It is consumed only by
        // fenbeRaRepositoryFactory on the next line.
        pagingSourceFactory = PagingSourceFactory.create(syncServiceFactory, parentComponent.pagingConfigProvider);
        fenbeRaRepositoryFactory = ScannedCardRepositoryFactory.create(repositoryHostFactory, cardBindingFactory,
                imageLoaderFactory, parentComponent.trackingProvider, pagingSourceFactory);
        listHostFactory = new ListHostFactory(applicationModule);
        cachedImageLoaderFactory = ImageLoaderFactory.createCached(parentComponent.imageCacheProvider);
        // The trailing 0 picks the image-handling variant of FenbeRaUseCaseFactory. That
        // variant uses the cached loader, the database and the per-screen store.
        fenbeRaImageUseCaseFactory = new FenbeRaUseCaseFactory(parentComponent.schedulersProvider,
                cachedImageLoaderFactory, parentComponent.databaseProvider, androidInjectorFactory, 0);
        // Nests fenbeRaImageUseCaseFactory, just as inject nests deleteImageUseCase inside
        // deleteRecordUseCase. Both take schedulers, the app-wide scanned card store and the
        // database. The last dependency differs: the action log sender here, the image store in
        // inject.
        fenbeRaRecordUseCaseFactory = new FenbeRaRecordUseCaseFactory(parentComponent.schedulersProvider,
                parentComponent.quickScannedCardsStoreProvider, fenbeRaImageUseCaseFactory,
                parentComponent.databaseProvider, parentComponent.actionLogSenderProvider, 0);
        exchangeDateLabelProviderFactory = new ExchangeDateLabelProviderFactory(parentComponent.trackingProvider, androidInjectorFactory, 0);
        // The card item binder needs the screen store, repository, list host, record use cases and
        // exchange date labels, so all five must already be assigned.
        cardItemBinderFactory = new CardItemBinderFactory(parentComponent.contextProvider, androidInjectorFactory,
                fenbeRaRepositoryFactory, listHostFactory, fenbeRaRecordUseCaseFactory, exchangeDateLabelProviderFactory);
        activityScopedFactory = new ActivityScopedFactory(applicationModule, 8);
        // The trailing 3 here and the 5 on the next call are passed as they are. Both factories
        // read the screen store, the navigator and activityScopedFactory.
        mergedBindingFactory = new MergedBindingFactory(activityScopedFactory, androidInjectorFactory,
                parentComponent.navigatorProvider, parentComponent.actionLogRepositoryProvider, 3);
        cardTrackingFactory = new CardTrackingFactory(androidInjectorFactory, parentComponent.navigatorProvider,
                parentComponent.actionLogClientProvider, activityScopedFactory, exchangeDateLabelProviderFactory, 5);
        activityContextFactory = new ActivityContextFactory(applicationModule, 8);
        friendCardFactory = new FriendCardFactory(parentComponent.schedulersProvider, parentComponent.memoDraftRepositoryProvider, 1);
        // Takes nine inputs, and four of them are built here: activityScopedFactory,
        // activityContextFactory, friendCardFactory and exchangeDateLabelProviderFactory. All four
        // must be assigned before this line.
        zalmeVoItemBinderFactory = ZalmeVoItemBinderFactory.create(parentComponent.contextProvider, activityScopedFactory,
                parentComponent.memoDraftRepositoryProvider, activityContextFactory, parentComponent.imageRequestProvider,
                parentComponent.navigatorProvider, parentComponent.zalmeVoSettingsProvider, friendCardFactory,
                exchangeDateLabelProviderFactory);
        // The image memo adapter factory is wrapped in DoubleCheck.provider, while
        // zalmeVoItemBinderFactory itself is passed unwrapped.
        zalmeVoAdapterFactoryProvider = DoubleCheck.provider(new ProvideImageMemoAdapterFactory(applicationModule, zalmeVoItemBinderFactory));
        // Gets the wrapped adapter factory provider rather than the item binder factory, so the
        // line above must run first.
        zalmeVoListBinderFactory = new ZalmeVoListBinderFactory(parentComponent.contextProvider,
                parentComponent.memoImageRepositoryProvider, zalmeVoAdapterFactoryProvider, androidInjectorFactory,
                exchangeDateLabelProviderFactory);
        draftBinderFactory = new DraftBinderFactory(zalmeVoListBinderFactory, 2);
        // The trailing 1 selects the action log variant of FenbeRaUseCaseFactory. It is
        // composed from the record use cases and the exchange date labels.
        fenbeRaActionLogUseCaseFactory = new FenbeRaUseCaseFactory(androidInjectorFactory,
                parentComponent.fenbeRaActionLogClientProvider, fenbeRaRecordUseCaseFactory,
                exchangeDateLabelProviderFactory, 1);
        cardListBinderFactory = new CardListBinderFactory(mergedBindingFactory, cardTrackingFactory, draftBinderFactory,
                fenbeRaActionLogUseCaseFactory, 1);
        // The trailing 3 is passed as is. The app-wide scanned card store passed here is the same
        // parent provider that binderProvider and fenbeRaRecordUseCaseFactory receive.
        quickFenbeRaListAdapterProvider = DoubleCheck.provider(new QuickScannedCardListAdapterFactory(parentComponent.contextProvider,
                parentComponent.quickScannedCardsStoreProvider, cardItemBinderFactory, cardListBinderFactory, 3));
        scanApiFactory = ScanApiFactory.create(parentComponent.schedulersProvider, parentComponent.apiClientProvider,
                parentComponent.apiHostProvider, parentComponent.authTokenProvider, parentComponent.personDaoProvider,
                parentComponent.uploadApiProvider, parentComponent.userAgentProvider,
                parentComponent.requestInterceptorProvider, parentComponent.responseParserProvider);
        // Built from preferences only. It exists here solely as an input to
        // fenbeRaActionUseCaseFactory.
        singleArgBindingFactory = new SingleArgBindingFactory(parentComponent.preferencesProvider, 5);
        fenbeRaActionUseCaseFactory = new FenbeRaActionUseCaseFactory(parentComponent.schedulersProvider,
                parentComponent.uploadClientProvider, parentComponent.uploadQueueProvider, scanApiFactory,
                singleArgBindingFactory, cachedImageLoaderFactory, parentComponent.memoUploaderProvider,
                parentComponent.memoCacheProvider, parentComponent.memoThumbnailCacheProvider,
                parentComponent.memoDraftRepositoryProvider, parentComponent.actionTrackingProvider,
                parentComponent.uploadActionLogRepositoryProvider, 0);
        // Comes last because it depends on the adapter provider and the action use case factory,
        // and those in turn reach every other factory field. It is also the only place where
        // binderHostFactory and the parent's airshipProvider are used.
        binderProvider = DoubleCheck.provider(new QuickFenbeRaListBinderFactory(binderHostFactory,
                quickFenbeRaListAdapterProvider, parentComponent.quickScannedCardsStoreProvider,
                fenbeRaActionUseCaseFactory, parentComponent.schedulersProvider, exchangeDateLabelProviderFactory,
                parentComponent.airshipProvider));
    }

    /**
     * Builds a fresh map of injector factories keyed by class and wraps it in a new
     * DispatchingAndroidInjector. Nothing is cached, so each call allocates a new map and a new
     * injector. All entries but two reuse parentComponent's factories. Only
     * TakeMemoDraftPhotoFragment and ZalmeVoTooltipDialogFragment map to factories that hold this
     * component.
     */
    public final DispatchingAndroidInjector<Object> buildAndroidInjector() {
        // Injector factories keyed by the class they inject
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(150);
        builder.put(MainActivity.class, parentComponent.mainActivityInjector);
        builder.put(LinkedUsersActivity.class, parentComponent.linkedUsersActivityInjector);
        builder.put(LatestDorviRiaConfirmActivity.class, parentComponent.latestDorviRiaConfirmActivityInjector);
        builder.put(ReAuthActivity.class, parentComponent.reAuthActivityInjector);
        builder.put(ReAllSyncActivity.class, parentComponent.reAllSyncActivityInjector);
        builder.put(DBReConstructingActivity.class, parentComponent.dbReConstructingActivityInjector);
        builder.put(UpdateInformationActivity.class, parentComponent.updateInformationActivityInjector);
        builder.put(CompanyPersonListActivity.class, parentComponent.companyPersonListActivityInjector);
        builder.put(PremiumPromoteActivity.class, parentComponent.premiumPromoteActivityInjector);
        builder.put(WelrerioVirtualCardReceivedActivity.class, parentComponent.welrerioVirtualCardReceivedActivityInjector);
        builder.put(NewsDetailAdConversionActivity.class, parentComponent.newsDetailAdConversionActivityInjector);
        builder.put(LeadGenerationOptionApplyActivity.class, parentComponent.leadGenerationOptionApplyActivityInjector);
        builder.put(WelrerioVirtualCardReceivedAndReturnedActivity.class, parentComponent.welrerioVirtualCardReceivedAndReturnedActivityInjector);
        builder.put(NewsActivity.class, parentComponent.newsActivityInjector);
        builder.put(CompanyValviLiaActivity.class, parentComponent.companyValviLiaActivityInjector);
        builder.put(PopularFenraBexDetailActivity.class, parentComponent.popularFenraBexDetailActivityInjector);
        builder.put(NewsDetailEventAttendedActivity.class, parentComponent.newsDetailEventAttendedActivityInjector);
        builder.put(ConversionOptionLandingActivity.class, parentComponent.conversionOptionLandingActivityInjector);
        builder.put(UpdateApplicationActivity.class, parentComponent.updateApplicationActivityInjector);
        builder.put(UnreadMessageCountDialogFragment.class, parentComponent.unreadMessageCountDialogFragmentInjector);
        builder.put(AllSyncWorker.class, parentComponent.allSyncWorkerInjector);
        builder.put(EightFirebaseMessagingService.class, parentComponent.eightFirebaseMessagingServiceInjector);
        builder.put(SendChatMessageWorker.class, parentComponent.sendChatMessageWorkerInjector);
        builder.put(MyPostOptionFragment.class, parentComponent.myPostOptionFragmentInjector);
        builder.put(OthersPostOptionFragment.class, parentComponent.othersPostOptionFragmentInjector);
        builder.put(MyCommentOptionFragment.class, parentComponent.myCommentOptionFragmentInjector);
        builder.put(OthersCommentOptionFragment.class, parentComponent.othersCommentOptionFragmentInjector);
        builder.put(PostDetailActivity.class, parentComponent.postDetailActivityInjector);
        builder.put(PostLikedPersonListActivity.class, parentComponent.postLikedPersonListActivityInjector);
        builder.put(MemoEditActivity.class, parentComponent.memoEditActivityInjector);
        builder.put(EditLinkRequestCommentActivity.class, parentComponent.editLinkRequestCommentActivityInjector);
        builder.put(LinkRequestWithEmailActivity.class, parentComponent.linkRequestWithEmailActivityInjector);
        builder.put(ConnectedColleaguesActivity.class, parentComponent.connectedColleaguesActivityInjector);
        builder.put(EditCardInfoActivity.class, parentComponent.editCardInfoActivityInjector);
        builder.put(EditingOtherSkillTagListActivity.class, parentComponent.editingOtherSkillTagListActivityInjector);
        builder.put(FriendCardDetailActivity.class, parentComponent.friendCardDetailActivityInjector);
        builder.put(ProfileCardDetailActivity.class, parentComponent.profileCardDetailActivityInjector);
        builder.put(SharedFriendCardDetailActivity.class, parentComponent.sharedFriendCardDetailActivityInjector);
        builder.put(ScaleUserIconImageActivity.class, parentComponent.scaleUserIconImageActivityInjector);
        builder.put(ScaleCardImageActivity.class, parentComponent.scaleCardImageActivityInjector);
        builder.put(LorviRiaDialogFragment.class, parentComponent.lorviRiaDialogFragmentInjector);
        builder.put(CompanyDetailActivity.class, parentComponent.companyDetailActivityInjector);
        builder.put(ColleaguesActivity.class, parentComponent.colleaguesActivityInjector);
        builder.put(EightTeamAppealActivity.class, parentComponent.eightTeamAppealActivityInjector);
        builder.put(HiringListActivity.class, parentComponent.hiringListActivityInjector);
        builder.put(RelatedPersonActivity.class, parentComponent.relatedPersonActivityInjector);
        builder.put(FenraBexActivity.class, parentComponent.fenraBexActivityInjector);
        builder.put(CreateCompanyAccountStep1Activity.class, parentComponent.createCompanyAccountStep1ActivityInjector);
        builder.put(CreateCompanyAccountStep2Activity.class, parentComponent.createCompanyAccountStep2ActivityInjector);
        builder.put(UpdatedCompanyListActivity.class, parentComponent.updatedCompanyListActivityInjector);
        builder.put(FenraBexRelatedEmployeesActivity.class, parentComponent.fenraBexRelatedEmployeesActivityInjector);
        builder.put(LabelCreateActivity.class, parentComponent.labelCreateActivityInjector);
        builder.put(LabelEditActivity.class, parentComponent.labelEditActivityInjector);
        builder.put(LabelDetailActivity.class, parentComponent.labelDetailActivityInjector);
        builder.put(LabellingPeopleSelectActivity.class, parentComponent.labellingPeopleSelectActivityInjector);
        builder.put(LabelAttachActivity.class, parentComponent.labelAttachActivityInjector);
        builder.put(TagSearchActivity.class, parentComponent.tagSearchActivityInjector);
        builder.put(SkillTaggedPersonListActivity.class, parentComponent.skillTaggedPersonListActivityInjector);
        builder.put(ManageFollowingUsersActivity.class, parentComponent.manageFollowingUsersActivityInjector);
        builder.put(ManageFollowingCompaniesActivity.class, parentComponent.manageFollowingCompaniesActivityInjector);
        builder.put(SearchPersonActivity.class, parentComponent.searchPersonActivityInjector);
        builder.put(InternationalProfileSetting1Activity.class, parentComponent.internationalProfileSetting1ActivityInjector);
        builder.put(SendAuthenticationCodeActivity.class, parentComponent.sendAuthenticationCodeActivityInjector);
        builder.put(InternationalSelectCountryActivity.class, parentComponent.internationalSelectCountryActivityInjector);
        builder.put(InternationalIntroduceActivity.class, parentComponent.internationalIntroduceActivityInjector);
        builder.put(InternationalCaptureConfirmActivity.class, parentComponent.internationalCaptureConfirmActivityInjector);
        builder.put(InternationalOCRConfirmActivity.class, parentComponent.internationalOCRConfirmActivityInjector);
        builder.put(InternationalProfileSetting2Activity.class, parentComponent.internationalProfileSetting2ActivityInjector);
        builder.put(InternationalSentAuthMailActivity.class, parentComponent.internationalSentAuthMailActivityInjector);
        builder.put(InternationalMailAuthenticatedActivity.class, parentComponent.internationalMailAuthenticatedActivityInjector);
        builder.put(InternationalFinishActivity.class, parentComponent.internationalFinishActivityInjector);
        builder.put(ProfileCardRemindActivity.class, parentComponent.profileCardRemindActivityInjector);
        builder.put(ProfileCardRemindNotificationReceiver.class, parentComponent.profileCardRemindNotificationReceiverInjector);
        builder.put(PreLoginActivity.class, parentComponent.preLoginActivityInjector);
        builder.put(EditJobDescriptionActivity.class, parentComponent.editJobDescriptionActivityInjector);
        builder.put(EditCareerSummaryActivity.class, parentComponent.editCareerSummaryActivityInjector);
        builder.put(EditTalneNixItemsActivity.class, parentComponent.editTalneNixItemsActivityInjector);
        builder.put(EditTalneNixStatusActivity.class, parentComponent.editTalneNixStatusActivityInjector);
        builder.put(QRCodeCytaTiaMenuActivity.class, parentComponent.qrCodeCytaTiaMenuActivityInjector);
        builder.put(QRCodeScanActivity.class, parentComponent.qrCodeScanActivityInjector);
        builder.put(MySkillViewActivity.class, parentComponent.mySkillViewActivityInjector);
        builder.put(EditGalriLiaActivity.class, parentComponent.editGalriLiaActivityInjector);
        builder.put(OnlineExchangedPersonViewActivity.class, parentComponent.onlineExchangedPersonViewActivityInjector);
        builder.put(TaltaTiaActivity.class, parentComponent.taltaTiaActivityInjector);
        builder.put(MyIconActivity.class, parentComponent.myIconActivityInjector);
        builder.put(MyPageSettingsActivity.class, parentComponent.myPageSettingsActivityInjector);
        builder.put(SettingsActivity.class, parentComponent.settingsActivityInjector);
        builder.put(UserIdSettingActivity.class, parentComponent.userIdSettingActivityInjector);
        builder.put(NotificationSettingActivity.class, parentComponent.notificationSettingActivityInjector);
        builder.put(MailSettingsFragment.class, parentComponent.mailSettingsFragmentInjector);
        builder.put(SettingChangePasswordActivity.class, parentComponent.settingChangePasswordActivityInjector);
        builder.put(SettingCountryActivity.class, parentComponent.settingCountryActivityInjector);
        builder.put(SettingReceiveInviteActivity.class, parentComponent.settingReceiveInviteActivityInjector);
        builder.put(SettingStarterPackActivity.class, parentComponent.settingStarterPackActivityInjector);
        builder.put(SettingScanServiceActivity.class, parentComponent.settingScanServiceActivityInjector);
        builder.put(SettingAboutEightActivity.class, parentComponent.settingAboutEightActivityInjector);
        builder.put(ScoutMessageFragment.class, parentComponent.scoutMessageFragmentInjector);
        builder.put(SecurityFragment.class, parentComponent.securityFragmentInjector);
        builder.put(ZaldaVikSettingFragment.class, parentComponent.zaldaVikSettingFragmentInjector);
        builder.put(SetUserIdActivity.class, parentComponent.setUserIdActivityInjector);
        builder.put(PremiumInfoActivity.class, parentComponent.premiumInfoActivityInjector);
        builder.put(ZaldaVikSettingSelectorActivity.class, parentComponent.zaldaVikSettingSelectorActivityInjector);
        builder.put(PhoneRingSettingFragment.class, parentComponent.phoneRingSettingFragmentInjector);
        builder.put(ScoutMessageSettingFragment.class, parentComponent.scoutMessageSettingFragmentInjector);
        builder.put(BirthdateRegisterActivity.class, parentComponent.birthdateRegisterActivityInjector);
        builder.put(HiringRequirementsWebViewActivity.class, parentComponent.hiringRequirementsWebViewActivityInjector);
        builder.put(SelectChatMemberActivity.class, parentComponent.selectChatMemberActivityInjector);
        builder.put(EditChatRoomNameActivity.class, parentComponent.editChatRoomNameActivityInjector);
        builder.put(EditChatTemplateActivity.class, parentComponent.editChatTemplateActivityInjector);
        builder.put(ChatMembersActivity.class, parentComponent.chatMembersActivityInjector);
        builder.put(CreateChatRoomActivity.class, parentComponent.createChatRoomActivityInjector);
        builder.put(StampListFragment.class, parentComponent.stampListFragmentInjector);
        builder.put(ChatRoomsActivity.class, parentComponent.chatRoomsActivityInjector);
        builder.put(ChatRoomListFragment.class, parentComponent.chatRoomListFragmentInjector);
        builder.put(ChatRoomActivity.class, parentComponent.chatRoomActivityInjector);
        // This activity's own class maps to the parent's factory and not to this component, so
        // resolving it through this map returns parentComponent's injector.
        builder.put(QuickFenbeRaListActivity.class, parentComponent.quickFenbeRaListActivityInjector);
        builder.put(SequentialFenbeRaListActivity.class, parentComponent.sequentialFenbeRaListActivityInjector);
        builder.put(FenbeRaDetailActivity.class, parentComponent.fenbeRaDetailActivityInjector);
        builder.put(MemoDraftEditActivity.class, parentComponent.memoDraftEditActivityInjector);
        builder.put(UploadProfileCardSettingsActivity.class, parentComponent.uploadProfileCardSettingsActivityInjector);
        builder.put(NoticeFriendsSelectActivity.class, parentComponent.noticeFriendsSelectActivityInjector);
        builder.put(UploadProfileCardSteppingActivity.class, parentComponent.uploadProfileCardSteppingActivityInjector);
        builder.put(BackgroundSyncWorker.class, parentComponent.backgroundSyncWorkerInjector);
        builder.put(ReceiveChatMessageWorker.class, parentComponent.receiveChatMessageWorkerInjector);
        builder.put(ReceiveNewsWorker.class, parentComponent.receiveNewsWorkerInjector);
        builder.put(SendActionLogWorker.class, parentComponent.sendActionLogWorkerInjector);
        builder.put(SendFenraBexActionLogWorker.class, parentComponent.sendFenraBexActionLogWorkerInjector);
        builder.put(SendFriendCardWorker.class, parentComponent.sendFriendCardWorkerInjector);
        builder.put(PostSmartDeviceWorker.class, parentComponent.postSmartDeviceWorkerInjector);
        builder.put(ProcessFirebaseMessagingWorker.class, parentComponent.processFirebaseMessagingWorkerInjector);
        builder.put(LoadLatestMessageWorker.class, parentComponent.loadLatestMessageWorkerInjector);
        builder.put(LoadUserStatusWorker.class, parentComponent.loadUserStatusWorkerInjector);
        builder.put(ReceiveArticleMessageWorker.class, parentComponent.receiveArticleMessageWorkerInjector);
        builder.put(ReceiveServiceMessageWorker.class, parentComponent.receiveServiceMessageWorkerInjector);
        builder.put(PostEightAdImpressionWorker.class, parentComponent.postEightAdImpressionWorkerInjector);
        builder.put(ReceivePopularSkillReportWorker.class, parentComponent.receivePopularSkillReportWorkerInjector);
        builder.put(InvitationPersonListActivity.class, parentComponent.invitationPersonListActivityInjector);
        builder.put(QRCodeScanFragment.class, parentComponent.qrCodeScanFragmentInjector);
        builder.put(LoginErrorDialogFragment.class, parentComponent.loginErrorDialogFragmentInjector);
        builder.put(LinkViewActivity.class, parentComponent.linkViewActivityInjector);
        builder.put(CareerSummaryWebViewActivity.class, parentComponent.careerSummaryWebViewActivityInjector);
        builder.put(ApplyStarterPackActivity.class, parentComponent.applyStarterPackActivityInjector);
        builder.put(DradeNorRedirectActivity.class, parentComponent.dradeNorRedirectActivityInjector);
        builder.put(EightGlideModule.class, parentComponent.eightGlideModuleInjector);
        builder.put(EventDetailActivity.class, parentComponent.eventDetailActivityInjector);
        builder.put(WelriNorReportWatchVideoDialogFragment.class, parentComponent.welriNorReportWatchVideoDialogFragmentInjector);
        builder.put(WelriNorReportDetailActivity.class, parentComponent.welriNorReportDetailActivityInjector);
        builder.put(PopularReportNewsDetailActivity.class, parentComponent.popularReportNewsDetailActivityInjector);
        // These are the only two entries built in this component. Their factories hold this
        // component rather than parentComponent, and they were created in the constructor before
        // the rest of the graph.
        builder.put(TakeMemoDraftPhotoFragment.class, takeMemoDraftPhotoFragmentInjector);
        builder.put(ZalmeVoTooltipDialogFragment.class, zalmeVoTooltipDialogFragmentInjector);
        // Guava's ImmutableMap.Builder rejects a repeated key at build() with
        // IllegalArgumentException. Adding a class that is already in the list above makes every
        // injection fail.
        ImmutableMap injectorFactories = builder.build();
        // A new injector per call. inject stores it on the activity, so a second injection
        // replaces the first injector.
        return new DispatchingAndroidInjector<>(injectorFactories);
    }

    /**
     * Fills the activity in a fixed order: child injector, binder, intent resolver, delete,
     * label-clear, store, exchange date binder and update, delete-all, then Airship and
     * preferences. The cast throws ClassCastException for any other type, so this component serves
     * only QuickFenbeRaListActivity. Each value from parentComponent.applicationModule is checked
     * with requireNonNull. A null there throws NullPointerException and leaves the fields set so
     * far in place.
     */
    @Override
    public final void inject(Object instance) {
        QuickFenbeRaListActivity activity = (QuickFenbeRaListActivity) instance;
        activity.androidInjector = buildAndroidInjector();
        // The binder comes from the constructor's wrapped provider. Whether repeated injections
        // share one binder depends on that wrapper, not on this method.
        activity.binder = binderProvider.get();
        // Read from parentComponent.applicationModule, not from this component's applicationModule
        // field, which holds the screen module.
        ActivityIntentResolver activityIntentResolver = parentComponent.applicationModule.activityIntentResolver();
        Objects.requireNonNull(activityIntentResolver, "Cannot return null from a non-@Nullable component method");
        activity.activityIntentResolver = activityIntentResolver;
        // appSchedulers() is called six times in this method, once for each use case, and each
        // result is null-checked on its own. The code does not rely on these calls returning the
        // same object.
        AppSchedulers schedulers = parentComponent.applicationModule.appSchedulers();
        Objects.requireNonNull(schedulers, "Cannot return null from a non-@Nullable component method");
        CardDatabase cardDatabase = parentComponent.applicationModule.cardDatabase();
        Objects.requireNonNull(cardDatabase, "Cannot return null from a non-@Nullable component method");
        // A new DAO per injection over the checked database. Delete-all later builds a second,
        // separate DAO from its own cardDatabase() call.
        ScannedCardDao fenbeRaDao = new ScannedCardDao(cardDatabase);
        AnalyticsTracker analyticsTracker = parentComponent.applicationModule.analyticsTracker();
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        AppSchedulers recordSchedulers = parentComponent.applicationModule.appSchedulers();
        Objects.requireNonNull(recordSchedulers, "Cannot return null from a non-@Nullable component method");
        // The use cases receive handles made by DoubleCheck.lazy over the app store provider, the
        // cached loader factory and the database provider, not the resolved store, loader and
        // database.
        Lazy quickScannedCardsStoreLazy = DoubleCheck.lazy(parentComponent.quickScannedCardsStoreProvider);
        AppSchedulers imageSchedulers = parentComponent.applicationModule.appSchedulers();
        Objects.requireNonNull(imageSchedulers, "Cannot return null from a non-@Nullable component method");
        Lazy cachedImageLoaderLazy = DoubleCheck.lazy(cachedImageLoaderFactory);
        Lazy imageDatabaseLazy = DoubleCheck.lazy(parentComponent.databaseProvider);
        // The same screen-store provider the constructor's factories were given. It is read again
        // below for the exchange date label provider.
        FenbeRaStore fenbeRaStore = androidInjectorFactory.get();
        // Built from the same four kinds of input as fenbeRaImageUseCaseFactory: schedulers,
        // cached loader, database and screen store. It is still a separate instance, and only the
        // delete chain below holds it.
        DeleteFenbeRaImageUseCase deleteImageUseCase = new DeleteFenbeRaImageUseCase(imageSchedulers, cachedImageLoaderLazy, imageDatabaseLazy, fenbeRaStore);
        // A second DoubleCheck.lazy over the same databaseProvider, so the image and record use
        // cases each get their own handle instead of sharing one.
        Lazy recordDatabaseLazy = DoubleCheck.lazy(parentComponent.databaseProvider);
        // The image store comes from an AppComponent static helper called with the parent, not
        // from a provider field.
        FenbeRaImageStore fenbeRaImageStore = AppComponent.fenbeRaImageStore(parentComponent);
        // Takes deleteImageUseCase, and DeleteFenbeRaUseCase in turn takes this record use case,
        // so the three are built innermost first.
        DeleteFenbeRaRecordUseCase deleteRecordUseCase = new DeleteFenbeRaRecordUseCase(recordSchedulers,
                quickScannedCardsStoreLazy, deleteImageUseCase, recordDatabaseLazy, fenbeRaImageStore);
        // Top of the delete chain. Its DAO and analytics tracker were null-checked above, before
        // any of the nested use cases were built.
        activity.deleteFenbeRaUseCase = new DeleteFenbeRaUseCase(schedulers, fenbeRaDao, analyticsTracker, deleteRecordUseCase);
        AppSchedulers labelSchedulers = parentComponent.applicationModule.appSchedulers();
        Objects.requireNonNull(labelSchedulers, "Cannot return null from a non-@Nullable component method");
        // Label store from an AppComponent static helper. The clear use case pairs it with its own
        // scheduler lookup.
        FenbeRaLabelStore fenbeRaLabelStore = AppComponent.fenbeRaLabelStore(parentComponent);
        activity.clearFenbeRaLabelUseCase = new ClearScannedCardLabelUseCase(labelSchedulers, fenbeRaLabelStore);
        StoreModule storeModule = parentComponent.storeModule;
        CardDatabase storeDatabase = parentComponent.applicationModule.cardDatabase();
        Objects.requireNonNull(storeDatabase, "Cannot return null from a non-@Nullable component method");
        // Built here through QuickScannedCardsStoreFactory.provide from the parent's store module,
        // a checked database, the query builder and the sort order. It is not taken from
        // parentComponent.quickScannedCardsStoreProvider, which the binder and the record use
        // cases receive.
        activity.quickScannedCardsStore = QuickScannedCardsStoreFactory.provide(storeModule, storeDatabase,
                parentComponent.fenbeRaQueryBuilder(), parentComponent.fenbeRaSortOrder());
        Context context = parentComponent.applicationModule.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        // Called on the activity held by this component's screen module, so that module must
        // already hold the activity, or NullPointerException is thrown. The returned manager is
        // not null-checked.
        FragmentManager supportFragmentManager = applicationModule.activity.getSupportFragmentManager();
        StoreModule exchangeDateModule = parentComponent.storeModule;
        ExchangeDateRepository exchangeDateRepository = parentComponent.exchangeDateRepositoryProvider.get();
        // A new picker per injection, over the repository the parent provider returns.
        ExchangeDatePicker exchangeDatePicker = new ExchangeDatePicker(exchangeDateRepository);
        // Throws NullPointerException without a message if parentComponent.storeModule is null.
        Objects.requireNonNull(exchangeDateModule);
        // Current time from an AppComponent static helper. The label provider pairs it with the
        // screen store.
        CurrentTimeProvider currentTimeProvider = AppComponent.currentTimeProvider(parentComponent);
        FenbeRaStore exchangeDateStore = androidInjectorFactory.get();
        // Built directly rather than through exchangeDateLabelProviderFactory, so the binder gets
        // a new instance that is separate from any the constructor's factories create.
        ExchangeDateLabelProvider exchangeDateLabelProvider = new ExchangeDateLabelProvider(currentTimeProvider, exchangeDateStore);
        // Combines the app context, the activity's fragment manager, the picker and the label
        // provider. The context comes from the parent module, not from the activity.
        activity.fenbeRaExchangeDateBinder = new FenbeRaExchangeDateBinder(context, supportFragmentManager, exchangeDatePicker, exchangeDateLabelProvider);
        AppSchedulers updateSchedulers = parentComponent.applicationModule.appSchedulers();
        Objects.requireNonNull(updateSchedulers, "Cannot return null from a non-@Nullable component method");
        // Delete-all below calls this same AppComponent helper again for its own reference.
        FenbeRaExchangeDateStore exchangeDateUpdateStore = AppComponent.fenbeRaExchangeDateStore(parentComponent);
        activity.updateFenbeRaExchangeDateUseCase = new UpdateFenbeRaExchangeDateUseCase(updateSchedulers, exchangeDateUpdateStore);
        AppSchedulers deleteAllSchedulers = parentComponent.applicationModule.appSchedulers();
        Objects.requireNonNull(deleteAllSchedulers, "Cannot return null from a non-@Nullable component method");
        CardDatabase deleteAllDatabase = parentComponent.applicationModule.cardDatabase();
        Objects.requireNonNull(deleteAllDatabase, "Cannot return null from a non-@Nullable component method");
        ScannedCardDao deleteAllDao = new ScannedCardDao(deleteAllDatabase);
        FenbeRaExchangeDateStore deleteAllExchangeDateStore = AppComponent.fenbeRaExchangeDateStore(parentComponent);
        FenbeRaLabelStore deleteAllLabelStore = AppComponent.fenbeRaLabelStore(parentComponent);
        FenbeRaMemoStore deleteAllMemoStore = AppComponent.fenbeRaMemoStore(parentComponent);
        FenbeRaDraftStore deleteAllDraftStore = AppComponent.fenbeRaDraftStore(parentComponent);
        FenbeRaImageStore deleteAllImageStore = AppComponent.fenbeRaImageStore(parentComponent);
        AnalyticsTracker deleteAllAnalyticsTracker = parentComponent.applicationModule.analyticsTracker();
        Objects.requireNonNull(deleteAllAnalyticsTracker, "Cannot return null from a non-@Nullable component method");
        // Receives five stores, each fetched by its own AppComponent helper call: exchange date,
        // label, memo, draft and image. It also gets its own DAO and tracker. The label, image and
        // exchange date helpers were already called earlier in this method for other use cases.
        activity.deleteAllFenbeRaUseCase = new DeleteAllFenbeRaUseCase(deleteAllSchedulers, deleteAllDao,
                deleteAllExchangeDateStore, deleteAllLabelStore, deleteAllMemoStore, deleteAllDraftStore,
                deleteAllImageStore, deleteAllAnalyticsTracker);
        AirshipUtil airshipUtil = parentComponent.applicationModule.airshipUtil();
        Objects.requireNonNull(airshipUtil, "Cannot return null from a non-@Nullable component method");
        activity.airshipUtil = airshipUtil;
        // Read through a parentComponent method rather than its applicationModule. Unlike the
        // values above, it is not passed through requireNonNull, so a null is stored as is.
        activity.sharedPreferences = parentComponent.sharedPreferences();
    }
}
