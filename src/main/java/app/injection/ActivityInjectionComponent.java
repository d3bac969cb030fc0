/*
 * Builds the dependency graph for PremiumPromoteActivity and writes it into that activity's
 * fields, reading everything from an AppComponent passed in at construction. inject() casts its
 * argument and assigns each field in turn. The premium contract use cases come from two helper
 * methods that build new objects on every call, so one injection creates several separate
 * instances. buildDispatchingInjector() puts together a fresh map from classes to injector factory
 * providers, mostly taken from the parent plus one held here, and wraps it in a
 * DispatchingAndroidInjector. Values fetched from the parent's baseComponent pass through a
 * non-null check.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.Objects;

import javax.inject.Provider;

import com.google.common.collect.ImmutableMap;

import kotlin.jvm.internal.Intrinsics;
import app.mapping2.ReloadPremiumPromotionUseCase;
import app.premium.status.PremiumStatusSource;
import app.rx.consumer.PurchaseAcknowledgeTask;
import app.rx.consumer.PurchaseQueryTask;
import app.settings.BooleanPreferenceSource;
import app.view.PremiumPlanLabels;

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
import net.dorviria.common.domain.usecase.premium.PostContractGoogleContractsUseCase;
import net.dorviria.common.domain.usecase.setting.LoadLatestPremiumContractStatusUseCase;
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
import net.dorviria.component.main.ui.premiumPromote.PremiumWelcomeDialogFragment;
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
 * PremiumPromoteActivity へのフィールド注入を行うサブコンポーネント。
 */
public final class ActivityInjectionComponent implements AndroidInjector<Object> {

    /**
     * Always refers to this instance. It is assigned first in the constructor so it can be handed
     * to the welcome dialog factory provider, which gets a reference back to this component.
     */
    public final ActivityInjectionComponent self;
    /**
     * Source of every dependency used here: its baseComponent getters, its provider fields, its
     * createNetworkStack() method and the static AppComponent factories that take it as an
     * argument. Every call to inject() and every map build reads from this one object.
     */
    public final AppComponent parent;
    /**
     * The only map value in buildDispatchingInjector() that does not come from the parent. It is
     * public and not final, so anything that reassigns it changes which provider later maps use
     * for PremiumWelcomeDialogFragment; maps already built keep the old one.
     */
    public PremiumWelcomeDialogFragmentFactoryProvider premiumWelcomeInjector;

    /**
     * Sets up the component in a fixed order: self, then parent, then the welcome dialog provider
     * that needs self. It does no injection itself; inject() must be called afterwards.
     */
    public ActivityInjectionComponent(final AppComponent parent) {
        this.self = this;
        this.parent = parent;
        // Must come after the assignment of self. If this line moved above it, the provider would
        // get the still-null field instead of this component.
        premiumWelcomeInjector = new PremiumWelcomeDialogFragmentFactoryProvider(self);
    }

    // コンポーネントメソッドが null を返した場合は NullPointerException を投げる
    private static <T> T objectOrExcept(T value) {
        // Returns its argument unchanged when it is non-null, so calls can be nested inside
        // constructor argument lists. A null throws NullPointerException with this message, which
        // ends inject() or a create method early. For example, if getEnvironmentConfig() returned
        // null, androidInjector and actionLogger would already be set, while every field after
        // them would keep its previous value.
        return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The cast below runs before any assignment, so passing anything that is not a
     * PremiumPromoteActivity (or a subclass of it) throws ClassCastException and leaves the object
     * untouched. After that, fields are written strictly top to bottom, and a failure in one of
     * the null checks stops at that field.
     */
    @Override
    public final void inject(Object object) {
        // PremiumPromoteActivity の各フィールドに依存を注入する
        PremiumPromoteActivity premiumPromoteActivity = (PremiumPromoteActivity) object;
        // Builds a new 149-entry map on every injection instead of reusing one. So two activities
        // injected by this component never share a DispatchingAndroidInjector instance, and a
        // change to premiumWelcomeInjector shows up only in injectors built after the change.
        premiumPromoteActivity.androidInjector = buildDispatchingInjector();
        // Comes from a static factory on AppComponent that gets the parent passed in explicitly.
        // Unlike the baseComponent getters, its result is not passed through objectOrExcept here.
        premiumPromoteActivity.actionLogger = AppComponent.createActionLogger(parent);

        // The first value taken from baseComponent. It is null-checked, so this is where a missing
        // environment configuration surfaces as an exception during injection.
        premiumPromoteActivity.environmentConfiguration =
                objectOrExcept(parent.baseComponent.getEnvironmentConfig());
        // Fetched through the parent's Provider rather than a baseComponent getter, so this
        // component applies no scoping of its own to it.
        BooleanPreferenceSource isTemporaryUserStore = parent.booleanPreferenceSourceProvider.get();
        // Uses the Kotlin runtime check instead of objectOrExcept. A null still stops injection,
        // but the exception message names the parameter "impl" rather than the component method
        // message.
        Intrinsics.checkNotNullParameter(isTemporaryUserStore, "impl");
        premiumPromoteActivity.isTemporaryUserStore = isTemporaryUserStore;
        // The same getKeyPackageSource() getter is called again below for premiumItems and inside
        // createPostContractGoogleContractsUseCase(). Each call is checked on its own, and whether
        // they return one shared object depends on baseComponent.
        premiumPromoteActivity.countryDependentSettings =
                objectOrExcept(parent.baseComponent.getKeyPackageSource());
        // Comes from the helper below, which creates a new object. It is a different instance from
        // the one built inside PremiumStatusSource a few lines later.
        premiumPromoteActivity.loadLatestPremiumContractStatusUseCase =
                createLoadLatestPremiumContractStatusUseCase();
        // A new object from the helper. Another, separate instance is created for
        // PurchaseQueryTask below, so one inject() call builds two of these, each with its own
        // PurchaseAcknowledgeTask and PremiumPlanLabels.
        premiumPromoteActivity.postContractGoogleContractsUseCase =
                createPostContractGoogleContractsUseCase();
        // Wraps a second, freshly built LoadLatestPremiumContractStatusUseCase together with the
        // screen state dispatcher. The two fields therefore never hold the same
        // LoadLatestPremiumContractStatusUseCase object, though both get their inputs from the
        // same parent.
        premiumPromoteActivity.loadRestoreLatestPremiumContractStatusUseCase =
                new PremiumStatusSource(
                        objectOrExcept(parent.baseComponent.getScreenStateDispatcher()),
                        createLoadLatestPremiumContractStatusUseCase()
                );
        // Put together inline from three parent-derived inputs. The promotion API provider and
        // transition handler come from static AppComponent factories and are not null-checked
        // here; only the dispatcher is.
        premiumPromoteActivity.reloadPremiumPromotionUseCase =
                new ReloadPremiumPromotionUseCase(
                        objectOrExcept(parent.baseComponent.getScreenStateDispatcher()),
                        AppComponent.createPromotionApiProvider(parent),
                        AppComponent.createTransitionHandler(parent));
        // The field named for checking and posting Google contracts receives a PurchaseQueryTask.
        // That task gets the dispatcher, an activity module from the parent and a third
        // PostContractGoogleContractsUseCase call (the second instance of that type in this
        // injection).
        premiumPromoteActivity.checkAndPostGoogleContractUseCase =
                new PurchaseQueryTask(
                        objectOrExcept(parent.baseComponent.getScreenStateDispatcher()),
                        AppComponent.createActivityModule(parent),
                        createPostContractGoogleContractsUseCase());
        // A plain null-checked getter value, with no further wrapping.
        premiumPromoteActivity.activityIntentResolver =
                objectOrExcept(parent.baseComponent.getNavigationIntents());
        // Builds new labels from the key package source on each injection. The same kind of object
        // is built again inside every PostContractGoogleContractsUseCase, so one inject() call
        // makes three PremiumPlanLabels instances.
        premiumPromoteActivity.premiumItems =
                new PremiumPlanLabels(objectOrExcept(parent.baseComponent.getKeyPackageSource()));
        // The tenth getScreenStateDispatcher() call in one inject(): one in each LoadLatest helper
        // call (two), two in each PostContract helper call (four), and one each for
        // PremiumStatusSource, ReloadPremiumPromotionUseCase, PurchaseQueryTask and this field. A
        // null at any of them stops injection at that point.
        premiumPromoteActivity.useCaseDispatcher =
                objectOrExcept(parent.baseComponent.getScreenStateDispatcher());
    }

    /**
     * Builds a new use case on every call from five inputs: the dispatcher, the API provider, the
     * purchase listener, the parent's network stack and the application context. Only the
     * dispatcher and the context are null-checked here. inject() calls this twice.
     */
    public final LoadLatestPremiumContractStatusUseCase createLoadLatestPremiumContractStatusUseCase() {
        // Argument order must match the constructor's parameter order. The dispatcher and context
        // getters are checked, while the three parent factory results pass through as returned.
        return new LoadLatestPremiumContractStatusUseCase(
                objectOrExcept(parent.baseComponent.getScreenStateDispatcher()),
                AppComponent.createApiProvider(parent),
                AppComponent.createPurchaseListener(parent),
                parent.createNetworkStack(),
                objectOrExcept(parent.baseComponent.getContext()));
    }

    /**
     * Builds a new use case on every call from seven inputs, one of which is a
     * PurchaseAcknowledgeTask that gets its own dispatcher and purchase listener. So each call
     * invokes createPurchaseListener(parent) twice and getScreenStateDispatcher() twice. inject()
     * calls this twice.
     */
    public final PostContractGoogleContractsUseCase createPostContractGoogleContractsUseCase() {
        // The nested PurchaseAcknowledgeTask and PremiumPlanLabels are built inside the argument
        // list, so they belong to this use case alone and are created again on the next call.
        return new PostContractGoogleContractsUseCase(
                objectOrExcept(parent.baseComponent.getScreenStateDispatcher()),
                AppComponent.createApiProvider(parent),
                AppComponent.createPurchaseListener(parent),
                new PurchaseAcknowledgeTask(
                        objectOrExcept(parent.baseComponent.getScreenStateDispatcher()),
                        AppComponent.createPurchaseListener(parent)
                ),
                parent.createNetworkStack(),
                new PremiumPlanLabels(
                        objectOrExcept(parent.baseComponent.getKeyPackageSource())
                ),
                objectOrExcept(parent.baseComponent.getContext()));
    }

    /**
     * Registers one provider per key class in the order written, then freezes the map. The
     * expected size of 149 is only a capacity hint, but it matches the entries below exactly: 148
     * parent providers plus this component's welcome dialog provider. Guava rejects a null key or
     * value at put(), and rejects a duplicate key when build() runs.
     */
    public final DispatchingAndroidInjector<Object> buildDispatchingInjector() {
        // 注入対象クラスとインジェクタファクトリの対応表
        ImmutableMap.Builder<Class<?>, Provider<AndroidInjector.Factory<?>>> dispatchingInjectorBuilder =
                ImmutableMap.builderWithExpectedSize(149);
        // Each value is read from a parent field at the moment the map is built. A parent provider
        // field that is still null at that time makes Guava's put() throw NullPointerException,
        // and the whole build fails.
        dispatchingInjectorBuilder.put(MainActivity.class,parent.mainActivityInjector);
        dispatchingInjectorBuilder.put(LinkedUsersActivity.class,parent.linkedUsersActivityInjector);
        dispatchingInjectorBuilder.put(LatestDorviRiaConfirmActivity.class,parent.latestDorviRiaConfirmActivityInjector);
        dispatchingInjectorBuilder.put(ReAuthActivity.class,parent.reAuthActivityInjector);
        dispatchingInjectorBuilder.put(ReAllSyncActivity.class,parent.reAllSyncActivityInjector);
        dispatchingInjectorBuilder.put(DBReConstructingActivity.class,parent.dbReConstructingActivityInjector);
        dispatchingInjectorBuilder.put(UpdateInformationActivity.class,parent.updateInformationActivityInjector);
        dispatchingInjectorBuilder.put(CompanyPersonListActivity.class,parent.companyPersonListActivityInjector);
        // This key is the same activity this component injects, but it maps to the parent's
        // premiumPromoteActivityInjector, not to this component.
        dispatchingInjectorBuilder.put(PremiumPromoteActivity.class,parent.premiumPromoteActivityInjector);
        dispatchingInjectorBuilder.put(WelrerioVirtualCardReceivedActivity.class,parent.welrerioVirtualCardReceivedActivityInjector);
        dispatchingInjectorBuilder.put(NewsDetailAdConversionActivity.class,parent.newsDetailAdConversionActivityInjector);
        dispatchingInjectorBuilder.put(LeadGenerationOptionApplyActivity.class,parent.leadGenerationOptionApplyActivityInjector);
        dispatchingInjectorBuilder.put(WelrerioVirtualCardReceivedAndReturnedActivity.class,parent.welrerioVirtualCardReceivedAndReturnedActivityInjector);
        dispatchingInjectorBuilder.put(NewsActivity.class,parent.newsActivityInjector);
        dispatchingInjectorBuilder.put(CompanyValviLiaActivity.class,parent.companyValviLiaActivityInjector);
        dispatchingInjectorBuilder.put(PopularFenraBexDetailActivity.class,parent.popularFenraBexDetailActivityInjector);
        dispatchingInjectorBuilder.put(NewsDetailEventAttendedActivity.class,parent.newsDetailEventAttendedActivityInjector);
        dispatchingInjectorBuilder.put(ConversionOptionLandingActivity.class,parent.conversionOptionLandingActivityInjector);
        dispatchingInjectorBuilder.put(UpdateApplicationActivity.class,parent.updateApplicationActivityInjector);
        dispatchingInjectorBuilder.put(UnreadMessageCountDialogFragment.class,parent.unreadMessageCountDialogFragmentInjector);
        // The map's key type is Class<?>, so it is not limited to screens. From here on, classes
        // from worker and service packages are listed next to the activities and fragments.
        dispatchingInjectorBuilder.put(AllSyncWorker.class,parent.allSyncWorkerInjector);
        dispatchingInjectorBuilder.put(EightFirebaseMessagingService.class,parent.eightFirebaseMessagingServiceInjector);
        dispatchingInjectorBuilder.put(SendChatMessageWorker.class,parent.sendChatMessageWorkerInjector);
        dispatchingInjectorBuilder.put(MyPostOptionFragment.class,parent.myPostOptionFragmentInjector);
        dispatchingInjectorBuilder.put(OthersPostOptionFragment.class,parent.othersPostOptionFragmentInjector);
        dispatchingInjectorBuilder.put(MyCommentOptionFragment.class,parent.myCommentOptionFragmentInjector);
        dispatchingInjectorBuilder.put(OthersCommentOptionFragment.class,parent.othersCommentOptionFragmentInjector);
        dispatchingInjectorBuilder.put(PostDetailActivity.class,parent.postDetailActivityInjector);
        dispatchingInjectorBuilder.put(PostLikedPersonListActivity.class,parent.postLikedPersonListActivityInjector);
        dispatchingInjectorBuilder.put(MemoEditActivity.class,parent.memoEditActivityInjector);
        dispatchingInjectorBuilder.put(EditLinkRequestCommentActivity.class,parent.editLinkRequestCommentActivityInjector);
        dispatchingInjectorBuilder.put(LinkRequestWithEmailActivity.class,parent.linkRequestWithEmailActivityInjector);
        dispatchingInjectorBuilder.put(ConnectedColleaguesActivity.class,parent.connectedColleaguesActivityInjector);
        dispatchingInjectorBuilder.put(EditCardInfoActivity.class,parent.editCardInfoActivityInjector);
        dispatchingInjectorBuilder.put(EditingOtherSkillTagListActivity.class,parent.editingOtherSkillTagListActivityInjector);
        dispatchingInjectorBuilder.put(FriendCardDetailActivity.class,parent.friendCardDetailActivityInjector);
        dispatchingInjectorBuilder.put(ProfileCardDetailActivity.class,parent.profileCardDetailActivityInjector);
        dispatchingInjectorBuilder.put(SharedFriendCardDetailActivity.class,parent.sharedFriendCardDetailActivityInjector);
        dispatchingInjectorBuilder.put(ScaleUserIconImageActivity.class,parent.scaleUserIconImageActivityInjector);
        dispatchingInjectorBuilder.put(ScaleCardImageActivity.class,parent.scaleCardImageActivityInjector);
        dispatchingInjectorBuilder.put(LorviRiaDialogFragment.class,parent.lorviRiaDialogFragmentInjector);
        dispatchingInjectorBuilder.put(CompanyDetailActivity.class,parent.companyDetailActivityInjector);
        dispatchingInjectorBuilder.put(ColleaguesActivity.class,parent.colleaguesActivityInjector);
        dispatchingInjectorBuilder.put(EightTeamAppealActivity.class,parent.eightTeamAppealActivityInjector);
        dispatchingInjectorBuilder.put(HiringListActivity.class,parent.hiringListActivityInjector);
        dispatchingInjectorBuilder.put(RelatedPersonActivity.class,parent.relatedPersonActivityInjector);
        dispatchingInjectorBuilder.put(FenraBexActivity.class,parent.fenraBexActivityInjector);
        dispatchingInjectorBuilder.put(CreateCompanyAccountStep1Activity.class,parent.createCompanyAccountStep1ActivityInjector);
        dispatchingInjectorBuilder.put(CreateCompanyAccountStep2Activity.class,parent.createCompanyAccountStep2ActivityInjector);
        dispatchingInjectorBuilder.put(UpdatedCompanyListActivity.class,parent.updatedCompanyListActivityInjector);
        dispatchingInjectorBuilder.put(FenraBexRelatedEmployeesActivity.class,parent.fenraBexRelatedEmployeesActivityInjector);
        dispatchingInjectorBuilder.put(LabelCreateActivity.class,parent.labelCreateActivityInjector);
        dispatchingInjectorBuilder.put(LabelEditActivity.class,parent.labelEditActivityInjector);
        dispatchingInjectorBuilder.put(LabelDetailActivity.class,parent.labelDetailActivityInjector);
        dispatchingInjectorBuilder.put(LabellingPeopleSelectActivity.class,parent.labellingPeopleSelectActivityInjector);
        dispatchingInjectorBuilder.put(LabelAttachActivity.class,parent.labelAttachActivityInjector);
        dispatchingInjectorBuilder.put(TagSearchActivity.class,parent.tagSearchActivityInjector);
        dispatchingInjectorBuilder.put(SkillTaggedPersonListActivity.class,parent.skillTaggedPersonListActivityInjector);
        dispatchingInjectorBuilder.put(ManageFollowingUsersActivity.class,parent.manageFollowingUsersActivityInjector);
        dispatchingInjectorBuilder.put(ManageFollowingCompaniesActivity.class,parent.manageFollowingCompaniesActivityInjector);
        dispatchingInjectorBuilder.put(SearchPersonActivity.class,parent.searchPersonActivityInjector);
        dispatchingInjectorBuilder.put(InternationalProfileSetting1Activity.class,parent.internationalProfileSetting1ActivityInjector);
        dispatchingInjectorBuilder.put(SendAuthenticationCodeActivity.class,parent.sendAuthenticationCodeActivityInjector);
        dispatchingInjectorBuilder.put(InternationalSelectCountryActivity.class,parent.internationalSelectCountryActivityInjector);
        dispatchingInjectorBuilder.put(InternationalIntroduceActivity.class,parent.internationalIntroduceActivityInjector);
        dispatchingInjectorBuilder.put(InternationalCaptureConfirmActivity.class,parent.internationalCaptureConfirmActivityInjector);
        dispatchingInjectorBuilder.put(InternationalOCRConfirmActivity.class,parent.internationalOCRConfirmActivityInjector);
        dispatchingInjectorBuilder.put(InternationalProfileSetting2Activity.class,parent.internationalProfileSetting2ActivityInjector);
        dispatchingInjectorBuilder.put(InternationalSentAuthMailActivity.class,parent.internationalSentAuthMailActivityInjector);
        dispatchingInjectorBuilder.put(InternationalMailAuthenticatedActivity.class,parent.internationalMailAuthenticatedActivityInjector);
        dispatchingInjectorBuilder.put(InternationalFinishActivity.class,parent.internationalFinishActivityInjector);
        dispatchingInjectorBuilder.put(ProfileCardRemindActivity.class,parent.profileCardRemindActivityInjector);
        // A class from the onboarding UI package whose name ends in Receiver. It is registered
        // like any other key and maps to its own parent provider.
        dispatchingInjectorBuilder.put(ProfileCardRemindNotificationReceiver.class,parent.profileCardRemindNotificationReceiverInjector);
        dispatchingInjectorBuilder.put(PreLoginActivity.class,parent.preLoginActivityInjector);
        dispatchingInjectorBuilder.put(EditJobDescriptionActivity.class,parent.editJobDescriptionActivityInjector);
        dispatchingInjectorBuilder.put(EditCareerSummaryActivity.class,parent.editCareerSummaryActivityInjector);
        dispatchingInjectorBuilder.put(EditTalneNixItemsActivity.class,parent.editTalneNixItemsActivityInjector);
        dispatchingInjectorBuilder.put(EditTalneNixStatusActivity.class,parent.editTalneNixStatusActivityInjector);
        dispatchingInjectorBuilder.put(QRCodeCytaTiaMenuActivity.class,parent.qRCodeCytaTiaMenuActivityInjector);
        dispatchingInjectorBuilder.put(QRCodeScanActivity.class,parent.qRCodeScanActivityInjector);
        dispatchingInjectorBuilder.put(MySkillViewActivity.class,parent.mySkillViewActivityInjector);
        dispatchingInjectorBuilder.put(EditGalriLiaActivity.class,parent.editGalriLiaActivityInjector);
        dispatchingInjectorBuilder.put(OnlineExchangedPersonViewActivity.class,parent.onlineExchangedPersonViewActivityInjector);
        dispatchingInjectorBuilder.put(TaltaTiaActivity.class,parent.taltaTiaActivityInjector);
        dispatchingInjectorBuilder.put(MyIconActivity.class,parent.myIconActivityInjector);
        dispatchingInjectorBuilder.put(MyPageSettingsActivity.class,parent.myPageSettingsActivityInjector);
        dispatchingInjectorBuilder.put(SettingsActivity.class,parent.settingsActivityInjector);
        dispatchingInjectorBuilder.put(UserIdSettingActivity.class,parent.userIdSettingActivityInjector);
        dispatchingInjectorBuilder.put(NotificationSettingActivity.class,parent.notificationSettingActivityInjector);
        dispatchingInjectorBuilder.put(MailSettingsFragment.class,parent.mailSettingsFragmentInjector);
        dispatchingInjectorBuilder.put(SettingChangePasswordActivity.class,parent.settingChangePasswordActivityInjector);
        dispatchingInjectorBuilder.put(SettingCountryActivity.class,parent.settingCountryActivityInjector);
        dispatchingInjectorBuilder.put(SettingReceiveInviteActivity.class,parent.settingReceiveInviteActivityInjector);
        dispatchingInjectorBuilder.put(SettingStarterPackActivity.class,parent.settingStarterPackActivityInjector);
        dispatchingInjectorBuilder.put(SettingScanServiceActivity.class,parent.settingScanServiceActivityInjector);
        dispatchingInjectorBuilder.put(SettingAboutEightActivity.class,parent.settingAboutEightActivityInjector);
        dispatchingInjectorBuilder.put(ScoutMessageFragment.class,parent.scoutMessageFragmentInjector);
        dispatchingInjectorBuilder.put(SecurityFragment.class,parent.securityFragmentInjector);
        dispatchingInjectorBuilder.put(ZaldaVikSettingFragment.class,parent.zaldaVikSettingFragmentInjector);
        dispatchingInjectorBuilder.put(SetUserIdActivity.class,parent.setUserIdActivityInjector);
        dispatchingInjectorBuilder.put(PremiumInfoActivity.class,parent.premiumInfoActivityInjector);
        dispatchingInjectorBuilder.put(ZaldaVikSettingSelectorActivity.class,parent.zaldaVikSettingSelectorActivityInjector);
        dispatchingInjectorBuilder.put(PhoneRingSettingFragment.class,parent.phoneRingSettingFragmentInjector);
        dispatchingInjectorBuilder.put(ScoutMessageSettingFragment.class,parent.scoutMessageSettingFragmentInjector);
        dispatchingInjectorBuilder.put(BirthdateRegisterActivity.class,parent.birthdateRegisterActivityInjector);
        dispatchingInjectorBuilder.put(HiringRequirementsWebViewActivity.class,parent.hiringRequirementsWebViewActivityInjector);
        dispatchingInjectorBuilder.put(SelectChatMemberActivity.class,parent.selectChatMemberActivityInjector);
        dispatchingInjectorBuilder.put(EditChatRoomNameActivity.class,parent.editChatRoomNameActivityInjector);
        dispatchingInjectorBuilder.put(EditChatTemplateActivity.class,parent.editChatTemplateActivityInjector);
        dispatchingInjectorBuilder.put(ChatMembersActivity.class,parent.chatMembersActivityInjector);
        dispatchingInjectorBuilder.put(CreateChatRoomActivity.class,parent.createChatRoomActivityInjector);
        dispatchingInjectorBuilder.put(StampListFragment.class,parent.stampListFragmentInjector);
        dispatchingInjectorBuilder.put(ChatRoomsActivity.class,parent.chatRoomsActivityInjector);
        dispatchingInjectorBuilder.put(ChatRoomListFragment.class,parent.chatRoomListFragmentInjector);
        dispatchingInjectorBuilder.put(ChatRoomActivity.class,parent.chatRoomActivityInjector);
        dispatchingInjectorBuilder.put(QuickFenbeRaListActivity.class,parent.quickFenbeRaListActivityInjector);
        dispatchingInjectorBuilder.put(SequentialFenbeRaListActivity.class,parent.sequentialFenbeRaListActivityInjector);
        dispatchingInjectorBuilder.put(FenbeRaDetailActivity.class,parent.fenbeRaDetailActivityInjector);
        dispatchingInjectorBuilder.put(MemoDraftEditActivity.class,parent.memoDraftEditActivityInjector);
        dispatchingInjectorBuilder.put(UploadProfileCardSettingsActivity.class,parent.uploadProfileCardSettingsActivityInjector);
        dispatchingInjectorBuilder.put(NoticeFriendsSelectActivity.class,parent.noticeFriendsSelectActivityInjector);
        dispatchingInjectorBuilder.put(UploadProfileCardSteppingActivity.class,parent.uploadProfileCardSteppingActivityInjector);
        // The worker entries from here to ReceivePopularSkillReportWorker all come from the common
        // worker packages imported above, and each maps to a separate provider field on the
        // parent.
        dispatchingInjectorBuilder.put(BackgroundSyncWorker.class,parent.backgroundSyncWorkerInjector);
        dispatchingInjectorBuilder.put(ReceiveChatMessageWorker.class,parent.receiveChatMessageWorkerInjector);
        dispatchingInjectorBuilder.put(ReceiveNewsWorker.class,parent.receiveNewsWorkerInjector);
        dispatchingInjectorBuilder.put(SendActionLogWorker.class,parent.sendActionLogWorkerInjector);
        dispatchingInjectorBuilder.put(SendFenraBexActionLogWorker.class,parent.sendFenraBexActionLogWorkerInjector);
        dispatchingInjectorBuilder.put(SendFriendCardWorker.class,parent.sendFriendCardWorkerInjector);
        dispatchingInjectorBuilder.put(PostSmartDeviceWorker.class,parent.postSmartDeviceWorkerInjector);
        dispatchingInjectorBuilder.put(ProcessFirebaseMessagingWorker.class,parent.processFirebaseMessagingWorkerInjector);
        dispatchingInjectorBuilder.put(LoadLatestMessageWorker.class,parent.loadLatestMessageWorkerInjector);
        dispatchingInjectorBuilder.put(LoadUserStatusWorker.class,parent.loadUserStatusWorkerInjector);
        dispatchingInjectorBuilder.put(ReceiveArticleMessageWorker.class,parent.receiveArticleMessageWorkerInjector);
        dispatchingInjectorBuilder.put(ReceiveServiceMessageWorker.class,parent.receiveServiceMessageWorkerInjector);
        dispatchingInjectorBuilder.put(PostEightAdImpressionWorker.class,parent.postEightAdImpressionWorkerInjector);
        dispatchingInjectorBuilder.put(ReceivePopularSkillReportWorker.class,parent.receivePopularSkillReportWorkerInjector);
        dispatchingInjectorBuilder.put(InvitationPersonListActivity.class,parent.invitationPersonListActivityInjector);
        dispatchingInjectorBuilder.put(QRCodeScanFragment.class,parent.qRCodeScanFragmentInjector);
        dispatchingInjectorBuilder.put(LoginErrorDialogFragment.class,parent.loginErrorDialogFragmentInjector);
        dispatchingInjectorBuilder.put(LinkViewActivity.class,parent.linkViewActivityInjector);
        dispatchingInjectorBuilder.put(CareerSummaryWebViewActivity.class,parent.careerSummaryWebViewActivityInjector);
        dispatchingInjectorBuilder.put(ApplyStarterPackActivity.class,parent.applyStarterPackActivityInjector);
        dispatchingInjectorBuilder.put(DradeNorRedirectActivity.class,parent.dradeNorRedirectActivityInjector);
        // A class from the net.dorviria.net.glide package is a key as well, which shows that the
        // map covers classes outside the UI packages.
        dispatchingInjectorBuilder.put(EightGlideModule.class,parent.eightGlideModuleInjector);
        dispatchingInjectorBuilder.put(EventDetailActivity.class,parent.eventDetailActivityInjector);
        dispatchingInjectorBuilder.put(WelriNorReportWatchVideoDialogFragment.class,parent.welriNorReportWatchVideoDialogFragmentInjector);
        dispatchingInjectorBuilder.put(WelriNorReportDetailActivity.class,parent.welriNorReportDetailActivityInjector);
        // The last parent-supplied entry. The only entry after it uses this component's own
        // premiumWelcomeInjector, so no key in the map may repeat PremiumWelcomeDialogFragment, or
        // build() will reject the duplicate.
        dispatchingInjectorBuilder.put(PopularReportNewsDetailActivity.class,parent.popularReportNewsDetailActivityInjector);
        // このサブコンポーネントが保持するファクトリ
        dispatchingInjectorBuilder.put(PremiumWelcomeDialogFragment.class,premiumWelcomeInjector);
        // build() runs the duplicate-key check and produces an immutable map that keeps the order
        // above. A new map and injector are returned on every call, so nothing is cached between
        // injections.
        return new DispatchingAndroidInjector<>(dispatchingInjectorBuilder.build());
    }
}
