package app.imaging

/**
 * Keeps native objects so their memory can be freed once they are collected.
 */
interface NativeResourceOwner {
    fun register(obj: NativeObject)
}
