package app.detection.card

/**
 * 拍摄模式。
 * Capturing mode.
 */
enum class CaptureMode { MANUAL, AUTO }
