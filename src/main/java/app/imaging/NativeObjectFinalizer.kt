package app.imaging

import com.welrerio.smartcapture.NativeObjectReference
import java.lang.ref.ReferenceQueue
import java.util.LinkedList

/**
 * Tracks native objects through weak references on a queue; a background thread started at
 * construction consumes it.
 */
class NativeObjectFinalizer : NativeResourceOwner {

    val queue = ReferenceQueue<NativeObject>()
    val references = LinkedList<NativeObjectReference>()
    val finalizerTask = Runnable {
        // Frees each native object once its referent has been collected.
        while (true) {
            val ref = queue.remove() as NativeObjectReference
            NativeObjectReference.nativeFinalize(ref.nativeFinalizerPtr, ref.nativePtr)
            synchronized(references) { references.remove(ref) }
        }
    }

    init {
        Thread(finalizerTask).apply {
            name = "NativeObjectFinalizerThread"
        }.start()
    }

    fun track(obj: NativeObject) {
        // Keeping the reference in the list stops it from being collected before the queue reports
        // its referent.
        synchronized(references) { references.add(NativeObjectReference(obj, queue)) }
    }

    override fun register(obj: NativeObject) = track(obj)
}
