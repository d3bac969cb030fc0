/*
 * Injects the dependencies of a SkillTaggedPersonListActivity and builds the dispatcher that
 * activity uses to inject other Android types. The constructor keeps the app and session
 * components. It creates two fragment injector factories that are handed this object, and it wraps
 * an ActivityStoreModule in DoubleCheck.provider as the source of SkillTaggedPeopleRepository.
 * inject casts its argument and assigns a fresh DispatchingAndroidInjector, a tab store and a
 * people fetcher that both draw on that repository supplier, then the intent resolver, API
 * provider and action logger taken from the app component. The dispatcher's map pairs each listed
 * class with an injector provider, most read from AppComponent fields and two from this object's
 * own factory fields.
 */
package app.injection;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.Objects;

import api.client.ApiProvider;
import lifecycle.LifecycleComponent;
import app.navigation3.NavigationIntents;
import app.di.providers.ActivityStoreModule;
import repository.SkillTagRepository;
import scoping.DoubleCheck;
import session.NewsFragmentModule;
import galrilia.SkillTaggedPeopleRepository;
import galrilia.TaggedPersonTabStore;
import supply.Supplier;
import app.skilltag2.SkillTaggedPeopleFetcher;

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
import net.dorviria.component.label.ui.search.SkillTaggedCollaboratablePersonListFragment;
import net.dorviria.component.label.ui.search.SkillTaggedPersonListActivity;
import net.dorviria.component.label.ui.search.SkillTaggedPersonListFragment;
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
 * Implements AndroidInjector for a single activity type: inject accepts any Object but handles it
 * only as a SkillTaggedPersonListActivity. Each instance owns its own repository supplier and
 * fragment factories, so two ActivityInjector objects never share them, while everything else
 * comes from the AppComponent passed in.
 */
public final class ActivityInjector implements AndroidInjector {
    /**
     * Instance field initializers run before the constructor body, so self already equals this
     * when the constructor hands it to the two fragment factories. It is final, so it always
     * refers to this same instance.
     */
    public final ActivityInjector self = this;
    /**
     * Source of the component-wide dependencies: inject reads coreComponent and static accessors
     * through it, and injectors() reads one provider field per mapped class. It is final and set
     * once. A null component is not checked, and inject would fail with a NullPointerException as
     * soon as createInjector builds the map.
     */
    public final AppComponent appComponent;
    /**
     * Session-level object supplied by the caller and kept for the life of this injector. It is
     * final, assigned once in the constructor, and not null-checked.
     */
    public final NewsFragmentModule sessionComponent;

    /**
     * Factory placed in the dispatcher map for SkillTaggedPersonListFragment instead of an
     * AppComponent provider, so that fragment type maps to an object created with this
     * ActivityInjector. It is public and non-final, and injectors() reads it on every call, so
     * reassigning it changes what the next createInjector call puts in the map. Setting it to null
     * would make that build throw.
     */
    public SkillTaggedPersonListFragmentInjectorFactory skillTaggedPersonListFragmentInjector;
    /**
     * Same arrangement as the field above, for SkillTaggedCollaboratablePersonListFragment. It is
     * read afresh by each injectors() call, and a null value would make the map build throw.
     */
    public SkillTaggedCollaboratablePersonListFragmentInjectorFactory skillTaggedCollaboratablePersonListFragmentInjector;
    /**
     * Supplier of the SkillTaggedPeopleRepository used inside this injector. inject calls get() on
     * it twice, once for the tab store and once for the fetcher. It holds the DoubleCheck.provider
     * wrapper set in the constructor, so whether both calls return one repository depends on that
     * wrapper. Being public and non-final, replacing it affects only later inject calls.
     */
    public Supplier<SkillTaggedPeopleRepository> taggedPersonTabItemsStoreProvider;

    /**
     * Sets every field that inject and injectors() later read, so none of them is null once
     * construction completes with non-null arguments. lifecycleComponent is not stored. It is used
     * only to build the ActivityStoreModule behind the repository supplier.
     */
    public ActivityInjector(AppComponent appComponent, NewsFragmentModule sessionComponent, LifecycleComponent lifecycleComponent) {
        this.appComponent = appComponent;
        this.sessionComponent = sessionComponent;

        // Both factories receive self, which is already assigned at this point. Each construction
        // of ActivityInjector creates its own pair, distinct from those of any other instance.
        this.skillTaggedPersonListFragmentInjector = new SkillTaggedPersonListFragmentInjectorFactory(self);
        this.skillTaggedCollaboratablePersonListFragmentInjector = new SkillTaggedCollaboratablePersonListFragmentInjectorFactory(self);
        // The supplier is created once per ActivityInjector, not per inject call, so every
        // activity injected through this instance draws its repository from the same wrapper.
        this.taggedPersonTabItemsStoreProvider = DoubleCheck.provider(new ActivityStoreModule(lifecycleComponent, 1));
    }

    /**
     * The parameter is typed Object to match AndroidInjector, but only a
     * SkillTaggedPersonListActivity or one of its subclasses gets through the cast below.
     */
    @Override
    public final void inject(Object activity) {
        // Any other type throws ClassCastException before a field is set. A null argument passes
        // the cast and then fails with NullPointerException on the first field assignment, so in
        // both cases the activity is left untouched.
        SkillTaggedPersonListActivity sTPLA = (SkillTaggedPersonListActivity) activity;
        // Set first, and built anew on every inject call, so each activity gets its own
        // DispatchingAndroidInjector over a freshly built map. The map reflects the provider
        // fields of appComponent and of this object as they stand at this moment. A failure while
        // building it stops inject before any other field is set.
        sTPLA.androidInjector = createInjector();
        // First of the two get() calls on the repository supplier. The repository is wrapped in a
        // new TaggedPersonTabStore on each call, so two activities injected by the same
        // ActivityInjector each receive their own store object, even when the repository
        // underneath is shared.
        sTPLA.taggedPersonTabItemsStore = new TaggedPersonTabStore(taggedPersonTabItemsStoreProvider.get());

        // Fetched from the core component on each inject call rather than held in a field here, so
        // each activity receives whatever instance the component returns at that moment.
        NavigationIntents activityIntentResolver = appComponent.coreComponent.activityIntentResolver();
        // Fails fast with a NullPointerException carrying this message if the component method
        // returns null. By then androidInjector and taggedPersonTabItemsStore are already
        // assigned, so a failure here leaves the activity partly injected, with the resolver,
        // fetcher and logger still unset.
        Objects.requireNonNull(activityIntentResolver, "Cannot return null from a non-@Nullable component method");
        sTPLA.activityIntentResolver = activityIntentResolver;

        // Obtained the same way as the intent resolver, and needed before the fetcher below can be
        // constructed.
        SkillTagRepository skillTagRepository = appComponent.coreComponent.skillTagRepository();
        // A null repository throws here, before the fetcher is built, leaving
        // activityIntentResolver set but loadSkillTaggedPeopleUseCase and actionLogger unassigned.
        Objects.requireNonNull(skillTagRepository, "Cannot return null from a non-@Nullable component method");
        // A static accessor on AppComponent that takes the component as its argument. Unlike the
        // two coreComponent calls above, its result is not null-checked here.
        ApiProvider apiProvider = AppComponent.apiProvider(appComponent);
        // Second get() on the same supplier that fed the tab store, so the fetcher and the store
        // draw their repository from one source. They share a single instance whenever that
        // supplier returns the same object on both calls.
        sTPLA.loadSkillTaggedPeopleUseCase = new SkillTaggedPeopleFetcher(skillTagRepository, apiProvider, this.taggedPersonTabItemsStoreProvider.get());

        // Assigned last, so the activity has an action logger only if every earlier step
        // succeeded. Like apiProvider, it comes from a static AppComponent accessor and is not
        // null-checked here.
        sTPLA.actionLogger = AppComponent.actionLogger(appComponent);
    }

    /**
     * Public, so a dispatcher can also be built outside inject. Each call returns a new
     * DispatchingAndroidInjector over a newly built map, never a cached one, and so reflects the
     * current values of the provider and factory fields.
     */
    public final DispatchingAndroidInjector<Object> createInjector() {
        // The freshly built map is the dispatcher's only constructor argument, so which classes it
        // can inject is exactly the key set that injectors() produces.
        return new DispatchingAndroidInjector<>(injectors());
    }

    /**
     * Keys are Class objects and values are injector providers or factories. The map is returned
     * as a raw ImmutableMap, so no generic type check ties a key to its value, and a mismatched
     * pair would go unnoticed here. Entries match by exact Class key, so a subclass of a listed
     * type has no entry of its own in this map.
     */
    private ImmutableMap injectors() {
        // 150 is only a capacity hint for the builder and sets no limit on the entry count.
        // Guava's ImmutableMap keeps insertion order. Its put rejects a null key or value with
        // NullPointerException, and build() throws IllegalArgumentException if a key was put
        // twice. A duplicated class or an unset provider field therefore breaks every later
        // createInjector call, and with it inject. Values are read from appComponent and this
        // object when the map is built, so those fields must already be set by then.
        return ImmutableMap.builderWithExpectedSize(150)
                .put(MainActivity.class, appComponent.mainActivityInjectorProvider)
                .put(LinkedUsersActivity.class, appComponent.linkedUsersActivityInjectorProvider)
                .put(LatestDorviRiaConfirmActivity.class, appComponent.latestDorviRiaConfirmActivityInjectorProvider)
                .put(ReAuthActivity.class, appComponent.reAuthActivityInjectorProvider)
                .put(ReAllSyncActivity.class, appComponent.reAllSyncActivityInjectorProvider)
                .put(DBReConstructingActivity.class, appComponent.dbReConstructingActivityInjectorProvider)
                .put(UpdateInformationActivity.class, appComponent.updateInformationActivityInjectorProvider)
                .put(CompanyPersonListActivity.class, appComponent.companyPersonListActivityInjectorProvider)
                .put(PremiumPromoteActivity.class, appComponent.premiumPromoteActivityInjectorProvider)
                .put(WelrerioVirtualCardReceivedActivity.class, appComponent.welrerioVirtualCardReceivedActivityInjectorProvider)
                .put(NewsDetailAdConversionActivity.class, appComponent.newsDetailAdConversionActivityInjectorProvider)
                .put(LeadGenerationOptionApplyActivity.class, appComponent.leadGenerationOptionApplyActivityInjectorProvider)
                .put(WelrerioVirtualCardReceivedAndReturnedActivity.class, appComponent.welrerioVirtualCardReceivedAndReturnedActivityInjectorProvider)
                .put(NewsActivity.class, appComponent.newsActivityInjectorProvider)
                .put(CompanyValviLiaActivity.class, appComponent.companyValviLiaActivityInjectorProvider)
                .put(PopularFenraBexDetailActivity.class, appComponent.popularFenraBexDetailActivityInjectorProvider)
                .put(NewsDetailEventAttendedActivity.class, appComponent.newsDetailEventAttendedActivityInjectorProvider)
                .put(ConversionOptionLandingActivity.class, appComponent.conversionOptionLandingActivityInjectorProvider)
                .put(UpdateApplicationActivity.class, appComponent.updateApplicationActivityInjectorProvider)
                .put(UnreadMessageCountDialogFragment.class, appComponent.unreadMessageCountDialogFragmentInjectorProvider)
                .put(AllSyncWorker.class, appComponent.allSyncWorkerInjectorProvider)
                .put(EightFirebaseMessagingService.class, appComponent.eightFirebaseMessagingServiceInjectorProvider)
                .put(SendChatMessageWorker.class, appComponent.sendChatMessageWorkerInjectorProvider)
                .put(MyPostOptionFragment.class, appComponent.myPostOptionFragmentInjectorProvider)
                .put(OthersPostOptionFragment.class, appComponent.othersPostOptionFragmentInjectorProvider)
                .put(MyCommentOptionFragment.class, appComponent.myCommentOptionFragmentInjectorProvider)
                .put(OthersCommentOptionFragment.class, appComponent.othersCommentOptionFragmentInjectorProvider)
                .put(PostDetailActivity.class, appComponent.postDetailActivityInjectorProvider)
                .put(PostLikedPersonListActivity.class, appComponent.postLikedPersonListActivityInjectorProvider)
                .put(MemoEditActivity.class, appComponent.memoEditActivityInjectorProvider)
                .put(EditLinkRequestCommentActivity.class, appComponent.editLinkRequestCommentActivityInjectorProvider)
                .put(LinkRequestWithEmailActivity.class, appComponent.linkRequestWithEmailActivityInjectorProvider)
                .put(ConnectedColleaguesActivity.class, appComponent.connectedColleaguesActivityInjectorProvider)
                .put(EditCardInfoActivity.class, appComponent.editCardInfoActivityInjectorProvider)
                .put(EditingOtherSkillTagListActivity.class, appComponent.editingOtherSkillTagListActivityInjectorProvider)
                .put(FriendCardDetailActivity.class, appComponent.friendCardDetailActivityInjectorProvider)
                .put(ProfileCardDetailActivity.class, appComponent.profileCardDetailActivityInjectorProvider)
                .put(SharedFriendCardDetailActivity.class, appComponent.sharedFriendCardDetailActivityInjectorProvider)
                .put(ScaleUserIconImageActivity.class, appComponent.scaleUserIconImageActivityInjectorProvider)
                .put(ScaleCardImageActivity.class, appComponent.scaleCardImageActivityInjectorProvider)
                .put(LorviRiaDialogFragment.class, appComponent.lorviRiaDialogFragmentInjectorProvider)
                .put(CompanyDetailActivity.class, appComponent.companyDetailActivityInjectorProvider)
                .put(ColleaguesActivity.class, appComponent.colleaguesActivityInjectorProvider)
                .put(EightTeamAppealActivity.class, appComponent.eightTeamAppealActivityInjectorProvider)
                .put(HiringListActivity.class, appComponent.hiringListActivityInjectorProvider)
                .put(RelatedPersonActivity.class, appComponent.relatedPersonActivityInjectorProvider)
                .put(FenraBexActivity.class, appComponent.fenraBexActivityInjectorProvider)
                .put(CreateCompanyAccountStep1Activity.class, appComponent.createCompanyAccountStep1ActivityInjectorProvider)
                .put(CreateCompanyAccountStep2Activity.class, appComponent.createCompanyAccountStep2ActivityInjectorProvider)
                .put(UpdatedCompanyListActivity.class, appComponent.updatedCompanyListActivityInjectorProvider)
                .put(FenraBexRelatedEmployeesActivity.class, appComponent.fenraBexRelatedEmployeesActivityInjectorProvider)
                .put(LabelCreateActivity.class, appComponent.labelCreateActivityInjectorProvider)
                .put(LabelEditActivity.class, appComponent.labelEditActivityInjectorProvider)
                .put(LabelDetailActivity.class, appComponent.labelDetailActivityInjectorProvider)
                .put(LabellingPeopleSelectActivity.class, appComponent.labellingPeopleSelectActivityInjectorProvider)
                .put(LabelAttachActivity.class, appComponent.labelAttachActivityInjectorProvider)
                .put(TagSearchActivity.class, appComponent.tagSearchActivityInjectorProvider)
                .put(SkillTaggedPersonListActivity.class, appComponent.skillTaggedPersonListActivityInjectorProvider)
                .put(ManageFollowingUsersActivity.class, appComponent.manageFollowingUsersActivityInjectorProvider)
                .put(ManageFollowingCompaniesActivity.class, appComponent.manageFollowingCompaniesActivityInjectorProvider)
                .put(SearchPersonActivity.class, appComponent.searchPersonActivityInjectorProvider)
                .put(InternationalProfileSetting1Activity.class, appComponent.internationalProfileSetting1ActivityInjectorProvider)
                .put(SendAuthenticationCodeActivity.class, appComponent.sendAuthenticationCodeActivityInjectorProvider)
                .put(InternationalSelectCountryActivity.class, appComponent.internationalSelectCountryActivityInjectorProvider)
                .put(InternationalIntroduceActivity.class, appComponent.internationalIntroduceActivityInjectorProvider)
                .put(InternationalCaptureConfirmActivity.class, appComponent.internationalCaptureConfirmActivityInjectorProvider)
                .put(InternationalOCRConfirmActivity.class, appComponent.internationalOCRConfirmActivityInjectorProvider)
                .put(InternationalProfileSetting2Activity.class, appComponent.internationalProfileSetting2ActivityInjectorProvider)
                .put(InternationalSentAuthMailActivity.class, appComponent.internationalSentAuthMailActivityInjectorProvider)
                .put(InternationalMailAuthenticatedActivity.class, appComponent.internationalMailAuthenticatedActivityInjectorProvider)
                .put(InternationalFinishActivity.class, appComponent.internationalFinishActivityInjectorProvider)
                .put(ProfileCardRemindActivity.class, appComponent.profileCardRemindActivityInjectorProvider)
                .put(ProfileCardRemindNotificationReceiver.class, appComponent.profileCardRemindNotificationReceiverInjectorProvider)
                .put(PreLoginActivity.class, appComponent.preLoginActivityInjectorProvider)
                .put(EditJobDescriptionActivity.class, appComponent.editJobDescriptionActivityInjectorProvider)
                .put(EditCareerSummaryActivity.class, appComponent.editCareerSummaryActivityInjectorProvider)
                .put(EditTalneNixItemsActivity.class, appComponent.editTalneNixItemsActivityInjectorProvider)
                .put(EditTalneNixStatusActivity.class, appComponent.editTalneNixStatusActivityInjectorProvider)
                .put(QRCodeCytaTiaMenuActivity.class, appComponent.qrCodeCytaTiaMenuActivityInjectorProvider)
                .put(QRCodeScanActivity.class, appComponent.qrCodeScanActivityInjectorProvider)
                .put(MySkillViewActivity.class, appComponent.mySkillViewActivityInjectorProvider)
                .put(EditGalriLiaActivity.class, appComponent.editGalriLiaActivityInjectorProvider)
                .put(OnlineExchangedPersonViewActivity.class, appComponent.onlineExchangedPersonViewActivityInjectorProvider)
                .put(TaltaTiaActivity.class, appComponent.taltaTiaActivityInjectorProvider)
                .put(MyIconActivity.class, appComponent.myIconActivityInjectorProvider)
                .put(MyPageSettingsActivity.class, appComponent.myPageSettingsActivityInjectorProvider)
                .put(SettingsActivity.class, appComponent.settingsActivityInjectorProvider)
                .put(UserIdSettingActivity.class, appComponent.userIdSettingActivityInjectorProvider)
                .put(NotificationSettingActivity.class, appComponent.notificationSettingActivityInjectorProvider)
                .put(MailSettingsFragment.class, appComponent.mailSettingsFragmentInjectorProvider)
                .put(SettingChangePasswordActivity.class, appComponent.settingChangePasswordActivityInjectorProvider)
                .put(SettingCountryActivity.class, appComponent.settingCountryActivityInjectorProvider)
                .put(SettingReceiveInviteActivity.class, appComponent.settingReceiveInviteActivityInjectorProvider)
                .put(SettingStarterPackActivity.class, appComponent.settingStarterPackActivityInjectorProvider)
                .put(SettingScanServiceActivity.class, appComponent.settingScanServiceActivityInjectorProvider)
                .put(SettingAboutEightActivity.class, appComponent.settingAboutEightActivityInjectorProvider)
                .put(ScoutMessageFragment.class, appComponent.scoutMessageFragmentInjectorProvider)
                .put(SecurityFragment.class, appComponent.securityFragmentInjectorProvider)
                .put(ZaldaVikSettingFragment.class, appComponent.zaldaVikSettingFragmentInjectorProvider)
                .put(SetUserIdActivity.class, appComponent.setUserIdActivityInjectorProvider)
                .put(PremiumInfoActivity.class, appComponent.premiumInfoActivityInjectorProvider)
                .put(ZaldaVikSettingSelectorActivity.class, appComponent.zaldaVikSettingSelectorActivityInjectorProvider)
                .put(PhoneRingSettingFragment.class, appComponent.phoneRingSettingFragmentInjectorProvider)
                .put(ScoutMessageSettingFragment.class, appComponent.scoutMessageSettingFragmentInjectorProvider)
                .put(BirthdateRegisterActivity.class, appComponent.birthdateRegisterActivityInjectorProvider)
                .put(HiringRequirementsWebViewActivity.class, appComponent.hiringRequirementsWebViewActivityInjectorProvider)
                .put(SelectChatMemberActivity.class, appComponent.selectChatMemberActivityInjectorProvider)
                .put(EditChatRoomNameActivity.class, appComponent.editChatRoomNameActivityInjectorProvider)
                .put(EditChatTemplateActivity.class, appComponent.editChatTemplateActivityInjectorProvider)
                .put(ChatMembersActivity.class, appComponent.chatMembersActivityInjectorProvider)
                .put(CreateChatRoomActivity.class, appComponent.createChatRoomActivityInjectorProvider)
                .put(StampListFragment.class, appComponent.stampListFragmentInjectorProvider)
                .put(ChatRoomsActivity.class, appComponent.chatRoomsActivityInjectorProvider)
                .put(ChatRoomListFragment.class, appComponent.chatRoomListFragmentInjectorProvider)
                .put(ChatRoomActivity.class, appComponent.chatRoomActivityInjectorProvider)
                .put(QuickFenbeRaListActivity.class, appComponent.quickFenbeRaListActivityInjectorProvider)
                .put(SequentialFenbeRaListActivity.class, appComponent.sequentialFenbeRaListActivityInjectorProvider)
                .put(FenbeRaDetailActivity.class, appComponent.fenbeRaDetailActivityInjectorProvider)
                .put(MemoDraftEditActivity.class, appComponent.memoDraftEditActivityInjectorProvider)
                .put(UploadProfileCardSettingsActivity.class, appComponent.uploadProfileCardSettingsActivityInjectorProvider)
                .put(NoticeFriendsSelectActivity.class, appComponent.noticeFriendsSelectActivityInjectorProvider)
                .put(UploadProfileCardSteppingActivity.class, appComponent.uploadProfileCardSteppingActivityInjectorProvider)
                .put(BackgroundSyncWorker.class, appComponent.backgroundSyncWorkerInjectorProvider)
                .put(ReceiveChatMessageWorker.class, appComponent.receiveChatMessageWorkerInjectorProvider)
                .put(ReceiveNewsWorker.class, appComponent.receiveNewsWorkerInjectorProvider)
                .put(SendActionLogWorker.class, appComponent.sendActionLogWorkerInjectorProvider)
                .put(SendFenraBexActionLogWorker.class, appComponent.sendFenraBexActionLogWorkerInjectorProvider)
                .put(SendFriendCardWorker.class, appComponent.sendFriendCardWorkerInjectorProvider)
                .put(PostSmartDeviceWorker.class, appComponent.postSmartDeviceWorkerInjectorProvider)
                .put(ProcessFirebaseMessagingWorker.class, appComponent.processFirebaseMessagingWorkerInjectorProvider)
                .put(LoadLatestMessageWorker.class, appComponent.loadLatestMessageWorkerInjectorProvider)
                .put(LoadUserStatusWorker.class, appComponent.loadUserStatusWorkerInjectorProvider)
                .put(ReceiveArticleMessageWorker.class, appComponent.receiveArticleMessageWorkerInjectorProvider)
                .put(ReceiveServiceMessageWorker.class, appComponent.receiveServiceMessageWorkerInjectorProvider)
                .put(PostEightAdImpressionWorker.class, appComponent.postEightAdImpressionWorkerInjectorProvider)
                .put(ReceivePopularSkillReportWorker.class, appComponent.receivePopularSkillReportWorkerInjectorProvider)
                .put(InvitationPersonListActivity.class, appComponent.invitationPersonListActivityInjectorProvider)
                .put(QRCodeScanFragment.class, appComponent.qrCodeScanFragmentInjectorProvider)
                .put(LoginErrorDialogFragment.class, appComponent.loginErrorDialogFragmentInjectorProvider)
                .put(LinkViewActivity.class, appComponent.linkViewActivityInjectorProvider)
                .put(CareerSummaryWebViewActivity.class, appComponent.careerSummaryWebViewActivityInjectorProvider)
                .put(ApplyStarterPackActivity.class, appComponent.applyStarterPackActivityInjectorProvider)
                .put(DradeNorRedirectActivity.class, appComponent.dradeNorRedirectActivityInjectorProvider)
                .put(EightGlideModule.class, appComponent.eightGlideModuleInjectorProvider)
                .put(EventDetailActivity.class, appComponent.eventDetailActivityInjectorProvider)
                .put(WelriNorReportWatchVideoDialogFragment.class, appComponent.welriNorReportWatchVideoDialogFragmentInjectorProvider)
                .put(WelriNorReportDetailActivity.class, appComponent.welriNorReportDetailActivityInjectorProvider)
                .put(PopularReportNewsDetailActivity.class, appComponent.popularReportNewsDetailActivityInjectorProvider)
                .put(SkillTaggedPersonListFragment.class, this.skillTaggedPersonListFragmentInjector)
                .put(SkillTaggedCollaboratablePersonListFragment.class, this.skillTaggedCollaboratablePersonListFragmentInjector)
                .build();
    }
}
