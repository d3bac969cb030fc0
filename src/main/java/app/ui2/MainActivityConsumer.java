/*
 * Passes a received value, together with the stored activity, to one of two static MainActivity
 * handlers chosen by kind.
 */
package app.ui2;

import callbacks.ValueConsumer;
import core.lang.NoValue;
import home.card.RegionDisplay;
import net.dorviria.component.main.ui.main.MainActivity;

public final class MainActivityConsumer implements ValueConsumer {
    // selects which MainActivity handler receives the value
    public final int kind;
    public final MainActivity activity;

    public MainActivityConsumer(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                MainActivity.loadAds(this.activity, (NoValue)obj);
                return;
            }
            // Any kind other than 0 arrives here and expects a RegionDisplay. A value of another
            // type throws ClassCastException.
            default: {
                MainActivity.showOnlineCytaTiaTooltip(this.activity, (RegionDisplay)obj);
            }
        }
    }
}
