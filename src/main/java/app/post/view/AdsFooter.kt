/*
 * Contract for a footer that exposes its layout and detail button.
 */
package app.post.view

import android.widget.LinearLayout
import com.google.android.material.button.MaterialButton

interface AdsFooter {
  val container: LinearLayout
  val detailButton: MaterialButton
}
