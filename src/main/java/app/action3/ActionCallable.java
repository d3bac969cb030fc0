/*
 * Wraps a target object and an integer kind so that one Callable can carry any of five small jobs,
 * picked by the switch in call: clearing a use case's check-all flag, reloading a profile helper,
 * setting a feed loader's loading state to false, resetting a career form, or refreshing a
 * gateway's repository. The constructor takes the target first and the kind second. Each branch
 * casts the target to the type it expects, so the two must be paired or the call fails with a
 * ClassCastException. Every branch returns Unit.a.
 */
package app.action3;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.Callable;

import app.feed.post.FeedPostStateLoader;
import kotlin.Unit;
import net.dorviria.domain.onboarding.CareerDate;
import onboarding.settings.CardCheckListLoadTask;
import kotlin.jvm.internal.Intrinsics;
import career.CareerForm;
import time.range.TimeRange;
import app.tasks.ProfileLoadTask;

// Runs one of several reset or reload actions, chosen by kind.
public final class ActionCallable implements Callable {
    public final int kind;
    public final Object target;

    public ActionCallable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                CheckAllInvitationPersonUseCase useCase = (CheckAllInvitationPersonUseCase) target;
                Intrinsics.x(useCase, "this$0");
                useCase.checkAllState.set(false);
                return Unit.a;
            }
            case 1: {
                ProfileLoadTask task = (ProfileLoadTask) target;
                Intrinsics.x(task, "this$0");
                task.helper.reload();
                return Unit.a;
            }
            case 2: {
                FeedPostStateLoader loader = (FeedPostStateLoader) target;
                Intrinsics.x(loader, "this$0");
                loader.feedPostStateRepository.loadingState.set(Boolean.FALSE);
                return Unit.a;
            }
            case 3: {
                CardCheckListLoadTask task = (CardCheckListLoadTask) target;
                Intrinsics.x(task, "this$0");
                CareerForm form = task.store;
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH counts from
                // zero, so the +1 is needed: in March, get(2) gives 2 and the form stores 3.
                int year = calendar.get(1);
                int month = 1 + calendar.get(2);
                int day = calendar.get(5);
                form.setCareerFrom(new CareerDate(year, month, day));
                // The career end date is stored with -1 in each of its three parts, while the
                // start date is set to today's date.
                form.setCareerTo(new CareerDate(-1, -1, -1));
                form.setNoticeComment("");
                form.setEnableNotificationMail(false);
                form.resetField(TimeRange.ALL);
                return Unit.a;
            }
            // Any kind other than 0 to 3, negatives included, lands here and must come with a
            // gateway target.
            default: {
                az.WelriNorReportDetailGateway gateway = (az.WelriNorReportDetailGateway) target;
                Intrinsics.x(gateway, "this$0");
                gateway.repository.refresh();
                return Unit.a;
            }
        }
    }
}
