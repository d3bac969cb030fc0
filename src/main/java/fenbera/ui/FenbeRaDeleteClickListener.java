/*
 * Forwards a delete click from a list item to the adapter's listener, passing the position
 * captured when this listener was built.
 */
package fenbera.ui;

import android.view.View;

import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaZalmeVoListAdapter;

public final class FenbeRaDeleteClickListener implements View.OnClickListener {
    public final FenbeRaZalmeVoListAdapter adapter;
    public final int position;

    public FenbeRaDeleteClickListener(FenbeRaZalmeVoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        FenbeRaZalmeVoListAdapter adapter = this.adapter;
        int position = this.position;
        // The position is fixed at construction and is not looked up again at click time.
        adapter.listener.onDeleteClick(position);
    }
}
