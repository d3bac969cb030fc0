/*
 * Routes a click to one of 29 branches, chosen by the integer action given at construction, and
 * casts the untyped target to the type that branch expects. About half the cases pass the target
 * and the clicked view to a static handler. The rest call navigators, loggers, listeners or
 * callbacks held in fields of the target. Several branches log an action before they act. A target
 * of the wrong type fails with ClassCastException only when clicked, and any action outside 0 to
 * 27 turns sync on through a SyncSettingsHolder.
 */
package app.clicklisteners;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import onboarding.profile.AccountPresenter;
import app.actionlog.ActionLogger;
import avatar.AvatarLoader;
import app.upload.intent.CardScanActionLogger;
import app.chat.list.ChatRoomView;
import com.daasuu.bl.BubbleLayout;
import companylist.CompanyListNavigator;
import app.contact.ContactListController;
import education.EducationDatePresenter;
import home.action.HomeFeedDisposables;
import kotlin.collections.EmptyList;
import app.model.MessageRecord;
import my.BackPresenter;
import app.navigation3.NavigationIntents;
import post.PostItemModule;
import postactions.PostItemActions;
import app.function.l_2;
import scan.ScanMode;
import fenbera.ui.DatePickerBinder;
import fenbera.ui.FenbeRaMemoBinder;
import career.education.EducationLevel;
import app.dispatch3.ScoutMessageItemView;
import syncsettings.SyncSettingsHolder;
import net.eightapp.R;
import net.dorviria.common.ui.activities.ScaleCardImageActivity;
import net.dorviria.common.ui.dialogs.CareerRangePickerDialogFragment;
import net.dorviria.common.ui.dialogs.DatePickerDialogFragment;
import net.dorviria.common.ui.fragments.QRCodeScanFragment;
import net.dorviria.component.companyDetail.ui.createCompanyAccount.CreateCompanyAccountStep1Activity;
import net.dorviria.component.label.ui.attach.CandidateLabelListAdapter;
import net.dorviria.component.label.ui.search.MyTagListFragment;
import net.dorviria.component.label.ui.search.SkillTagListFragment;
import net.dorviria.component.main.ui.main.dialog.UnreadMessageCountDialogFragment;
import net.dorviria.component.main.ui.main.home.card_area.SendCardVerificationMailFragment;
import net.dorviria.component.myPage.ui.exchangeCard.QRCodeCytaTiaMenuActivity;
import net.dorviria.component.myPage.ui.settings.SettingStarterPackActivity;
import net.dorviria.component.onair.ui.EventDetailActivity;
import net.dorviria.component.onboarding.ui.PreLoginActivity;
import net.dorviria.component.onboarding.ui.ProfileCardRemindActivity;
import net.dorviria.component.personDetail.ui.memo.MemoDetailFragment;
import net.dorviria.component.upload_card.ui.capture.profileCard.SmartCaptureFragment;
import net.dorviria.domain.chat.RoomId;
import net.dorviria.domain.memo.MemoDraft;

import java.util.Date;
import java.util.UUID;

import kotlin.NoWhenBranchMatchedException;

/** Shared click listener; {@code action} selects which handler receives the click on {@code target}. */
public final class SecondaryClickDispatcher implements View.OnClickListener {
    /**
     * Handed to the branch chosen by action; it must have the runtime type that branch casts to,
     * or the click throws ClassCastException.
     */
    public final Object target;
    /**
     * Values 0 through 27 each have their own case; every other value falls to the default sync
     * branch.
     */
    public final int action;

    public SecondaryClickDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    /**
     * Runs exactly one branch per click; values such as the memo text, exchange date and birthday
     * are read at click time, not at construction.
     */
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                ScaleCardImageActivity.flipCardsOnClick((ScaleCardImageActivity) target, v);
                break;
            case 1:
                CareerRangePickerDialogFragment.onStartContainerClick((CareerRangePickerDialogFragment) target, v);
                break;
            case 2:
                QRCodeScanFragment.onExchangeClicked((QRCodeScanFragment) target, v);
                break;
            case 3:
                ((l_2) target).invoke(v);
                break;
            case 4: {
                ChatRoomView chatRoomView = (ChatRoomView) target;
                RoomId roomId = chatRoomView.roomId;
                // The thumbs-up is logged before the reaction is sent; the room id is read from
                // the view at click time.
                chatRoomView.actionLogger.logAction(R.string.action_log_chat_room_activity_send_thumbs_up);
                // Mask 2 leaves the null argument to its default value
                ChatRoomView.sendReaction(chatRoomView, roomId, null, MessageRecord.ReactionType.THUMBS_UP, 2);
                break;
            }
            case 5:
                CreateCompanyAccountStep1Activity.onPreviousClicked((CreateCompanyAccountStep1Activity) target, v);
                break;
            case 6:
                ((CandidateLabelListAdapter) target).listener.createNewLabel();
                break;
            case 7:
                MyTagListFragment.onAddTagClicked((MyTagListFragment) target, v);
                break;
            case 8:
                SkillTagListFragment.onAddSkillTagClicked((SkillTagListFragment) target, v);
                break;
            case 9: {
                AvatarLoader loader = (AvatarLoader) target;
                ((ActionLogger) loader.first).log(999004009);
                ((CompanyListNavigator) loader.second).openUpdatedCompanyList();
                break;
            }
            case 10:
                ((ContactListController) target).actions.showContactDisplayModeDialog();
                break;
            case 11:
                UnreadMessageCountDialogFragment.onConfirmButtonClick((UnreadMessageCountDialogFragment) target, v);
                break;
            case 12:
                ((HomeFeedDisposables) target).navigator.openFeedFollowingCompanyList();
                break;
            case 13:
                SendCardVerificationMailFragment.onEditEmailClicked((SendCardVerificationMailFragment) target, v);
                break;
            case 14:
                QRCodeCytaTiaMenuActivity.openQrScannerWithPermission((QRCodeCytaTiaMenuActivity) target, v);
                break;
            case 15:
                SettingStarterPackActivity.onGenerateClick((SettingStarterPackActivity) target, v);
                break;
            case 16:
                ((ScoutMessageItemView) target).navigator.openScoutMessageSetting();
                break;
            case 17:
                // This branch expects a WebView as target, not an EventDetailActivity; the static
                // handler receives it along with the clicked view.
                EventDetailActivity.goForwardClicked((WebView) target, v);
                break;
            case 18: {
                AccountPresenter presenter = (AccountPresenter) target;
                AccountPresenter.Listener listener = presenter.listener;
                Date birthday = presenter.onboardingStatus.getBirthday();
                // With no birthday in the onboarding status, the picker opens at
                // AccountPresenter.date19800101; this branch does not store that value.
                if (birthday == null) {
                    birthday = AccountPresenter.date19800101;
                }
                listener.openDatePicker(birthday);
                break;
            }
            case 19:
                PreLoginActivity.onCreateAccountClick((PreLoginActivity) target, v);
                break;
            case 20:
                ProfileCardRemindActivity.onSixHoursClick((ProfileCardRemindActivity) target, v);
                break;
            case 21:
                MemoDetailFragment.onMenuButtonClicked((MemoDetailFragment) target, v);
                break;
            case 22:
                SmartCaptureFragment.hideBubbleOnClick((BubbleLayout) target, v);
                break;
            case 23: {
                DatePickerBinder binder = (DatePickerBinder) target;
                CardScanActionLogger cardScanLogger = binder.cardScanLogger;
                ScanMode scanMode = cardScanLogger.scanMode;
                int actionId;
                // A null scanMode would throw NullPointerException at this switch, before anything
                // is logged.
                switch (scanMode) {
                    case QUICK:
                    case QUICK_INTERNATIONAL:
                        // Both quick modes share one log id; sequential scanning gets its own.
                        actionId = 999008004;
                        break;
                    case SEQUENTIAL:
                        actionId = 999010004;
                        break;
                    default:
                        // A ScanMode outside the three listed values throws, so nothing is logged
                        // and the picker is not shown.
                        throw new NoWhenBranchMatchedException();
                }
                cardScanLogger.actionLogger.log(actionId);
                // The dialog opens at the binder's current exchange date and is added under the
                // tag exchange_date in the binder's fragment manager.
                DatePickerDialogFragment.Companion.newInstance(binder.exchangeDate.getValue()).show(binder.fragmentManager, "exchange_date");
                break;
            }
            case 24: {
                FenbeRaMemoBinder binder = (FenbeRaMemoBinder) target;
                // The callback runs before the memo intent is built and started.
                binder.callbacks.onMemoClicked();
                Context context = binder.context;
                NavigationIntents.MemoIntents memoIntents = binder.navigation.memoIntents();
                // Each click makes a new random UUID, so two clicks start two drafts with
                // different ids.
                UUID uuid = UUID.randomUUID();
                String memoText = binder.memoText.getValue();
                EmptyList empty = EmptyList.INSTANCE;
                // The draft holds the memo text as read at this moment and an empty list, and the
                // activity is started from the binder's context.
                context.startActivity(memoIntents.createMemoIntent(new MemoDraft(uuid, memoText, empty), binder.memoTarget));
                break;
            }
            case 25:
                ((PostItemActions) ((PostItemModule) target).value).openPost();
                break;
            case 26:
                ((BackPresenter) target).navigator.goBack();
                break;
            case 27: {
                EducationDatePresenter presenter = (EducationDatePresenter) target;
                // beforeEdit runs before the school kind is read, turned into an EducationLevel
                // and handed to the listener.
                presenter.beforeEdit();
                presenter.listener.editSchoolKind(EducationLevel.Companion.of(presenter.getEducation().getSchoolKind()));
                break;
            }
            default:
                ((SyncSettingsHolder) target).settings.setSyncEnabled(true);
                break;
        }
    }
}
