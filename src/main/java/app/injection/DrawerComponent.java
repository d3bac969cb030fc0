/*
 * Builds and hands a SettingsActivity a dispatching injector table that pairs 149 classes with the
 * providers that set them up. The component is constructed around a shared AppComponent, and 148
 * of the providers come from that component's fields. The remaining provider, for
 * OtherSettingsFragment, is created by this component itself. Calling inject casts its argument to
 * SettingsActivity, calls buildInjectorMap to assemble a fresh table, and stores the result in the
 * activity's androidInjector field. The constructor must have run before either method is used,
 * because both rely on the two fields it sets.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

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
import net.dorviria.component.myPage.ui.settings.OtherSettingsFragment;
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
 * Implements the raw AndroidInjector type, so inject accepts any Object, but only a
 * SettingsActivity gets past the cast inside it. One instance holds a single OtherSettingsFragment
 * provider, and every table the instance builds reuses that provider.
 */
public final class DrawerComponent implements AndroidInjector {
    /**
     * Source of 148 of the 149 table entries. buildInjectorMap reads these fields each time it
     * runs rather than copying them here, so a table reflects whatever the fields hold at the
     * moment inject is called.
     */
    public final AppComponent appComponent;
    public final DrawerComponent self = this;
    /**
     * Provider for OtherSettingsFragment, the only table entry not taken from appComponent. It is
     * made once in the constructor and bound to this component, so every table from
     * buildInjectorMap shares the same instance. The field is public and non-final, so reassigning
     * it changes what later tables hold for that fragment, while earlier tables keep the old
     * provider.
     */
    public BfBoundProvider otherSettingsInjectorFactory;

    /**
     * Nothing checks appComponent for null here. buildInjectorMap dereferences it 148 times, so a
     * null component surfaces only as a NullPointerException when inject runs, not at
     * construction.
     */
    public DrawerComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        // By this point, self was set by its field initializer and appComponent by the line above.
        // The component handed to BfBoundProvider therefore already has both of those fields set;
        // only otherSettingsInjectorFactory is still null while that constructor runs.
        this.otherSettingsInjectorFactory = new BfBoundProvider(this);
    }

    /**
     * Each call creates a new chain and a new DispatchingAndroidInjector, and nothing is cached
     * between calls. The chain pairs each class literal with a provider. The 148 appComponent
     * providers are the fields U through Z, then a0 to z0, A0 to Z0, a1 to z1, A1 to Z1, a2 to z2,
     * and A2 to L2 (6 + 5 × 26 + 12 = 148). Adding OtherSettingsFragment with the local factory
     * makes 149 pairs, which matches the count passed to the first call. Adding or removing a
     * class means adding or removing one pair here.
     */
    public final DispatchingAndroidInjector<Object> buildInjectorMap() {
        return new DispatchingAndroidInjector<>(com.google.common.collect.h_2.a(149)
                .b(MainActivity.class, this.appComponent.U)
                .b(LinkedUsersActivity.class, this.appComponent.V)
                .b(LatestDorviRiaConfirmActivity.class, this.appComponent.W)
                .b(ReAuthActivity.class, this.appComponent.X)
                .b(ReAllSyncActivity.class, this.appComponent.Y)
                .b(DBReConstructingActivity.class, this.appComponent.Z)
                .b(UpdateInformationActivity.class, this.appComponent.a0)
                .b(CompanyPersonListActivity.class, this.appComponent.b0)
                .b(PremiumPromoteActivity.class, this.appComponent.c0)
                .b(WelrerioVirtualCardReceivedActivity.class, this.appComponent.d0)
                .b(NewsDetailAdConversionActivity.class, this.appComponent.e0)
                .b(LeadGenerationOptionApplyActivity.class, this.appComponent.f0)
                .b(WelrerioVirtualCardReceivedAndReturnedActivity.class, this.appComponent.g0)
                .b(NewsActivity.class, this.appComponent.h0)
                .b(CompanyValviLiaActivity.class, this.appComponent.i0)
                .b(PopularFenraBexDetailActivity.class, this.appComponent.j0)
                .b(NewsDetailEventAttendedActivity.class, this.appComponent.k0)
                .b(ConversionOptionLandingActivity.class, this.appComponent.l0)
                .b(UpdateApplicationActivity.class, this.appComponent.m0)
                .b(UnreadMessageCountDialogFragment.class, this.appComponent.n0)
                .b(AllSyncWorker.class, this.appComponent.o0)
                .b(EightFirebaseMessagingService.class, this.appComponent.p0)
                .b(SendChatMessageWorker.class, this.appComponent.q0)
                .b(MyPostOptionFragment.class, this.appComponent.r0)
                .b(OthersPostOptionFragment.class, this.appComponent.s0)
                .b(MyCommentOptionFragment.class, this.appComponent.t0)
                .b(OthersCommentOptionFragment.class, this.appComponent.u0)
                .b(PostDetailActivity.class, this.appComponent.v0)
                .b(PostLikedPersonListActivity.class, this.appComponent.w0)
                .b(MemoEditActivity.class, this.appComponent.x0)
                .b(EditLinkRequestCommentActivity.class, this.appComponent.y0)
                .b(LinkRequestWithEmailActivity.class, this.appComponent.z0)
                .b(ConnectedColleaguesActivity.class, this.appComponent.A0)
                .b(EditCardInfoActivity.class, this.appComponent.B0)
                .b(EditingOtherSkillTagListActivity.class, this.appComponent.C0)
                .b(FriendCardDetailActivity.class, this.appComponent.D0)
                .b(ProfileCardDetailActivity.class, this.appComponent.E0)
                .b(SharedFriendCardDetailActivity.class, this.appComponent.F0)
                .b(ScaleUserIconImageActivity.class, this.appComponent.G0)
                .b(ScaleCardImageActivity.class, this.appComponent.H0)
                .b(LorviRiaDialogFragment.class, this.appComponent.I0)
                .b(CompanyDetailActivity.class, this.appComponent.J0)
                .b(ColleaguesActivity.class, this.appComponent.K0)
                .b(EightTeamAppealActivity.class, this.appComponent.L0)
                .b(HiringListActivity.class, this.appComponent.M0)
                .b(RelatedPersonActivity.class, this.appComponent.N0)
                .b(FenraBexActivity.class, this.appComponent.O0)
                .b(CreateCompanyAccountStep1Activity.class, this.appComponent.P0)
                .b(CreateCompanyAccountStep2Activity.class, this.appComponent.Q0)
                .b(UpdatedCompanyListActivity.class, this.appComponent.R0)
                .b(FenraBexRelatedEmployeesActivity.class, this.appComponent.S0)
                .b(LabelCreateActivity.class, this.appComponent.T0)
                .b(LabelEditActivity.class, this.appComponent.U0)
                .b(LabelDetailActivity.class, this.appComponent.V0)
                .b(LabellingPeopleSelectActivity.class, this.appComponent.W0)
                .b(LabelAttachActivity.class, this.appComponent.X0)
                .b(TagSearchActivity.class, this.appComponent.Y0)
                .b(SkillTaggedPersonListActivity.class, this.appComponent.Z0)
                .b(ManageFollowingUsersActivity.class, this.appComponent.a1)
                .b(ManageFollowingCompaniesActivity.class, this.appComponent.b1)
                .b(SearchPersonActivity.class, this.appComponent.c1)
                .b(InternationalProfileSetting1Activity.class, this.appComponent.d1)
                .b(SendAuthenticationCodeActivity.class, this.appComponent.e1)
                .b(InternationalSelectCountryActivity.class, this.appComponent.f1)
                .b(InternationalIntroduceActivity.class, this.appComponent.g1)
                .b(InternationalCaptureConfirmActivity.class, this.appComponent.h1)
                .b(InternationalOCRConfirmActivity.class, this.appComponent.i1)
                .b(InternationalProfileSetting2Activity.class, this.appComponent.j1)
                .b(InternationalSentAuthMailActivity.class, this.appComponent.k1)
                .b(InternationalMailAuthenticatedActivity.class, this.appComponent.l1)
                .b(InternationalFinishActivity.class, this.appComponent.m1)
                .b(ProfileCardRemindActivity.class, this.appComponent.n1)
                .b(ProfileCardRemindNotificationReceiver.class, this.appComponent.o1)
                .b(PreLoginActivity.class, this.appComponent.p1)
                .b(EditJobDescriptionActivity.class, this.appComponent.q1)
                .b(EditCareerSummaryActivity.class, this.appComponent.r1)
                .b(EditTalneNixItemsActivity.class, this.appComponent.s1)
                .b(EditTalneNixStatusActivity.class, this.appComponent.t1)
                .b(QRCodeCytaTiaMenuActivity.class, this.appComponent.u1)
                .b(QRCodeScanActivity.class, this.appComponent.v1)
                .b(MySkillViewActivity.class, this.appComponent.w1)
                .b(EditGalriLiaActivity.class, this.appComponent.x1)
                .b(OnlineExchangedPersonViewActivity.class, this.appComponent.y1)
                .b(TaltaTiaActivity.class, this.appComponent.z1)
                .b(MyIconActivity.class, this.appComponent.A1)
                .b(MyPageSettingsActivity.class, this.appComponent.B1)
                .b(SettingsActivity.class, this.appComponent.C1)
                .b(UserIdSettingActivity.class, this.appComponent.D1)
                .b(NotificationSettingActivity.class, this.appComponent.E1)
                .b(MailSettingsFragment.class, this.appComponent.F1)
                .b(SettingChangePasswordActivity.class, this.appComponent.G1)
                .b(SettingCountryActivity.class, this.appComponent.H1)
                .b(SettingReceiveInviteActivity.class, this.appComponent.I1)
                .b(SettingStarterPackActivity.class, this.appComponent.J1)
                .b(SettingScanServiceActivity.class, this.appComponent.K1)
                .b(SettingAboutEightActivity.class, this.appComponent.L1)
                .b(ScoutMessageFragment.class, this.appComponent.M1)
                .b(SecurityFragment.class, this.appComponent.N1)
                .b(ZaldaVikSettingFragment.class, this.appComponent.O1)
                .b(SetUserIdActivity.class, this.appComponent.P1)
                .b(PremiumInfoActivity.class, this.appComponent.Q1)
                .b(ZaldaVikSettingSelectorActivity.class, this.appComponent.R1)
                .b(PhoneRingSettingFragment.class, this.appComponent.S1)
                .b(ScoutMessageSettingFragment.class, this.appComponent.T1)
                .b(BirthdateRegisterActivity.class, this.appComponent.U1)
                .b(HiringRequirementsWebViewActivity.class, this.appComponent.V1)
                .b(SelectChatMemberActivity.class, this.appComponent.W1)
                .b(EditChatRoomNameActivity.class, this.appComponent.X1)
                .b(EditChatTemplateActivity.class, this.appComponent.Y1)
                .b(ChatMembersActivity.class, this.appComponent.Z1)
                .b(CreateChatRoomActivity.class, this.appComponent.a2)
                .b(StampListFragment.class, this.appComponent.b2)
                .b(ChatRoomsActivity.class, this.appComponent.c2)
                .b(ChatRoomListFragment.class, this.appComponent.d2)
                .b(ChatRoomActivity.class, this.appComponent.e2)
                .b(QuickFenbeRaListActivity.class, this.appComponent.f2)
                .b(SequentialFenbeRaListActivity.class, this.appComponent.g2)
                .b(FenbeRaDetailActivity.class, this.appComponent.h2)
                .b(MemoDraftEditActivity.class, this.appComponent.i2)
                .b(UploadProfileCardSettingsActivity.class, this.appComponent.j2)
                .b(NoticeFriendsSelectActivity.class, this.appComponent.k2)
                .b(UploadProfileCardSteppingActivity.class, this.appComponent.l2)
                .b(BackgroundSyncWorker.class, this.appComponent.m2)
                .b(ReceiveChatMessageWorker.class, this.appComponent.n2)
                .b(ReceiveNewsWorker.class, this.appComponent.o2)
                .b(SendActionLogWorker.class, this.appComponent.p2)
                .b(SendFenraBexActionLogWorker.class, this.appComponent.q2)
                .b(SendFriendCardWorker.class, this.appComponent.r2)
                .b(PostSmartDeviceWorker.class, this.appComponent.s2)
                .b(ProcessFirebaseMessagingWorker.class, this.appComponent.t2)
                .b(LoadLatestMessageWorker.class, this.appComponent.u2)
                .b(LoadUserStatusWorker.class, this.appComponent.v2)
                .b(ReceiveArticleMessageWorker.class, this.appComponent.w2)
                .b(ReceiveServiceMessageWorker.class, this.appComponent.x2)
                .b(PostEightAdImpressionWorker.class, this.appComponent.y2)
                .b(ReceivePopularSkillReportWorker.class, this.appComponent.z2)
                .b(InvitationPersonListActivity.class, this.appComponent.A2)
                .b(QRCodeScanFragment.class, this.appComponent.B2)
                .b(LoginErrorDialogFragment.class, this.appComponent.C2)
                .b(LinkViewActivity.class, this.appComponent.D2)
                .b(CareerSummaryWebViewActivity.class, this.appComponent.E2)
                .b(ApplyStarterPackActivity.class, this.appComponent.F2)
                .b(DradeNorRedirectActivity.class, this.appComponent.G2)
                .b(EightGlideModule.class, this.appComponent.H2)
                .b(EventDetailActivity.class, this.appComponent.I2)
                .b(WelriNorReportWatchVideoDialogFragment.class, this.appComponent.J2)
                .b(WelriNorReportDetailActivity.class, this.appComponent.K2)
                .b(PopularReportNewsDetailActivity.class, this.appComponent.L2)
                .b(OtherSettingsFragment.class, this.otherSettingsInjectorFactory)
                .a());
    }

    /**
     * A non-SettingsActivity argument fails the cast with ClassCastException before any table is
     * built. A null argument passes the cast, and Java still evaluates the right-hand side first,
     * so a table is built and then the field write throws NullPointerException. Because
     * buildInjectorMap runs on every call, injecting the same activity twice replaces its
     * androidInjector with a new table.
     */
    @Override
    public final void inject(Object instance) {
        ((SettingsActivity) instance).androidInjector = this.buildInjectorMap();
    }
}
