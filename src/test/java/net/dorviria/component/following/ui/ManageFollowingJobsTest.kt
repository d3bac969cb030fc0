/*
 * Logs in on the test server, opens each follow-management screen, taps one row's follow button
 * and confirms with the done item. It then reads the server's following table to see that the pair
 * is gone. The shared unfollow helper binds the list's rows itself through the adapter, so the
 * rows need not be laid out. The people screen is reached through the home feed header and the
 * company screen through the app's intent resolver. The failure case stops the server between the
 * tap and the done item.
 */
package net.dorviria.component.following.ui

import android.app.Activity
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.app.TestApp
import net.dorviria.component.main.ui.main.home.HomeFeedHeaderViewHolder
import net.dorviria.component.people.PeopleScreens
import net.dorviria.component.people.PeopleScreens.waitFor
import net.eightapp.R
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.fakes.RoboMenuItem
import reactive.observeEvents
import server.Server

/**
 * The people and companies the user follows (ManageFollowingUsersActivity, opened from the home feed
 * header's count; ManageFollowingCompaniesActivity, opened with the app's own intent, as the header
 * hides its company count): listed from the server, one picked and unfollowed there.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class ManageFollowingJobsTest {
    @After
    fun reset() = TestApp.reset()

    /** Logged in (the user status loaded, as on coming to the foreground), the home feed's header. */
    private fun header(): Pair<Activity, HomeFeedHeaderViewHolder> {
        val main = TestApp.logIn()
        app.di.ComponentHolder.getComponent().loadUserStatusUseCase.execute()
        val list = main.findViewById<RecyclerView>(R.id.home_list)
        var header: HomeFeedHeaderViewHolder? = null
        // The adapter may not be set yet. Each pass builds and binds a view holder for every
        // position until one of them is the header.
        waitFor {
            @Suppress("UNCHECKED_CAST")
            val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?
            header = adapter?.let { a -> (0 until a.itemCount).firstNotNullOfOrNull { i ->
                (a.onCreateViewHolder(list, a.getItemViewType(i)) as? HomeFeedHeaderViewHolder)?.also { a.onBindViewHolder(it, i) } } }
            header != null
        }
        return main to header!!
    }

    /**
     * Tells whether user 101 still follows the target of this kind. The id is compared as text, so
     * 102 is passed as a string.
     */
    private fun follows(kind: String, target: String) = Server.start().state.table("following")
        .any { it.path("person_id").asLong() == 101L && it.path("kind").asText() == kind && it.path("target_id").asText() == target }

    /** Taps the follow button of [list]'s row that shows [text], then (after [before]) the screen's done item. */
    private fun unfollow(screen: Activity, list: RecyclerView, text: String, before: () -> Unit = {}) {
        waitFor { text in PeopleScreens.rows(list).flatten() }
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The first bound row whose texts contain the name is the one tapped.
        val row = (0 until adapter.itemCount).map { i -> adapter.onCreateViewHolder(list, adapter.getItemViewType(i)).also { adapter.onBindViewHolder(it, i) } }
            .first { text in PeopleScreens.texts(it.itemView) }
        row.itemView.findViewById<ImageButton>(R.id.follow_unfollow_button).performClick()
        TestApp.idle()
        before()
        screen.onOptionsItemSelected(RoboMenuItem(R.id.done))
    }

    @Test
    fun aFollowedPersonIsUnfollowed() {
        val (main, header) = header()
        // The header's following count opens the people screen.
        header.followingPersonCount.performClick()
        val users = PeopleScreens.next(main, ManageFollowingUsersActivity::class.java)
        unfollow(users, users.findViewById(R.id.users), "Hanako Suzuki")
        waitFor { users.isFinishing && !follows("person", "102") }
    }

    private fun companies(): ManageFollowingCompaniesActivity {
        TestApp.logIn()
        val component = app.di.ComponentHolder.getComponent()
        component.loadUserStatusUseCase.execute()
        waitFor { component.fileStorage.value.isAuthorized() }
        // Built through the app's resolver, since the header shows no company count to tap.
        val intent = component.activityIntentResolver.adIntents.createCompaniesIntent()
        return org.robolectric.Robolectric.buildActivity(ManageFollowingCompaniesActivity::class.java, intent).setup().get()
    }

    @Test
    fun aFollowedCompanyIsUnfollowed() {
        val companies = companies()
        unfollow(companies, companies.findViewById(R.id.companies), "Kaede Systems")
        waitFor { companies.isFinishing && !follows("company", "302") }
    }

    /** With the server out of reach the unfollow fails: the screen stays with the company picked. */
    @Test
    fun aFailedCompanyUnfollowKeepsTheScreen() {
        val companies = companies()
        // Subscribed before the tap so that the Error event is not missed.
        val events = companies.unfollowCompaniesUseCase.observeEvents().test()
        // Stopping the server after the tap but before done makes only the unfollow request fail.
        unfollow(companies, companies.findViewById(R.id.companies), "Kaede Systems") { Server.stop() }
        waitFor { events.values().any { it is app.dispatch5.UseCase.UseCaseEvent.Error } }
        TestApp.idle()
        org.junit.Assert.assertFalse(companies.isFinishing)
        // The one company picked is still held in the selection after the failure.
        org.junit.Assert.assertEquals(1, companies.selectedCompanyIdsStorage.getValue().size)
    }
}
