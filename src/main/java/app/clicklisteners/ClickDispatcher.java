/*
 * Routes a click to one of 29 branches, chosen by the integer action fixed at construction, and
 * casts the untyped target to the type that branch expects. Most cases pass the target and the
 * clicked view to a static handler on an activity or fragment. The others read fields of the
 * target, such as navigators, loggers, listeners and observable state, and call them directly. A
 * target of the wrong type fails with ClassCastException only when the view is clicked. Any action
 * outside 0 to 27 runs the education end-date branch.
 */
package app.clicklisteners;

import android.view.View;
import android.webkit.WebView;

import app.actionlog.ActionLogger;
import cardmenu.ContextMenuLauncher;
import app.chat.list.ChatRoomView;
import company.CompanySummary;
import company.detail.FollowActions;
import app.contact.ContactListViewModel;
import education.EducationDatePresenter;
import app.clicks.FenraBexPresenter;
import holders.ActivityHolder;
import loadstate.LoadState;
import memo.MemoSummary;
import app.ui.MemoButtonBinder;
import module.ActivityModule;
import core.option.Option;
import persondetail.PersonDetailNavigator;
import presenterholder.PresenterHolder;
import app.profile.BirthdayGenderBinder;
import career.education.EducationLevel;
import net.dorviria.common.ui.activities.ScaleCardImageActivity;
import net.dorviria.common.ui.dialogs.CareerRangePickerDialogFragment;
import net.dorviria.common.ui.fragments.NotificationPermissionDescriptionDialogFragment;
import net.dorviria.component.companyDetail.ui.createCompanyAccount.CreateCompanyAccountStep1Activity;
import net.dorviria.component.invitation.ui.InvitationPersonListActivity;
import net.dorviria.component.main.ui.main.dialog.CompleteJobDescriptionInputDialogFragment;
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedAndReturnedActivity;
import net.dorviria.component.myPage.ui.birthdate.BirthdateRegisterActivity;
import net.dorviria.component.myPage.ui.taltaTia.MyPageTaltaTiaAdapter;
import net.dorviria.component.myPage.ui.exchangeCard.OnlineExchangedPersonViewActivity;
import net.dorviria.component.myPage.ui.exchangeCard.QRCodeCytaTiaMenuActivity;
import net.dorviria.component.myPage.ui.settings.SettingScanServiceActivity;
import net.dorviria.component.onair.ui.EventDetailActivity;
import net.dorviria.component.onboarding.ui.InternationalFinishActivity;
import net.dorviria.component.onboarding.ui.PreLoginActivity;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailDeleteCardFragment;
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSecondCurrentFragment;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSecondPastFragment;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSmartCaptureConfirmFragment;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/** Shared click listener; {@code action} selects which handler receives the click on {@code target}. */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Handed to the branch chosen by action; its runtime type must match the cast in that branch,
     * or the click throws ClassCastException.
     */
    public final Object target;
    /**
     * Values 0 through 27 each have their own case; every other value, negatives included, runs
     * the default education end-date branch.
     */
    public final int action;

    public ClickDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    /**
     * Runs exactly one branch per click and keeps nothing between clicks, so any state a branch
     * reads is read fresh at click time.
     */
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                ScaleCardImageActivity.toggleActionBarOnClick((ScaleCardImageActivity) target, v);
                break;
            case 1:
                CareerRangePickerDialogFragment.onEndContainerClick((CareerRangePickerDialogFragment) target, v);
                break;
            case 2: {
                BirthdayGenderBinder binder = (BirthdayGenderBinder) target;
                Object gender = binder.genderSubject.T();
                // Throws NullPointerException if the value read from genderSubject is null, so
                // onGenderSelected is never called with null.
                Objects.requireNonNull(gender);
                binder.onGenderSelected.invoke(gender);
                break;
            }
            case 3:
                NotificationPermissionDescriptionDialogFragment.onCloseButtonClicked((NotificationPermissionDescriptionDialogFragment) target, v);
                break;
            case 4:
                ((ChatRoomView) target).handleClick();
                break;
            case 5:
                ((FollowActions) ((ActivityHolder) target).value).unFollowCompany();
                break;
            case 6:
                CreateCompanyAccountStep1Activity.onAddAccountClicked((CreateCompanyAccountStep1Activity) target, v);
                break;
            case 7: {
                FenraBexPresenter presenter = (FenraBexPresenter) target;
                // companyState holds an Option; when getOrNull gives null, the click does nothing
                // and no navigation happens.
                CompanySummary company = (CompanySummary) ((Option) presenter.companyState.getValue()).getOrNull();
                if (company != null) {
                    presenter.navigator.openRelatedEmployeesList(company.id);
                }
                break;
            }
            case 8:
                InvitationPersonListActivity.onInvitationButtonClicked((InvitationPersonListActivity) target, v);
                break;
            case 9:
                ((ContactListViewModel) target).actions.showContactDisplayModeDialog();
                break;
            case 10:
                CompleteJobDescriptionInputDialogFragment.onLaterClick((CompleteJobDescriptionInputDialogFragment) target, v);
                break;
            case 11:
                WelrerioVirtualCardReceivedAndReturnedActivity.openProfile((WelrerioVirtualCardReceivedAndReturnedActivity) target, v);
                break;
            case 12:
                ((ContextMenuLauncher) target).menu.show();
                break;
            case 13:
                BirthdateRegisterActivity.onViewClicked((BirthdateRegisterActivity) target, v);
                break;
            case 14: {
                PresenterHolder holder = (PresenterHolder) target;
                ((ActionLogger) holder.first).log(142010030);
                ((MyPageTaltaTiaAdapter.Listener) holder.second).openCamera();
                break;
            }
            case 15:
                OnlineExchangedPersonViewActivity.onPersonClicked((OnlineExchangedPersonViewActivity) target, v);
                break;
            case 16:
                QRCodeCytaTiaMenuActivity.startNearbyFromButton((QRCodeCytaTiaMenuActivity) target, v);
                break;
            case 17:
                SettingScanServiceActivity.onGenerateClicked((SettingScanServiceActivity) target, v);
                break;
            case 18:
                EventDetailActivity.onExportClicked((EventDetailActivity) target, v);
                break;
            case 19:
                InternationalFinishActivity.onGotItClicked((InternationalFinishActivity) target, v);
                break;
            case 20:
                PreLoginActivity.onAgreementClick((PreLoginActivity) target, v);
                break;
            case 21: {
                MemoButtonBinder memoButtonBinder = (MemoButtonBinder) target;
                // Logging happens on every click, before the state is checked, even when no
                // navigation follows.
                memoButtonBinder.actionLogger.log(999020008);
                Object state = memoButtonBinder.memoState.getValue();
                LoadState.Loaded loaded = null;
                // Any state that is not LoadState.Loaded leaves loaded null, and the click only
                // logs.
                if (state instanceof LoadState.Loaded) {
                    loaded = (LoadState.Loaded) state;
                }
                if (loaded != null) {
                    MemoSummary summary = loaded.data;
                    if (summary != null) {
                        // No memos yet: go straight to creating one
                        if (summary.count == 0L) {
                            memoButtonBinder.navigator.startMemoCreate();
                        } else {
                            // Any nonzero count, for example 3, opens the existing list instead.
                            memoButtonBinder.navigator.showMemoList();
                        }
                    }
                }
                break;
            }
            case 22:
                EditCardInfoActivity.onRotateClick((EditCardInfoActivity) target, v);
                break;
            case 23: {
                ActivityModule module = (ActivityModule) target;
                PersonDetailNavigator navigator = (PersonDetailNavigator) module.value;
                // Throws NullPointerException if module.value is null, before the delete-card
                // dialog is shown.
                Objects.requireNonNull(navigator);
                PersonDetailDeleteCardFragment.Companion.show(navigator.deleteCardTarget);
                break;
            }
            case 24:
                UploadProfileCardSettingsSecondCurrentFragment.onSendMailClicked((UploadProfileCardSettingsSecondCurrentFragment) target, v);
                break;
            case 25:
                UploadProfileCardSettingsSecondPastFragment.showFromDatePicker((UploadProfileCardSettingsSecondPastFragment) target, v);
                break;
            case 26:
                UploadProfileCardSettingsSmartCaptureConfirmFragment.onRetryClicked((UploadProfileCardSettingsSmartCaptureConfirmFragment) target, v);
                break;
            case 27: {
                WebView webView = (WebView) target;
                // At the end of the history canGoForward is false, and the click is ignored.
                if (webView.canGoForward()) {
                    webView.goForward();
                }
                break;
            }
            default: {
                // Reached for every action outside 0 to 27, so those values need an
                // EducationDatePresenter as target.
                EducationDatePresenter presenter = (EducationDatePresenter) target;
                // Called first on every path through this branch, whether or not an end date is
                // already stored.
                presenter.beforeEdit();
                Date endDate = presenter.getEducation().getEndDate();
                // A stored end date is passed on unchanged; only a null one is computed.
                if (endDate == null) {
                    // Without an end date, estimate March of (start year + school term)
                    Date estimated = null;
                    Date startDate = presenter.getEducation().getStartDate();
                    if (startDate != null) {
                        int startYear = ((Number) presenter.splitYearMonth(startDate).s).intValue();
                        // The term from EducationLevel.Companion.of for the school kind is added
                        // to the start year as a number of years.
                        int endYear = EducationLevel.Companion.of(presenter.getEducation().getSchoolKind()).getTerm() + startYear;
                        Calendar calendar = Calendar.getInstance(Locale.JAPAN);
                        calendar.set(Calendar.YEAR, endYear);
                        // MONTH is zero-based, so 2 means March; day and time keep the current
                        // moment's values. Example: start year 2016 with a term of 4 gives March
                        // 2020.
                        calendar.set(Calendar.MONTH, 2);
                        estimated = calendar.getTime();
                    }
                    // estimated is null only when the education has no start date.
                    if (estimated == null) {
                        // Nothing to estimate from: fall back to March 2011
                        Calendar calendar = Calendar.getInstance(Locale.JAPAN);
                        calendar.set(Calendar.YEAR, 2011);
                        calendar.set(Calendar.MONTH, 2);
                        endDate = calendar.getTime();
                    } else {
                        endDate = estimated;
                    }
                }
                EducationDatePresenter.Listener listener = presenter.listener;
                // The listener always gets a non-null date: the stored end date, the estimate from
                // the start date, or the fixed fallback.
                listener.editDateTo(endDate);
                break;
            }
        }
    }
}
