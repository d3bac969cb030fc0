package contexts

import app.drag.DragStarter
import app.measurement.internal.ItemBinder

/**
 * What a draggable career row needs: the binder that fills the row and the owner that starts a
 * drag when the row's handle is touched.
 */
class ContextHolder(
    val itemBinder: ItemBinder,
    val dragStarter: DragStarter
)
