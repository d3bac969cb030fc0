package app.di3;

import androidx.recyclerview.widget.RecyclerView;

import app.drag.DragStarter;

/**
 * The drag starter of a list whose items cannot be reordered: a request to drag does nothing.
 */
public final class UnsupportedItemDragStarter implements DragStarter {
    @Override
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
    }
}
