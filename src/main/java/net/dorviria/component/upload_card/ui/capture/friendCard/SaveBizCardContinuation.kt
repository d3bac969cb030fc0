/*
 * Passes the save result straight through to the listener's onBizCardSaved callback.
 */
package net.dorviria.component.upload_card.ui.capture.friendCard

import kotlinx.coroutines.CoroutineScope

/** コールバックの onBizCardSaved を呼ぶ。 */
internal suspend fun CoroutineScope.saveBizCard(callback: CameraViewModel.CameraFragmentListener, succeed: Boolean) {
  callback.onBizCardSaved(succeed)
}
