package app.imaging

 /**
  * Detection output whose regions are expressed in its own width and height.
  */
 interface DetectedImage {
    val regions: List<Region>

    val width: Int

    val height: Int

    fun resize(width: Int, height: Int): DetectedImage
}
