/*
 * No-argument action that does nothing; it is loadImageFile's default onFinally.
 */
package app.image.glide

object NoOpAction : () -> Unit {
    override fun invoke() { }
}
