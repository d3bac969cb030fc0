/*
 * A View.OnClickListener that routes clicks for many screens: each instance holds a target and a
 * caseId set at construction, and onClick casts the target to the type that case needs. Cases 0 to
 * 28 either call a static screen handler with the target and view, call an action on a field of
 * the target, or run small inline steps such as choosing a date, dismissing a popup, toggling
 * visibility or logging before navigating. Any other caseId treats the target as
 * PostDetailDependencies and opens comments for its postId. A mismatched caseId and target fail
 * with ClassCastException on click.
 */
package app.clicklisteners;

import android.view.View;
import android.widget.TextView;

import java.util.Date;

import cardmenu.CardMenuDialog;
import company.detail.FollowActions;
import app.zaldavik.ZaldaVikSettingPresenter;
import app.contact.ContactListController;
import app.contact.SkillTagListHolder;
import app.function.Function1;
import holder.ActionHolder;
import home.card.HomeTab;
import home.action.HomeFeedDisposables;
import app.ui2.IconBinder;
import landingpage.LandingPageWebViewClient;
import kotlin.Unit;
import onboarding.profile.NameMailPresenter;
import net.dorviria.common.ui.activities.ScaleUserIconImageActivity;
import net.dorviria.component.chat.ui.room.ChatRoomFooterIconsPresenter;
import net.dorviria.component.label.ui.search.MyTaggingItemAdapter;
import net.dorviria.component.main.ui.ads.LeadGenerationOptionApplyConfirmDialogFragment;
import net.dorviria.component.main.ui.main.dialog.JobDescriptionSuggestDialogFragment;
import net.dorviria.component.main.ui.main.home.HomeFragment;
import net.dorviria.component.main.ui.main.home.card_area.SendCardVerificationMailFragment;
import net.dorviria.component.myPage.ui.MyIconActivity;
import net.dorviria.component.myPage.ui.birthdate.BirthdateRegisterActivity;
import net.dorviria.component.myPage.ui.skill.MySkillViewActivity;
import net.dorviria.component.onboarding.ui.InternationalCaptureConfirmActivity;
import net.dorviria.component.onboarding.ui.InternationalIntroduceActivity;
import net.dorviria.component.onboarding.ui.InternationalSentAuthMailActivity;
import net.dorviria.component.personDetail.ui.collabo.LorviRiaDialogFragment;
import net.dorviria.component.personDetail.ui.memo.PersonDetailMemoFragment;
import core.option.Option;
import app.contacts.shared.OrderedItems;
import popup.PopupViewHolder;
import di.providers.PostDetailDependencies;
import app.profile.BirthdayGenderBinder;
import app.dispatch3.ScoutMessageSettingView;
import app.factory.UserIconBinder;
import app.view.ViewUtils;

/**
 * Single click listener that dispatches to one of several handlers, selected by {@code caseId}.
 */
public final class ScreenClickListener implements View.OnClickListener {

    /**
     * Selects the branch: 0 to 28 have their own case and every other value goes to the default.
     */
    public final int caseId;
    /**
     * Cast per case at click time, so its type is checked only when the view is clicked.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (caseId) {
            case 0: ScaleUserIconImageActivity.onCloseButtonClicked((ScaleUserIconImageActivity) target, view); break;
            case 1: ((UserIconBinder.ClickCallback) target).onClick(); break;
            // The stored Option is used only when the subject holds one and it is non-empty; a
            // null subject value and an empty Option both fall back to
            // BirthdayGenderBinder.DEFAULT_DATE before onDateSelected runs.
            case 2: { BirthdayGenderBinder birthdayGenderBinder = (BirthdayGenderBinder) target; Date defaultDate = BirthdayGenderBinder.DEFAULT_DATE; Function1<Date, Unit> onDateSelected = birthdayGenderBinder.onDateSelected; Option<Date> value = birthdayGenderBinder.birthdaySubject.getValue(); Date date; if (value == null || (date = value.getOrNull()) == null) { date = BirthdayGenderBinder.DEFAULT_DATE; } onDateSelected.invoke(date); break; }
            // Acts only while the popup is showing: it dismisses it and sets the holder's view to
            // 4, View.INVISIBLE, which keeps its layout space. A click while the popup is closed
            // changes nothing.
            case 3: { PopupViewHolder popupViewHolder = (PopupViewHolder) target; if (popupViewHolder.getPopup().isShowing()) { popupViewHolder.getPopup().dismiss(); popupViewHolder.getView().setVisibility(4); } break; }
            case 4: ((ChatRoomFooterIconsPresenter) target).actions.openEditTemplate(); break;
            // 0 is View.VISIBLE, so a visible view is hidden, while an INVISIBLE or GONE view is
            // made visible.
            case 5: { TextView textView = (TextView) target; boolean z = true; if (textView.getVisibility() == 0) { z = false; } ViewUtils.setVisible(textView, z); break; }  // toggles visibility
            // The holder's actions field is cast to FollowActions, so this case needs a holder
            // built with follow actions.
            case 6: ((FollowActions) ((ActionHolder) target).actions).unFollowCompany(); break;
            case 7: ((MyTaggingItemAdapter) target).clickListener.createMyTag(); break;
            case 8: int DEFAULT_VALUE = LandingPageWebViewClient.DEFAULT_VALUE; ((LandingPageWebViewClient) target).actions.openInfoPage(); break;
            case 9: LeadGenerationOptionApplyConfirmDialogFragment.onCancelClicked((LeadGenerationOptionApplyConfirmDialogFragment) target, view); break;
            // Logs the event name first, then a tracker code chosen by the current tab: HOME and
            // CONTACTS each get their own code and other tabs log none. Search opens for every
            // tab. Switching on the enum needs tabState to hold a non-null value, since a null
            // enum in a switch throws NullPointerException.
            case 10: { IconBinder iconBinder = (IconBinder) target; iconBinder.iconRepository.logEvent("search_contacts"); HomeTab value2 = iconBinder.tabState.getValue(); switch (value2) { case HOME: iconBinder.tracker.logIntCode(999002001); break; case CONTACTS: iconBinder.tracker.logIntCode(999003001); break; default: break; } iconBinder.navigator.openSearch(); break; }
            // The code is logged before the full list opens, so it is recorded even if opening
            // fails.
            case 11: { SkillTagListHolder skillTagListHolder = (SkillTagListHolder) target; skillTagListHolder.skillTagEditor.logIntCode(999030002); skillTagListHolder.skillTagListener.openSkillTagAllList(); break; }
            // The current sort order is read from the display store at click time and passed to
            // the dialog; orderedItems must be an OrderedItems for the cast to hold.
            case 12: { ContactListController contactListController = (ContactListController) target; contactListController.listener.showSetPersonSortOrderDialog(((OrderedItems) contactListController.displayStore.orderedItems).getOrder()); break; }
            case 13: JobDescriptionSuggestDialogFragment.onLaterClick((JobDescriptionSuggestDialogFragment) target, view); break;
            case 14: ((HomeFeedDisposables) target).home.createPost(); break;
            case 15: HomeFragment.onNewFeedButtonClick((HomeFragment) target, view); break;
            case 16: SendCardVerificationMailFragment.onSendMailClicked((SendCardVerificationMailFragment) target, view); break;
            case 17: MyIconActivity.onSelectPhotoClick((MyIconActivity) target, view); break;
            // Logs the code, then dismisses through the dialog's actions.
            case 18: { CardMenuDialog cardMenuDialog = (CardMenuDialog) target; cardMenuDialog.store.logIntCode(999005108); cardMenuDialog.actions.dismiss(); break; }
            case 19: BirthdateRegisterActivity.onSaveClick((BirthdateRegisterActivity) target, view); break;
            case 20: ((ZaldaVikSettingPresenter) target).presenterAction.openZaldaVikHelp(); break;
            case 21: ((ScoutMessageSettingView) target).actions.receive(); break;
            case 22: MySkillViewActivity.onHelpButtonClicked((MySkillViewActivity) target, view); break;
            case 23: InternationalCaptureConfirmActivity.onCheckYesClicked((InternationalCaptureConfirmActivity) target, view); break;
            case 24: InternationalIntroduceActivity.onSecurityButtonClick((InternationalIntroduceActivity) target, view); break;
            // Passes the mail edit field, so the keyboard is requested for that field.
            case 25: { NameMailPresenter nameMailPresenter = (NameMailPresenter) target; nameMailPresenter.listener.showKeyBoard(nameMailPresenter.getMailEdit()); break; }
            case 26: InternationalSentAuthMailActivity.handleScanAgainClick((InternationalSentAuthMailActivity) target, view); break;
            case 27: LorviRiaDialogFragment.onPremiumClicked((LorviRiaDialogFragment) target, view); break;
            case 28: PersonDetailMemoFragment.onAddMemoClick((PersonDetailMemoFragment) target, view); break;
            // Reached for any caseId outside 0 to 28, so the target must be
            // PostDetailDependencies; its postId picks which post's comments open.
            default: { PostDetailDependencies postDetailDependencies = (PostDetailDependencies) target; postDetailDependencies.postDetailActions.openPostComments(postDetailDependencies.postId); break; }
        }
    }

    /**
     * The argument order is target then caseId; nothing checks that they match.
     */
    public ScreenClickListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }
}
