/*
 * Wires dependencies for one TagSearchActivity. The constructor keeps the application-wide
 * AppComponent and an ActivityComponent that holds the activity, and creates two factories that
 * each receive this component. inject() fills four fields on a TagSearchActivity, one of which is
 * a DispatchingAndroidInjector returned by buildInjector(). buildInjector() pairs 150 class
 * literals with factory objects: 148 come from AppComponent and the last two belong to this
 * component. The constructor has to finish before inject() or buildInjector() runs, because both
 * read the fields it sets.
 */
package app.injection;

import com.google.common.collect.h_2;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.Objects;

import activity.ActivityComponent;
import core.SkillTaggingModule;
import listener.ListenerModule;
import galrilia.GalriLiaSummaryRepository;
import supply.Supplier;
import app.tag.TagDataSource;
import tagdata.SearchTagRepository;
import tagkind.SelectedSearchTagKindStore;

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
import net.dorviria.component.label.ui.search.MyTagListFragment;
import net.dorviria.component.label.ui.search.SkillTagListFragment;
import net.dorviria.component.label.ui.search.SkillTaggedPersonListActivity;
import net.dorviria.component.label.ui.search.TagListFragmentPagerAdapter;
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

// Injects TagSearchActivity and maps each injectable class to its subcomponent factory.
public final class ActivityInjectorComponent2 implements AndroidInjector {
    /**
     * Application-wide component that is set once in the constructor. inject() reads
     * wrapDownstream and selectedSearchTagState() from it. buildInjector() reads 148 of its
     * subcomponent factory fields each time it runs, so every injector built here draws on the
     * same AppComponent.
     */
    public final AppComponent appComponent;
    /**
     * Despite its name this is an ActivityComponent, not a module. inject() passes its
     * tagSearchActivity field to TagListFragmentPagerAdapter. That field must be non-null and a
     * TagSearchActivity. Otherwise inject() fails with a NullPointerException or a
     * ClassCastException.
     */
    public final ActivityComponent tagSearchModule;
    /**
     * Always refers to this same instance, because the constructor assigns it first and the field
     * is final.
     */
    public final ActivityInjectorComponent2 self;
    /**
     * Set once, at the end of the constructor, from the SkillTaggingModule argument. The element
     * type it supplies is GalriLiaSummaryRepository, even though the field is named for search
     * tags. It is not final, unlike appComponent and tagSearchModule.
     */
    public Supplier<GalriLiaSummaryRepository> searchTagProvider;
    /**
     * Factory that buildInjector() registers for SkillTagListFragment. It is a
     * WelriNorSettingsProvider that receives this component as its only constructor argument. The
     * field is not final and is read on every buildInjector() call, so a value assigned later is
     * used by injectors built after that.
     */
    public WelriNorSettingsProvider skillTagListFragmentSubcomponent;
    /**
     * Factory that buildInjector() registers for MyTagListFragment. It is an FeProviderFactory
     * that also receives this component. Like the field above, it is not final and is read anew on
     * each buildInjector() call.
     */
    public FeProviderFactory myTagListFragmentSubcomponent;

    /**
     * The arguments serve different scopes. appComponent and tagSearchModule are kept in fields,
     * while galriLiaModule is used only inside this constructor to build searchTagProvider and is
     * not stored. None of them is null-checked here. A null appComponent or tagSearchModule only
     * shows up as a failure once inject() or buildInjector() runs.
     */
    public ActivityInjectorComponent2(AppComponent appComponent, ActivityComponent tagSearchModule, SkillTaggingModule galriLiaModule) {
        this.self = this;
        this.appComponent = appComponent;
        // inject() reads tagSearchActivity from this component on every call, so the activity is
        // not cached in this class.
        this.tagSearchModule = tagSearchModule;
        // The two factories are created after appComponent and tagSearchModule are assigned. Both
        // fields are already set when each factory receives this component. searchTagProvider is
        // still null while the factories are being constructed, because it is assigned two lines
        // later.
        this.skillTagListFragmentSubcomponent = new WelriNorSettingsProvider(this);
        // Built once here. Every later buildInjector() call hands out this same object for
        // MyTagListFragment unless the field is reassigned.
        this.myTagListFragmentSubcomponent = new FeProviderFactory(this);
        // ListenerModule is built from the SkillTaggingModule and the value 2. The result of
        // ob.a_2.b on it becomes the Supplier stored in searchTagProvider.
        this.searchTagProvider = ob.a_2.b(new ListenerModule(galriLiaModule, 2));
    }

    /**
     * Accepts only a TagSearchActivity. Each call overwrites the same four fields of the given
     * activity with new objects: an injector, an adapter, a TagDataSource and a store. Calling it
     * twice on one activity replaces the first set rather than reusing it.
     */
    @Override
    public final void inject(Object instance) {
        // The cast throws ClassCastException for any other type. A null instance passes the cast
        // and then fails with a NullPointerException when the next line assigns a field on it.
        TagSearchActivity activity = (TagSearchActivity)instance;
        // A new DispatchingAndroidInjector is built on every inject() call rather than shared.
        // Each activity gets its own dispatcher, but the dispatchers all use the factory objects
        // currently held in appComponent and in this component.
        activity.androidInjector = this.buildInjector();
        // The activity handed to the adapter is taken from tagSearchModule, not from the instance
        // argument. The cast throws ClassCastException if that component holds an object of
        // another type.
        TagSearchActivity tagSearchActivity = (TagSearchActivity)this.tagSearchModule.tagSearchActivity;
        // A null activity in tagSearchModule stops injection here with a NullPointerException
        // carrying this message, before the adapter is built.
        Objects.requireNonNull(tagSearchActivity, "Cannot return null from a non-@Nullable @Provides method");
        // The adapter is created fresh on each call, so the activity's previous
        // tagListFragmentPagerAdapter is replaced, not reused.
        activity.tagListFragmentPagerAdapter = new TagListFragmentPagerAdapter(tagSearchActivity);
        // The repository is fetched on each inject() call through appComponent.wrapDownstream, not
        // from a method on appComponent itself.
        SearchTagRepository searchTagRepository = this.appComponent.wrapDownstream.searchTagRepository();
        // A null repository throws NullPointerException here, so TagDataSource never receives null
        // as its first argument.
        Objects.requireNonNull(searchTagRepository, "Cannot return null from a non-@Nullable component method");
        // The TagDataSource is stored in the field named updateSelectedSearchTagUseCase. It
        // combines the repository with the state from appComponent.selectedSearchTagState(). That
        // method is called once here and again on the next line, so whether both objects share one
        // state instance depends on AppComponent.
        activity.updateSelectedSearchTagUseCase = new TagDataSource(searchTagRepository, this.appComponent.selectedSearchTagState());
        // SelectedSearchTagKindStore receives only the state object, not the repository. Unlike
        // the repository above, this state value is not null-checked before use.
        activity.selectedSearchTagKindStore = new SelectedSearchTagKindStore(this.appComponent.selectedSearchTagState());
    }

    /**
     * Every call creates a new builder and a new DispatchingAndroidInjector and reads each factory
     * field when the call runs. A factory field reassigned after construction is therefore used by
     * later calls but not by injectors built earlier. inject() calls this method once per
     * activity.
     */
    public final DispatchingAndroidInjector<Object> buildInjector() {
        // Exactly 150 builder.b calls follow, one per class literal, which matches the 150 passed
        // here.
        h_2.a_2 builder = h_2.a(150);
        // Each call pairs a class literal with a factory field. The first 148 factories come from
        // appComponent, in fields named after the class with a Subcomponent suffix. Adding a class
        // here requires the matching factory field to exist on AppComponent.
        builder.b(MainActivity.class, this.appComponent.mainActivitySubcomponent);
        builder.b(LinkedUsersActivity.class, this.appComponent.linkedUsersActivitySubcomponent);
        builder.b(LatestDorviRiaConfirmActivity.class, this.appComponent.latestDorviRiaConfirmActivitySubcomponent);
        builder.b(ReAuthActivity.class, this.appComponent.reAuthActivitySubcomponent);
        builder.b(ReAllSyncActivity.class, this.appComponent.reAllSyncActivitySubcomponent);
        builder.b(DBReConstructingActivity.class, this.appComponent.dbReConstructingActivitySubcomponent);
        builder.b(UpdateInformationActivity.class, this.appComponent.updateInformationActivitySubcomponent);
        builder.b(CompanyPersonListActivity.class, this.appComponent.companyPersonListActivitySubcomponent);
        builder.b(PremiumPromoteActivity.class, this.appComponent.premiumPromoteActivitySubcomponent);
        builder.b(WelrerioVirtualCardReceivedActivity.class, this.appComponent.welrerioVirtualCardReceivedActivitySubcomponent);
        builder.b(NewsDetailAdConversionActivity.class, this.appComponent.newsDetailAdConversionActivitySubcomponent);
        builder.b(LeadGenerationOptionApplyActivity.class, this.appComponent.leadGenerationOptionApplyActivitySubcomponent);
        builder.b(WelrerioVirtualCardReceivedAndReturnedActivity.class, this.appComponent.welrerioVirtualCardReceivedAndReturnedActivitySubcomponent);
        builder.b(NewsActivity.class, this.appComponent.newsActivitySubcomponent);
        builder.b(CompanyValviLiaActivity.class, this.appComponent.companyValviLiaActivitySubcomponent);
        builder.b(PopularFenraBexDetailActivity.class, this.appComponent.popularFenraBexDetailActivitySubcomponent);
        builder.b(NewsDetailEventAttendedActivity.class, this.appComponent.newsDetailEventAttendedActivitySubcomponent);
        builder.b(ConversionOptionLandingActivity.class, this.appComponent.conversionOptionLandingActivitySubcomponent);
        builder.b(UpdateApplicationActivity.class, this.appComponent.updateApplicationActivitySubcomponent);
        // The keys are not only activities. From here the list also holds classes named as dialog
        // fragments, workers, a Firebase messaging service and other fragments, each with its own
        // appComponent factory.
        builder.b(UnreadMessageCountDialogFragment.class, this.appComponent.unreadMessageCountDialogFragmentSubcomponent);
        builder.b(AllSyncWorker.class, this.appComponent.allSyncWorkerSubcomponent);
        builder.b(EightFirebaseMessagingService.class, this.appComponent.eightFirebaseMessagingServiceSubcomponent);
        builder.b(SendChatMessageWorker.class, this.appComponent.sendChatMessageWorkerSubcomponent);
        builder.b(MyPostOptionFragment.class, this.appComponent.myPostOptionFragmentSubcomponent);
        builder.b(OthersPostOptionFragment.class, this.appComponent.othersPostOptionFragmentSubcomponent);
        builder.b(MyCommentOptionFragment.class, this.appComponent.myCommentOptionFragmentSubcomponent);
        builder.b(OthersCommentOptionFragment.class, this.appComponent.othersCommentOptionFragmentSubcomponent);
        builder.b(PostDetailActivity.class, this.appComponent.postDetailActivitySubcomponent);
        // The factory field name contains Activity twice
        // (postLikedPersonListActivityActivitySubcomponent), so it does not follow the
        // class-name-plus-Subcomponent pattern of its neighbours. Match it exactly as written when
        // searching or renaming.
        builder.b(PostLikedPersonListActivity.class, this.appComponent.postLikedPersonListActivityActivitySubcomponent);
        builder.b(MemoEditActivity.class, this.appComponent.memoEditActivitySubcomponent);
        builder.b(EditLinkRequestCommentActivity.class, this.appComponent.editLinkRequestCommentActivitySubcomponent);
        builder.b(LinkRequestWithEmailActivity.class, this.appComponent.linkRequestWithEmailActivitySubcomponent);
        builder.b(ConnectedColleaguesActivity.class, this.appComponent.connectedColleaguesActivitySubcomponent);
        builder.b(EditCardInfoActivity.class, this.appComponent.editCardInfoActivitySubcomponent);
        builder.b(EditingOtherSkillTagListActivity.class, this.appComponent.editingOtherSkillTagListActivitySubcomponent);
        builder.b(FriendCardDetailActivity.class, this.appComponent.friendCardDetailActivitySubcomponent);
        builder.b(ProfileCardDetailActivity.class, this.appComponent.profileCardDetailActivitySubcomponent);
        builder.b(SharedFriendCardDetailActivity.class, this.appComponent.sharedFriendCardDetailActivitySubcomponent);
        builder.b(ScaleUserIconImageActivity.class, this.appComponent.scaleUserIconImageActivitySubcomponent);
        builder.b(ScaleCardImageActivity.class, this.appComponent.scaleCardImageActivitySubcomponent);
        builder.b(LorviRiaDialogFragment.class, this.appComponent.lorviRiaDialogFragmentSubcomponent);
        builder.b(CompanyDetailActivity.class, this.appComponent.companyDetailActivitySubcomponent);
        builder.b(ColleaguesActivity.class, this.appComponent.colleaguesActivitySubcomponent);
        builder.b(EightTeamAppealActivity.class, this.appComponent.eightTeamAppealActivitySubcomponent);
        builder.b(HiringListActivity.class, this.appComponent.hiringListActivitySubcomponent);
        builder.b(RelatedPersonActivity.class, this.appComponent.relatedPersonActivitySubcomponent);
        builder.b(FenraBexActivity.class, this.appComponent.fenraBexActivitySubcomponent);
        builder.b(CreateCompanyAccountStep1Activity.class, this.appComponent.createCompanyAccountStep1ActivitySubcomponent);
        builder.b(CreateCompanyAccountStep2Activity.class, this.appComponent.createCompanyAccountStep2ActivitySubcomponent);
        builder.b(UpdatedCompanyListActivity.class, this.appComponent.updatedCompanyListActivitySubcomponent);
        builder.b(FenraBexRelatedEmployeesActivity.class, this.appComponent.fenraBexRelatedEmployeesActivitySubcomponent);
        builder.b(LabelCreateActivity.class, this.appComponent.labelCreateActivitySubcomponent);
        builder.b(LabelEditActivity.class, this.appComponent.labelEditActivitySubcomponent);
        builder.b(LabelDetailActivity.class, this.appComponent.labelDetailActivitySubcomponent);
        builder.b(LabellingPeopleSelectActivity.class, this.appComponent.labellingPeopleSelectActivitySubcomponent);
        builder.b(LabelAttachActivity.class, this.appComponent.labelAttachActivitySubcomponent);
        // TagSearchActivity itself is also a key here. Its factory is
        // appComponent.tagSearchActivitySubcomponent, which is separate from this component and is
        // the factory the dispatcher returns for TagSearchActivity instances.
        builder.b(TagSearchActivity.class, this.appComponent.tagSearchActivitySubcomponent);
        builder.b(SkillTaggedPersonListActivity.class, this.appComponent.skillTaggedPersonListActivitySubcomponent);
        builder.b(ManageFollowingUsersActivity.class, this.appComponent.manageFollowingUsersActivitySubcomponent);
        builder.b(ManageFollowingCompaniesActivity.class, this.appComponent.manageFollowingCompaniesActivitySubcomponent);
        builder.b(SearchPersonActivity.class, this.appComponent.searchPersonActivitySubcomponent);
        builder.b(InternationalProfileSetting1Activity.class, this.appComponent.internationalProfileSetting1ActivitySubcomponent);
        builder.b(SendAuthenticationCodeActivity.class, this.appComponent.sendAuthenticationCodeActivitySubcomponent);
        builder.b(InternationalSelectCountryActivity.class, this.appComponent.internationalSelectCountryActivitySubcomponent);
        builder.b(InternationalIntroduceActivity.class, this.appComponent.internationalIntroduceActivitySubcomponent);
        builder.b(InternationalCaptureConfirmActivity.class, this.appComponent.internationalCaptureConfirmActivitySubcomponent);
        builder.b(InternationalOCRConfirmActivity.class, this.appComponent.internationalOCRConfirmActivitySubcomponent);
        builder.b(InternationalProfileSetting2Activity.class, this.appComponent.internationalProfileSetting2ActivitySubcomponent);
        builder.b(InternationalSentAuthMailActivity.class, this.appComponent.internationalSentAuthMailActivitySubcomponent);
        builder.b(InternationalMailAuthenticatedActivity.class, this.appComponent.internationalMailAuthenticatedActivitySubcomponent);
        builder.b(InternationalFinishActivity.class, this.appComponent.internationalFinishActivitySubcomponent);
        builder.b(ProfileCardRemindActivity.class, this.appComponent.profileCardRemindActivitySubcomponent);
        // A notification receiver class is among the keys, so this dispatcher also covers classes
        // other than screens and workers.
        builder.b(ProfileCardRemindNotificationReceiver.class, this.appComponent.profileCardRemindNotificationReceiverSubcomponent);
        builder.b(PreLoginActivity.class, this.appComponent.preLoginActivitySubcomponent);
        builder.b(EditJobDescriptionActivity.class, this.appComponent.editJobDescriptionActivitySubcomponent);
        builder.b(EditCareerSummaryActivity.class, this.appComponent.editCareerSummaryActivitySubcomponent);
        builder.b(EditTalneNixItemsActivity.class, this.appComponent.editTalneNixItemsActivitySubcomponent);
        builder.b(EditTalneNixStatusActivity.class, this.appComponent.editTalneNixStatusActivitySubcomponent);
        // The field name starts with a lower-case q followed by RCode, as it is written on
        // AppComponent.
        builder.b(QRCodeCytaTiaMenuActivity.class, this.appComponent.qRCodeCytaTiaMenuActivitySubcomponent);
        builder.b(QRCodeScanActivity.class, this.appComponent.qRCodeScanActivitySubcomponent);
        builder.b(MySkillViewActivity.class, this.appComponent.mySkillViewActivitySubcomponent);
        builder.b(EditGalriLiaActivity.class, this.appComponent.editGalriLiaActivitySubcomponent);
        builder.b(OnlineExchangedPersonViewActivity.class, this.appComponent.onlineExchangedPersonViewActivitySubcomponent);
        builder.b(TaltaTiaActivity.class, this.appComponent.taltaTiaActivitySubcomponent);
        builder.b(MyIconActivity.class, this.appComponent.myIconActivitySubcomponent);
        builder.b(MyPageSettingsActivity.class, this.appComponent.myPageSettingsActivitySubcomponent);
        builder.b(SettingsActivity.class, this.appComponent.settingsActivitySubcomponent);
        builder.b(UserIdSettingActivity.class, this.appComponent.userIdSettingActivitySubcomponent);
        builder.b(NotificationSettingActivity.class, this.appComponent.notificationSettingActivitySubcomponent);
        builder.b(MailSettingsFragment.class, this.appComponent.mailSettingsFragmentSubcomponent);
        builder.b(SettingChangePasswordActivity.class, this.appComponent.settingChangePasswordActivitySubcomponent);
        builder.b(SettingCountryActivity.class, this.appComponent.settingCountryActivitySubcomponent);
        builder.b(SettingReceiveInviteActivity.class, this.appComponent.settingReceiveInviteActivitySubcomponent);
        builder.b(SettingStarterPackActivity.class, this.appComponent.settingStarterPackActivitySubcomponent);
        builder.b(SettingScanServiceActivity.class, this.appComponent.settingScanServiceActivitySubcomponent);
        builder.b(SettingAboutEightActivity.class, this.appComponent.settingAboutEightActivitySubcomponent);
        builder.b(ScoutMessageFragment.class, this.appComponent.scoutMessageFragmentSubcomponent);
        builder.b(SecurityFragment.class, this.appComponent.securityFragmentSubcomponent);
        builder.b(ZaldaVikSettingFragment.class, this.appComponent.zaldaVikSettingFragmentSubcomponent);
        builder.b(SetUserIdActivity.class, this.appComponent.setUserIdActivitySubcomponent);
        builder.b(PremiumInfoActivity.class, this.appComponent.premiumInfoActivitySubcomponent);
        builder.b(ZaldaVikSettingSelectorActivity.class, this.appComponent.zaldaVikSettingSelectorActivitySubcomponent);
        builder.b(PhoneRingSettingFragment.class, this.appComponent.phoneRingSettingFragmentSubcomponent);
        builder.b(ScoutMessageSettingFragment.class, this.appComponent.scoutMessageSettingFragmentSubcomponent);
        builder.b(BirthdateRegisterActivity.class, this.appComponent.birthdateRegisterActivitySubcomponent);
        builder.b(HiringRequirementsWebViewActivity.class, this.appComponent.hiringRequirementsWebViewActivitySubcomponent);
        builder.b(SelectChatMemberActivity.class, this.appComponent.selectChatMemberActivitySubcomponent);
        builder.b(EditChatRoomNameActivity.class, this.appComponent.editChatRoomNameActivitySubcomponent);
        builder.b(EditChatTemplateActivity.class, this.appComponent.editChatTemplateActivitySubcomponent);
        builder.b(ChatMembersActivity.class, this.appComponent.chatMembersActivitySubcomponent);
        builder.b(CreateChatRoomActivity.class, this.appComponent.createChatRoomActivitySubcomponent);
        builder.b(StampListFragment.class, this.appComponent.stampListFragmentSubcomponent);
        builder.b(ChatRoomsActivity.class, this.appComponent.chatRoomsActivitySubcomponent);
        builder.b(ChatRoomListFragment.class, this.appComponent.chatRoomListFragmentSubcomponent);
        builder.b(ChatRoomActivity.class, this.appComponent.chatRoomActivitySubcomponent);
        builder.b(QuickFenbeRaListActivity.class, this.appComponent.quickFenbeRaListActivitySubcomponent);
        builder.b(SequentialFenbeRaListActivity.class, this.appComponent.sequentialFenbeRaListActivitySubcomponent);
        builder.b(FenbeRaDetailActivity.class, this.appComponent.fenbeRaDetailActivitySubcomponent);
        builder.b(MemoDraftEditActivity.class, this.appComponent.memoDraftEditActivitySubcomponent);
        builder.b(UploadProfileCardSettingsActivity.class, this.appComponent.uploadProfileCardSettingsActivitySubcomponent);
        builder.b(NoticeFriendsSelectActivity.class, this.appComponent.noticeFriendsSelectActivitySubcomponent);
        builder.b(UploadProfileCardSteppingActivity.class, this.appComponent.uploadProfileCardSteppingActivitySubcomponent);
        builder.b(BackgroundSyncWorker.class, this.appComponent.backgroundSyncWorkerSubcomponent);
        builder.b(ReceiveChatMessageWorker.class, this.appComponent.receiveChatMessageWorkerSubcomponent);
        builder.b(ReceiveNewsWorker.class, this.appComponent.receiveNewsWorkerSubcomponent);
        builder.b(SendActionLogWorker.class, this.appComponent.sendActionLogWorkerSubcomponent);
        builder.b(SendFenraBexActionLogWorker.class, this.appComponent.sendFenraBexActionLogWorkerSubcomponent);
        builder.b(SendFriendCardWorker.class, this.appComponent.sendFriendCardWorkerSubcomponent);
        builder.b(PostSmartDeviceWorker.class, this.appComponent.postSmartDeviceWorkerSubcomponent);
        builder.b(ProcessFirebaseMessagingWorker.class, this.appComponent.processFirebaseMessagingWorkerSubcomponent);
        builder.b(LoadLatestMessageWorker.class, this.appComponent.loadLatestMessageWorkerSubcomponent);
        builder.b(LoadUserStatusWorker.class, this.appComponent.loadUserStatusWorkerSubcomponent);
        builder.b(ReceiveArticleMessageWorker.class, this.appComponent.receiveArticleMessageWorkerSubcomponent);
        builder.b(ReceiveServiceMessageWorker.class, this.appComponent.receiveServiceMessageWorkerSubcomponent);
        builder.b(PostEightAdImpressionWorker.class, this.appComponent.postEightAdImpressionWorkerSubcomponent);
        builder.b(ReceivePopularSkillReportWorker.class, this.appComponent.receivePopularSkillReportWorkerSubcomponent);
        builder.b(InvitationPersonListActivity.class, this.appComponent.invitationPersonListActivitySubcomponent);
        builder.b(QRCodeScanFragment.class, this.appComponent.qRCodeScanFragmentSubcomponent);
        builder.b(LoginErrorDialogFragment.class, this.appComponent.loginErrorDialogFragmentSubcomponent);
        builder.b(LinkViewActivity.class, this.appComponent.linkViewActivitySubcomponent);
        builder.b(CareerSummaryWebViewActivity.class, this.appComponent.careerSummaryWebViewActivitySubcomponent);
        builder.b(ApplyStarterPackActivity.class, this.appComponent.applyStarterPackActivitySubcomponent);
        builder.b(DradeNorRedirectActivity.class, this.appComponent.dradeNorRedirectActivitySubcomponent);
        // EightGlideModule is registered the same way as the screens, with its own factory field
        // on appComponent.
        builder.b(EightGlideModule.class, this.appComponent.eightGlideModuleSubcomponent);
        builder.b(EventDetailActivity.class, this.appComponent.eventDetailActivitySubcomponent);
        builder.b(WelriNorReportWatchVideoDialogFragment.class, this.appComponent.welriNorReportWatchVideoDialogFragmentSubcomponent);
        builder.b(WelriNorReportDetailActivity.class, this.appComponent.welriNorReportDetailActivitySubcomponent);
        builder.b(PopularReportNewsDetailActivity.class, this.appComponent.popularReportNewsDetailActivitySubcomponent);
        // The last two entries break the appComponent pattern. SkillTagListFragment and
        // MyTagListFragment use the factories this component created in its constructor, each of
        // which holds a reference to this component. These are the only entries whose factories
        // come from this component rather than from AppComponent.
        builder.b(SkillTagListFragment.class, this.skillTagListFragmentSubcomponent);
        builder.b(MyTagListFragment.class, this.myTagListFragmentSubcomponent);
        // The result of builder.a() is the only argument given to the DispatchingAndroidInjector
        // below.
        h_2 injectorFactories = builder.a();
        // DispatchingAndroidInjector from dagger.android picks a factory by the class of the
        // object it is asked to inject. Injecting an instance of a class that has no entry above
        // does not succeed through this dispatcher.
        return new DispatchingAndroidInjector<>(injectorFactories);
    }
}
