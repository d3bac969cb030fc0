/*
 * Wires the search-person screen into the app's dependency graph. It is a Dagger AndroidInjector:
 * its constructor builds a chain of search-related Suppliers from an AppComponent and an
 * ActivityModuleHolder, and its inject method fills a SearchPersonActivity's fields from them. The
 * constructor must run first, because inject reads the Supplier fields it sets, and several
 * Suppliers are built from ones created before them. activityInjector gathers 151
 * class-to-injector entries into a DispatchingAndroidInjector that the activity keeps for its own
 * children; most come from the parent component and three come from this object for the search
 * result fragments. createDataSource builds a SectionList over the core DataRepository and is
 * called twice per injection, once for the pager adapter and once for the badge controller.
 */
package injection;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.Objects;

import app.actionlog.ActionLogger;
import api.client.ApiProvider;
import api.client.NetworkSearchApi;
import app.search.badge.PersonSearchTabBadgeController;
import callback.JsonResultListener;
import callback.JsonStateListener;
import callback.StringConsumer;
import callback.StringResultListener;
import data.DataRepository;
import app.dispatch5.ScreenStateDispatcher;
import app.injector2.AcquaintanceServiceFactory;
import app.injector2.EncryptionProviderFactory;
import app.injector2.PersonServiceFactory;
import app.injector2.ProfileProviderFactory;
import helpers.ExceptionHelper;
import app.view.PushMessagingService;
import modules.ActivityModuleHolder;
import app.navigation3.NavigationIntents;
import personid.PersonIdProvider;
import app.provider.ServiceProvider;
import app.di.providers.SwitchingProvider;
import app.di.providers.ViewProvider;
import searchfactories.SearchActionUseCaseFactory;
import searchfactories.SearchHistoryUseCaseFactory;
import searchfactories.SearchResultListFactory;
import searchfactories.SearchStateFactory;
import app.search2.ResultSupplier;
import app.search2.SearchQuery;
import app.state.GroupListSource;
import app.state.ProfileListSource;
import app.state.SectionList;
import app.state.SectionSource;
import app.state.StringObservableSource;
import app.person2.StringSource;
import app.search.CompanyNetworkSearchSuggestions;
import app.search.RepositorySearchSuggestions;
import app.search.ThreadedRepositorySearch;
import app.company.vp.TeamIdProvider;
import app.search.network.NetworkSearchUseCase;
import usecasefactories.SearchResultUseCaseFactory;
import app.webview.MutableValue;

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
import net.dorviria.component.search.ui.adapter.SearchPersonFragmentPagerAdapter;
import net.dorviria.component.search.ui.fragment.SearchResultForColleaguesFragment;
import net.dorviria.component.search.ui.fragment.SearchResultForEightFragment;
import net.dorviria.component.search.ui.fragment.SearchResultForMeFragment;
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
 * Despite the Module name, this class does the injecting itself: it implements AndroidInjector and
 * holds every Supplier the search screen needs. One instance is tied to one ActivityModuleHolder,
 * so the Suppliers it builds are bound to that module's activity.
 */
public final class SearchModule implements AndroidInjector {
  /**
   * Source of app-wide objects such as the core component, the API client, action logging, the
   * team id provider and the injector providers for all non-search screens. It is read both while
   * the constructor builds the Suppliers and again during each inject call.
   */
  public final AppComponent parentComponent;
  /**
   * Carries the activity being injected. inject casts module.activity to SearchPersonActivity, so
   * this holder must wrap that activity type or injection fails with a ClassCastException. The
   * holder is also passed to every factory built in the constructor.
   */
  public final ActivityModuleHolder module;
  public final SearchModule self = this;
  /**
   * Injector for SearchResultForMeFragment; it is registered under that class in activityInjector.
   * It receives this object, so fragment injection can reach the Suppliers below.
   */
  public MeFragmentInjectorFactory meFragmentInjector;
  /**
   * Injector for SearchResultForColleaguesFragment, registered in activityInjector under that
   * class and built with a reference back to this object.
   */
  public ColleaguesFragmentInjectorFactory colleaguesFragmentInjector;
  /**
   * Although typed ChatFactoryProvider, this is the entry activityInjector registers for
   * SearchResultForEightFragment, so that fragment's injection goes through it.
   */
  public ChatFactoryProvider eightFragmentInjector;
  /**
   * Built first in the constructor because two later Suppliers, searchRepositoryProvider and
   * searchActionUseCaseProvider, take it as a dependency.
   */
  public supply.Supplier<MutableValue<SearchQuery>> userSessionProvider;
  /**
   * Read three times per inject call: once to build RepositorySearchSuggestions, and twice as
   * separate arguments to NetworkSearchUseCase.
   */
  public supply.Supplier<StringResultListener> searchRepositoryProvider;
  /**
   * Feeds ThreadedRepositorySearch and NetworkSearchUseCase during inject.
   */
  public supply.Supplier<JsonStateListener> userSearchRepositoryProvider;
  /**
   * Feeds CompanyNetworkSearchSuggestions and NetworkSearchUseCase during inject.
   */
  public supply.Supplier<JsonResultListener> companyNetworkSearchResultRepositoryProvider;
  /**
   * Only consumed inside the constructor, as an input to personSearchUseCaseProvider, so it must
   * be assigned before that line.
   */
  public supply.Supplier<ProfileListSource> searchUseCaseProvider;
  public supply.Supplier<StringObservableSource> personSearchUseCaseProvider;
  /**
   * Input to searchResultUseCaseProvider; the constructor assigns it on the line just before that
   * Supplier is built.
   */
  public supply.Supplier<GroupListSource> searchFilterUseCaseProvider;
  public supply.Supplier<StringObservableSource> searchResultUseCaseProvider;
  /**
   * Shared input of searchStateProvider and searchHistoryUseCaseProvider, so both depend on the
   * same Supplier object.
   */
  public supply.Supplier<ResultSupplier.ResultList> searchResultFactoryProvider;
  public supply.Supplier<StringConsumer> searchStateProvider;
  public supply.Supplier<StringSource> searchHistoryUseCaseProvider;
  public supply.Supplier<SectionSource> searchActionUseCaseProvider;
  public ViewProvider viewProvider;

  /**
   * Builds every Supplier eagerly, in dependency order: each factory receives Supplier fields that
   * must already be assigned. For example, searchActionUseCaseProvider needs both
   * searchHistoryUseCaseProvider and userSessionProvider. Moving a line above the one that fills
   * its input would pass null into the factory. Neither argument is null-checked here; a null
   * module is only caught later, by requireNonNull in createDataSource and inject.
   */
  public SearchModule(AppComponent parentComponent, ActivityModuleHolder module) {
    this.parentComponent = parentComponent;
    this.module = module;
    // The three fragment injectors are created before any Supplier, so activityInjector can
    // register them without depending on the Supplier chain.
    meFragmentInjector = new MeFragmentInjectorFactory(this);
    colleaguesFragmentInjector = new ColleaguesFragmentInjectorFactory(this);
    eightFragmentInjector = new ChatFactoryProvider(this);
    // Each factory below is wrapped by ob.a_2.b before it is stored. The trailing integer
    // arguments are passed through unchanged to the factory constructors.
    userSessionProvider = ob.a_2.b(new SwitchingProvider(module, 10));
    // Combines a parent dependency with userSessionProvider, which is why userSessionProvider is
    // assigned on the previous line.
    searchRepositoryProvider = ob.a_2.b(new EncryptionProviderFactory(module, parentComponent.searchRepositoryDependency, userSessionProvider, 2));
    userSearchRepositoryProvider = ob.a_2.b(new AcquaintanceServiceFactory(module, parentComponent.userSearchRepositoryDependency, 7));
    companyNetworkSearchResultRepositoryProvider = ob.a_2.b(new PersonIdProvider(module, parentComponent.companySearchRepositoryDependency, 9));
    searchUseCaseProvider = ob.a_2.b(new ServiceProvider(module, parentComponent.searchUseCaseDependency, 10));
    // Depends on searchUseCaseProvider from the line above as well as on a parent dependency.
    personSearchUseCaseProvider = ob.a_2.b(new ProfileProviderFactory(module, parentComponent.personSearchUseCaseDependency, searchUseCaseProvider, 6));
    searchFilterUseCaseProvider = ob.a_2.b(new PersonServiceFactory(module, parentComponent.searchFilterUseCaseDependency, 5));
    // Takes searchFilterUseCaseProvider, assigned on the previous line, as one of its inputs.
    searchResultUseCaseProvider = ob.a_2.b(new SearchResultUseCaseFactory(module, parentComponent.searchResultUseCaseDependency, searchFilterUseCaseProvider, 3));
    // Has no Supplier inputs from this class, only the module and a parent dependency, so it can
    // be built before the two factories that consume it.
    searchResultFactoryProvider = ob.a_2.b(new SearchResultListFactory(module, parentComponent.searchResultFactoryDependency));
    searchStateProvider = ob.a_2.b(new SearchStateFactory(module, searchResultFactoryProvider));
    searchHistoryUseCaseProvider = ob.a_2.b(new SearchHistoryUseCaseFactory(module, searchResultFactoryProvider));
    // Last link of the chain: it needs the parent's action dependency,
    // searchHistoryUseCaseProvider and userSessionProvider, so it must stay after all of them.
    searchActionUseCaseProvider = ob.a_2.b(new SearchActionUseCaseFactory(module, parentComponent.searchActionUseCaseDependency, searchHistoryUseCaseProvider, userSessionProvider, 0));
    // Built directly, without the ob.a_2.b wrapper used for the Suppliers above.
    viewProvider = new ViewProvider(module, 6);
  }

  /**
   * Builds a new class-to-injector map on every call and wraps it in a DispatchingAndroidInjector.
   * inject stores the result on the activity so that child fragments, dialogs, workers, services
   * and receivers of the listed classes can be injected through it. A class missing from this map
   * has no injector here.
   */
  public final DispatchingAndroidInjector<Object> activityInjector() {
    // The capacity 151 equals the number of builder.b calls below: 148 entries from
    // parentComponent plus 3 from this object. Adding or removing an entry should keep this number
    // in step.
    com.google.common.collect.h_2.a_2 builder  = com.google.common.collect.h_2.a(151);
    // Each entry pairs a Class key with the parent component's injector provider for that type.
    // The order of the calls does not decide which injector a class receives, because lookup goes
    // by key.
    builder.b(MainActivity.class, parentComponent.mainActivityInjectorProvider);
    builder.b(LinkedUsersActivity.class, parentComponent.linkedUsersActivityInjectorProvider);
    builder.b(LatestDorviRiaConfirmActivity.class, parentComponent.latestDorviRiaConfirmActivityInjectorProvider);
    builder.b(ReAuthActivity.class, parentComponent.reAuthActivityInjectorProvider);
    builder.b(ReAllSyncActivity.class, parentComponent.reAllSyncActivityInjectorProvider);
    builder.b(DBReConstructingActivity.class, parentComponent.dbReConstructingActivityInjectorProvider);
    builder.b(UpdateInformationActivity.class, parentComponent.updateInformationActivityInjectorProvider);
    builder.b(CompanyPersonListActivity.class, parentComponent.companyPersonListActivityInjectorProvider);
    builder.b(PremiumPromoteActivity.class, parentComponent.premiumPromoteActivityInjectorProvider);
    builder.b(WelrerioVirtualCardReceivedActivity.class, parentComponent.welrerioVirtualCardReceivedActivityInjectorProvider);
    builder.b(NewsDetailAdConversionActivity.class, parentComponent.newsDetailAdConversionActivityInjectorProvider);
    builder.b(LeadGenerationOptionApplyActivity.class, parentComponent.leadGenerationOptionApplyActivityInjectorProvider);
    builder.b(WelrerioVirtualCardReceivedAndReturnedActivity.class, parentComponent.welrerioVirtualCardReceivedAndReturnedActivityInjectorProvider);
    builder.b(NewsActivity.class, parentComponent.newsActivityInjectorProvider);
    builder.b(CompanyValviLiaActivity.class, parentComponent.companyValviLiaActivityInjectorProvider);
    builder.b(PopularFenraBexDetailActivity.class, parentComponent.popularFenraBexDetailActivityInjectorProvider);
    builder.b(NewsDetailEventAttendedActivity.class, parentComponent.newsDetailEventAttendedActivityInjectorProvider);
    builder.b(ConversionOptionLandingActivity.class, parentComponent.conversionOptionLandingActivityInjectorProvider);
    builder.b(UpdateApplicationActivity.class, parentComponent.updateApplicationActivityInjectorProvider);
    builder.b(UnreadMessageCountDialogFragment.class, parentComponent.unreadMessageCountDialogFragmentInjectorProvider);
    // Entries are not limited to UI classes: workers, a messaging service, a broadcast receiver
    // and a Glide module are registered the same way.
    builder.b(AllSyncWorker.class, parentComponent.allSyncWorkerInjectorProvider);
    builder.b(EightFirebaseMessagingService.class, parentComponent.eightFirebaseMessagingServiceInjectorProvider);
    builder.b(SendChatMessageWorker.class, parentComponent.sendChatMessageWorkerInjectorProvider);
    builder.b(MyPostOptionFragment.class, parentComponent.myPostOptionFragmentInjectorProvider);
    builder.b(OthersPostOptionFragment.class, parentComponent.othersPostOptionFragmentInjectorProvider);
    builder.b(MyCommentOptionFragment.class, parentComponent.myCommentOptionFragmentInjectorProvider);
    builder.b(OthersCommentOptionFragment.class, parentComponent.othersCommentOptionFragmentInjectorProvider);
    builder.b(PostDetailActivity.class, parentComponent.postDetailActivityInjectorProvider);
    builder.b(PostLikedPersonListActivity.class, parentComponent.postLikedPersonListActivityInjectorProvider);
    builder.b(MemoEditActivity.class, parentComponent.memoEditActivityInjectorProvider);
    builder.b(EditLinkRequestCommentActivity.class, parentComponent.editLinkRequestCommentActivityInjectorProvider);
    builder.b(LinkRequestWithEmailActivity.class, parentComponent.linkRequestWithEmailActivityInjectorProvider);
    builder.b(ConnectedColleaguesActivity.class, parentComponent.connectedColleaguesActivityInjectorProvider);
    builder.b(EditCardInfoActivity.class, parentComponent.editCardInfoActivityInjectorProvider);
    builder.b(EditingOtherSkillTagListActivity.class, parentComponent.editingOtherSkillTagListActivityInjectorProvider);
    builder.b(FriendCardDetailActivity.class, parentComponent.friendCardDetailActivityInjectorProvider);
    builder.b(ProfileCardDetailActivity.class, parentComponent.profileCardDetailActivityInjectorProvider);
    builder.b(SharedFriendCardDetailActivity.class, parentComponent.sharedFriendCardDetailActivityInjectorProvider);
    builder.b(ScaleUserIconImageActivity.class, parentComponent.scaleUserIconImageActivityInjectorProvider);
    builder.b(ScaleCardImageActivity.class, parentComponent.scaleCardImageActivityInjectorProvider);
    builder.b(LorviRiaDialogFragment.class, parentComponent.lorviRiaDialogFragmentInjectorProvider);
    builder.b(CompanyDetailActivity.class, parentComponent.companyDetailActivityInjectorProvider);
    builder.b(ColleaguesActivity.class, parentComponent.colleaguesActivityInjectorProvider);
    builder.b(EightTeamAppealActivity.class, parentComponent.eightTeamAppealActivityInjectorProvider);
    builder.b(HiringListActivity.class, parentComponent.hiringListActivityInjectorProvider);
    builder.b(RelatedPersonActivity.class, parentComponent.relatedPersonActivityInjectorProvider);
    builder.b(FenraBexActivity.class, parentComponent.fenraBexActivityInjectorProvider);
    builder.b(CreateCompanyAccountStep1Activity.class, parentComponent.createCompanyAccountStep1ActivityInjectorProvider);
    builder.b(CreateCompanyAccountStep2Activity.class, parentComponent.createCompanyAccountStep2ActivityInjectorProvider);
    builder.b(UpdatedCompanyListActivity.class, parentComponent.updatedCompanyListActivityInjectorProvider);
    builder.b(FenraBexRelatedEmployeesActivity.class, parentComponent.fenraBexRelatedEmployeesActivityInjectorProvider);
    builder.b(LabelCreateActivity.class, parentComponent.labelCreateActivityInjectorProvider);
    builder.b(LabelEditActivity.class, parentComponent.labelEditActivityInjectorProvider);
    builder.b(LabelDetailActivity.class, parentComponent.labelDetailActivityInjectorProvider);
    builder.b(LabellingPeopleSelectActivity.class, parentComponent.labellingPeopleSelectActivityInjectorProvider);
    builder.b(LabelAttachActivity.class, parentComponent.labelAttachActivityInjectorProvider);
    builder.b(TagSearchActivity.class, parentComponent.tagSearchActivityInjectorProvider);
    builder.b(SkillTaggedPersonListActivity.class, parentComponent.skillTaggedPersonListActivityInjectorProvider);
    builder.b(ManageFollowingUsersActivity.class, parentComponent.manageFollowingUsersActivityInjectorProvider);
    builder.b(ManageFollowingCompaniesActivity.class, parentComponent.manageFollowingCompaniesActivityInjectorProvider);
    builder.b(SearchPersonActivity.class, parentComponent.searchPersonActivityInjectorProvider);
    builder.b(InternationalProfileSetting1Activity.class, parentComponent.internationalProfileSetting1ActivityInjectorProvider);
    builder.b(SendAuthenticationCodeActivity.class, parentComponent.sendAuthenticationCodeActivityInjectorProvider);
    builder.b(InternationalSelectCountryActivity.class, parentComponent.internationalSelectCountryActivityInjectorProvider);
    builder.b(InternationalIntroduceActivity.class, parentComponent.internationalIntroduceActivityInjectorProvider);
    builder.b(InternationalCaptureConfirmActivity.class, parentComponent.internationalCaptureConfirmActivityInjectorProvider);
    builder.b(InternationalOCRConfirmActivity.class, parentComponent.internationalOcrConfirmActivityInjectorProvider);
    builder.b(InternationalProfileSetting2Activity.class, parentComponent.internationalProfileSetting2ActivityInjectorProvider);
    builder.b(InternationalSentAuthMailActivity.class, parentComponent.internationalSentAuthMailActivityInjectorProvider);
    builder.b(InternationalMailAuthenticatedActivity.class, parentComponent.internationalMailAuthenticatedActivityInjectorProvider);
    builder.b(InternationalFinishActivity.class, parentComponent.internationalFinishActivityInjectorProvider);
    builder.b(ProfileCardRemindActivity.class, parentComponent.profileCardRemindActivityInjectorProvider);
    builder.b(ProfileCardRemindNotificationReceiver.class, parentComponent.profileCardRemindNotificationReceiverInjectorProvider);
    builder.b(PreLoginActivity.class, parentComponent.preLoginActivityInjectorProvider);
    builder.b(EditJobDescriptionActivity.class, parentComponent.editJobDescriptionActivityInjectorProvider);
    builder.b(EditCareerSummaryActivity.class, parentComponent.editCareerSummaryActivityInjectorProvider);
    builder.b(EditTalneNixItemsActivity.class, parentComponent.editTalneNixItemsActivityInjectorProvider);
    builder.b(EditTalneNixStatusActivity.class, parentComponent.editTalneNixStatusActivityInjectorProvider);
    builder.b(QRCodeCytaTiaMenuActivity.class, parentComponent.qrCodeCytaTiaMenuActivityInjectorProvider);
    builder.b(QRCodeScanActivity.class, parentComponent.qrCodeScanActivityInjectorProvider);
    builder.b(MySkillViewActivity.class, parentComponent.mySkillViewActivityInjectorProvider);
    builder.b(EditGalriLiaActivity.class, parentComponent.editGalriLiaActivityInjectorProvider);
    builder.b(OnlineExchangedPersonViewActivity.class, parentComponent.onlineExchangedPersonViewActivityInjectorProvider);
    builder.b(TaltaTiaActivity.class, parentComponent.taltaTiaActivityInjectorProvider);
    builder.b(MyIconActivity.class, parentComponent.myIconActivityInjectorProvider);
    builder.b(MyPageSettingsActivity.class, parentComponent.myPageSettingsActivityInjectorProvider);
    builder.b(SettingsActivity.class, parentComponent.settingsActivityInjectorProvider);
    builder.b(UserIdSettingActivity.class, parentComponent.userIdSettingActivityInjectorProvider);
    builder.b(NotificationSettingActivity.class, parentComponent.notificationSettingActivityInjectorProvider);
    builder.b(MailSettingsFragment.class, parentComponent.mailSettingsFragmentInjectorProvider);
    builder.b(SettingChangePasswordActivity.class, parentComponent.settingChangePasswordActivityInjectorProvider);
    builder.b(SettingCountryActivity.class, parentComponent.settingCountryActivityInjectorProvider);
    builder.b(SettingReceiveInviteActivity.class, parentComponent.settingReceiveInviteActivityInjectorProvider);
    builder.b(SettingStarterPackActivity.class, parentComponent.settingStarterPackActivityInjectorProvider);
    builder.b(SettingScanServiceActivity.class, parentComponent.settingScanServiceActivityInjectorProvider);
    builder.b(SettingAboutEightActivity.class, parentComponent.settingAboutEightActivityInjectorProvider);
    builder.b(ScoutMessageFragment.class, parentComponent.scoutMessageFragmentInjectorProvider);
    builder.b(SecurityFragment.class, parentComponent.securityFragmentInjectorProvider);
    builder.b(ZaldaVikSettingFragment.class, parentComponent.zaldaVikSettingFragmentInjectorProvider);
    builder.b(SetUserIdActivity.class, parentComponent.setUserIdActivityInjectorProvider);
    builder.b(PremiumInfoActivity.class, parentComponent.premiumInfoActivityInjectorProvider);
    builder.b(ZaldaVikSettingSelectorActivity.class, parentComponent.zaldaVikSettingSelectorActivityInjectorProvider);
    builder.b(PhoneRingSettingFragment.class, parentComponent.phoneRingSettingFragmentInjectorProvider);
    builder.b(ScoutMessageSettingFragment.class, parentComponent.scoutMessageSettingFragmentInjectorProvider);
    builder.b(BirthdateRegisterActivity.class, parentComponent.birthdateRegisterActivityInjectorProvider);
    builder.b(HiringRequirementsWebViewActivity.class, parentComponent.hiringRequirementsWebViewActivityInjectorProvider);
    builder.b(SelectChatMemberActivity.class, parentComponent.selectChatMemberActivityInjectorProvider);
    builder.b(EditChatRoomNameActivity.class, parentComponent.editChatRoomNameActivityInjectorProvider);
    builder.b(EditChatTemplateActivity.class, parentComponent.editChatTemplateActivityInjectorProvider);
    builder.b(ChatMembersActivity.class, parentComponent.chatMembersActivityInjectorProvider);
    builder.b(CreateChatRoomActivity.class, parentComponent.createChatRoomActivityInjectorProvider);
    builder.b(StampListFragment.class, parentComponent.stampListFragmentInjectorProvider);
    builder.b(ChatRoomsActivity.class, parentComponent.chatRoomsActivityInjectorProvider);
    builder.b(ChatRoomListFragment.class, parentComponent.chatRoomListFragmentInjectorProvider);
    builder.b(ChatRoomActivity.class, parentComponent.chatRoomActivityInjectorProvider);
    builder.b(QuickFenbeRaListActivity.class, parentComponent.quickFenbeRaListActivityInjectorProvider);
    builder.b(SequentialFenbeRaListActivity.class, parentComponent.sequentialFenbeRaListActivityInjectorProvider);
    builder.b(FenbeRaDetailActivity.class, parentComponent.fenbeRaDetailActivityInjectorProvider);
    builder.b(MemoDraftEditActivity.class, parentComponent.memoDraftEditActivityInjectorProvider);
    builder.b(UploadProfileCardSettingsActivity.class, parentComponent.uploadProfileCardSettingsActivityInjectorProvider);
    builder.b(NoticeFriendsSelectActivity.class, parentComponent.noticeFriendsSelectActivityInjectorProvider);
    builder.b(UploadProfileCardSteppingActivity.class, parentComponent.uploadProfileCardSteppingActivityInjectorProvider);
    builder.b(BackgroundSyncWorker.class, parentComponent.backgroundSyncWorkerInjectorProvider);
    builder.b(ReceiveChatMessageWorker.class, parentComponent.receiveChatMessageWorkerInjectorProvider);
    builder.b(ReceiveNewsWorker.class, parentComponent.receiveNewsWorkerInjectorProvider);
    builder.b(SendActionLogWorker.class, parentComponent.sendActionLogWorkerInjectorProvider);
    builder.b(SendFenraBexActionLogWorker.class, parentComponent.sendFenraBexActionLogWorkerInjectorProvider);
    builder.b(SendFriendCardWorker.class, parentComponent.sendFriendCardWorkerInjectorProvider);
    builder.b(PostSmartDeviceWorker.class, parentComponent.postSmartDeviceWorkerInjectorProvider);
    builder.b(ProcessFirebaseMessagingWorker.class, parentComponent.processFirebaseMessagingWorkerInjectorProvider);
    builder.b(LoadLatestMessageWorker.class, parentComponent.loadLatestMessageWorkerInjectorProvider);
    builder.b(LoadUserStatusWorker.class, parentComponent.loadUserStatusWorkerInjectorProvider);
    builder.b(ReceiveArticleMessageWorker.class, parentComponent.receiveArticleMessageWorkerInjectorProvider);
    builder.b(ReceiveServiceMessageWorker.class, parentComponent.receiveServiceMessageWorkerInjectorProvider);
    builder.b(PostEightAdImpressionWorker.class, parentComponent.postEightAdImpressionWorkerInjectorProvider);
    builder.b(ReceivePopularSkillReportWorker.class, parentComponent.receivePopularSkillReportWorkerInjectorProvider);
    builder.b(InvitationPersonListActivity.class, parentComponent.invitationPersonListActivityInjectorProvider);
    builder.b(QRCodeScanFragment.class, parentComponent.qrCodeScanFragmentInjectorProvider);
    builder.b(LoginErrorDialogFragment.class, parentComponent.loginErrorDialogFragmentInjectorProvider);
    builder.b(LinkViewActivity.class, parentComponent.linkViewActivityInjectorProvider);
    builder.b(CareerSummaryWebViewActivity.class, parentComponent.careerSummaryWebViewActivityInjectorProvider);
    builder.b(ApplyStarterPackActivity.class, parentComponent.applyStarterPackActivityInjectorProvider);
    builder.b(DradeNorRedirectActivity.class, parentComponent.dradeNorRedirectActivityInjectorProvider);
    builder.b(EightGlideModule.class, parentComponent.eightGlideModuleInjectorProvider);
    builder.b(EventDetailActivity.class, parentComponent.eventDetailActivityInjectorProvider);
    builder.b(WelriNorReportWatchVideoDialogFragment.class, parentComponent.welriNorReportWatchVideoDialogFragmentInjectorProvider);
    builder.b(WelriNorReportDetailActivity.class, parentComponent.welriNorReportDetailActivityInjectorProvider);
    builder.b(PopularReportNewsDetailActivity.class, parentComponent.popularReportNewsDetailActivityInjectorProvider);
    // These three entries point at injectors owned by this object rather than the parent.
    // Fragments of these classes are therefore built with access to the search Suppliers created
    // in the constructor.
    builder.b(SearchResultForMeFragment.class, meFragmentInjector);
    builder.b(SearchResultForColleaguesFragment.class, colleaguesFragmentInjector);
    builder.b(SearchResultForEightFragment.class, eightFragmentInjector);
    // Freezes the collected entries into the map that the DispatchingAndroidInjector looks target
    // classes up in.
    com.google.common.collect.h_2 map  = builder.a();
    return new DispatchingAndroidInjector<Object>(map);
  }

  /**
   * Returns a fresh SectionList on each call; no instance is cached. inject calls this twice, so
   * the pager adapter and the badge controller each get their own SectionList over the same
   * DataRepository.
   */
  public final SectionList createDataSource() {
    ActivityModuleHolder module = this.module;
    DataRepository dataRepository = parentComponent.coreComponent.dataRepository();
    // The core component's dataRepository is declared non-null. A null value stops creation here
    // with this message instead of failing later inside SectionList.
    Objects.requireNonNull(dataRepository, "Cannot return null from a non-@Nullable component method");
    // Fails fast with a NullPointerException when the constructor was given a null module, even
    // though the module is not used further in this method.
    Objects.requireNonNull(module);
    SectionList dataSource = new SectionList(dataRepository);

    return dataSource;
  }


  /**
   * Fills four fields of the activity in a fixed order: androidInjector, binder,
   * clearSearchResultsUseCase and activityIntentResolver. The cast on the first line makes any
   * other target type fail with ClassCastException before any field is set. Every requireNonNull
   * below throws NullPointerException and leaves later fields unset, so a partly injected activity
   * is possible when a core-component method returns null.
   */
  @Override
  public final void inject(Object target) {
    SearchPersonActivity searchPersonActivity = (SearchPersonActivity) target;
    // Set first, so the activity's child fragments can be injected through the same map even if a
    // later step of this method throws.
    searchPersonActivity.androidInjector = activityInjector();
    Context context = parentComponent.coreComponent.getContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    // The fragment manager comes from the activity inside the module, not from target, so
    // module.activity must also be a SearchPersonActivity. The adapter is tied to that activity's
    // fragment manager.
    FragmentManager supportFragmentManager = ((SearchPersonActivity)module.activity).getSupportFragmentManager();
    // Called with the fragment manager and a message naming its source before the manager is
    // handed to the adapter.
    sd.j_2.w(supportFragmentManager, "activity.supportFragmentManager");
    // First of two SectionList instances created in this method; this one belongs only to the
    // pager adapter.
    SectionList dataSource = createDataSource();
    // The adapter receives the core Context, the activity's fragment manager and the first
    // SectionList. It is later passed into the badge controller, which lets the controller work
    // with the pager's tabs.
    SearchPersonFragmentPagerAdapter adapter = new SearchPersonFragmentPagerAdapter(context, supportFragmentManager, dataSource);
    SearchPersonActivity activity = (SearchPersonActivity) module.activity;
    Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    ActivityModuleHolder module = this.module;
    // Each of the three suggestion sources below follows the same pattern: read a repository
    // Supplier, pass the value to sd.j_2.x with a label, null-check the module, then construct the
    // source.
    StringResultListener repository = searchRepositoryProvider.get();
    sd.j_2.x(repository, "repository");
    Objects.requireNonNull(module);
    // Suggestions drawn from the search repository alone, with no network API involved.
    RepositorySearchSuggestions repositorySearchSuggestions = new RepositorySearchSuggestions(repository);

    // Creates a typed client for NetworkSearchApi from the parent's API client, its client
    // settings and its error mapper. This client is used only by ThreadedRepositorySearch.
    ApiProvider networkSearchApi = ExceptionHelper.createApi(parentComponent.apiClient, parentComponent.apiClientSettings(), NetworkSearchApi.class, parentComponent.apiErrorMapper());
    ActivityModuleHolder module2 = this.module;
    JsonStateListener repository2 = userSearchRepositoryProvider.get();
    sd.j_2.x(repository2, "repository");
    Objects.requireNonNull(module2);
    // Pairs the network search client with the user search repository; the two are combined inside
    // ThreadedRepositorySearch.
    ThreadedRepositorySearch threadedRepositorySearch = new ThreadedRepositorySearch(networkSearchApi, repository2);

    ActivityModuleHolder module3 = this.module;
    // The person API client comes from a static factory on AppComponent that receives the parent
    // component, instead of being built inline like the network search client above.
    ApiProvider personApi = AppComponent.createPersonApi(parentComponent);
    JsonResultListener repository3 = companyNetworkSearchResultRepositoryProvider.get();
    TeamIdProvider teamIdProvider = parentComponent.teamIdProvider();
    sd.j_2.x(repository3, "companyNetworkSearchResultRepository");
    Objects.requireNonNull(module3);
    // Company suggestions combine the person API, the company network search repository and the
    // parent's team id provider.
    CompanyNetworkSearchSuggestions companyNetworkSearchSuggestions = new CompanyNetworkSearchSuggestions(personApi, repository3, teamIdProvider);
    // A second read of the core DataRepository in this method, this time passed directly to the
    // badge controller.
    DataRepository dataRepository = parentComponent.coreComponent.dataRepository();
    Objects.requireNonNull(dataRepository, "Cannot return null from a non-@Nullable component method");
    // These three Supplier reads feed the badge controller: the person-search use case, the
    // search-result use case and the search state consumer.
    StringObservableSource personUseCase = personSearchUseCaseProvider.get();
    StringObservableSource searchUseCase = searchResultUseCaseProvider.get();
    StringConsumer stateRepository = searchStateProvider.get();
    // Action logging is obtained through a static AppComponent method taking the parent component.
    ActionLogger actionLogger = AppComponent.provideActionLogger(parentComponent);
    PushMessagingService pushMessagingService = parentComponent.coreComponent.pushMessagingService();
    Objects.requireNonNull(pushMessagingService, "Cannot return null from a non-@Nullable component method");
    // Second, separate SectionList; the badge controller does not share the adapter's instance.
    SectionList dataSource2 = createDataSource();
    // Central object of the screen. The adapter, the activity and the three suggestion sources
    // built above meet the data repository, use cases, state consumer, logger, push service and
    // second data source here. Its constructor takes twelve arguments in a fixed order, so
    // arguments of the same type must not be swapped.
    PersonSearchTabBadgeController binder = new PersonSearchTabBadgeController(adapter, activity, repositorySearchSuggestions, threadedRepositorySearch, companyNetworkSearchSuggestions, dataRepository, personUseCase, searchUseCase, stateRepository, actionLogger, pushMessagingService, dataSource2);
    // Stored as the activity's binder, so the activity reaches search behaviour through this
    // controller.
    searchPersonActivity.binder = binder;
    // The core component's screen-state dispatcher is the first argument of NetworkSearchUseCase.
    ScreenStateDispatcher dispatcher = parentComponent.coreComponent.screenStateDispatcher();
    Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
    // NetworkSearchUseCase is given four repository values. searchRepositoryProvider is read
    // twice, for the second and fifth constructor arguments, so any change to that Supplier
    // affects both positions.
    StringResultListener searchResultRepository = searchRepositoryProvider.get();
    JsonResultListener companyNetworkSearchResultRepository = companyNetworkSearchResultRepositoryProvider.get();
    JsonStateListener userSearchResultRepository = userSearchRepositoryProvider.get();
    StringResultListener searchResultRepository2 = searchRepositoryProvider.get();
    // The result is exposed to the activity as its clearSearchResultsUseCase. It receives the
    // dispatcher plus every search result repository used above, so it can work across all of
    // them.
    NetworkSearchUseCase networkSearchUseCase = new NetworkSearchUseCase(dispatcher, searchResultRepository, companyNetworkSearchResultRepository, userSearchResultRepository, searchResultRepository2);
    searchPersonActivity.clearSearchResultsUseCase = networkSearchUseCase;
    NavigationIntents intents = parentComponent.coreComponent.navigationIntents();
    Objects.requireNonNull(intents, "Cannot return null from a non-@Nullable component method");
    // Set last; the navigation intents come from the core component and are null-checked first, so
    // a null value leaves this field unset while the earlier fields are already assigned.
    searchPersonActivity.activityIntentResolver = intents;
  }
}
