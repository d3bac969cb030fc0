/*
 * Contract for any holder that exposes a LinearLayout content container.
 */
package app.post.view

import android.widget.LinearLayout

interface ContentContainer {
  val container: LinearLayout
}
