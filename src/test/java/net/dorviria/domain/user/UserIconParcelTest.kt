/*
 * Round-trips UserIcon values through a Parcel as generic parcelables, reading them back with
 * UserIcon's class loader. It checks that a URL icon keeps its url and comes back with the
 * no-image placeholder, and that the Me object returns as the same instance.
 */
package net.dorviria.domain.user

import android.os.Parcel
import android.os.Parcelable
import net.eightapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Icons passed between screens come back the same, the ignored resource ids set anew. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class UserIconParcelTest {
    private fun roundTrip(icon: UserIcon): Parcelable? {
        val parcel = Parcel.obtain()
        parcel.writeParcelable(icon, 0)
        parcel.setDataPosition(0)
        // The class loader is passed so that the concrete UserIcon subtype can be found when
        // reading.
        return parcel.readParcelable<UserIcon>(UserIcon::class.java.classLoader).also { parcel.recycle() }
    }

    @Test
    fun urlIconSurvivesParcelWithItsPlaceholder() {
        val back = roundTrip(UserIcon.Url("https://example.com/a.png")) as UserIcon.Url
        assertEquals("https://example.com/a.png", back.url)
        assertEquals(R.drawable.icon_user_noimg, back.placeHolderImageResId)
    }

    @Test
    fun objectIconComesBackAsTheSameObject() {
        // assertSame is used instead of assertEquals because reading must yield the singleton
        // itself, not a copy.
        assertSame(UserIcon.Me, roundTrip(UserIcon.Me))
    }
}
