package app.detection.card

/**
 * 拍摄模式。
 * Capturing mode.
 */
internal enum class CaptureMode { MANUAL, AUTO }
