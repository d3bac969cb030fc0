package net.dorviria.component.myPage.ui.skill

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.di.ComponentHolder
import app.di.ScreenInjection
import app.mapping.GalriLia
import app.preferences.SharedKey
import net.dorviria.app.DeviceKeyStore
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.skill.SkillTag
import net.dorviria.domain.skill.SkillTagGroupID
import net.dorviria.domain.skill.SkillTagID
import net.dorviria.domain.skill.SkillTagName
import net.eightapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The own skill tags screen (the my page's skill section) as the application's injector builds it
 * (MyPageInjection): its list shows the own skill taggings the app holds, not another person's,
 * between the list's header and footer rows.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class MySkillViewActivityTest {

    private fun tagging(personId: Long, tagId: Long) = GalriLia(
        GalriLia.GalriLiaKind.PUBLIC, PersonId(personId),
        SkillTag(SkillTagID(tagId), SkillTagName("タグ$tagId", "Tag $tagId"), SkillTagGroupID(1))
    )

    @Test
    fun theOwnSkillTagsAreListed() {
        DeviceKeyStore.install()
        RuntimeEnvironment.getApplication()
        ComponentHolder.getComponent().sharedPreferences.edit().putLong(SharedKey.SHARED_KEY_PERSON_ID.name, 7L).commit()
        ScreenInjection.skillTaggingsStorage.set(listOf(tagging(7, 1), tagging(8, 2), tagging(7, 3)))
        try {
            val activity = Robolectric.buildActivity(MySkillViewActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val list = activity.findViewById<RecyclerView>(R.id.skill_list).adapter!!
            // the header row, the own two tags, the footer row
            assertEquals(4, list.itemCount)
            // and lays them out
            assertTrue(activity.findViewById<RecyclerView>(R.id.skill_list).childCount > 0)
        } finally {
            ScreenInjection.skillTaggingsStorage.set(emptyList())
        }
    }
}
