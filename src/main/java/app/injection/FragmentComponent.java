/*
 * Builds, at construction, a graph of providers and factories for one profile card detail screen,
 * then uses that graph in inject to fill the injected fields of a ProfileCardDetailActivity. The
 * constructor combines services read from appComponent with several activity-level modules. It
 * assigns fields in dependency order, so each factory is created only after every field it
 * receives. inject calls get() on those providers and directly builds the binders, use cases and
 * the ProfileCardDetailAdapter the activity needs. androidInjector maps activity, fragment,
 * worker, service, receiver and module classes to injector factories, the last fifteen of which
 * are this component's own fragment factories. The helper methods at the end build a new object on
 * every call, so repeated calls in inject give each consumer its own instance.
 */
package app.injection;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.android.volley.toolbox.ImageLoader;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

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
import net.dorviria.component.personDetail.ui.actions.PersonDetailSentLinkRequestMenuFragment;
import net.dorviria.component.personDetail.ui.collabo.MutualAcquaintanceListDialogFragment;
import net.dorviria.component.personDetail.ui.collabo.LorviRiaDialogFragment;
import net.dorviria.component.personDetail.ui.conenctedColleagues.ConnectedColleaguesActivity;
import net.dorviria.component.personDetail.ui.detail.PersonDetailConnectedColleaguesBinder;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailDeleteCardDialogFragment;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailDeleteCardFragment;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailEditExchangeDateFragment;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailInviteToEightFragment;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailOpenLinkRequestMenuFragment;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailRequestCardUpdateFragment;
import net.dorviria.component.personDetail.ui.detail.actions.ProfileCardDetailMenuFragment;
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity;
import net.dorviria.component.personDetail.ui.editingOtherSkillTagList.EditingOtherSkillTagListActivity;
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailActivity;
import net.dorviria.component.personDetail.ui.friend.SharedFriendCardDetailActivity;
import net.dorviria.component.personDetail.ui.memo.MemoDetailFragment;
import net.dorviria.component.personDetail.ui.memo.MemoEditActivity;
import net.dorviria.component.personDetail.ui.memo.PersonDetailMemoFragment;
import net.dorviria.component.personDetail.ui.memo.TakeMemoPhotoFragment;
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailActivity;
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailAdapter;
import net.dorviria.component.personDetail.ui.request.LinkRequestReceivedDialogFragment;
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
import net.dorviria.datasource.sqlite.PersonDao;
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
 * Subcomponent that injects {@link ProfileCardDetailActivity} and holds the injector factories of its fragments.
 */
public final class FragmentComponent implements AndroidInjector {
    /**
     * A self reference stored as a field. The fifteen fragment factories created first in the
     * constructor are handed the component as this directly, not through this field.
     */
    public final FragmentComponent fragmentComponent = this;
    /**
     * The parent graph. Almost every repository, provider, config value and coreComponent accessor
     * used below is read from it. AppComponent's static helpers, such as actionLogger,
     * statusMapper, personRepository and careerApi, take it as their argument.
     */
    public final AppComponent appComponent;
    /**
     * The activity-level source of the screen. The static methods providePersonId, provideActivity
     * and provideFragmentManager read the current PersonId, Activity and FragmentManager from it.
     * Many activity-scoped factories built in the constructor wrap it too.
     */
    public final screen.ActivityComponent appModule;
    /**
     * The only one of the constructor's CommonModule arguments kept after construction. inject
     * reads it again while building the stored flag and stored toggle sections, and
     * Objects.requireNonNull there throws NullPointerException if it is null.
     */
    public final modules.CommonModule storageModule;
    /**
     * Kept so that profileStateProvider, the last provider the constructor builds, can be created
     * from it.
     */
    public final profile.ProfileModule profileModule;
    /**
     * This field and the fourteen after it each hold the injector factory for one person detail
     * fragment type. Each is created with this component and registered under its fragment class
     * at the end of androidInjector. A new fragment of this kind therefore needs a field, a
     * constructor line and a registration line.
     */
    public ProfileCardDetailMenuFragmentSubcomponentFactory profileCardDetailMenuFragmentSubcomponent;
    public PersonDetailInviteToEightFragmentSubcomponentFactory personDetailInviteToEightFragmentSubcomponent;
    public PersonDetailDeleteCardFragmentSubcomponentFactory personDetailDeleteCardFragmentSubcomponent;
    public PersonDetailEditExchangeDateFragmentSubcomponentFactory personDetailEditExchangeDateFragmentSubcomponent;
    public PersonDetailRequestCardUpdateFragmentSubcomponentFactory personDetailRequestCardUpdateFragmentSubcomponent;
    public PersonDetailOpenLinkRequestMenuFragmentSubcomponentFactory personDetailOpenLinkRequestMenuFragmentSubcomponent;
    public PersonDetailSentLinkRequestMenuFragmentSubcomponentFactory personDetailSentLinkRequestMenuFragmentSubcomponent;
    public MutualAcquaintanceListDialogFragmentSubcomponentFactory mutualAcquaintanceListDialogFragmentSubcomponent;
    public LinkRequestReceivedDialogFragmentSubcomponentFactory linkRequestReceivedDialogFragmentSubcomponent;
    public PersonDetailDeleteCardDialogFragmentSubcomponentFactory personDetailDeleteCardDialogFragmentSubcomponent;
    public PhoneMenuFragmentSubcomponentFactory phoneMenuFragmentSubcomponent;
    public TagDeleteFragmentSubcomponentFactory tagDeleteFragmentSubcomponent;
    public PersonDetailMemoFragmentSubcomponentFactory personDetailMemoFragmentSubcomponent;
    public TakeMemoPhotoFragmentSubcomponentFactory takeMemoPhotoFragmentSubcomponent;
    public MemoDetailFragmentSubcomponentFactory memoDetailFragmentSubcomponent;
    /**
     * One instance shared through local aliases with card actions, card queries, profile state,
     * the person view controller, post state, the ad loader, and the memo, name, menu and link
     * request stores. inject does not use it: it reads the PersonId through the static
     * providePersonId on appModule instead.
     */
    public activityfactory.PersonIdFactory personIdFactory;
    /**
     * Provider of the stored Boolean value behind the stored flag section. storageFlagStoreFactory
     * is built over this same provider object. inject calls get() on it and wraps the result in a
     * BooleanStateMapper.
     */
    public provision.Provider<app.webview.MutableValue<Boolean>> storageFlagProvider;
    public stores.FlagStoreFactory storageFlagStoreFactory;
    /**
     * Counterpart of storageFlagProvider for the toggle. storageToggleStoreFactory is built over
     * it. In inject its value feeds the StoredToggleHandler that the NoticeBinder receives.
     */
    public provision.Provider<app.webview.MutableValue<Boolean>> storageToggleProvider;
    public stores.ValueStoreFactory storageToggleStoreFactory;
    /**
     * Holds the optional CardId of the selected card. selectedCardIdSourceProvider and
     * selectedCardIdConsumerProvider are both built on top of this one provider: the source goes
     * into the profile card state, and the consumer goes into the card selection handler in
     * inject.
     */
    public provision.Provider<app.webview.MutableValue<core.option.Option<CardId>>> selectedCardIdProvider;
    public provision.Provider<app.webview.ValueSource<core.option.Option<CardId>>> selectedCardIdSourceProvider;
    /**
     * Boolean card state value. Two consumers are built over it: cardStateStoreFactory, right
     * after it is assigned, and cardStateFactory later, which reads this field. That second read
     * is why this assignment must come first.
     */
    public provision.Provider<app.webview.MutableValue<Boolean>> cardStateFlagProvider;
    public stores.ObservableStoreFactory cardStateStoreFactory;
    /**
     * Combines the link state data source from appComponent, the card state store and the shared
     * person id factory. It is one of the inputs of profileCardStateProvider.
     */
    public postparts.CardActionFactory cardActionFactory;
    public provision.Provider<app.webview.MutableValue<Boolean>> queryFlagProvider;
    /**
     * Scoped state over queryFlagProvider. It is an input of cardQueryFactory, while
     * queryFlagStoreFactory wraps the same flag provider separately for the person view
     * controller.
     */
    public contextfactory.ScopedStateFactory queryStateFactory;
    /**
     * Built over appComponent's card query store, the query scoped state and the shared person id
     * factory. Its only consumer in the constructor is the profile card state provider.
     */
    public querying.CardQueryFactory cardQueryFactory;
    /**
     * Source of the ProfileCardState that inject passes to the adapter. It depends on profile
     * data, the person id, both storage store factories, the selected card id source, card actions
     * and card queries, so all of these are assigned before it.
     */
    public provision.Provider<persondetail.ProfileCardState> profileCardStateProvider;
    /**
     * Activity factory over appModule. The person view controller, feed actions, the post
     * dispatcher, the recommendation binder and the ad presenter all take it.
     */
    public contextfactory.ActivityFactory activityFactory;
    /**
     * FragmentManager factory over appModule. It is given to the person view controller and to
     * feed actions.
     */
    public activityfactory.FragmentManagerFactory fragmentManagerFactory;
    public cardmapping.CardMapperFactory cardMapperFactory;
    public cardmapping.CardDetailMapperFactory cardDetailMapperFactory;
    public cardbinding.CardBinderFactory cardBinderFactory;
    /**
     * Has the same type as cardMapperFactory but comes from createSummary with different
     * providers. This summary mapper, not cardMapperFactory, is the one the person view controller
     * receives, while cardMapperFactory goes into cardBinderFactory.
     */
    public cardmapping.CardMapperFactory cardSummaryMapperFactory;
    /**
     * Scoped state over cardStateFlagProvider. It has the same type as queryStateFactory, but the
     * two sit over different flag providers and go to different consumers.
     */
    public contextfactory.ScopedStateFactory cardStateFactory;
    public stores.FlagStoreFactory queryFlagStoreFactory;
    /**
     * Its get() is called three times in inject: for the profile header, connected colleagues and
     * colleague binders. The constructor also passes the provider itself to the section list
     * listener.
     */
    public provision.Provider<personview.PersonViewController> personViewControllerProvider;
    /**
     * Write side of the card selection, built over selectedCardIdProvider. inject hands its value
     * to CardSelectionHandler.
     */
    public provision.Provider<app.webview.ValueConsumer<core.option.Option<CardId>>> selectedCardIdConsumerProvider;
    public provision.Provider<personaction.PersonActionState> personActionStateProvider;
    public provision.Provider<personaction.PersonActionRouter> personActionRouterProvider;
    public provision.Provider<personsection.SectionListBinder.Listener> sectionListenerProvider;
    public provision.Provider<personheader.HeaderBinder.Listener> headerListenerProvider;
    /**
     * Post list state built from postModule, appComponent's post list config and the person id
     * factory. It is the first argument of PostItemsAdapter.
     */
    public provision.Provider<poststate.PostItemsState> postItemsStateProvider;
    public postquery.PostQueryFactory postQueryFactory;
    public postload.PostLoadFactory postLoadFactory;
    public postaction.PostActionFactory postActionFactory;
    public postaction.PostCommentFactory postCommentFactory;
    public postaction.PostLikeFactory postLikeFactory;
    public postmapping.PostMapperFactory postMapperFactory;
    public feedsource.FeedSourceFactory feedSourceFactory;
    public feedaction.FeedActionFactory feedActionFactory;
    public postaction.PostDispatcherFactory postDispatcherFactory;
    /**
     * Built from postDispatcherFactory through a ValueStoreFactory over postModule. Nearly every
     * post binder factory created afterwards takes this provider, so it must be assigned before
     * them.
     */
    public provision.Provider<feedaction.PostActionDispatcher> postActionDispatcherProvider;
    /**
     * Built over postActionDispatcherProvider. The header, body, footer, menu, caption, survey,
     * question, article and ad factories read this field, so it is assigned ahead of all of them.
     */
    public provision.Provider<feedaction.PostActionListener> postActionListenerProvider;
    public postheader.PostHeaderBinderFactory postHeaderBinderFactory;
    /**
     * Assigned inside the argument list of PostImageFactory.create. After that it is reused by
     * thumbnails, links, media, company posts, event images, attachments, questions, jobs and
     * shares.
     */
    public imaging.CardImageLoaderFactory cardImageLoaderFactory;
    public postimage.PostImageFactory postImageFactory;
    /**
     * postBodyFactory and postTextFactory share a type but come from different creators: create
     * over the listener and post image, and createForText over resources and the action logger.
     * Swapping them at a use site would still compile.
     */
    public postbody.PostBodyFactory postBodyFactory;
    public postbody.PostBodyFactory postTextFactory;
    public postfooter.PostFooterFactory postFooterFactory;
    public postparts.PostMenuFactory postMenuFactory;
    /**
     * postThumbnailFactory, postPhotoFactory, postFollowFactory and postAdImageFactory all share
     * this type but come from four different create methods. Each use site names the one it needs.
     */
    public viewsupport.PostThumbnailFactory postThumbnailFactory;
    /**
     * Same type as cardActionFactory but a separate instance, created from the post image,
     * thumbnail and text factories. This is the card part passed to most post binders.
     */
    public postparts.CardActionFactory postCardFactory;
    public postlink.PostLinkFactory postLinkFactory;
    /**
     * linkPostBinderFactory and videoPostBinderFactory share this type. The video one differs by
     * taking postVideoFactory in place of the link factory.
     */
    public postitem.PostItemBinderFactory linkPostBinderFactory;
    public postheader.PostHeaderBinderFactory postAuthorFactory;
    public postbody.PostMediaFactory postMediaFactory;
    public viewsupport.PostThumbnailFactory postPhotoFactory;
    public sharedpost.SharedPostFactory sharedPostFactory;
    public postitem.SharedPostBinderFactory sharedPostBinderFactory;
    public postcompany.PostCompanyFactory postCompanyFactory;
    /**
     * companyPostBinderFactory, textPostBinderFactory and attachmentPostBinderFactory share this
     * type. The adapter receives them in distinct positions, and the compiler cannot tell them
     * apart.
     */
    public postitem.PostBinderFactory companyPostBinderFactory;
    public postitem.CompanyArticleBinderFactory companyArticleBinderFactory;
    public profile.ProfileItemFactory companyEventBinderFactory;
    public postimage.PostImageFactory postEventImageFactory;
    public postevent.EventPostBinderFactory eventPostBinderFactory;
    /**
     * Assigned inline inside the call that creates adPostImageBinderFactory. It is built from
     * postModule, the person id, context, locale, ad config and a scoped provider.
     */
    public provision.Provider<dispatch.FeedAdLoader> feedAdLoaderProvider;
    public postimage.PostImageFactory adPostImageBinderFactory;
    public viewsupport.PostThumbnailFactory postFollowFactory;
    public postitem.FollowPostBinderFactory followPostBinderFactory;
    public postbody.PostMediaFactory postVideoFactory;
    public postitem.PostItemBinderFactory videoPostBinderFactory;
    public provision.Provider<postcompany.CompanyPostView.Listener> companyPostListenerProvider;
    public postparts.PostAttachmentFactory postAttachmentFactory;
    public viewsupport.PostDateFormatterFactory postDateFormatterFactory;
    public postcompany.CompanyPostViewFactory companyPostViewFactory;
    public personaction.PostPresenterFactory companyPostPresenterFactory;
    public binding.CompanyPostItemBinderFactory companyPostItemBinderFactory;
    public postitem.LinkSharePostBinderFactory linkSharePostBinderFactory;
    public postparts.PostMenuFactory postImageMenuFactory;
    public postfooter.PostFooterFactory postCaptionFactory;
    public postitem.ImagePostBinderFactory imagePostBinderFactory;
    public postitem.MultiImagePostBinderFactory multiImagePostBinderFactory;
    public postitem.PostBinderFactory textPostBinderFactory;
    public postitem.ReplyPostBinderFactory replyPostBinderFactory;
    public postquery.PostQueryFactory postPollFactory;
    /**
     * Created with new rather than a create method. inject still wraps it with DoubleCheck.lazy
     * like the factory fields.
     */
    public postitem.PollPostBinder pollPostBinder;
    public postimage.PostImageFactory postSurveyFactory;
    public postaction.PostCommentFactory postQuestionFactory;
    public postquestion.QuestionPostBinderFactory questionPostBinderFactory;
    public postlink.PostLinkFactory recommendationLinkFactory;
    public postparts.RecommendationFactory recommendationFactory;
    public postbody.PostMediaFactory recommendedPersonFactory;
    public postbody.PostBodyFactory recommendedCompanyFactory;
    public cardbinding.CardBinderFactory recommendationBinderFactory;
    public postaction.PostCommentFactory recommendationPostBinderFactory;
    public postparts.PostAttachmentFactory postEventAttachmentFactory;
    public postaction.PostDispatcherFactory eventAttachmentPostBinderFactory;
    public cardmapping.CardMapperFactory postArticleFactory;
    public postcompany.PostCompanyFactory postArticleCompanyFactory;
    public postshare.SharePostBinderFactory articlePostBinderFactory;
    public postparts.PostAttachmentFactory postArticleAttachmentFactory;
    public postitem.ArticleAttachmentPostBinderFactory articleAttachmentPostBinderFactory;
    public postload.PostLoadFactory postArticleLoadFactory;
    /**
     * Like pollPostBinder, constructed directly and later wrapped in a lazy for the adapter.
     */
    public postitem.ArticleLoadPostBinder articleLoadPostBinder;
    public postaction.PostActionFactory postAttachmentActionFactory;
    public postitem.PostBinderFactory attachmentPostBinderFactory;
    public cardbinding.CardBinderFactory jobBinderFactory;
    public postitem.JobPostBinderFactory jobPostBinderFactory;
    public postshare.SharePostBinderFactory thumbnailPostBinderFactory;
    public postitem.ImageGalleryPostBinderFactory imageGalleryPostBinderFactory;
    public postaction.PostActionFactory postShareActionFactory;
    public postshare.SharePostBinderFactory sharePostBinderFactory;
    public postfooter.PostFooterFactory postReactionFooterFactory;
    public security.PostReportFactory postReportFactory;
    public viewsupport.PostThumbnailFactory postAdImageFactory;
    public postlink.PostLinkFactory postAdLinkFactory;
    public postreaction.PostReactionFactory postReactionFactory;
    public personaction.PostPresenterFactory adPresenterFactory;
    public provision.Provider<postad.AdView.Listener> adListenerProvider;
    public postbody.AdMediaFactory adMediaFactory;
    public postad.AdViewFactory adViewFactory;
    public postcompany.PostCompanyFactory adCompanyFactory;
    public postaction.PostDispatcherFactory adDispatcherFactory;
    public postitem.AdPostBinderFactory adPostBinderFactory;
    public postshare.SharePostBinderFactory sponsoredPostBinderFactory;
    public provision.Provider<memo.MemoListBinder.Listener> memoListListenerProvider;
    public provision.Provider<memo.MemoItemBinder.Listener> memoItemListenerProvider;
    public provision.Provider<persontoolbar.MemoFloatingActionButtonBinder.Listener> memoButtonListenerProvider;
    public provision.Provider<app.webview.ValueSource<persondetail.PersonMemo>> memoSourceProvider;
    /**
     * One holder provider shared by backdropStateRepositoryProvider and
     * backdropStateStoreProvider. Both stores are built over the same provider object.
     */
    public provision.Provider<app.backdrop.BackdropStateHolder> backdropStateHolderProvider;
    public provision.Provider<backdrop.BackdropStateRepository> backdropStateRepositoryProvider;
    public provision.Provider<callbacks.BackdropStateStore> backdropStateStoreProvider;
    public provision.Provider<people.PersonNameStore> personNameStoreProvider;
    public provision.Provider<persondetail.MemoListStore> memoListStoreProvider;
    public provision.Provider<persondetail.ProfileCardDetailMenuItemsStore> profileCardDetailMenuItemsStoreProvider;
    public provision.Provider<persondetail.LinkRequestReceivedCommentStore> linkRequestReceivedCommentStoreProvider;
    /**
     * Built last in the constructor, from profileModule alone.
     */
    public provision.Provider<profile.ProfileModule.State> profileStateProvider;

    /**
     * Four of the nine arguments are stored as fields. cardActionModule, cardStateModule,
     * cardQueryModule, backdropModule and postModule are handed only to factories during
     * construction. The statements run in dependency order: a field that is not yet assigned is
     * still null, and any factory receiving it would capture that null.
     */
    public FragmentComponent(AppComponent appComponent, screen.ActivityComponent appModule,
            modules.CommonModule cardActionModule, modules.CommonModule cardStateModule,
            scope.ActivityScopeModule cardQueryModule, modules.CommonModule backdropModule,
            profile.ProfileModule profileModule, modules.CommonModule storageModule,
            scope.ActivityScopeModule postModule) {
        this.appComponent = appComponent;
        this.appModule = appModule;
        this.storageModule = storageModule;
        this.profileModule = profileModule;
        // The fifteen fragment factories take only this component. Because of that they can be
        // created before any other field is assigned.
        profileCardDetailMenuFragmentSubcomponent = new ProfileCardDetailMenuFragmentSubcomponentFactory(this);
        personDetailInviteToEightFragmentSubcomponent = new PersonDetailInviteToEightFragmentSubcomponentFactory(this);
        personDetailDeleteCardFragmentSubcomponent = new PersonDetailDeleteCardFragmentSubcomponentFactory(this);
        personDetailEditExchangeDateFragmentSubcomponent = new PersonDetailEditExchangeDateFragmentSubcomponentFactory(this);
        personDetailRequestCardUpdateFragmentSubcomponent = new PersonDetailRequestCardUpdateFragmentSubcomponentFactory(this);
        personDetailOpenLinkRequestMenuFragmentSubcomponent = new PersonDetailOpenLinkRequestMenuFragmentSubcomponentFactory(this);
        personDetailSentLinkRequestMenuFragmentSubcomponent = new PersonDetailSentLinkRequestMenuFragmentSubcomponentFactory(this);
        mutualAcquaintanceListDialogFragmentSubcomponent = new MutualAcquaintanceListDialogFragmentSubcomponentFactory(this);
        linkRequestReceivedDialogFragmentSubcomponent = new LinkRequestReceivedDialogFragmentSubcomponentFactory(this);
        personDetailDeleteCardDialogFragmentSubcomponent = new PersonDetailDeleteCardDialogFragmentSubcomponentFactory(this);
        phoneMenuFragmentSubcomponent = new PhoneMenuFragmentSubcomponentFactory(this);
        tagDeleteFragmentSubcomponent = new TagDeleteFragmentSubcomponentFactory(this);
        personDetailMemoFragmentSubcomponent = new PersonDetailMemoFragmentSubcomponentFactory(this);
        takeMemoPhotoFragmentSubcomponent = new TakeMemoPhotoFragmentSubcomponentFactory(this);
        memoDetailFragmentSubcomponent = new MemoDetailFragmentSubcomponentFactory(this);
        // The shared PersonIdFactory is created before everything that aliases it; the card action
        // factory reads it next.
        personIdFactory = new activityfactory.PersonIdFactory(appModule, 7);
        // The chained assignment stores one wrapped provider in both the field and a local. The
        // flag store then gets the same object that inject later reads with get().
        provision.Provider storageFlag = storageFlagProvider = scoping.DoubleCheck.provider(new activityfactory.ModuleFlagFactory(storageModule, 2));
        storageFlagStoreFactory = new stores.FlagStoreFactory(storageModule, storageFlag, 0);
        // Same pattern as the stored flag: the toggle store factory is built over the provider
        // object just stored in storageToggleProvider.
        provision.Provider storageToggle = storageToggleProvider = scoping.DoubleCheck.provider(new contextfactory.ActivityFactory(storageModule, 1));
        storageToggleStoreFactory = new stores.ValueStoreFactory(storageModule, storageToggle, 0);
        // The selected card id provider must exist before its source here and before its consumer,
        // which is built much later over this same field.
        provision.Provider selectedCardId = selectedCardIdProvider = scoping.DoubleCheck.provider(new profile.ActivityValueFactory(appModule, 1));
        selectedCardIdSourceProvider = scoping.DoubleCheck.provider(new binding.ActivityBoundFactory(appModule, selectedCardId, 3));
        // The card state flag provider comes from FragmentManagerFactory.create over
        // cardStateModule. The local is used at once for the observable store, and the field is
        // read again later for cardStateFactory.
        provision.Provider cardStateFlag = cardStateFlagProvider = scoping.DoubleCheck.provider(activityfactory.FragmentManagerFactory.create(cardStateModule));
        stores.ObservableStoreFactory cardStateStore = cardStateStoreFactory = new stores.ObservableStoreFactory(cardStateModule, cardStateFlag, 1);
        // Link state data is read from appComponent. Together with the card state store and the
        // person id factory, it forms the card action factory.
        app.person5.PersonDataSource linkStateDataSource = appComponent.linkStateDataSource;
        activityfactory.PersonIdFactory cardActionPersonIdFactory = personIdFactory;
        cardActionFactory = new postparts.CardActionFactory(cardActionModule, linkStateDataSource, cardStateStore, cardActionPersonIdFactory);
        // Query flag provider over cardQueryModule. The field is read twice: here through a local
        // for the scoped query state, and later for queryFlagStoreFactory.
        provision.Provider queryFlag = queryFlagProvider = scoping.DoubleCheck.provider(contextfactory.ActivityFactory.create(cardQueryModule));
        contextfactory.ScopedStateFactory queryState = queryStateFactory = new contextfactory.ScopedStateFactory(cardQueryModule, queryFlag, 8);
        // The card query store factory belongs to appComponent. Only the scoped query state and
        // the person id come from this component.
        stores.ValueStoreFactory cardQueryStore = appComponent.cardQueryStoreFactory;
        activityfactory.PersonIdFactory currentPersonIdFactory = personIdFactory;
        activityfactory.PersonIdFactory queryPersonIdFactory;
        // All three locals alias the same personIdFactory. queryPersonIdFactory goes to the card
        // query and profilePersonIdFactory to the profile card state, so both see one instance.
        activityfactory.PersonIdFactory profilePersonIdFactory = queryPersonIdFactory = currentPersonIdFactory;
        // The local cardQuery is kept so that the profile card state receives this exact instance.
        querying.CardQueryFactory cardQuery = cardQueryFactory = new querying.CardQueryFactory(cardQueryModule, cardQueryStore, queryState, queryPersonIdFactory, 2);
        datasource.ProfileDataSource profileDataSource = appComponent.profileDataSource;
        // The locals from here on only re-read fields assigned just above, so the profile card
        // state is built from exactly those objects.
        stores.FlagStoreFactory flagStore = storageFlagStoreFactory;
        stores.ValueStoreFactory toggleStore = storageToggleStoreFactory;
        provision.Provider<app.webview.ValueSource<core.option.Option<CardId>>> selectedCardIdSource = selectedCardIdSourceProvider;
        postparts.CardActionFactory cardAction = cardActionFactory;
        // Profile card state is assembled from eight inputs. Reordering earlier statements so that
        // any of them is assigned after this line would pass null.
        profileCardStateProvider = scoping.DoubleCheck.provider(new profile.ProfileItemFactory(appModule, profileDataSource, profilePersonIdFactory, flagStore, toggleStore, selectedCardIdSource, cardAction, cardQuery));
        activityFactory = new contextfactory.ActivityFactory(appModule, 9);
        fragmentManagerFactory = new activityfactory.FragmentManagerFactory(appModule, 8);
        // A plain factory over three appComponent providers. cardBinderFactory needs it, so it
        // comes first.
        cardMapperFactory = cardmapping.CardMapperFactory.create(appComponent.contextProvider, appComponent.localeSettings, appComponent.cardImageProvider);
        // The detail mapper draws on nine appComponent providers, covering cards, companies,
        // persons, images, the card detail API, labels, skills and careers.
        cardmapping.CardDetailMapperFactory cardDetailMapper = cardDetailMapperFactory = cardmapping.CardDetailMapperFactory.create(appComponent.contextProvider, appComponent.cardRepositoryProvider, appComponent.companyRepositoryProvider, appComponent.personRepositoryProvider, appComponent.imageHostProvider, appComponent.cardDetailApiProvider, appComponent.labelRepositoryProvider, appComponent.skillRepositoryProvider, appComponent.careerRepositoryProvider);
        // The card binder combines the plain mapper and the detail mapper.
        cardBinderFactory = cardbinding.CardBinderFactory.create(appComponent.contextProvider, appComponent.cardRepositoryProvider, cardMapperFactory, cardDetailMapper);
        cardSummaryMapperFactory = cardmapping.CardMapperFactory.createSummary(appComponent.contextProvider, appComponent.cardRepositoryProvider, appComponent.cardImageProvider);
        // Reads the field cardStateFlagProvider, so it has to follow the assignment that set it.
        // It sits over the same provider as cardStateStoreFactory.
        cardStateFactory = contextfactory.ScopedStateFactory.create(cardStateModule, cardStateFlagProvider);
        // Wraps queryFlagProvider again, so the query scoped state and this flag store read one
        // provider.
        stores.FlagStoreFactory queryFlagStore = queryFlagStoreFactory = stores.FlagStoreFactory.create(cardQueryModule, queryFlagProvider);
        // Needs the activity and fragment manager factories, the person id, the card binder, the
        // summary mapper, the card state and the query flag store. All of these are built above.
        // It also draws on resources, activity launcher, navigator and logging providers from
        // appComponent.
        personViewControllerProvider = scoping.DoubleCheck.provider(personview.PersonViewControllerFactory.create(activityFactory, personIdFactory, appComponent.resourcesProvider, fragmentManagerFactory, appComponent.activityLauncherProvider, appComponent.navigatorProvider, cardBinderFactory, cardSummaryMapperFactory, appComponent.actionLoggerFactory, cardStateFactory, queryFlagStore));
        provision.Provider<app.webview.MutableValue<core.option.Option<CardId>>> selectedCardIds = selectedCardIdProvider;
        // Built over the same selectedCardIdProvider as selectedCardIdSourceProvider. A write
        // through this consumer and a read through that source therefore start from one provider.
        selectedCardIdConsumerProvider = scoping.DoubleCheck.provider(new stores.SelectionStoreFactory(appModule, selectedCardIds, 5));
        // Provider of PersonActionState over appModule. inject passes its value to the action
        // buttons binder.
        personActionStateProvider = scoping.DoubleCheck.provider(new activityfactory.ActivityScopedFactory(appModule, 10));
        // Router provider over appModule. inject passes its value to the routed profile item
        // binder.
        personActionRouterProvider = scoping.DoubleCheck.provider(new profile.ActivityValueFactory(appModule, 0));
        provision.Provider<personview.PersonViewController> personViewController = personViewControllerProvider;
        // The section list listener depends on personViewControllerProvider, so it must be built
        // after it.
        sectionListenerProvider = scoping.DoubleCheck.provider(new profile.SectionListenerFactory(appModule, personViewController));
        headerListenerProvider = scoping.DoubleCheck.provider(new profile.HeaderListenerFactory(appModule));
        config.PostItemConfig postListConfig = appComponent.postListConfig;
        activityfactory.PersonIdFactory postPersonIdFactory = personIdFactory;
        // Post items state gets postModule, the post list config and the shared person id factory.
        postItemsStateProvider = scoping.DoubleCheck.provider(new personstore.PersonStoreFactory(postModule, postListConfig, postPersonIdFactory, 4));
        postQueryFactory = postquery.PostQueryFactory.create(appComponent.contextProvider, appComponent.postRepositoryProvider, appComponent.postApiProvider);
        postLoadFactory = postload.PostLoadFactory.create(appComponent.contextProvider, appComponent.postRepositoryProvider, appComponent.postApiProvider);
        // postActionFactory is assigned here. The comment factory receives it through the local
        // postAction, and the like factory through the field, so both get the same instance.
        postaction.PostActionFactory postAction = postActionFactory = postaction.PostActionFactory.create(appComponent.contextProvider, appComponent.commentRepositoryProvider, appComponent.commentApiProvider);
        postCommentFactory = postaction.PostCommentFactory.create(appComponent.contextProvider, appComponent.commentRepositoryProvider, appComponent.commentApiProvider, postAction);
        postLikeFactory = postaction.PostLikeFactory.create(appComponent.contextProvider, appComponent.commentRepositoryProvider, appComponent.commentApiProvider, postActionFactory);
        // The mapper is built first because the feed source takes it.
        postmapping.PostMapperFactory postMapper = postMapperFactory = postmapping.PostMapperFactory.create(appComponent.imageUrlResolverProvider);
        feedsource.FeedSourceFactory feedSource = feedSourceFactory = feedsource.FeedSourceFactory.create(appComponent.navigatorProvider, postMapper, appComponent.imageUrlResolverProvider, appComponent.feedRepositoryProvider, appComponent.resourcesProvider);
        // Feed actions combine the activity and fragment manager factories with query, load,
        // comment, like and feed source factories. Each of these is assigned above.
        feedaction.FeedActionFactory feedAction = feedActionFactory = feedaction.FeedActionFactory.create(activityFactory, appComponent.feedApiProvider, appComponent.navigatorProvider, fragmentManagerFactory, postQueryFactory, postLoadFactory, appComponent.schedulerProvider, appComponent.actionLoggerFactory, appComponent.activityLauncherProvider, postCommentFactory, postLikeFactory, feedSource);
        // The dispatcher wraps feed actions together with navigation, logging and scheduling.
        postaction.PostDispatcherFactory postDispatcher = postDispatcherFactory = postaction.PostDispatcherFactory.create(activityFactory, appComponent.navigatorProvider, feedAction, appComponent.actionLoggerFactory, appComponent.schedulerProvider);
        // The dispatcher factory becomes a wrapped provider through a ValueStoreFactory over
        // postModule. Every later post binder that takes postActionDispatcherProvider reads this
        // object.
        provision.Provider postActionDispatcher = postActionDispatcherProvider = scoping.DoubleCheck.provider(new stores.ValueStoreFactory(postModule, postDispatcher, 8));
        // The listener provider is layered over the dispatcher provider, so it must follow it.
        provision.Provider postActionListener = postActionListenerProvider = scoping.DoubleCheck.provider(new stores.ObservableStoreFactory(postModule, postActionDispatcher, 12));
        postHeaderBinderFactory = postheader.PostHeaderBinderFactory.create(appComponent.resourcesProvider, postActionListener);
        // Java evaluates arguments before the call, so cardImageLoaderFactory is already assigned
        // when PostImageFactory.create runs. Every later statement reading that field sees the
        // created factory. The loader factory draws on ten image, cache, network and upload
        // providers from appComponent.
        postimage.PostImageFactory postImage = postImageFactory = postimage.PostImageFactory.create(cardImageLoaderFactory = imaging.CardImageLoaderFactory.create(appComponent.imageCacheProvider, appComponent.imageDownloaderProvider, appComponent.resourcesProvider, appComponent.httpClientProvider, appComponent.imageHostProvider, appComponent.imageUrlResolverProvider, appComponent.imageUploaderProvider, appComponent.networkStateProvider, appComponent.thumbnailCacheProvider, appComponent.imageSettingsProvider),
                appComponent.imageConfigProvider);
        // Reads the field postActionListenerProvider, so it must follow that assignment.
        postBodyFactory = postbody.PostBodyFactory.create(postActionListenerProvider, postImage);
        // The text variant does not depend on the listener or image factories, only on resources
        // and logging.
        postbody.PostBodyFactory postText = postTextFactory = postbody.PostBodyFactory.createForText(appComponent.resourcesProvider, appComponent.actionLoggerFactory);
        // The footer is built over the text factory, not over postBodyFactory.
        postFooterFactory = postfooter.PostFooterFactory.create(postActionListenerProvider, postText);
        postMenuFactory = postparts.PostMenuFactory.create(appComponent.resourcesProvider, postActionListenerProvider, postActionDispatcherProvider, appComponent.actionLoggerFactory);
        viewsupport.PostThumbnailFactory postThumbnail = postThumbnailFactory = viewsupport.PostThumbnailFactory.create(cardImageLoaderFactory);
        // Uses the image, thumbnail and text factories just built, plus the dispatcher.
        postCardFactory = postparts.CardActionFactory.create(postImageFactory, postThumbnail, postTextFactory, postActionDispatcherProvider);
        postlink.PostLinkFactory postLink = postLinkFactory = postlink.PostLinkFactory.create(cardImageLoaderFactory);
        // The link post binder takes header, body, footer, menu, card and link parts, plus the
        // dispatcher and post item config. This set of parts recurs in most binders below.
        linkPostBinderFactory = postitem.PostItemBinderFactory.create(postHeaderBinderFactory, postBodyFactory, postFooterFactory, postMenuFactory, postCardFactory, postLink, postActionDispatcherProvider, appComponent.postItemConfig);
        // A second header factory, from createForAuthor. The shared post part, link share, image
        // and multi image posts use this one, while most other binders use
        // postHeaderBinderFactory.
        postAuthorFactory = postheader.PostHeaderBinderFactory.createForAuthor(postActionListenerProvider, postThumbnailFactory);
        postMediaFactory = postbody.PostMediaFactory.create(postActionListenerProvider, cardImageLoaderFactory);
        viewsupport.PostThumbnailFactory postPhoto = postPhotoFactory = viewsupport.PostThumbnailFactory.createForPhotos(cardImageLoaderFactory);
        // The shared post part is built from body, author, footer, media and photo factories. It
        // must exist before sharedPostBinderFactory.
        sharedpost.SharedPostFactory sharedPost = sharedPostFactory = sharedpost.SharedPostFactory.create(postActionDispatcherProvider, postBodyFactory, postAuthorFactory, postFooterFactory, postMediaFactory, postPhoto);
        sharedPostBinderFactory = postitem.SharedPostBinderFactory.create(postHeaderBinderFactory, postBodyFactory, postFooterFactory, sharedPost, postMenuFactory, postCardFactory, postActionDispatcherProvider, appComponent.postItemConfig);
        // The company part over image loading and the dispatcher. The company post, company
        // article and company event binders all take it.
        postcompany.PostCompanyFactory postCompany = postCompanyFactory = postcompany.PostCompanyFactory.create(cardImageLoaderFactory, postActionDispatcherProvider);
        companyPostBinderFactory = postitem.PostBinderFactory.create(postHeaderBinderFactory, postBodyFactory, postFooterFactory, postMenuFactory, postCardFactory, postActionDispatcherProvider, postCompany, appComponent.postItemConfig);
        companyArticleBinderFactory = postitem.CompanyArticleBinderFactory.create(postHeaderBinderFactory, postBodyFactory, postFooterFactory, postMenuFactory, postCardFactory, postActionDispatcherProvider, postCompanyFactory, appComponent.postItemConfig);
        // Typed profile.ProfileItemFactory but created with the same argument list as the company
        // post and company article binders.
        companyEventBinderFactory = profile.ProfileItemFactory.create(postHeaderBinderFactory, postBodyFactory, postFooterFactory, postMenuFactory, postCardFactory, postActionDispatcherProvider, postCompanyFactory, appComponent.postItemConfig);
        // The event image variant also takes the dispatcher. Only eventPostBinderFactory uses it.
        postimage.PostImageFactory postEventImage = postEventImageFactory = postimage.PostImageFactory.createForEvents(cardImageLoaderFactory, postActionDispatcherProvider);
        eventPostBinderFactory = postevent.EventPostBinderFactory.create(postHeaderBinderFactory, postBodyFactory, postFooterFactory, postMenuFactory, postCardFactory, postActionDispatcherProvider, postEventImage, appComponent.postItemConfig, appComponent.actionLoggerFactory);
        activityfactory.PersonIdFactory adPersonIdFactory = personIdFactory;
        AppComponent.SwitchingProvider adContextProvider = appComponent.contextProvider;
        locale.LocaleSettings localeSettings = appComponent.localeSettings;
        config.AdConfig adConfig = appComponent.adConfig;
        AppComponent.ScopedProvider adScopedProvider = appComponent.adScopedProvider;
        // feedAdLoaderProvider is assigned inside the argument list. The ad image binder is then
        // built over that provider and the post item config.
        adPostImageBinderFactory = postimage.PostImageFactory.createAdBinder(feedAdLoaderProvider = scoping.DoubleCheck.provider(new feedsource.FeedAdLoaderFactory(postModule, adPersonIdFactory, adContextProvider, localeSettings, adConfig, adScopedProvider)), appComponent.postItemConfig);
        // The follow thumbnail variant takes only the dispatcher; followPostBinderFactory consumes
        // it.
        viewsupport.PostThumbnailFactory postFollow = postFollowFactory = viewsupport.PostThumbnailFactory.createForFollows(postActionDispatcherProvider);
        followPostBinderFactory = postitem.FollowPostBinderFactory.create(postHeaderBinderFactory, postBodyFactory, postFooterFactory, postMenuFactory, postCardFactory, postFollow, postActionDispatcherProvider, appComponent.postItemConfig);
        // The video media variant replaces the link part in videoPostBinderFactory.
        postbody.PostMediaFactory postVideo = postVideoFactory = postbody.PostMediaFactory.createForVideo(postActionDispatcherProvider, appComponent.resourcesProvider);
        videoPostBinderFactory = postitem.PostItemBinderFactory.createForVideo(postHeaderBinderFactory, postBodyFactory, postFooterFactory, postMenuFactory, postCardFactory, postActionDispatcherProvider, postVideo, appComponent.postItemConfig);
        // The company post listener must exist before companyPostViewFactory, which takes it.
        companyPostListenerProvider = scoping.DoubleCheck.provider(new profile.CompanyPostListenerFactory(appModule));
        postAttachmentFactory = postparts.PostAttachmentFactory.create(appComponent.resourcesProvider, cardImageLoaderFactory, appComponent.imageUrlResolverProvider);
        viewsupport.PostDateFormatterFactory postDateFormatter = postDateFormatterFactory = viewsupport.PostDateFormatterFactory.create(appComponent.resourcesProvider);
        // The company post view combines the listener, attachments, date formatting, logging and
        // post images. The presenter and item binder built next depend on it in that order.
        postcompany.CompanyPostViewFactory companyPostView = companyPostViewFactory = postcompany.CompanyPostViewFactory.create(companyPostListenerProvider, postAttachmentFactory, postDateFormatter, appComponent.actionLoggerFactory, postImageFactory);
        personaction.PostPresenterFactory companyPostPresenter = companyPostPresenterFactory = personaction.PostPresenterFactory.create(postActionDispatcherProvider, companyPostView, appComponent.actionLoggerFactory);
        // The company post item binder uses the presenter chain instead of the header and body
        // parts.
        companyPostItemBinderFactory = binding.CompanyPostItemBinderFactory.create(postFooterFactory, postActionDispatcherProvider, companyPostPresenter, appComponent.postItemConfig);
        linkSharePostBinderFactory = postitem.LinkSharePostBinderFactory.create(postAuthorFactory, postFooterFactory, postLinkFactory, postMenuFactory, postCardFactory, postActionDispatcherProvider, appComponent.postItemConfig);
        // The image menu variant also takes image loading. The image, multi image, text and reply
        // binders take it next to the plain menu factory.
        postImageMenuFactory = postparts.PostMenuFactory.createWithImages(appComponent.resourcesProvider, postActionListenerProvider, cardImageLoaderFactory, appComponent.actionLoggerFactory);
        postfooter.PostFooterFactory postCaption = postCaptionFactory = postfooter.PostFooterFactory.createForCaptions(appComponent.resourcesProvider, postActionListenerProvider);
        // Image and multi image binders differ only in the caption argument: the local postCaption
        // here, the field postCaptionFactory there, both the same object.
        imagePostBinderFactory = postitem.ImagePostBinderFactory.create(postAuthorFactory, postFooterFactory, postImageMenuFactory, postCaption, postMenuFactory, postActionDispatcherProvider, appComponent.postItemConfig);
        multiImagePostBinderFactory = postitem.MultiImagePostBinderFactory.create(postAuthorFactory, postFooterFactory, postImageMenuFactory, postCaptionFactory, postMenuFactory, postActionDispatcherProvider, appComponent.postItemConfig);
        textPostBinderFactory = postitem.PostBinderFactory.createForText(postHeaderBinderFactory, postBodyFactory, postFooterFactory, postImageMenuFactory, postCaptionFactory, postMenuFactory, postActionDispatcherProvider, appComponent.postItemConfig);
        // The reply binder omits the header factory that the text binder takes.
        replyPostBinderFactory = postitem.ReplyPostBinderFactory.create(postBodyFactory, postFooterFactory, postImageMenuFactory, postCaptionFactory, postMenuFactory, postActionDispatcherProvider, appComponent.postItemConfig);
        postquery.PostQueryFactory postPoll = postPollFactory = postquery.PostQueryFactory.createForPolls(postActionListenerProvider, postActionDispatcherProvider, postImageFactory);
        postfooter.PostFooterFactory pollFooter = postFooterFactory;
        provision.Provider<feedaction.PostActionDispatcher> pollDispatcher = postActionDispatcherProvider;
        config.PostItemConfig pollConfig = appComponent.postItemConfig;
        // The poll binder is constructed directly from locals that alias the footer, dispatcher
        // and config fields, plus the poll factory.
        pollPostBinder = new postitem.PollPostBinder(pollFooter, pollDispatcher, postPoll, pollConfig);
        postSurveyFactory = postimage.PostImageFactory.createForSurveys(postActionListenerProvider, postActionDispatcherProvider);
        postaction.PostCommentFactory postQuestion = postQuestionFactory = postaction.PostCommentFactory.createForQuestions(appComponent.resourcesProvider, postActionListenerProvider, cardImageLoaderFactory, postActionDispatcherProvider);
        // The question binder combines footer, dispatcher, the survey image variant, the question
        // comment variant and config.
        questionPostBinderFactory = postquestion.QuestionPostBinderFactory.create(postFooterFactory, postActionDispatcherProvider, postSurveyFactory, postQuestion, appComponent.postItemConfig);
        recommendationLinkFactory = postlink.PostLinkFactory.createForRecommendations(appComponent.recommendationRepositoryProvider);
        recommendationFactory = postparts.RecommendationFactory.create(appComponent.recommendationRepositoryProvider);
        recommendedPersonFactory = postbody.PostMediaFactory.createForPeople(appComponent.contextProvider, appComponent.resourcesProvider);
        postbody.PostBodyFactory recommendedCompany = recommendedCompanyFactory = postbody.PostBodyFactory.createForCompanies(appComponent.contextProvider, appComponent.companyFollowRepositoryProvider);
        // The recommendation binder combines activity, navigation, recommended person media and
        // recommended company body factories.
        cardbinding.CardBinderFactory recommendationBinder = recommendationBinderFactory = cardbinding.CardBinderFactory.createForRecommendations(activityFactory, appComponent.navigatorProvider, recommendedPersonFactory, recommendedCompany);
        // Although created through PostCommentFactory, this is the recommendation post binder. It
        // joins the recommendation link, recommendation data, config and card binder.
        recommendationPostBinderFactory = postaction.PostCommentFactory.createRecommendationBinder(recommendationLinkFactory, recommendationFactory, appComponent.postItemConfig, recommendationBinder);
        postparts.PostAttachmentFactory postEventAttachment = postEventAttachmentFactory = postparts.PostAttachmentFactory.createForListener(postActionListenerProvider, cardImageLoaderFactory, appComponent.actionLoggerFactory);
        eventAttachmentPostBinderFactory = postaction.PostDispatcherFactory.createEventBinder(postFooterFactory, postEventAttachment, postActionListenerProvider, appComponent.postItemConfig);
        // postArticleFactory is assigned inside the inner call. It is the first use of that field,
        // and the article attachment and article load factories below read it again.
        postcompany.PostCompanyFactory postArticleCompany = postArticleCompanyFactory = postcompany.PostCompanyFactory.createForArticles(postArticleFactory = cardmapping.CardMapperFactory.createForArticles(cardImageLoaderFactory, postActionListenerProvider, appComponent.actionLoggerFactory), postActionListenerProvider);
        articlePostBinderFactory = postshare.SharePostBinderFactory.createForArticles(postFooterFactory, postActionDispatcherProvider, appComponent.postItemConfig, appComponent.actionLoggerFactory, postArticleCompany);
        postparts.PostAttachmentFactory postArticleAttachment = postArticleAttachmentFactory = postparts.PostAttachmentFactory.createForArticle(postArticleFactory, postActionListenerProvider, appComponent.actionLoggerFactory);
        articleAttachmentPostBinderFactory = postitem.ArticleAttachmentPostBinderFactory.create(postFooterFactory, postActionDispatcherProvider, appComponent.postItemConfig, postArticleAttachment, appComponent.actionLoggerFactory);
        // The article load factory reuses postArticleFactory and feeds the article load binder
        // constructed two statements later.
        postload.PostLoadFactory postArticleLoad = postArticleLoadFactory = postload.PostLoadFactory.createForArticles(postActionListenerProvider, postArticleFactory, appComponent.actionLoggerFactory);
        provision.Provider<feedaction.PostActionDispatcher> articleDispatcher = postActionDispatcherProvider;
        config.PostItemConfig articleConfig = appComponent.postItemConfig;
        binding.ActivityBoundFactory articleActionLoggerFactory = appComponent.actionLoggerFactory;
        // The article load binder is constructed directly from locals that alias the dispatcher,
        // config and action logger fields.
        articleLoadPostBinder = new postitem.ArticleLoadPostBinder(articleDispatcher, articleConfig, postArticleLoad, articleActionLoggerFactory);
        postaction.PostActionFactory postAttachmentAction = postAttachmentActionFactory = postaction.PostActionFactory.createForAttachments(postActionDispatcherProvider, postAttachmentFactory, appComponent.actionLoggerFactory);
        // The attachment binder uses the standard part set plus the attachment action built just
        // above.
        attachmentPostBinderFactory = postitem.PostBinderFactory.createForAttachments(postHeaderBinderFactory, postBodyFactory, postFooterFactory, postMenuFactory, postCardFactory, postAttachmentAction, postActionDispatcherProvider, appComponent.postItemConfig);
        // The job card binder is built from job repository, API and mapper providers. The job post
        // binder takes it with job apply and bookmark repositories.
        cardbinding.CardBinderFactory jobBinder = jobBinderFactory = cardbinding.CardBinderFactory.createForJobs(appComponent.contextProvider, appComponent.jobRepositoryProvider, appComponent.jobApiProvider, appComponent.jobMapperProvider);
        jobPostBinderFactory = postitem.JobPostBinderFactory.create(appComponent.postItemConfig, postActionDispatcherProvider, jobBinder, postTextFactory, postActionListenerProvider, cardImageLoaderFactory, appComponent.jobApplyRepositoryProvider, appComponent.jobBookmarkRepositoryProvider, appComponent.actionLoggerFactory);
        thumbnailPostBinderFactory = postshare.SharePostBinderFactory.createForThumbnails(postFooterFactory, cardImageLoaderFactory, postActionListenerProvider, appComponent.postItemConfig, postThumbnailFactory);
        imageGalleryPostBinderFactory = postitem.ImageGalleryPostBinderFactory.create(appComponent.resourcesProvider, postFooterFactory, postActionDispatcherProvider, appComponent.postItemConfig, postImageFactory, appComponent.actionLoggerFactory);
        // postShareActionFactory is assigned inside the argument list and used only by the share
        // post binder.
        sharePostBinderFactory = postshare.SharePostBinderFactory.create(postShareActionFactory = postaction.PostActionFactory.createForSharing(appComponent.resourcesProvider, postActionListenerProvider, cardImageLoaderFactory), postFooterFactory, postActionDispatcherProvider, appComponent.postItemConfig, appComponent.actionLoggerFactory);
        postReactionFooterFactory = postfooter.PostFooterFactory.createForReactions(postActionListenerProvider, appComponent.actionLoggerFactory);
        postReportFactory = security.PostReportFactory.create(appComponent.contextProvider, appComponent.reportRepositoryProvider, postActionFactory);
        // postAdImageFactory is assigned inline over postImageFactory and serves only the ad link
        // factory.
        postAdLinkFactory = postlink.PostLinkFactory.createForAds(postAdImageFactory = viewsupport.PostThumbnailFactory.createForAds(postImageFactory));
        postReactionFactory = postreaction.PostReactionFactory.create(appComponent.resourcesProvider);
        // The ad chain runs presenter, listener, view, company part, dispatcher and binders, and
        // each step takes the one before it.
        personaction.PostPresenterFactory adPresenter = adPresenterFactory = personaction.PostPresenterFactory.createForAds(activityFactory, appComponent.navigatorProvider, appComponent.actionLoggerFactory);
        adListenerProvider = scoping.DoubleCheck.provider(new profile.AdListenerFactory(appModule, adPresenter));
        postbody.AdMediaFactory adMedia = adMediaFactory = postbody.AdMediaFactory.create(appComponent.resourcesProvider);
        adViewFactory = postad.AdViewFactory.create(postAdLinkFactory, postReactionFactory, appComponent.resourcesProvider, adListenerProvider, appComponent.actionLoggerFactory, adMedia);
        postcompany.PostCompanyFactory adCompany = adCompanyFactory = postcompany.PostCompanyFactory.createForAds(appComponent.actionLoggerFactory, postActionListenerProvider);
        // The ad dispatcher joins the ad view, the ad company part, the ad repository, the
        // listener and logging. Both the ad and the sponsored binders take it.
        postaction.PostDispatcherFactory adDispatcher = adDispatcherFactory = postaction.PostDispatcherFactory.createForAds(adViewFactory, adCompany, appComponent.adRepositoryProvider, postActionListenerProvider, appComponent.actionLoggerFactory);
        adPostBinderFactory = postitem.AdPostBinderFactory.create(postHeaderBinderFactory, postBodyFactory, postFooterFactory, postCardFactory, postReactionFooterFactory, postReportFactory, postActionDispatcherProvider, appComponent.actionLoggerFactory, adDispatcher);
        // The sponsored binder uses the header, body, report, dispatcher and ad dispatcher, but no
        // footer or card part.
        sponsoredPostBinderFactory = postshare.SharePostBinderFactory.createSponsored(postHeaderBinderFactory, postBodyFactory, postReportFactory, postActionDispatcherProvider, appComponent.actionLoggerFactory, adDispatcherFactory);
        // Three memo listener providers over appModule. inject uses their values for the memo
        // list, memo item and floating action button binders.
        memoListListenerProvider = scoping.DoubleCheck.provider(new profile.MemoListListenerFactory(appModule));
        memoItemListenerProvider = scoping.DoubleCheck.provider(new profile.MemoItemListenerFactory(appModule));
        memoButtonListenerProvider = scoping.DoubleCheck.provider(new profile.MemoButtonListenerFactory(appModule));
        stores.SelectionStoreFactory memoStore = appComponent.memoStoreFactory;
        activityfactory.PersonIdFactory memoPersonIdFactory = personIdFactory;
        // The memo source is built from appComponent's memo store factory and the shared person id
        // factory.
        memoSourceProvider = scoping.DoubleCheck.provider(new personvalue.PersonValueFactory(appModule, memoStore, memoPersonIdFactory, 1));
        // The backdrop holder provider is created first, because both the repository and the store
        // providers below are built over it.
        provision.Provider backdropStateHolder = backdropStateHolderProvider = scoping.DoubleCheck.provider(new activityfactory.ModuleFlagFactory(backdropModule, 1));
        contextfactory.ScopedStateFactory backdropRepository = appComponent.backdropRepositoryFactory;
        // The backdrop state repository is built over appComponent's repository factory and the
        // holder. saveBackdropStateUseCase reads it on every call.
        backdropStateRepositoryProvider = scoping.DoubleCheck.provider(new stores.DependentStoreFactory(backdropModule, backdropRepository, backdropStateHolder, 0));
        datasource.BackdropDataSource backdropDataSource = appComponent.backdropDataSource;
        provision.Provider<app.backdrop.BackdropStateHolder> backdropStateHolders = backdropStateHolderProvider;
        // The backdrop state store joins appComponent's backdrop data source with the same holder
        // provider.
        backdropStateStoreProvider = scoping.DoubleCheck.provider(new stores.CombinedStoreFactory(backdropModule, backdropDataSource, backdropStateHolders, 0));
        binding.ActivityBoundFactory personNameSource = appComponent.personNameSourceFactory;
        activityfactory.PersonIdFactory namePersonIdFactory = personIdFactory;
        // Person name, memo list, menu item and link request comment stores each pair an
        // appComponent source with the shared person id factory.
        personNameStoreProvider = scoping.DoubleCheck.provider(new personstore.PersonNameStoreFactory(appModule, personNameSource, namePersonIdFactory, 2));
        app.person5.PersonDataSource memoDataSource = appComponent.memoDataSource;
        activityfactory.PersonIdFactory memoListPersonIdFactory = personIdFactory;
        memoListStoreProvider = scoping.DoubleCheck.provider(new personvalue.PersonMemoListFactory(appModule, memoDataSource, memoListPersonIdFactory, 2));
        datasource.MenuItemsDataSource menuItemsDataSource = appComponent.menuItemsDataSource;
        activityfactory.PersonIdFactory menuPersonIdFactory = personIdFactory;
        profileCardDetailMenuItemsStoreProvider = scoping.DoubleCheck.provider(new stores.DependentStoreFactory(appModule, menuItemsDataSource, menuPersonIdFactory, 4));
        stores.ObservableStoreFactory linkRequestCommentStore = appComponent.linkRequestCommentStoreFactory;
        activityfactory.PersonIdFactory commentPersonIdFactory = personIdFactory;
        linkRequestReceivedCommentStoreProvider = scoping.DoubleCheck.provider(new personstore.PersonStoreFactory(appModule, linkRequestCommentStore, commentPersonIdFactory, 2));
        // Built last, over profileModule alone.
        profileStateProvider = scoping.DoubleCheck.provider(new profile.ProfileStateFactory(profileModule));
    }

    /**
     * Builds a new map and a new DispatchingAndroidInjector on every call, holding the same
     * factory objects. inject calls it once per activity, so each injected activity gets its own
     * injector instance.
     */
    public final DispatchingAndroidInjector<Object> androidInjector() {
        // Injector factories keyed by the class they inject.
        com.google.common.collect.h_2.a_2 injectorFactories = com.google.common.collect.h_2.a(163);
        // Entries from here through PopularReportNewsDetailActivity take their factories from
        // appComponent's providers. They cover activities, dialog and settings fragments, workers,
        // the messaging service, a notification receiver and the Glide module.
        injectorFactories.b(MainActivity.class, appComponent.mainActivityInjectorProvider);
        injectorFactories.b(LinkedUsersActivity.class, appComponent.linkedUsersActivityInjectorProvider);
        injectorFactories.b(LatestDorviRiaConfirmActivity.class, appComponent.latestDorviRiaConfirmActivityInjectorProvider);
        injectorFactories.b(ReAuthActivity.class, appComponent.reAuthActivityInjectorProvider);
        injectorFactories.b(ReAllSyncActivity.class, appComponent.reAllSyncActivityInjectorProvider);
        injectorFactories.b(DBReConstructingActivity.class, appComponent.dbReConstructingActivityInjectorProvider);
        injectorFactories.b(UpdateInformationActivity.class, appComponent.updateInformationActivityInjectorProvider);
        injectorFactories.b(CompanyPersonListActivity.class, appComponent.companyPersonListActivityInjectorProvider);
        injectorFactories.b(PremiumPromoteActivity.class, appComponent.premiumPromoteActivityInjectorProvider);
        injectorFactories.b(WelrerioVirtualCardReceivedActivity.class, appComponent.welrerioVirtualCardReceivedActivityInjectorProvider);
        injectorFactories.b(NewsDetailAdConversionActivity.class, appComponent.newsDetailAdConversionActivityInjectorProvider);
        injectorFactories.b(LeadGenerationOptionApplyActivity.class, appComponent.leadGenerationOptionApplyActivityInjectorProvider);
        injectorFactories.b(WelrerioVirtualCardReceivedAndReturnedActivity.class, appComponent.welrerioVirtualCardReceivedAndReturnedActivityInjectorProvider);
        injectorFactories.b(NewsActivity.class, appComponent.newsActivityInjectorProvider);
        injectorFactories.b(CompanyValviLiaActivity.class, appComponent.companyValviLiaActivityInjectorProvider);
        injectorFactories.b(PopularFenraBexDetailActivity.class, appComponent.popularFenraBexDetailActivityInjectorProvider);
        injectorFactories.b(NewsDetailEventAttendedActivity.class, appComponent.newsDetailEventAttendedActivityInjectorProvider);
        injectorFactories.b(ConversionOptionLandingActivity.class, appComponent.conversionOptionLandingActivityInjectorProvider);
        injectorFactories.b(UpdateApplicationActivity.class, appComponent.updateApplicationActivityInjectorProvider);
        injectorFactories.b(UnreadMessageCountDialogFragment.class, appComponent.unreadMessageCountDialogFragmentInjectorProvider);
        injectorFactories.b(AllSyncWorker.class, appComponent.allSyncWorkerInjectorProvider);
        injectorFactories.b(EightFirebaseMessagingService.class, appComponent.eightFirebaseMessagingServiceInjectorProvider);
        injectorFactories.b(SendChatMessageWorker.class, appComponent.sendChatMessageWorkerInjectorProvider);
        injectorFactories.b(MyPostOptionFragment.class, appComponent.myPostOptionFragmentInjectorProvider);
        injectorFactories.b(OthersPostOptionFragment.class, appComponent.othersPostOptionFragmentInjectorProvider);
        injectorFactories.b(MyCommentOptionFragment.class, appComponent.myCommentOptionFragmentInjectorProvider);
        injectorFactories.b(OthersCommentOptionFragment.class, appComponent.othersCommentOptionFragmentInjectorProvider);
        injectorFactories.b(PostDetailActivity.class, appComponent.postDetailActivityInjectorProvider);
        injectorFactories.b(PostLikedPersonListActivity.class, appComponent.postLikedPersonListActivityInjectorProvider);
        injectorFactories.b(MemoEditActivity.class, appComponent.memoEditActivityInjectorProvider);
        injectorFactories.b(EditLinkRequestCommentActivity.class, appComponent.editLinkRequestCommentActivityInjectorProvider);
        injectorFactories.b(LinkRequestWithEmailActivity.class, appComponent.linkRequestWithEmailActivityInjectorProvider);
        injectorFactories.b(ConnectedColleaguesActivity.class, appComponent.connectedColleaguesActivityInjectorProvider);
        injectorFactories.b(EditCardInfoActivity.class, appComponent.editCardInfoActivityInjectorProvider);
        injectorFactories.b(EditingOtherSkillTagListActivity.class, appComponent.editingOtherSkillTagListActivityInjectorProvider);
        injectorFactories.b(FriendCardDetailActivity.class, appComponent.friendCardDetailActivityInjectorProvider);
        injectorFactories.b(ProfileCardDetailActivity.class, appComponent.profileCardDetailActivityInjectorProvider);
        injectorFactories.b(SharedFriendCardDetailActivity.class, appComponent.sharedFriendCardDetailActivityInjectorProvider);
        injectorFactories.b(ScaleUserIconImageActivity.class, appComponent.scaleUserIconImageActivityInjectorProvider);
        injectorFactories.b(ScaleCardImageActivity.class, appComponent.scaleCardImageActivityInjectorProvider);
        injectorFactories.b(LorviRiaDialogFragment.class, appComponent.lorviRiaDialogFragmentInjectorProvider);
        injectorFactories.b(CompanyDetailActivity.class, appComponent.companyDetailActivityInjectorProvider);
        injectorFactories.b(ColleaguesActivity.class, appComponent.colleaguesActivityInjectorProvider);
        injectorFactories.b(EightTeamAppealActivity.class, appComponent.eightTeamAppealActivityInjectorProvider);
        injectorFactories.b(HiringListActivity.class, appComponent.hiringListActivityInjectorProvider);
        injectorFactories.b(RelatedPersonActivity.class, appComponent.relatedPersonActivityInjectorProvider);
        injectorFactories.b(FenraBexActivity.class, appComponent.fenraBexActivityInjectorProvider);
        injectorFactories.b(CreateCompanyAccountStep1Activity.class, appComponent.createCompanyAccountStep1ActivityInjectorProvider);
        injectorFactories.b(CreateCompanyAccountStep2Activity.class, appComponent.createCompanyAccountStep2ActivityInjectorProvider);
        injectorFactories.b(UpdatedCompanyListActivity.class, appComponent.updatedCompanyListActivityInjectorProvider);
        injectorFactories.b(FenraBexRelatedEmployeesActivity.class, appComponent.fenraBexRelatedEmployeesActivityInjectorProvider);
        injectorFactories.b(LabelCreateActivity.class, appComponent.labelCreateActivityInjectorProvider);
        injectorFactories.b(LabelEditActivity.class, appComponent.labelEditActivityInjectorProvider);
        injectorFactories.b(LabelDetailActivity.class, appComponent.labelDetailActivityInjectorProvider);
        injectorFactories.b(LabellingPeopleSelectActivity.class, appComponent.labellingPeopleSelectActivityInjectorProvider);
        injectorFactories.b(LabelAttachActivity.class, appComponent.labelAttachActivityInjectorProvider);
        injectorFactories.b(TagSearchActivity.class, appComponent.tagSearchActivityInjectorProvider);
        injectorFactories.b(SkillTaggedPersonListActivity.class, appComponent.skillTaggedPersonListActivityInjectorProvider);
        injectorFactories.b(ManageFollowingUsersActivity.class, appComponent.manageFollowingUsersActivityInjectorProvider);
        injectorFactories.b(ManageFollowingCompaniesActivity.class, appComponent.manageFollowingCompaniesActivityInjectorProvider);
        injectorFactories.b(SearchPersonActivity.class, appComponent.searchPersonActivityInjectorProvider);
        injectorFactories.b(InternationalProfileSetting1Activity.class, appComponent.internationalProfileSetting1ActivityInjectorProvider);
        injectorFactories.b(SendAuthenticationCodeActivity.class, appComponent.sendAuthenticationCodeActivityInjectorProvider);
        injectorFactories.b(InternationalSelectCountryActivity.class, appComponent.internationalSelectCountryActivityInjectorProvider);
        injectorFactories.b(InternationalIntroduceActivity.class, appComponent.internationalIntroduceActivityInjectorProvider);
        injectorFactories.b(InternationalCaptureConfirmActivity.class, appComponent.internationalCaptureConfirmActivityInjectorProvider);
        injectorFactories.b(InternationalOCRConfirmActivity.class, appComponent.internationalOcrConfirmActivityInjectorProvider);
        injectorFactories.b(InternationalProfileSetting2Activity.class, appComponent.internationalProfileSetting2ActivityInjectorProvider);
        injectorFactories.b(InternationalSentAuthMailActivity.class, appComponent.internationalSentAuthMailActivityInjectorProvider);
        injectorFactories.b(InternationalMailAuthenticatedActivity.class, appComponent.internationalMailAuthenticatedActivityInjectorProvider);
        injectorFactories.b(InternationalFinishActivity.class, appComponent.internationalFinishActivityInjectorProvider);
        injectorFactories.b(ProfileCardRemindActivity.class, appComponent.profileCardRemindActivityInjectorProvider);
        injectorFactories.b(ProfileCardRemindNotificationReceiver.class, appComponent.profileCardRemindNotificationReceiverInjectorProvider);
        injectorFactories.b(PreLoginActivity.class, appComponent.preLoginActivityInjectorProvider);
        injectorFactories.b(EditJobDescriptionActivity.class, appComponent.editJobDescriptionActivityInjectorProvider);
        injectorFactories.b(EditCareerSummaryActivity.class, appComponent.editCareerSummaryActivityInjectorProvider);
        injectorFactories.b(EditTalneNixItemsActivity.class, appComponent.editTalneNixItemsActivityInjectorProvider);
        injectorFactories.b(EditTalneNixStatusActivity.class, appComponent.editTalneNixStatusActivityInjectorProvider);
        injectorFactories.b(QRCodeCytaTiaMenuActivity.class, appComponent.qrCodeCytaTiaMenuActivityInjectorProvider);
        injectorFactories.b(QRCodeScanActivity.class, appComponent.qrCodeScanActivityInjectorProvider);
        injectorFactories.b(MySkillViewActivity.class, appComponent.mySkillViewActivityInjectorProvider);
        injectorFactories.b(EditGalriLiaActivity.class, appComponent.editGalriLiaActivityInjectorProvider);
        injectorFactories.b(OnlineExchangedPersonViewActivity.class, appComponent.onlineExchangedPersonViewActivityInjectorProvider);
        injectorFactories.b(TaltaTiaActivity.class, appComponent.taltaTiaActivityInjectorProvider);
        injectorFactories.b(MyIconActivity.class, appComponent.myIconActivityInjectorProvider);
        injectorFactories.b(MyPageSettingsActivity.class, appComponent.myPageSettingsActivityInjectorProvider);
        injectorFactories.b(SettingsActivity.class, appComponent.settingsActivityInjectorProvider);
        injectorFactories.b(UserIdSettingActivity.class, appComponent.userIdSettingActivityInjectorProvider);
        injectorFactories.b(NotificationSettingActivity.class, appComponent.notificationSettingActivityInjectorProvider);
        injectorFactories.b(MailSettingsFragment.class, appComponent.mailSettingsFragmentInjectorProvider);
        injectorFactories.b(SettingChangePasswordActivity.class, appComponent.settingChangePasswordActivityInjectorProvider);
        injectorFactories.b(SettingCountryActivity.class, appComponent.settingCountryActivityInjectorProvider);
        injectorFactories.b(SettingReceiveInviteActivity.class, appComponent.settingReceiveInviteActivityInjectorProvider);
        injectorFactories.b(SettingStarterPackActivity.class, appComponent.settingStarterPackActivityInjectorProvider);
        injectorFactories.b(SettingScanServiceActivity.class, appComponent.settingScanServiceActivityInjectorProvider);
        injectorFactories.b(SettingAboutEightActivity.class, appComponent.settingAboutEightActivityInjectorProvider);
        injectorFactories.b(ScoutMessageFragment.class, appComponent.scoutMessageFragmentInjectorProvider);
        injectorFactories.b(SecurityFragment.class, appComponent.securityFragmentInjectorProvider);
        injectorFactories.b(ZaldaVikSettingFragment.class, appComponent.zaldaVikSettingFragmentInjectorProvider);
        injectorFactories.b(SetUserIdActivity.class, appComponent.setUserIdActivityInjectorProvider);
        injectorFactories.b(PremiumInfoActivity.class, appComponent.premiumInfoActivityInjectorProvider);
        injectorFactories.b(ZaldaVikSettingSelectorActivity.class, appComponent.zaldaVikSettingSelectorActivityInjectorProvider);
        injectorFactories.b(PhoneRingSettingFragment.class, appComponent.phoneRingSettingFragmentInjectorProvider);
        injectorFactories.b(ScoutMessageSettingFragment.class, appComponent.scoutMessageSettingFragmentInjectorProvider);
        injectorFactories.b(BirthdateRegisterActivity.class, appComponent.birthdateRegisterActivityInjectorProvider);
        injectorFactories.b(HiringRequirementsWebViewActivity.class, appComponent.hiringRequirementsWebViewActivityInjectorProvider);
        injectorFactories.b(SelectChatMemberActivity.class, appComponent.selectChatMemberActivityInjectorProvider);
        injectorFactories.b(EditChatRoomNameActivity.class, appComponent.editChatRoomNameActivityInjectorProvider);
        injectorFactories.b(EditChatTemplateActivity.class, appComponent.editChatTemplateActivityInjectorProvider);
        injectorFactories.b(ChatMembersActivity.class, appComponent.chatMembersActivityInjectorProvider);
        injectorFactories.b(CreateChatRoomActivity.class, appComponent.createChatRoomActivityInjectorProvider);
        injectorFactories.b(StampListFragment.class, appComponent.stampListFragmentInjectorProvider);
        injectorFactories.b(ChatRoomsActivity.class, appComponent.chatRoomsActivityInjectorProvider);
        injectorFactories.b(ChatRoomListFragment.class, appComponent.chatRoomListFragmentInjectorProvider);
        injectorFactories.b(ChatRoomActivity.class, appComponent.chatRoomActivityInjectorProvider);
        injectorFactories.b(QuickFenbeRaListActivity.class, appComponent.quickFenbeRaListActivityInjectorProvider);
        injectorFactories.b(SequentialFenbeRaListActivity.class, appComponent.sequentialFenbeRaListActivityInjectorProvider);
        injectorFactories.b(FenbeRaDetailActivity.class, appComponent.fenbeRaDetailActivityInjectorProvider);
        injectorFactories.b(MemoDraftEditActivity.class, appComponent.memoDraftEditActivityInjectorProvider);
        injectorFactories.b(UploadProfileCardSettingsActivity.class, appComponent.uploadProfileCardSettingsActivityInjectorProvider);
        injectorFactories.b(NoticeFriendsSelectActivity.class, appComponent.noticeFriendsSelectActivityInjectorProvider);
        injectorFactories.b(UploadProfileCardSteppingActivity.class, appComponent.uploadProfileCardSteppingActivityInjectorProvider);
        injectorFactories.b(BackgroundSyncWorker.class, appComponent.backgroundSyncWorkerInjectorProvider);
        injectorFactories.b(ReceiveChatMessageWorker.class, appComponent.receiveChatMessageWorkerInjectorProvider);
        injectorFactories.b(ReceiveNewsWorker.class, appComponent.receiveNewsWorkerInjectorProvider);
        injectorFactories.b(SendActionLogWorker.class, appComponent.sendActionLogWorkerInjectorProvider);
        injectorFactories.b(SendFenraBexActionLogWorker.class, appComponent.sendFenraBexActionLogWorkerInjectorProvider);
        injectorFactories.b(SendFriendCardWorker.class, appComponent.sendFriendCardWorkerInjectorProvider);
        injectorFactories.b(PostSmartDeviceWorker.class, appComponent.postSmartDeviceWorkerInjectorProvider);
        injectorFactories.b(ProcessFirebaseMessagingWorker.class, appComponent.processFirebaseMessagingWorkerInjectorProvider);
        injectorFactories.b(LoadLatestMessageWorker.class, appComponent.loadLatestMessageWorkerInjectorProvider);
        injectorFactories.b(LoadUserStatusWorker.class, appComponent.loadUserStatusWorkerInjectorProvider);
        injectorFactories.b(ReceiveArticleMessageWorker.class, appComponent.receiveArticleMessageWorkerInjectorProvider);
        injectorFactories.b(ReceiveServiceMessageWorker.class, appComponent.receiveServiceMessageWorkerInjectorProvider);
        injectorFactories.b(PostEightAdImpressionWorker.class, appComponent.postEightAdImpressionWorkerInjectorProvider);
        injectorFactories.b(ReceivePopularSkillReportWorker.class, appComponent.receivePopularSkillReportWorkerInjectorProvider);
        injectorFactories.b(InvitationPersonListActivity.class, appComponent.invitationPersonListActivityInjectorProvider);
        injectorFactories.b(QRCodeScanFragment.class, appComponent.qrCodeScanFragmentInjectorProvider);
        injectorFactories.b(LoginErrorDialogFragment.class, appComponent.loginErrorDialogFragmentInjectorProvider);
        injectorFactories.b(LinkViewActivity.class, appComponent.linkViewActivityInjectorProvider);
        injectorFactories.b(CareerSummaryWebViewActivity.class, appComponent.careerSummaryWebViewActivityInjectorProvider);
        injectorFactories.b(ApplyStarterPackActivity.class, appComponent.applyStarterPackActivityInjectorProvider);
        injectorFactories.b(DradeNorRedirectActivity.class, appComponent.dradeNorRedirectActivityInjectorProvider);
        injectorFactories.b(EightGlideModule.class, appComponent.eightGlideModuleInjectorProvider);
        injectorFactories.b(EventDetailActivity.class, appComponent.eventDetailActivityInjectorProvider);
        injectorFactories.b(WelriNorReportWatchVideoDialogFragment.class, appComponent.welriNorReportWatchVideoDialogFragmentInjectorProvider);
        injectorFactories.b(WelriNorReportDetailActivity.class, appComponent.welriNorReportDetailActivityInjectorProvider);
        injectorFactories.b(PopularReportNewsDetailActivity.class, appComponent.popularReportNewsDetailActivityInjectorProvider);
        // The last fifteen entries pair the person detail fragment classes with this component's
        // own factory fields. Lookups for those fragments reach factories created with this
        // component.
        injectorFactories.b(ProfileCardDetailMenuFragment.class, profileCardDetailMenuFragmentSubcomponent);
        injectorFactories.b(PersonDetailInviteToEightFragment.class, personDetailInviteToEightFragmentSubcomponent);
        injectorFactories.b(PersonDetailDeleteCardFragment.class, personDetailDeleteCardFragmentSubcomponent);
        injectorFactories.b(PersonDetailEditExchangeDateFragment.class, personDetailEditExchangeDateFragmentSubcomponent);
        injectorFactories.b(PersonDetailRequestCardUpdateFragment.class, personDetailRequestCardUpdateFragmentSubcomponent);
        injectorFactories.b(PersonDetailOpenLinkRequestMenuFragment.class, personDetailOpenLinkRequestMenuFragmentSubcomponent);
        injectorFactories.b(PersonDetailSentLinkRequestMenuFragment.class, personDetailSentLinkRequestMenuFragmentSubcomponent);
        injectorFactories.b(MutualAcquaintanceListDialogFragment.class, mutualAcquaintanceListDialogFragmentSubcomponent);
        injectorFactories.b(LinkRequestReceivedDialogFragment.class, linkRequestReceivedDialogFragmentSubcomponent);
        injectorFactories.b(PersonDetailDeleteCardDialogFragment.class, personDetailDeleteCardDialogFragmentSubcomponent);
        injectorFactories.b(PhoneMenuFragment.class, phoneMenuFragmentSubcomponent);
        injectorFactories.b(TagDeleteFragment.class, tagDeleteFragmentSubcomponent);
        injectorFactories.b(PersonDetailMemoFragment.class, personDetailMemoFragmentSubcomponent);
        injectorFactories.b(TakeMemoPhotoFragment.class, takeMemoPhotoFragmentSubcomponent);
        injectorFactories.b(MemoDetailFragment.class, memoDetailFragmentSubcomponent);
        // The built map is passed to the dispatching injector created on the next line.
        com.google.common.collect.h_2 injectorMap = injectorFactories.a();
        return new DispatchingAndroidInjector<>(injectorMap);
    }

    /**
     * Creates a new CardImageLoader on every call from ten services. inject calls it directly
     * three times, for the card face, the routed profile items and the header list, and once more
     * through each cardImageBinder call. Every coreComponent result is checked with
     * requireNonNull, and a null throws NullPointerException with the message given.
     */
    public final app.view.CardImageLoader cardImageLoader() {
        caching.ImageRequestQueue requestQueue = appComponent.coreComponent.imageRequestQueue();
        Objects.requireNonNull(requestQueue, "Cannot return null from a non-@Nullable component method");
        ImageLoader.ImageCache cache = appComponent.coreComponent.imageCache();
        Objects.requireNonNull(cache, "Cannot return null from a non-@Nullable component method");
        Context context = appComponent.coreComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        // The only argument that comes from appComponent rather than coreComponent, and the only
        // one not passed through requireNonNull.
        imagestore.CardImageStore cardImageStore = appComponent.cardImageStore();
        PersonDao personDao = appComponent.coreComponent.personDao();
        Objects.requireNonNull(personDao, "Cannot return null from a non-@Nullable component method");
        session.SessionManager sessionManager = appComponent.coreComponent.sessionManager();
        Objects.requireNonNull(sessionManager, "Cannot return null from a non-@Nullable component method");
        download.DownloadManager downloadManager = appComponent.coreComponent.downloadManager();
        Objects.requireNonNull(downloadManager, "Cannot return null from a non-@Nullable component method");
        postload.ImageFileStore imageFileStore = appComponent.coreComponent.imageFileStore();
        Objects.requireNonNull(imageFileStore, "Cannot return null from a non-@Nullable component method");
        postlink.LinkPreviewLoader linkPreviewLoader = appComponent.coreComponent.linkPreviewLoader();
        Objects.requireNonNull(linkPreviewLoader, "Cannot return null from a non-@Nullable component method");
        upload.UploadClient uploadClient = appComponent.coreComponent.uploadClient();
        Objects.requireNonNull(uploadClient, "Cannot return null from a non-@Nullable component method");
        // The loader receives its arguments in the order fetched.
        return new app.view.CardImageLoader(requestQueue, cache, context, cardImageStore, personDao, sessionManager, downloadManager, imageFileStore, linkPreviewLoader, uploadClient);
    }

    @Override
    public final void inject(Object instance) {
        // The cast throws ClassCastException for anything other than a ProfileCardDetailActivity,
        // before any field is set. After that, fields are assigned one by one. If a requireNonNull
        // check fails part-way, the fields set earlier stay set and the rest stay unassigned.
        ProfileCardDetailActivity activity = (ProfileCardDetailActivity) instance;
        // A fresh injector from androidInjector. Among its entries it holds this component's
        // fifteen fragment factories.
        activity.androidInjector = androidInjector();
        // The feature value is read from coreComponent and null-checked before it is stored.
        feature.Feature currentFeature = appComponent.coreComponent.feature();
        Objects.requireNonNull(currentFeature, "Cannot return null from a non-@Nullable component method");
        activity.feature = currentFeature;
        dispatch.UseCaseDispatcher recentAccessDispatcher = appComponent.coreComponent.useCaseDispatcher();
        Objects.requireNonNull(recentAccessDispatcher, "Cannot return null from a non-@Nullable component method");
        repository.EntityRepository<repository.ProfileEntity> recentAccessProfileRepository = appComponent.profileRepository();
        statusmapping.StatusMapper recentAccessStatusMapper = AppComponent.statusMapper(appComponent);
        // The recent access use case combines a dispatcher, the profile repository and the status
        // mapper, each read separately.
        activity.updateRecentAccessUseCase = new profilecard.UpdateRecentAccessUseCase(recentAccessDispatcher, recentAccessProfileRepository, recentAccessStatusMapper);
        dispatch.UseCaseDispatcher skillDispatcher = appComponent.coreComponent.useCaseDispatcher();
        Objects.requireNonNull(skillDispatcher, "Cannot return null from a non-@Nullable component method");
        repository.EntityRepository<repository.ProfileEntity> skillProfileRepository = appComponent.profileRepository();
        // The GalriLia repository is read with get() from appComponent's provider during each
        // injection.
        skilltag.GalriLiaRepository galriLiaRepository = appComponent.galriLiaRepositoryProvider.get();
        activity.loadGalriLiaListUseCase = new profilecard.LoadGalriLiaListUseCase(skillDispatcher, skillProfileRepository, galriLiaRepository);
        Object companion = ProfileCardDetailAdapter.Companion;
        Context adapterContext;
        // adapterContext is assigned inside the requireNonNull call, so the value kept is the one
        // that passed the check.
        Objects.requireNonNull(adapterContext = appComponent.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        // This value comes from the profile card state provider built in the constructor.
        persondetail.ProfileCardState profileCardState = profileCardStateProvider.get();
        Context headerContext = appComponent.coreComponent.getContext();
        Objects.requireNonNull(headerContext, "Cannot return null from a non-@Nullable component method");
        // The first of seven personDetailNavigator calls in inject; each call returns a separate
        // navigator.
        personsection.PersonDetailNavigator headerNavigator = personDetailNavigator();
        personview.PersonViewController headerViewController = personViewControllerProvider.get();
        app.actionlog.ActionLogger headerActionLogger = AppComponent.actionLogger(appComponent);
        viewsupport.CardImageBinder headerImageBinder = cardImageBinder();
        // The profile header binder joins context, navigator, person view controller, logger and a
        // new CardImageBinder.
        cardview.ProfileHeaderBinder profileHeaderBinder = new cardview.ProfileHeaderBinder(headerContext, headerNavigator, headerViewController, headerActionLogger, headerImageBinder);
        // A new ActivityScopeModule is created for the adapter rather than reusing one of the
        // constructor's modules.
        scope.ActivityScopeModule activityScopeModule = new scope.ActivityScopeModule();
        Context largeDividerContext = appComponent.coreComponent.getContext();
        Objects.requireNonNull(largeDividerContext, "Cannot return null from a non-@Nullable component method");
        // The large divider. A second SectionDividerBinder, the small divider, is built later with
        // a different integer, and the adapter receives the two in separate positions.
        divider.SectionDividerBinder largeDividerBinder = new divider.SectionDividerBinder(largeDividerContext, 2);
        Context cardListContext = appComponent.coreComponent.getContext();
        Objects.requireNonNull(cardListContext, "Cannot return null from a non-@Nullable component method");
        Context cardFaceContext = appComponent.coreComponent.getContext();
        Objects.requireNonNull(cardFaceContext, "Cannot return null from a non-@Nullable component method");
        app.view.CardImageLoader cardFaceImageLoader = cardImageLoader();
        session.SessionManager cardFaceSessionManager = appComponent.coreComponent.sessionManager();
        Objects.requireNonNull(cardFaceSessionManager, "Cannot return null from a non-@Nullable component method");
        // The card face binder gets its own new CardImageLoader and the checked session manager.
        feature.CardFaceBinder cardFaceBinder = new feature.CardFaceBinder(cardFaceContext, cardFaceImageLoader, cardFaceSessionManager);
        dispatch.UseCaseDispatcher selectionDispatcher = appComponent.coreComponent.useCaseDispatcher();
        Objects.requireNonNull(selectionDispatcher, "Cannot return null from a non-@Nullable component method");
        app.webview.ValueConsumer<core.option.Option<CardId>> selectedCardIdConsumer = selectedCardIdConsumerProvider.get();
        // The selection handler writes through the consumer built over selectedCardIdProvider, the
        // same provider behind the source given to the profile card state.
        personsection.CardSelectionHandler cardSelectionHandler = new personsection.CardSelectionHandler(selectionDispatcher, selectedCardIdConsumer);
        personsection.PersonDetailNavigator cardListNavigator = personDetailNavigator();
        app.actionlog.ActionLogger cardListActionLogger = AppComponent.actionLogger(appComponent);
        // The card list binder combines the card face binder, the selection handler, a navigator
        // and a logger.
        ProfileCardDetailCardListBinder cardListBinder = new ProfileCardDetailCardListBinder(cardListContext, cardFaceBinder, cardSelectionHandler, cardListNavigator, cardListActionLogger);
        viewsupport.CardImageBinder colleaguesImageBinder = cardImageBinder();
        personview.PersonViewController colleaguesViewController = personViewControllerProvider.get();
        app.actionlog.ActionLogger colleaguesActionLogger = AppComponent.actionLogger(appComponent);
        Context colleaguesContext = appComponent.coreComponent.getContext();
        Objects.requireNonNull(colleaguesContext, "Cannot return null from a non-@Nullable component method");
        // Connected colleagues get a second new CardImageBinder and the person view controller
        // value.
        PersonDetailConnectedColleaguesBinder connectedColleaguesBinder = new PersonDetailConnectedColleaguesBinder(colleaguesImageBinder, colleaguesViewController, colleaguesActionLogger,
                colleaguesContext);
        personsection.PersonDetailNavigator contactNavigator = personDetailNavigator();
        Context contactContext = appComponent.coreComponent.getContext();
        Objects.requireNonNull(contactContext, "Cannot return null from a non-@Nullable component method");
        app.actionlog.ActionLogger contactActionLogger = AppComponent.actionLogger(appComponent);
        textformat.TextLinkifier contactLinkifier = textLinkifier();
        // The contact binder takes the navigator first.
        personsection.ContactInfoBinder contactInfoBinder = new personsection.ContactInfoBinder(contactNavigator, contactContext, contactActionLogger, contactLinkifier);
        Context addressContext = appComponent.coreComponent.getContext();
        Objects.requireNonNull(addressContext, "Cannot return null from a non-@Nullable component method");
        personsection.PersonDetailNavigator addressNavigator = personDetailNavigator();
        app.actionlog.ActionLogger addressActionLogger = AppComponent.actionLogger(appComponent);
        textformat.TextLinkifier addressLinkifier = textLinkifier();
        // The address binder passes the context first. Since PersonDetailNavigator and Context are
        // distinct types, this selects a different ContactInfoBinder constructor than the contact
        // binder.
        personsection.ContactInfoBinder addressInfoBinder = new personsection.ContactInfoBinder(addressContext, addressNavigator, addressActionLogger, addressLinkifier);
        personsection.PersonDetailNavigator profileItemNavigator = personDetailNavigator();
        textformat.TextLinkifier profileItemLinkifier = textLinkifier();
        Context profileItemContext = appComponent.coreComponent.getContext();
        Objects.requireNonNull(profileItemContext, "Cannot return null from a non-@Nullable component method");
        app.actionlog.ActionLogger profileItemActionLogger = AppComponent.actionLogger(appComponent);
        // One of two ProfileItemBinder instances. This one is built from navigator, linkifier,
        // context and logger. The routed one below uses another constructor, and the adapter takes
        // both in fixed positions.
        personsection.ProfileItemBinder profileItemBinder = new personsection.ProfileItemBinder(profileItemNavigator, profileItemLinkifier, profileItemContext, profileItemActionLogger);
        personsection.PersonDetailNavigator careerNavigator = personDetailNavigator();
        textformat.TextLinkifier careerLinkifier = textLinkifier();
        Context careerContext = appComponent.coreComponent.getContext();
        Objects.requireNonNull(careerContext, "Cannot return null from a non-@Nullable component method");
        // The career binder takes a navigator, a linkifier and context, but no logger.
        careerinfo.CareerBinder careerBinder = new careerinfo.CareerBinder(careerNavigator, careerLinkifier, careerContext);
        Context sectionContext = appComponent.coreComponent.getContext();
        Objects.requireNonNull(sectionContext, "Cannot return null from a non-@Nullable component method");
        textformat.TextLinkifier sectionLinkifier = textLinkifier();
        // One of two SectionBinder instances. This one takes context and a linkifier, while the
        // stored flag binder uses a constructor taking the handler and context.
        cardview.SectionBinder sectionBinder = new cardview.SectionBinder(sectionContext, sectionLinkifier);
        personsection.PersonDetailNavigator phoneNavigator = personDetailNavigator();
        app.actionlog.ActionLogger phoneActionLogger = AppComponent.actionLogger(appComponent);
        // The phone binder needs only a navigator and a logger.
        phone.PhoneBinder phoneBinder = new phone.PhoneBinder(phoneNavigator, phoneActionLogger);
        // Two separate SpacerBinder instances are created. The adapter receives this one and
        // bottomSpacerBinder in different positions.
        layout.SpacerBinder spacerBinder = new layout.SpacerBinder();
        personaction.PersonActionState personActionState = personActionStateProvider.get();
        app.actionlog.ActionLogger actionButtonsActionLogger = AppComponent.actionLogger(appComponent);
        // The action buttons read their state from personActionStateProvider.
        personsection.ActionButtonsBinder actionButtonsBinder = new personsection.ActionButtonsBinder(personActionState, actionButtonsActionLogger);
        layout.SpacerBinder bottomSpacerBinder = new layout.SpacerBinder();
        Context routedItemContext = appComponent.coreComponent.getContext();
        Objects.requireNonNull(routedItemContext, "Cannot return null from a non-@Nullable component method");
        app.view.CardImageLoader routedItemImageLoader = cardImageLoader();
        personaction.PersonActionRouter personActionRouter = personActionRouterProvider.get();
        modules.CommonModule routedItemModule = new modules.CommonModule();
        // The routed profile items use a ProfileItemBinder constructor over context, a new image
        // loader, the action router and a fresh CommonModule.
        personsection.ProfileItemBinder routedItemBinder = new personsection.ProfileItemBinder(routedItemContext, routedItemImageLoader, personActionRouter, routedItemModule);
        dispatch.UseCaseDispatcher storedFlagDispatcher = appComponent.coreComponent.useCaseDispatcher();
        Objects.requireNonNull(storedFlagDispatcher, "Cannot return null from a non-@Nullable component method");
        modules.CommonModule flagStorageModule = storageModule;
        app.webview.MutableValue<Boolean> storedFlag = storageFlagProvider.get();
        // The kept storageModule must be non-null, otherwise NullPointerException is thrown here
        // before the stored flag handler exists.
        Objects.requireNonNull(flagStorageModule);
        // The value checked here comes from storageFlagProvider, the same provider behind
        // storageFlagStoreFactory in the profile card state.
        modules.CommonModule.checkNotNullParameter(storedFlag, "storage");
        statusmapping.BooleanStateMapper storedFlagMapper = new statusmapping.BooleanStateMapper(storedFlag);
        // The stored flag handler pairs a dispatcher with a BooleanStateMapper over the stored
        // value.
        personsection.StoredFlagHandler storedFlagHandler = new personsection.StoredFlagHandler(storedFlagDispatcher, storedFlagMapper);
        Context storedFlagContext = appComponent.coreComponent.getContext();
        Objects.requireNonNull(storedFlagContext, "Cannot return null from a non-@Nullable component method");
        // This SectionBinder takes the stored flag handler, unlike the earlier linkifier-based
        // one.
        cardview.SectionBinder storedFlagBinder = new cardview.SectionBinder(storedFlagHandler, storedFlagContext);
        Context hintContext = appComponent.coreComponent.getContext();
        Objects.requireNonNull(hintContext, "Cannot return null from a non-@Nullable component method");
        hint.HintBinder hintBinder = new hint.HintBinder(hintContext);
        dispatch.UseCaseDispatcher storedToggleDispatcher = appComponent.coreComponent.useCaseDispatcher();
        Objects.requireNonNull(storedToggleDispatcher, "Cannot return null from a non-@Nullable component method");
        modules.CommonModule toggleStorageModule = storageModule;
        app.webview.MutableValue<Boolean> storedToggle = storageToggleProvider.get();
        // Same steps as the stored flag, applied to storageToggleProvider; the toggle handler ends
        // up in the NoticeBinder.
        Objects.requireNonNull(toggleStorageModule);
        modules.CommonModule.checkNotNullParameter(storedToggle, "storage");
        statusmapping.BooleanStateMapper storedToggleMapper = new statusmapping.BooleanStateMapper(storedToggle);
        personsection.StoredToggleHandler storedToggleHandler = new personsection.StoredToggleHandler(storedToggleDispatcher, storedToggleMapper);
        Context noticeContext = appComponent.coreComponent.getContext();
        Objects.requireNonNull(noticeContext, "Cannot return null from a non-@Nullable component method");
        notice.NoticeBinder noticeBinder = new notice.NoticeBinder(storedToggleHandler, noticeContext);
        Context colleagueContext = appComponent.coreComponent.getContext();
        Objects.requireNonNull(colleagueContext, "Cannot return null from a non-@Nullable component method");
        personview.PersonViewController colleagueViewController = personViewControllerProvider.get();
        app.actionlog.ActionLogger colleagueActionLogger = AppComponent.actionLogger(appComponent);
        // The colleague binder reads the person view controller value a third time.
        colleague.ColleagueBinder colleagueBinder = new colleague.ColleagueBinder(colleagueContext, colleagueViewController, colleagueActionLogger);
        Context smallDividerContext = appComponent.coreComponent.getContext();
        Objects.requireNonNull(smallDividerContext, "Cannot return null from a non-@Nullable component method");
        // The small divider is the second SectionDividerBinder, created with a different integer
        // than the large one.
        divider.SectionDividerBinder smallDividerBinder = new divider.SectionDividerBinder(smallDividerContext, 0);
        Context sectionListContext = appComponent.coreComponent.getContext();
        Objects.requireNonNull(sectionListContext, "Cannot return null from a non-@Nullable component method");
        personsection.SectionListBinder.Listener sectionListener = sectionListenerProvider.get();
        app.actionlog.ActionLogger sectionListActionLogger = AppComponent.actionLogger(appComponent);
        // The section list listener value comes from the provider built over
        // personViewControllerProvider in the constructor.
        personsection.SectionListBinder sectionListBinder = new personsection.SectionListBinder(sectionListContext, sectionListener, sectionListActionLogger);
        Context headerListContext = appComponent.coreComponent.getContext();
        Objects.requireNonNull(headerListContext, "Cannot return null from a non-@Nullable component method");
        app.view.CardImageLoader headerImageLoader = cardImageLoader();
        personheader.HeaderBinder.Listener headerListener = headerListenerProvider.get();
        app.actionlog.ActionLogger headerListActionLogger = AppComponent.actionLogger(appComponent);
        // HeaderBinder is distinct from profileHeaderBinder and uses yet another new
        // CardImageLoader together with the header listener.
        personheader.HeaderBinder headerBinder = new personheader.HeaderBinder(headerListContext, headerImageLoader, headerListener, headerListActionLogger);
        // The post state comes first among the PostItemsAdapter arguments.
        poststate.PostItemsState postItemsState = postItemsStateProvider.get();
        postitem.PostItemBinderFactory linkPostBinder = linkPostBinderFactory;
        postitem.SharedPostBinderFactory sharedPostBinder = sharedPostBinderFactory;
        postitem.PostBinderFactory companyPostBinder = companyPostBinderFactory;
        postitem.CompanyArticleBinderFactory companyArticleBinder = companyArticleBinderFactory;
        profile.ProfileItemFactory companyEventBinder = companyEventBinderFactory;
        postevent.EventPostBinderFactory eventPostBinder = eventPostBinderFactory;
        // Fifteen of the post binders go to the adapter wrapped by DoubleCheck.lazy as raw
        // laziness.Lazy values; the rest are passed directly. Because the Lazy type is raw, any
        // two lazy arguments could be swapped and still compile.
        laziness.Lazy lazyAdImagePostBinder = scoping.DoubleCheck.lazy(adPostImageBinderFactory);
        postitem.FollowPostBinderFactory followPostBinder = followPostBinderFactory;
        postitem.PostItemBinderFactory videoPostBinder = videoPostBinderFactory;
        laziness.Lazy lazyCompanyPostItemBinder = scoping.DoubleCheck.lazy(companyPostItemBinderFactory);
        postitem.LinkSharePostBinderFactory linkSharePostBinder = linkSharePostBinderFactory;
        postitem.ImagePostBinderFactory imagePostBinder = imagePostBinderFactory;
        postitem.MultiImagePostBinderFactory multiImagePostBinder = multiImagePostBinderFactory;
        // textPostBinder, companyPostBinder and attachmentPostBinder share the type
        // PostBinderFactory. Only argument position tells the adapter which is which.
        postitem.PostBinderFactory textPostBinder = textPostBinderFactory;
        postitem.ReplyPostBinderFactory replyPostBinder = replyPostBinderFactory;
        laziness.Lazy lazyPollPostBinder = scoping.DoubleCheck.lazy(pollPostBinder);
        laziness.Lazy lazyQuestionPostBinder = scoping.DoubleCheck.lazy(questionPostBinderFactory);
        laziness.Lazy lazyRecommendationPostBinder = scoping.DoubleCheck.lazy(recommendationPostBinderFactory);
        laziness.Lazy lazyEventAttachmentPostBinder = scoping.DoubleCheck.lazy(eventAttachmentPostBinderFactory);
        laziness.Lazy lazyArticlePostBinder = scoping.DoubleCheck.lazy(articlePostBinderFactory);
        laziness.Lazy lazyArticleAttachmentPostBinder = scoping.DoubleCheck.lazy(articleAttachmentPostBinderFactory);
        laziness.Lazy lazyArticleLoadPostBinder = scoping.DoubleCheck.lazy(articleLoadPostBinder);
        postitem.PostBinderFactory attachmentPostBinder = attachmentPostBinderFactory;
        laziness.Lazy lazyJobPostBinder = scoping.DoubleCheck.lazy(jobPostBinderFactory);
        laziness.Lazy lazyThumbnailPostBinder = scoping.DoubleCheck.lazy(thumbnailPostBinderFactory);
        laziness.Lazy lazyImageGalleryPostBinder = scoping.DoubleCheck.lazy(imageGalleryPostBinderFactory);
        laziness.Lazy lazySharePostBinder = scoping.DoubleCheck.lazy(sharePostBinderFactory);
        laziness.Lazy lazyAdPostBinder = scoping.DoubleCheck.lazy(adPostBinderFactory);
        laziness.Lazy lazySponsoredPostBinder = scoping.DoubleCheck.lazy(sponsoredPostBinderFactory);
        // Thirty positional arguments. Fields of the same type, such as the three
        // PostBinderFactory values or the two PostItemBinderFactory values, must stay in their
        // exact slots, because the compiler accepts a swap.
        PostItemsAdapter postItemsAdapter = new PostItemsAdapter(postItemsState, linkPostBinder, sharedPostBinder, companyPostBinder, companyArticleBinder, companyEventBinder, eventPostBinder, lazyAdImagePostBinder, followPostBinder, videoPostBinder, lazyCompanyPostItemBinder, linkSharePostBinder, imagePostBinder,
                multiImagePostBinder, textPostBinder, replyPostBinder, lazyPollPostBinder, lazyQuestionPostBinder, lazyRecommendationPostBinder, lazyEventAttachmentPostBinder, lazyArticlePostBinder, lazyArticleAttachmentPostBinder, lazyArticleLoadPostBinder, attachmentPostBinder, lazyJobPostBinder, lazyThumbnailPostBinder, lazyImageGalleryPostBinder, lazySharePostBinder, lazyAdPostBinder, lazySponsoredPostBinder);
        memo.MemoListBinder.Listener memoListListener = memoListListenerProvider.get();
        memo.MemoListBinder memoListBinder = new memo.MemoListBinder(memoListListener);
        memo.MemoItemBinder.Listener memoItemListener = memoItemListenerProvider.get();
        app.actionlog.ActionLogger memoItemActionLogger = AppComponent.actionLogger(appComponent);
        // The memo list and memo item binders take listeners from the constructor's memo
        // providers, and the item binder also takes a logger.
        memo.MemoItemBinder memoItemBinder = new memo.MemoItemBinder(memoItemListener, memoItemActionLogger);
        // Twenty-seven positional arguments. The pairs of same-typed binders must keep their
        // slots: dividers, spacers, ContactInfoBinder, ProfileItemBinder and SectionBinder. The
        // post adapter and memo binders come last.
        activity.profileCardDetailAdapter = new ProfileCardDetailAdapter(adapterContext, profileCardState, profileHeaderBinder, activityScopeModule, largeDividerBinder, cardListBinder, connectedColleaguesBinder,
                contactInfoBinder, addressInfoBinder, profileItemBinder, careerBinder, sectionBinder, phoneBinder, spacerBinder, actionButtonsBinder, bottomSpacerBinder, routedItemBinder, storedFlagBinder, hintBinder, noticeBinder, colleagueBinder, smallDividerBinder, sectionListBinder, headerBinder, postItemsAdapter, memoListBinder, memoItemBinder);
        navigation.ActivityIntentResolver intentResolver = appComponent.coreComponent.activityIntentResolver();
        Objects.requireNonNull(intentResolver, "Cannot return null from a non-@Nullable component method");
        // The intent resolver is null-checked before it is stored.
        activity.activityIntentResolver = intentResolver;
        Context toolbarContext = appComponent.coreComponent.getContext();
        Objects.requireNonNull(toolbarContext, "Cannot return null from a non-@Nullable component method");
        // The toolbar binder needs only a checked context.
        activity.personDetailToolbarBinder = new persontoolbar.PersonDetailToolbarBinder(toolbarContext);
        activity.actionLogger = AppComponent.actionLogger(appComponent);
        app.actionlog.ActionLogger notificationBaseLogger = AppComponent.actionLogger(appComponent);
        // The notification logger wraps a second actionLogger result rather than the one just
        // stored on the activity.
        activity.notificationActionLogger = new actionlog.NotificationActionLogger(notificationBaseLogger);
        persontoolbar.MemoFloatingActionButtonBinder.Listener memoButtonListener = memoButtonListenerProvider.get();
        app.webview.ValueSource<persondetail.PersonMemo> memoSource = memoSourceProvider.get();
        app.actionlog.ActionLogger memoButtonActionLogger = AppComponent.actionLogger(appComponent);
        // The memo floating action button joins the button listener, the memo source built over
        // the memo store and person id, and a logger.
        activity.memoFloatingActionButtonBinder = new persontoolbar.MemoFloatingActionButtonBinder(memoButtonListener, memoSource, memoButtonActionLogger);
        // The first of three saveBackdropStateUseCase calls in inject. Each call returns a new use
        // case over backdropStateRepositoryProvider.
        activity.saveBackdropStateUseCase = saveBackdropStateUseCase();
        // backdropStateStoreProvider is read here and twice more for the memo backdrop binder and
        // its toggle handler.
        activity.backdropStateStore = backdropStateStoreProvider.get();
        dispatch.UseCaseDispatcher activityDispatcher = appComponent.coreComponent.useCaseDispatcher();
        Objects.requireNonNull(activityDispatcher, "Cannot return null from a non-@Nullable component method");
        // The activity's own dispatcher is read separately from those given to its use cases.
        activity.useCaseDispatcher = activityDispatcher;
        dispatch.UseCaseDispatcher securityLogDispatcher = appComponent.coreComponent.useCaseDispatcher();
        Objects.requireNonNull(securityLogDispatcher, "Cannot return null from a non-@Nullable component method");
        app.actionlog.ActionLogger securityLogActionLogger = AppComponent.actionLogger(appComponent);
        // The security log use case combines a dispatcher and a logger.
        activity.sendSecurityLogUseCase = new app.background.SendSecurityLogUseCase(securityLogDispatcher, securityLogActionLogger);
        activity.personNameStore = personNameStoreProvider.get();
        // detailDispatcher drives the top-level profile detail use case. Each sub use case built
        // below reads its own dispatcher.
        dispatch.UseCaseDispatcher detailDispatcher = appComponent.coreComponent.useCaseDispatcher();
        Objects.requireNonNull(detailDispatcher, "Cannot return null from a non-@Nullable component method");
        dispatch.UseCaseDispatcher personDispatcher = appComponent.coreComponent.useCaseDispatcher();
        Objects.requireNonNull(personDispatcher, "Cannot return null from a non-@Nullable component method");
        repository.EntityRepository personRepository = AppComponent.personRepository(appComponent);
        statusmapping.StatusMapper personStatusMapper = AppComponent.statusMapper(appComponent);
        // Person loading joins a dispatcher, the person repository and the status mapper.
        carddetail.LoadPersonUseCase loadPersonUseCase = new carddetail.LoadPersonUseCase(personDispatcher, personRepository, personStatusMapper);
        dispatch.UseCaseDispatcher cardsDispatcher = appComponent.coreComponent.useCaseDispatcher();
        Objects.requireNonNull(cardsDispatcher, "Cannot return null from a non-@Nullable component method");
        repository.EntityRepository cardsPersonRepository = AppComponent.personRepository(appComponent);
        statusmapping.StatusMapper cardsStatusMapper = AppComponent.statusMapper(appComponent);
        cardrepo.CardRepository cardRepository = appComponent.cardRepository();
        // Card loading adds the card repository to the person repository and status mapper.
        profilecard.LoadCardsUseCase loadCardsUseCase = new profilecard.LoadCardsUseCase(cardsDispatcher, cardsPersonRepository, cardsStatusMapper, cardRepository);
        app.userstatus.UserStatusRepository userStatusRepository = AppComponent.userStatusRepository(appComponent);
        dispatch.UseCaseDispatcher careerSectionDispatcher = appComponent.coreComponent.useCaseDispatcher();
        Objects.requireNonNull(careerSectionDispatcher, "Cannot return null from a non-@Nullable component method");
        dispatch.UseCaseDispatcher careerDispatcher = appComponent.coreComponent.useCaseDispatcher();
        Objects.requireNonNull(careerDispatcher, "Cannot return null from a non-@Nullable component method");
        repository.EntityRepository<repository.ProfileEntity> careerProfileRepository = appComponent.profileRepository();
        careerapi.CareerApi careerApi = AppComponent.careerApi(appComponent);
        cardrepo.CardRepository careerCardRepository = appComponent.cardRepository();
        // Career loading combines the profile repository, the career API and the card repository.
        // It is then wrapped by the career section use case with a user status repository.
        careerusecase.LoadCareerUseCase loadCareerUseCase = new careerusecase.LoadCareerUseCase(careerDispatcher, careerProfileRepository, careerApi, careerCardRepository);
        app.userstatus.UserStatusRepository careerUserStatusRepository = AppComponent.userStatusRepository(appComponent);
        profilecard.LoadCareerSectionUseCase loadCareerSectionUseCase = new profilecard.LoadCareerSectionUseCase(careerSectionDispatcher, loadCareerUseCase, careerUserStatusRepository);
        dispatch.UseCaseDispatcher historyDispatcher = appComponent.coreComponent.useCaseDispatcher();
        Objects.requireNonNull(historyDispatcher, "Cannot return null from a non-@Nullable component method");
        repository.EntityRepository careerRepository = AppComponent.careerRepository(appComponent);
        careerapi.CareerApi historyCareerApi = AppComponent.careerApi(appComponent);
        cardrepo.CardRepository historyCardRepository = appComponent.cardRepository();
        app.userstatus.UserStatusRepository historyUserStatusRepository = AppComponent.userStatusRepository(appComponent);
        careerapi.CareerMapper careerMapper = AppComponent.careerMapper(appComponent);
        // The TaltaTia use case draws on the career repository, career API, card repository, user
        // status repository and career mapper.
        careerusecase.LoadTaltaTiaUseCase loadTaltaTiaUseCase = new careerusecase.LoadTaltaTiaUseCase(historyDispatcher, careerRepository, historyCareerApi, historyCardRepository, historyUserStatusRepository, careerMapper);
        // The PersonId is read through the static providePersonId on appModule rather than through
        // the personIdFactory field.
        PersonId id = activityfactory.PersonIdFactory.providePersonId(appModule);
        dispatch.UseCaseDispatcher personDetailDispatcher = appComponent.coreComponent.useCaseDispatcher();
        Objects.requireNonNull(personDetailDispatcher, "Cannot return null from a non-@Nullable component method");
        repository.EntityRepository personDetailRepository = AppComponent.personRepository(appComponent);
        people.PersonNameRepository personNameRepository = AppComponent.personNameRepository(appComponent);
        apiclient.ApiClient apiClient = appComponent.coreComponent.apiClient();
        Objects.requireNonNull(apiClient, "Cannot return null from a non-@Nullable component method");
        // Person detail loading receives the id first, then a dispatcher, the person and name
        // repositories, and the checked API client.
        personusecase.LoadPersonDetailUseCase loadPersonDetailUseCase = new personusecase.LoadPersonDetailUseCase(id, personDetailDispatcher, personDetailRepository, personNameRepository, apiClient);
        // The use case is composed from the five sub use cases and a user status repository built
        // above.
        activity.loadProfileCardDetailUseCase = new profilecard.LoadProfileCardDetailUseCase(detailDispatcher, loadPersonUseCase, loadCardsUseCase, userStatusRepository, loadCareerSectionUseCase, loadTaltaTiaUseCase, loadPersonDetailUseCase);
        Activity hostActivity = contextfactory.ActivityFactory.provideActivity(appModule);
        // The host Activity and FragmentManager come from appModule through static provide
        // methods, as in personDetailNavigator.
        FragmentManager manager = activityfactory.FragmentManagerFactory.provideFragmentManager(appModule);
        callbacks.BackdropStateStore backdropStateStore = backdropStateStoreProvider.get();
        persondetail.MemoListStore memoListStore = memoListStoreProvider.get();
        backdropstate.SaveBackdropStateUseCase saveBackdropState = saveBackdropStateUseCase();
        callbacks.BackdropStateStore toggleBackdropStateStore = backdropStateStoreProvider.get();
        backdropstate.SaveBackdropStateUseCase toggleSaveBackdropState = saveBackdropStateUseCase();
        // The toggle handler gets its own store value and its own new SaveBackdropStateUseCase,
        // separate from those given to the binder directly.
        viewsupport.BackdropToggleHandler backdropToggleHandler = new viewsupport.BackdropToggleHandler(toggleBackdropStateStore, toggleSaveBackdropState);
        // The memo backdrop binder combines the activity, fragment manager, backdrop store, memo
        // list store, a save use case and the toggle handler.
        activity.memoBackDropBinder = new memobackdrop.MemoBackDropBinder(hostActivity, manager, backdropStateStore, memoListStore, saveBackdropState, backdropToggleHandler);
        // The menu items store comes from the provider built from appComponent's menu items data
        // source and the person id.
        activity.profileCardDetailMenuItemsStore = profileCardDetailMenuItemsStoreProvider.get();
        dispatch.UseCaseDispatcher followDispatcher = appComponent.coreComponent.useCaseDispatcher();
        Objects.requireNonNull(followDispatcher, "Cannot return null from a non-@Nullable component method");
        repository.EntityRepository followPersonRepository = AppComponent.personRepository(appComponent);
        people.FollowStateRepository followStateRepository = AppComponent.followStateRepository(appComponent);
        followstate.FollowStateUpdater followStateUpdater = followStateUpdater();
        // The follow use case combines a dispatcher, the person repository, the follow state
        // repository and a new FollowStateUpdater.
        activity.feedFollowUseCase = new ui.callback.FeedFollowUseCase(followDispatcher, followPersonRepository, followStateRepository, followStateUpdater);
        dispatch.UseCaseDispatcher unfollowDispatcher = appComponent.coreComponent.useCaseDispatcher();
        Objects.requireNonNull(unfollowDispatcher, "Cannot return null from a non-@Nullable component method");
        repository.EntityRepository unfollowPersonRepository = AppComponent.personRepository(appComponent);
        people.FollowStateRepository unfollowStateRepository = AppComponent.followStateRepository(appComponent);
        followstate.FollowStateUpdater unfollowStateUpdater = followStateUpdater();
        // The unfollow use case mirrors the follow one, but every dependency is read again and it
        // gets its own FollowStateUpdater.
        activity.feedUnfollowUseCase = new ui.callback.FeedUnfollowUseCase(unfollowDispatcher, unfollowPersonRepository, unfollowStateRepository, unfollowStateUpdater);
        userstatus.UserStatusStore userStatusStore = appComponent.coreComponent.userStatusStore();
        Objects.requireNonNull(userStatusStore, "Cannot return null from a non-@Nullable component method");
        // The user status store is null-checked before it is stored.
        activity.userStatusStore = userStatusStore;
        // The final assignment: the link request comment store from the provider built over
        // appComponent's store factory.
        activity.linkRequestReceivedCommentStore = linkRequestReceivedCommentStoreProvider.get();
    }

    /**
     * Returns a new navigator on every call from the current PersonId, Activity and
     * FragmentManager read through static provide methods on appModule, the checked intent
     * resolver and an action logger. inject calls it seven times, so each binder holds its own
     * navigator.
     */
    public final personsection.PersonDetailNavigator personDetailNavigator() {
        PersonId id = activityfactory.PersonIdFactory.providePersonId(appModule);
        Activity activity = contextfactory.ActivityFactory.provideActivity(appModule);
        navigation.ActivityIntentResolver intentResolver = appComponent.coreComponent.activityIntentResolver();
        Objects.requireNonNull(intentResolver, "Cannot return null from a non-@Nullable component method");
        FragmentManager manager = activityfactory.FragmentManagerFactory.provideFragmentManager(appModule);
        app.actionlog.ActionLogger actionLogger = AppComponent.actionLogger(appComponent);
        return new personsection.PersonDetailNavigator(id, activity, intentResolver, manager, actionLogger);
    }

    /**
     * Returns a new TextLinkifier over a checked context on each call. inject calls it five times,
     * once for each of the contact, address, profile item, career and section binders.
     */
    public final textformat.TextLinkifier textLinkifier() {
        Context context = appComponent.coreComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        return new textformat.TextLinkifier(context, 0);
    }

    /**
     * Builds a new updater from a checked dispatcher, the follow repository and the follow API.
     * inject calls it separately for the follow and the unfollow use cases.
     */
    public final followstate.FollowStateUpdater followStateUpdater() {
        dispatch.UseCaseDispatcher dispatcher = appComponent.coreComponent.useCaseDispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        repository.EntityRepository followRepository = AppComponent.followRepository(appComponent);
        followapi.FollowApi followApi = AppComponent.followApi(appComponent);
        return new followstate.FollowStateUpdater(dispatcher, followRepository, followApi);
    }

    /**
     * Returns a new use case on each call, over a checked dispatcher and the backdrop state
     * repository. That provider is assigned only at the end of the constructor, so this method
     * depends on construction having finished.
     */
    public final backdropstate.SaveBackdropStateUseCase saveBackdropStateUseCase() {
        dispatch.UseCaseDispatcher dispatcher = appComponent.coreComponent.useCaseDispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        backdrop.BackdropStateRepository backdropStateRepository = backdropStateRepositoryProvider.get();
        return new backdropstate.SaveBackdropStateUseCase(dispatcher, backdropStateRepository);
    }

    /**
     * Each call builds a new CardImageLoader through cardImageLoader() and reads the image config
     * provider with get(). inject calls it twice, for the profile header and the connected
     * colleagues.
     */
    public final viewsupport.CardImageBinder cardImageBinder() {
        return new viewsupport.CardImageBinder(cardImageLoader(), appComponent.imageConfigProvider.get());
    }
}
