/*
 * Works as a second Consumer multiplexer in the same style: an instance pairs a target with an int
 * kind fixed at construction, and accept casts the target and the value to the types that kind
 * expects before acting. Some kinds persist server JSON or clear repositories, some change a view
 * directly, and many pass the value to a static handler on an activity, fragment or presenter.
 * Kinds 0 to 28 each have a branch, and any other kind reaches the default, which expects an
 * ExpandableListView target. A target or value of the wrong type throws ClassCastException on the
 * first emission.
 */
package app.rx.dispatch;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fasterxml.jackson.databind.JsonNode;

import app.dispatch.SaveScannedCardsUseCase;
import app.chat2.AddRoomMembersUseCase;
import app.chat2.MarkSendingMessagesFailed;
import app.chat2.SaveMessageJson;
import app.chat2.StampSendUseCase;
import app.chat.list.ChatRoomView;
import app.requirement.company.EventRepository;
import app.feed2.SummaryFeedSourceAlt;
import app.deeplink.DateFormatter;
import app.account.settings.EmailValidator;
import app.model.StampImage;
import app.model3.Message2;
import net.eightapp.R;
import net.dorviria.common.domain.usecase.onAir.LoadEventDetailUseCase;
import net.dorviria.common.ui.fragments.QRCodeScanFragment;
import net.dorviria.common.ui.views.LabelView;
import net.dorviria.component.chat.ui.members.select.SelectChatMemberActivity;
import net.dorviria.component.chat.ui.room.CreateChatRoomActivity;
import net.dorviria.component.chat.ui.room.edit.EditChatRoomNameActivity;
import net.dorviria.component.companyDetail.ui.CompanyDetailActivity;
import net.dorviria.component.companyDetail.ui.createCompanyAccount.CreateCompanyAccountDialogFragment;
import net.dorviria.component.invitation.ui.InvitationPersonListActivity;
import net.dorviria.component.label.ui.attach.LabelAttachActivity;
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedActivity;
import net.dorviria.component.main.ui.premiumPromote.PremiumPromoteActivity;
import net.dorviria.component.myPage.ui.EditJobDescriptionActivity;
import net.dorviria.component.myPage.ui.MyPageFragment;
import net.dorviria.component.myPage.ui.exchangeCard.QRCodeCytaTiaMenuActivity;
import net.dorviria.component.myPage.ui.settings.OtherSettingsFragment;
import net.dorviria.component.myPage.ui.skill.EditGalriLiaActivity;
import net.dorviria.component.onboarding.ui.InternationalProfileSetting2Activity;
import net.dorviria.component.personDetail.ui.editingOtherSkillTagList.EditingOtherSkillTagListActivity;
import net.dorviria.domain.chat.RoomId;
import net.dorviria.domain.person.PersonId;
import onboarding.profile.AccountPresenter;
import onboarding.profile.NameMailPresenter;
import app.rx.consumer.PurchaseQueryTask;
import json.callback.NodeSink;
import galrilia.GalriLiaSummaryRepository;
import app.skilltag2.GalriLiaSummaryFetcher;
import app.dispatch5.UseCase;
import app.view.TextViewHelper;

import java.util.Date;
import java.util.List;

/** Forwards each consumed value to the handler selected by {@code kind}. */
public final class SwitchConsumer implements io.reactivex.rxjava3.functions.Consumer {
    /**
     * Picks the branch on every accept call and never changes after construction.
     */
    public final int kind;
    /**
     * Must be of the type its kind's branch casts to, e.g. an ImageView for kind 16 or a Button
     * for kind 24.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second; no validation happens until accept runs.
     */
    public SwitchConsumer(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        // Each branch returns after its single action, so no two handlers ever run for one value.
        switch (this.kind) {
            case 0:
                CheckAllInvitationPersonUseCase checkAllInvitationPersonUseCase = (CheckAllInvitationPersonUseCase) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkAllInvitationPersonUseCase, "this$0");
                // postValue may be called from any thread and delivers on the main thread; if
                // several values are posted before delivery, observers see only the last one.
                checkAllInvitationPersonUseCase.liveData.postValue(obj);
                return;
            case 1:
                SummaryFeedSourceAlt summaryFeedSourceAlt = (SummaryFeedSourceAlt) this.target;
                JsonNode feedJson = (JsonNode) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(summaryFeedSourceAlt, "this$0");
                NodeSink nodeSink = summaryFeedSourceAlt.settings;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(feedJson, "it");
                // Appends the feed JSON node to the target's NodeSink.
                nodeSink.addNode(feedJson);
                return;
            case 2:
                SaveScannedCardsUseCase saveScannedCardsUseCase = (SaveScannedCardsUseCase) this.target;
                kotlin.Unit unit = (kotlin.Unit) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(saveScannedCardsUseCase, "this$0");
                // Clears four fenbeRa repositories in this order; the Unit value is ignored, and
                // an exception in one skips the ones after it.
                saveScannedCardsUseCase.fenbeRaLabelRepository.clear();
                saveScannedCardsUseCase.fenbeRaExchangeDateRepository.reset();
                saveScannedCardsUseCase.fenbeRaTextMemoRepository.clear();
                saveScannedCardsUseCase.fenbeRaZalmeVoRepository.clear();
                return;
            case 3:
                LoadEventDetailUseCase loadEventDetailUseCase = (LoadEventDetailUseCase) this.target;
                JsonNode eventJson = (JsonNode) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadEventDetailUseCase, "this$0");
                EventRepository eventRepository = loadEventDetailUseCase.eventRepository;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(eventJson, "it");
                // Caches the event JSON as a snapshot in the event repository.
                eventRepository.cacheSnapshot(eventJson);
                return;
            case 4:
                GalriLiaSummaryFetcher galriLiaSummaryFetcher = (GalriLiaSummaryFetcher) this.target;
                JsonNode summaryJson = (JsonNode) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(galriLiaSummaryFetcher, "this$0");
                GalriLiaSummaryRepository galriLiaSummaryRepository = galriLiaSummaryFetcher.summaryRepository;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(summaryJson, "it");
                // Saves the summary JSON unchanged through the summary repository.
                galriLiaSummaryRepository.saveJson(summaryJson);
                return;
            case 5:
                QRCodeScanFragment.openProfileActivity((QRCodeScanFragment) this.target, (PersonId) obj);
                return;
            case 6:
                SelectChatMemberActivity.navigateToRoomAndFinish((SelectChatMemberActivity) this.target, (UseCase.UseCaseEvent) obj);
                return;
            case 7:
                ChatRoomView chatRoomView = (ChatRoomView) this.target;
                StampImage stampImage = (StampImage) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatRoomView, "this$0");
                // The stamp goes to the room the view currently holds; a null stamp code fails the
                // check before anything is sent.
                RoomId roomId = chatRoomView.roomId;
                String code = stampImage.getCode();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(code, "it.code");
                chatRoomView.sendStamp(roomId, code);
                return;
            case 8:
                CreateChatRoomActivity.onUseCaseResult((CreateChatRoomActivity) this.target, (UseCase.UseCaseEvent) obj);
                return;
            case 9:
                EditChatRoomNameActivity.onSaveStateChanged((EditChatRoomNameActivity) this.target, (Boolean) obj);
                return;
            case 10:
                AddRoomMembersUseCase addRoomMembersUseCase = (AddRoomMembersUseCase) this.target;
                JsonNode membersJson = (JsonNode) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(addRoomMembersUseCase, "this$0");
                // Wraps the members JSON in a SaveMessageJson transaction and runs it on the
                // person store.
                addRoomMembersUseCase.personStore.execute(new SaveMessageJson(membersJson));
                return;
            case 11:
                StampSendUseCase stampSendUseCase = (StampSendUseCase) this.target;
                Throwable error = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stampSendUseCase, "this$0");
                // The throwable itself is not inspected, so every error reaching this kind runs
                // MarkSendingMessagesFailed on the user store.
                stampSendUseCase.userStore.execute(MarkSendingMessagesFailed.INSTANCE);
                return;
            case 12:
                CompanyDetailActivity.onColleaguesFlagChanged((CompanyDetailActivity) this.target, (Boolean) obj);
                return;
            case 13:
                CreateCompanyAccountDialogFragment.markComplete((CreateCompanyAccountDialogFragment) this.target, (UseCase.UseCaseEvent.Success) obj);
                return;
            case 14:
                InvitationPersonListActivity.onAllSelectCountChanged((InvitationPersonListActivity) this.target, (Integer) obj);
                return;
            case 15:
                LabelAttachActivity.invalidateMenuOnChange((LabelAttachActivity) this.target, (List) obj);
                return;
            case 16:
                ((ImageView) this.target).setImageDrawable((Drawable) obj);
                return;
            case 17:
                LabelView labelView = (LabelView) this.target;
                String str = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(labelView, "newsIconBadge");
                // The badge text may be null; TextViewHelper.setTextOrInvisible receives it
                // unchecked.
                TextViewHelper.setTextOrInvisible(labelView, str);
                return;
            case 18:
                WelrerioVirtualCardReceivedActivity.onReceiveSuccess((WelrerioVirtualCardReceivedActivity) this.target, (UseCase.UseCaseEvent.Success) obj);
                return;
            case 19:
                PremiumPromoteActivity.onRestoreRegisterResult((PremiumPromoteActivity) this.target, (PurchaseQueryTask.PurchaseResult) obj);
                return;
            case 20:
                EditJobDescriptionActivity.handleUpdateResult((EditJobDescriptionActivity) this.target, (UseCase.UseCaseEvent) obj);
                return;
            case 21:
                MyPageFragment.onShowAllRecordsResult((MyPageFragment) this.target, (UseCase.UseCaseEvent.Success) obj);
                return;
            case 22:
                QRCodeCytaTiaMenuActivity.updateMessageText((QRCodeCytaTiaMenuActivity) this.target, (Message2) obj);
                return;
            case 23:
                OtherSettingsFragment.dismissLogoutProgressFromStore((OtherSettingsFragment) this.target, (UseCase.UseCaseEvent.Error) obj);
                return;
            case 24:
                ((Button) this.target).setEnabled(((Boolean) obj).booleanValue());
                return;
            case 25:
                EditGalriLiaActivity.applyGroupStates((EditGalriLiaActivity) this.target, (List) obj);
                return;
            case 26:
                NameMailPresenter nameMailPresenter = (NameMailPresenter) this.target;
                CharSequence charSequence = (CharSequence) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nameMailPresenter, "this$0");
                TextView mailEdit = nameMailPresenter.getMailEdit();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(charSequence, "it");
                // The error is shown only for non-empty text that is not a valid address
                boolean showError = true;
                // Empty text sets emptyFlag and skips the pattern match, so no error is shown;
                // non-empty text that the pattern rejects shows the resource string.
                int emptyFlag = 0;
                if (charSequence.length() == 0) {
                    emptyFlag = 1;
                }
                if (emptyFlag != 0 || EmailValidator.INSTANCE.getEmailPattern().matcher(charSequence.toString()).matches()) {
                    showError = false;
                }
                String errorText = null;
                if (showError) {
                    Context context = (Context) nameMailPresenter.context.getValue();
                    errorText = context.getString(R.string.v8_common_error_invalid_email);
                }
                // A null errorText clears any error shown earlier, so fixing the address removes
                // the message.
                mailEdit.setError(errorText);
                return;
            case 27:
                InternationalProfileSetting2Activity.onRegisterSucceeded((InternationalProfileSetting2Activity) this.target, (UseCase.UseCaseEvent) obj);
                return;
            case 28:
                AccountPresenter accountPresenter = (AccountPresenter) this.target;
                Date date = (Date) obj;
                Date defaultDate = AccountPresenter.defaultBirthDate;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountPresenter, "this$0");
                TextView birthDayText = accountPresenter.birthDayText;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(date, "birthday");
                Context presenterContext = accountPresenter.context;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(presenterContext, "context");
                // The emitted date is formatted with the presenter's context, then the text is
                // recolored to very_dark_gray; both steps run on every emission.
                birthDayText.setText(DateFormatter.format(date, presenterContext));
                accountPresenter.birthDayText.setTextColor(ContextCompat.getColor(accountPresenter.context, R.color.very_dark_gray));
                return;
            default:
                // Reached by any kind without its own branch: the target must be an
                // ExpandableListView and the value a List.
                EditingOtherSkillTagListActivity.applyGroupStates((ExpandableListView) this.target, (List) obj);
                return;
        }
    }
}
