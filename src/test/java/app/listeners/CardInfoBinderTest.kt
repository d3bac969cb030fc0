/*
 * Runs CardInfoBinder.bindPhoneAction under Robolectric on a real FragmentActivity, then checks
 * what a tap on the bound row does. The number shows in the info text, the tag is hidden, two
 * logging calls happen in order, and a tel: intent is started. ActionLogger and NavigationIntents
 * are dynamic proxies that write each call into logged as text, so the order and arguments of
 * calls can be compared as strings.
 */
package app.listeners

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.action2.ActionId
import app.actionlog.ActionLogger
import app.colleague.ProfileItem.ActionItem.ContactAction.PhoneAction
import app.colleague.ProfileItem.ActionItem.ContactAction.SecurityLogParams
import app.navigation3.NavigationIntents
import app.person2.PhoneNumberKind
import core.option.None
import core.option.Some
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.person.PhoneNumber
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import starterpack.StarterPackIntentFactory
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class CardInfoBinderTest {
    private val logged = mutableListOf<String>()

    /**
     * Builds a java.lang.reflect.Proxy for interface T that records the method name followed by
     * its arguments in parentheses. ActionId and PersonId are written by their raw value and
     * anything else by toString, while a call with no arguments adds nothing after the name. For
     * example, logPersonView(ActionId(11), PersonId(7)) is recorded as logPersonView(11,7).
     */
    private inline fun <reified T> recorder(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
        logged += m.name + (args?.joinToString(",", "(", ")") { (it as? ActionId)?.value?.toString() ?: (it as? PersonId)?.value?.toString() ?: "$it" } ?: "")
        // Every call returns null, which only suits methods returning an object or Unit. A method
        // with a primitive return type would make the proxy throw NullPointerException.
        null
    } as T

    @Test
    fun tappingAPhoneRowLogsThenOpensTheDialer() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The same logger goes to the ContextHolder and to the binder, so calls made through
        // either one land in the single logged list.
        val logger = recorder<ActionLogger>()
        val holder = ContextHolder(PersonId(7), activity, recorder<NavigationIntents>(), activity.supportFragmentManager, logger)
        val binder = CardInfoBinder(holder, activity, logger, StarterPackIntentFactory(activity))
        val views = object : DialogCallbacks {
            override val rootView = View(activity)
            override val icon = ImageView(activity)
            override val infoText = TextView(activity)
            override val tagText = TextView(activity).apply { background = ColorDrawable() }
        }
        // The SecurityLogParams of action 11 and person 7 and the ActionId 22 are what appear as
        // the arguments of logPersonView and logScreenView below.
        val action = PhoneAction(PhoneNumber(PhoneNumberKind.MOBILE, "0312345678"), None,
            Some(SecurityLogParams(ActionId(11), PersonId(7))), Some(ActionId(22)))

        binder.bindPhoneAction(views, action)
        // The test expects bindPhoneAction to attach the tap handling to rootView, since the
        // effects checked below follow from this click alone.
        views.rootView.performClick()

        assertEquals("0312345678", views.infoText.text.toString())
        assertEquals(View.GONE, views.tagText.visibility)
        // The person-view log must come before the screen-view log, and no NavigationIntents call
        // may be recorded at all.
        assertEquals(listOf("logPersonView(11,7)", "logScreenView(22)"), logged)
        // nextStartedActivity takes the intent Robolectric recorded from startActivity, and it is
        // null if the tap started nothing.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("tel:0312345678", started.data.toString())
    }
}
