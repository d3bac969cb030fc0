package app.imaging

 /**
  * Exposes the native pointer together with the pointer used to free it.
  */
 interface NativeObject {
    val nativeFinalizerPtr : Long
    val nativePtr : Long
}
