/*
 * Wires dependency injection for one TaltaTiaActivity. The constructor stores the app-wide
 * component and two modules. It then creates three fragment injector factory providers bound to
 * this instance and builds two pairs of value-store suppliers, one pair from each module, where
 * the second supplier of each pair is built on the first. androidInjector() assembles an immutable
 * map from class to injector factory provider. The map takes 148 entries from appComponent and
 * three from this object's fields, and is wrapped in a DispatchingAndroidInjector. inject() is the
 * entry point: it calls androidInjector(), gets company intents through appComponent.baseComponent
 * and a title bar store from this object's supplier, and writes all three onto the activity. The
 * constructor must complete before either method runs, because both read fields that only the
 * constructor assigns.
 */
package app.injection;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.Objects;

import app.injector2.AcquaintanceServiceFactory;
import caching.CachedProvider;
import checks.NullChecks;
import app.navigation3.NavigationIntents;
import app.di.providers.WelriNorProvider;
import screen.ActivityModule;
import app.scroll3.ScrollState;
import app.provider.ServiceProvider;
import storage.StorageModule;
import supply.Supplier;
import app.display.TitleBarInfo;
import app.webview.MutableValue;
import app.webview.ValueConsumer;
import app.webview.ValueSource;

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
import net.dorviria.component.myPage.ui.taltaTia.TaltaTiaFragment;
import net.dorviria.component.myPage.ui.taltaTia.TaltaTiaOptionFragment;
import net.dorviria.component.myPage.ui.taltaTia.DraggableTaltaTiaFragment;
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
 * Injector for TaltaTiaActivity that also dispatches injection for every class in the map
 * built by androidInjector(). inject() casts its argument to TaltaTiaActivity, so passing any
 * other type throws ClassCastException.
 */
public final class ActivityInjectorImpl implements AndroidInjector<Object> {
    /**
     * Source of 148 of the 151 injector factory providers placed in the map by androidInjector(),
     * and of the baseComponent that inject() asks for company intents. It is assigned once in the
     * constructor and never reassigned, so every call of either method reads the same component.
     */
    public final AppComponent appComponent;

    /**
     * Refers to this same object. Instance field initializers run before the constructor body, so
     * this field is already set while the constructor is creating the fragment providers that also
     * receive this instance.
     */
    public final ActivityInjectorImpl self = this;

    /**
     * Kept for the lifetime of the injector. In the constructor the scroll state suppliers are
     * built from the parameter directly, and inject() does not read this field.
     */
    public final ActivityModule activityModule;

    /**
     * The only module that inject() reads. It is null-checked there right before the title bar
     * store is assigned, so a null module supplied to the constructor makes inject() throw.
     */
    public final StorageModule storageModule;

    /**
     * These three fragment providers are built with this component rather than taken from
     * appComponent. Fragments hosted by TaltaTiaActivity can therefore reach the stores
     * created in the constructor.
     */
    public TaltaTiaFragmentSubcomponentFactoryProvider provideTaltaTiaFragmentInjectorProvider;

    /**
     * Same kind of component-bound provider as the field above, registered for
     * DraggableTaltaTiaFragment. It is assigned once in the constructor and handed to the map on
     * each androidInjector() call, so every dispatcher built here shares this one provider object.
     */
    public DraggableTaltaTiaFragmentSubcomponentFactoryProvider createDraggableTaltaTiaFragmentInjectorProvider;

    /**
     * Component-bound provider registered for TaltaTiaOptionFragment. Like the other two, it is
     * created once per ActivityInjectorImpl, not once per androidInjector() call.
     */
    public TaltaTiaOptionFragmentSubcomponentFactoryProvider provideTaltaTiaOptionFragmentInjectorProvider;

    /**
     * Supplier of the writable title bar store. inject() calls get() on it each time it runs and
     * assigns the result to the activity. This supplier is also the input to the consume-only
     * supplier below, so replacing it after construction would not change what that supplier was
     * built from.
     */
    public Supplier<MutableValue<TitleBarInfo>> getTitleBarInfoStoreProvider;

    /**
     * Consume-only supplier layered on the writable title bar supplier above. inject() never reads
     * it, so the activity does not receive it from this class.
     */
    public Supplier<ValueConsumer<TitleBarInfo>> getTitleBarInfoConsumeOnlyStoreProvider;

    /**
     * Writable scroll state supplier built from activityModule. The get-only supplier below is
     * constructed from this same object, so the two form one chain, as the title bar pair does.
     */
    public Supplier<MutableValue<ScrollState>> getContentScrollStateIntentResolverStoreProvider;

    /**
     * Get-only scroll state supplier built from the supplier above. Neither scroll state supplier
     * is read by androidInjector() or inject().
     */
    public Supplier<ValueSource<ScrollState>> getContentScrollStateGetOnlyStoreProvider;

    /**
     * Assigns every field in one pass. The only ordering that matters is inside each supplier
     * pair, where the second supplier is built from the local holding the first. No argument is
     * checked here, so null modules or components are accepted at this point.
     */
    public ActivityInjectorImpl(AppComponent appComponentParam, ActivityModule activityModuleParam, StorageModule storageModuleParam) {
        // Only the reference is stored here. The component's provider fields are read later, each
        // time androidInjector() runs, so they are fetched at call time, not captured at
        // construction.
        this.appComponent = appComponentParam;
        // Kept for the null check in inject(). The title bar suppliers built further down take the
        // parameter directly rather than this field.
        this.storageModule = storageModuleParam;
        // Stored but not read again in this class. The scroll state suppliers use the parameter
        // instead.
        this.activityModule = activityModuleParam;
        // Each fragment factory provider receives this instance so it can reach this component's
        // fields. At this point the four supplier fields assigned below are still null, so a
        // provider that read them inside its own constructor would see null. Reading them after
        // this constructor returns sees the assigned suppliers.
        this.provideTaltaTiaFragmentInjectorProvider = new TaltaTiaFragmentSubcomponentFactoryProvider(this);
        this.createDraggableTaltaTiaFragmentInjectorProvider = new DraggableTaltaTiaFragmentSubcomponentFactoryProvider(this);
        this.provideTaltaTiaOptionFragmentInjectorProvider = new TaltaTiaOptionFragmentSubcomponentFactoryProvider(this);
        // The chained assignment stores the wrapped supplier in the field and also keeps it in a
        // raw local Supplier. The next statement reuses that same object instead of reading the
        // field back. The raw type lets it be passed on without a cast or generic check.
        Supplier titleBarInfoStoreProvider = this.getTitleBarInfoStoreProvider = CachedProvider.of(new WelriNorProvider(storageModuleParam, 1));
        // The consume-only view is built from titleBarInfoStoreProvider, not from a second
        // WelriNorProvider. It therefore reads and writes the same cached store that inject()
        // places on the activity. Building a fresh provider here would split them into two
        // unrelated stores.
        this.getTitleBarInfoConsumeOnlyStoreProvider = CachedProvider.of(new AcquaintanceServiceFactory(storageModuleParam, titleBarInfoStoreProvider, 0));
        // Same pattern as the title bar pair, but built from activityModule instead of
        // storageModule. The local holds the writable scroll state supplier so the next statement
        // can build the get-only one from that exact object.
        Supplier scrollStateStoreProvider = this.getContentScrollStateIntentResolverStoreProvider = CachedProvider.of(new WelriNorProvider(activityModuleParam, 5));
        // This statement depends on the local declared on the line above. Moving it earlier would
        // refer to an undeclared variable and not compile, so the compiler enforces the order
        // within each pair.
        this.getContentScrollStateGetOnlyStoreProvider = CachedProvider.of(new ServiceProvider(activityModuleParam, scrollStateStoreProvider, 6));
    }

    /**
     * Builds a new map and a new DispatchingAndroidInjector on every call and keeps neither.
     * inject() therefore produces a fresh dispatcher per injected activity. Two calls yield
     * distinct injectors whose maps hold the same provider objects.
     */
    public final DispatchingAndroidInjector<Object> androidInjector() {
        // Maps every injectable class to the provider of its injector factory.
        ImmutableMap.Builder mapFactoryBuilder = ImmutableMap.builderWithExpectedSize(151);
        // Keys are Class objects and values are factory providers. Because the builder is raw, the
        // compiler does not check that a value is the provider meant for its key, so a mismatched
        // pair is not caught at compile time. Each value is read from appComponent at the moment
        // this line runs.
        mapFactoryBuilder.put(MainActivity.class, appComponent.mainActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(LinkedUsersActivity.class, appComponent.linkedUsersActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(LatestDorviRiaConfirmActivity.class, appComponent.latestDorviRiaConfirmActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(ReAuthActivity.class, appComponent.reAuthActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(ReAllSyncActivity.class, appComponent.reAllSyncActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(DBReConstructingActivity.class, appComponent.dbReConstructingActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(UpdateInformationActivity.class, appComponent.updateInformationActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(CompanyPersonListActivity.class, appComponent.companyPersonListActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(PremiumPromoteActivity.class, appComponent.premiumPromoteActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(WelrerioVirtualCardReceivedActivity.class, appComponent.welrerioVirtualCardReceivedActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(NewsDetailAdConversionActivity.class, appComponent.newsDetailAdConversionActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(LeadGenerationOptionApplyActivity.class, appComponent.leadGenerationOptionApplyActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(WelrerioVirtualCardReceivedAndReturnedActivity.class, appComponent.welrerioVirtualCardReceivedAndReturnedActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(NewsActivity.class, appComponent.newsActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(CompanyValviLiaActivity.class, appComponent.companyValviLiaActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(PopularFenraBexDetailActivity.class, appComponent.popularFenraBexDetailActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(NewsDetailEventAttendedActivity.class, appComponent.newsDetailEventAttendedActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(ConversionOptionLandingActivity.class, appComponent.conversionOptionLandingActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(UpdateApplicationActivity.class, appComponent.updateApplicationActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(UnreadMessageCountDialogFragment.class, appComponent.unreadMessageCountDialogFragmentSubcomponentFactoryProvider);
        // Classes from worker and service packages share this map with the activity and fragment
        // classes. One dispatcher therefore resolves all of them, and none of these keys needs a
        // separate injector here.
        mapFactoryBuilder.put(AllSyncWorker.class, appComponent.allSyncWorkerSubcomponentFactoryProvider);
        mapFactoryBuilder.put(EightFirebaseMessagingService.class, appComponent.eightFirebaseMessagingServiceSubcomponentFactoryProvider);
        mapFactoryBuilder.put(SendChatMessageWorker.class, appComponent.sendChatMessageWorkerSubcomponentFactoryProvider);
        mapFactoryBuilder.put(MyPostOptionFragment.class, appComponent.myPostOptionFragmentSubcomponentFactoryProvider);
        mapFactoryBuilder.put(OthersPostOptionFragment.class, appComponent.othersPostOptionFragmentSubcomponentFactoryProvider);
        mapFactoryBuilder.put(MyCommentOptionFragment.class, appComponent.myCommentOptionFragmentSubcomponentFactoryProvider);
        mapFactoryBuilder.put(OthersCommentOptionFragment.class, appComponent.othersCommentOptionFragmentSubcomponentFactoryProvider);
        mapFactoryBuilder.put(PostDetailActivity.class, appComponent.postDetailActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(PostLikedPersonListActivity.class, appComponent.postLikedPersonListActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(MemoEditActivity.class, appComponent.memoEditActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(EditLinkRequestCommentActivity.class, appComponent.editLinkRequestCommentActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(LinkRequestWithEmailActivity.class, appComponent.linkRequestWithEmailActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(ConnectedColleaguesActivity.class, appComponent.connectedColleaguesActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(EditCardInfoActivity.class, appComponent.editCardInfoActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(EditingOtherSkillTagListActivity.class, appComponent.editingOtherSkillTagListActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(FriendCardDetailActivity.class, appComponent.friendCardDetailActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(ProfileCardDetailActivity.class, appComponent.profileCardDetailActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(SharedFriendCardDetailActivity.class, appComponent.sharedFriendCardDetailActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(ScaleUserIconImageActivity.class, appComponent.scaleUserIconImageActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(ScaleCardImageActivity.class, appComponent.scaleCardImageActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(LorviRiaDialogFragment.class, appComponent.lorviRiaDialogFragmentSubcomponentFactoryProvider);
        mapFactoryBuilder.put(CompanyDetailActivity.class, appComponent.companyDetailActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(ColleaguesActivity.class, appComponent.colleaguesActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(EightTeamAppealActivity.class, appComponent.eightTeamAppealActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(HiringListActivity.class, appComponent.hiringListActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(RelatedPersonActivity.class, appComponent.relatedPersonActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(FenraBexActivity.class, appComponent.fenraBexActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(CreateCompanyAccountStep1Activity.class, appComponent.createCompanyAccountStep1ActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(CreateCompanyAccountStep2Activity.class, appComponent.createCompanyAccountStep2ActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(UpdatedCompanyListActivity.class, appComponent.updatedCompanyListActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(FenraBexRelatedEmployeesActivity.class, appComponent.fenraBexRelatedEmployeesActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(LabelCreateActivity.class, appComponent.labelCreateActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(LabelEditActivity.class, appComponent.labelEditActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(LabelDetailActivity.class, appComponent.labelDetailActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(LabellingPeopleSelectActivity.class, appComponent.labellingPeopleSelectActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(LabelAttachActivity.class, appComponent.labelAttachActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(TagSearchActivity.class, appComponent.tagSearchActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(SkillTaggedPersonListActivity.class, appComponent.skillTaggedPersonListActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(ManageFollowingUsersActivity.class, appComponent.manageFollowingUsersActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(ManageFollowingCompaniesActivity.class, appComponent.manageFollowingCompaniesActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(SearchPersonActivity.class, appComponent.searchPersonActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(InternationalProfileSetting1Activity.class, appComponent.internationalProfileSetting1ActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(SendAuthenticationCodeActivity.class, appComponent.sendAuthenticationCodeActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(InternationalSelectCountryActivity.class, appComponent.internationalSelectCountryActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(InternationalIntroduceActivity.class, appComponent.internationalIntroduceActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(InternationalCaptureConfirmActivity.class, appComponent.internationalCaptureConfirmActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(InternationalOCRConfirmActivity.class, appComponent.internationalOCRConfirmActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(InternationalProfileSetting2Activity.class, appComponent.internationalProfileSetting2ActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(InternationalSentAuthMailActivity.class, appComponent.internationalSentAuthMailActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(InternationalMailAuthenticatedActivity.class, appComponent.internationalMailAuthenticatedActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(InternationalFinishActivity.class, appComponent.internationalFinishActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(ProfileCardRemindActivity.class, appComponent.profileCardRemindActivitySubcomponentFactoryProvider);
        // Entries are independent of each other, so their order in the builder has no effect on
        // lookup. It only fixes the map's iteration order, which ImmutableMap keeps in insertion
        // order.
        mapFactoryBuilder.put(ProfileCardRemindNotificationReceiver.class, appComponent.profileCardRemindNotificationReceiverSubcomponentFactoryProvider);
        mapFactoryBuilder.put(PreLoginActivity.class, appComponent.preLoginActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(EditJobDescriptionActivity.class, appComponent.editJobDescriptionActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(EditCareerSummaryActivity.class, appComponent.editCareerSummaryActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(EditTalneNixItemsActivity.class, appComponent.editTalneNixItemsActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(EditTalneNixStatusActivity.class, appComponent.editTalneNixStatusActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(QRCodeCytaTiaMenuActivity.class, appComponent.qrCodeCytaTiaMenuActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(QRCodeScanActivity.class, appComponent.qrCodeScanActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(MySkillViewActivity.class, appComponent.mySkillViewActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(EditGalriLiaActivity.class, appComponent.editGalriLiaActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(OnlineExchangedPersonViewActivity.class, appComponent.onlineExchangedPersonViewActivitySubcomponentFactoryProvider);
        // TaltaTiaActivity is dispatched to appComponent's factory, not to this object. Injecting
        // a TaltaTiaActivity through the returned dispatcher goes through that factory rather than
        // through this class's inject().
        mapFactoryBuilder.put(TaltaTiaActivity.class, appComponent.taltaTiaActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(MyIconActivity.class, appComponent.myIconActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(MyPageSettingsActivity.class, appComponent.myPageSettingsActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(SettingsActivity.class, appComponent.settingsActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(UserIdSettingActivity.class, appComponent.userIdSettingActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(NotificationSettingActivity.class, appComponent.notificationSettingActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(MailSettingsFragment.class, appComponent.mailSettingsFragmentSubcomponentFactoryProvider);
        mapFactoryBuilder.put(SettingChangePasswordActivity.class, appComponent.settingChangePasswordActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(SettingCountryActivity.class, appComponent.settingCountryActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(SettingReceiveInviteActivity.class, appComponent.settingReceiveInviteActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(SettingStarterPackActivity.class, appComponent.settingStarterPackActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(SettingScanServiceActivity.class, appComponent.settingScanServiceActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(SettingAboutEightActivity.class, appComponent.settingAboutEightActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(ScoutMessageFragment.class, appComponent.scoutMessageFragmentSubcomponentFactoryProvider);
        mapFactoryBuilder.put(SecurityFragment.class, appComponent.securityFragmentSubcomponentFactoryProvider);
        mapFactoryBuilder.put(ZaldaVikSettingFragment.class, appComponent.zaldaVikSettingFragmentSubcomponentFactoryProvider);
        mapFactoryBuilder.put(SetUserIdActivity.class, appComponent.setUserIdActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(PremiumInfoActivity.class, appComponent.premiumInfoActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(ZaldaVikSettingSelectorActivity.class, appComponent.zaldaVikSettingSelectorActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(PhoneRingSettingFragment.class, appComponent.phoneRingSettingFragmentSubcomponentFactoryProvider);
        mapFactoryBuilder.put(ScoutMessageSettingFragment.class, appComponent.scoutMessageSettingFragmentSubcomponentFactoryProvider);
        mapFactoryBuilder.put(BirthdateRegisterActivity.class, appComponent.birthdateRegisterActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(HiringRequirementsWebViewActivity.class, appComponent.hiringRequirementsWebViewActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(SelectChatMemberActivity.class, appComponent.selectChatMemberActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(EditChatRoomNameActivity.class, appComponent.editChatRoomNameActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(EditChatTemplateActivity.class, appComponent.editChatTemplateActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(ChatMembersActivity.class, appComponent.chatMembersActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(CreateChatRoomActivity.class, appComponent.createChatRoomActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(StampListFragment.class, appComponent.stampListFragmentSubcomponentFactoryProvider);
        mapFactoryBuilder.put(ChatRoomsActivity.class, appComponent.chatRoomsActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(ChatRoomListFragment.class, appComponent.chatRoomListFragmentSubcomponentFactoryProvider);
        mapFactoryBuilder.put(ChatRoomActivity.class, appComponent.chatRoomActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(QuickFenbeRaListActivity.class, appComponent.quickFenbeRaListActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(SequentialFenbeRaListActivity.class, appComponent.sequentialFenbeRaListActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(FenbeRaDetailActivity.class, appComponent.fenbeRaDetailActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(MemoDraftEditActivity.class, appComponent.memoDraftEditActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(UploadProfileCardSettingsActivity.class, appComponent.uploadProfileCardSettingsActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(NoticeFriendsSelectActivity.class, appComponent.noticeFriendsSelectActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(UploadProfileCardSteppingActivity.class, appComponent.uploadProfileCardSteppingActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(BackgroundSyncWorker.class, appComponent.backgroundSyncWorkerSubcomponentFactoryProvider);
        mapFactoryBuilder.put(ReceiveChatMessageWorker.class, appComponent.receiveChatMessageWorkerSubcomponentFactoryProvider);
        mapFactoryBuilder.put(ReceiveNewsWorker.class, appComponent.receiveNewsWorkerSubcomponentFactoryProvider);
        mapFactoryBuilder.put(SendActionLogWorker.class, appComponent.sendActionLogWorkerSubcomponentFactoryProvider);
        mapFactoryBuilder.put(SendFenraBexActionLogWorker.class, appComponent.sendFenraBexActionLogWorkerSubcomponentFactoryProvider);
        mapFactoryBuilder.put(SendFriendCardWorker.class, appComponent.sendFriendCardWorkerSubcomponentFactoryProvider);
        mapFactoryBuilder.put(PostSmartDeviceWorker.class, appComponent.postSmartDeviceWorkerSubcomponentFactoryProvider);
        mapFactoryBuilder.put(ProcessFirebaseMessagingWorker.class, appComponent.processFirebaseMessagingWorkerSubcomponentFactoryProvider);
        mapFactoryBuilder.put(LoadLatestMessageWorker.class, appComponent.loadLatestMessageWorkerSubcomponentFactoryProvider);
        mapFactoryBuilder.put(LoadUserStatusWorker.class, appComponent.loadUserStatusWorkerSubcomponentFactoryProvider);
        mapFactoryBuilder.put(ReceiveArticleMessageWorker.class, appComponent.receiveArticleMessageWorkerSubcomponentFactoryProvider);
        mapFactoryBuilder.put(ReceiveServiceMessageWorker.class, appComponent.receiveServiceMessageWorkerSubcomponentFactoryProvider);
        mapFactoryBuilder.put(PostEightAdImpressionWorker.class, appComponent.postEightAdImpressionWorkerSubcomponentFactoryProvider);
        mapFactoryBuilder.put(ReceivePopularSkillReportWorker.class, appComponent.receivePopularSkillReportWorkerSubcomponentFactoryProvider);
        mapFactoryBuilder.put(InvitationPersonListActivity.class, appComponent.invitationPersonListActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(QRCodeScanFragment.class, appComponent.qrCodeScanFragmentSubcomponentFactoryProvider);
        mapFactoryBuilder.put(LoginErrorDialogFragment.class, appComponent.loginErrorDialogFragmentSubcomponentFactoryProvider);
        mapFactoryBuilder.put(LinkViewActivity.class, appComponent.linkViewActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(CareerSummaryWebViewActivity.class, appComponent.careerSummaryWebViewActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(ApplyStarterPackActivity.class, appComponent.applyStarterPackActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(DradeNorRedirectActivity.class, appComponent.dradeNorRedirectActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(EightGlideModule.class, appComponent.eightGlideModuleSubcomponentFactoryProvider);
        mapFactoryBuilder.put(EventDetailActivity.class, appComponent.eventDetailActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(WelriNorReportWatchVideoDialogFragment.class, appComponent.welriNorReportWatchVideoDialogFragmentSubcomponentFactoryProvider);
        mapFactoryBuilder.put(WelriNorReportDetailActivity.class, appComponent.welriNorReportDetailActivitySubcomponentFactoryProvider);
        mapFactoryBuilder.put(PopularReportNewsDetailActivity.class, appComponent.popularReportNewsDetailActivitySubcomponentFactoryProvider);
        // These three are the only values not taken from appComponent. They point to this object's
        // own fields, so fragments of these types are served by providers bound to this component
        // instance. The map is rebuilt on each call, but the fields are set once, so every
        // dispatcher from this object shares the same three providers.
        mapFactoryBuilder.put(TaltaTiaFragment.class, provideTaltaTiaFragmentInjectorProvider);
        mapFactoryBuilder.put(DraggableTaltaTiaFragment.class, createDraggableTaltaTiaFragmentInjectorProvider);
        mapFactoryBuilder.put(TaltaTiaOptionFragment.class, provideTaltaTiaOptionFragmentInjectorProvider);
        // After build() the map cannot change, so the set of classes the returned dispatcher can
        // handle is fixed. Supporting another class means adding a put above.
        ImmutableMap injectorFactories = mapFactoryBuilder.build();
        // dagger.android dispatch selects the factory by the class of the instance being injected.
        // A class absent from this map therefore cannot be injected through the returned injector.
        return new DispatchingAndroidInjector<>(injectorFactories);
    }

    /**
     * Writes three fields in a fixed order: androidInjector, activityIntentResolver,
     * titleBarInfoStore. A failure partway, such as a null company intents value, throws after the
     * earlier fields are set and leaves the activity partly injected. Each call rebuilds the
     * dispatching injector, so calling this twice on one activity replaces its androidInjector
     * with a new object.
     */
    @Override
    public final void inject(Object instance) {
        // An argument that is not a TaltaTiaActivity fails here with ClassCastException before
        // anything else runs; a subclass of TaltaTiaActivity passes. A null argument also passes
        // the cast. The field write on the next line then evaluates androidInjector() first and
        // only afterwards throws NullPointerException, so the map is built even in that case.
        TaltaTiaActivity activity = (TaltaTiaActivity) instance;
        // The activity receives a dispatcher built from the 151-entry map. Through it, the three
        // TaltaTia fragment types resolve to providers bound to this object, and all other keys
        // resolve to appComponent's providers.
        activity.androidInjector = androidInjector();
        // Company intents come from baseComponent, reached through appComponent, not from either
        // module stored here. They are fetched anew on every inject() call.
        NavigationIntents companyIntents = appComponent.baseComponent.getCompanyIntents();
        // A null return from the component method becomes a NullPointerException with this fixed
        // message, so null never reaches activityIntentResolver. androidInjector has already been
        // set on the activity when this throws.
        Objects.requireNonNull(companyIntents, "Cannot return null from a non-@Nullable component method");
        // Assigned only after the check above passes, so this method never writes null into
        // activityIntentResolver.
        activity.activityIntentResolver = companyIntents;
        // Copied to a local so the null check below reads the field once. The local is only
        // checked, not passed on.
        StorageModule storageModule = this.storageModule;
        // get() is called on every inject(). Whether two activities injected by this object share
        // one store depends on the CachedProvider wrapper built in the constructor, not on this
        // method. Calling get() here comes before the module null check, so the supplier runs even
        // when storageModule is null.
        MutableValue<TitleBarInfo> titleBarInfoStore = this.getTitleBarInfoStoreProvider.get();
        // Throws NullPointerException without a message if storageModule is null. At that point
        // androidInjector and activityIntentResolver are already assigned, but titleBarInfoStore
        // is not.
        Objects.requireNonNull(storageModule);
        // The store obtained above goes through NullChecks.checkParameterNotNull under the label
        // storage before it is assigned. It is the same object the consume-only supplier was built
        // to read from.
        NullChecks.checkParameterNotNull(titleBarInfoStore, "storage");
        // Last write of the method. The scroll state suppliers and activityModule are not touched
        // in inject(), so title bar state is the only store the activity receives directly from
        // this class.
        activity.titleBarInfoStore = titleBarInfoStore;
    }
}
