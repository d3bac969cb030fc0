/*
 * Maps each onboarding step to the Activity class shown for it, so a step can be turned into its
 * screen through activityClass.
 */
package onboarding.profile

import net.dorviria.component.onboarding.ui.InternationalFinishActivity
import net.dorviria.component.onboarding.ui.InternationalMailAuthenticatedActivity
import net.dorviria.component.onboarding.ui.InternationalProfileSetting1Activity
import net.dorviria.component.onboarding.ui.InternationalProfileSetting2Activity
import net.dorviria.component.onboarding.ui.InternationalSentAuthMailActivity

enum class OnboardingStep(val activityClass: Class<*>) {
    SentAuthMailActivity(InternationalSentAuthMailActivity::class.java),
    MailAuthenticatedActivity(InternationalMailAuthenticatedActivity::class.java),
    ProfileSetting1Activity(InternationalProfileSetting1Activity::class.java),
    ProfileSetting2Activity(InternationalProfileSetting2Activity::class.java),
    FinishActivity(InternationalFinishActivity::class.java),
    /**
     * None carries Class::class.java, which is not an Activity class.
     */
    None(Class::class.java);
    /**
     * The empty companion lets other code declare extension functions called as
     * OnboardingStep.someName.
     */
    companion object
}
