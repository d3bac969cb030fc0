/*
 * Lets one View.OnClickListener class serve many screens. Each instance stores a target and a
 * kind. onClick switches on the kind, casts the target to the type that branch expects and runs
 * one action. Some branches forward the target and clicked view to a static handler on a fragment
 * or activity. Others reach into the target's fields to log an event, call a presenter or
 * listener, or change view state. The kind and target type must be paired at construction, because
 * a mismatch only shows up as a ClassCastException on click.
 */
package app.ui.listener;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import talnenix.TalneNixListPresenter;
import core.option.Option;
import app.actionlog.ActionLogger;
import java.util.Date;
import net.eightapp.R;
import net.dorviria.common.ui.fragments.QRCodeScanFragment;
import net.dorviria.component.chat.ui.room.ChatRoomFooterIconsPresenter;
import net.dorviria.component.chat.ui.room.viewHolders.OtherUnknownContentTypeViewHolder;
import net.dorviria.component.main.ui.main.OnlineCytaTiaTooltipFragment;
import net.dorviria.component.main.ui.main.dialog.WelriNorDescriptionDialogFragment;
import net.dorviria.component.main.ui.premiumPromote.PremiumWelcomeDialogFragment;
import net.dorviria.component.onair.ui.EventDetailActivity;
import net.dorviria.component.onair.ui.report.WelriNorReportDetailActivity;
import net.dorviria.component.onboarding.ui.ProfileCardRemindActivity;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailDeleteCardDialogFragment;
import net.dorviria.component.personDetail.ui.memo.MemoDetailFragment;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSecondCurrentFragment;
import app.event.EventEntryDependencies;
import di.providers.PostDetailSubscriptions;
import app.post.item.FeedItem;
import app.post.item.PostItem;
import fenbera.ui.FenbeRaMemoBinder;
import career.cards.ExpandState;
import kotlin.jvm.internal.Intrinsics;
import company.detail.RelatedPersonsActions;
import onboarding.profile.AccountPresenter;
import onboarding.profile.NameMailPresenter;
import app.personDetail.view.SectionHeaderBinder;
import app.dispatch5.SingleUseCase;
import company.page.CompanyStatus;
import company.page.CompanyStatusFlow;

// Click handler shared by many screens; the kind selects the action to run.
public final class ClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0: {
                // Cases 0, 5, 6, 7, 10, 12, 15, 16, 17 and 20 all follow this form, passing both
                // the target and the clicked view to a static method.
                QRCodeScanFragment.onCloseClicked((QRCodeScanFragment) target, view);
                return;
            }
            case 1: {
                f6.RawCardInfoBinder binder = (f6.RawCardInfoBinder) target;
                Intrinsics.checkNotNullParameter(binder, "this$0");
                ((app.listeners.ActionUseCase) binder.target).execute();
                return;
            }
            case 2: {
                ChatRoomFooterIconsPresenter presenter = (ChatRoomFooterIconsPresenter) target;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.actionLogger.showStringResource(net.eightapp.R.string.action_log_chat_room_activity_tap_stamp_icon);
                // The template container is hidden on every tap, whichever way the stamp panel
                // goes.
                presenter.hideTemplateContainer();
                // The stamp icon's selected flag records whether the panel is open. If it is
                // selected, the panel is hidden. Otherwise the keyboard is hidden first, the icon
                // is marked selected and the layout is shown with visibility 0, which is
                // View.VISIBLE.
                if (presenter.getStampIcon().isSelected()) {
                    presenter.hideStampLayout();
                } else {
                    Context context = presenter.context;
                    EditText messageText = presenter.getMessageText();
                    Intrinsics.checkNotNullExpressionValue(messageText, "messageText");
                    ty.KeyboardUtil.hideKeyboard(context, messageText);
                    presenter.getStampIcon().setSelected(true);
                    ((View) presenter.stampLayout.getValue()).setVisibility(0);
                }
                return;
            }
            case 3: {
                OtherUnknownContentTypeViewHolder holder = (OtherUnknownContentTypeViewHolder) target;
                int index = OtherUnknownContentTypeViewHolder.defaultIndex;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                holder.actions.openPlayStore();
                return;
            }
            case 4: {
                SectionHeaderBinder binder = (SectionHeaderBinder) target;
                Intrinsics.checkNotNullParameter(binder, "this$0");
                // The log call runs only when the company status read from the flow is not joined,
                // while the related persons list opens either way. The fields analytics,
                // imageLoader and resources are cast to the status flow, logger and actions types
                // respectively.
                if (!((CompanyStatus) ((CompanyStatusFlow) binder.analytics).getValue()).isJoined) {
                    ((ActionLogger) binder.imageLoader).logIntCode(999021016);
                }
                ((RelatedPersonsActions) binder.resources).showAllRelatedPersons();
                return;
            }
            case 5: {
                OnlineCytaTiaTooltipFragment.onTooltipClicked((OnlineCytaTiaTooltipFragment) target, view);
                return;
            }
            case 6: {
                WelriNorDescriptionDialogFragment.onLaterClick((WelriNorDescriptionDialogFragment) target, view);
                return;
            }
            case 7: {
                PremiumWelcomeDialogFragment.handleCloseClick((PremiumWelcomeDialogFragment) target, view);
                return;
            }
            case 8: {
                f6.RawCardInfoBinder binder = (f6.RawCardInfoBinder) target;
                Intrinsics.checkNotNullParameter(binder, "this$0");
                ((ActionLogger) binder.logger).logIntCode(999005118);
                ((yh.WelriNorPager) binder.target).setState(ExpandState.OPEN);
                return;
            }
            case 9: {
                TalneNixListPresenter presenter = (TalneNixListPresenter) target;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.listener.openOnlineCard();
                return;
            }
            case 10: {
                // The target here is a WebView rather than an activity, and it goes to the static
                // handler along with the clicked view.
                EventDetailActivity.goBackClicked((WebView) target, view);
                return;
            }
            case 11: {
                EventEntryDependencies dependencies = (EventEntryDependencies) target;
                Intrinsics.checkNotNullParameter(dependencies, "this$0");
                // The log call runs before the event entry screen is shown.
                dependencies.actionLogger.logIntCode(990001004);
                dependencies.actions.showEventEntry();
                return;
            }
            case 12: {
                WelriNorReportDetailActivity.handleClick((WelriNorReportDetailActivity) target, view);
                return;
            }
            case 13: {
                NameMailPresenter presenter = (NameMailPresenter) target;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.listener.register();
                return;
            }
            case 14: {
                AccountPresenter presenter = (AccountPresenter) target;
                Date birthDate = AccountPresenter.defaultBirthDate;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                // Reads the email field and both password fields as strings at click time, along
                // with the current onboarding status, and passes all four to save. No comparison
                // of the two passwords happens in this branch.
                presenter.action.save(
                        presenter.emailEdit.getText().toString(),
                        presenter.password1Edit.getText().toString(),
                        presenter.password2Edit.getText().toString(),
                        presenter.onboardingStatus.current());
                return;
            }
            case 15: {
                ProfileCardRemindActivity.onTwoHoursClick((ProfileCardRemindActivity) target, view);
                return;
            }
            case 16: {
                PersonDetailDeleteCardDialogFragment.onCancelButtonClick((PersonDetailDeleteCardDialogFragment) target, view);
                return;
            }
            case 17: {
                MemoDetailFragment.onBackButtonClicked((MemoDetailFragment) target, view);
                return;
            }
            case 18: {
                PostDetailSubscriptions subscriptions = (PostDetailSubscriptions) target;
                Intrinsics.checkNotNullParameter(subscriptions, "this$0");
                PostItem postItem = (PostItem) ((Option) subscriptions.postItemStore.getValue()).getOrNull();
                // When the stored item is absent or is not a comment, the click does nothing.
                // Otherwise the mention editor's current text and the comment item go to
                // onCommentSelected.
                if (postItem instanceof FeedItem.CommentItem) {
                    subscriptions.postDetailActions.onCommentSelected(subscriptions.mentionEditor.getInput().currentText(), (FeedItem.CommentItem) postItem);
                }
                return;
            }
            case 19: {
                FenbeRaMemoBinder binder = (FenbeRaMemoBinder) target;
                Intrinsics.checkNotNullParameter(binder, "this$0");
                binder.actionLogger.logClick();
                // Logs the click, then starts the memo add activity with an intent built for the
                // binder's card scan type.
                binder.activity.startActivity(binder.activityIntentResolver.getMemoIntents().getMemoAddIntent(binder.cardScanType));
                return;
            }
            case 20: {
                UploadProfileCardSettingsSecondCurrentFragment.onCommentHelpClicked((UploadProfileCardSettingsSecondCurrentFragment) target, view);
                return;
            }
            case 21: {
                my.BackPresenter presenter = (my.BackPresenter) target;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.listener.onBack();
                return;
            }
            // Every kind above 21, and any negative kind, lands here, so the target must then be a
            // de.x_2 actor, which is given hd.Unit.a.
            default: {
                de.x_2 actor = (de.x_2) target;
                Intrinsics.checkNotNullParameter(actor, "$actor");
                actor.z(hd.Unit.a);
                return;
            }
        }
    }
}
