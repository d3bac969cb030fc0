/*
 * Wraps a native image processor that scores blur, extracts regions and saves cropped card images
 * into a directory fixed at construction. The companion holds the JNI entry points and thin public
 * wrappers that take the native handle explicitly. flattenQuads turns any DetectedImage into a
 * flat 12-ints-per-region array, and process hands that array to the native save call on a
 * background dispatcher. Construction must succeed with a non-zero handle before any wrapper is
 * called with processor.nativePtr.
 */
package com.welrerio.smartcapture

import app.imaging.DetectedImage
import app.imaging.NativeObject
import app.imaging.NativeResourceOwner
import app.imaging.Rotation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class ImageProcessor(owner: NativeResourceOwner, saveDir: File) : NativeObject {
    override val nativePtr: Long
    override val nativeFinalizerPtr: Long
    companion object {
        @JvmStatic
        private external fun nativeInit(): Long

        @JvmStatic
        private external fun nativeGetFinalizerPtr(): Long

        @JvmStatic
        private external fun nativeSetRotation(handle: Long, degrees: Int)

        @JvmStatic
        private external fun nativeSetSaveDir(handle: Long, saveDir: String)

        @JvmStatic
        private external fun nativeCalcBlurScore(handle: Long, bytes: ByteArray, width: Int, height: Int): Int

        @JvmStatic
        private external fun nativeExtractRegions(handle: Long,
                                                  bytes: ByteArray,
                                                  width: Int, height: Int,
                                                  stride: Int,
                                                  regionQuads: IntArray,
                                                  values: LongArray): Boolean

        @JvmStatic
        private external fun nativeSaveImagesExtractedByRegion(
                handle: Long,
                paths: ByteArray,
                regionQuads: IntArray,
                quality: Float,
                pathLength: Int): Array<String>

        /**
         * These public wrappers forward their arguments unchanged to the private externals and
         * take the handle as a parameter, so code outside the class can reach native code without
         * the externals being exposed.
         */
        public fun calcBlurScore(handle: Long, bytes: ByteArray, width: Int, height: Int): Int {
            return nativeCalcBlurScore(handle, bytes, width, height)
        }

        public fun setRotationDegrees(handle : Long, degrees: Int) {
            nativeSetRotation(handle, degrees);
        }

        public fun extractRegions(handle: Long,
                                  bytes: ByteArray,
                                  width: Int, height: Int,
                                  stride: Int,
                                  regionQuads: IntArray,
                                  values: LongArray): Boolean{
            return nativeExtractRegions(handle, bytes, width, height, stride, regionQuads, values);
        }

        public fun saveImagesExtractedByRegion(
                handle: Long,
                paths: ByteArray,
                regionQuads: IntArray,
                quality: Float,
                pathLength: Int): Array<String> {
            return nativeSaveImagesExtractedByRegion(
                    handle, paths, regionQuads, quality, pathLength)
        }

        /**
         * For a DetectionResult the existing raw array is returned as is, not copied. Any other
         * DetectedImage is flattened region by region as left-top, right-top, right-bottom,
         * left-bottom and center x/y pairs, followed by width and height, which is the same layout
         * DetectionResult parses. An image with no regions yields an empty array.
         */
        @JvmStatic
        fun flattenQuads(processor: ImageProcessor, regionsDetectedImage: DetectedImage): IntArray {
            if (regionsDetectedImage is AutoBizCardDetector.DetectionResult) {
                return regionsDetectedImage.rawArray
            }
            val rawRegions = ArrayList<Int>()
            regionsDetectedImage.regions.forEach {
                rawRegions.add(it.leftTop.x)
                rawRegions.add(it.leftTop.y)
                rawRegions.add(it.rightTop.x)
                rawRegions.add(it.rightTop.y)
                rawRegions.add(it.rightBottom.x)
                rawRegions.add(it.rightBottom.y)
                rawRegions.add(it.leftBottom.x)
                rawRegions.add(it.leftBottom.y)
                rawRegions.add(it.center.x)
                rawRegions.add(it.center.y)
                rawRegions.add(it.width)
                rawRegions.add(it.height)
            }
            return rawRegions.toIntArray()
        }

        /** The capture screens' form: the upload config's size as the quality value. */
        suspend fun process(processor: ImageProcessor, bytes: ByteArray, regionsDetectedImage: DetectedImage, maxSize: Int): List<String> =
            processor.process(bytes, regionsDetectedImage, maxSize)

        /**
         * Runs the native save on Dispatchers.Default so the calling coroutine's thread is not
         * blocked. The image bytes go in as the paths argument with a fixed pathLength of 90, and
         * the returned strings come straight from native code.
         */
        @JvmStatic
        suspend public fun process(processor: ImageProcessor, bytes: ByteArray,
                                   regionsDetectedImage: DetectedImage,
                                   quality: Float): Array<String> {
            return withContext(Dispatchers.Default) {
                saveImagesExtractedByRegion(processor.nativePtr, bytes,
                        flattenQuads(processor, regionsDetectedImage), quality, 90)
            }
        }
    }

    /**
     * The handle is checked before the save directory is set. The absolute path is passed so the
     * native side does not depend on the process's working directory.
     */
    init {
        val ptr = nativeInit()
        if (ptr == 0L) {
            throw RuntimeException("Failed to instantiate a native object.")
        }
        this.nativePtr = ptr
        this.nativeFinalizerPtr = nativeGetFinalizerPtr()
        nativeSetSaveDir(nativePtr, saveDir.absolutePath)
        owner.register(this)
    }

    /**
     * Crops the detected card regions out of the frame and saves them (see the companion's
     * process); the capture screens' form, with the upload config's size as the quality value.
     */
    suspend fun process(bizCardImagePath: ByteArray, frame: DetectedImage, maxSize: Int): List<String> =
        Companion.process(this, bizCardImagePath, frame, maxSize.toFloat()).toList()

    /**
     * Passes rotation.value through unchanged as the degree count.
     */
    fun setRotation(rotation: Rotation) {
        setRotationDegrees(nativePtr, rotation.value)
    }

}
