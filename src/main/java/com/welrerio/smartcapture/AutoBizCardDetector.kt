/*
 * Wraps a native detector for business-card regions: construction allocates the native object and
 * registers it with the owner, reset clears its accumulated detections, and DetectionResult turns
 * a flat int array of region data into Region objects that can be rescaled to another frame size.
 */
package com.welrerio.smartcapture

import android.graphics.Point
import app.imaging.DetectedImage
import app.imaging.Region
import app.imaging.NativeObject
import app.imaging.NativeResourceOwner
import app.imaging.Rotation

class AutoBizCardDetector(owner: NativeResourceOwner) : NativeObject {
    override val nativePtr: Long
    override val nativeFinalizerPtr: Long

    var rotation: Rotation = Rotation.CLOCK_WISE_0

    /**
     * A zero pointer means native allocation failed; throwing here happens before owner.register,
     * so a failed object is never registered.
     */
    init {
        val ptr = nativeInit()
        if (ptr == 0L) {
            throw RuntimeException("Failed to instantiate a native object.")
        }
        this.nativePtr = ptr
        this.nativeFinalizerPtr = nativeGetFinalizerPtr()
        owner.register(this)
    }

    /** Forgets the cards detected so far, so detection starts over from an empty state. */
    fun reset() = nativeResetDetectedInfo(nativePtr)

    companion object {
        @JvmStatic external fun nativeInit(): Long
        @JvmStatic external fun nativeGetMinLongEdgeRatio(ptr: Long): Float
        @JvmStatic external fun nativeGetFinalizerPtr(): Long
        @JvmStatic external fun nativeProcess(ptr: Long, bytes: ByteArray, width: Int, height: Int): IntArray
        @JvmStatic external fun nativeSetRotation(ptr: Long, degrees: Int)
        @JvmStatic external fun nativeSetMaxRectangleCount(ptr: Long, count: Int)
        @JvmStatic external fun nativeSetMinLongEdgeRatio(ptr: Long, ratio: Float)
        @JvmStatic external fun nativeResetDetectedInfo(ptr: Long)
    }

    class DetectionResult(
            override val width: Int,
            override val height: Int,
            val rawArray: IntArray) : DetectedImage {

        val quads: ArrayList<Region>

        init {
            // Each region is stored as 12 consecutive ints: five points followed by width and height
            val quads = ArrayList<Region>()
            // The array length must be a multiple of 12; a trailing partial group would read past
            // the end and throw ArrayIndexOutOfBoundsException, and an empty array gives no
            // regions.
            for (i in 0 until rawArray.size step 12) {
                quads += Region(
                        Point(rawArray[i + 0], rawArray[i + 1]),
                        Point(rawArray[i + 2], rawArray[i + 3]),
                        Point(rawArray[i + 4], rawArray[i + 5]),
                        Point(rawArray[i + 6], rawArray[i + 7]),
                        Point(rawArray[i + 8], rawArray[i + 9]),
                        rawArray[i + 10],
                        rawArray[i + 11])
            }
            this.quads = quads
        }

        /**
         * Scales every int, including each region's width and height, by newWidth / width alone
         * and truncates toward zero. For example, going from width 640 to 1280 gives scale 2.0, so
         * a point (100, 50) becomes (200, 100); newHeight is only stored and never used for
         * scaling.
         */
        override fun resize(newWidth: Int, newHeight: Int): DetectedImage {
            val rectsResult = ArrayList<Int>(rawArray.size)
            val scale = newWidth.toFloat() / width
            rawArray.forEach {
                rectsResult.add((it * scale).toInt())
            }
            return DetectionResult(newWidth, newHeight, rectsResult.toIntArray())
        }
        override val regions: List<Region>
            get() = this.quads
    }
}
