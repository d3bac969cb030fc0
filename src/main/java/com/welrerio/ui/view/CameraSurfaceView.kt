/*
 * A SurfaceView that, when inflated with a context implementing SurfaceAttachListener, passes
 * itself to that context's onAttach during construction.
 */
package com.welrerio.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import camera3.SurfaceAttachListener

// TODO: SurfaceViewをTextureViewに変更する場合はここの設定を変更
class CameraSurfaceView : SurfaceView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        if (context is SurfaceAttachListener) {
            context.onAttach(this)
        }
    }
}
