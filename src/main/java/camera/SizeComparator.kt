package camera

import android.hardware.Camera

class SizeComparator(val ratios: List<Float>, val configurator: CameraPreviewConfigurator) : Comparator<Pair<Camera.Size, Camera.Size>> {
    override fun compare(o1: Pair<Camera.Size, Camera.Size>, o2: Pair<Camera.Size, Camera.Size>): Int {
        // Arguments are swapped so the highest score sorts first.
        return compareValues(score(o2), score(o1))
    }

    private fun score(pair: Pair<Camera.Size, Camera.Size>): Float {
        var ratioIndex = indexOfRatio(pair.first)
        if (ratioIndex < 0) ratioIndex = ratios.size
        // Ratio rank dominates: with two ratios, a first-ratio match adds 2,000,000 and a
        // second-ratio match 1,000,000; an unmatched size adds nothing.
        return (ratios.size - ratioIndex) * 1_000_000f + pair.first.height * pair.first.width * 2.4f + pair.second.width * pair.second.height * 0.4f
    }

    private fun indexOfRatio(size: Camera.Size): Int =
        ratios.indexOfFirst { configurator.isRatioClose(configurator.aspectRatio(size), it) }

}
