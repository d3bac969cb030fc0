/*
 * Pairs a scan side mode with a camera facing, stored as JSON.
 */
package app.camera

import app.upload.capture.CameraFacing
import app.upload.capture.ScanSideMode

data class CameraSideShootModeState(val shotMode: ScanSideMode, val cardSide: CameraFacing)
