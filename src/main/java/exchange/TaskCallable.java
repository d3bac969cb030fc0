/*
 * Wraps one deferred task in a Callable that holds a target object and an integer selector. call()
 * casts the target to the type the selector names and runs one step: resetting state, setting a
 * flag, incrementing a counter, clearing a stored screen name, or completing onboarding. These
 * branches return Unit.INSTANCE. Every other selector value loads the person's count of
 * current-job cards and returns a SideJobDescription with a string resource picked from that
 * count.
 */
package exchange;

import java.util.Objects;
import java.util.concurrent.Callable;

import net.eightapp.R;

import kotlin.jvm.internal.Intrinsics;

import settings.FlagUpdater;

import jobs.IncrementCountTask;

import counters.CounterStore;

import launch.LastDisplayActivityCleaner;

import app.preferences.AppPreferences;

import prefutils.PreferenceUtils;

import authstate.AuthState;

import onboarding.CompleteCommand;
import onboarding.CompletedQuery;
import onboarding.OnboardingInitializer;

import sidejob.SideJobDescriptionLoader;

import net.dorviria.datasource.sqlite.CardSqliteDataSource;

import app.database.SqlDatabase;

import app.sqlite.CardCountQuery;

import app.profile.card.JobType;

import description.SideJobDescription;

import kotlin.Unit;

/**
 * Runs one of several deferred tasks, selected by {@code kind}, on a target.
 */
public final class TaskCallable implements Callable {
    /**
     * Values 0 to 4 pick a branch; every other value runs the side-job description lookup.
     */
    public final int kind;
    public final Object target;

    public TaskCallable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                ExchangeStateResetter resetter = (ExchangeStateResetter) this.target;
                Intrinsics.checkNotNullParameter(resetter, "this$0");
                resetter.state.reset();
                return Unit.INSTANCE;
            }
            case 1: {
                FlagUpdater flagUpdater = (FlagUpdater) this.target;
                Intrinsics.checkNotNullParameter(flagUpdater, "this$0");
                flagUpdater.flag.store.set(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 2: {
                IncrementCountTask incrementCountTask = (IncrementCountTask) this.target;
                Intrinsics.checkNotNullParameter(incrementCountTask, "this$0");
                CounterStore counter = incrementCountTask.counter;
                // The count is read and then written back one higher, so a stored 4 becomes 5.
                counter.setCount(counter.getCount() + 1);
                return Unit.INSTANCE;
            }
            case 3: {
                LastDisplayActivityCleaner cleaner = (LastDisplayActivityCleaner) this.target;
                Intrinsics.checkNotNullParameter(cleaner, "this$0");
                // The stored screen name is cleared only when all three hold: it equals
                // "SentAuthMailActivity", the current auth state is not enabled, and there are no
                // pending items. If any check fails, the preference is left untouched.
                if (Intrinsics.areEqual(PreferenceUtils.getString(cleaner.preferences.sharedPreferences, "KEY_LAST_DISPLAY_ACTIVITY", ""), "SentAuthMailActivity")
                        && !((AuthState) cleaner.authState.getValue()).enabled && cleaner.pendingItems.isEmpty()) {
                    AppPreferences preferences = cleaner.preferences;
                    Objects.requireNonNull(preferences);
                    // Storing an empty string makes the equality check above fail on later runs,
                    // until another screen name is saved.
                    PreferenceUtils.putString(preferences.sharedPreferences, "KEY_LAST_DISPLAY_ACTIVITY", "");
                }
                return Unit.INSTANCE;
            }
            case 4: {
                OnboardingInitializer initializer = (OnboardingInitializer) this.target;
                Intrinsics.checkNotNullParameter(initializer, "this$0");
                // Completion is dispatched only when the store reports onboarding as not
                // completed, so repeated calls after completion do nothing.
                if (!initializer.store.query(CompletedQuery.INSTANCE).booleanValue()) {
                    initializer.store.dispatch(CompleteCommand.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            default: {
                SideJobDescriptionLoader loader = (SideJobDescriptionLoader) this.target;
                Intrinsics.checkNotNullParameter(loader, "this$0");
                CardSqliteDataSource dataSource = loader.dataSource;
                long value = loader.personId.getValue();
                // Only cards with current-job status are counted for this person id.
                JobType jobStatus = JobType.CURRENT_JOB;
                Objects.requireNonNull(dataSource);
                Intrinsics.checkNotNullParameter(jobStatus, "jobStatus");
                SqlDatabase database = dataSource.databaseProvider.getDatabase();
                int intValue = ((Number) database.run(new CardCountQuery(database, jobStatus, value))).intValue();
                // More than one current-job card means the person also has a side-job card
                int descriptionResId = intValue > 1 ? R.string.online_card_exchange_have_side_job_card_description
                        : R.string.online_card_exchange_not_have_side_job_card_description;
                // For a count of 2, the have-side-job string is chosen and 2 is carried along; for
                // 1 or 0, the not-have string is chosen.
                return new SideJobDescription(descriptionResId, intValue);
            }
        }
    }
}
