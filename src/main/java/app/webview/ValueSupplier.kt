package app.webview

/**
 * Supplies a value on demand, with no change stream.
 */
interface ValueSupplier<Entity> {
  fun getValue(): Entity
}
