/*
 * One-method contract; GlideImageClearer implements clear for an ImageView.
 */
package app.image.glide

interface ImageClearer {
    fun clear()
}
