package app.imaging

import android.graphics.Point

data class Region(

    val leftTop: Point,
    val rightTop: Point,
    val rightBottom: Point,
    val leftBottom: Point,
    val center: Point,
    val width: Int,
    val height: Int
) {
    /**
     * Scales every corner, the center and the size together; 100 wide at ratio 0.5 gives 50.
     */
    fun scale(ratio: Float) = Region(
        scalePoint(leftTop, ratio),
        scalePoint(rightTop, ratio),
        scalePoint(rightBottom, ratio),
        scalePoint(leftBottom, ratio),
        scalePoint(center, ratio),
        (width * ratio).toInt(),
        (height * ratio).toInt()
    )

    /**
     * Truncates toward zero, so 3 times 0.5 becomes 1, not 2.
     */
    fun scalePoint(p: Point, ratio: Float) = Point(
        (p.x * ratio).toInt(), (p.y * ratio).toInt()
    )
}
