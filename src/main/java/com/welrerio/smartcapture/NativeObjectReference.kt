/*
 * Phantom reference that copies a native object's pointer and finalizer pointer at construction,
 * because a phantom reference never returns its referent and so cannot read them later.
 */
package com.welrerio.smartcapture

import app.imaging.NativeObject
import java.lang.ref.PhantomReference
import java.lang.ref.ReferenceQueue

class NativeObjectReference(referent: NativeObject, queue: ReferenceQueue<NativeObject>) : PhantomReference<NativeObject>(referent, queue) {
    val nativePtr: Long
    val nativeFinalizerPtr: Long

    companion object {
        @JvmStatic external fun nativeFinalize(finalizerPtr: Long, ptr: Long)
    }

    init {
        this.nativePtr = referent.nativePtr
        this.nativeFinalizerPtr = referent.nativeFinalizerPtr
    }
}
