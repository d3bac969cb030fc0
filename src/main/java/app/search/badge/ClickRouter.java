/*
 * Routes view clicks by the kind fixed at construction, casting target to the type that kind
 * expects. Each kind then invokes a dismiss action, starts a label-attach screen, calls a
 * fragment's static click handler or reloads a WebView. Kinds 0 to 6 have explicit cases, and
 * every other value goes to the CSV download create handler.
 */
package app.search.badge;

import android.view.View;
import android.webkit.WebView;

import support.Checks;

import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsFirstFragment;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSecondCurrentFragment;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSecondPastFragment;
import net.dorviria.domain.label.LabelAttachTarget;
import net.dorviria.ui.settings.contactsSync.ContactsSyncFragment;
import net.dorviria.ui.settings.csvDownload.CsvDownloadCreateFragment;

import fenbera.ui.FenbeRaLabelBinder;

/**
 * クリックイベントのルーター。
 */
public final class ClickRouter implements View.OnClickListener {
    public final Object target;
    public final int kind;

    /**
     * Takes target before kind, like ClickDispatcher; a target of the wrong type for its kind is
     * only caught by the cast on the first click.
     */
    public ClickRouter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                PremiumPromoteTooltipDisplayStore p = (PremiumPromoteTooltipDisplayStore) target;
                Checks.checkParameter(p, "this$0");
                p.dismissAction.invoke();
                return;
            case 1:
                FenbeRaLabelBinder binder = (FenbeRaLabelBinder) target;
                Checks.checkParameter(binder, "this$0");
                // Builds, through the skill intents, an intent to attach a label to a FenbeRa
                // target with the binder's card scan type, and starts it from the binder's
                // activity.
                binder.activity.startActivity(binder.activityIntentResolver.getSkillIntents().attachLabelIntent(new LabelAttachTarget.FenbeRa(binder.cardScanType)));
                return;
            case 2:
                UploadProfileCardSettingsFirstFragment.onMainClicked((UploadProfileCardSettingsFirstFragment) target, view);
                return;
            case 3:
                UploadProfileCardSettingsSecondCurrentFragment.openCareerDateSettings((UploadProfileCardSettingsSecondCurrentFragment) target, view);
                return;
            case 4:
                UploadProfileCardSettingsSecondPastFragment.showToDatePicker((UploadProfileCardSettingsSecondPastFragment) target, view);
                return;
            case 5:
                // Here the target is the WebView itself, so a click reloads it.
                WebView p2 = (WebView) target;
                Checks.checkParameter(p2, "$webView");
                p2.reload();
                return;
            case 6:
                ContactsSyncFragment.onSyncItemClick((ContactsSyncFragment) target, view);
                return;
            default:
                CsvDownloadCreateFragment.onCreateButtonClick((CsvDownloadCreateFragment) target, view);
        }
    }
}
