/*
 * Fills the injected fields of one FenraBexActivity from two sources: app-wide bindings reached
 * through appComponent and activity-level objects built here. The constructor keeps the component
 * and the module, then makes a dialog fragment factory and a listener supplier from them. inject
 * casts its target, gives the activity a class-keyed injector map for its own children, and fills
 * the remaining fields one at a time. Each builder method makes a new object on every call. The
 * module must already hold the FenraBexActivity before inject runs, because createStore reads the
 * published URL from it.
 */
package app.injection;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.Objects;

import app.bindings.ActivityModule;
import app.clicks.FenraBexPresenter;
import app.background.ActionLogTask;
import app.company4.RoomReactionSender;
import app.di.component.FenraBexActivityProvider;
import app.factory.UserIconBinder;
import app.tallarex.FenraBexItemFlow;
import app.chat.room2.JsonStorageAdapter;
import app.image.glide.ImageLoader2;
import app.scope.ScopedProviders;
import fenrabex.data.ObservableHiringRequirements;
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
import net.dorviria.component.companyDetail.domain.usecase.EntryFenraBexUseCase;
import net.dorviria.component.companyDetail.ui.ColleaguesActivity;
import net.dorviria.component.companyDetail.ui.CompanyDetailActivity;
import net.dorviria.component.companyDetail.ui.RelatedPersonActivity;
import net.dorviria.component.companyDetail.ui.createCompanyAccount.CreateCompanyAccountStep1Activity;
import net.dorviria.component.companyDetail.ui.createCompanyAccount.CreateCompanyAccountStep2Activity;
import net.dorviria.component.companyDetail.ui.hiring.HiringListActivity;
import net.dorviria.component.companyDetail.ui.hiring.FenraBexActivity;
import net.dorviria.component.companyDetail.ui.hiring.FenraBexImagePagerAdapter;
import net.dorviria.component.companyDetail.ui.hiring.FenraBexPositiveReactionDialogFragment;
import net.dorviria.component.companyDetail.ui.hiring.FenraBexRelatedEmployeesActivity;
import net.dorviria.component.companyDetail.ui.hiring.RelatedEmployeesAdapter;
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
import net.dorviria.net.glide.EightGlideModule;
import net.dorviria.post.ui.options.MyCommentOptionFragment;
import net.dorviria.post.ui.options.MyPostOptionFragment;
import net.dorviria.post.ui.options.OthersCommentOptionFragment;
import net.dorviria.post.ui.options.OthersPostOptionFragment;
import net.dorviria.ui.common.activities.LinkViewActivity;

/**
 * Implements the raw AndroidInjector type, so inject takes a plain Object and the type check
 * happens only through the cast inside inject.
 */
public final class ActivityInjectorComponent implements AndroidInjector {

    /**
     * Every app-wide binding comes through this reference: injector fields for the map, static
     * provide methods that take it as their argument, factory methods, and the commonComponent
     * accessors.
     */
    public final AppComponent appComponent;
    public final ActivityInjectorComponent self = this;
    /**
     * Not final and public, yet buildDispatchingInjector reads it on every call; if it were
     * reassigned to null, the final put into the Guava builder would throw NullPointerException,
     * since that builder rejects null values.
     */
    public DialogFragmentInjectorFactory fragmentInjectorFactory;
    /**
     * createStore casts this module's activity field to FenraBexActivity on every call, so the
     * module must keep that activity for as long as stores are built.
     */
    public final ActivityModule activityModule;
    /**
     * Set last in the constructor; inject calls get() on it twice, once for the presenter and once
     * for RelatedEmployeesAdapter.
     */
    public Supplier<FenraBexPresenter.Listener> presenterProvider;

    /**
     * The activity module must already hold the FenraBexActivity when this is built;
     * createStore() reads it later through activityModule.activity.
     */
    public ActivityInjectorComponent(AppComponent appComponent, ActivityModule activityModule) {
        // The two final fields are assigned before this is handed to
        // DialogFragmentInjectorFactory, so the factory already sees both; presenterProvider is
        // still null at that moment.
        this.appComponent = appComponent;
        this.activityModule = activityModule;
        // The dialog fragment factory takes this component, so the one
        // FenraBexPositiveReactionDialogFragment entry in the injector map resolves
        // through this component's activity-scoped bindings, not through appComponent.
        fragmentInjectorFactory = new DialogFragmentInjectorFactory(this);
        // Wraps a FenraBexActivityProvider built over the same module, so the listener it supplies
        // comes from the module rather than from appComponent.
        presenterProvider = ScopedProviders.of(new FenraBexActivityProvider(activityModule));
    }

    /**
     * Fields are assigned in order, so an exception partway through leaves the earlier fields set
     * and the later ones untouched. Calling inject a second time builds every object again and
     * replaces all of them.
     */
    @Override
    public final void inject(Object target) {
        // The cast is unchecked: this component only injects FenraBexActivity, and any
        // other target fails here with ClassCastException before a single field is set.
        FenraBexActivity injected = (FenraBexActivity) target;
        // The activity gets its own dispatching injector, freshly built, so a
        // FenraBexPositiveReactionDialogFragment it hosts is injected through this component's
        // fragment factory, while every other listed class goes to appComponent's injector.
        injected.androidInjector = buildDispatchingInjector();
        // The static provide methods take appComponent as an argument instead of being called on
        // it, so each call reads from the component passed in.
        injected.loadFenraBexWithUrlUseCase = AppComponent.provideLoadFenraBexWithUrlUseCase(appComponent);
        // Arguments are evaluated left to right: if screenStateDispatcher() returns null,
        // requireNonNull throws NullPointerException with the given message, and the tracker and
        // API provider are never requested.
        injected.entryFenraBexUseCase = new EntryFenraBexUseCase(
                Objects.requireNonNull(appComponent.commonComponent.screenStateDispatcher(), "Cannot return null from a non-@Nullable component method"),
                appComponent.createFenraBexTracker(),
                AppComponent.provideApiProvider(appComponent)
        );
        // The field named for a use case gets an ActionLogTask built from the dispatcher, the
        // context and the connection list store; a null from either commonComponent accessor
        // throws before the task exists.
        injected.sendFenraBexActionLogUseCase = new ActionLogTask(
                Objects.requireNonNull(appComponent.commonComponent.screenStateDispatcher(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.commonComponent.getContext(), "Cannot return null from a non-@Nullable component method"),
                AppComponent.provideConnectionListStore(appComponent)
        );
        // Taken from appComponent's static provider, like the URL-loading use case above.
        injected.actionLogger = AppComponent.provideActionLogger(appComponent);
        // The field keeps its own name even though the value comes from pushMessagingService(); a
        // null result throws NullPointerException and stops the rest of inject.
        injected.airshipUtil = Objects.requireNonNull(appComponent.commonComponent.pushMessagingService(), "Cannot return null from a non-@Nullable component method");
        // Filled from navigationIntents(), with the same null check as the other commonComponent
        // accessors.
        injected.activityIntentResolver = Objects.requireNonNull(appComponent.commonComponent.navigationIntents(), "Cannot return null from a non-@Nullable component method");
        // Builds three separate ImageLoader2 instances (one for the presenter, one for the pager
        // adapter, one for UserIconBinder), one store, and two calls to presenterProvider.get().
        // For example, if bitmapStreamProvider.get() threw here, binder would stay unset while
        // androidInjector through airshipUtil and activityIntentResolver were already assigned.
        injected.binder = new FenraBexPresenter(
                presenterProvider.get(),
                buildCommonDependencies(),
                createStore(),
                new FenraBexImagePagerAdapter(buildCommonDependencies()),
                new RelatedEmployeesAdapter(
                        new UserIconBinder(buildCommonDependencies(), appComponent.bitmapStreamProvider.get()),
                        presenterProvider.get()
                )
        );
        // A second createStore call: this FenraBexItemFlow is a different object from the one
        // passed into the presenter above, although both read the same published URL from the
        // activity at this moment.
        injected.store = createStore();
        // Taken from appComponent's static provider; set after the store, so a failure in
        // createStore leaves it unset.
        injected.myPersonIdStore = AppComponent.provideMyPersonIdStore(appComponent);
        // A new RoomReactionSender per inject, built by the method below.
        injected.fenraBexReactionUseCase = createReactionUseCase();
    }

    /**
     * Each call returns a new sender built from the screen state dispatcher, the API provider, and
     * a new JsonStorageAdapter over realmProvider(). A null dispatcher or realm provider throws
     * NullPointerException before the sender is built.
     */
    public final RoomReactionSender createReactionUseCase() {
        // realmProvider() is checked for null before it is wrapped, so JsonStorageAdapter never
        // receives a null here.
        return new RoomReactionSender(
                Objects.requireNonNull(appComponent.commonComponent.screenStateDispatcher(), "Cannot return null from a non-@Nullable component method"),
                AppComponent.provideApiProvider(appComponent),
                new JsonStorageAdapter(Objects.requireNonNull(appComponent.commonComponent.realmProvider(), "Cannot return null from a non-@Nullable component method"))
        );
    }

    /**
     * Reads the published URL from activityModule.activity, cast to FenraBexActivity, so
     * this only works while the module holds that activity. A null URL throws NullPointerException
     * rather than building a store without one.
     */
    public final FenraBexItemFlow createStore() {
        // The URL is read before any other dependency is looked up, so a missing URL fails first.
        // If activityModule.activity is null, the method call throws NullPointerException. If it
        // holds another activity type, the cast throws ClassCastException.
        String publishedUrl = Objects.requireNonNull(
                ((FenraBexActivity) activityModule.activity).getPublishedUrl$component_company_detail_eightRelease(),
                "Cannot return null from a non-@Nullable @Provides method");
        // Returns the FenraBexItemFlow as an ObservableHiringRequirements, with arguments in this
        // order: realm provider, Gson, the URL read above, and a repository from
        // appComponent.createFenraBexRepository(). Only the two commonComponent values are checked
        // for null here.
        return new ObservableHiringRequirements(
                Objects.requireNonNull(appComponent.commonComponent.realmProvider(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.commonComponent.gson(), "Cannot return null from a non-@Nullable component method"),
                publishedUrl,
                appComponent.createFenraBexRepository()
        );
    }

    /**
     * Each call builds a new immutable map with 149 entries keyed by Class. Of these, 148 point at
     * injector fields held by appComponent, and the last one points at this component's
     * fragmentInjectorFactory. The 149 passed to builderWithExpectedSize matches that count and
     * only sizes the builder; more entries still fit.
     */
    public final DispatchingAndroidInjector<Object> buildDispatchingInjector() {
        // Injector factory for every class that can be injected through this component
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(149)
        .put(MainActivity.class, appComponent.mainActivityInjector)
        .put(LinkedUsersActivity.class, appComponent.linkedUsersActivityInjector)
        .put(LatestDorviRiaConfirmActivity.class, appComponent.latestDorviRiaConfirmActivityInjector)
        .put(ReAuthActivity.class, appComponent.reAuthActivityInjector)
        .put(ReAllSyncActivity.class, appComponent.reAllSyncActivityInjector)
        .put(DBReConstructingActivity.class, appComponent.dBReConstructingActivityInjector)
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
        .put(QRCodeCytaTiaMenuActivity.class, appComponent.qRCodeCytaTiaMenuActivityInjector)
        .put(QRCodeScanActivity.class, appComponent.qRCodeScanActivityInjector)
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
        .put(QRCodeScanFragment.class, appComponent.qRCodeScanFragmentInjector)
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
        .put(FenraBexPositiveReactionDialogFragment.class, fragmentInjectorFactory);
        // Guava's build() throws IllegalArgumentException if the same class was put twice, so each
        // key may appear only once; a null injector value would already have thrown
        // NullPointerException at its put.
        return new DispatchingAndroidInjector<>(builder.build());
    }

    /**
     * Each call returns a new ImageLoader2, so every caller gets its own instance; inject alone
     * builds three.
     */
    public final ImageLoader2 buildCommonDependencies() {
        // Of the ten arguments, nine come from commonComponent and are checked for null;
        // createPrefsStore() from appComponent is passed without a check. Evaluation is left to
        // right: if imageCache() returned null, NullPointerException would be thrown with the
        // given message after getAccountProvider() and before getContext() is called.
        return new ImageLoader2(
                Objects.requireNonNull(appComponent.commonComponent.getAccountProvider(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.commonComponent.imageCache(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.commonComponent.getContext(), "Cannot return null from a non-@Nullable component method"),
                appComponent.createPrefsStore(),
                Objects.requireNonNull(appComponent.commonComponent.personDao(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.commonComponent.environmentConfig(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.commonComponent.callback(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.commonComponent.apiHeaders(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.commonComponent.networkClient(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.commonComponent.bitmapCache(), "Cannot return null from a non-@Nullable component method")
        );
    }
}
