/*
 * Checks the career summary editor's example link: from the my page tab of a logged-in app it
 * finds the career summary row, opens its editor, taps the example button and expects the app's
 * web view screen to load the URL string the app defines for that example.
 */
package net.dorviria.component.myPage.ui

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.dorviria.app.TestApp
import net.dorviria.component.webview.ui.WebViewActivity
import net.eightapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** A page the app links to, opened in its web view screen: the career summary's example from my page. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class WebViewJobsTest {

    /**
     * Runs after the test so that the next one's login starts from TestApp.reset.
     */
    @After
    fun reset() = TestApp.reset()

    @Test
    fun theCareerSummaryExampleOpensInTheWebView() {
        val main = TestApp.logIn() as FragmentActivity
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.bottomtab_my_page
        repeat(10) { TestApp.idle() }
        val list = main.supportFragmentManager.fragments.first { it is MyPageFragment }.requireView().findViewById<RecyclerView>(R.id.list)
        // Each position is scrolled to and laid out so it gets a holder; firstNotNullOf stops at
        // the first career summary row and throws if there is none.
        val row = (0 until list.adapter!!.itemCount).firstNotNullOf { i ->
            list.scrollToPosition(i)
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(i) as? MyPageListItemViewHolder.CareerSummary
        }
        row.editButton.performClick()
        val edit = MyPageSession.open(main, EditCareerSummaryActivity::class.java)
        edit.findViewById<TextView>(R.id.exampleButton).performClick()
        // The web view screen is started by the editor, so open checks the editor's started
        // intent.
        val page = MyPageSession.open(edit, WebViewActivity::class.java)
        // Robolectric's web view shadow records the last URL passed to it, which must equal the
        // app's example URL string.
        assertEquals(page.getString(R.string.url_career_summary_example), shadowOf(page.findViewById<WebView>(R.id.contentWebView)).lastLoadedUrl)
    }
}
