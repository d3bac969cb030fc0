/*
 * Maps one kind code to one of 30 click actions across many screens, with target holding the
 * object that action needs. Kinds 0 to 28 each cast target to their own type, and any other kind
 * treats it as a back presenter and navigates back. Many branches forward the click and the
 * clicked view to a static handler on a fragment or activity. The rest call presenter, binder or
 * view-model members directly, often logging before they navigate. Because target is cast on every
 * click, each construction site must pair kind with the matching type.
 */
package app.clicklisteners2;

import androidx.activity.support.MyPageLinkNavigator;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.view.ViewUtils;

import app.toolbar.ToolbarMenu;

import net.eightapp.R;
import net.dorviria.common.ui.dialogs.CareerRangePickerDialogFragment;
import net.dorviria.component.chat.ui.room.ChatRoomFooterIconsPresenter;
import net.dorviria.component.companyDetail.ui.createCompanyAccount.CreateCompanyAccountDialogFragment;
import net.dorviria.component.companyDetail.ui.premium.EightTeamAppealActivity;
import net.dorviria.component.main.ui.ads.LeadGenerationOptionApplyConfirmDialogFragment;
import net.dorviria.component.main.ui.update.UpdateInformationActivity;
import net.dorviria.component.myPage.ui.MyIconActivity;
import net.dorviria.component.myPage.ui.birthdate.BirthdateRegisterActivity;
import net.dorviria.component.myPage.ui.settings.PhoneRingSettingFragment;
import net.dorviria.component.onboarding.ui.InternationalCaptureConfirmActivity;
import net.dorviria.component.onboarding.ui.InternationalIntroduceActivity;
import net.dorviria.component.onboarding.ui.InternationalSentAuthMailActivity;
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity;
import net.dorviria.component.personDetail.ui.memo.PersonDetailMemoFragment;
import net.dorviria.component.personDetail.ui.request.LinkRequestReceivedDialogFragment;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsFirstFragment;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSecondCurrentFragment;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSecondPastFragment;
import net.dorviria.domain.label.LabelAttachTarget;

import kotlin.jvm.internal.Intrinsics;

import app.listeners.CardSection;
import app.listeners.ActionPresenter;

import app.actionlog.ActionLogger;
import app.userstatus.UserStatus;
import landingpage.LandingPageWebViewClient;
import app.ui2.IconBinder;
import app.action2.ActionId;
import app.binding.CompanyListPresenter;
import app.contact.ContactListViewModel;
import app.clicks.FenraBexPresenter;
import onboarding.profile.NameMailPresenter;
import fenbera.ui.FenbeRaLabelBinder;
import app.back.BackPresenter;

public final class ViewClickHandler implements View.OnClickListener {
    /**
     * Values 0 to 28 pick their own branch; anything else, including negatives and 29 or more,
     * reaches the back-navigation default.
     */
    public final int kind;
    /**
     * Its type depends on kind and is only checked when onClick casts it, which throws
     * ClassCastException on a mismatch.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CareerRangePickerDialogFragment.focusRootView((CareerRangePickerDialogFragment) this.target, view);
                return;
            case 1:
                {
                    ActionPresenter presenter = (ActionPresenter) this.target;
                    // The null check runs before logging, so a null presenter throws without
                    // recording the action.
                    Intrinsics.checkNotNullParameter(presenter, "this$0");
                    // The action code is logged before the edit career summary screen is
                    // requested.
                    presenter.actionLogger.logIntCode(999005011);
                    presenter.view.showEditCareerSummary();
                    return;
                }
            case 2:
                {
                    ChatRoomFooterIconsPresenter presenter = (ChatRoomFooterIconsPresenter) this.target;
                    Intrinsics.checkNotNullParameter(presenter, "this$0");
                    // This branch logs by string resource id rather than by a numeric code.
                    presenter.actionLogger.logResId(R.string.action_log_chat_room_activity_insert_template);
                    // The input field's text is replaced, not appended to, with the current
                    // template text. onTemplateInserted runs only once that text is in place.
                    presenter.getInputEdit().setText(presenter.getTemplateText().getText().toString());
                    presenter.onTemplateInserted();
                    return;
                }
            case 3:
                {
                    View textView = (TextView) this.target;
                    Intrinsics.checkNotNullExpressionValue(textView, "readPersonNamesText");
                    // Toggles the text: when it is VISIBLE (0) it is hidden, and when it is
                    // INVISIBLE or GONE it is shown.
                    ViewUtils.setVisible(textView, textView.getVisibility() != 0);
                    return;
                }
            case 4:
                // Branches like this pass the clicked view along, so the screen's own handler
                // receives the same view Android delivered.
                CreateCompanyAccountDialogFragment.onCancelClicked((CreateCompanyAccountDialogFragment) this.target, view);
                return;
            case 5:
                {
                    FenraBexPresenter presenter = (FenraBexPresenter) this.target;
                    Intrinsics.checkNotNullParameter(presenter, "this$0");
                    // This branch only asks the view to reply with a decline and logs nothing.
                    presenter.view.replyDecline();
                    return;
                }
            case 6:
                EightTeamAppealActivity.onNavigationClicked((EightTeamAppealActivity) this.target, view);
                return;
            case 7:
                {
                    LandingPageWebViewClient presenter = (LandingPageWebViewClient) this.target;
                    int defaultValue = LandingPageWebViewClient.defaultValue;
                    Intrinsics.checkNotNullParameter(presenter, "this$0");
                    // Reads the current user status from its holder at click time. The application
                    // confirm page opens only when the first card entry is authorized; otherwise
                    // an unauthorized-message dialog is shown.
                    if (((UserStatus) presenter.userStatus.getValue()).firstMyCardEntryStatus.isAuthorized()) {
                        presenter.navigator.openApplicationConfirmPage();
                    } else {
                        presenter.navigator.showUnAuthorizedMessageDialog();
                    }
                    return;
                }
            case 8:
                LeadGenerationOptionApplyConfirmDialogFragment.onConfirmClicked((LeadGenerationOptionApplyConfirmDialogFragment) this.target, view);
                return;
            case 9:
                {
                    IconBinder binder = (IconBinder) this.target;
                    Intrinsics.checkNotNullParameter(binder, "this$0");
                    // Two log calls run in order, first an integer code and then an ActionId with
                    // a null second argument, before the message screen opens.
                    binder.tracker.logIntCode(999002012);
                    binder.tracker.logAction(new ActionId(999001008), null);
                    binder.navigator.openMessage();
                    return;
                }
            case 10:
                {
                    CompanyListPresenter presenter = (CompanyListPresenter) this.target;
                    Intrinsics.checkNotNullParameter(presenter, "this$0");
                    // The current sort order is read from its store at click time and handed to
                    // the sort order dialog.
                    presenter.view.showCompanySortOrderDialog(presenter.sortOrderStore.getValue());
                    return;
                }
            case 11:
                {
                    ContactListViewModel viewModel = (ContactListViewModel) this.target;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    // As in kind 10, the value is read at click time. Here the company store's
                    // value is handed to the person sort order dialog.
                    viewModel.listener.showSetPersonSortOrderDialog(viewModel.companyStore.getValue());
                    return;
                }
            case 12:
                UpdateInformationActivity.onGoButtonClicked((UpdateInformationActivity) this.target, view);
                return;
            case 13:
                MyIconActivity.onCloseClick((MyIconActivity) this.target, view);
                return;
            case 14:
                {
                    // The section's logger and navigator are cast to ActionLogger and
                    // MyPageLinkNavigator before use, so other stored types would fail at click
                    // time. Logging happens before navigation.
                    CardSection cardSection = (CardSection) this.target;
                    Intrinsics.checkNotNullParameter(cardSection, "this$0");
                    ((ActionLogger) cardSection.actionLogger).logIntCode(999005105);
                    ((MyPageLinkNavigator) cardSection.navigator).navigate();
                    return;
                }
            case 15:
                BirthdateRegisterActivity.onViewClicked((BirthdateRegisterActivity) this.target, view);
                return;
            case 16:
                PhoneRingSettingFragment.onInfoItemClick((PhoneRingSettingFragment) this.target, view);
                return;
            case 17:
                InternationalCaptureConfirmActivity.onCheckOpenClicked((InternationalCaptureConfirmActivity) this.target, view);
                return;
            case 18:
                InternationalIntroduceActivity.onScanButtonClick((InternationalIntroduceActivity) this.target, view);
                return;
            case 19:
                {
                    NameMailPresenter presenter = (NameMailPresenter) this.target;
                    Intrinsics.checkNotNullParameter(presenter, "this$0");
                    NameMailPresenter.NameMailListener listener = presenter.listener;
                    // The name field is taken from the presenter and checked for null, then handed
                    // to the listener so it can show the keyboard for that field.
                    EditText nameEdit = presenter.getNameEdit();
                    Intrinsics.checkNotNullExpressionValue(nameEdit, "nameEdit");
                    listener.showKeyBoard(nameEdit);
                    return;
                }
            case 20:
                InternationalSentAuthMailActivity.handleResendMailClick((InternationalSentAuthMailActivity) this.target, view);
                return;
            case 21:
                EditCardInfoActivity.onReverseClick((EditCardInfoActivity) this.target, view);
                return;
            case 22:
                PersonDetailMemoFragment.onCloseClick((PersonDetailMemoFragment) this.target, view);
                return;
            case 23:
                LinkRequestReceivedDialogFragment.handleDeclineClick((LinkRequestReceivedDialogFragment) this.target, view);
                return;
            case 24:
                {
                    FenbeRaLabelBinder binder = (FenbeRaLabelBinder) this.target;
                    Intrinsics.checkNotNullParameter(binder, "this$0");
                    // Builds an attach-label intent whose target carries the binder's card scan
                    // type, then starts it from the binder's activity.
                    binder.activity.startActivity(binder.activityIntentResolver.getSkillIntents().attachLabelIntent(new LabelAttachTarget.FenbeRa(binder.cardScanType)));
                    return;
                }
            case 25:
                UploadProfileCardSettingsFirstFragment.onSubClicked((UploadProfileCardSettingsFirstFragment) this.target, view);
                return;
            case 26:
                UploadProfileCardSettingsSecondCurrentFragment.onNoticeFriendsHelpClicked((UploadProfileCardSettingsSecondCurrentFragment) this.target, view);
                return;
            case 27:
                // Unlike its neighbours, this click submits settings directly instead of opening
                // or showing something.
                UploadProfileCardSettingsSecondPastFragment.submitSettings((UploadProfileCardSettingsSecondPastFragment) this.target, view);
                return;
            case 28:
                {
                    ToolbarMenu listener = (ToolbarMenu) this.target;
                    Intrinsics.checkNotNullParameter(listener, "this$0");
                    // Opens the menu through the toolbar's callback; the clicked view is not used.
                    listener.callback.openMenu();
                    return;
                }
            default:
                {
                    BackPresenter presenter = (BackPresenter) this.target;
                    Intrinsics.checkNotNullParameter(presenter, "this$0");
                    // Reached by every kind outside 0 to 28; it asks the presenter's listener to
                    // navigate back.
                    presenter.listener.navigateBack();
                    return;
                }
        }
    }

    /**
     * Takes target first and kind second, the reverse of the field order.
     */
    public ViewClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
