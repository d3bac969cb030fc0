package app.detection.card

/**
 * Pauses the preview while the taken picture is processed.
 *
 * @param jpegData 相机拍摄原始图
 */
internal suspend fun BizCardDetectingCameraManipulator.takePicture(jpegData: ByteArray) {
    try {
        cameraManager.stopPreview()
        // Failure is reported only when processing returns false; an exception still goes through
        // the finally block.
        val success = onPictureTaken(jpegData)
        if (!success) listener?.onFailedTakePicture()
    } finally {
        // The preview resumes only while the manipulator is enabled, so a disabled one stays
        // paused.
        if (enabled) {
            cameraManager.startPreview()
        }
    }
}
