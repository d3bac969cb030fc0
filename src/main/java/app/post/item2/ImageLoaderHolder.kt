package app.post.item2

import app.image.glide.ImageLoader2

/**
 * Holds the image loader used by layout callbacks such as SharedPostImageLayoutFunction.
 */
class ImageLoaderHolder(val eightImageLoader: ImageLoader2)
