/*
 * Dispatches view clicks for many screens through one listener: the constructor stores a target
 * object and a kind, and onClick casts target to the type that kind expects before forwarding.
 * Most cases call a static helper on the target's class with the clicked view, while others act on
 * the target's collaborators, sometimes logging an integer code before navigating. A target whose
 * type does not match kind fails with a ClassCastException only when the click happens. Any kind
 * above 27 or below 0 runs the default share handler.
 */
package app.clicklisteners2;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.actionlog.ActionLogger;
import app.binding.CompanyListPresenter;
import app.chat.list.ChatNavigator;
import app.contact.ContactListViewModel;
import kotlin.jvm.internal.Intrinsics;
import app.dispatch3.ScoutMessageSettingView;
import app.post.list.PersonCardHolder;
import app.ui2.IconBinder;
import app.userstatus.UserStatus;

import career.WelriNorFragment2;

import company.detail.CompanyTeamActions;
import company.detail.FollowActions;
import company.page.CompanyStatus;
import company.page.CompanyStatusFlow;

import core.option.Option;

import home.action.HomeFeedDisposables;
import home.card.HomeTab;

import java.util.Objects;

import module.ActivityModule;

import my.BackPresenter;

import net.dorviria.common.ui.dialogs.CareerRangePickerDialogFragment;
import net.dorviria.common.ui.dialogs.DialogShortcuts;
import net.dorviria.common.ui.tooltip.EightTooltipFragment;
import net.dorviria.component.chat.ui.members.ChatMembersActivity;
import net.dorviria.component.chat.ui.room.viewHolders.MyUnknownContentTypeViewHolder;
import net.dorviria.component.chat.ui.room.viewHolders.UnknownMessageKindViewHolder;
import net.dorviria.component.main.ui.main.dialog.WelriNorDescriptionDialogFragment;
import net.dorviria.component.main.ui.main.home.card_area.SendCardVerificationMailFragment;
import net.dorviria.component.myPage.ui.MyIconActivity;
import net.dorviria.component.myPage.ui.exchangeCard.QRCodeCytaTiaMenuActivity;
import net.dorviria.component.myPage.ui.settings.PremiumInfoActivity;
import net.dorviria.component.onair.ui.EventDetailActivity;
import net.dorviria.component.onair.ui.report.WelriNorReportDetailActivity;
import net.dorviria.component.onboarding.ui.InternationalCaptureConfirmActivity;
import net.dorviria.component.onboarding.ui.InternationalIntroduceActivity;
import net.dorviria.component.onboarding.ui.ProfileCardRemindActivity;
import net.dorviria.component.personDetail.ui.collabo.LorviRiaDialogFragment;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailInviteToEightFragment;
import net.dorviria.component.upload_card.ui.friend_select.NoticeFriendsSelectActivity;
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaZalmeVoListAdapter;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSecondCurrentFragment;
import net.dorviria.ui.nikkei.NikkeiShareAppealFragment;

import persondetail.PersonDetailNavigator;

import promotion.PremiumPromotion;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * The screen, view holder or presenter the click acts on; its class depends on kind.
     */
    public final Object target;
    /**
     * Selects the case in onClick; values 0 to 27 have their own case and every other value uses
     * default.
     */
    public final int kind;

    /**
     * Nothing is validated here; a mismatched kind and target pair is found only when the view is
     * clicked.
     */
    public ViewClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Cases end with either return or break; both simply leave onClick, since nothing follows
        // the switch.
        switch (kind) {
            case 0:
                CareerRangePickerDialogFragment.onStartContainerClick((CareerRangePickerDialogFragment) target, view);
                return;
            case 1:
                EightTooltipFragment.onCloseClick((EightTooltipFragment) target, view);
                return;
            case 2:
                ChatMembersActivity.onLeaveButtonClicked((ChatMembersActivity) target, view);
                return;
            case 3:
                // Kinds 3 and 4 both open the store listing, one through the view holder's own
                // actions and one through a captured navigator.
                MyUnknownContentTypeViewHolder viewHolder = (MyUnknownContentTypeViewHolder) target;
                int viewType = MyUnknownContentTypeViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                viewHolder.actions.openPlayStore();
                return;
            case 4:
                ChatNavigator chatNavigator3 = (ChatNavigator) target;
                int messageViewType = UnknownMessageKindViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(chatNavigator3, "$actions");
                chatNavigator3.openPlayStore();
                return;
            case 5:
                WelriNorFragment2 welriNorFragment5 = (WelriNorFragment2) target;
                Intrinsics.checkNotNullParameter(welriNorFragment5, "this$0");
                // The code is logged only when the current company status says the user has
                // joined; the colleague list opens in either case.
                if (((CompanyStatus) ((CompanyStatusFlow) welriNorFragment5.statusFlow).getValue()).isJoined) {
                    ((ActionLogger) welriNorFragment5.actionLogger).logIntCode(999021002);
                }
                ((CompanyTeamActions) welriNorFragment5.teamActions).showAllColleagues();
                return;
            case 6:
                // Kind 6: follows the company through the module's follow actions, with no
                // logging.
                ActivityModule activityModule = (ActivityModule) target;
                Intrinsics.checkNotNullParameter(activityModule, "this$0");
                ((FollowActions) activityModule.followActions).followCompany();
                return;
            case 7:
                IconBinder iconBinder = (IconBinder) target;
                Intrinsics.checkNotNullParameter(iconBinder, "this$0");
                // Each click reads the current tab: HOME and CONTACTS log different codes, any
                // other tab logs nothing, and the label editor opens in all cases.
                HomeTab value = iconBinder.tabState.getValue();
                switch (value) {
                    case HOME:
                        iconBinder.tracker.logIntCode(999002002);
                        break;
                    case CONTACTS:
                        iconBinder.tracker.logIntCode(999003002);
                        break;
                }
                iconBinder.navigator.openEditLabel();
                return;
            case 8:
                CompanyListPresenter companyListPresenter = (CompanyListPresenter) target;
                Intrinsics.checkNotNullParameter(companyListPresenter, "this$0");
                companyListPresenter.view.showContactDisplayModeDialog();
                return;
            case 9:
                ContactListViewModel contactListViewModel = (ContactListViewModel) target;
                Intrinsics.checkNotNullParameter(contactListViewModel, "this$0");
                // The click is logged first, whether or not a promotion screen follows.
                contactListViewModel.sortOrderStore.logIntCode(999003016);
                PremiumPromotion promotion = (PremiumPromotion) ((Option) contactListViewModel.contactListState.getValue()).getOrNull();
                String transitionUrl;
                // The promotion screen opens only when the state holds a promotion and its
                // transition URL is non-null; an empty Option or a null URL leaves the log as the
                // only effect.
                if (!(promotion == null || (transitionUrl = promotion.getTransitionUrl()) == null)) {
                    contactListViewModel.listener.openPremiumPromoteActivity(transitionUrl);
                    return;
                }
                return;
            case 10:
                // Kinds 10 and 12 to 15 pass the clicked view to a static helper on their screen
                // class.
                WelriNorDescriptionDialogFragment.onOpenWelriNorClick((WelriNorDescriptionDialogFragment) target, view);
                break;
            case 11:
                HomeFeedDisposables homeFeedDisposables = (HomeFeedDisposables) target;
                Intrinsics.checkNotNullParameter(homeFeedDisposables, "this$0");
                homeFeedDisposables.home.openFeedFollowingPersonList();
                break;
            case 12:
                SendCardVerificationMailFragment.onEditWrongEmailClicked((SendCardVerificationMailFragment) target, view);
                break;
            case 13:
                MyIconActivity.onCameraClick((MyIconActivity) target, view);
                break;
            case 14:
                QRCodeCytaTiaMenuActivity.showRefreshQrCodeDialog((QRCodeCytaTiaMenuActivity) target, view);
                break;
            case 15:
                PremiumInfoActivity.handleChangePlanClick((PremiumInfoActivity) target, view);
                break;
            case 16:
                // Kind 16: the reject action runs directly, with no confirmation step in this
                // listener.
                ScoutMessageSettingView scoutMessageSettingView = (ScoutMessageSettingView) target;
                Intrinsics.checkNotNullParameter(scoutMessageSettingView, "this$0");
                scoutMessageSettingView.actions.reject();
                break;
            case 17:
                // Kinds 17 to 22 likewise pass the clicked view to a static helper on their screen
                // class.
                EventDetailActivity.onBackdropToggleClicked((EventDetailActivity) target, view);
                break;
            case 18:
                WelriNorReportDetailActivity.onCloseClick((WelriNorReportDetailActivity) target, view);
                break;
            case 19:
                InternationalCaptureConfirmActivity.onCheckNoClicked((InternationalCaptureConfirmActivity) target, view);
                break;
            case 20:
                InternationalIntroduceActivity.onLaterButtonClick((InternationalIntroduceActivity) target, view);
                break;
            case 21:
                ProfileCardRemindActivity.onOneHourClick((ProfileCardRemindActivity) target, view);
                return;
            case 22:
                LorviRiaDialogFragment.onCancelClicked((LorviRiaDialogFragment) target, view);
                break;
            case 23:
                PersonCardHolder personCardHolder = (PersonCardHolder) this.target;
                Intrinsics.checkNotNullParameter(personCardHolder, "this$0");
                PersonDetailNavigator person2 = personCardHolder.actions;
                // Authorization is read from the current user status at click time; an authorized
                // user gets the invite fragment and anyone else the unauthorized dialog.
                if (((UserStatus) person2.userStatusStore.getValue()).firstMyCardEntryStatus.isAuthorized()) {
                    PersonDetailInviteToEightFragment.Companion companion = PersonDetailInviteToEightFragment.Companion;
                    FragmentManager fragmentManager = person2.fragmentManager;
                    Objects.requireNonNull(companion);
                    Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
                    // Added with no container view and an empty tag; commit schedules the
                    // transaction instead of running it at once.
                    fragmentManager.beginTransaction().add(new PersonDetailInviteToEightFragment(), "").commit();
                    return;
                }
                // Users who are not authorized get the shared unauthorized dialog, also shown with
                // an empty tag.
                DialogShortcuts.showUnauthorized(person2.fragmentManager, "");
                break;
            case 24:
                NoticeFriendsSelectActivity.onSelectAllClick((NoticeFriendsSelectActivity) target, view);
                break;
            case 25:
                FenbeRaZalmeVoListAdapter memoListAdapter = (FenbeRaZalmeVoListAdapter) this.target;
                Intrinsics.checkNotNullParameter(memoListAdapter, "this$0");
                // The click is logged before the scan starts with the adapter's stored scan type.
                memoListAdapter.actionLogger.logClick();
                memoListAdapter.actions.startScan(memoListAdapter.cardScanType);
                break;
            case 26:
                UploadProfileCardSettingsSecondCurrentFragment.onLinkProfileCardClick((UploadProfileCardSettingsSecondCurrentFragment) this.target, view);
                return;
            case 27:
                // Kind 27: asks the presenter's navigator to start the app.
                BackPresenter backPresenter = (BackPresenter) this.target;
                Intrinsics.checkNotNullParameter(backPresenter, "this$0");
                backPresenter.navigator.startApp();
                break;
            default:
                // Default covers every kind outside 0 to 27 and passes the clicked view to the
                // appeal fragment's share handler.
                NikkeiShareAppealFragment.onShareButtonClick((NikkeiShareAppealFragment) target, view);
                break;
        }
    }
}
