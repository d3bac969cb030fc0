/*
 * Packs six Rx consumer bodies into one class. The constructor stores three captured objects and a
 * case index. Each accept call casts those objects and the emitted value to the types its case
 * expects, then acts on them. Cases 0 and 1 hand a JSON node to a card id factory, case 2 updates
 * arrow views, case 3 attaches labels, case 4 refreshes an invitation switch, case 5 settles a use
 * case, and every other index refreshes web navigation buttons. The captured objects must match
 * the casts of the chosen case, or accept throws ClassCastException.
 */
package app.dispatch;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Date;
import java.util.List;

import app.dispatch5.ScreenStateDispatcher;
import app.dispatch5.UseCase;
import app.function.Function1;
import app.label.LabelSelectActivity;
import app.person2.CardIdFactory;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import core.option.OptionExtensionsKt;
import app.webview.WebViewEventSource;
import scan.InvitationCheckStatus;
import fenbera.ui.InvitationActivateBinder;
import net.dorviria.common.domain.usecase.friendCards.SendFriendCardUseCase;
import net.dorviria.component.companyDetail.ui.createCompanyAccount.CreateCompanyAccountStep1Activity;
import net.dorviria.domain.label.LabelAttachTarget;

/**
 * Runs one of several consumer bodies, chosen by the case index given at construction.
 */
public final class ConsumerDispatch implements Consumer {
    /**
     * Fixed at construction. Values 0 to 5 pick a named case, and any other value, negative ones
     * included, falls through to the web view branch.
     */
    public final int $caseIndex;
    /**
     * The type of this object depends on the case: for example, the save use case in case 0 and
     * the web view in the default case.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The emitted value arrives as obj, and each case casts it itself. A stream whose item type
     * does not match the case therefore fails at runtime, not at compile time.
     */
    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        switch ($caseIndex) {
            case 0:
                {
                    SaveScannedCardsUseCase saveScannedCardsUseCase = (SaveScannedCardsUseCase) this.first;
                    Date exchangeDate = (Date) this.second;
                    List labelIds = (List) third;
                    JsonNode node = (JsonNode) obj;
                    Intrinsics.checkNotNullParameter(saveScannedCardsUseCase, "this$0");
                    Intrinsics.checkNotNullParameter(exchangeDate, "$exchangeDate");
                    Intrinsics.checkNotNullParameter(labelIds, "$labelIds");
                    Intrinsics.checkNotNullExpressionValue(node, "it");
                    // Wraps the captured date and label list in options before handing them, with
                    // the node, to the card id factory of the use case. Case 1 does the same
                    // through a different use case.
                    saveScannedCardsUseCase.cardIdFactory.create(node, OptionExtensionsKt.toOption(exchangeDate), OptionExtensionsKt.toOption(labelIds));
                    return;
                }
            case 1:
                {
                    SendFriendCardUseCase sendFriendCardUseCase = (SendFriendCardUseCase) this.first;
                    Date exchangeDate = (Date) this.second;
                    List labelIds = (List) third;
                    JsonNode node = (JsonNode) obj;
                    Intrinsics.checkNotNullParameter(sendFriendCardUseCase, "this$0");
                    Intrinsics.checkNotNullParameter(exchangeDate, "$exchangeDate");
                    Intrinsics.checkNotNullParameter(labelIds, "$labelIds");
                    CardIdFactory cardIdFactory = sendFriendCardUseCase.cardIdFactory;
                    Intrinsics.checkNotNullExpressionValue(node, "it");
                    cardIdFactory.create(node, OptionExtensionsKt.toOption(exchangeDate), OptionExtensionsKt.toOption(labelIds));
                    return;
                }
            case 2:
                // The argument order differs from the field order: the two image views come first,
                // the activity third, and the emitted Integer last.
                CreateCompanyAccountStep1Activity.updateArrowVisibility((ImageView) this.first, (ImageView) this.second,
                        (CreateCompanyAccountStep1Activity) third, (Integer) obj);
                return;
            case 3:
                {
                    LabelSelectActivity labelSelectActivity = (LabelSelectActivity) this.first;
                    LabelAttachTarget target = (LabelAttachTarget) this.second;
                    List attachLabelIds = (List) third;
                    JsonNode node = (JsonNode) obj;
                    Intrinsics.checkNotNullParameter(labelSelectActivity, "this$0");
                    Intrinsics.checkNotNullParameter(target, "$target");
                    Intrinsics.checkNotNullParameter(attachLabelIds, "$attachLabelIds");
                    // Only person targets are handled here; the cast throws ClassCastException for
                    // any other LabelAttachTarget.
                    labelSelectActivity.labelRepository.attachLabels(((LabelAttachTarget.Person) target).getPersonId(), attachLabelIds);
                    return;
                }
            case 4:
                {
                    Switch activateSwitch = (Switch) this.first;
                    TextView countText = (TextView) this.second;
                    InvitationActivateBinder invitationActivateBinder = (InvitationActivateBinder) third;
                    InvitationCheckStatus status = (InvitationCheckStatus) obj;
                    Intrinsics.checkNotNullParameter(invitationActivateBinder, "this$0");
                    // The switch follows the emitted status. The count text comes from the
                    // binder's checkStatus value at the time of the call, converted with
                    // String.valueOf, so a count of 3 shows as "3".
                    activateSwitch.setChecked(status.isSwitchActive());
                    countText.setText(String.valueOf(((InvitationCheckStatus) invitationActivateBinder.checkStatus.getValue()).getCount()));
                    return;
                }
            case 5:
                {
                    Function1 onSuccess = (Function1) this.first;
                    ScreenStateDispatcher screenStateDispatcher = (ScreenStateDispatcher) this.second;
                    UseCase useCase = (UseCase) third;
                    Intrinsics.checkNotNullParameter(onSuccess, "$onSuccess");
                    Intrinsics.checkNotNullParameter(screenStateDispatcher, "this$0");
                    Intrinsics.checkNotNullParameter(useCase, "$useCase");
                    Intrinsics.checkNotNullExpressionValue(obj, "it");
                    // The callback runs first, then the Success event carrying the use case and
                    // result goes to screenStates. Only after that is the use case taken out of
                    // pendingUseCases, so it still counts as pending while both run.
                    onSuccess.invoke(obj);
                    screenStateDispatcher.screenStates.accept(new UseCase.UseCaseEvent.Success<>(useCase, obj));
                    screenStateDispatcher.pendingUseCases.remove(useCase);
                    return;
                }
            default:
                {
                    // Reached for every index other than 0 to 5. Any emitted event triggers the
                    // same refresh: each button is enabled according to whether the web view can
                    // go back or forward, and reading a Lazy's value creates the button on first
                    // access.
                    WebView webView = (WebView) this.first;
                    Lazy backButton = (Lazy) this.second;
                    Lazy forwardButton = (Lazy) third;
                    WebViewEventSource.WebViewEvent event = (WebViewEventSource.WebViewEvent) obj;
                    Intrinsics.checkNotNullParameter(webView, "$webView");
                    Intrinsics.checkNotNullParameter(backButton, "$backButton$delegate");
                    Intrinsics.checkNotNullParameter(forwardButton, "$forwardButton$delegate");
                    ((ImageView) backButton.getValue()).setEnabled(webView.canGoBack());
                    ((ImageView) forwardButton.getValue()).setEnabled(webView.canGoForward());
                    return;
                }
        }
    }

    /**
     * Stores the three objects without checking them. The null checks happen per case in accept,
     * and case 4 skips them for the two views.
     */
    public ConsumerDispatch(Object first, Object second, Object third, int caseIndex) {
        $caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
