package app.detection.card

import app.imaging.DetectedImage
import app.imaging.FrameInput

internal suspend fun BizCardDetectingCameraManipulator.decodePicture(image: DetectedImage, pictureData: ByteArray): Boolean {
    /*
     * No preview size yet, so there is nothing to decode.
     */
    val size = previewSize ?: return false
    /*
     * Fit the [image] to the preview size with width and height swapped.
     */
    val resizedImage = image.resize(size.height, size.width)
    // The frame keeps the unswapped preview size, while the image is resized with width and height
    // swapped.
    val input = FrameInput(pictureData, size.width, size.height, FrameInput.FrameSource.FROM_PICTURE)
    val listener = listener
    // Without a listener there is nothing to check, so the picture counts as decoded successfully.
    if (listener == null) return true

    return listener.checkDetectionResult(input, imageProcessor, resizedImage, detectionMode)
}
