/*
 * Account step of international onboarding: an AccountPresenter child owns the form and calls back
 * into this activity through AccountListener to save and to open the birthday picker. save runs
 * the e-mail sign-up with progress. Completion is observed separately on the use case's scope
 * state flow, where a success from EmailSignUpUseCase opens the finish screen. The birthday picked
 * in the dialog goes to the onboarding status store rather than directly to the presenter.
 */
package net.dorviria.component.onboarding.ui

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.actionlog.ActionLogger
import app.deeplink.saveLastDisplayActivity
import app.dispatch5.ProgressType
import app.dispatch5.ProgressUseCase
import app.dispatch5.UseCase
import app.onboarding.OnboardingStatusStore
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.signup.EmailSignUpUseCase
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import net.dorviria.domain.store.profile.MyProfile
import net.eightapp.R
import onboarding.profile.AccountPresenter
import onboarding.profile.OnboardingStep

/**
 * Second international profile step: e-mail, password and birthday; a successful sign-up goes on
 * to the finish screen.
 */
class InternationalProfileSetting2Activity : DaggerAppCompatActivity(), AccountPresenter.AccountListener, AutoDisposable by AutoDisposeDelegate() {
    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var myProfile: MyProfile

    @Inject
    lateinit var onboadingStatus: OnboardingStatusStore

    @Inject
    lateinit var emailSignUpUseCase: EmailSignUpUseCase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_international_profile_setting2)

        val view = findViewById<View>(android.R.id.content)
        // The presenter is given the root content view to bind, the own profile, the status store
        // and this activity as its listener.
        addChild(AccountPresenter(view, myProfile, onboadingStatus, this))

        // Events are filtered to a successful sign-up and moved to the main thread before
        // navigating, since startActivity and finish run in the subscriber.
        emailSignUpUseCase.scope.stateFlow()
            .filter { isRegisterEvent(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onRegisterSucceeded(this, it) }
            .autoDispose()

        // Saved on every creation so an interrupted onboarding resumes at this step.
        onboadingStatus.saveLastDisplayActivity(OnboardingStep.ProfileSetting2Activity)
    }

    override fun save(email: String, password1: String, password2: String, birthday: Date) {
        // The returned subscription is tied to this activity and disposed in onDestroy along with
        // the state-flow subscription.
        ProgressUseCase.ProgressUseCaseDefaults.executeWithProgress(
            emailSignUpUseCase, email, password1, password2, birthday, ProgressType.ALL, true
        ).autoDispose()
    }

    override fun openDatePicker(date: Date) {
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so a March date opens the
        // picker at month 2 without adjustment.
        val calendar = Calendar.getInstance().apply { time = date }
        DatePickerDialog(this, { _, year, month, dayOfMonth ->
            // The chosen day is stored; the presenter shows it through the store's changes.
            onboadingStatus.birthDay = Calendar.getInstance().apply { set(year, month, dayOfMonth) }.time
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, InternationalProfileSetting2Activity::class.java)

        @JvmStatic
        fun newIntent(context: Context): Intent = createIntent(context)

        /** Only a successful run of the e-mail sign-up counts as registered. */
        @JvmStatic
        fun isRegisterEvent(event: UseCase.UseCaseEvent): Boolean =
            event is UseCase.UseCaseEvent.Success<*> && event.useCase is EmailSignUpUseCase

        @JvmStatic
        fun onRegisterSucceeded(activity: InternationalProfileSetting2Activity, event: UseCase.UseCaseEvent) {
            activity.startActivity(InternationalFinishActivity.createIntent(activity))
            activity.finish()
        }
    }
}
