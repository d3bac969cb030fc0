package app.career.injector;

import net.dorviria.component.upload_card.ui.fenbeRa.QuickFenbeRaListActivity;

/**
 * The module of the quick card-scan list screen's subcomponent: holds the screen, which its
 * providers hand out as the activity and context bindings.
 */
public final class QuickFenbeRaListActivityHolder {
    public final QuickFenbeRaListActivity activity;

    public QuickFenbeRaListActivityHolder(QuickFenbeRaListActivity activity) {
        this.activity = activity;
    }
}
