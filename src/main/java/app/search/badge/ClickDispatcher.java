/*
 * Handles clicks for several unrelated screens with one listener type. The kind number fixed at
 * construction selects the branch, and target is cast to the type that branch expects before its
 * action or static handler runs. Kind and target must therefore be created as matching pairs.
 */
package app.search.badge;

import android.view.View;

import support.Checks;

import my.BackPresenter;

import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaZalmeVoListAdapter;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsFirstFragment;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSecondPastFragment;
import net.dorviria.ui.nikkei.NikkeiShareAppealFragment;

/**
 * クリックイベントのルーター。
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Nothing here checks target against kind, so a mismatched pair fails with ClassCastException
     * only when the view is clicked.
     */
    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 4 have their own cases; any other value, negative ones included, reaches the
        // default and needs a NikkeiShareAppealFragment target.
        switch (kind) {
            case 0:
                MeSearchResultDelegate p = (MeSearchResultDelegate) target;
                Checks.checkParameter(p, "this$0");
                p.clickAction.invoke();
                return;
            case 1:
                FenbeRaZalmeVoListAdapter adapter = (FenbeRaZalmeVoListAdapter) target;
                Checks.checkParameter(adapter, "this$0");
                adapter.actionLogger.logMemoClick();
                adapter.actions.open(adapter.cardScanType);
                return;
            case 2:
                UploadProfileCardSettingsFirstFragment.onPastClicked((UploadProfileCardSettingsFirstFragment) target, view);
                return;
            case 3:
                UploadProfileCardSettingsSecondPastFragment.openCommentHelpNotice((UploadProfileCardSettingsSecondPastFragment) target, view);
                return;
            case 4:
                BackPresenter p2 = (BackPresenter) target;
                Checks.checkParameter(p2, "this$0");
                p2.backAction.execute();
                return;
            default:
                NikkeiShareAppealFragment.onBackgroundClick((NikkeiShareAppealFragment) target, view);
        }
    }
}
