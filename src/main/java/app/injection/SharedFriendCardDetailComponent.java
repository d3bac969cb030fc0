/*
 * Builds the object graph for the shared friend card detail screen and injects it into one
 * SharedFriendCardDetailActivity. The constructor turns the parent AppComponent, the activity
 * holder and two scope modules into factories and wrapped providers, in an order where each step
 * reads only fields set before it. inject() then builds the screen's adapter, its twenty
 * collaborators and the activity's other fields, taking the navigator, list-view factory, tag
 * actions and name store from those wrapped providers. inject() also builds a class-keyed injector
 * map, almost entirely forwarded from the parent, so the activity can hand injection on to its own
 * children. The helper methods build fresh instances on each call and fail with
 * NullPointerException when a core dependency or the holder's activity is null.
 */
package app.injection;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.Objects;

import app.actionlog.ActionLogger;
import app.avatar.AvatarLoader;
import app.callbacks.PersonTeamInfoStore;
import app.callbacks.SimplePersonItemsStore;
import app.card.CardEditListener;
import app.cardimage.CardImageSectionBinder;
import app.company.vp.TeamIdProvider;
import app.company2.CompanyItemBinder;
import app.core.state.SharedStateModule;
import app.di.internal.ScopedProviders;
import app.di.label.PersonSummaryProvider;
import app.di.providers.ActivityStoreModule;
import app.di.providers.SessionAndMentionProvider;
import app.di.providers.SwitchingProvider;
import app.di.scope.ActivityScopeModule;
import app.di2.WebViewIntentRouter;
import app.environment.EnvironmentConfig;
import app.factory.UserIconBinder;
import app.fenrabex.PresenterFactory;
import app.image.glide.ImageLoader2;
import app.injector2.MixedServiceFactory;
import app.listener.ListenerModule;
import app.listener.PersonIdProvider;
import app.listeners.CardInfoBinder;
import app.listeners.CardListView;
import app.listeners.CardSection;
import app.listeners.ContextHolder;
import app.model5.RealmProvider;
import app.navigation3.NavigationIntents;
import app.person2.StringSource;
import app.person4.ServiceFactory;
import app.person4.SyncServiceProvider;
import app.person5.PersonCacheDataSource;
import app.personDetail.injection.FirstStoreFactory;
import app.personDetail.injection.SecondStoreFactory;
import app.personDetail.injection.SharedFriendCardDetailHolder;
import persondetail.FriendCardRepositoryFactory;
import app.persondetail.PersonDetailNavigator;
import app.post.list.PersonCardHolder;
import app.persondetail.PersonDateBinder;
import app.post.list.ArticleItemRenderer;
import app.rawcard.RawCardInfoBinder;
import app.result.PersonTimelineStore;
import app.rx.ReactiveExtensions;
import app.section.NavigationSectionBinder;
import starterpack.StarterPackIntentFactory;
import app.tag.ui.TagItemBinder;
import app.ui.MemoHeaderBinder;
import app.view.CardImageLoader;
import app.webview.MutableValue;
import supply.InstanceProvider;
import person.query.PersonDetailQuery;
import useroption.BitmapStream;
import net.dorviria.domain.person.PersonId;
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
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity;
import net.dorviria.component.personDetail.ui.editingOtherSkillTagList.EditingOtherSkillTagListActivity;
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailActivity;
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailAdapter;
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
 * Serves as the injector for a single activity. It keeps a reference to the parent component and
 * the activity holder, and although the type parameter is Object, inject accepts only a
 * SharedFriendCardDetailActivity.
 */
public final class SharedFriendCardDetailComponent implements AndroidInjector<Object> {
    /**
     * Field initializers run before the constructor body, so this already holds this component
     * when it is passed to the PhoneMenuFragment injector factory. It is never null there.
     */
    public final SharedFriendCardDetailComponent selfComponent = this;
    /**
     * Source of almost all shared dependencies: scheduler, event bus, data sources, logger
     * factories and the core component that supplies context and network pieces. The injector map
     * also forwards 148 of its injectors.
     */
    public final AppComponent parentComponent;
    /**
     * Holds the screen's activity. The person id and the activity reference come from here, so
     * every createContextHolder call needs its activity field to be set.
     */
    public final SharedFriendCardDetailHolder activityModule;
    /**
     * Injector factory for PhoneMenuFragment. It is the only injector-map entry built by this
     * component rather than taken from the parent.
     */
    public PhoneMenuFragmentInjectorFactory phoneMenuFragmentInjector;
    public SessionAndMentionProvider localStorageFactory;
    public ListenerModule personIdModule;
    public ActivityStoreModule activityStoreModule;
    public ServiceFactory useCaseFactory;
    public SyncServiceProvider gatewayFactory;
    public PresenterFactory presenterFactory;
    public ServiceFactory interactorFactory;
    /**
     * Assigned as a side effect inside the PersonIdProvider.create call in the constructor. The
     * same wrapper instance is handed to that provider.
     */
    public InstanceProvider<MutableValue<Boolean>> sharedBooleanProvider;
    public PersonIdProvider personIdProvider;
    /**
     * Assigned as a side effect inside the MixedServiceFactory.create call in the constructor. The
     * factory receives this same wrapper instance.
     */
    public InstanceProvider<MutableValue<Boolean>> secondBooleanProvider;
    public MixedServiceFactory storeFactory;
    /**
     * Wrapped provider of the PersonDetailNavigator. inject calls get() on it eight times, once
     * for each binder that takes a navigator, so all of them go through the one wrapper built in
     * the constructor.
     */
    public InstanceProvider<PersonDetailNavigator> friendCardRepositoryProvider;
    /**
     * Read once in inject to supply the CardListView with its factory.
     */
    public InstanceProvider<CardListView.CardListViewFactory> cardListViewFactoryProvider;
    /**
     * Despite the field name, this supplies the TagItemBinder.TagActions handed to the
     * TagItemBinder in inject.
     */
    public InstanceProvider<TagItemBinder.TagActions> chatListViewFactoryProvider;
    /**
     * Supplies the activity's personNameStore. The object behind it is built from the holder, a
     * parent module provider and personIdModule.
     */
    public InstanceProvider<StringSource> personNameStoreProvider;

    /**
     * Fields are created in dependency order, and later steps read earlier fields through this.
     * Moving a line above one it reads would pass null into a factory. The SharedStateModule
     * parameter only feeds the boolean provider and PersonIdProvider, and the ActivityScopeModule
     * only feeds the second boolean provider and storeFactory.
     */
    public SharedFriendCardDetailComponent(final AppComponent parentComponent, final SharedFriendCardDetailHolder activityModule, final SharedStateModule sharedFriendCardDetailHolder, final ActivityScopeModule activityScopeModule) {
        // The final fields are assigned first because every factory below reads parentComponent or
        // activityModule.
        this.parentComponent = parentComponent;
        this.activityModule = activityModule;
        // Uses selfComponent, which the field initializer has already set to this, so the fragment
        // injector can reach this component's graph.
        this.phoneMenuFragmentInjector = new PhoneMenuFragmentInjectorFactory(this.selfComponent);
        // These three holder-backed objects are built before friendCardRepositoryProvider, which
        // takes all three as arguments. The integer passed to each is forwarded as is.
        this.localStorageFactory = new SessionAndMentionProvider(activityModule, 11);
        this.personIdModule = new ListenerModule(activityModule, 10);
        this.activityStoreModule = new ActivityStoreModule(activityModule, 5);
        this.useCaseFactory = ServiceFactory.createSecond(parentComponent.scheduler, parentComponent.firstProvider, parentComponent.secondProvider);
        // Collects nine parent dependencies: scheduler, event bus, database, SQLite helper and
        // store, session, user, app context and config. presenterFactory reads this field right
        // after.
        this.gatewayFactory = SyncServiceProvider.create(parentComponent.scheduler, parentComponent.eventBus, parentComponent.databaseProvider, parentComponent.sqliteHelper, parentComponent.sqliteStore, parentComponent.sessionProvider, parentComponent.userProvider, parentComponent.appContextProvider, parentComponent.configProvider);
        // Combines the parent scheduler and event bus with the two factories built on the previous
        // lines. It must stay after both of them.
        this.presenterFactory = PresenterFactory.create(parentComponent.scheduler, parentComponent.eventBus, this.useCaseFactory, this.gatewayFactory);
        // A second ServiceFactory, built with createFirst rather than createSecond. It goes into
        // friendCardRepositoryProvider as the interactor argument, separate from useCaseFactory.
        this.interactorFactory = ServiceFactory.createFirst(parentComponent.scheduler, parentComponent.eventBus, parentComponent.secondProvider);
        // The inner assignment stores the wrapped SwitchingProvider in sharedBooleanProvider and
        // passes the same wrapper to PersonIdProvider.create. Both fields are set by this one
        // statement.
        this.personIdProvider = PersonIdProvider.create(sharedFriendCardDetailHolder, this.sharedBooleanProvider = ScopedProviders.wrap(SwitchingProvider.createFromRoot(sharedFriendCardDetailHolder)));
        // Works like the line above. The wrapped ListenerModule provider is stored in
        // secondBooleanProvider and passed to MixedServiceFactory.create together with the scope
        // module.
        this.storeFactory = MixedServiceFactory.create(activityScopeModule, this.secondBooleanProvider = ScopedProviders.wrap(ListenerModule.create(activityScopeModule)));
        // Takes eleven arguments. Seven are fields set above (localStorageFactory, personIdModule,
        // activityStoreModule, presenterFactory, interactorFactory, personIdProvider,
        // storeFactory) and four come from the parent. This line therefore has to come after all
        // seven, and it is the last of the dependent steps.
        this.friendCardRepositoryProvider = ScopedProviders.wrap(FriendCardRepositoryFactory.create(this.localStorageFactory, this.personIdModule, parentComponent.friendCardDataSource, this.activityStoreModule, parentComponent.dispatcherProvider, parentComponent.navigatorProvider, this.presenterFactory, this.interactorFactory, parentComponent.personDataSource, this.personIdProvider, this.storeFactory));
        // The two store factories depend only on the holder, so their position among the
        // constructor steps does not matter.
        this.cardListViewFactoryProvider = ScopedProviders.wrap(new FirstStoreFactory(activityModule));
        this.chatListViewFactoryProvider = ScopedProviders.wrap(new SecondStoreFactory(activityModule));
        this.personNameStoreProvider = ScopedProviders.wrap(new PersonSummaryProvider(activityModule, parentComponent.moduleProvider, this.personIdModule, 3));
    }

    /**
     * Builds a new class-to-injector map on every call, and inject calls it once for each activity
     * it injects. Every key here is a class object imported above, and the map is built with raw
     * types.
     */
    public final DispatchingAndroidInjector<Object> buildInjectorMap() {
        // The expected size is 149, which matches the 149 put calls that follow. Adding or
        // removing an entry without updating it only affects presizing, not correctness.
        final ImmutableMap.Builder builderWithExpectedSize = ImmutableMap.builderWithExpectedSize(149);
        builderWithExpectedSize.put(MainActivity.class, this.parentComponent.mainActivityInjector);
        builderWithExpectedSize.put(LinkedUsersActivity.class, this.parentComponent.linkedUsersActivityInjector);
        builderWithExpectedSize.put(LatestDorviRiaConfirmActivity.class, this.parentComponent.latestDorviRiaConfirmActivityInjector);
        builderWithExpectedSize.put(ReAuthActivity.class, this.parentComponent.reAuthActivityInjector);
        builderWithExpectedSize.put(ReAllSyncActivity.class, this.parentComponent.reAllSyncActivityInjector);
        builderWithExpectedSize.put(DBReConstructingActivity.class, this.parentComponent.dbReConstructingActivityInjector);
        builderWithExpectedSize.put(UpdateInformationActivity.class, this.parentComponent.updateInformationActivityInjector);
        builderWithExpectedSize.put(CompanyPersonListActivity.class, this.parentComponent.companyPersonListActivityInjector);
        builderWithExpectedSize.put(PremiumPromoteActivity.class, this.parentComponent.premiumPromoteActivityInjector);
        builderWithExpectedSize.put(WelrerioVirtualCardReceivedActivity.class, this.parentComponent.welrerioVirtualCardReceivedActivityInjector);
        builderWithExpectedSize.put(NewsDetailAdConversionActivity.class, this.parentComponent.newsDetailAdConversionActivityInjector);
        builderWithExpectedSize.put(LeadGenerationOptionApplyActivity.class, this.parentComponent.leadGenerationOptionApplyActivityInjector);
        builderWithExpectedSize.put(WelrerioVirtualCardReceivedAndReturnedActivity.class, this.parentComponent.welrerioVirtualCardReceivedAndReturnedActivityInjector);
        builderWithExpectedSize.put(NewsActivity.class, this.parentComponent.newsActivityInjector);
        builderWithExpectedSize.put(CompanyValviLiaActivity.class, this.parentComponent.companyValviLiaActivityInjector);
        builderWithExpectedSize.put(PopularFenraBexDetailActivity.class, this.parentComponent.popularFenraBexDetailActivityInjector);
        builderWithExpectedSize.put(NewsDetailEventAttendedActivity.class, this.parentComponent.newsDetailEventAttendedActivityInjector);
        builderWithExpectedSize.put(ConversionOptionLandingActivity.class, this.parentComponent.conversionOptionLandingActivityInjector);
        builderWithExpectedSize.put(UpdateApplicationActivity.class, this.parentComponent.updateApplicationActivityInjector);
        builderWithExpectedSize.put(UnreadMessageCountDialogFragment.class, this.parentComponent.unreadMessageCountDialogFragmentInjector);
        // Worker classes are keyed the same way as UI classes, so this map also dispatches their
        // injection whenever it is used.
        builderWithExpectedSize.put(AllSyncWorker.class, this.parentComponent.allSyncWorkerInjector);
        builderWithExpectedSize.put(EightFirebaseMessagingService.class, this.parentComponent.eightFirebaseMessagingServiceInjector);
        builderWithExpectedSize.put(SendChatMessageWorker.class, this.parentComponent.sendChatMessageWorkerInjector);
        builderWithExpectedSize.put(MyPostOptionFragment.class, this.parentComponent.myPostOptionFragmentInjector);
        builderWithExpectedSize.put(OthersPostOptionFragment.class, this.parentComponent.othersPostOptionFragmentInjector);
        builderWithExpectedSize.put(MyCommentOptionFragment.class, this.parentComponent.myCommentOptionFragmentInjector);
        builderWithExpectedSize.put(OthersCommentOptionFragment.class, this.parentComponent.othersCommentOptionFragmentInjector);
        builderWithExpectedSize.put(PostDetailActivity.class, this.parentComponent.postDetailActivityInjector);
        builderWithExpectedSize.put(PostLikedPersonListActivity.class, this.parentComponent.postLikedPersonListActivityInjector);
        builderWithExpectedSize.put(MemoEditActivity.class, this.parentComponent.memoEditActivityInjector);
        builderWithExpectedSize.put(EditLinkRequestCommentActivity.class, this.parentComponent.editLinkRequestCommentActivityInjector);
        builderWithExpectedSize.put(LinkRequestWithEmailActivity.class, this.parentComponent.linkRequestWithEmailActivityInjector);
        builderWithExpectedSize.put(ConnectedColleaguesActivity.class, this.parentComponent.connectedColleaguesActivityInjector);
        builderWithExpectedSize.put(EditCardInfoActivity.class, this.parentComponent.editCardInfoActivityInjector);
        builderWithExpectedSize.put(EditingOtherSkillTagListActivity.class, this.parentComponent.editingOtherSkillTagListActivityInjector);
        builderWithExpectedSize.put(FriendCardDetailActivity.class, this.parentComponent.friendCardDetailActivityInjector);
        builderWithExpectedSize.put(ProfileCardDetailActivity.class, this.parentComponent.profileCardDetailActivityInjector);
        // The screen's own activity class maps to the parent's injector for it, not to this
        // component.
        builderWithExpectedSize.put(SharedFriendCardDetailActivity.class, this.parentComponent.sharedFriendCardDetailActivityInjector);
        builderWithExpectedSize.put(ScaleUserIconImageActivity.class, this.parentComponent.scaleUserIconImageActivityInjector);
        builderWithExpectedSize.put(ScaleCardImageActivity.class, this.parentComponent.scaleCardImageActivityInjector);
        builderWithExpectedSize.put(LorviRiaDialogFragment.class, this.parentComponent.lorviRiaDialogFragmentInjector);
        builderWithExpectedSize.put(CompanyDetailActivity.class, this.parentComponent.companyDetailActivityInjector);
        builderWithExpectedSize.put(ColleaguesActivity.class, this.parentComponent.colleaguesActivityInjector);
        builderWithExpectedSize.put(EightTeamAppealActivity.class, this.parentComponent.eightTeamAppealActivityInjector);
        builderWithExpectedSize.put(HiringListActivity.class, this.parentComponent.hiringListActivityInjector);
        builderWithExpectedSize.put(RelatedPersonActivity.class, this.parentComponent.relatedPersonActivityInjector);
        builderWithExpectedSize.put(FenraBexActivity.class, this.parentComponent.fenraBexActivityInjector);
        builderWithExpectedSize.put(CreateCompanyAccountStep1Activity.class, this.parentComponent.createCompanyAccountStep1ActivityInjector);
        builderWithExpectedSize.put(CreateCompanyAccountStep2Activity.class, this.parentComponent.createCompanyAccountStep2ActivityInjector);
        builderWithExpectedSize.put(UpdatedCompanyListActivity.class, this.parentComponent.updatedCompanyListActivityInjector);
        builderWithExpectedSize.put(FenraBexRelatedEmployeesActivity.class, this.parentComponent.fenraBexRelatedEmployeesActivityInjector);
        builderWithExpectedSize.put(LabelCreateActivity.class, this.parentComponent.labelCreateActivityInjector);
        builderWithExpectedSize.put(LabelEditActivity.class, this.parentComponent.labelEditActivityInjector);
        builderWithExpectedSize.put(LabelDetailActivity.class, this.parentComponent.labelDetailActivityInjector);
        builderWithExpectedSize.put(LabellingPeopleSelectActivity.class, this.parentComponent.labellingPeopleSelectActivityInjector);
        builderWithExpectedSize.put(LabelAttachActivity.class, this.parentComponent.labelAttachActivityInjector);
        builderWithExpectedSize.put(TagSearchActivity.class, this.parentComponent.tagSearchActivityInjector);
        builderWithExpectedSize.put(SkillTaggedPersonListActivity.class, this.parentComponent.skillTaggedPersonListActivityInjector);
        builderWithExpectedSize.put(ManageFollowingUsersActivity.class, this.parentComponent.manageFollowingUsersActivityInjector);
        builderWithExpectedSize.put(ManageFollowingCompaniesActivity.class, this.parentComponent.manageFollowingCompaniesActivityInjector);
        builderWithExpectedSize.put(SearchPersonActivity.class, this.parentComponent.searchPersonActivityInjector);
        builderWithExpectedSize.put(InternationalProfileSetting1Activity.class, this.parentComponent.internationalProfileSetting1ActivityInjector);
        builderWithExpectedSize.put(SendAuthenticationCodeActivity.class, this.parentComponent.sendAuthenticationCodeActivityInjector);
        builderWithExpectedSize.put(InternationalSelectCountryActivity.class, this.parentComponent.internationalSelectCountryActivityInjector);
        builderWithExpectedSize.put(InternationalIntroduceActivity.class, this.parentComponent.internationalIntroduceActivityInjector);
        builderWithExpectedSize.put(InternationalCaptureConfirmActivity.class, this.parentComponent.internationalCaptureConfirmActivityInjector);
        builderWithExpectedSize.put(InternationalOCRConfirmActivity.class, this.parentComponent.internationalOCRConfirmActivityInjector);
        builderWithExpectedSize.put(InternationalProfileSetting2Activity.class, this.parentComponent.internationalProfileSetting2ActivityInjector);
        builderWithExpectedSize.put(InternationalSentAuthMailActivity.class, this.parentComponent.internationalSentAuthMailActivityInjector);
        builderWithExpectedSize.put(InternationalMailAuthenticatedActivity.class, this.parentComponent.internationalMailAuthenticatedActivityInjector);
        builderWithExpectedSize.put(InternationalFinishActivity.class, this.parentComponent.internationalFinishActivityInjector);
        builderWithExpectedSize.put(ProfileCardRemindActivity.class, this.parentComponent.profileCardRemindActivityInjector);
        builderWithExpectedSize.put(ProfileCardRemindNotificationReceiver.class, this.parentComponent.profileCardRemindNotificationReceiverInjector);
        builderWithExpectedSize.put(PreLoginActivity.class, this.parentComponent.preLoginActivityInjector);
        builderWithExpectedSize.put(EditJobDescriptionActivity.class, this.parentComponent.editJobDescriptionActivityInjector);
        builderWithExpectedSize.put(EditCareerSummaryActivity.class, this.parentComponent.editCareerSummaryActivityInjector);
        builderWithExpectedSize.put(EditTalneNixItemsActivity.class, this.parentComponent.editTalneNixItemsActivityInjector);
        builderWithExpectedSize.put(EditTalneNixStatusActivity.class, this.parentComponent.editTalneNixStatusActivityInjector);
        builderWithExpectedSize.put(QRCodeCytaTiaMenuActivity.class, this.parentComponent.qrCodeCytaTiaMenuActivityInjector);
        builderWithExpectedSize.put(QRCodeScanActivity.class, this.parentComponent.qrCodeScanActivityInjector);
        builderWithExpectedSize.put(MySkillViewActivity.class, this.parentComponent.mySkillViewActivityInjector);
        builderWithExpectedSize.put(EditGalriLiaActivity.class, this.parentComponent.editGalriLiaActivityInjector);
        builderWithExpectedSize.put(OnlineExchangedPersonViewActivity.class, this.parentComponent.onlineExchangedPersonViewActivityInjector);
        builderWithExpectedSize.put(TaltaTiaActivity.class, this.parentComponent.taltaTiaActivityInjector);
        builderWithExpectedSize.put(MyIconActivity.class, this.parentComponent.myIconActivityInjector);
        builderWithExpectedSize.put(MyPageSettingsActivity.class, this.parentComponent.myPageSettingsActivityInjector);
        builderWithExpectedSize.put(SettingsActivity.class, this.parentComponent.settingsActivityInjector);
        builderWithExpectedSize.put(UserIdSettingActivity.class, this.parentComponent.userIdSettingActivityInjector);
        builderWithExpectedSize.put(NotificationSettingActivity.class, this.parentComponent.notificationSettingActivityInjector);
        builderWithExpectedSize.put(MailSettingsFragment.class, this.parentComponent.mailSettingsFragmentInjector);
        builderWithExpectedSize.put(SettingChangePasswordActivity.class, this.parentComponent.settingChangePasswordActivityInjector);
        builderWithExpectedSize.put(SettingCountryActivity.class, this.parentComponent.settingCountryActivityInjector);
        builderWithExpectedSize.put(SettingReceiveInviteActivity.class, this.parentComponent.settingReceiveInviteActivityInjector);
        builderWithExpectedSize.put(SettingStarterPackActivity.class, this.parentComponent.settingStarterPackActivityInjector);
        builderWithExpectedSize.put(SettingScanServiceActivity.class, this.parentComponent.settingScanServiceActivityInjector);
        builderWithExpectedSize.put(SettingAboutEightActivity.class, this.parentComponent.settingAboutEightActivityInjector);
        builderWithExpectedSize.put(ScoutMessageFragment.class, this.parentComponent.scoutMessageFragmentInjector);
        builderWithExpectedSize.put(SecurityFragment.class, this.parentComponent.securityFragmentInjector);
        builderWithExpectedSize.put(ZaldaVikSettingFragment.class, this.parentComponent.zaldaVikSettingFragmentInjector);
        builderWithExpectedSize.put(SetUserIdActivity.class, this.parentComponent.setUserIdActivityInjector);
        builderWithExpectedSize.put(PremiumInfoActivity.class, this.parentComponent.premiumInfoActivityInjector);
        builderWithExpectedSize.put(ZaldaVikSettingSelectorActivity.class, this.parentComponent.zaldaVikSettingSelectorActivityInjector);
        builderWithExpectedSize.put(PhoneRingSettingFragment.class, this.parentComponent.phoneRingSettingFragmentInjector);
        builderWithExpectedSize.put(ScoutMessageSettingFragment.class, this.parentComponent.scoutMessageSettingFragmentInjector);
        builderWithExpectedSize.put(BirthdateRegisterActivity.class, this.parentComponent.birthdateRegisterActivityInjector);
        builderWithExpectedSize.put(HiringRequirementsWebViewActivity.class, this.parentComponent.hiringRequirementsWebViewActivityInjector);
        builderWithExpectedSize.put(SelectChatMemberActivity.class, this.parentComponent.selectChatMemberActivityInjector);
        builderWithExpectedSize.put(EditChatRoomNameActivity.class, this.parentComponent.editChatRoomNameActivityInjector);
        builderWithExpectedSize.put(EditChatTemplateActivity.class, this.parentComponent.editChatTemplateActivityInjector);
        builderWithExpectedSize.put(ChatMembersActivity.class, this.parentComponent.chatMembersActivityInjector);
        builderWithExpectedSize.put(CreateChatRoomActivity.class, this.parentComponent.createChatRoomActivityInjector);
        builderWithExpectedSize.put(StampListFragment.class, this.parentComponent.stampListFragmentInjector);
        builderWithExpectedSize.put(ChatRoomsActivity.class, this.parentComponent.chatRoomsActivityInjector);
        builderWithExpectedSize.put(ChatRoomListFragment.class, this.parentComponent.chatRoomListFragmentInjector);
        builderWithExpectedSize.put(ChatRoomActivity.class, this.parentComponent.chatRoomActivityInjector);
        builderWithExpectedSize.put(QuickFenbeRaListActivity.class, this.parentComponent.quickFenbeRaListActivityInjector);
        builderWithExpectedSize.put(SequentialFenbeRaListActivity.class, this.parentComponent.sequentialFenbeRaListActivityInjector);
        builderWithExpectedSize.put(FenbeRaDetailActivity.class, this.parentComponent.fenbeRaDetailActivityInjector);
        builderWithExpectedSize.put(MemoDraftEditActivity.class, this.parentComponent.memoDraftEditActivityInjector);
        builderWithExpectedSize.put(UploadProfileCardSettingsActivity.class, this.parentComponent.uploadProfileCardSettingsActivityInjector);
        builderWithExpectedSize.put(NoticeFriendsSelectActivity.class, this.parentComponent.noticeFriendsSelectActivityInjector);
        builderWithExpectedSize.put(UploadProfileCardSteppingActivity.class, this.parentComponent.uploadProfileCardSteppingActivityInjector);
        builderWithExpectedSize.put(BackgroundSyncWorker.class, this.parentComponent.backgroundSyncWorkerInjector);
        builderWithExpectedSize.put(ReceiveChatMessageWorker.class, this.parentComponent.receiveChatMessageWorkerInjector);
        builderWithExpectedSize.put(ReceiveNewsWorker.class, this.parentComponent.receiveNewsWorkerInjector);
        builderWithExpectedSize.put(SendActionLogWorker.class, this.parentComponent.sendActionLogWorkerInjector);
        builderWithExpectedSize.put(SendFenraBexActionLogWorker.class, this.parentComponent.sendFenraBexActionLogWorkerInjector);
        builderWithExpectedSize.put(SendFriendCardWorker.class, this.parentComponent.sendFriendCardWorkerInjector);
        builderWithExpectedSize.put(PostSmartDeviceWorker.class, this.parentComponent.postSmartDeviceWorkerInjector);
        builderWithExpectedSize.put(ProcessFirebaseMessagingWorker.class, this.parentComponent.processFirebaseMessagingWorkerInjector);
        builderWithExpectedSize.put(LoadLatestMessageWorker.class, this.parentComponent.loadLatestMessageWorkerInjector);
        builderWithExpectedSize.put(LoadUserStatusWorker.class, this.parentComponent.loadUserStatusWorkerInjector);
        builderWithExpectedSize.put(ReceiveArticleMessageWorker.class, this.parentComponent.receiveArticleMessageWorkerInjector);
        builderWithExpectedSize.put(ReceiveServiceMessageWorker.class, this.parentComponent.receiveServiceMessageWorkerInjector);
        builderWithExpectedSize.put(PostEightAdImpressionWorker.class, this.parentComponent.postEightAdImpressionWorkerInjector);
        builderWithExpectedSize.put(ReceivePopularSkillReportWorker.class, this.parentComponent.receivePopularSkillReportWorkerInjector);
        builderWithExpectedSize.put(InvitationPersonListActivity.class, this.parentComponent.invitationPersonListActivityInjector);
        builderWithExpectedSize.put(QRCodeScanFragment.class, this.parentComponent.qrCodeScanFragmentInjector);
        builderWithExpectedSize.put(LoginErrorDialogFragment.class, this.parentComponent.loginErrorDialogFragmentInjector);
        builderWithExpectedSize.put(LinkViewActivity.class, this.parentComponent.linkViewActivityInjector);
        builderWithExpectedSize.put(CareerSummaryWebViewActivity.class, this.parentComponent.careerSummaryWebViewActivityInjector);
        builderWithExpectedSize.put(ApplyStarterPackActivity.class, this.parentComponent.applyStarterPackActivityInjector);
        builderWithExpectedSize.put(DradeNorRedirectActivity.class, this.parentComponent.dradeNorRedirectActivityInjector);
        builderWithExpectedSize.put(EightGlideModule.class, this.parentComponent.eightGlideModuleInjector);
        builderWithExpectedSize.put(EventDetailActivity.class, this.parentComponent.eventDetailActivityInjector);
        builderWithExpectedSize.put(WelriNorReportWatchVideoDialogFragment.class, this.parentComponent.welriNorReportWatchVideoDialogFragmentInjector);
        builderWithExpectedSize.put(WelriNorReportDetailActivity.class, this.parentComponent.welriNorReportDetailActivityInjector);
        builderWithExpectedSize.put(PopularReportNewsDetailActivity.class, this.parentComponent.popularReportNewsDetailActivityInjector);
        // The last entry is the only one taken from this component. The PhoneMenuFragment is
        // injected through this activity's graph rather than the parent's.
        builderWithExpectedSize.put(PhoneMenuFragment.class, this.phoneMenuFragmentInjector);
        // Guava's ImmutableMap.Builder.build throws IllegalArgumentException if the same class was
        // put twice, so every key must appear only once.
        final ImmutableMap build = builderWithExpectedSize.build();
        // The activity stores this as its androidInjector and uses it to look up, by class, the
        // injector for objects it hands on for injection.
        return new DispatchingAndroidInjector<>(build);
    }

    /**
     * Builds a new ImageLoader2 on each call from ten dependencies. Nine come from the core
     * component and each is null-checked. The prefs store comes from the parent's
     * createPrefsStore. inject calls this three times, so three separate loaders are built per
     * activity.
     */
    public final ImageLoader2 createPresentationDependencies() {
        // If any core getter returns null, requireNonNull throws a NullPointerException with the
        // given message before the loader is built. The argument order must match the ImageLoader2
        // constructor.
        return new ImageLoader2(Objects.requireNonNull(this.parentComponent.coreComponent.getAccountProvider(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(this.parentComponent.coreComponent.getImageCache(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(this.parentComponent.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method"), this.parentComponent.createPrefsStore(), Objects.requireNonNull(this.parentComponent.coreComponent.getPersonDao(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(this.parentComponent.coreComponent.getEnvironmentConfig(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(this.parentComponent.coreComponent.getCallback(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(this.parentComponent.coreComponent.getApiHeaders(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(this.parentComponent.coreComponent.getNetworkClient(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(this.parentComponent.coreComponent.getBitmapCache(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Fills the fields of one activity. It first sets the injector map, feature gate and profile
     * query, then builds the adapter's collaborators, the adapter, and finally the toolbar binder,
     * name store, colleagues loader and logger.
     */
    @Override
    public final void inject(final Object o) {
        // The cast throws ClassCastException for any other type of object. This component can only
        // inject this one activity class.
        final SharedFriendCardDetailActivity sharedFriendCardDetailActivity = (SharedFriendCardDetailActivity)o;
        // A fresh map is built for each inject call. The activity never shares a map instance with
        // another injection.
        sharedFriendCardDetailActivity.androidInjector = this.buildInjectorMap();
        // The feature gate comes from the core component. A null return fails here with
        // NullPointerException before any other field is set.
        sharedFriendCardDetailActivity.feature = Objects.requireNonNull(this.parentComponent.coreComponent.getFeatureGate(), "Cannot return null from a non-@Nullable component method");
        // The profile query combines the screen-state dispatcher, the parent's API provider, the
        // person repository and a new team id provider from the parent.
        sharedFriendCardDetailActivity.getSharedProfileUseCase = new PersonDetailQuery(Objects.requireNonNull(this.parentComponent.coreComponent.getScreenStateDispatcher(), "Cannot return null from a non-@Nullable component method"), AppComponent.provideApiProvider(this.parentComponent), AppComponent.providePersonRepository(this.parentComponent), this.parentComponent.createTeamIdProvider());
        Object adapterProperties = FriendCardDetailAdapter.PROPERTIES;
        SharedFriendCardDetailHolder holder = this.activityModule;
        AppComponent parent = this.parentComponent;
        // Only the null check on the next lines uses the parent's scope module.
        ActivityScopeModule scopeModule = parent.activityScopeModule;
        Context context = Objects.requireNonNull(parent.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        RealmProvider realmProvider = Objects.requireNonNull(parent.coreComponent.getRealmProvider(), "Cannot return null from a non-@Nullable component method");
        TeamIdProvider teamIdProvider = parent.createTeamIdProvider();
        // A second, separate call to getRealmProvider supplies the timeline store. The team info
        // store uses the first result.
        RealmProvider timelineRealmProvider = Objects.requireNonNull(parent.coreComponent.getRealmProvider(), "Cannot return null from a non-@Nullable component method");
        // Fails with NullPointerException if the parent has no activity scope module, stopping
        // injection before any store is built.
        Objects.requireNonNull(scopeModule);
        // The person id comes from the holder. createContextHolder reads it the same way, so each
        // holder created later gets the same id source.
        PersonId personId = ListenerModule.providePersonId(this.activityModule);
        Objects.requireNonNull(holder);
        // The team store and timeline store below both get this same personId. The adapter's item
        // store therefore reflects a single person.
        PersonTeamInfoStore teamInfoStore = new PersonTeamInfoStore(context, realmProvider, personId, teamIdProvider);
        PersonTimelineStore timelineStore = new PersonTimelineStore(personId, timelineRealmProvider);
        // The combined store is the adapter's first constructor argument.
        SimplePersonItemsStore personItemsStore = new SimplePersonItemsStore(teamInfoStore, timelineStore);
        // Each createContextHolder call returns a new ContextHolder. inject makes six of them, one
        // for each binder or listener that needs one.
        ContextHolder editContextHolder = this.createContextHolder();
        ActionLogger editLogger = AppComponent.provideActionLogger(this.parentComponent);
        // The card edit listener pairs the context holder with an action logger. The parent's
        // provideActionLogger is called again for each collaborator rather than cached here.
        CardEditListener cardEditListener = new CardEditListener(editContextHolder, editLogger);
        ReactiveExtensions reactiveExtensions = new ReactiveExtensions();
        Context cardHolderContext = Objects.requireNonNull(this.parentComponent.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        // The first of eight navigator lookups through friendCardRepositoryProvider. Every binder
        // that navigates goes through that one wrapper.
        PersonDetailNavigator cardHolderNavigator = this.friendCardRepositoryProvider.get();
        ContextHolder cardHolderContextHolder = this.createContextHolder();
        ActionLogger cardHolderLogger = AppComponent.provideActionLogger(this.parentComponent);
        PersonId cardHolderPersonId = ListenerModule.providePersonId(this.activityModule);
        // The card holder gets its own context, navigator, context holder, logger and a second
        // read of the person id.
        PersonCardHolder personCardHolder = new PersonCardHolder(cardHolderContext, cardHolderNavigator, cardHolderContextHolder, cardHolderLogger, cardHolderPersonId);
        Context imageContext = Objects.requireNonNull(this.parentComponent.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        // The first of three ImageLoader2 instances built in this method. This one feeds the card
        // image loader.
        ImageLoader2 imageLoader = this.createPresentationDependencies();
        EnvironmentConfig environmentConfig = Objects.requireNonNull(this.parentComponent.coreComponent.getEnvironmentConfig(), "Cannot return null from a non-@Nullable component method");
        // The card image loader combines the context, the image loader and the environment config.
        // It is then wrapped by the first CardImageSectionBinder.
        CardImageLoader cardImageLoader = new CardImageLoader(imageContext, imageLoader, environmentConfig);
        PersonDetailNavigator imageNavigator = this.friendCardRepositoryProvider.get();
        ActionLogger imageLogger = AppComponent.provideActionLogger(this.parentComponent);
        // The first card image section binder. A second one with different arguments is built
        // further down and passed in a later adapter slot.
        CardImageSectionBinder cardImageSectionBinder = new CardImageSectionBinder(cardImageLoader, imageNavigator, imageLogger);
        PersonDetailNavigator sectionNavigator = this.friendCardRepositoryProvider.get();
        ActionLogger sectionLogger = AppComponent.provideActionLogger(this.parentComponent);
        // The navigation section binder needs only a navigator and a logger.
        NavigationSectionBinder navigationSectionBinder = new NavigationSectionBinder(sectionNavigator, sectionLogger);
        ContextHolder infoContextHolder = this.createContextHolder();
        Context infoContext = Objects.requireNonNull(this.parentComponent.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        ActionLogger infoLogger = AppComponent.provideActionLogger(this.parentComponent);
        // Each createStarterPackIntentFactory call returns a new factory, and inject makes five of
        // them.
        StarterPackIntentFactory infoIntentFactory = this.createStarterPackIntentFactory();
        // The first CardInfoBinder is passed in the adapter slot just before the second one built
        // below.
        CardInfoBinder cardInfoBinder = new CardInfoBinder(infoContextHolder, infoContext, infoLogger, infoIntentFactory);
        Context secondInfoContext = Objects.requireNonNull(this.parentComponent.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        ContextHolder secondInfoContextHolder = this.createContextHolder();
        ActionLogger secondInfoLogger = AppComponent.provideActionLogger(this.parentComponent);
        StarterPackIntentFactory secondInfoIntentFactory = this.createStarterPackIntentFactory();
        // A separate second CardInfoBinder with its own context, context holder, logger and intent
        // factory. It is passed in the slot right after the first.
        CardInfoBinder secondCardInfoBinder = new CardInfoBinder(secondInfoContext, secondInfoContextHolder, secondInfoLogger, secondInfoIntentFactory);
        ContextHolder cardSectionContextHolder = this.createContextHolder();
        StarterPackIntentFactory cardSectionIntentFactory = this.createStarterPackIntentFactory();
        Context cardSectionContext = Objects.requireNonNull(this.parentComponent.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        ActionLogger cardSectionLogger = AppComponent.provideActionLogger(this.parentComponent);
        // The card section takes a context holder, an intent factory, a context and a logger, in
        // that order.
        CardSection cardSection = new CardSection(cardSectionContextHolder, cardSectionIntentFactory, cardSectionContext, cardSectionLogger);
        ContextHolder rawCardContextHolder = this.createContextHolder();
        StarterPackIntentFactory rawCardIntentFactory = this.createStarterPackIntentFactory();
        Context rawCardContext = Objects.requireNonNull(this.parentComponent.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        // The raw card binder takes no logger, only a holder, an intent factory and a context.
        RawCardInfoBinder rawCardInfoBinder = new RawCardInfoBinder(rawCardContextHolder, rawCardIntentFactory, rawCardContext);
        Context userIconContext = Objects.requireNonNull(this.parentComponent.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        StarterPackIntentFactory userIconIntentFactory = this.createStarterPackIntentFactory();
        // The user icon binder is the last of the five intent-factory consumers.
        UserIconBinder userIconBinder = new UserIconBinder(userIconContext, userIconIntentFactory);
        Context routerContext = Objects.requireNonNull(this.parentComponent.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        // This router and the one built further down differ only in the integer passed. They fill
        // different adapter slots, so swapping them changes which slot receives which.
        WebViewIntentRouter webViewIntentRouter = new WebViewIntentRouter(routerContext, 1);
        Context dateContext = Objects.requireNonNull(this.parentComponent.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        PersonDetailNavigator dateNavigator = this.friendCardRepositoryProvider.get();
        ActionLogger dateLogger = AppComponent.provideActionLogger(this.parentComponent);
        // The date binder gets its own navigator lookup and its own logger.
        PersonDateBinder personDateBinder = new PersonDateBinder(dateContext, dateNavigator, dateLogger);
        PersonDetailNavigator companyNavigator = this.friendCardRepositoryProvider.get();
        ActionLogger companyLogger = AppComponent.provideActionLogger(this.parentComponent);
        // The company item binder needs only a navigator and a logger.
        CompanyItemBinder companyItemBinder = new CompanyItemBinder(companyNavigator, companyLogger);
        PersonDetailNavigator articleNavigator = this.friendCardRepositoryProvider.get();
        // The article renderer takes just the navigator.
        ArticleItemRenderer articleItemRenderer = new ArticleItemRenderer(articleNavigator);
        Context secondImageContext = Objects.requireNonNull(this.parentComponent.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        PersonDetailNavigator secondImageNavigator = this.friendCardRepositoryProvider.get();
        ActionLogger secondImageLogger = AppComponent.provideActionLogger(this.parentComponent);
        // The second card image section binder takes a context where the first took a
        // CardImageLoader. It is passed later in the adapter's argument list.
        CardImageSectionBinder secondCardImageSectionBinder = new CardImageSectionBinder(secondImageContext, secondImageNavigator, secondImageLogger);
        Context cardListContext = Objects.requireNonNull(this.parentComponent.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        CardListView.CardListViewFactory cardListViewFactory = this.cardListViewFactoryProvider.get();
        ActionLogger cardListLogger = AppComponent.provideActionLogger(this.parentComponent);
        // The list-view factory comes from the provider built once in the constructor, not from a
        // new object here.
        CardListView cardListView = new CardListView(cardListContext, cardListViewFactory, cardListLogger);
        Context secondRouterContext = Objects.requireNonNull(this.parentComponent.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        // The second web view router, built with the other integer value. It goes in the adapter
        // slot after cardListView.
        WebViewIntentRouter secondWebViewIntentRouter = new WebViewIntentRouter(secondRouterContext, 0);
        Context tagContext = Objects.requireNonNull(this.parentComponent.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        ImageLoader2 tagImageLoader = this.createPresentationDependencies();
        TagItemBinder.TagActions tagActions = this.chatListViewFactoryProvider.get();
        ActionLogger tagLogger = AppComponent.provideActionLogger(this.parentComponent);
        // The second ImageLoader2, together with the TagActions from the constructor's wrapped
        // provider, feeds the tag item binder.
        TagItemBinder tagItemBinder = new TagItemBinder(tagContext, tagImageLoader, tagActions, tagLogger);
        ImageLoader2 avatarImageLoader = this.createPresentationDependencies();
        BitmapStream bitmapStream = this.parentComponent.bitmapStreamProvider.get();
        // The third ImageLoader2 is paired with the parent's bitmap stream to load avatars for the
        // colleagues binder.
        AvatarLoader avatarLoader = new AvatarLoader(avatarImageLoader, bitmapStream);
        PersonDetailNavigator colleaguesNavigator = this.friendCardRepositoryProvider.get();
        ActionLogger colleaguesLogger = AppComponent.provideActionLogger(this.parentComponent);
        Context colleaguesContext = Objects.requireNonNull(this.parentComponent.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        // The colleagues binder is the adapter's last argument. It takes the avatar loader, the
        // eighth navigator lookup, a logger and a context.
        PersonDetailConnectedColleaguesBinder binder = new PersonDetailConnectedColleaguesBinder(avatarLoader, colleaguesNavigator, colleaguesLogger,
                colleaguesContext);
        // The adapter takes twenty collaborators by position. Reordering these arguments, or the
        // two CardInfoBinder, CardImageSectionBinder or WebViewIntentRouter instances, would put
        // objects into the wrong slots even where the types still match.
        sharedFriendCardDetailActivity.friendCardDetailAdapter = new FriendCardDetailAdapter(personItemsStore, cardEditListener, reactiveExtensions, personCardHolder, cardImageSectionBinder, navigationSectionBinder, cardInfoBinder, secondCardInfoBinder, cardSection, rawCardInfoBinder,
                userIconBinder, webViewIntentRouter, personDateBinder, companyItemBinder, articleItemRenderer, secondCardImageSectionBinder, cardListView, secondWebViewIntentRouter, tagItemBinder, binder);
        // The toolbar binder needs only the application context from the core component.
        sharedFriendCardDetailActivity.personDetailToolbarBinder = new MemoHeaderBinder(Objects.requireNonNull(this.parentComponent.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
        // The name store comes from the wrapped provider created in the constructor.
        sharedFriendCardDetailActivity.personNameStore = this.personNameStoreProvider.get();
        // The colleagues loader combines the screen-state dispatcher with five parent-provided
        // pieces: two APIs, a team id provider, a user status listener and a sync API.
        sharedFriendCardDetailActivity.loadConnectedColleaguesUseCase = new PersonCacheDataSource(Objects.requireNonNull(this.parentComponent.coreComponent.getScreenStateDispatcher(), "Cannot return null from a non-@Nullable component method"), AppComponent.provideSecondApiProvider(this.parentComponent), AppComponent.providePersonWriteApi(this.parentComponent), this.parentComponent.createTeamIdProvider(), AppComponent.provideUserStatusListener(this.parentComponent), AppComponent.providePersonSyncApi(this.parentComponent));
        // The activity's own logger is fetched last, after every other field has been set.
        sharedFriendCardDetailActivity.actionLogger = AppComponent.provideActionLogger(this.parentComponent);
    }

    /**
     * Builds a new ContextHolder on every call from the person id, the holder's activity, the core
     * navigation intents, the activity's support FragmentManager and an action logger.
     */
    public final ContextHolder createContextHolder() {
        PersonId personId = ListenerModule.providePersonId(this.activityModule);
        SharedFriendCardDetailActivity activity = this.activityModule.activity;
        // Throws NullPointerException if the holder's activity is null. inject therefore has to
        // run after the holder's activity has been set.
        Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        NavigationIntents navigationIntents = Objects.requireNonNull(this.parentComponent.coreComponent.getNavigationIntents(), "Cannot return null from a non-@Nullable component method");
        // The FragmentManager is read from the holder's activity field, so it belongs to the same
        // activity that was checked above.
        FragmentManager supportFragmentManager = this.activityModule.activity.getSupportFragmentManager();
        // Checks the manager through SharedStateModule.checkNotNull with the given label before
        // the manager is stored in the holder.
        SharedStateModule.checkNotNull(supportFragmentManager, "activity.supportFragmentManager");
        ActionLogger actionLogger = AppComponent.provideActionLogger(this.parentComponent);
        // Every call produces a separate ContextHolder, and the six binders and listeners built in
        // inject do not share one.
        return new ContextHolder(personId, activity, navigationIntents, supportFragmentManager, actionLogger);
    }

    /**
     * Returns a new StarterPackIntentFactory on each call, built from the core context and the
     * integer value shown. A null context fails in requireNonNull first.
     */
    public final StarterPackIntentFactory createStarterPackIntentFactory() {
        return new StarterPackIntentFactory(Objects.requireNonNull(this.parentComponent.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method"), 0);
    }
}
