/*
 * Builds the object graph behind MyPageFragment and hands it out. The constructor wires suppliers
 * and factories from the parent AppComponent, the ComponentHolder, a MyPageModule and a
 * PersonDataModule, and stores each in a public field in dependency order. inject then casts the
 * instance and installs a per-fragment DispatchingAndroidInjector from androidInjector. It
 * assembles MyPageAdapter from its row binders and a PostItemsAdapter fed by the post factories,
 * then fills the fragment's use-case fields. contextHolder, starterPackIntentFactory and
 * statusActions are helpers that inject calls repeatedly, and each returns a new object. The
 * constructor must finish before any other method runs, because they all read the fields it sets.
 */
package app.injection;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.List;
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
import net.dorviria.common.ui.personDetail.PhoneMenuFragment;
import net.dorviria.common.ui.personDetail.ProfileCardDetailCardListBinder;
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
import net.dorviria.component.myPage.ui.MyPageAdapter;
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
import net.dorviria.domain.card.CardId;
import net.dorviria.domain.person.PersonId;
import net.dorviria.net.glide.EightGlideModule;
import net.dorviria.post.ui.PostItemsAdapter;
import net.dorviria.post.ui.options.MyCommentOptionFragment;
import net.dorviria.post.ui.options.MyPostOptionFragment;
import net.dorviria.post.ui.options.OthersCommentOptionFragment;
import net.dorviria.post.ui.options.OthersPostOptionFragment;
import net.dorviria.ui.common.activities.LinkViewActivity;

/**
 * Injector for {@link MyPageFragment}; builds the page adapter and the use cases the fragment needs.
 */
public final class AppComponentImpl implements AndroidInjector<Object> {
    public final AppComponentImpl self = this;
    /**
     * Parent component. The constructor reads its application-wide providers (database, APIs,
     * caches, schedulers, config, context). inject and the helpers query its dependencies object
     * for contexts, dispatchers, loggers and API clients, and androidInjector takes 148 of its
     * injector factories.
     */
    public final AppComponent appComponent;
    /**
     * Screen-level holder. It supplies the person id, the activity, fragment-manager, host and
     * scope providers, the navigator and two ready-made reload use cases. androidInjector also
     * takes the injector factories for fifteen fragments from it.
     */
    public final ComponentHolder componentHolder;
    /**
     * Screen module passed to most factories the constructor creates. inject and statusActions
     * also pass it to Objects.requireNonNull before building each handler or toggle that depends
     * on it.
     */
    public final app.mypage.di.MyPageModule activityModule;
    /**
     * Injector factory for PhoneMenuFragment. It is built around this component, so that fragment
     * is served from here rather than from AppComponent or ComponentHolder. androidInjector
     * registers it as its last entry.
     */
    public PhoneMenuFragmentInjectorFactory injectorSubcomponent;
    /**
     * The selected card is held as a pair. cardStoreProvider holds the writable MutableValue, and
     * cardStoreFactory is a ValueSource built from that same supplier. The expand-state pair below
     * has the same shape. friendListProvider reads both pairs through their ValueSource halves,
     * and chatRoomCardProvider and chatRoomProvider wrap their MutableValue halves as
     * ValueConsumers.
     */
    public supply.Supplier<app.webview.MutableValue<core.option.Option<CardId>>> cardStoreProvider;
    public supply.Supplier<app.webview.ValueSource<core.option.Option<CardId>>> cardStoreFactory;
    public supply.Supplier<app.webview.MutableValue<career.cards.ExpandState>> personListProvider;
    public supply.Supplier<app.webview.ValueSource<career.cards.ExpandState>> personListFactory;
    /**
     * Three Boolean MutableValue suppliers follow, each from a different provider class.
     * flagProvider feeds flagFactory and friendListFactory. storageProvider feeds storageFactory
     * and statusActions. storageSourceProvider feeds storageSourceFactory and the toggle row that
     * inject builds.
     */
    public supply.Supplier<app.webview.MutableValue<Boolean>> flagProvider;
    public app.di3.StorageFactoryAlt flagFactory;
    public supply.Supplier<app.webview.MutableValue<Boolean>> storageProvider;
    public app.di3.ImplOrStorageFactory storageFactory;
    public supply.Supplier<app.webview.MutableValue<Boolean>> storageSourceProvider;
    public app.di3.StorageOrHandlerFactory storageSourceFactory;
    /**
     * Source of the profile item list that inject passes as MyPageAdapter's first argument. It is
     * built from the person store, the person id supplier, the selected-card and expand-state
     * sources, and the three Boolean factories.
     */
    public supply.Supplier<app.webview.ValueSource<List<career.cards.ProfileItem>>> friendListProvider;
    public app.di3.StorageFactory friendListFactory;
    /**
     * PresenterProvider built from the context, activity, config, fragment-manager, settings and
     * repository providers plus friendListFactory. notificationProvider is created from it, so the
     * handler supplier depends on this field.
     */
    public presenter.PresenterProvider webViewHelper;
    /**
     * The most widely shared supplier. The contact, card-list, card-status, card-list-view and
     * scan-store action suppliers and adFactory are all built from it, and inject pulls a handler
     * from it five times for separate binders.
     */
    public supply.Supplier<androidx.activity.support.MyPageEventHandler> notificationProvider;
    /**
     * Per-row action suppliers, each read once by inject and each feeding one collaborator of
     * MyPageAdapter. They cover the card edit navigator, the action presenter, the pager, the card
     * list, the card menu, the listener section, the card list view, the tag rows and the post
     * items.
     */
    public supply.Supplier<cardmenu.CardEditNavigator.CardEditActions> userInfoProvider;
    public supply.Supplier<chart.ChartRepository> contactProvider;
    public supply.Supplier<app.webview.ValueConsumer<career.cards.ExpandState>> chatRoomProvider;
    public supply.Supplier<app.webview.ValueConsumer<core.option.Option<CardId>>> chatRoomCardProvider;
    public supply.Supplier<cardmenu.CardMenuDialog.CardMenuActions> cardListProvider;
    public supply.Supplier<chart.ChartListener> cardStatusProvider;
    public supply.Supplier<app.listeners.CardListView.CardListViewFactory> cardListViewFactoryProvider;
    public supply.Supplier<app.tag.ui.TagItemBinder.TagActions> scanStoreProvider;
    public supply.Supplier<app.post.item.PostItemProvider> skillProvider;
    /**
     * From here to reportSourceProvider the fields form the post-feed graph that ends in
     * PostItemsAdapter. Their names do not describe their types: companyProvider holds
     * CardPostItemActions and companyFactory holds PostItemActions. Go by the declared types when
     * tracing a dependency.
     */
    public service.ServiceProvider syncHelper;
    public provider.ProviderFactory searchHelper;
    public app.di.factory.UseCaseFactory2 labelRepository;
    public app.di.factory.ScreenDependencyFactory labelSource;
    public app.di.factory.UseCaseFactory labelQuery;
    public company.CompanyHelperFactory companyHelper;
    public account.AccountHelperFactory accountHelper;
    public postactions.AnalyticsFactory companyRepository;
    public app.di.factory.RepositoryFactory companyStore;
    public supply.Supplier<postactions.CardPostItemActions> companyProvider;
    public supply.Supplier<postactions.PostItemActions> companyFactory;
    public app.mapping2.FactoryProvider cardRepository;
    public app.ads.Dispatcher cardQuery;
    public app.ads.Dispatcher cardSource;
    public contact.ContactRepositoryFactory contactRepository;
    public di.providers.ScreenAdapterFactory contactSource;
    public app.factory.ConverterFactory contactQuery;
    public di.providers.ModelProviderFactory contactStore;
    public app.deeplink.SchedulerFactory userQuery;
    public post.item.binding.VariantProvider userRepository;
    public app.mapping2.FactoryProvider friendRepository;
    public app.ads.NetworkFactory friendQuery;
    public app.factory.ConverterFactory friendSource;
    public app.post.item2.FeedPresenterFactory friendStore;
    public post.item.binding.PostDetailFactory followingRepository;
    public dependency.FollowingSourceFactory followingSource;
    public feed.PostBinderFactory followingQuery;
    public post.item.binding.PostListFactory followingStore;
    public app.personDetail.injection.CareerProfileFactory followingUseCase;
    public news.NewsServiceFactory newsHelper;
    public fenbera.ui.SwitchingProviderFactory newsRepository;
    public supply.Supplier<app.dispatch5.ScreenUseCase> newsProvider;
    public news.NewsServiceFactory newsSource;
    public app.factory.ConverterFactory newsQuery;
    public post.item.binding.SwitchingContextProvider newsStore;
    public app.ads.NetworkFactory adRepository;
    public post.item.binding.VariantProvider adSource;
    public provision.EventHandlerFactory adFactory;
    public screen.ScreenServiceFactory adStore;
    public converter.AdQueryFactory adQuery;
    public dependency.DependencyProvider adHelper;
    public chart.ChartFactory adLogger;
    public session.SessionServiceFactory sessionRepository;
    public feed.SessionPostFactory sessionSource;
    public di.providers.ScreenAdapterFactory sessionStore;
    public contact.ContactRepositoryFactory sessionQuery;
    public feed.TokenPostFactory tokenRepository;
    public feed.TokenSourceFactory tokenSource;
    public feed.PostBinderFactory tokenQuery;
    public feed.TokenStoreFactory tokenStore;
    public service.ServiceProvider tokenHelper;
    public feed.TokenHelperPostFactory tokenUseCase;
    public news.NewsServiceFactory profileHelper;
    public app.di.factory.ScreenDependencyFactory profileStore;
    public provision.ScreenUseCaseFactory profileRepository;
    public app.deeplink.SchedulerFactory profileSource;
    public screen.ProfileQueryFactory profileQuery;
    public app.ads.NetworkFactory profileFactory;
    public app.ads.Dispatcher profileCache;
    public app.fenrabex.PresenterFactory profileCacheProvider;
    public app.di.factory.ScreenDependencyFactory profileCacheFactory;
    public screen.ScreenServiceFactory messageStore;
    public app.di.factory.RepositoryFactory messageRepository;
    public messagesource.MessageSourceFactory messageSource;
    public dependency.FollowingSourceFactory messageHelper;
    public messaging.MessageUseCaseFactory messageUseCase;
    public screen.ScreenServiceFactory messageQuery;
    public feed.MessagePostFactory messageProvider;
    public provider.ProviderFactory messageCache;
    public feed.MessageCachePostFactory messageFactory;
    public app.di.factory.UseCaseFactory2 eventStore;
    public feed.PostBinderFactory eventRepository;
    public app.fenrabex.PresenterFactory eventCache;
    public feed.EventPostFactory eventProvider;
    public messaging.MessageUseCaseFactory eventUseCase;
    public feed.EventFactoryProvider eventFactory;
    public app.di.factory.UseCaseFactory2 eventSource;
    public messaging.MessageUseCaseFactory eventQuery;
    public contact.ContactRepositoryFactory eventHelper;
    public report.ReportSourceFactory reportSource;
    public app.factory.ConverterFactory reportHelper;
    public app.deeplink.SchedulerFactory reportStore;
    public reportrepo.ReportRepositoryFactory reportRepository;
    public chart.ChartFactory reportProvider;
    public supply.Supplier<app.di.factories.EventParticipantsController.ParticipantActions> reportFactory;
    public app.ads.ProfileNetwork reportCache;
    public app.di.factories.SyncServiceFactory reportUseCase;
    public dependency.FollowingSourceFactory reportQuery;
    public app.di.factory.RepositoryFactory reportSourceHelper;
    public feed.ReportPostFactory reportRepositoryHelper;
    public messaging.MessageUseCaseFactory reportSourceProvider;
    /**
     * Scoped PremiumStatusStore supplier, created last in the constructor. inject reads it twice:
     * once for the fragment's own field and once for the tooltip display store.
     */
    public supply.Supplier<premium.PremiumStatusStore> premiumStatusStore;

    /**
     * personDataModule is used only here, for the expand-state pair and chatRoomProvider, and is
     * not stored. No supplier's get is called in this constructor: it only wires suppliers and
     * factories, and objects are produced later when inject or the helpers ask. Keep the
     * statements in order, because each later factory receives fields set above it, and a field
     * read before its assignment would be passed as null.
     */
    public AppComponentImpl(AppComponent appComponent, ComponentHolder componentHolder, app.mypage.di.MyPageModule activityModule, module.PersonDataModule personDataModule) {
        this.appComponent = appComponent;
        this.componentHolder = componentHolder;
        this.activityModule = activityModule;
        // Built with this so the PhoneMenuFragment injector can reach this component's fields. It
        // is created first but used only by androidInjector.
        injectorSubcomponent = new PhoneMenuFragmentInjectorFactory(this);
        // The chained assignment stores the scoped wrapper both in the field and in a raw local,
        // and the local feeds the ValueSource factory on the next line. Source and field therefore
        // share one supplier. The trailing integers given to these provider classes are passed
        // through as written. The same class appears with different values (StorageFactoryAlt gets
        // 0 here and 1 for flagFactory), so keep each integer with its own line.
        supply.Supplier cardStore = cardStoreProvider = scoping.Scoped.provider(new providers.SwitchingProvider(activityModule, 6));
        cardStoreFactory = scoping.Scoped.provider(new app.di3.StorageFactoryAlt(activityModule, cardStore, 0));
        // The expand-state pair comes from personDataModule rather than activityModule, and the
        // ValueSource half is built from the same scoped supplier as the MutableValue half.
        supply.Supplier personList = personListProvider = scoping.Scoped.provider(new providers.SwitchingProvider(personDataModule, 1));
        personListFactory = scoping.Scoped.provider(new app.injector2.ImplProviderFactory(personDataModule, personList, 0));
        // Unlike their MutableValue suppliers, flagFactory, storageFactory and
        // storageSourceFactory are created with new and are not wrapped in Scoped.provider.
        // friendListProvider receives all three.
        supply.Supplier flag = flagProvider = scoping.Scoped.provider(new providers.EventProvider(activityModule, 6));
        flagFactory = new app.di3.StorageFactoryAlt(activityModule, flag, 1);
        supply.Supplier storageFlag = storageProvider = scoping.Scoped.provider(new app.di.providers.ViewProvider(activityModule, 4));
        storageFactory = new app.di3.ImplOrStorageFactory(activityModule, storageFlag, 1);
        supply.Supplier storageSourceFlag = storageSourceProvider = scoping.Scoped.provider(new app.di.providers.SessionAndMentionProvider(activityModule, 8));
        app.di3.StorageOrHandlerFactory storageSource = storageSourceFactory = new app.di3.StorageOrHandlerFactory(activityModule, storageSourceFlag, 0);
        // The locals from here to the friendListProvider call copy providers and fields into named
        // variables for that single constructor call. They add no behaviour of their own.
        storage.StorageHolder personStore = appComponent.personStoreProvider;
        supply.Supplier<PersonId> personIdProvider = componentHolder.personIdProvider;
        supply.Supplier<app.webview.ValueSource<core.option.Option<CardId>>> selectedCardSource = cardStoreFactory;
        supply.Supplier<app.webview.ValueSource<career.cards.ExpandState>> expandStateSource = personListFactory;
        app.di3.StorageFactoryAlt flagStorageFactory = flagFactory;
        app.di3.ImplOrStorageFactory implOrStorage = storageFactory;
        // The profile item list takes the person store and person id supplier first, then the card
        // and expand sources, then the three Boolean factories. It needs every storage field
        // above, so it is built after all of them.
        friendListProvider = scoping.Scoped.provider(new feed.PostBinderFactory(activityModule, personStore, personIdProvider, selectedCardSource, expandStateSource, flagStorageFactory, implOrStorage, storageSource));
        supply.Supplier<app.webview.MutableValue<Boolean>> flagValue = flagProvider;
        // friendListFactory reuses flagProvider, the same Boolean supplier behind flagFactory, but
        // uses another StorageFactory integer. webViewHelper then takes it as its seventh
        // argument, so this line must stay before it.
        app.di3.StorageFactory friendListStorage = friendListFactory = new app.di3.StorageFactory(activityModule, flagValue, 1);
        AppComponent.ContextProvider contextProvider = appComponent.contextProvider;
        app.di.providers.ViewProvider activityProvider = componentHolder.activityProvider;
        session.ConfigProvider configProvider = appComponent.configProvider;
        app.di.providers.SessionAndMentionProvider fragmentManagerProvider = componentHolder.fragmentManagerProvider;
        settings.SettingsProvider settingsProvider = appComponent.settingsProvider;
        AppComponent.RepositoryProvider repositoryProvider = appComponent.repositoryProvider;
        // The PresenterProvider depends on friendListFactory and in turn feeds
        // notificationProvider, which fixes the order of these three statements.
        presenter.PresenterProvider presenterProvider = webViewHelper = new presenter.PresenterProvider(contextProvider, activityProvider, configProvider, fragmentManagerProvider, settingsProvider, repositoryProvider, friendListStorage, 2);
        // The handler supplier is wrapped once here. Every local below that copies
        // notificationProvider passes this same wrapper, as do the five handler reads in inject,
        // so all of them go through one Scoped.provider object.
        notificationProvider = scoping.Scoped.provider(new handler.EventHandlerBinding(activityModule, presenterProvider, 7));
        userInfoProvider = scoping.Scoped.provider(new provision.CardEditActionsFactory(activityModule));
        supply.Supplier<androidx.activity.support.MyPageEventHandler> chartEventHandler = notificationProvider;
        // contactProvider yields a ChartRepository that inject hands to ActionPresenter.
        // premiumStatusStore at the end uses the same ModuleBindingFactory class with a different
        // second argument and integer 1 instead of 0.
        contactProvider = scoping.Scoped.provider(new provision.ModuleBindingFactory(activityModule, chartEventHandler, 0));
        supply.Supplier<app.webview.MutableValue<career.cards.ExpandState>> expandStateValue = personListProvider;
        // Wraps the expand-state MutableValue as a ValueConsumer. inject gives it to
        // WelriNorPager, and because personListFactory was built from the same supplier, the pager
        // and the profile item list trace back to personListProvider.
        chatRoomProvider = scoping.Scoped.provider(new app.injector2.PostProviderFactory(personDataModule, expandStateValue, 0));
        supply.Supplier<app.webview.MutableValue<core.option.Option<CardId>>> selectedCardValue = cardStoreProvider;
        // Same pattern for the selected card. The consumer is built from cardStoreProvider, the
        // supplier behind the cardStoreFactory source that friendListProvider reads, and inject
        // places it in ScreenActions for the card list.
        chatRoomCardProvider = scoping.Scoped.provider(new app.di3.StorageFactory(activityModule, selectedCardValue, 0));
        supply.Supplier<androidx.activity.support.MyPageEventHandler> menuEventHandler = notificationProvider;
        cardListProvider = scoping.Scoped.provider(new provision.CardMenuActionsFactory(activityModule, menuEventHandler));
        supply.Supplier<androidx.activity.support.MyPageEventHandler> statusEventHandler = notificationProvider;
        cardStatusProvider = scoping.Scoped.provider(new app.di3.ImplOrStorageFactory(activityModule, statusEventHandler, 0));
        supply.Supplier<androidx.activity.support.MyPageEventHandler> listEventHandler = notificationProvider;
        cardListViewFactoryProvider = scoping.Scoped.provider(new provision.CardListActionsFactory(activityModule, listEventHandler));
        supply.Supplier<androidx.activity.support.MyPageEventHandler> tagEventHandler = notificationProvider;
        scanStoreProvider = scoping.Scoped.provider(new provision.ContactActionsFactory(activityModule, tagEventHandler));
        // Uses the timeline scheduler and the person id supplier. The resulting PostItemProvider
        // becomes PostItemsAdapter's first argument.
        runtime.SchedulerProvider timelineScheduler = appComponent.timelineSchedulerProvider;
        supply.Supplier<PersonId> timelinePersonId = componentHolder.personIdProvider;
        skillProvider = scoping.Scoped.provider(new app.di.label.TimelineProvider(activityModule, timelineScheduler, timelinePersonId, 1));
        // syncHelper and searchHelper receive the same database, search API and search cache
        // providers through different factory methods. Both feed the AnalyticsFactory stored in
        // companyRepository.
        syncHelper = service.ServiceProvider.createAlternateFactory(appComponent.databaseProvider, appComponent.searchApiProvider, appComponent.searchCacheProvider);
        searchHelper = provider.ProviderFactory.createRepository(appComponent.databaseProvider, appComponent.searchApiProvider, appComponent.searchCacheProvider);
        // labelRepository is created first because labelSource receives it through the
        // labelUseCases local and labelQuery reads the field directly. reportSource near the end
        // also reuses it.
        app.di.factory.UseCaseFactory2 labelUseCases = labelRepository = app.di.factory.UseCaseFactory2.create(appComponent.databaseProvider, appComponent.labelApiProvider, appComponent.labelCacheProvider);
        labelSource = app.di.factory.ScreenDependencyFactory.create(appComponent.databaseProvider, appComponent.labelApiProvider, appComponent.labelCacheProvider, labelUseCases);
        labelQuery = app.di.factory.UseCaseFactory.create(appComponent.databaseProvider, appComponent.labelApiProvider, appComponent.labelCacheProvider, labelRepository);
        // companyHelper feeds accountHelper, which joins the sync, search and label factories in
        // companyRepository. companyStore wraps that, and companyProvider wraps companyStore, so
        // this chain must run top to bottom.
        company.CompanyHelperFactory companyHelperFactory = companyHelper = company.CompanyHelperFactory.create(appComponent.companyApiProvider);
        account.AccountHelperFactory accountHelperFactory = accountHelper = account.AccountHelperFactory.create(appComponent.repositoryProvider, companyHelperFactory, appComponent.companyApiProvider, appComponent.settingsProvider, appComponent.contextProvider);
        postactions.AnalyticsFactory analyticsFactory = companyRepository = postactions.AnalyticsFactory.create(componentHolder.activityProvider, appComponent.versionProvider, appComponent.repositoryProvider, componentHolder.fragmentManagerProvider, syncHelper, searchHelper, appComponent.analyticsProvider, appComponent.configProvider, appComponent.trackingProvider, labelSource, labelQuery, accountHelperFactory);
        app.di.factory.RepositoryFactory companyStoreFactory = companyStore = app.di.factory.RepositoryFactory.create(componentHolder.activityProvider, appComponent.repositoryProvider, analyticsFactory, appComponent.configProvider, appComponent.analyticsProvider);
        // companyProvider and companyFactory are the two hubs of the post-feed graph, and most
        // factories below receive one or both. companyFactory is built from companyProvider, so it
        // has to come second.
        supply.Supplier postItemActions = companyProvider = scoping.Scoped.provider(new app.di3.StorageOrHandlerFactory(activityModule, companyStoreFactory, 1));
        supply.Supplier postActions = companyFactory = scoping.Scoped.provider(new app.injector2.MixedServiceFactory(activityModule, postItemActions, 3));
        // cardRepository, cardQuery, contactRepository, contactSource and contactStore form the
        // common base that most post factories below receive, usually in this order. Some insert
        // another factory among them, and reportRepositoryHelper leaves contactSource out.
        cardRepository = app.mapping2.FactoryProvider.forCards(appComponent.contextProvider, postActions);
        // Reads the companyFactory field, which was set on the line above. The scope provider
        // comes from ComponentHolder.
        cardQuery = app.ads.Dispatcher.forCardQuery(companyFactory, componentHolder.scopeProvider);
        app.ads.Dispatcher cardSourceDispatcher = cardSource = app.ads.Dispatcher.forCardSource(appComponent.contextProvider, appComponent.configProvider);
        // contactRepository takes cardSource through cardSourceDispatcher, so cardSource must be
        // assigned on the line before.
        contactRepository = contact.ContactRepositoryFactory.create(companyFactory, cardSourceDispatcher);
        contactSource = di.providers.ScreenAdapterFactory.create(appComponent.contextProvider, companyFactory, companyProvider, appComponent.configProvider);
        app.factory.ConverterFactory contactConverter = contactQuery = app.factory.ConverterFactory.create(componentHolder.hostProvider);
        contactStore = di.providers.ModelProviderFactory.create(componentHolder.scopeProvider, contactConverter, cardSource, companyProvider);
        // A SchedulerFactory over the host provider. It feeds userRepository here and
        // sessionSource later.
        app.deeplink.SchedulerFactory userScheduler = userQuery = app.deeplink.SchedulerFactory.forUsers(componentHolder.hostProvider);
        // VariantProvider.forUsers here and forAds for adSource produce two objects of the same
        // type. PostItemsAdapter takes them in separate positions, so a swap would still compile.
        userRepository = post.item.binding.VariantProvider.forUsers(cardRepository, cardQuery, contactRepository, contactSource, contactStore, userScheduler, companyProvider, appComponent.schedulerProvider);
        friendRepository = app.mapping2.FactoryProvider.forFriends(companyFactory, contactQuery);
        friendQuery = app.ads.NetworkFactory.forFriendQuery(companyFactory, componentHolder.hostProvider);
        app.factory.ConverterFactory friendConverter = friendSource = app.factory.ConverterFactory.forFriendSource(componentHolder.hostProvider);
        // friendStore is used only as the feed presenter argument of followingRepository, placed
        // between contactRepository and contactSource.
        app.post.item2.FeedPresenterFactory feedPresenter = friendStore = app.post.item2.FeedPresenterFactory.create(companyProvider, cardQuery, friendRepository, contactRepository, friendQuery, friendConverter);
        followingRepository = post.item.binding.PostDetailFactory.create(cardRepository, cardQuery, contactRepository, feedPresenter, contactSource, contactStore, companyProvider, appComponent.schedulerProvider);
        // followingSource is shared by followingQuery, followingStore and followingUseCase. Those
        // three receive an identical argument list and differ only in factory class, and each
        // reaches PostItemsAdapter as its own argument.
        dependency.FollowingSourceFactory followingSourceFactory = followingSource = dependency.FollowingSourceFactory.forFollowing(componentHolder.hostProvider, companyProvider);
        followingQuery = feed.PostBinderFactory.forFollowing(cardRepository, cardQuery, contactRepository, contactSource, contactStore, companyProvider, followingSourceFactory, appComponent.schedulerProvider);
        followingStore = post.item.binding.PostListFactory.create(cardRepository, cardQuery, contactRepository, contactSource, contactStore, companyProvider, followingSource, appComponent.schedulerProvider);
        followingUseCase = app.personDetail.injection.CareerProfileFactory.create(cardRepository, cardQuery, contactRepository, contactSource, contactStore, companyProvider, followingSource, appComponent.schedulerProvider);
        // newsHelper is used only by newsRepository. That factory also takes the config provider,
        // which makes its argument list one longer than the other base-list factories.
        news.NewsServiceFactory newsServiceFactory = newsHelper = news.NewsServiceFactory.forNews(componentHolder.hostProvider, companyProvider);
        newsRepository = fenbera.ui.SwitchingProviderFactory.create(cardRepository, cardQuery, contactRepository, contactSource, contactStore, companyProvider, newsServiceFactory, appComponent.schedulerProvider, appComponent.configProvider);
        supply.Supplier<PersonId> newsPersonId = componentHolder.personIdProvider;
        AppComponent.DatabaseProvider databaseProvider = appComponent.databaseProvider;
        user.UserProvider userProvider = appComponent.userProvider;
        runtime.ClockProvider clockProvider = appComponent.clockProvider;
        AppComponent.ApiProvider apiProvider = appComponent.apiProvider;
        // newsProvider is assigned inside the argument list, so it is set before forNewsSource
        // runs. The scoped ScreenUseCaseFactory receives the person id, database, user, clock and
        // API providers. newsSource reaches PostItemsAdapter only through a lazy wrapper.
        newsSource = news.NewsServiceFactory.forNewsSource(newsProvider = scoping.Scoped.provider(new provision.ScreenUseCaseFactory(activityModule, newsPersonId, databaseProvider, userProvider, clockProvider, apiProvider)), appComponent.schedulerProvider);
        // Converter over companyProvider, used only by newsStore in the slot where the other
        // base-list factories take their own source.
        app.factory.ConverterFactory newsConverter = newsQuery = app.factory.ConverterFactory.forNews(companyProvider);
        newsStore = post.item.binding.SwitchingContextProvider.create(cardRepository, cardQuery, contactRepository, contactSource, contactStore, newsConverter, companyProvider, appComponent.schedulerProvider);
        // Network factory for ads. It is used only by adSource, after companyProvider in the
        // argument list.
        app.ads.NetworkFactory adNetwork = adRepository = app.ads.NetworkFactory.forAds(companyProvider, appComponent.contextProvider);
        adSource = post.item.binding.VariantProvider.forAds(cardRepository, cardQuery, contactRepository, contactSource, contactStore, companyProvider, adNetwork, appComponent.schedulerProvider);
        supply.Supplier<androidx.activity.support.MyPageEventHandler> adEventHandler = notificationProvider;
        // Created with new and left unwrapped, over the shared handler supplier. With adStore and
        // adQuery it builds adHelper, which feeds adLogger, which in turn feeds sessionRepository.
        adFactory = new provision.EventHandlerFactory(activityModule, adEventHandler);
        // adStore is also reused by eventStore further down, so the ad statements must stay above
        // the event ones.
        adStore = screen.ScreenServiceFactory.forAds(appComponent.contextProvider, componentHolder.hostProvider, appComponent.companyApiProvider);
        converter.AdQueryFactory adQueryFactory = adQuery = converter.AdQueryFactory.create(appComponent.contextProvider);
        dependency.DependencyProvider adDependencies = adHelper = dependency.DependencyProvider.create(adFactory, adStore, adQueryFactory, appComponent.configProvider, componentHolder.scopeProvider);
        chart.ChartFactory adChartFactory = adLogger = chart.ChartFactory.forAds(companyProvider, adDependencies, appComponent.configProvider);
        // The only session factory that receives the ad chart factory. PostItemsAdapter gets it
        // through Scoped.lazy.
        sessionRepository = session.SessionServiceFactory.create(contactRepository, companyProvider, adChartFactory, appComponent.schedulerProvider);
        sessionSource = feed.SessionPostFactory.create(friendRepository, contactRepository, userQuery, contactSource, contactStore, companyProvider, appComponent.schedulerProvider);
        // sessionStore and sessionQuery are shared by the four token factories that follow.
        // tokenRepository takes sessionQuery through a local copy, and the other three read the
        // field.
        sessionStore = di.providers.ScreenAdapterFactory.forSessionStore(appComponent.contextProvider, companyFactory, componentHolder.hostProvider, appComponent.configProvider);
        contact.ContactRepositoryFactory sessionQueryFactory = sessionQuery = contact.ContactRepositoryFactory.forSessionQuery(appComponent.contextProvider, companyFactory);
        tokenRepository = feed.TokenPostFactory.create(friendRepository, contactRepository, sessionStore, sessionQueryFactory, contactSource, companyProvider, appComponent.schedulerProvider);
        tokenSource = feed.TokenSourceFactory.create(friendRepository, contactRepository, sessionStore, sessionQuery, contactSource, companyProvider, appComponent.schedulerProvider);
        tokenQuery = feed.PostBinderFactory.forTokenQuery(cardRepository, cardQuery, contactRepository, sessionStore, sessionQuery, contactSource, companyProvider, appComponent.schedulerProvider);
        tokenStore = feed.TokenStoreFactory.create(cardQuery, contactRepository, sessionStore, sessionQuery, contactSource, companyProvider, appComponent.schedulerProvider);
        // tokenHelper feeds only tokenUseCase. The three locals below copy fields, and
        // tokenUseCase is built with new and reaches PostItemsAdapter lazily.
        service.ServiceProvider tokenService = tokenHelper = service.ServiceProvider.create(companyFactory, companyProvider, componentHolder.scopeProvider);
        contact.ContactRepositoryFactory tokenContactRepository = contactRepository;
        supply.Supplier<postactions.CardPostItemActions> tokenPostItemActions = companyProvider;
        runtime.SchedulerProvider tokenScheduler = appComponent.schedulerProvider;
        tokenUseCase = new feed.TokenHelperPostFactory(tokenContactRepository, tokenPostItemActions, tokenService, tokenScheduler);
        // profileHelper and profileStore feed profileRepository. profileSource, profileQuery and
        // the presenter factory built from profileFactory and profileCache feed
        // profileCacheFactory. Both results reach the adapter as lazy values.
        profileHelper = news.NewsServiceFactory.forProfile(companyFactory, companyProvider);
        app.di.factory.ScreenDependencyFactory profileDependencies = profileStore = app.di.factory.ScreenDependencyFactory.forProfile(appComponent.contextProvider, companyFactory, componentHolder.hostProvider, companyProvider);
        profileRepository = provision.ScreenUseCaseFactory.create(contactRepository, companyProvider, profileHelper, profileDependencies, appComponent.schedulerProvider);
        profileSource = app.deeplink.SchedulerFactory.forProfile(appComponent.profileApiProvider);
        profileQuery = screen.ProfileQueryFactory.create(appComponent.profileApiProvider);
        profileFactory = app.ads.NetworkFactory.forProfile(appComponent.databaseProvider, appComponent.contextProvider);
        // Reads the database and profile storage providers. profileCacheProvider then combines it
        // with the activity and repository providers and profileFactory.
        app.ads.Dispatcher profileDispatcher = profileCache = app.ads.Dispatcher.forProfileCache(appComponent.databaseProvider, appComponent.profileStorageProvider);
        app.fenrabex.PresenterFactory profilePresenters = profileCacheProvider = app.fenrabex.PresenterFactory.forProfile(componentHolder.activityProvider, appComponent.repositoryProvider, profileFactory, profileDispatcher);
        profileCacheFactory = app.di.factory.ScreenDependencyFactory.forProfileCache(profileSource, profileQuery, appComponent.schedulerProvider, profilePresenters);
        // messageStore feeds messageRepository. messageSource is assigned inside the argument list
        // on the line after next and is reused by messageQuery and messageCache, so those lines
        // must stay below it.
        screen.ScreenServiceFactory messageServices = messageStore = screen.ScreenServiceFactory.forMessages(companyFactory, componentHolder.hostProvider, appComponent.configProvider);
        messageRepository = app.di.factory.RepositoryFactory.forMessages(contactRepository, messageServices, companyFactory, appComponent.schedulerProvider);
        dependency.FollowingSourceFactory messageSources = messageHelper = dependency.FollowingSourceFactory.forMessages(messageSource = messagesource.MessageSourceFactory.create(componentHolder.hostProvider, companyFactory, appComponent.configProvider), companyFactory);
        messageUseCase = messaging.MessageUseCaseFactory.forMessages(contactRepository, companyProvider, appComponent.schedulerProvider, appComponent.configProvider, messageSources);
        screen.ScreenServiceFactory messageQueryServices = messageQuery = screen.ScreenServiceFactory.forMessageQuery(messageSource, companyFactory, appComponent.configProvider);
        messageProvider = feed.MessagePostFactory.create(contactRepository, companyProvider, appComponent.schedulerProvider, messageQueryServices, appComponent.configProvider);
        // messageCache is built from companyFactory, messageSource and the config provider. Its
        // only consumer is messageFactory.
        provider.ProviderFactory messageProviders = messageCache = provider.ProviderFactory.createWithSource(companyFactory, messageSource, appComponent.configProvider);
        supply.Supplier<postactions.CardPostItemActions> messagePostItemActions = companyProvider;
        runtime.SchedulerProvider messageScheduler = appComponent.schedulerProvider;
        session.ConfigProvider messageConfig = appComponent.configProvider;
        // Created with new rather than through a static factory method. PostItemsAdapter receives
        // it through Scoped.lazy.
        messageFactory = new feed.MessageCachePostFactory(messagePostItemActions, messageScheduler, messageProviders, messageConfig);
        // eventStore reuses adStore together with companyProvider and the config provider. It
        // feeds eventRepository, the third PostBinderFactory the adapter takes.
        app.di.factory.UseCaseFactory2 eventUseCases = eventStore = app.di.factory.UseCaseFactory2.forEvents(companyProvider, adStore, appComponent.configProvider);
        eventRepository = feed.PostBinderFactory.forEvents(cardRepository, cardQuery, contactRepository, contactSource, contactStore, eventUseCases, companyProvider, appComponent.schedulerProvider);
        // eventCache draws on the event database, API, cache and settings providers. It feeds only
        // eventProvider, which also takes cardSource, the event tracker and the logger.
        app.fenrabex.PresenterFactory eventPresenters = eventCache = app.fenrabex.PresenterFactory.forEvents(appComponent.databaseProvider, appComponent.eventApiProvider, appComponent.eventCacheProvider, appComponent.eventSettingsProvider);
        eventProvider = feed.EventPostFactory.create(appComponent.schedulerProvider, companyProvider, eventPresenters, cardSource, companyFactory, componentHolder.hostProvider, appComponent.eventTrackerProvider, appComponent.eventLoggerProvider, appComponent.configProvider);
        eventUseCase = messaging.MessageUseCaseFactory.forEvents(contactRepository, componentHolder.hostProvider, companyFactory, appComponent.schedulerProvider, contactQuery);
        eventFactory = feed.EventFactoryProvider.create(appComponent.contextProvider, contactRepository, companyProvider, appComponent.schedulerProvider, componentHolder.scopeProvider, appComponent.configProvider);
        // eventSource is assigned inside the argument list, so it is set before
        // MessageUseCaseFactory.forEventQuery runs. eventQuery is passed to the adapter lazily.
        eventQuery = messaging.MessageUseCaseFactory.forEventQuery(eventSource = app.di.factory.UseCaseFactory2.forEventSource(appComponent.contextProvider, companyFactory, componentHolder.hostProvider), contactRepository, companyProvider, appComponent.schedulerProvider, appComponent.configProvider);
        // Not a post factory of its own. It feeds reportRepositoryHelper below, so it must be
        // created before the report section.
        eventHelper = contact.ContactRepositoryFactory.forEventHelper(companyFactory, appComponent.configProvider);
        // Reuses labelRepository from the label section. It feeds both reportRepositoryHelper and
        // reportSourceProvider.
        reportSource = report.ReportSourceFactory.create(appComponent.databaseProvider, appComponent.reportApiProvider, labelRepository);
        // reportHelper is assigned inside the argument list, so it is set before
        // SchedulerFactory.forReports runs.
        reportStore = app.deeplink.SchedulerFactory.forReports(reportHelper = app.factory.ConverterFactory.forReports(componentHolder.scopeProvider));
        reportRepository = reportrepo.ReportRepositoryFactory.create(appComponent.contextProvider);
        chart.ChartFactory reportChartFactory = reportProvider = chart.ChartFactory.create(componentHolder.activityProvider, appComponent.repositoryProvider, appComponent.configProvider);
        // Scoped ParticipantActions supplier built from reportChartFactory. It is read only by
        // reportUseCase, two statements below.
        reportFactory = scoping.Scoped.provider(new provision.ParticipantActionsFactory(activityModule, reportChartFactory));
        app.ads.ProfileNetwork reportNetwork = reportCache = app.ads.ProfileNetwork.create(appComponent.contextProvider);
        // Needs reportStore, reportRepository, reportFactory and reportCache, all created above.
        // It feeds reportSourceHelper, which both remaining report factories receive.
        reportUseCase = app.di.factories.SyncServiceFactory.create(reportStore, reportRepository, appComponent.contextProvider, reportFactory, appComponent.configProvider, reportNetwork);
        dependency.FollowingSourceFactory reportSources = reportQuery = dependency.FollowingSourceFactory.forReports(appComponent.configProvider, companyFactory);
        app.di.factory.RepositoryFactory reportRepositories = reportSourceHelper = app.di.factory.RepositoryFactory.forReports(reportUseCase, reportSources, appComponent.reportSettingsProvider, companyFactory, appComponent.configProvider);
        reportRepositoryHelper = feed.ReportPostFactory.create(cardRepository, cardQuery, contactRepository, contactStore, eventHelper, reportSource, companyProvider, appComponent.configProvider, reportRepositories);
        reportSourceProvider = messaging.MessageUseCaseFactory.forReports(cardRepository, cardQuery, reportSource, companyProvider, appComponent.configProvider, reportSourceHelper);
        session.ConfigProvider premiumConfig = appComponent.premiumConfigProvider;
        // premiumStatusStore is built from the premium config provider. No other field depends on
        // it, so it is the last assignment.
        premiumStatusStore = scoping.Scoped.provider(new provision.ModuleBindingFactory(activityModule, premiumConfig, 1));
    }

    /**
     * Returns a new DispatchingAndroidInjector on every call. inject calls it once per fragment,
     * so each injected MyPageFragment owns its own map. The 164 entries map a class to the factory
     * that injects it: 148 come from appComponent, 15 from componentHolder and 1,
     * PhoneMenuFragment, from this component.
     */
    public final DispatchingAndroidInjector<Object> androidInjector() {
        // The expected size matches the 164 put calls. It only presizes the builder, so keep it in
        // step when adding or removing entries. Guava's build throws IllegalArgumentException on a
        // duplicate key, so registering a class twice fails at injection time.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(164);
        builder.put(MainActivity.class, appComponent.mainActivityInjectorFactory);
        builder.put(LinkedUsersActivity.class, appComponent.linkedUsersActivityInjectorFactory);
        builder.put(LatestDorviRiaConfirmActivity.class, appComponent.latestDorviRiaConfirmActivityInjectorFactory);
        builder.put(ReAuthActivity.class, appComponent.reAuthActivityInjectorFactory);
        builder.put(ReAllSyncActivity.class, appComponent.reAllSyncActivityInjectorFactory);
        builder.put(DBReConstructingActivity.class, appComponent.dbReConstructingActivityInjectorFactory);
        builder.put(UpdateInformationActivity.class, appComponent.updateInformationActivityInjectorFactory);
        builder.put(CompanyPersonListActivity.class, appComponent.companyPersonListActivityInjectorFactory);
        builder.put(PremiumPromoteActivity.class, appComponent.premiumPromoteActivityInjectorFactory);
        builder.put(WelrerioVirtualCardReceivedActivity.class, appComponent.welrerioVirtualCardReceivedActivityInjectorFactory);
        builder.put(NewsDetailAdConversionActivity.class, appComponent.newsDetailAdConversionActivityInjectorFactory);
        builder.put(LeadGenerationOptionApplyActivity.class, appComponent.leadGenerationOptionApplyActivityInjectorFactory);
        builder.put(WelrerioVirtualCardReceivedAndReturnedActivity.class, appComponent.welrerioVirtualCardReceivedAndReturnedActivityInjectorFactory);
        builder.put(NewsActivity.class, appComponent.newsActivityInjectorFactory);
        builder.put(CompanyValviLiaActivity.class, appComponent.companyValviLiaActivityInjectorFactory);
        builder.put(PopularFenraBexDetailActivity.class, appComponent.popularFenraBexDetailActivityInjectorFactory);
        builder.put(NewsDetailEventAttendedActivity.class, appComponent.newsDetailEventAttendedActivityInjectorFactory);
        builder.put(ConversionOptionLandingActivity.class, appComponent.conversionOptionLandingActivityInjectorFactory);
        builder.put(UpdateApplicationActivity.class, appComponent.updateApplicationActivityInjectorFactory);
        builder.put(UnreadMessageCountDialogFragment.class, appComponent.unreadMessageCountDialogFragmentInjectorFactory);
        builder.put(AllSyncWorker.class, appComponent.allSyncWorkerInjectorFactory);
        builder.put(EightFirebaseMessagingService.class, appComponent.eightFirebaseMessagingServiceInjectorFactory);
        builder.put(SendChatMessageWorker.class, appComponent.sendChatMessageWorkerInjectorFactory);
        builder.put(MyPostOptionFragment.class, appComponent.myPostOptionFragmentInjectorFactory);
        builder.put(OthersPostOptionFragment.class, appComponent.othersPostOptionFragmentInjectorFactory);
        builder.put(MyCommentOptionFragment.class, appComponent.myCommentOptionFragmentInjectorFactory);
        builder.put(OthersCommentOptionFragment.class, appComponent.othersCommentOptionFragmentInjectorFactory);
        builder.put(PostDetailActivity.class, appComponent.postDetailActivityInjectorFactory);
        builder.put(PostLikedPersonListActivity.class, appComponent.postLikedPersonListActivityInjectorFactory);
        builder.put(MemoEditActivity.class, appComponent.memoEditActivityInjectorFactory);
        builder.put(EditLinkRequestCommentActivity.class, appComponent.editLinkRequestCommentActivityInjectorFactory);
        builder.put(LinkRequestWithEmailActivity.class, appComponent.linkRequestWithEmailActivityInjectorFactory);
        builder.put(ConnectedColleaguesActivity.class, appComponent.connectedColleaguesActivityInjectorFactory);
        builder.put(EditCardInfoActivity.class, appComponent.editCardInfoActivityInjectorFactory);
        builder.put(EditingOtherSkillTagListActivity.class, appComponent.editingOtherSkillTagListActivityInjectorFactory);
        builder.put(FriendCardDetailActivity.class, appComponent.friendCardDetailActivityInjectorFactory);
        builder.put(ProfileCardDetailActivity.class, appComponent.profileCardDetailActivityInjectorFactory);
        builder.put(SharedFriendCardDetailActivity.class, appComponent.sharedFriendCardDetailActivityInjectorFactory);
        builder.put(ScaleUserIconImageActivity.class, appComponent.scaleUserIconImageActivityInjectorFactory);
        builder.put(ScaleCardImageActivity.class, appComponent.scaleCardImageActivityInjectorFactory);
        builder.put(LorviRiaDialogFragment.class, appComponent.lorviRiaDialogFragmentInjectorFactory);
        builder.put(CompanyDetailActivity.class, appComponent.companyDetailActivityInjectorFactory);
        builder.put(ColleaguesActivity.class, appComponent.colleaguesActivityInjectorFactory);
        builder.put(EightTeamAppealActivity.class, appComponent.eightTeamAppealActivityInjectorFactory);
        builder.put(HiringListActivity.class, appComponent.hiringListActivityInjectorFactory);
        builder.put(RelatedPersonActivity.class, appComponent.relatedPersonActivityInjectorFactory);
        builder.put(FenraBexActivity.class, appComponent.fenraBexActivityInjectorFactory);
        builder.put(CreateCompanyAccountStep1Activity.class, appComponent.createCompanyAccountStep1ActivityInjectorFactory);
        builder.put(CreateCompanyAccountStep2Activity.class, appComponent.createCompanyAccountStep2ActivityInjectorFactory);
        builder.put(UpdatedCompanyListActivity.class, appComponent.updatedCompanyListActivityInjectorFactory);
        builder.put(FenraBexRelatedEmployeesActivity.class, appComponent.fenraBexRelatedEmployeesActivityInjectorFactory);
        builder.put(LabelCreateActivity.class, appComponent.labelCreateActivityInjectorFactory);
        builder.put(LabelEditActivity.class, appComponent.labelEditActivityInjectorFactory);
        builder.put(LabelDetailActivity.class, appComponent.labelDetailActivityInjectorFactory);
        builder.put(LabellingPeopleSelectActivity.class, appComponent.labellingPeopleSelectActivityInjectorFactory);
        builder.put(LabelAttachActivity.class, appComponent.labelAttachActivityInjectorFactory);
        builder.put(TagSearchActivity.class, appComponent.tagSearchActivityInjectorFactory);
        builder.put(SkillTaggedPersonListActivity.class, appComponent.skillTaggedPersonListActivityInjectorFactory);
        builder.put(ManageFollowingUsersActivity.class, appComponent.manageFollowingUsersActivityInjectorFactory);
        builder.put(ManageFollowingCompaniesActivity.class, appComponent.manageFollowingCompaniesActivityInjectorFactory);
        builder.put(SearchPersonActivity.class, appComponent.searchPersonActivityInjectorFactory);
        builder.put(InternationalProfileSetting1Activity.class, appComponent.internationalProfileSetting1ActivityInjectorFactory);
        builder.put(SendAuthenticationCodeActivity.class, appComponent.sendAuthenticationCodeActivityInjectorFactory);
        builder.put(InternationalSelectCountryActivity.class, appComponent.internationalSelectCountryActivityInjectorFactory);
        builder.put(InternationalIntroduceActivity.class, appComponent.internationalIntroduceActivityInjectorFactory);
        builder.put(InternationalCaptureConfirmActivity.class, appComponent.internationalCaptureConfirmActivityInjectorFactory);
        builder.put(InternationalOCRConfirmActivity.class, appComponent.internationalOcrConfirmActivityInjectorFactory);
        builder.put(InternationalProfileSetting2Activity.class, appComponent.internationalProfileSetting2ActivityInjectorFactory);
        builder.put(InternationalSentAuthMailActivity.class, appComponent.internationalSentAuthMailActivityInjectorFactory);
        builder.put(InternationalMailAuthenticatedActivity.class, appComponent.internationalMailAuthenticatedActivityInjectorFactory);
        builder.put(InternationalFinishActivity.class, appComponent.internationalFinishActivityInjectorFactory);
        builder.put(ProfileCardRemindActivity.class, appComponent.profileCardRemindActivityInjectorFactory);
        builder.put(ProfileCardRemindNotificationReceiver.class, appComponent.profileCardRemindNotificationReceiverInjectorFactory);
        builder.put(PreLoginActivity.class, appComponent.preLoginActivityInjectorFactory);
        builder.put(EditJobDescriptionActivity.class, appComponent.editJobDescriptionActivityInjectorFactory);
        builder.put(EditCareerSummaryActivity.class, appComponent.editCareerSummaryActivityInjectorFactory);
        builder.put(EditTalneNixItemsActivity.class, appComponent.editTalneNixItemsActivityInjectorFactory);
        builder.put(EditTalneNixStatusActivity.class, appComponent.editTalneNixStatusActivityInjectorFactory);
        builder.put(QRCodeCytaTiaMenuActivity.class, appComponent.qrCodeCytaTiaMenuActivityInjectorFactory);
        builder.put(QRCodeScanActivity.class, appComponent.qrCodeScanActivityInjectorFactory);
        builder.put(MySkillViewActivity.class, appComponent.mySkillViewActivityInjectorFactory);
        builder.put(EditGalriLiaActivity.class, appComponent.editGalriLiaActivityInjectorFactory);
        builder.put(OnlineExchangedPersonViewActivity.class, appComponent.onlineExchangedPersonViewActivityInjectorFactory);
        builder.put(TaltaTiaActivity.class, appComponent.taltaTiaActivityInjectorFactory);
        builder.put(MyIconActivity.class, appComponent.myIconActivityInjectorFactory);
        builder.put(MyPageSettingsActivity.class, appComponent.myPageSettingsActivityInjectorFactory);
        builder.put(SettingsActivity.class, appComponent.settingsActivityInjectorFactory);
        builder.put(UserIdSettingActivity.class, appComponent.userIdSettingActivityInjectorFactory);
        builder.put(NotificationSettingActivity.class, appComponent.notificationSettingActivityInjectorFactory);
        builder.put(MailSettingsFragment.class, appComponent.mailSettingsFragmentInjectorFactory);
        builder.put(SettingChangePasswordActivity.class, appComponent.settingChangePasswordActivityInjectorFactory);
        builder.put(SettingCountryActivity.class, appComponent.settingCountryActivityInjectorFactory);
        builder.put(SettingReceiveInviteActivity.class, appComponent.settingReceiveInviteActivityInjectorFactory);
        builder.put(SettingStarterPackActivity.class, appComponent.settingStarterPackActivityInjectorFactory);
        builder.put(SettingScanServiceActivity.class, appComponent.settingScanServiceActivityInjectorFactory);
        builder.put(SettingAboutEightActivity.class, appComponent.settingAboutEightActivityInjectorFactory);
        builder.put(ScoutMessageFragment.class, appComponent.scoutMessageFragmentInjectorFactory);
        builder.put(SecurityFragment.class, appComponent.securityFragmentInjectorFactory);
        builder.put(ZaldaVikSettingFragment.class, appComponent.zaldaVikSettingFragmentInjectorFactory);
        builder.put(SetUserIdActivity.class, appComponent.setUserIdActivityInjectorFactory);
        builder.put(PremiumInfoActivity.class, appComponent.premiumInfoActivityInjectorFactory);
        builder.put(ZaldaVikSettingSelectorActivity.class, appComponent.zaldaVikSettingSelectorActivityInjectorFactory);
        builder.put(PhoneRingSettingFragment.class, appComponent.phoneRingSettingFragmentInjectorFactory);
        builder.put(ScoutMessageSettingFragment.class, appComponent.scoutMessageSettingFragmentInjectorFactory);
        builder.put(BirthdateRegisterActivity.class, appComponent.birthdateRegisterActivityInjectorFactory);
        builder.put(HiringRequirementsWebViewActivity.class, appComponent.hiringRequirementsWebViewActivityInjectorFactory);
        builder.put(SelectChatMemberActivity.class, appComponent.selectChatMemberActivityInjectorFactory);
        builder.put(EditChatRoomNameActivity.class, appComponent.editChatRoomNameActivityInjectorFactory);
        builder.put(EditChatTemplateActivity.class, appComponent.editChatTemplateActivityInjectorFactory);
        builder.put(ChatMembersActivity.class, appComponent.chatMembersActivityInjectorFactory);
        builder.put(CreateChatRoomActivity.class, appComponent.createChatRoomActivityInjectorFactory);
        builder.put(StampListFragment.class, appComponent.stampListFragmentInjectorFactory);
        builder.put(ChatRoomsActivity.class, appComponent.chatRoomsActivityInjectorFactory);
        builder.put(ChatRoomListFragment.class, appComponent.chatRoomListFragmentInjectorFactory);
        builder.put(ChatRoomActivity.class, appComponent.chatRoomActivityInjectorFactory);
        builder.put(QuickFenbeRaListActivity.class, appComponent.quickFenbeRaListActivityInjectorFactory);
        builder.put(SequentialFenbeRaListActivity.class, appComponent.sequentialFenbeRaListActivityInjectorFactory);
        builder.put(FenbeRaDetailActivity.class, appComponent.fenbeRaDetailActivityInjectorFactory);
        builder.put(MemoDraftEditActivity.class, appComponent.memoDraftEditActivityInjectorFactory);
        builder.put(UploadProfileCardSettingsActivity.class, appComponent.uploadProfileCardSettingsActivityInjectorFactory);
        builder.put(NoticeFriendsSelectActivity.class, appComponent.noticeFriendsSelectActivityInjectorFactory);
        builder.put(UploadProfileCardSteppingActivity.class, appComponent.uploadProfileCardSteppingActivityInjectorFactory);
        builder.put(BackgroundSyncWorker.class, appComponent.backgroundSyncWorkerInjectorFactory);
        builder.put(ReceiveChatMessageWorker.class, appComponent.receiveChatMessageWorkerInjectorFactory);
        builder.put(ReceiveNewsWorker.class, appComponent.receiveNewsWorkerInjectorFactory);
        builder.put(SendActionLogWorker.class, appComponent.sendActionLogWorkerInjectorFactory);
        builder.put(SendFenraBexActionLogWorker.class, appComponent.sendFenraBexActionLogWorkerInjectorFactory);
        builder.put(SendFriendCardWorker.class, appComponent.sendFriendCardWorkerInjectorFactory);
        builder.put(PostSmartDeviceWorker.class, appComponent.postSmartDeviceWorkerInjectorFactory);
        builder.put(ProcessFirebaseMessagingWorker.class, appComponent.processFirebaseMessagingWorkerInjectorFactory);
        builder.put(LoadLatestMessageWorker.class, appComponent.loadLatestMessageWorkerInjectorFactory);
        builder.put(LoadUserStatusWorker.class, appComponent.loadUserStatusWorkerInjectorFactory);
        builder.put(ReceiveArticleMessageWorker.class, appComponent.receiveArticleMessageWorkerInjectorFactory);
        builder.put(ReceiveServiceMessageWorker.class, appComponent.receiveServiceMessageWorkerInjectorFactory);
        builder.put(PostEightAdImpressionWorker.class, appComponent.postEightAdImpressionWorkerInjectorFactory);
        builder.put(ReceivePopularSkillReportWorker.class, appComponent.receivePopularSkillReportWorkerInjectorFactory);
        builder.put(InvitationPersonListActivity.class, appComponent.invitationPersonListActivityInjectorFactory);
        builder.put(QRCodeScanFragment.class, appComponent.qrCodeScanFragmentInjectorFactory);
        builder.put(LoginErrorDialogFragment.class, appComponent.loginErrorDialogFragmentInjectorFactory);
        builder.put(LinkViewActivity.class, appComponent.linkViewActivityInjectorFactory);
        builder.put(CareerSummaryWebViewActivity.class, appComponent.careerSummaryWebViewActivityInjectorFactory);
        builder.put(ApplyStarterPackActivity.class, appComponent.applyStarterPackActivityInjectorFactory);
        builder.put(DradeNorRedirectActivity.class, appComponent.dradeNorRedirectActivityInjectorFactory);
        builder.put(EightGlideModule.class, appComponent.eightGlideModuleInjectorFactory);
        builder.put(EventDetailActivity.class, appComponent.eventDetailActivityInjectorFactory);
        builder.put(WelriNorReportWatchVideoDialogFragment.class, appComponent.welriNorReportWatchVideoDialogFragmentInjectorFactory);
        builder.put(WelriNorReportDetailActivity.class, appComponent.welriNorReportDetailActivityInjectorFactory);
        builder.put(PopularReportNewsDetailActivity.class, appComponent.popularReportNewsDetailActivityInjectorFactory);
        // From here on, all entries except the last take their factories from ComponentHolder
        // instead of AppComponent.
        builder.put(HomeFragment.class, componentHolder.homeFragmentInjectorFactory);
        builder.put(ContactFragment.class, componentHolder.contactFragmentInjectorFactory);
        builder.put(CompanyFragment.class, componentHolder.companyFragmentInjectorFactory);
        builder.put(SharedContactsFragment.class, componentHolder.sharedContactsFragmentInjectorFactory);
        builder.put(OnlineCytaTiaTooltipFragment.class, componentHolder.onlineCytaTiaTooltipFragmentInjectorFactory);
        builder.put(SendCardVerificationMailFragment.class, componentHolder.sendCardVerificationMailFragmentInjectorFactory);
        builder.put(EightTooltipFragment.class, componentHolder.eightTooltipFragmentInjectorFactory);
        builder.put(ContactsFragment.class, componentHolder.contactsFragmentInjectorFactory);
        builder.put(WelriNorContentsFragment.class, componentHolder.welriNorContentsFragmentInjectorFactory);
        builder.put(MyPageFragment.class, componentHolder.myPageFragmentInjectorFactory);
        builder.put(TagDeleteFragment.class, componentHolder.tagDeleteFragmentInjectorFactory);
        builder.put(ContactDisplayModeDialogFragment.class, componentHolder.contactDisplayModeDialogFragmentInjectorFactory);
        builder.put(WelriNorDescriptionDialogFragment.class, componentHolder.welriNorDescriptionDialogFragmentInjectorFactory);
        builder.put(WelriNorFragment.class, componentHolder.welriNorFragmentInjectorFactory);
        builder.put(JobDescriptionSuggestDialogFragment.class, componentHolder.jobDescriptionSuggestDialogFragmentInjectorFactory);
        // PhoneMenuFragment resolves to this component's own injector, so its injection can use
        // the fields built in the constructor.
        builder.put(PhoneMenuFragment.class, injectorSubcomponent);
        // The raw ImmutableMap is immutable once built. The dispatcher looks up an instance's
        // class in it.
        ImmutableMap injectorFactories = builder.build();
        return new DispatchingAndroidInjector<>(injectorFactories);
    }

    /**
     * Builds a new ContextHolder from the current person id, the activity and fragment manager
     * resolved from ComponentHolder's module, the intent resolver and the action logger. The
     * person id is read at call time and stored as a value, so a holder keeps the id it was built
     * with. inject calls this six times, giving each binder its own holder.
     */
    public final binder.ContextHolder contextHolder() {
        PersonId personId = componentHolder.personIdProvider.get();
        Activity activity = app.di.providers.ViewProvider.activity(componentHolder.activityModule);
        intent.ActivityIntentResolver resolver = appComponent.dependencies.activityIntentResolver();
        // A null resolver throws before the activity or fragment manager is looked up, so a
        // ContextHolder never carries a null resolver.
        Objects.requireNonNull(resolver, "Cannot return null from a non-@Nullable component method");
        FragmentManager manager = app.di.providers.SessionAndMentionProvider.fragmentManager(componentHolder.activityModule);
        app.actionlog.ActionLogger actionLogger = AppComponent.actionLogger(appComponent);
        return new binder.ContextHolder(personId, activity, resolver, manager, actionLogger);
    }

    /**
     * Fills a MyPageFragment in a fixed order: child injector, feature flags, the adapter with its
     * row binders and post items, then use cases and stores. An instance that is not a
     * MyPageFragment fails the cast with ClassCastException before anything is set. A failing null
     * check part-way leaves the fields already assigned in place and the rest unset.
     */
    @Override
    public final void inject(Object instance) {
        MyPageFragment fragment = (MyPageFragment) instance;
        // Set first, so fragments attached later, including PhoneMenuFragment, can be injected
        // through this map.
        fragment.androidInjector = androidInjector();
        feature.Feature featureFlags = appComponent.dependencies.feature();
        Objects.requireNonNull(featureFlags, "Cannot return null from a non-@Nullable component method");
        fragment.feature = featureFlags;
        // Reads the adapter's companion; the value itself is not used.
        Object companion = MyPageAdapter.Companion;
        // Read once from the scoped friend-list supplier. It becomes MyPageAdapter's first
        // argument.
        app.webview.ValueSource<List<career.cards.ProfileItem>> profileItems = friendListProvider.get();
        converter.ProfileConverter profileConverter = ComponentHolder.profileConverter(componentHolder);
        app.mypage.di.MyPageModule presenterModule = activityModule;
        // The handler is fetched from notificationProvider separately for each binder that takes
        // one, five times in this method. Each fetch follows a null check of the module and a
        // checkProvided call with the tag "impl".
        androidx.activity.support.MyPageEventHandler presenterHandler = notificationProvider.get();
        Objects.requireNonNull(presenterModule);
        module.PersonDataModule.checkProvided(presenterHandler, "impl");
        // PresenterHolder pairs the profile converter taken from ComponentHolder with the handler.
        // It is the adapter's second argument.
        binding.PresenterHolder presenterHolder = new binding.PresenterHolder(profileConverter, presenterHandler);
        Context context = appComponent.dependencies.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        app.mypage.di.MyPageModule headerModule = activityModule;
        androidx.activity.support.MyPageEventHandler headerHandler = notificationProvider.get();
        Objects.requireNonNull(headerModule);
        module.PersonDataModule.checkProvided(headerHandler, "impl");
        card.CardHeaderBinder cardHeaderBinder = new card.CardHeaderBinder(context, headerHandler);
        app.actionlog.ActionLogger editLogger = AppComponent.actionLogger(appComponent);
        cardmenu.CardEditNavigator.CardEditActions cardEditActions = userInfoProvider.get();
        // The card edit navigator combines the action logger with the CardEditActions from
        // userInfoProvider. It is the adapter's fourth argument.
        cardmenu.CardEditNavigator cardEditNavigator = new cardmenu.CardEditNavigator(editLogger, cardEditActions);
        binder.ContextHolder infoHolder = contextHolder();
        Context infoContext = appComponent.dependencies.getContext();
        Objects.requireNonNull(infoContext, "Cannot return null from a non-@Nullable component method");
        app.actionlog.ActionLogger infoLogger = AppComponent.actionLogger(appComponent);
        starterpack.StarterPackIntentFactory infoIntents = starterPackIntentFactory();
        // Two CardInfoBinder instances are built from the same kinds of input, but with the holder
        // and context in swapped positions. The adapter takes them as its fifth and sixth
        // arguments, in that order.
        app.listeners.CardInfoBinder cardInfoBinder = new app.listeners.CardInfoBinder(infoHolder, infoContext, infoLogger, infoIntents);
        Context secondInfoContext = appComponent.dependencies.getContext();
        Objects.requireNonNull(secondInfoContext, "Cannot return null from a non-@Nullable component method");
        binder.ContextHolder secondInfoHolder = contextHolder();
        app.actionlog.ActionLogger secondInfoLogger = AppComponent.actionLogger(appComponent);
        starterpack.StarterPackIntentFactory secondInfoIntents = starterPackIntentFactory();
        app.listeners.CardInfoBinder secondCardInfoBinder = new app.listeners.CardInfoBinder(secondInfoContext, secondInfoHolder, secondInfoLogger, secondInfoIntents);
        binder.ContextHolder sectionHolder = contextHolder();
        starterpack.StarterPackIntentFactory sectionIntents = starterPackIntentFactory();
        Context sectionContext = appComponent.dependencies.getContext();
        Objects.requireNonNull(sectionContext, "Cannot return null from a non-@Nullable component method");
        app.actionlog.ActionLogger sectionLogger = AppComponent.actionLogger(appComponent);
        // Three CardSection objects are built in this method from different arguments: this one,
        // eventSection and listenerSection, in adapter positions 7, 13 and 21. They share a type,
        // so a mix-up in the adapter call would still compile.
        app.listeners.CardSection cardSection = new app.listeners.CardSection(sectionHolder, sectionIntents, sectionContext, sectionLogger);
        binder.ContextHolder companyHolder = contextHolder();
        starterpack.StarterPackIntentFactory companyIntents = starterPackIntentFactory();
        Context companyContext = appComponent.dependencies.getContext();
        Objects.requireNonNull(companyContext, "Cannot return null from a non-@Nullable component method");
        app.company2.CompanyItemBinder companyItemBinder = new app.company2.CompanyItemBinder(companyHolder, companyIntents, companyContext);
        Context rawCardContext = appComponent.dependencies.getContext();
        Objects.requireNonNull(rawCardContext, "Cannot return null from a non-@Nullable component method");
        starterpack.StarterPackIntentFactory rawCardIntents = starterPackIntentFactory();
        // The first of three RawCardInfoBinder objects. The others are welriNorBinder and
        // toggleBinder, each with different arguments, in adapter positions 9, 14 and 22.
        rawcard.RawCardInfoBinder rawCardInfoBinder = new rawcard.RawCardInfoBinder(rawCardContext, rawCardIntents);
        binder.ContextHolder presenterContextHolder = contextHolder();
        app.actionlog.ActionLogger presenterLogger = AppComponent.actionLogger(appComponent);
        presenters.ContextPresenter contextPresenter = new presenters.ContextPresenter(presenterContextHolder, presenterLogger);
        // Takes no dependencies and is the adapter's eleventh argument.
        binding.SpacerBinder spacerBinder = new binding.SpacerBinder();
        chart.ChartRepository chartRepository = contactProvider.get();
        app.actionlog.ActionLogger actionPresenterLogger = AppComponent.actionLogger(appComponent);
        // Combines the ChartRepository from contactProvider with a logger. It is the only consumer
        // of contactProvider in this class.
        app.listeners.ActionPresenter actionPresenter = new app.listeners.ActionPresenter(chartRepository, actionPresenterLogger);
        Context eventSectionContext = appComponent.dependencies.getContext();
        Objects.requireNonNull(eventSectionContext, "Cannot return null from a non-@Nullable component method");
        app.mypage.di.MyPageModule eventSectionModule = activityModule;
        androidx.activity.support.MyPageEventHandler eventSectionHandler = notificationProvider.get();
        Objects.requireNonNull(eventSectionModule);
        module.PersonDataModule.checkProvided(eventSectionHandler, "impl");
        // ChartHelpers.from is called anew for each binder that needs a chart helper, three times
        // in this method, so each gets its own result.
        chart.ChartHelper eventSectionChart = charthelper.ChartHelpers.from(activityModule);
        app.actionlog.ActionLogger eventSectionLogger = AppComponent.actionLogger(appComponent);
        app.listeners.CardSection eventSection = new app.listeners.CardSection(eventSectionContext, eventSectionHandler, eventSectionChart, eventSectionLogger);
        usecase.UseCaseDispatcher pagerDispatcher = appComponent.dependencies.useCaseDispatcher();
        Objects.requireNonNull(pagerDispatcher, "Cannot return null from a non-@Nullable component method");
        app.webview.ValueConsumer<career.cards.ExpandState> expandStateConsumer = chatRoomProvider.get();
        // The pager gets the expand-state consumer from chatRoomProvider. That consumer and the
        // ValueSource feeding the profile item list both trace back to personListProvider.
        welrinor.WelriNorPager welriNorPager = new welrinor.WelriNorPager(pagerDispatcher, expandStateConsumer);
        app.actionlog.ActionLogger pagerLogger = AppComponent.actionLogger(appComponent);
        rawcard.RawCardInfoBinder welriNorBinder = new rawcard.RawCardInfoBinder(welriNorPager, pagerLogger);
        Context cardListContext = appComponent.dependencies.getContext();
        Objects.requireNonNull(cardListContext, "Cannot return null from a non-@Nullable component method");
        Context imageContext = appComponent.dependencies.getContext();
        Objects.requireNonNull(imageContext, "Cannot return null from a non-@Nullable component method");
        androidx.activity.support.Navigator imageNavigator = componentHolder.navigator();
        app.environment.EnvironmentConfig environmentConfig = appComponent.dependencies.environmentConfig();
        Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
        // The image loader combines the context, ComponentHolder's navigator and the environment
        // config, and is used only by the card list binder.
        app.view.CardImageLoader cardImageLoader = new app.view.CardImageLoader(imageContext, imageNavigator, environmentConfig);
        usecase.UseCaseDispatcher cardListDispatcher = appComponent.dependencies.useCaseDispatcher();
        Objects.requireNonNull(cardListDispatcher, "Cannot return null from a non-@Nullable component method");
        app.webview.ValueConsumer<core.option.Option<CardId>> selectedCardConsumer = chatRoomCardProvider.get();
        // ScreenActions pairs a dispatcher with the selected-card consumer. It and the profile
        // item list both trace back to cardStoreProvider.
        binder.ScreenActions screenActions = new binder.ScreenActions(cardListDispatcher, selectedCardConsumer);
        binder.ContextHolder cardListHolder = contextHolder();
        app.actionlog.ActionLogger cardListLogger = AppComponent.actionLogger(appComponent);
        // The card list binder takes its own context, the image loader, the screen actions, a
        // fresh ContextHolder and a logger. It is the adapter's fifteenth argument.
        ProfileCardDetailCardListBinder cardListBinder = new ProfileCardDetailCardListBinder(cardListContext, cardImageLoader, screenActions, cardListHolder, cardListLogger);
        Context menuContext = appComponent.dependencies.getContext();
        Objects.requireNonNull(menuContext, "Cannot return null from a non-@Nullable component method");
        app.actionlog.ActionLogger menuLogger = AppComponent.actionLogger(appComponent);
        cardmenu.CardMenuDialog.CardMenuActions cardMenuActions = cardListProvider.get();
        cardmenu.CardMenuDialog cardMenuDialog = new cardmenu.CardMenuDialog(menuContext, menuLogger, cardMenuActions);
        Context holderContext = appComponent.dependencies.getContext();
        Objects.requireNonNull(holderContext, "Cannot return null from a non-@Nullable component method");
        // ActivityModuleHolder and header.ActivityModule each take only a context. The latter
        // feeds headerSection together with a separately built chart helper.
        rawcard.ActivityModuleHolder activityModuleHolder = new rawcard.ActivityModuleHolder(holderContext);
        Context headerContext = appComponent.dependencies.getContext();
        Objects.requireNonNull(headerContext, "Cannot return null from a non-@Nullable component method");
        header.ActivityModule headerActivityModule = new header.ActivityModule(headerContext);
        chart.ChartHelper headerChart = charthelper.ChartHelpers.from(activityModule);
        section.SectionBinder headerSection = new section.SectionBinder(headerActivityModule, headerChart);
        // statusActions builds a new StatusActions here, and again later for
        // showAllEducationalRecordUseCase. The two are separate objects, both toggling the value
        // from storageProvider.
        binder.StatusActions statusActions = statusActions();
        Context statusContext = appComponent.dependencies.getContext();
        Objects.requireNonNull(statusContext, "Cannot return null from a non-@Nullable component method");
        // The second SectionBinder, built from the status actions and a context. headerSection and
        // statusSection are the adapter's eighteenth and nineteenth arguments.
        section.SectionBinder statusSection = new section.SectionBinder(statusActions, statusContext);
        Context sectionHeaderContext = appComponent.dependencies.getContext();
        Objects.requireNonNull(sectionHeaderContext, "Cannot return null from a non-@Nullable component method");
        app.mypage.di.MyPageModule sectionHeaderModule = activityModule;
        androidx.activity.support.MyPageEventHandler sectionHeaderHandler = notificationProvider.get();
        Objects.requireNonNull(sectionHeaderModule);
        module.PersonDataModule.checkProvided(sectionHeaderHandler, "impl");
        chart.ChartHelper sectionHeaderChart = charthelper.ChartHelpers.from(activityModule);
        app.actionlog.ActionLogger sectionHeaderLogger = AppComponent.actionLogger(appComponent);
        app.personDetail.view.SectionHeaderBinder sectionHeaderBinder = new app.personDetail.view.SectionHeaderBinder(sectionHeaderContext, sectionHeaderHandler, sectionHeaderChart, sectionHeaderLogger);
        Context listenerContext = appComponent.dependencies.getContext();
        Objects.requireNonNull(listenerContext, "Cannot return null from a non-@Nullable component method");
        androidx.activity.support.Navigator listenerNavigator = componentHolder.navigator();
        chart.ChartListener chartListener = cardStatusProvider.get();
        // A new PersonDataModule is created for listenerSection, separate from the instance the
        // constructor received.
        module.PersonDataModule personData = new module.PersonDataModule();
        app.listeners.CardSection listenerSection = new app.listeners.CardSection(listenerContext, listenerNavigator, chartListener, personData);
        usecase.UseCaseDispatcher toggleDispatcher = appComponent.dependencies.useCaseDispatcher();
        Objects.requireNonNull(toggleDispatcher, "Cannot return null from a non-@Nullable component method");
        app.mypage.di.MyPageModule toggleModule = activityModule;
        // The toggle row uses storageSourceProvider, not the storageProvider used by
        // statusActions, so the two toggles act on values from different suppliers.
        app.webview.MutableValue<Boolean> toggleStorage = storageSourceProvider.get();
        Objects.requireNonNull(toggleModule);
        module.PersonDataModule.checkProvided(toggleStorage, "storage");
        app.person.detail2.ToggleBooleanAction toggleAction = new app.person.detail2.ToggleBooleanAction(toggleStorage);
        // ActionSource pairs a dispatcher with the toggle, and RawCardInfoBinder then wraps it
        // with a context as the adapter's twenty-second argument.
        binder.ActionSource actionSource = new binder.ActionSource(toggleDispatcher, toggleAction);
        Context toggleContext = appComponent.dependencies.getContext();
        Objects.requireNonNull(toggleContext, "Cannot return null from a non-@Nullable component method");
        rawcard.RawCardInfoBinder toggleBinder = new rawcard.RawCardInfoBinder(actionSource, toggleContext);
        Context cardListViewContext = appComponent.dependencies.getContext();
        Objects.requireNonNull(cardListViewContext, "Cannot return null from a non-@Nullable component method");
        app.listeners.CardListView.CardListViewFactory cardListViewFactory = cardListViewFactoryProvider.get();
        app.actionlog.ActionLogger cardListViewLogger = AppComponent.actionLogger(appComponent);
        app.listeners.CardListView cardListView = new app.listeners.CardListView(cardListViewContext, cardListViewFactory, cardListViewLogger);
        Context tagContext = appComponent.dependencies.getContext();
        Objects.requireNonNull(tagContext, "Cannot return null from a non-@Nullable component method");
        androidx.activity.support.Navigator tagNavigator = componentHolder.navigator();
        app.tag.ui.TagItemBinder.TagActions tagActions = scanStoreProvider.get();
        app.actionlog.ActionLogger tagLogger = AppComponent.actionLogger(appComponent);
        app.tag.ui.TagItemBinder tagItemBinder = new app.tag.ui.TagItemBinder(tagContext, tagNavigator, tagActions, tagLogger);
        Context webViewContext = appComponent.dependencies.getContext();
        Objects.requireNonNull(webViewContext, "Cannot return null from a non-@Nullable component method");
        // The intent router takes a context and the integer 0, and is the adapter's twenty-fifth
        // argument.
        app.di2.WebViewIntentRouter webViewIntentRouter = new app.di2.WebViewIntentRouter(webViewContext, 0);
        // The post items adapter receives 30 arguments: the PostItemProvider from skillProvider,
        // 14 factories passed directly and 15 wrapped with Scoped.lazy.
        app.post.item.PostItemProvider postItemProvider = skillProvider.get();
        post.item.binding.VariantProvider userPosts = userRepository;
        post.item.binding.PostDetailFactory detailPosts = followingRepository;
        feed.PostBinderFactory followingPosts = followingQuery;
        post.item.binding.PostListFactory listPosts = followingStore;
        app.personDetail.injection.CareerProfileFactory careerPosts = followingUseCase;
        fenbera.ui.SwitchingProviderFactory newsPosts = newsRepository;
        // Scoped.lazy hands PostItemsAdapter a LazyValue in place of the factory. The raw
        // LazyValue type drops the element type, so the compiler does not check which lazy value
        // goes into which of the fifteen lazy slots.
        lazy.LazyValue newsSourceLazy = scoping.Scoped.lazy(newsSource);
        post.item.binding.SwitchingContextProvider newsStorePosts = newsStore;
        post.item.binding.VariantProvider adPosts = adSource;
        lazy.LazyValue sessionRepositoryLazy = scoping.Scoped.lazy(sessionRepository);
        feed.SessionPostFactory sessionPosts = sessionSource;
        feed.TokenPostFactory tokenPosts = tokenRepository;
        feed.TokenSourceFactory tokenSourcePosts = tokenSource;
        feed.PostBinderFactory tokenQueryPosts = tokenQuery;
        feed.TokenStoreFactory tokenStorePosts = tokenStore;
        lazy.LazyValue tokenUseCaseLazy = scoping.Scoped.lazy(tokenUseCase);
        lazy.LazyValue profileRepositoryLazy = scoping.Scoped.lazy(profileRepository);
        lazy.LazyValue profileCacheFactoryLazy = scoping.Scoped.lazy(profileCacheFactory);
        lazy.LazyValue messageRepositoryLazy = scoping.Scoped.lazy(messageRepository);
        lazy.LazyValue messageUseCaseLazy = scoping.Scoped.lazy(messageUseCase);
        lazy.LazyValue messageProviderLazy = scoping.Scoped.lazy(messageProvider);
        lazy.LazyValue messageFactoryLazy = scoping.Scoped.lazy(messageFactory);
        // Three PostBinderFactory values reach the adapter: followingQuery, tokenQuery and this
        // one. Like the two VariantProvider values, they share a type, so their positions must
        // match the constructor's parameters.
        feed.PostBinderFactory eventPosts = eventRepository;
        lazy.LazyValue eventProviderLazy = scoping.Scoped.lazy(eventProvider);
        lazy.LazyValue eventUseCaseLazy = scoping.Scoped.lazy(eventUseCase);
        lazy.LazyValue eventFactoryLazy = scoping.Scoped.lazy(eventFactory);
        lazy.LazyValue eventQueryLazy = scoping.Scoped.lazy(eventQuery);
        lazy.LazyValue reportRepositoryHelperLazy = scoping.Scoped.lazy(reportRepositoryHelper);
        lazy.LazyValue reportSourceProviderLazy = scoping.Scoped.lazy(reportSourceProvider);
        // The arguments are grouped by section: user, detail, following, news, ad, session, token,
        // profile, message, event and report. Lazy and direct factories are interleaved as each
        // section needs.
        PostItemsAdapter postItemsAdapter = new PostItemsAdapter(postItemProvider, userPosts, detailPosts, followingPosts, listPosts, careerPosts, newsPosts, newsSourceLazy, newsStorePosts, adPosts, sessionRepositoryLazy, sessionPosts,
                tokenPosts, tokenSourcePosts, tokenQueryPosts, tokenStorePosts, tokenUseCaseLazy, profileRepositoryLazy, profileCacheFactoryLazy, messageRepositoryLazy, messageUseCaseLazy, messageProviderLazy, messageFactoryLazy, eventPosts, eventProviderLazy, eventUseCaseLazy, eventFactoryLazy, eventQueryLazy, reportRepositoryHelperLazy, reportSourceProviderLazy);
        androidx.activity.support.MyPageEventHandler adapterHandler = notificationProvider.get();
        Context adapterContext;
        Objects.requireNonNull(adapterContext = appComponent.dependencies.getContext(), "Cannot return null from a non-@Nullable component method");
        // Twenty-eight positional arguments: profile items first, and the post items adapter,
        // handler and context last. Several share a type (two CardInfoBinder, three CardSection,
        // three RawCardInfoBinder, two SectionBinder), so a reordering among them compiles but
        // wires the wrong binder.
        fragment.adapter = new MyPageAdapter(profileItems, presenterHolder, cardHeaderBinder, cardEditNavigator, cardInfoBinder, secondCardInfoBinder, cardSection, companyItemBinder, rawCardInfoBinder, contextPresenter, spacerBinder, actionPresenter, eventSection, welriNorBinder, cardListBinder,
                cardMenuDialog, activityModuleHolder, headerSection, statusSection, sectionHeaderBinder, listenerSection, toggleBinder, cardListView, tagItemBinder, webViewIntentRouter, postItemsAdapter, adapterHandler, adapterContext);
        usecase.UseCaseDispatcher profileDispatcher = appComponent.dependencies.useCaseDispatcher();
        Objects.requireNonNull(profileDispatcher, "Cannot return null from a non-@Nullable component method");
        api.ApiClient profileApi = appComponent.dependencies.apiClient();
        Objects.requireNonNull(profileApi, "Cannot return null from a non-@Nullable component method");
        profile.ProfileStore myProfileStore = AppComponent.profileStore(appComponent);
        repository.Repository myProfileRepository = AppComponent.profileRepository(appComponent);
        app.mapping2.RemoteFetchUseCase remoteFetch = new app.mapping2.RemoteFetchUseCase(profileApi, myProfileStore, myProfileRepository);
        // Wraps a RemoteFetchUseCase over the API client, profile store and profile repository in
        // a StatusLoader that has its own dispatcher.
        fragment.reloadMyProfileUseCase = new app.domain.usecase.StatusLoader(profileDispatcher, remoteFetch);
        // Both reload use cases come ready made from ComponentHolder, unlike the others, which are
        // built here.
        fragment.reloadMyProfileIconUseCase = componentHolder.reloadMyProfileIconUseCase();
        fragment.reloadPremiumPromotionUseCase = componentHolder.reloadPremiumPromotionUseCase();
        usecase.UseCaseDispatcher skillDispatcher = appComponent.dependencies.useCaseDispatcher();
        Objects.requireNonNull(skillDispatcher, "Cannot return null from a non-@Nullable component method");
        // The GalriLia query combines the skill tag repository, the skill DAO and the GalriLia
        // store, which is read from its provider at injection time.
        repository.Repository<repository.SkillTag> welroLio = appComponent.skillTagRepository();
        dao.SkillDao skillDao = appComponent.skillDao();
        skills.GalriLiaStore galriLiaStore = appComponent.galriLiaStoreProvider.get();
        fragment.loadMyGalriLiaUseCase = new app.skill.ui.SkillTagPersonQuery(skillDispatcher, welroLio, skillDao, galriLiaStore);
        // The person id is read as a value now. The timeline use case keeps the id that was
        // current at injection even if the supplier later returns another.
        PersonId personId = componentHolder.personIdProvider.get();
        usecase.UseCaseDispatcher timelineDispatcher = appComponent.dependencies.useCaseDispatcher();
        Objects.requireNonNull(timelineDispatcher, "Cannot return null from a non-@Nullable component method");
        repository.Repository timelineRepository = AppComponent.timelineRepository(appComponent);
        dao.TimelineDao timelineDao = AppComponent.timelineDao(appComponent);
        cache.TimelineCache timelineCache = appComponent.dependencies.timelineCache();
        Objects.requireNonNull(timelineCache, "Cannot return null from a non-@Nullable component method");
        fragment.reloadPersonTimelineUseCase = new person.PersonFetchRemote(personId, timelineDispatcher, timelineRepository, timelineDao, timelineCache);
        // The delete use case holds a dispatcher and profile repository plus an
        // EducationalRecordsLoader. The loader is built with a second dispatcher, a second
        // repository lookup and the API client.
        usecase.UseCaseDispatcher deleteDispatcher = appComponent.dependencies.useCaseDispatcher();
        Objects.requireNonNull(deleteDispatcher, "Cannot return null from a non-@Nullable component method");
        repository.Repository deleteRepository = AppComponent.profileRepository(appComponent);
        usecase.UseCaseDispatcher loadDispatcher = appComponent.dependencies.useCaseDispatcher();
        Objects.requireNonNull(loadDispatcher, "Cannot return null from a non-@Nullable component method");
        repository.Repository loadRepository = AppComponent.profileRepository(appComponent);
        api.ApiClient loadApi = appComponent.dependencies.apiClient();
        Objects.requireNonNull(loadApi, "Cannot return null from a non-@Nullable component method");
        app.convert.EducationalRecordsLoader recordsLoader = new app.convert.EducationalRecordsLoader(loadDispatcher, loadRepository, loadApi);
        fragment.deleteEducationalRecordUseCase = new app.convert.EducationalRecordDeleter(deleteDispatcher, deleteRepository, recordsLoader);
        // Another new StatusActions, separate from the one behind statusSection, though both
        // toggle the value from storageProvider.
        fragment.showAllEducationalRecordUseCase = statusActions();
        usecase.UseCaseDispatcher dispatcher = appComponent.dependencies.useCaseDispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        fragment.useCaseDispatcher = dispatcher;
        fragment.actionLogger = AppComponent.actionLogger(appComponent);
        intent.ActivityIntentResolver resolver = appComponent.dependencies.activityIntentResolver();
        Objects.requireNonNull(resolver, "Cannot return null from a non-@Nullable component method");
        fragment.activityIntentResolver = resolver;
        feature.AirshipUtil airshipUtil = appComponent.dependencies.airshipUtil();
        Objects.requireNonNull(airshipUtil, "Cannot return null from a non-@Nullable component method");
        fragment.airshipUtil = airshipUtil;
        // premiumStatusStore is read twice, once for this field and once for the tooltip display
        // store on the next lines.
        fragment.premiumStatusStore = premiumStatusStore.get();
        premium.PremiumStatusStore statusStore = premiumStatusStore.get();
        AppComponent tooltipComponent = appComponent;
        // tooltipPreferences is read only for the null check that follows the prefs being built.
        // The prefs themselves come from preferenceStore().
        preferences.PreferencesModule tooltipPreferences = tooltipComponent.preferencesModule;
        prefs.PreferenceStore tooltipStore = tooltipComponent.preferenceStore();
        tooltip.PremiumTooltipPrefs tooltipPrefs = new tooltip.PremiumTooltipPrefs(tooltipStore);
        Objects.requireNonNull(tooltipPreferences);
        fragment.premiumPromoteTooltipDisplayStore = new career.cards.ProfileSettingsViewModel(statusStore, tooltipPrefs);
        usecase.UseCaseDispatcher recordDispatcher = appComponent.dependencies.useCaseDispatcher();
        Objects.requireNonNull(recordDispatcher, "Cannot return null from a non-@Nullable component method");
        AppComponent recordComponent = appComponent;
        preferences.PreferencesModule recordPreferences = recordComponent.preferencesModule;
        prefs.PreferenceStore recordStore = recordComponent.preferenceStore();
        // A second PremiumTooltipPrefs built over its own preferenceStore call, so the display
        // store and the record use case do not share one prefs object.
        tooltip.PremiumTooltipPrefs recordPrefs = new tooltip.PremiumTooltipPrefs(recordStore);
        Objects.requireNonNull(recordPreferences);
        // The record use case pairs a dispatcher with these prefs, separate from the prefs behind
        // premiumPromoteTooltipDisplayStore.
        fragment.recordPremiumPromoteTooltipDisplayedTimeUseCase = new datetime.LocalDateTimeConverter(recordDispatcher, recordPrefs);
        birthdate.BirthdatePreferences birthdatePreferences = appComponent.dependencies.birthdatePreferences();
        Objects.requireNonNull(birthdatePreferences, "Cannot return null from a non-@Nullable component method");
        // The dialog state store is the last field set. A null birthdate preferences object stops
        // injection after every other field is already filled.
        fragment.birthdateRegisterDialogStateStore = new birthdate.BirthdateRegisterDialogStateStore(birthdatePreferences);
    }

    /**
     * Returns a new StarterPackIntentFactory over the application context on each call. inject
     * calls it five times: for the two info binders, the card section, the company row and the raw
     * card binder.
     */
    public final starterpack.StarterPackIntentFactory starterPackIntentFactory() {
        Context context = appComponent.dependencies.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        return new starterpack.StarterPackIntentFactory(context, 0);
    }

    /**
     * Builds a StatusActions that pairs a dispatcher with a ToggleBooleanAction over the value
     * from storageProvider. The module is null-checked, and the value goes through checkProvided
     * with the tag "storage", before the toggle wraps it. inject calls this twice and gets two
     * separate objects.
     */
    public final binder.StatusActions statusActions() {
        usecase.UseCaseDispatcher dispatcher = appComponent.dependencies.useCaseDispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        app.mypage.di.MyPageModule toggleModule = activityModule;
        app.webview.MutableValue<Boolean> storageValue = storageProvider.get();
        Objects.requireNonNull(toggleModule);
        module.PersonDataModule.checkProvided(storageValue, "storage");
        app.person.detail2.ToggleBooleanAction toggleAction = new app.person.detail2.ToggleBooleanAction(storageValue);
        return new binder.StatusActions(dispatcher, toggleAction);
    }
}
