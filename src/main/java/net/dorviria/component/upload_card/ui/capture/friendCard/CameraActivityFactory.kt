package net.dorviria.component.upload_card.ui.capture.friendCard

/**
 * Zero-argument factory that builds the camera screen's injector and returns it untyped.
 */
object CameraActivityFactory : () -> Any? {
    override fun invoke(): Any? = create()

    /** The camera screen's injector, built over the app's core graph. */
    fun create(): app.career.injector.UploadCardInjector = app.career.injector.UploadCardInjector.create()
}
