/*
 * Builds the object graph that fills the fields of a FriendCardDetailActivity and hands out
 * injectors for the fragments that screen hosts. The constructor takes the app-wide AppComponent
 * plus several screen-level modules and wires a chain of factories and memoized sources, each
 * built from sources assigned before it, so the order of assignments in the constructor is a
 * dependency order. When inject runs, it first installs a DispatchingAndroidInjector from
 * createAndroidInjector, whose map sends nine fragment classes to factories owned here and every
 * other listed class to factories held by the AppComponent. It then builds the activity's
 * collaborators, passing core services through requireNonNull checks and reading the memoized
 * sources. createImageLoader, createFriendCardDependencies, provideContextHolder and
 * createBackdropStateUseCase are helpers that return a new object on every call.
 */
package app.injection;

import accounts.AccountStore;
import app.deeplink.NetworkClient;

import avatars.AvatarLoader;

import app.backdrop.BackdropStateConsumer;
import app.backdrop.BackdropStateHolder;
import app.backdrop.BackdropStateSource;

import callbacks.BackdropStateStore;

import provider2.ListenerModule;
import bindings.StateReaderFactory;

import cards.CardIdSourceFactory;

import com.google.common.collect.ImmutableMap;

import app.company2.CompanyItemBinder;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import app.persondetail.PersonDateBinder;

import app.listeners.CardInfoBinder;
import app.listeners.CardListView;
import app.listeners.CardSection;
import detailbinders.FriendCardDependencies;

import editing.CardEditListener;

import app.view.CardImageLoader;

import app.di.providers.ActivityStoreModule;
import factory.BackdropStateHolderFactory;
import app.di.providers.SwitchingProvider;

import app.personDetail.injection.BooleanStateModule;
import app.personDetail.injection.FriendCardDetailHolder;
import frienddetail.ProvideButtonActionsFactory;
import frienddetail.ProvideCardListViewFactory;
import frienddetail.ProvideInstanceHolderFactory;
import frienddetail.ProvideProfileCardSourceFactory;
import frienddetail.ProvideTagActionsFactory;
import frienddetail.ProvideTakeMemoPhotoListenerFactory;
import app.personDetail.injection.StateImplFactory;

import app.image.glide.ImageLoader2;

import java.util.Objects;

import loadermodules.LoaderModule;

import app.di.component.ScreenFactoryProvider;

import app.actionlog.NotificationKindLogger;

import app.backdrop.ui.BackdropBinder;

import navbinders.ActivityModule;

import persondetail.PersonDetailNavigator;
import navigation.PersonDetailNavigatorFactory;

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
import net.dorviria.common.ui.personDetail.PhoneMenuFragment;
import net.dorviria.common.ui.personDetail.TagDeleteFragment;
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
import net.dorviria.component.personDetail.ui.detail.PersonDetailConnectedColleaguesBinder;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailDeleteCardFragment;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailEditExchangeDateFragment;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailInviteToEightFragment;
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity;
import net.dorviria.component.personDetail.ui.editingOtherSkillTagList.EditingOtherSkillTagListActivity;
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailActivity;
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailAdapter;
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailMenuFragment;
import net.dorviria.component.personDetail.ui.friend.SharedFriendCardDetailActivity;
import net.dorviria.component.personDetail.ui.memo.MemoDetailFragment;
import net.dorviria.component.personDetail.ui.memo.MemoEditActivity;
import net.dorviria.component.personDetail.ui.memo.PersonDetailMemoFragment;
import net.dorviria.component.personDetail.ui.memo.TakeMemoPhotoFragment;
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

import app.actionlog.ActionLogger;

import app.colleague.ProfileCardSource;
import persondata.ProfileStore;
import app.colleague.ToggleState;

import app.ui.MemoButtonBinder;
import app.ui.MemoHeaderBinder;

import app.post.list.ArticleItemRenderer;
import app.post.list.PersonCardHolder;

import app.person2.CardIdSource;
import app.person2.StringSource;

import app.fenrabex.PresenterFactory;

import app.person5.PersonDataSource;

import provision.InstanceSource;

import rawcards.RawCardInfoBinder;

import app.events.ReactiveExtensions;

import di.providers.ModelProviderFactory;

import starterpack.StarterPackIntentFactory;

import app.di2.WebViewIntentRouter;

import scoping.Memoizer;

import app.background.SendSecurityLogUseCase;

import app.webview.MutableValue;
import state.ReadableValue;

import app.injector2.MixedServiceFactory;
import app.injector2.PostProviderFactory;
import storefactories.SourceFactory;
import storefactories.StoreFactory;

import storemodules.StoreModule;

import app.tag.ui.TagItemBinder;

import app.personDetail.injection.ToggleStateFactory;

import app.person4.ServiceFactory;
import app.person4.SyncServiceProvider;

import person.query.ConditionalPersonQuery;
import person.query.PersonSkillQuery;
import person.query.PersonStatusQuery;
import person.query.PersonSyncQuery;

import app.factory.BackdropDisposables;
import app.factory.UserIconBinder;

/**
 * Injector for {@link FriendCardDetailActivity} and the fragments it hosts.
 */
public final class ComponentScope implements AndroidInjector<Object> {
    public final ComponentScope self = this;
    /**
     * Parent graph that supplies the app-wide providers (repositories, api client, session,
     * settings, action logger) and the coreComponent services that many constructions below read.
     * It is final and set once in the constructor, so every source built here keeps reading the
     * same parent for the life of this scope.
     */
    public final AppComponent appComponent;
    /**
     * Screen-level module passed to most of the activity-bound factories built in the constructor,
     * and to the static helpers SwitchingProvider.providePersonId,
     * ActivityStoreModule.provideActivity and ListenerModule.provideFragmentManager that inject
     * and createFriendCardDependencies call each time they need the person id, activity or
     * fragment manager.
     */
    public final FriendCardDetailHolder contextModule;
    /**
     * Kept as a field, but in the shown code it is read only while the constructor builds
     * instanceHolderProvider and stateImplFactoryProvider.
     */
    public final BooleanStateModule activityModule;
    /**
     * These nine fields are the injector factories for the fragments this screen hosts. Each is
     * created in the constructor with a reference to this scope, and createAndroidInjector maps
     * one fragment class to each of them. They are not final, but the shown code assigns each
     * exactly once, before any other source is built.
     */
    public FriendCardDetailMenuFragmentSubcomponentFactory friendCardDetailMenuFragmentSubcomponentFactory;
    public PersonDetailInviteToEightFragmentSubcomponentFactory personDetailInviteToEightFragmentSubcomponentFactory;
    public PersonDetailDeleteCardFragmentSubcomponentProvidedFactoryDelegate personDetailDeleteCardFragmentSubcomponentProvidedFactoryDelegate;
    public PersonDetailEditExchangeDateFragmentSubcomponentFactory personDetailEditExchangeDateFragmentSubcomponentFactory;
    public PhoneMenuFragmentSubcomponentFactory phoneMenuFragmentSubcomponentFactory;
    public TagDeleteFragmentSubcomponentChatRoomFactoryProvider tagDeleteFragmentSubcomponentChatRoomFactoryProvider;
    public PersonDetailMemoFragmentSubcomponentSessionStoreProvider personDetailMemoFragmentSubcomponentSessionStoreProvider;
    public TakeMemoPhotoFragmentSubcomponentDependencyProviderFactory takeMemoPhotoFragmentSubcomponentDependencyProviderFactory;
    public MemoDetailFragmentSubcomponentFactory memoDetailFragmentSubcomponentFactory;
    /**
     * Context helper built from contextModule with a fixed selector value. It is the most widely
     * shared input here: modelProviderFactoryProvider, screenFactoryProvider,
     * provideProfileCardSourceProvider, factoryProvider, profileProviderFactoryProvider,
     * encryptionProviderFactoryProvider2 and eventDetailScopedProvider all receive this one
     * object, so it must be assigned before any of them.
     */
    public SwitchingProvider activityContextHelperProvider;
    /**
     * Memoized holder source. The wrapped source, not the raw ProvideInstanceHolderFactory, is
     * what stateImplFactoryProvider receives.
     */
    public InstanceSource<BooleanStateModule.InstanceHolder> instanceHolderProvider;
    /**
     * Combines activityModule with instanceHolderProvider. provideProfileCardSourceProvider reads
     * it, so it must exist before that source is built.
     */
    public StateImplFactory stateImplFactoryProvider;
    /**
     * Memoized Boolean value built from stateModule. It has two consumers,
     * postProviderFactoryProvider and personIdProvider2, and both receive this same wrapper
     * object.
     */
    public InstanceSource<MutableValue<Boolean>> fetchUseCaseProvider;
    /**
     * Builds on fetchUseCaseProvider and feeds modelProviderFactoryProvider; the trailing argument
     * is a fixed selector passed through unchanged.
     */
    public PostProviderFactory postProviderFactoryProvider;
    /**
     * Joins the repository module, the parent's person repository, postProviderFactoryProvider and
     * the context helper; one of the six inputs to the profile card source.
     */
    public ModelProviderFactory modelProviderFactoryProvider;
    /**
     * Memoized Boolean value from loaderModule, shared by stateReaderProvider and
     * mixedServiceFactoryProvider, which both hold this one wrapper.
     */
    public InstanceSource<MutableValue<Boolean>> equalStateProvider;
    /**
     * Reader built from loaderModule and equalStateProvider; screenFactoryProvider is its only
     * consumer in this scope.
     */
    public StateReaderFactory stateReaderProvider;
    /**
     * Combines the parent's screen settings with stateReaderProvider and the context helper; last
     * of the six inputs to provideProfileCardSourceProvider.
     */
    public ScreenFactoryProvider screenFactoryProvider;
    /**
     * Memoized profile card source, the first argument of the FriendCardDetailAdapter built in
     * inject. It depends on stateImplFactoryProvider, modelProviderFactoryProvider and
     * screenFactoryProvider, so those three chains must all be complete before it is created.
     */
    public InstanceSource<ProfileCardSource> provideProfileCardSourceProvider;
    /**
     * Built from contextModule; used as the first input of the navigator factory. Its static
     * provideActivity is also called directly wherever the activity itself is needed.
     */
    public ActivityStoreModule activityStoreModuleProvider;
    public ListenerModule listenerModuleProvider;
    /**
     * Service factory made from the api client, sync settings and database. It feeds
     * presenterFactoryProvider only; the separately built serviceFactoryProvider2 has the same
     * type but different inputs, so the two must not be swapped.
     */
    public ServiceFactory serviceFactoryProvider;
    /**
     * Sync service source assembled from nine parent providers; presenterFactoryProvider is its
     * only consumer here.
     */
    public SyncServiceProvider syncServiceProvider;
    /**
     * Presenter source built from the api client, session, serviceFactoryProvider and
     * syncServiceProvider; it is one of the navigator's inputs.
     */
    public PresenterFactory presenterFactoryProvider;
    /**
     * Second ServiceFactory, made through createForSession from the api client, session and
     * database. It goes to the navigator, unlike serviceFactoryProvider, which goes to the
     * presenter.
     */
    public ServiceFactory serviceFactoryProvider2;
    /**
     * Same type as stateReaderProvider but made from stateModule and fetchUseCaseProvider through
     * the static create; it is passed to the navigator factory.
     */
    public StateReaderFactory personIdProvider2;
    /**
     * Built from loaderModule and equalStateProvider and passed as the last argument of the
     * navigator factory.
     */
    public MixedServiceFactory mixedServiceFactoryProvider;
    /**
     * Memoized navigator source, the hub of this graph. implFactoryProvider wraps it, and inject
     * calls get on it for nine of the adapter's helper objects, so anything the navigator needs
     * must already be wired when inject runs.
     */
    public InstanceSource<PersonDetailNavigator> factoryProvider;
    /**
     * Card list factory source; it is built after factoryProvider because it takes that source as
     * input.
     */
    public InstanceSource<CardListView.CardListViewFactory> implFactoryProvider;
    /**
     * Tag actions and, next, button actions, each made from contextModule alone; the first reaches
     * TagItemBinder, the second MemoButtonBinder.
     */
    public InstanceSource<TagItemBinder.TagActions> friendCardActivityAltFactoryProvider;
    public InstanceSource<MemoButtonBinder.ButtonActions> friendCardActivityFactoryProvider;
    /**
     * Memoized profile store built from the memo repository. It is read three ways: wrapped again
     * by serviceProviderProvider, assigned to personDetailMemoCountStore, and passed to
     * BackdropBinder.
     */
    public InstanceSource<ProfileStore> profileProviderFactoryProvider;
    /**
     * Toggle state derived from profileProviderFactoryProvider; inject hands it to
     * MemoButtonBinder as the second argument.
     */
    public InstanceSource<ReadableValue<ToggleState>> serviceProviderProvider;
    /**
     * Backdrop state holder from backdropModule. Both the backdrop consumer and the backdrop
     * source below take this same wrapper, so they work over one shared holder source.
     */
    public InstanceSource<BackdropStateHolder> managerProvider;
    /**
     * Backdrop consumer built from the parent's backdrop settings and managerProvider;
     * createBackdropStateUseCase reads it each time it builds a BackdropStateStore.
     */
    public InstanceSource<BackdropStateConsumer> profileProviderFactoryProvider2;
    /**
     * Backdrop source built from the parent's backdrop repository and managerProvider. inject
     * reads it three times: for backdropStateStore, for BackdropBinder and for the
     * BackdropDisposables inside it.
     */
    public InstanceSource<BackdropStateSource> encryptionProviderFactoryProvider;
    /**
     * String source built from the person name repository and the context helper; inject assigns
     * it to personNameStore.
     */
    public InstanceSource<StringSource> encryptionProviderFactoryProvider2;
    /**
     * Card id source built from the card repository and the context helper.
     */
    public InstanceSource<CardIdSource> eventDetailScopedProvider;
    /**
     * Memo photo listener source made from contextModule alone.
     */
    public InstanceSource<TakeMemoPhotoFragment.Listener> friendCardActivityOtherFactoryProvider;

    /**
     * Takes the parent graph and the screen modules. Three parameters share the type StoreModule,
     * so passing repositoryModule, stateModule and backdropModule in a different order still
     * compiles but wires the wrong module into each chain. Only appComponent, contextModule and
     * activityModule are stored; the other four modules are reached later only through the
     * factories built from them here.
     */
    public ComponentScope(AppComponent appComponent, FriendCardDetailHolder contextModule, StoreModule repositoryModule,
            StoreModule stateModule, LoaderModule loaderModule, StoreModule backdropModule,
            BooleanStateModule activityModule) {
        // The three stored modules are assigned before anything else because the source factories
        // below read these fields, and a field read before its assignment would be null.
        this.appComponent = appComponent;
        this.contextModule = contextModule;
        this.activityModule = activityModule;
        // The nine fragment factories are created first and receive this scope while it is still
        // being built. The shown code only passes the reference, so the factories can reach the
        // sources assigned later in this constructor when they are used.
        friendCardDetailMenuFragmentSubcomponentFactory = new FriendCardDetailMenuFragmentSubcomponentFactory(this);
        personDetailInviteToEightFragmentSubcomponentFactory = new PersonDetailInviteToEightFragmentSubcomponentFactory(this);
        personDetailDeleteCardFragmentSubcomponentProvidedFactoryDelegate = new PersonDetailDeleteCardFragmentSubcomponentProvidedFactoryDelegate(this);
        personDetailEditExchangeDateFragmentSubcomponentFactory = new PersonDetailEditExchangeDateFragmentSubcomponentFactory(this);
        phoneMenuFragmentSubcomponentFactory = new PhoneMenuFragmentSubcomponentFactory(this);
        tagDeleteFragmentSubcomponentChatRoomFactoryProvider = new TagDeleteFragmentSubcomponentChatRoomFactoryProvider(this);
        personDetailMemoFragmentSubcomponentSessionStoreProvider = new PersonDetailMemoFragmentSubcomponentSessionStoreProvider(this);
        takeMemoPhotoFragmentSubcomponentDependencyProviderFactory = new TakeMemoPhotoFragmentSubcomponentDependencyProviderFactory(this);
        memoDetailFragmentSubcomponentFactory = new MemoDetailFragmentSubcomponentFactory(this);
        // From here on, each source takes earlier ones as arguments. Java leaves an unassigned
        // field null, so moving any of the following assignments above the one it reads would
        // silently pass null into that factory.
        activityContextHelperProvider = new SwitchingProvider(contextModule, 7);
        // Memoize wraps the raw factory, and every later consumer receives the wrapper.
        instanceHolderProvider = Memoizer.memoize(new ProvideInstanceHolderFactory(activityModule));
        stateImplFactoryProvider = new StateImplFactory(activityModule, instanceHolderProvider);
        // Uses a static factory on SwitchingProvider instead of a constructor; the result is
        // memoized like the other shared sources.
        fetchUseCaseProvider = Memoizer.memoize(SwitchingProvider.fetchStateFactory(stateModule));
        // Must follow fetchUseCaseProvider, which it reads.
        postProviderFactoryProvider = new PostProviderFactory(stateModule, fetchUseCaseProvider, 1);
        // Needs both postProviderFactoryProvider and activityContextHelperProvider, so it comes
        // after both.
        modelProviderFactoryProvider = new ModelProviderFactory(repositoryModule, appComponent.personRepositoryProvider,
                postProviderFactoryProvider, activityContextHelperProvider);
        // A separate chain built from loaderModule; its equalStateProvider result is reused by
        // stateReaderProvider and mixedServiceFactoryProvider further down.
        equalStateProvider = Memoizer.memoize(ListenerModule.equalStateFactory(loaderModule));
        stateReaderProvider = new StateReaderFactory(loaderModule, equalStateProvider, 8);
        // Needs stateReaderProvider, assigned just above.
        screenFactoryProvider = new ScreenFactoryProvider(loaderModule, appComponent.screenSettingsProvider,
                stateReaderProvider, activityContextHelperProvider, 2);
        // The profile card source joins the results of three independent chains (state, model,
        // screen) and so must come after all of them.
        provideProfileCardSourceProvider = Memoizer.memoize(new ProvideProfileCardSourceFactory(contextModule,
                appComponent.profileCardRepositoryProvider, activityContextHelperProvider, stateImplFactoryProvider,
                modelProviderFactoryProvider, screenFactoryProvider));
        // These two module sources are made from contextModule and are needed only later by the
        // navigator factory.
        activityStoreModuleProvider = new ActivityStoreModule(contextModule, 4);
        listenerModuleProvider = new ListenerModule(contextModule, 7);
        // The service chain: serviceFactoryProvider and syncServiceProvider must be assigned
        // before presenterFactoryProvider, which takes both.
        serviceFactoryProvider = ServiceFactory.create(appComponent.apiClientProvider, appComponent.syncSettingsProvider,
                appComponent.databaseProvider);
        // Gathers nine parent providers; the list is positional, so its order must match the
        // create method's parameters.
        syncServiceProvider = SyncServiceProvider.create(appComponent.apiClientProvider, appComponent.sessionProvider,
                appComponent.accountProvider, appComponent.userStatusProvider, appComponent.preferencesProvider,
                appComponent.premiumStatusProvider, appComponent.featureFlagsProvider,
                appComponent.companyRepositoryProvider, appComponent.labelRepositoryProvider);
        // Takes serviceFactoryProvider and syncServiceProvider, the two results built just above.
        presenterFactoryProvider = PresenterFactory.create(appComponent.apiClientProvider, appComponent.sessionProvider,
                serviceFactoryProvider, syncServiceProvider);
        // A second service factory for the navigator, kept apart from the one given to the
        // presenter.
        serviceFactoryProvider2 = ServiceFactory.createForSession(appComponent.apiClientProvider,
                appComponent.sessionProvider, appComponent.databaseProvider);
        // Reuses fetchUseCaseProvider from the state chain rather than building a new one.
        personIdProvider2 = StateReaderFactory.create(stateModule, fetchUseCaseProvider);
        // Reuses equalStateProvider from the loader chain.
        mixedServiceFactoryProvider = MixedServiceFactory.create(loaderModule, equalStateProvider);
        // The navigator takes eleven inputs drawn from this scope and from the parent, including
        // presenterFactoryProvider, serviceFactoryProvider2, personIdProvider2 and
        // mixedServiceFactoryProvider. It therefore has to be the last of the linked chains, and
        // the positional order must match the factory's create method.
        factoryProvider = Memoizer.memoize(PersonDetailNavigatorFactory.create(activityStoreModuleProvider,
                activityContextHelperProvider, appComponent.intentResolverProvider, listenerModuleProvider,
                appComponent.webUrlProvider, appComponent.chatRepositoryProvider, presenterFactoryProvider,
                serviceFactoryProvider2, appComponent.actionLoggerProvider, personIdProvider2,
                mixedServiceFactoryProvider));
        // Wraps factoryProvider, so it can only be assigned after the navigator source exists.
        implFactoryProvider = Memoizer.memoize(new ProvideCardListViewFactory(contextModule, factoryProvider));
        // These two sources depend on contextModule alone, so their position among the assignments
        // carries no ordering constraint.
        friendCardActivityAltFactoryProvider = Memoizer.memoize(new ProvideTagActionsFactory(contextModule));
        friendCardActivityFactoryProvider = Memoizer.memoize(new ProvideButtonActionsFactory(contextModule));
        // Memo store from the memo repository and the context helper; it must precede
        // serviceProviderProvider, which wraps it.
        profileProviderFactoryProvider = Memoizer.memoize(new StoreFactory(contextModule,
                appComponent.memoRepositoryProvider, activityContextHelperProvider, 3));
        // Reads profileProviderFactoryProvider, assigned just above.
        serviceProviderProvider = Memoizer.memoize(new ToggleStateFactory(contextModule, profileProviderFactoryProvider, 8));
        // Backdrop chain: managerProvider comes first because both the consumer and the source
        // below take it.
        managerProvider = Memoizer.memoize(new BackdropStateHolderFactory(backdropModule, 1));
        // Consumer side of the backdrop chain, paired with the settings provider.
        profileProviderFactoryProvider2 = Memoizer.memoize(new StoreFactory(backdropModule,
                appComponent.backdropSettingsProvider, managerProvider, 0));
        // Source side of the backdrop chain, paired with the backdrop repository; it shares
        // managerProvider with the consumer.
        encryptionProviderFactoryProvider = Memoizer.memoize(new SourceFactory(backdropModule,
                appComponent.backdropRepositoryProvider, managerProvider, 0));
        // Built from contextModule rather than backdropModule, although it uses the same
        // SourceFactory type as the backdrop source.
        encryptionProviderFactoryProvider2 = Memoizer.memoize(new SourceFactory(contextModule,
                appComponent.personNameRepositoryProvider, activityContextHelperProvider, 1));
        // Card id source; like the remaining source, it depends only on values assigned earlier.
        eventDetailScopedProvider = Memoizer.memoize(new CardIdSourceFactory(contextModule,
                appComponent.cardRepositoryProvider, activityContextHelperProvider, 1));
        // Last source; nothing else in the constructor reads it.
        friendCardActivityOtherFactoryProvider = Memoizer.memoize(new ProvideTakeMemoPhotoListenerFactory(contextModule));
    }

    /** Maps every injectable class to the factory of its injector. */
    public final DispatchingAndroidInjector<Object> createAndroidInjector() {
        // The expected size, 157, matches the number of put calls that follow exactly. The builder
        // is only a sizing hint, so adding or removing an entry still works. Guava's build rejects
        // a key put twice with an exception, so each class may appear only once.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(157);
        // Each entry maps a class to the injector factory the parent holds for it. Instances of
        // these classes are dispatched to the parent's factories even when this map is the one
        // doing the dispatching.
        builder.put(MainActivity.class, appComponent.mainActivitySubcomponentFactoryProvider);
        builder.put(LinkedUsersActivity.class, appComponent.linkedUsersActivitySubcomponentFactoryProvider);
        builder.put(LatestDorviRiaConfirmActivity.class, appComponent.latestDorviRiaConfirmActivitySubcomponentFactoryProvider);
        builder.put(ReAuthActivity.class, appComponent.reAuthActivitySubcomponentFactoryProvider);
        builder.put(ReAllSyncActivity.class, appComponent.reAllSyncActivitySubcomponentFactoryProvider);
        builder.put(DBReConstructingActivity.class, appComponent.dbReConstructingActivitySubcomponentFactoryProvider);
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
        // Keys are not limited to activities and fragments: worker classes, the messaging service
        // and EightGlideModule are listed too, since the injector is typed over Object.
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
        builder.put(QRCodeCytaTiaMenuActivity.class, appComponent.qrCodeCytaTiaMenuActivitySubcomponentFactoryProvider);
        builder.put(QRCodeScanActivity.class, appComponent.qrCodeScanActivitySubcomponentFactoryProvider);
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
        builder.put(QRCodeScanFragment.class, appComponent.qrCodeScanFragmentSubcomponentFactoryProvider);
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
        // The final nine entries are the fragment factories owned by this scope, created in the
        // constructor with a reference to it. These are the only keys here whose injectors can
        // reach this scope's sources.
        builder.put(FriendCardDetailMenuFragment.class, friendCardDetailMenuFragmentSubcomponentFactory);
        builder.put(PersonDetailInviteToEightFragment.class, personDetailInviteToEightFragmentSubcomponentFactory);
        builder.put(PersonDetailDeleteCardFragment.class, personDetailDeleteCardFragmentSubcomponentProvidedFactoryDelegate);
        builder.put(PersonDetailEditExchangeDateFragment.class, personDetailEditExchangeDateFragmentSubcomponentFactory);
        builder.put(PhoneMenuFragment.class, phoneMenuFragmentSubcomponentFactory);
        builder.put(TagDeleteFragment.class, tagDeleteFragmentSubcomponentChatRoomFactoryProvider);
        builder.put(PersonDetailMemoFragment.class, personDetailMemoFragmentSubcomponentSessionStoreProvider);
        builder.put(TakeMemoPhotoFragment.class, takeMemoPhotoFragmentSubcomponentDependencyProviderFactory);
        builder.put(MemoDetailFragment.class, memoDetailFragmentSubcomponentFactory);
        // An instance whose class has no entry here cannot be injected through the resulting
        // injector; adding a new injectable class means adding a put above.
        ImmutableMap injectorFactories = builder.build();
        // A new map and injector are built on every call, so each inject call gets its own
        // dispatcher.
        return new DispatchingAndroidInjector<>(injectorFactories);
    }

    /**
     * Assembles a loader from ten core services. Nine come from coreComponent and are each checked
     * with requireNonNull, which throws NullPointerException with the given message when the
     * accessor returns null. localDataStore is taken from appComponent and passed on as returned.
     * A new loader is built on every call; inject calls this three times, for CardImageLoader,
     * TagItemBinder and UserIconBinder.
     */
    public final ImageLoader2 createImageLoader() {
        // The arguments are positional, in the order the ImageLoader2 constructor expects: http
        // client, image cache, context, local data store, database, image storage, session store,
        // account store, network client, user icon store.
        return new ImageLoader2(
                Objects.requireNonNull(appComponent.coreComponent.httpClient(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.coreComponent.imageCache(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method"),
                appComponent.localDataStore(),
                Objects.requireNonNull(appComponent.coreComponent.database(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.coreComponent.imageStorage(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.coreComponent.sessionStore(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.coreComponent.accountStore(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.coreComponent.networkClient(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.coreComponent.userIconStore(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Fills the activity's fields from this scope in one pass. The androidInjector is set first,
     * then the core services and use cases, the adapter with its twenty helper objects, the
     * binders and loggers, and finally the backdrop pieces. Each core accessor is wrapped in
     * requireNonNull, so a null from coreComponent stops injection with a NullPointerException
     * partway through, leaving the fields set before that point assigned and the rest untouched.
     */
    @Override
    public final void inject(Object instance) {
        // The cast accepts only a FriendCardDetailActivity; any other object fails here with
        // ClassCastException before a field is touched.
        FriendCardDetailActivity activity = (FriendCardDetailActivity) instance;
        // Each call builds a fresh injector from createAndroidInjector, so the fragment factories
        // in this activity's map are those of this scope.
        activity.androidInjector = createAndroidInjector();
        activity.feature = Objects.requireNonNull(appComponent.coreComponent.feature(), "Cannot return null from a non-@Nullable component method");
        // The three person use cases each read the use case dispatcher and personLoader, with a
        // different repository set. Here the card and skill repositories come through accessor
        // methods.
        activity.loadFriendCardForPersonDetailUseCase = new PersonStatusQuery(
                Objects.requireNonNull(appComponent.coreComponent.useCaseDispatcher(), "Cannot return null from a non-@Nullable component method"),
                appComponent.personLoader(), appComponent.cardRepository(), appComponent.skillRepository());
        // The recent access repository comes from a static AppComponent accessor that takes the
        // component as its argument.
        activity.updateRecentAccessUseCase = new PersonSyncQuery(
                Objects.requireNonNull(appComponent.coreComponent.useCaseDispatcher(), "Cannot return null from a non-@Nullable component method"),
                appComponent.personLoader(), AppComponent.recentAccessRepository(appComponent));
        // The skill tag repository is read through its provider's get at injection time.
        activity.loadGalriLiaListUseCase = new PersonSkillQuery(
                Objects.requireNonNull(appComponent.coreComponent.useCaseDispatcher(), "Cannot return null from a non-@Nullable component method"),
                appComponent.personLoader(), appComponent.skillTagRepositoryProvider.get());
        // The adapter takes twenty positional arguments. Three type pairs recur (two
        // CardInfoBinder, two PersonDateBinder, two WebViewIntentRouter), so swapping members of a
        // pair still compiles; the two CardInfoBinder calls also use different constructor
        // argument orders. Six separate FriendCardDependencies and five StarterPackIntentFactory
        // objects are created, one per call, and factoryProvider.get is called for nine of the
        // helpers.
        activity.friendCardDetailAdapter = new FriendCardDetailAdapter(
                provideProfileCardSourceProvider.get(),
                new ActionLogger(createFriendCardDependencies(), AppComponent.actionLogger(appComponent)),
                new ReactiveExtensions(),
                new PersonCardHolder(
                        Objects.requireNonNull(appComponent.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method"),
                        factoryProvider.get(), createFriendCardDependencies(), AppComponent.actionLogger(appComponent),
                        SwitchingProvider.providePersonId(contextModule)),
                new PersonDateBinder(
                        new CardImageLoader(
                                Objects.requireNonNull(appComponent.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method"),
                                createImageLoader(),
                                Objects.requireNonNull(appComponent.coreComponent.imageStorage(), "Cannot return null from a non-@Nullable component method")),
                        factoryProvider.get(), AppComponent.actionLogger(appComponent)),
                new CardEditListener(factoryProvider.get(), AppComponent.actionLogger(appComponent)),
                new CardInfoBinder(createFriendCardDependencies(),
                        Objects.requireNonNull(appComponent.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method"),
                        AppComponent.actionLogger(appComponent), provideContextHolder()),
                new CardInfoBinder(
                        Objects.requireNonNull(appComponent.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method"),
                        createFriendCardDependencies(), AppComponent.actionLogger(appComponent), provideContextHolder()),
                new CardSection(createFriendCardDependencies(), provideContextHolder(),
                        Objects.requireNonNull(appComponent.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method"),
                        AppComponent.actionLogger(appComponent)),
                new CompanyItemBinder(createFriendCardDependencies(), provideContextHolder(),
                        Objects.requireNonNull(appComponent.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method")),
                new RawCardInfoBinder(
                        Objects.requireNonNull(appComponent.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method"),
                        provideContextHolder()),
                new WebViewIntentRouter(
                        Objects.requireNonNull(appComponent.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method"), 1),
                new ArticleItemRenderer(
                        Objects.requireNonNull(appComponent.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method"),
                        factoryProvider.get(), AppComponent.actionLogger(appComponent)),
                new AvatarLoader(factoryProvider.get(), AppComponent.actionLogger(appComponent)),
                new ActivityModule(factoryProvider.get()),
                new PersonDateBinder(
                        Objects.requireNonNull(appComponent.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method"),
                        factoryProvider.get(), AppComponent.actionLogger(appComponent)),
                new CardListView(
                        Objects.requireNonNull(appComponent.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method"),
                        implFactoryProvider.get(), AppComponent.actionLogger(appComponent)),
                new WebViewIntentRouter(
                        Objects.requireNonNull(appComponent.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method"), 0),
                new TagItemBinder(
                        Objects.requireNonNull(appComponent.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method"),
                        createImageLoader(), friendCardActivityAltFactoryProvider.get(), AppComponent.actionLogger(appComponent)),
                new PersonDetailConnectedColleaguesBinder(
                        new UserIconBinder(createImageLoader(), appComponent.userIconCacheProvider.get()),
                        factoryProvider.get(), AppComponent.actionLogger(appComponent),
                        Objects.requireNonNull(appComponent.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method")));
        // The same coreComponent accessor feeds createFriendCardDependencies, so the activity and
        // its helpers receive it from one source.
        activity.activityIntentResolver = Objects.requireNonNull(appComponent.coreComponent.activityIntentResolver(), "Cannot return null from a non-@Nullable component method");
        // The toolbar binder needs only the application context.
        activity.personDetailToolbarBinder = new MemoHeaderBinder(
                Objects.requireNonNull(appComponent.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
        // AppComponent.actionLogger is called again for each consumer; this field and the loggers
        // passed into the adapter all come from that one accessor.
        activity.actionLogger = AppComponent.actionLogger(appComponent);
        // Wraps the action logger from the same accessor for notification-related logging.
        activity.notificationActionLogger = new NotificationKindLogger(AppComponent.actionLogger(appComponent));
        // Button actions come from friendCardActivityFactoryProvider and toggle state from
        // serviceProviderProvider, which itself reads the memo store source.
        activity.memoFloatingActionButtonBinder = new MemoButtonBinder(friendCardActivityFactoryProvider.get(),
                serviceProviderProvider.get(), AppComponent.actionLogger(appComponent));
        // Each createBackdropStateUseCase call makes a new BackdropStateStore. inject makes three:
        // this one, one passed to BackdropBinder and one inside its BackdropDisposables.
        activity.saveBackdropStateUseCase = createBackdropStateUseCase();
        // This field, BackdropBinder and BackdropDisposables all read the backdrop source through
        // separate get calls on the same memoized wrapper.
        activity.backdropStateStore = encryptionProviderFactoryProvider.get();
        // Stored directly as well as passed into each use case built above.
        activity.useCaseDispatcher = Objects.requireNonNull(appComponent.coreComponent.useCaseDispatcher(), "Cannot return null from a non-@Nullable component method");
        // Takes the dispatcher and the action logger.
        activity.sendSecurityLogUseCase = new SendSecurityLogUseCase(
                Objects.requireNonNull(appComponent.coreComponent.useCaseDispatcher(), "Cannot return null from a non-@Nullable component method"),
                AppComponent.actionLogger(appComponent));
        // Person name source from the StringSource chain built last in the constructor.
        activity.personNameStore = encryptionProviderFactoryProvider2.get();
        // The share-state query nests a PersonDataSource built from the dispatcher, personLoader
        // and the profile share and profile repositories; the dispatcher is requested once for
        // each of the two layers.
        activity.getPersonProfileShareStateUseCase = new ConditionalPersonQuery(
                Objects.requireNonNull(appComponent.coreComponent.useCaseDispatcher(), "Cannot return null from a non-@Nullable component method"),
                new PersonDataSource(
                        Objects.requireNonNull(appComponent.coreComponent.useCaseDispatcher(), "Cannot return null from a non-@Nullable component method"),
                        appComponent.personLoader(), AppComponent.profileShareRepository(appComponent),
                        appComponent.profileRepository()),
                AppComponent.shareSettingsRepository(appComponent));
        // The same memo store source also feeds serviceProviderProvider and BackdropBinder, so all
        // three read through one wrapper.
        activity.personDetailMemoCountStore = profileProviderFactoryProvider.get();
        // The backdrop binder takes the activity and fragment manager from contextModule, the
        // backdrop source, the memo store and a state store. The BackdropDisposables argument
        // repeats the backdrop source and a further state store, so the binder holds two distinct
        // BackdropStateStore objects.
        activity.memoBackDropBinder = new BackdropBinder(ActivityStoreModule.provideActivity(contextModule),
                ListenerModule.provideFragmentManager(contextModule), encryptionProviderFactoryProvider.get(),
                profileProviderFactoryProvider.get(), createBackdropStateUseCase(),
                new BackdropDisposables(encryptionProviderFactoryProvider.get(), createBackdropStateUseCase()));
    }

    /**
     * Bundles the person id, activity, intent resolver, fragment manager and action logger for the
     * card binders. A new object is built on every call; the adapter construction in inject calls
     * this six times, and each call re-reads the person id and activity from contextModule and
     * re-checks the intent resolver for null.
     */
    public final FriendCardDependencies createFriendCardDependencies() {
        return new FriendCardDependencies(SwitchingProvider.providePersonId(contextModule),
                ActivityStoreModule.provideActivity(contextModule),
                Objects.requireNonNull(appComponent.coreComponent.activityIntentResolver(), "Cannot return null from a non-@Nullable component method"),
                ListenerModule.provideFragmentManager(contextModule), AppComponent.actionLogger(appComponent));
    }

    /**
     * Wraps the context in a new StarterPackIntentFactory with a fixed selector value; inject
     * calls it five times while building the adapter's binders, each time getting a separate
     * instance.
     */
    public final StarterPackIntentFactory provideContextHolder() {
        return new StarterPackIntentFactory(
                Objects.requireNonNull(appComponent.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method"), 0);
    }

    /**
     * Pairs the null-checked dispatcher with the backdrop consumer source; each call builds a new
     * store, and all three stores made in inject share that one source.
     */
    public final BackdropStateStore createBackdropStateUseCase() {
        return new BackdropStateStore(
                Objects.requireNonNull(appComponent.coreComponent.useCaseDispatcher(), "Cannot return null from a non-@Nullable component method"),
                profileProviderFactoryProvider2.get());
    }
}
