/*
 * Forwards the blur flag to the listener, if one is set.
 */
package app.detection.card

internal suspend fun BizCardDetectingCameraManipulator.notifyBlurState(hasBlur: Boolean) {
    listener?.onBlurStateChanged(hasBlur)
}
