/*
 * One View.OnClickListener class serves many screens. Each instance pairs a target object with an
 * integer caseId, both fixed at construction, and onClick switches on caseId to cast the target to
 * the type that case expects and forward the click. Most cases call a static handler on an
 * activity or fragment, passing the target and the clicked view. Others call an action object held
 * by the target, or run short inline logic such as building a card list or stepping a WebView
 * back. The caseId must match the target's runtime type, or the cast throws ClassCastException
 * only when the view is clicked.
 */
package app.clicklisteners;

import kotlin.collections.CollectionsKt;

import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import app.fenrabex.navigation.WelriNorRouter;
import app.chat.list.ChatRoomView;
import company.detail.CompanyTeamActions;
import app.dispatch.SaveScannedCardsUseCase;
import career.education.EducationLevel;
import educationperiod.EducationPeriodPresenter;
import app.clicks.FenraBexPresenter;
import app.model.StampImage;
import module.ActivityModule;
import net.dorviria.common.ui.activities.ScaleCardImageActivity;
import net.dorviria.component.chat.ui.rooms.ChatRoomsAdapter;
import net.dorviria.component.chat.ui.rooms.UnknownRoomKindViewHolder;
import net.dorviria.component.companyDetail.ui.createCompanyAccount.CreateCompanyAccountStep1Activity;
import net.dorviria.component.invitation.ui.InvitationPersonListActivity;
import net.dorviria.component.label.ui.attach.LabelAttachActivity;
import net.dorviria.component.label.ui.search.MyTagListFragment;
import net.dorviria.component.main.ui.main.dialog.CompleteJobDescriptionInputDialogFragment;
import net.dorviria.component.main.ui.main.dialog.UnreadMessageCountDialogFragment;
import net.dorviria.component.main.ui.main.home.card_area.SendCardVerificationMailFragment;
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedAndReturnedActivity;
import net.dorviria.component.myPage.ui.exchangeCard.QRCodeCytaTiaMenuActivity;
import net.dorviria.component.onair.ui.EventDetailActivity;
import net.dorviria.component.onair.ui.EventEndedDialogFragment;
import net.dorviria.component.onboarding.ui.InternationalMailAuthenticatedActivity;
import net.dorviria.component.onboarding.ui.PreLoginActivity;
import net.dorviria.component.onboarding.ui.ProfileCardRemindActivity;
import net.dorviria.component.onboarding.ui.SendAuthenticationCodeActivity;
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailActivity;
import net.dorviria.component.starter_pack.ApplyStarterPackActivity;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSmartCaptureConfirmFragment;
import net.dorviria.domain.friendCardScan.OcrId;
import postactions.PostItemActions;
import registration.CardRegistrationUseCase;
import app.dispatch5.ProgressType;
import scan.QuickFenbeRa;
import app.upload.intent.CardScanActionLogger;
import fenbera.ui.QuickFenbeRaBinder;
import app.cardupdate.UpdateRequestCard;

/**
 * Single click listener that dispatches to one of several handlers, selected by {@code caseId}.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick: 0 to 27 each have a case, and any other value, negative ones
     * included, falls to the default. Being final, it makes an instance dispatch the same way on
     * every click.
     */
    public final int caseId;
    /**
     * Held as Object and cast per case, so nothing checks its type until a click arrives; the
     * listener keeps a strong reference to it for as long as the view holds the listener.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Every case ends in break, so exactly one handler runs per click.
        switch (caseId) {
            // Static handlers like this one receive the target as their first argument and the
            // clicked view second, the same shape used by most cases below.
            case 0: ScaleCardImageActivity.closeOnClick((ScaleCardImageActivity) target, view); break;
            // Reads the current draft stamp at click time; when the subject holds no stamp, the
            // click does nothing, otherwise the stamp's code is sent to the room held in roomId.
            case 1: { ChatRoomView chatRoomView = (ChatRoomView) target; StampImage stamp = chatRoomView.draftMessageSubject.getValue(); if (stamp != null) chatRoomView.sendStamp(chatRoomView.roomId, stamp.getCode()); break; }
            case 2: int DEFAULT_VALUE = UnknownRoomKindViewHolder.DEFAULT_VALUE; ((ChatRoomsAdapter.RoomActions) target).openPlayStore(); break;
            // Cases 3 and 25 both take an ActivityModule but cast its actions field to different
            // interfaces, so the caseId alone decides which interface that module's actions must
            // implement.
            case 3: ((CompanyTeamActions) ((ActivityModule) target).actions).openEightTeamAppeal(); break;
            case 4: CreateCompanyAccountStep1Activity.onNextClicked((CreateCompanyAccountStep1Activity) target, view); break;
            // The target here is the presenter itself, and the click goes to its action object
            // rather than to a screen method.
            case 5: ((FenraBexPresenter) target).action.applyConfirm(); break;
            case 6: InvitationPersonListActivity.onAllSelectClicked((InvitationPersonListActivity) target, view); break;
            case 7: LabelAttachActivity.clearFilterText((LabelAttachActivity) target, view); break;
            case 8: MyTagListFragment.onCreateButtonClicked((MyTagListFragment) target, view); break;
            case 9: ((WelriNorRouter) target).navigator.openWelriNor(); break;
            case 10: CompleteJobDescriptionInputDialogFragment.onOpenMyPageClick((CompleteJobDescriptionInputDialogFragment) target, view); break;
            case 11: UnreadMessageCountDialogFragment.onLaterButtonClick((UnreadMessageCountDialogFragment) target, view); break;
            case 12: SendCardVerificationMailFragment.openVerificationHelp((SendCardVerificationMailFragment) target, view); break;
            case 13: WelrerioVirtualCardReceivedAndReturnedActivity.onCloseClicked((WelrerioVirtualCardReceivedAndReturnedActivity) target, view); break;
            case 14: QRCodeCytaTiaMenuActivity.startSearchFromButton((QRCodeCytaTiaMenuActivity) target, view); break;
            case 15: EventDetailActivity.onShareClicked((EventDetailActivity) target, view); break;
            case 16: EventEndedDialogFragment.dismissOnClick((EventEndedDialogFragment) target, view); break;
            case 17: InternationalMailAuthenticatedActivity.onVerifiedButtonClick((InternationalMailAuthenticatedActivity) target, view); break;
            case 18: PreLoginActivity.onLoginClick((PreLoginActivity) target, view); break;
            case 19: ProfileCardRemindActivity.onTomorrowClick((ProfileCardRemindActivity) target, view); break;
            case 20: SendAuthenticationCodeActivity.onDoneClicked((SendAuthenticationCodeActivity) target, view); break;
            case 21: FriendCardDetailActivity.showMenu((FriendCardDetailActivity) target, view); break;
            case 22: ApplyStarterPackActivity.onApplyClicked((ApplyStarterPackActivity) target, view); break;
            // The CardInfo list is pre-sized with collectionSizeOrDefault, which uses the store's
            // size when it is a Collection and 10 otherwise. Each entry wraps personId.value in an
            // OcrId and carries isFullEntry. The invite check short-circuits: an empty Collection
            // gives false without iterating, and the first card with shouldInvite true stops the
            // loop. The store is iterated twice, so it must yield the same cards both times. In
            // the $default call, the mask 4 marks the third argument as unset, so that parameter's
            // declared default replaces the false passed there.
            case 23: { QuickFenbeRaBinder quickFenbeRaBinder = (QuickFenbeRaBinder) target; quickFenbeRaBinder.actionLogger.logIntCode(999007002); quickFenbeRaBinder.airshipUtil.logEvent("friend_card_upload"); Iterable cards = quickFenbeRaBinder.store; ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(cards, 10)); Iterator it = cards.iterator(); while (it.hasNext()) { QuickFenbeRa quickFenbeRa = (QuickFenbeRa) it.next(); arrayList.add(new SaveScannedCardsUseCase.CardInfo(new OcrId(quickFenbeRa.personId.value), quickFenbeRa.isFullEntry)); } CardScanActionLogger cardScanActionLogger = quickFenbeRaBinder.actionLogger; Iterable store = quickFenbeRaBinder.store; boolean z = false; if (!(store instanceof Collection) || !((Collection) store).isEmpty()) { Iterator it2 = store.iterator(); while (it2.hasNext()) { if (((QuickFenbeRa) it2.next()).shouldInvite) { z = true; break; } } } cardScanActionLogger.logCardScanToggle(z); CardRegistrationUseCase.DefaultImpls.executeWithProgress$default(quickFenbeRaBinder.registrationUseCase, arrayList, ProgressType.ALL, false, 4, null); break; }  // logs whether any scanned card should be invited, then registers all cards
            case 24: UploadProfileCardSettingsSmartCaptureConfirmFragment.onOkClicked((UploadProfileCardSettingsSmartCaptureConfirmFragment) target, view); break;
            case 25: ((PostItemActions) ((ActivityModule) target).actions).openHome(); break;
            // Steps back only when the WebView has history, so on the first page the click does
            // nothing rather than closing anything.
            case 26: { WebView webView = (WebView) target; if (webView.canGoBack()) { webView.goBack(); } break; }
            // Calendar field 1 is YEAR and field 2 is MONTH, counted from zero, so 3 is April; day
            // and time keep the current values. Example: an age of 22 from getAgeOf and a term of
            // 4 give the year 18 years after the birth year. An entry year is derived only when there is no saved start date and
            // a birth date exists.
            case 27: { EducationPeriodPresenter presenter = (EducationPeriodPresenter) target; presenter.prepare(); Date first = presenter.getState().getDateFrom(); if (first == null && (first = presenter.getState().getBirthDate()) != null) { int fromAge = ((Number) presenter.getAgeOf(first).first).intValue() - EducationLevel.Companion.of(presenter.getState().getEducationLevel()).getTerm(); Calendar calendar = Calendar.getInstance(Locale.JAPAN); calendar.setTime(first); int birthYear = calendar.get(1); calendar = Calendar.getInstance(Locale.JAPAN); calendar.set(1, birthYear + fromAge); calendar.set(2, 3); first = calendar.getTime(); } if (first == null) { Calendar calendar2 = Calendar.getInstance(Locale.JAPAN); calendar2.set(1, 2007); calendar2.set(2, 3); first = calendar2.getTime(); } presenter.listener.editDateFrom(first); break; }  // without a saved start date, defaults to April of the derived entry year, else April 2007
            // Reached for every caseId outside 0 to 27, so such listeners must be given an
            // UpdateRequestCard; the click runs its acceptAction.
            default: ((UpdateRequestCard) target).acceptAction.invoke(); break;
        }
    }

    /**
     * Takes target before caseId, the reverse of the field order, and validates neither.
     */
    public ActionClickListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }
}
