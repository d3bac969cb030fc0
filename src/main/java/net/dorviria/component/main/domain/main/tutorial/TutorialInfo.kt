package net.dorviria.component.main.domain.main.tutorial

import android.graphics.Rect
import android.os.Parcelable
import androidx.annotation.LayoutRes
import kotlinx.parcelize.Parcelize
import net.eightapp.R

/**
 * One step of the first-run tutorial over the bottom tabs: the tab to highlight (its bounds on
 * screen), the popup layout that explains it, and how far (dp) the popup's arrow sits left of the
 * tab's centre. Steps run camera, contacts, then my page.
 */
sealed class TutorialInfo(@LayoutRes val layoutResId: Int, val arrowOffset: Int) : Parcelable {
    abstract val targetRect: Rect

    @Parcelize
    data class Camera(override val targetRect: Rect) : TutorialInfo(R.layout.popup_tutorial_camera, ARROW_OFFSET_DP)

    @Parcelize
    data class Contacts(override val targetRect: Rect) : TutorialInfo(R.layout.popup_tutorial_contacts, ARROW_OFFSET_DP)

    @Parcelize
    data class MyPage(override val targetRect: Rect) : TutorialInfo(R.layout.popup_tutorial_my_page, ARROW_OFFSET_DP)

    companion object {
        /** Half the arrow's 16dp width, so the arrow's tip points at the tab's centre. */
        const val ARROW_OFFSET_DP = 8
    }
}
