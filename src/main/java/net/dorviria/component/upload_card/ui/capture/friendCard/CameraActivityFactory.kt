package net.dorviria.component.upload_card.ui.capture.friendCard

/**
 * Zero-argument factory that delegates entirely to sd.i_2.r() and returns its result untyped.
 */
object CameraActivityFactory : () -> Any? {
    override fun invoke(): Any? = sd.i_2.r()
}
