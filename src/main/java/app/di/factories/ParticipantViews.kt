/*
 * Gives access to the three views that make up one participant's display.
 */
package app.di.factories

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout

interface ParticipantViews {
    val container: ConstraintLayout
    val layout: LinearLayout
    val image: ImageView
}
