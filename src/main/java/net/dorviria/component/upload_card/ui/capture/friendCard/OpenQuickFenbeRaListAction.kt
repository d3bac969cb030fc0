/*
 * Click handler for an ImageView. Invoking it ignores the clicked view and has the fragment start
 * QuickFenbeRaListActivity, with the intent built from the given context.
 */
package net.dorviria.component.upload_card.ui.capture.friendCard

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.fragment.app.Fragment
import net.dorviria.component.upload_card.ui.fenbeRa.QuickFenbeRaListActivity

/**
 * 今回スキャンした名刺の一覧を表示する。
 */
internal class OpenQuickFenbeRaListAction(
  private val fragment: QuickScanFragment,
  private val context: Context
) : (ImageView) -> Unit {
  override fun invoke(it: ImageView) {
    fragment.startActivity(Intent(context, QuickFenbeRaListActivity::class.java))
  }
}
