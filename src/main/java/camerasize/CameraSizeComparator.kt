package camerasize

import android.hardware.Camera

/**
 * Orders camera sizes from the largest area to the smallest, so searches over a sorted list
 * return the largest matching size.
 */
object CameraSizeComparator : Comparator<Camera.Size> {
    override fun compare(o1: Camera.Size, o2: Camera.Size): Int =
        compareValues(o2.width * o2.height, o1.width * o1.height)
}
