/*
 * Assembles the dependencies of an EventDetailActivity and writes them into that activity's
 * fields. The constructor fills a set of Supplier and factory fields from a NewsFragmentModule and
 * the parent AppComponent. It does this in an order where later suppliers take earlier ones as
 * inputs. inject then casts its target, reads two of those suppliers directly, and calls the
 * factory methods below; each factory method constructs a new top-level object on every call from
 * appComponent and its coreComponent. dispatchingAndroidInjector gives the activity a class-keyed
 * injector whose 149 entries come from appComponent except one local factory for
 * EventEntryDialogFragment. Every value read from coreComponent is null-checked as it is read.
 */
package app.injection;

import android.content.Context;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.Objects;

import supply.Supplier;

import app.actionlog.ActionLogger;
import app.actionlog.NotificationKindLogger;
import app.di.backdrop.ListenerModule;
import app.di.backdrop.PersonIdProvider;
import app.di.eventdetail.EventDetailActivityProvider;
import app.di.eventdetail.EventDetailActivityProviderAlt;
import app.di.eventdetail.EventDetailScopedProvider;
import app.di.factory.EventDetailByIdLoader;
import app.di.factory.EventDetailBySourceLoader;
import app.di.factory.EventDetailLoader;
import app.di.factory.EventDetailWithPersonLoader;
import app.di.providers.ActivityDataProvider;
import app.di.shared.SharedStateFactory;
import app.event.EventCardBinder;
import app.event.EventCardDependencies;
import app.event.EventDetailDependencies;
import app.event.EventEntryDependencies;
import app.event.EventReminderButtonBinder;
import app.eventcard.RawCardInfoBinder;
import app.factory.CompanyLogoBinder;
import app.factory.UserIconBinder;
import app.feed.model.PersonDetailNavigator;
import app.image.glide.ImageLoader2;
import app.injector2.PostProviderFactory;
import app.injector2.PersonServiceFactory;
import app.modules.NewsFragmentModule;
import app.navigation3.NavigationIntents;
import app.onair.BackdropSheetCallback;
import app.onair.EventDetailBackdropStore;
import app.person.MyPersonIdRawValueRepository;
import app.persons2.ServiceProvider;
import app.requirement.company.EventDetailViewModel;
import app.requirement.company.EventRepository;
import app.userstatus.UserStatusRepository;
import app.view.ReleaseFeatureGate;
import app.webview.MutableValue;
import app.webview.ValueConsumer;
import app.webview.ValueSource;
import app.dispatch5.ScreenStateDispatcher;
import app.eventparticipant.HiddenParticipantBinder;
import app.eventparticipant.ParticipantIconBinder;
import app.eventparticipant.PublicParticipantBinder;
import api.client.ApiProvider;
import useroption.BitmapStream;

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
import net.dorviria.common.domain.usecase.onAir.LoadEventDetailUseCase;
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
import net.dorviria.component.onair.ui.EventDetailAdapter;
import net.dorviria.component.onair.ui.entry.EventEntryDialogFragment;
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
import net.dorviria.domain.onAir.detail.EventDetailBackdropState;
import net.dorviria.net.glide.EightGlideModule;
import net.dorviria.post.ui.options.MyCommentOptionFragment;
import net.dorviria.post.ui.options.MyPostOptionFragment;
import net.dorviria.post.ui.options.OthersCommentOptionFragment;
import net.dorviria.post.ui.options.OthersPostOptionFragment;
import net.dorviria.ui.common.activities.LinkViewActivity;

/**
 * Implements AndroidInjector, so a holder of this component can hand it an EventDetailActivity to
 * fill. The component's own state lives only in the public fields set by the constructor. No
 * method writes those fields afterwards; methods only read them and write into the injected
 * activity.
 */
public final class EventDetailActivityComponent implements AndroidInjector
{
    public final EventDetailActivityComponent self = this;
    /**
     * The parent component. Every method here reaches repositories, the API provider, the action
     * logger, image loaders and coreComponent through this reference. 148 of the dispatcher's
     * entries are its injector factory providers.
     */
    public final AppComponent appComponent;
    /**
     * Created with a reference to this component and registered as the dispatcher value for
     * EventEntryDialogFragment. It is the only map value not taken from appComponent, so that
     * fragment is the one type whose injector factory is built here with access to this component.
     */
    public ProvidedArgsFactory eventEntryFragmentSubcomponent;
    /**
     * Root of the backdrop-state chain. Both backdropReaderProvider and backdropFilterProvider are
     * built from this supplier, so the constructor must assign it before building either of them;
     * otherwise they would receive null.
     */
    public Supplier<MutableValue<EventDetailBackdropState>> backdropStoreProvider;
    /**
     * Built from backdropStoreProvider and read each time eventDetailBackdropStore runs. inject
     * reaches that method twice per activity.
     */
    public Supplier<ValueConsumer<EventDetailBackdropState>> backdropReaderProvider;
    /**
     * A plain object, not wrapped like the supplier fields, built from appComponent's post
     * provider factory and service provider. It is the first input of eventDetailStoreProvider.
     */
    public SharedStateFactory sharedStateFactory;
    /**
     * Derived from backdropStoreProvider and consumed only as the second input of
     * eventDetailStoreProvider in the constructor; no method reads it afterwards.
     */
    public Supplier<ValueSource<EventDetailBackdropState>> backdropFilterProvider;
    /**
     * Supplies the EventDetailViewModel that inject assigns to activity.eventDetailStore, one get
     * call per inject.
     */
    public Supplier<EventDetailViewModel> eventDetailStoreProvider;
    /**
     * Supplies the PersonDetailNavigator given to RawCardInfoBinder, so every adapter built by
     * eventDetailAdapter calls get on it once.
     */
    public Supplier<PersonDetailNavigator> cardSourceProvider;
    /**
     * Supplies the ReminderActions passed as the last argument of each EventReminderButtonBinder
     * built by eventReminderButtonBinder.
     */
    public Supplier<EventReminderButtonBinder.ReminderActions> actionButtonFactoryProvider;
    /**
     * Supplies the EventEntryActions that inject hands to EventEntryDependencies for the watch-now
     * button binder.
     */
    public Supplier<EventEntryDependencies.EventEntryActions> watchNowFactoryProvider;

    /**
     * Fills the nine provider and factory fields in dependency order. Fields not yet assigned
     * still hold null, so moving a line above the one that sets its input would pass null into the
     * provider being built. The integer arguments are forwarded unchanged to the provider classes.
     * appComponent is stored first, but the lines below read the parameter directly rather than
     * the field.
     */
    public EventDetailActivityComponent(AppComponent appComponent, NewsFragmentModule newsFragmentModule) {
        this.appComponent = appComponent;
        // Receives this while the constructor is still running, before any provider field below
        // has been assigned.
        eventEntryFragmentSubcomponent = new ProvidedArgsFactory(this);
        // The chained assignment stores the store supplier in its field and also keeps a raw-typed
        // local alias for the reader built on the next line.
        Supplier backdropStore = backdropStoreProvider = ob.a_2.b(new ListenerModule(newsFragmentModule, 6));
        // The reader is built from the store supplier assigned just above, so it cannot be moved
        // before that assignment.
        backdropReaderProvider = ob.a_2.b(new PersonIdProvider(newsFragmentModule, backdropStore, 7));
        // Pulls the two appComponent dependencies that SharedStateFactory takes directly as
        // objects rather than as suppliers.
        PostProviderFactory postProviderFactory = appComponent.postProviderFactory;
        ServiceProvider serviceProvider = appComponent.serviceProvider;
        sharedStateFactory = new SharedStateFactory(postProviderFactory, serviceProvider, 7);
        // Re-reads the field for a typed reference; it is the same supplier object as the raw
        // local alias above.
        Supplier<MutableValue<EventDetailBackdropState>> backdropStoreRef = backdropStoreProvider;
        // The filter supplier is also derived from the store supplier. It is kept in a local as
        // well, because eventDetailStoreProvider needs it next.
        Supplier loaderStore = backdropFilterProvider = ob.a_2.b(new PersonServiceFactory(newsFragmentModule, backdropStoreRef, 3));
        SharedStateFactory sharedState = sharedStateFactory;
        // Needs both sharedStateFactory and backdropFilterProvider to exist already; both arrive
        // through locals captured from the assignments above, so this must stay after them.
        eventDetailStoreProvider = ob.a_2.b(new EventDetailScopedProvider(newsFragmentModule, sharedState, loaderStore, 0));
        // This and the next two suppliers take only the module (and a constant) as input, not any
        // other field of this component.
        cardSourceProvider = ob.a_2.b(new ActivityDataProvider(newsFragmentModule, 6));
        actionButtonFactoryProvider = ob.a_2.b(new EventDetailActivityProvider(newsFragmentModule));
        watchNowFactoryProvider = ob.a_2.b(new EventDetailActivityProviderAlt(newsFragmentModule));
    }

    /**
     * Builds a new EventDetailLoader on each call from the core dispatcher, the API provider, the
     * event repository and a freshly built LoadEventDetailUseCase. The dispatcher is fetched here
     * and again inside loadEventDetailUseCase. inject calls this twice, so the two dependency
     * bundles that need it get separate loaders.
     */
    public final EventDetailLoader eventDetailLoader() {
        ScreenStateDispatcher dispatcher = appComponent.coreComponent.screenStateDispatcher();
        // A null dispatcher throws NullPointerException with this message here, before any loader
        // or use case is built.
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider apiProvider = AppComponent.apiProvider(appComponent);
        EventRepository eventRepository = AppComponent.eventRepository(appComponent);
        // Built after the three direct inputs; it repeats their lookups internally and holds its
        // own copies.
        LoadEventDetailUseCase loadEventDetailUseCase = loadEventDetailUseCase();
        return new EventDetailLoader(dispatcher, apiProvider, eventRepository, loadEventDetailUseCase);
    }

    /**
     * Builds the class-to-factory map and a new DispatchingAndroidInjector on every call; inject
     * calls it once per activity. The map pairs each injectable class with the provider of its
     * injector factory. Dagger's dispatcher looks up the runtime class of each object it is asked
     * to inject, so a class not listed here has no entry for it to find.
     */
    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        // The expected size, 149, equals the number of put calls below: 148 appComponent providers
        // plus the local EventEntryDialogFragment factory. It is only a capacity hint to the
        // builder, so a mismatch after adding or removing an entry changes sizing, not behaviour.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(149);
        // Lookups are by key, so the order of these puts does not decide which factory is used.
        // Each class may appear only once, because building an ImmutableMap with a duplicate key
        // throws IllegalArgumentException.
        builder.put(MainActivity.class, appComponent.mainActivityInjectorFactoryProvider);
        builder.put(LinkedUsersActivity.class, appComponent.linkedUsersActivityInjectorFactoryProvider);
        builder.put(LatestDorviRiaConfirmActivity.class, appComponent.latestDorviRiaConfirmActivityInjectorFactoryProvider);
        builder.put(ReAuthActivity.class, appComponent.reAuthActivityInjectorFactoryProvider);
        builder.put(ReAllSyncActivity.class, appComponent.reAllSyncActivityInjectorFactoryProvider);
        builder.put(DBReConstructingActivity.class, appComponent.dbReConstructingActivityInjectorFactoryProvider);
        builder.put(UpdateInformationActivity.class, appComponent.updateInformationActivityInjectorFactoryProvider);
        builder.put(CompanyPersonListActivity.class, appComponent.companyPersonListActivityInjectorFactoryProvider);
        builder.put(PremiumPromoteActivity.class, appComponent.premiumPromoteActivityInjectorFactoryProvider);
        builder.put(WelrerioVirtualCardReceivedActivity.class, appComponent.welrerioVirtualCardReceivedActivityInjectorFactoryProvider);
        builder.put(NewsDetailAdConversionActivity.class, appComponent.newsDetailAdConversionActivityInjectorFactoryProvider);
        builder.put(LeadGenerationOptionApplyActivity.class, appComponent.leadGenerationOptionApplyActivityInjectorFactoryProvider);
        builder.put(WelrerioVirtualCardReceivedAndReturnedActivity.class, appComponent.welrerioVirtualCardReceivedAndReturnedActivityInjectorFactoryProvider);
        builder.put(NewsActivity.class, appComponent.newsActivityInjectorFactoryProvider);
        builder.put(CompanyValviLiaActivity.class, appComponent.companyValviLiaActivityInjectorFactoryProvider);
        builder.put(PopularFenraBexDetailActivity.class, appComponent.popularFenraBexDetailActivityInjectorFactoryProvider);
        builder.put(NewsDetailEventAttendedActivity.class, appComponent.newsDetailEventAttendedActivityInjectorFactoryProvider);
        builder.put(ConversionOptionLandingActivity.class, appComponent.conversionOptionLandingActivityInjectorFactoryProvider);
        builder.put(UpdateApplicationActivity.class, appComponent.updateApplicationActivityInjectorFactoryProvider);
        builder.put(UnreadMessageCountDialogFragment.class, appComponent.unreadMessageCountDialogFragmentInjectorFactoryProvider);
        // Workers, a messaging service, a broadcast receiver and a Glide module share this map
        // with activities and fragments; the key is just the class, whatever its kind.
        builder.put(AllSyncWorker.class, appComponent.allSyncWorkerInjectorFactoryProvider);
        builder.put(EightFirebaseMessagingService.class, appComponent.eightFirebaseMessagingServiceInjectorFactoryProvider);
        builder.put(SendChatMessageWorker.class, appComponent.sendChatMessageWorkerInjectorFactoryProvider);
        builder.put(MyPostOptionFragment.class, appComponent.myPostOptionFragmentInjectorFactoryProvider);
        builder.put(OthersPostOptionFragment.class, appComponent.othersPostOptionFragmentInjectorFactoryProvider);
        builder.put(MyCommentOptionFragment.class, appComponent.myCommentOptionFragmentInjectorFactoryProvider);
        builder.put(OthersCommentOptionFragment.class, appComponent.othersCommentOptionFragmentInjectorFactoryProvider);
        builder.put(PostDetailActivity.class, appComponent.postDetailActivityInjectorFactoryProvider);
        builder.put(PostLikedPersonListActivity.class, appComponent.postLikedPersonListActivityInjectorFactoryProvider);
        builder.put(MemoEditActivity.class, appComponent.memoEditActivityInjectorFactoryProvider);
        builder.put(EditLinkRequestCommentActivity.class, appComponent.editLinkRequestCommentActivityInjectorFactoryProvider);
        builder.put(LinkRequestWithEmailActivity.class, appComponent.linkRequestWithEmailActivityInjectorFactoryProvider);
        builder.put(ConnectedColleaguesActivity.class, appComponent.connectedColleaguesActivityInjectorFactoryProvider);
        builder.put(EditCardInfoActivity.class, appComponent.editCardInfoActivityInjectorFactoryProvider);
        builder.put(EditingOtherSkillTagListActivity.class, appComponent.editingOtherSkillTagListActivityInjectorFactoryProvider);
        builder.put(FriendCardDetailActivity.class, appComponent.friendCardDetailActivityInjectorFactoryProvider);
        builder.put(ProfileCardDetailActivity.class, appComponent.profileCardDetailActivityInjectorFactoryProvider);
        builder.put(SharedFriendCardDetailActivity.class, appComponent.sharedFriendCardDetailActivityInjectorFactoryProvider);
        builder.put(ScaleUserIconImageActivity.class, appComponent.scaleUserIconImageActivityInjectorFactoryProvider);
        builder.put(ScaleCardImageActivity.class, appComponent.scaleCardImageActivityInjectorFactoryProvider);
        builder.put(LorviRiaDialogFragment.class, appComponent.lorviRiaDialogFragmentInjectorFactoryProvider);
        builder.put(CompanyDetailActivity.class, appComponent.companyDetailActivityInjectorFactoryProvider);
        builder.put(ColleaguesActivity.class, appComponent.colleaguesActivityInjectorFactoryProvider);
        builder.put(EightTeamAppealActivity.class, appComponent.eightTeamAppealActivityInjectorFactoryProvider);
        builder.put(HiringListActivity.class, appComponent.hiringListActivityInjectorFactoryProvider);
        builder.put(RelatedPersonActivity.class, appComponent.relatedPersonActivityInjectorFactoryProvider);
        builder.put(FenraBexActivity.class, appComponent.fenraBexActivityInjectorFactoryProvider);
        builder.put(CreateCompanyAccountStep1Activity.class, appComponent.createCompanyAccountStep1ActivityInjectorFactoryProvider);
        builder.put(CreateCompanyAccountStep2Activity.class, appComponent.createCompanyAccountStep2ActivityInjectorFactoryProvider);
        builder.put(UpdatedCompanyListActivity.class, appComponent.updatedCompanyListActivityInjectorFactoryProvider);
        builder.put(FenraBexRelatedEmployeesActivity.class, appComponent.fenraBexRelatedEmployeesActivityInjectorFactoryProvider);
        builder.put(LabelCreateActivity.class, appComponent.labelCreateActivityInjectorFactoryProvider);
        builder.put(LabelEditActivity.class, appComponent.labelEditActivityInjectorFactoryProvider);
        builder.put(LabelDetailActivity.class, appComponent.labelDetailActivityInjectorFactoryProvider);
        builder.put(LabellingPeopleSelectActivity.class, appComponent.labellingPeopleSelectActivityInjectorFactoryProvider);
        builder.put(LabelAttachActivity.class, appComponent.labelAttachActivityInjectorFactoryProvider);
        builder.put(TagSearchActivity.class, appComponent.tagSearchActivityInjectorFactoryProvider);
        builder.put(SkillTaggedPersonListActivity.class, appComponent.skillTaggedPersonListActivityInjectorFactoryProvider);
        builder.put(ManageFollowingUsersActivity.class, appComponent.manageFollowingUsersActivityInjectorFactoryProvider);
        builder.put(ManageFollowingCompaniesActivity.class, appComponent.manageFollowingCompaniesActivityInjectorFactoryProvider);
        builder.put(SearchPersonActivity.class, appComponent.searchPersonActivityInjectorFactoryProvider);
        builder.put(InternationalProfileSetting1Activity.class, appComponent.internationalProfileSetting1ActivityInjectorFactoryProvider);
        builder.put(SendAuthenticationCodeActivity.class, appComponent.sendAuthenticationCodeActivityInjectorFactoryProvider);
        builder.put(InternationalSelectCountryActivity.class, appComponent.internationalSelectCountryActivityInjectorFactoryProvider);
        builder.put(InternationalIntroduceActivity.class, appComponent.internationalIntroduceActivityInjectorFactoryProvider);
        builder.put(InternationalCaptureConfirmActivity.class, appComponent.internationalCaptureConfirmActivityInjectorFactoryProvider);
        builder.put(InternationalOCRConfirmActivity.class, appComponent.internationalOcrConfirmActivityInjectorFactoryProvider);
        builder.put(InternationalProfileSetting2Activity.class, appComponent.internationalProfileSetting2ActivityInjectorFactoryProvider);
        builder.put(InternationalSentAuthMailActivity.class, appComponent.internationalSentAuthMailActivityInjectorFactoryProvider);
        builder.put(InternationalMailAuthenticatedActivity.class, appComponent.internationalMailAuthenticatedActivityInjectorFactoryProvider);
        builder.put(InternationalFinishActivity.class, appComponent.internationalFinishActivityInjectorFactoryProvider);
        builder.put(ProfileCardRemindActivity.class, appComponent.profileCardRemindActivityInjectorFactoryProvider);
        // Receivers are keyed the same way as activities; the dispatcher does not distinguish
        // Android component kinds.
        builder.put(ProfileCardRemindNotificationReceiver.class, appComponent.profileCardRemindNotificationReceiverInjectorFactoryProvider);
        builder.put(PreLoginActivity.class, appComponent.preLoginActivityInjectorFactoryProvider);
        builder.put(EditJobDescriptionActivity.class, appComponent.editJobDescriptionActivityInjectorFactoryProvider);
        builder.put(EditCareerSummaryActivity.class, appComponent.editCareerSummaryActivityInjectorFactoryProvider);
        builder.put(EditTalneNixItemsActivity.class, appComponent.editTalneNixItemsActivityInjectorFactoryProvider);
        builder.put(EditTalneNixStatusActivity.class, appComponent.editTalneNixStatusActivityInjectorFactoryProvider);
        builder.put(QRCodeCytaTiaMenuActivity.class, appComponent.qrCodeCytaTiaMenuActivityInjectorFactoryProvider);
        builder.put(QRCodeScanActivity.class, appComponent.qrCodeScanActivityInjectorFactoryProvider);
        builder.put(MySkillViewActivity.class, appComponent.mySkillViewActivityInjectorFactoryProvider);
        builder.put(EditGalriLiaActivity.class, appComponent.editGalriLiaActivityInjectorFactoryProvider);
        builder.put(OnlineExchangedPersonViewActivity.class, appComponent.onlineExchangedPersonViewActivityInjectorFactoryProvider);
        builder.put(TaltaTiaActivity.class, appComponent.taltaTiaActivityInjectorFactoryProvider);
        builder.put(MyIconActivity.class, appComponent.myIconActivityInjectorFactoryProvider);
        builder.put(MyPageSettingsActivity.class, appComponent.myPageSettingsActivityInjectorFactoryProvider);
        builder.put(SettingsActivity.class, appComponent.settingsActivityInjectorFactoryProvider);
        builder.put(UserIdSettingActivity.class, appComponent.userIdSettingActivityInjectorFactoryProvider);
        builder.put(NotificationSettingActivity.class, appComponent.notificationSettingActivityInjectorFactoryProvider);
        builder.put(MailSettingsFragment.class, appComponent.mailSettingsFragmentInjectorFactoryProvider);
        builder.put(SettingChangePasswordActivity.class, appComponent.settingChangePasswordActivityInjectorFactoryProvider);
        builder.put(SettingCountryActivity.class, appComponent.settingCountryActivityInjectorFactoryProvider);
        builder.put(SettingReceiveInviteActivity.class, appComponent.settingReceiveInviteActivityInjectorFactoryProvider);
        builder.put(SettingStarterPackActivity.class, appComponent.settingStarterPackActivityInjectorFactoryProvider);
        builder.put(SettingScanServiceActivity.class, appComponent.settingScanServiceActivityInjectorFactoryProvider);
        builder.put(SettingAboutEightActivity.class, appComponent.settingAboutEightActivityInjectorFactoryProvider);
        builder.put(ScoutMessageFragment.class, appComponent.scoutMessageFragmentInjectorFactoryProvider);
        builder.put(SecurityFragment.class, appComponent.securityFragmentInjectorFactoryProvider);
        builder.put(ZaldaVikSettingFragment.class, appComponent.zaldaVikSettingFragmentInjectorFactoryProvider);
        builder.put(SetUserIdActivity.class, appComponent.setUserIdActivityInjectorFactoryProvider);
        builder.put(PremiumInfoActivity.class, appComponent.premiumInfoActivityInjectorFactoryProvider);
        builder.put(ZaldaVikSettingSelectorActivity.class, appComponent.zaldaVikSettingSelectorActivityInjectorFactoryProvider);
        builder.put(PhoneRingSettingFragment.class, appComponent.phoneRingSettingFragmentInjectorFactoryProvider);
        builder.put(ScoutMessageSettingFragment.class, appComponent.scoutMessageSettingFragmentInjectorFactoryProvider);
        builder.put(BirthdateRegisterActivity.class, appComponent.birthdateRegisterActivityInjectorFactoryProvider);
        builder.put(HiringRequirementsWebViewActivity.class, appComponent.hiringRequirementsWebViewActivityInjectorFactoryProvider);
        builder.put(SelectChatMemberActivity.class, appComponent.selectChatMemberActivityInjectorFactoryProvider);
        builder.put(EditChatRoomNameActivity.class, appComponent.editChatRoomNameActivityInjectorFactoryProvider);
        builder.put(EditChatTemplateActivity.class, appComponent.editChatTemplateActivityInjectorFactoryProvider);
        builder.put(ChatMembersActivity.class, appComponent.chatMembersActivityInjectorFactoryProvider);
        builder.put(CreateChatRoomActivity.class, appComponent.createChatRoomActivityInjectorFactoryProvider);
        builder.put(StampListFragment.class, appComponent.stampListFragmentInjectorFactoryProvider);
        builder.put(ChatRoomsActivity.class, appComponent.chatRoomsActivityInjectorFactoryProvider);
        builder.put(ChatRoomListFragment.class, appComponent.chatRoomListFragmentInjectorFactoryProvider);
        builder.put(ChatRoomActivity.class, appComponent.chatRoomActivityInjectorFactoryProvider);
        builder.put(QuickFenbeRaListActivity.class, appComponent.quickFenbeRaListActivityInjectorFactoryProvider);
        builder.put(SequentialFenbeRaListActivity.class, appComponent.sequentialFenbeRaListActivityInjectorFactoryProvider);
        builder.put(FenbeRaDetailActivity.class, appComponent.fenbeRaDetailActivityInjectorFactoryProvider);
        builder.put(MemoDraftEditActivity.class, appComponent.memoDraftEditActivityInjectorFactoryProvider);
        builder.put(UploadProfileCardSettingsActivity.class, appComponent.uploadProfileCardSettingsActivityInjectorFactoryProvider);
        builder.put(NoticeFriendsSelectActivity.class, appComponent.noticeFriendsSelectActivityInjectorFactoryProvider);
        builder.put(UploadProfileCardSteppingActivity.class, appComponent.uploadProfileCardSteppingActivityInjectorFactoryProvider);
        builder.put(BackgroundSyncWorker.class, appComponent.backgroundSyncWorkerInjectorFactoryProvider);
        builder.put(ReceiveChatMessageWorker.class, appComponent.receiveChatMessageWorkerInjectorFactoryProvider);
        builder.put(ReceiveNewsWorker.class, appComponent.receiveNewsWorkerInjectorFactoryProvider);
        builder.put(SendActionLogWorker.class, appComponent.sendActionLogWorkerInjectorFactoryProvider);
        builder.put(SendFenraBexActionLogWorker.class, appComponent.sendFenraBexActionLogWorkerInjectorFactoryProvider);
        builder.put(SendFriendCardWorker.class, appComponent.sendFriendCardWorkerInjectorFactoryProvider);
        builder.put(PostSmartDeviceWorker.class, appComponent.postSmartDeviceWorkerInjectorFactoryProvider);
        builder.put(ProcessFirebaseMessagingWorker.class, appComponent.processFirebaseMessagingWorkerInjectorFactoryProvider);
        builder.put(LoadLatestMessageWorker.class, appComponent.loadLatestMessageWorkerInjectorFactoryProvider);
        builder.put(LoadUserStatusWorker.class, appComponent.loadUserStatusWorkerInjectorFactoryProvider);
        builder.put(ReceiveArticleMessageWorker.class, appComponent.receiveArticleMessageWorkerInjectorFactoryProvider);
        builder.put(ReceiveServiceMessageWorker.class, appComponent.receiveServiceMessageWorkerInjectorFactoryProvider);
        builder.put(PostEightAdImpressionWorker.class, appComponent.postEightAdImpressionWorkerInjectorFactoryProvider);
        builder.put(ReceivePopularSkillReportWorker.class, appComponent.receivePopularSkillReportWorkerInjectorFactoryProvider);
        builder.put(InvitationPersonListActivity.class, appComponent.invitationPersonListActivityInjectorFactoryProvider);
        builder.put(QRCodeScanFragment.class, appComponent.qrCodeScanFragmentInjectorFactoryProvider);
        builder.put(LoginErrorDialogFragment.class, appComponent.loginErrorDialogFragmentInjectorFactoryProvider);
        builder.put(LinkViewActivity.class, appComponent.linkViewActivityInjectorFactoryProvider);
        builder.put(CareerSummaryWebViewActivity.class, appComponent.careerSummaryWebViewActivityInjectorFactoryProvider);
        builder.put(ApplyStarterPackActivity.class, appComponent.applyStarterPackActivityInjectorFactoryProvider);
        builder.put(DradeNorRedirectActivity.class, appComponent.dradeNorRedirectActivityInjectorFactoryProvider);
        builder.put(EightGlideModule.class, appComponent.eightGlideModuleInjectorFactoryProvider);
        // The activity this component injects is itself listed, with appComponent's factory for it
        // rather than this component.
        builder.put(EventDetailActivity.class, appComponent.eventDetailActivityInjectorFactoryProvider);
        builder.put(WelriNorReportWatchVideoDialogFragment.class, appComponent.welriNorReportWatchVideoDialogFragmentInjectorFactoryProvider);
        builder.put(WelriNorReportDetailActivity.class, appComponent.welriNorReportDetailActivityInjectorFactoryProvider);
        builder.put(PopularReportNewsDetailActivity.class, appComponent.popularReportNewsDetailActivityInjectorFactoryProvider);
        // The only value taken from this component instead of appComponent: the factory created in
        // the constructor with a reference to this component.
        builder.put(EventEntryDialogFragment.class, eventEntryFragmentSubcomponent);
        ImmutableMap map = builder.build();
        // The injector holds only this map; no entries are added after it is built.
        return new DispatchingAndroidInjector<>(map);
    }

    /**
     * Casts the target to EventDetailActivity and fills its fields in one pass. A target of any
     * other class throws ClassCastException before any field is set. The helper methods called
     * here each construct new objects, so fields that look alike get separate instances: the two
     * adapters, two reminder button binders, two backdrop stores and all loaders are distinct.
     * Only eventDetailStoreProvider and watchNowFactoryProvider are read directly from supplier
     * fields.
     */
    @Override
    public final void inject(Object target) {
        // The AndroidInjector type is used raw here, so inject accepts any Object and relies on
        // this cast to narrow it.
        EventDetailActivity activity = (EventDetailActivity)target;
        // Gives the activity a freshly built dispatcher, so objects it hosts, such as
        // EventEntryDialogFragment, can be injected through the map.
        activity.androidInjector = dispatchingAndroidInjector();
        // Receives a new EventDetailBackdropStore. The store given to the bottom sheet callback
        // further down is a second, separate instance, both built over
        // backdropReaderProvider.get().
        activity.saveBackdropStateUseCase = eventDetailBackdropStore();
        NavigationIntents navigationIntents = appComponent.coreComponent.navigationIntents();
        // Each core value is null-checked before assignment, so a missing binding fails here with
        // NullPointerException rather than later inside the activity.
        Objects.requireNonNull(navigationIntents, "Cannot return null from a non-@Nullable component method");
        activity.activityIntentResolver = navigationIntents;
        // AppComponent.actionLogger is called separately for each consumer in this method, and
        // each result is passed to only one object.
        activity.actionLogger = AppComponent.actionLogger(appComponent);
        ReleaseFeatureGate feature = appComponent.coreComponent.releaseFeatureGate();
        Objects.requireNonNull(feature, "Cannot return null from a non-@Nullable component method");
        activity.feature = feature;
        // The view model the constructor wired from sharedStateFactory and the backdrop filter
        // supplier.
        activity.eventDetailStore = eventDetailStoreProvider.get();
        // A use case of its own, separate from the ones held inside the loaders built below.
        activity.loadEventDetailUseCase = loadEventDetailUseCase();
        UserStatusRepository userStatusRepository = appComponent.coreComponent.userStatusRepository();
        Objects.requireNonNull(userStatusRepository, "Cannot return null from a non-@Nullable component method");
        activity.userStatusStore = userStatusRepository;
        ActionLogger actionLogger = AppComponent.actionLogger(appComponent);
        // Wraps a separately obtained logger in NotificationKindLogger rather than reusing the one
        // assigned to actionLogger.
        activity.notificationActionLogger = new NotificationKindLogger(actionLogger);
        // Two calls give two independent adapters, each with its own new binder chain, so the two
        // adapter fields never share an instance.
        activity.eventDetailAdapter = eventDetailAdapter();
        activity.limitedEventDetailAdapter = eventDetailAdapter();
        EventDetailBackdropStore backdropStore = eventDetailBackdropStore();
        // The bottom sheet callback holds its own EventDetailBackdropStore, distinct from the one
        // in saveBackdropStateUseCase.
        activity.eventDetailBottomSheetCallback = new BackdropSheetCallback(backdropStore);
        ActionLogger actionLogger1 = AppComponent.actionLogger(appComponent);
        EventReminderButtonBinder reminderButtonBinder = eventReminderButtonBinder();
        EventDetailByIdLoader eventDetailByIdLoader = eventDetailByIdLoader();
        EventDetailLoader eventDetailLoader = eventDetailLoader();
        // Bundles a logger, a reminder button binder, a by-id loader and a plain loader. Each
        // argument is built for this bundle alone.
        activity.likeAndRemindEventDetailActionButtonBinder = new EventDetailDependencies(actionLogger1, reminderButtonBinder, eventDetailByIdLoader, eventDetailLoader);
        ActionLogger actionLogger3 = AppComponent.actionLogger(appComponent);
        EventEntryDependencies.EventEntryActions eventEntryActions = watchNowFactoryProvider.get();
        EventDetailByIdLoader eventDetailByIdLoader1 = eventDetailByIdLoader();
        EventDetailLoader eventDetailLoader1 = eventDetailLoader();
        // Same shape as the bundle above, with the EventEntryActions supplier value in place of a
        // reminder binder and with new loader instances.
        activity.watchNowEventDetailActionButtonBinder = new EventEntryDependencies(actionLogger3, eventEntryActions, eventDetailByIdLoader1, eventDetailLoader1);
        ActionLogger actionLogger4 = AppComponent.actionLogger(appComponent);
        Context context = appComponent.coreComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        EventReminderButtonBinder reminderButtonBinder1 = eventReminderButtonBinder();
        // This bundle needs the application context and a second reminder binder, separate from
        // the one inside likeAndRemindEventDetailActionButtonBinder.
        activity.eventApplicationActionButtonBinder = new EventCardDependencies(actionLogger4, context, reminderButtonBinder1);
        // A new image loader from appComponent feeds a CompanyLogoBinder, the sole dependency of
        // the EventCardBinder assigned below.
        ImageLoader2 imageLoader = appComponent.createImageLoader();
        CompanyLogoBinder companyLogoBinder = new CompanyLogoBinder(imageLoader);
        activity.fenraBexBannerBinder = new EventCardBinder(companyLogoBinder);
    }

    /**
     * Builds the adapter bottom-up. The image loader and bitmap stream make a UserIconBinder,
     * which ParticipantIconBinder wraps, and PublicParticipantBinder wraps that in turn.
     * RawCardInfoBinder joins the result with the navigator. A HiddenParticipantBinder over the
     * context is the adapter's second input. Every binder is new per call, while the navigator
     * comes from cardSourceProvider.
     */
    public final EventDetailAdapter eventDetailAdapter() {
        // Fetched before the image chain and used only by RawCardInfoBinder.
        PersonDetailNavigator navigator = cardSourceProvider.get();
        ImageLoader2 imageLoader = appComponent.createImageLoader();
        BitmapStream bitmapStream = appComponent.bitmapStreamProvider.get();
        UserIconBinder userIconBinder = new UserIconBinder(imageLoader, bitmapStream);
        ParticipantIconBinder participantIconBinder = new ParticipantIconBinder(userIconBinder);
        PublicParticipantBinder publicParticipantBinder = new PublicParticipantBinder(participantIconBinder);
        RawCardInfoBinder rawCardInfoBinder = new RawCardInfoBinder(navigator, publicParticipantBinder);
        Context context = appComponent.coreComponent.getContext();
        // Checked here because HiddenParticipantBinder receives the context directly.
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        HiddenParticipantBinder hiddenParticipantBinder = new HiddenParticipantBinder(context);
        return new EventDetailAdapter(rawCardInfoBinder, hiddenParticipantBinder);
    }

    /**
     * Constructs a new EventDetailByIdLoader from the same four kinds of input as
     * eventDetailLoader, including its own fresh LoadEventDetailUseCase. inject calls this twice,
     * once for each of two dependency bundles.
     */
    public final EventDetailByIdLoader eventDetailByIdLoader() {
        ScreenStateDispatcher dispatcher = appComponent.coreComponent.screenStateDispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider apiProvider = AppComponent.apiProvider(appComponent);
        EventRepository eventRepository = AppComponent.eventRepository(appComponent);
        LoadEventDetailUseCase loadEventDetailUseCase = loadEventDetailUseCase();
        return new EventDetailByIdLoader(dispatcher, apiProvider, eventRepository, loadEventDetailUseCase);
    }

    /**
     * Leaf factory for the use case that the other methods depend on. It calls no other method of
     * this component, so each call yields a new use case over whatever dispatcher, API provider
     * and event repository appComponent returns at that moment.
     */
    public final LoadEventDetailUseCase loadEventDetailUseCase() {
        ScreenStateDispatcher dispatcher = appComponent.coreComponent.screenStateDispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider apiProvider = AppComponent.apiProvider(appComponent);
        EventRepository eventRepository = AppComponent.eventRepository(appComponent);
        return new LoadEventDetailUseCase(dispatcher, apiProvider, eventRepository);
    }

    /**
     * Builds two loaders before the binder: EventDetailBySourceLoader with the usual four inputs,
     * and EventDetailWithPersonLoader, which adds MyPersonIdRawValueRepository. Each loader
     * fetches its own dependencies. One call therefore runs loadEventDetailUseCase twice and
     * reaches screenStateDispatcher four times: twice here and once inside each use case.
     */
    public final EventReminderButtonBinder eventReminderButtonBinder() {
        ActionLogger actionLogger = AppComponent.actionLogger(appComponent);
        ScreenStateDispatcher dispatcher = appComponent.coreComponent.screenStateDispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider apiProvider = AppComponent.apiProvider(appComponent);
        EventRepository eventRepository = AppComponent.eventRepository(appComponent);
        LoadEventDetailUseCase loadEventDetailUseCase = loadEventDetailUseCase();
        EventDetailBySourceLoader eventDetailBySourceLoader = new EventDetailBySourceLoader(dispatcher, apiProvider, eventRepository, loadEventDetailUseCase);
        // Looked up again for the second loader rather than reusing the first dispatcher, and
        // null-checked again.
        ScreenStateDispatcher dispatcher1 = appComponent.coreComponent.screenStateDispatcher();
        Objects.requireNonNull(dispatcher1, "Cannot return null from a non-@Nullable component method");
        ApiProvider apiProvider1 = AppComponent.apiProvider(appComponent);
        EventRepository eventRepository1 = AppComponent.eventRepository(appComponent);
        // The input that distinguishes this loader's arguments from the by-source loader's.
        MyPersonIdRawValueRepository myPersonIdRawValueRepository = appComponent.myPersonIdRawValueRepository();
        LoadEventDetailUseCase loadEventDetailUseCase1 = loadEventDetailUseCase();
        EventDetailWithPersonLoader eventDetailWithPersonLoader = new EventDetailWithPersonLoader(dispatcher1, apiProvider1, eventRepository1, myPersonIdRawValueRepository, loadEventDetailUseCase1);
        // Taken last, from the supplier the constructor built from the module alone.
        EventReminderButtonBinder.ReminderActions reminderActions = actionButtonFactoryProvider.get();
        return new EventReminderButtonBinder(actionLogger, eventDetailBySourceLoader, eventDetailWithPersonLoader, reminderActions);
    }

    /**
     * Returns a new store on each call over the core dispatcher and the value of
     * backdropReaderProvider. That supplier was built from backdropStoreProvider, so this store
     * sits on the same backdrop-state chain that feeds the view model through
     * backdropFilterProvider.
     */
    public final EventDetailBackdropStore eventDetailBackdropStore() {
        ScreenStateDispatcher dispatcher = appComponent.coreComponent.screenStateDispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        // Read at call time rather than stored, so the constructor must have assigned
        // backdropReaderProvider before any call here.
        ValueConsumer<EventDetailBackdropState> valueConsumer = backdropReaderProvider.get();
        return new EventDetailBackdropStore(dispatcher, valueConsumer);
    }
}
