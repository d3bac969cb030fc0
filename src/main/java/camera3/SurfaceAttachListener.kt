package camera3

import android.view.SurfaceView

/**
 * Receives a callback when a [SurfaceView] has been attached.
 */
interface SurfaceAttachListener {

    /**
     * Called when the preview surface has been attached.
     */
    fun onAttach(surfaceView: SurfaceView)
}
