/*
 * Binds a department and a title into two TextViews under a Japanese and an English locale and
 * checks the order DepartmentTitleBinder picks, which follows DisplayOrder.isStandard.
 */
package display

import android.app.Application
import android.content.Context
import android.widget.TextView
import app.factory.DepartmentTitleBinder
import app.hiring.view.JobInfoView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Department before title in Japanese; other languages swap the two. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class DepartmentTitleOrderTest {

    /**
     * The view is an anonymous JobInfoView holding real TextViews; the returned pair is the
     * department view's text and the title view's text, in that order, after binding.
     */
    private fun bind(context: Context, department: String?, title: String?): Pair<String, String> {
        val view = object : JobInfoView {
            override val department = TextView(context)
            override val title = TextView(context)
        }
        DepartmentTitleBinder(context).bindDepartmentAndTitle(view, department, title)
        return view.department.text.toString() to view.title.text.toString()
    }

    @Test
    @Config(qualifiers = "ja")
    fun japaneseKeepsDepartmentFirst() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(true, DisplayOrder.isStandard(context))
        assertEquals("営業部" to "部長", bind(context, "営業部", "部長"))
    }

    @Test
    @Config(qualifiers = "en")
    fun otherLanguagesSwapAndNullShowsEmpty() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(false, DisplayOrder.isStandard(context))
        // In English the title lands in the department view, and the null department shows as an
        // empty title.
        assertEquals("Manager" to "", bind(context, null, "Manager"))
    }
}
