/*
 * Supplies the tooltip dialog fragment taken from the holder's value and refuses to return null.
 */
package app.career.injector;

import api.client.ZalmeVoHolder;
import java.util.Objects;
import net.dorviria.component.upload_card.ui.fenbeRa.ZalmeVoTooltipDialogFragment;
import supply.Supplier;

public final class ZalmeVoTooltipFactory implements Supplier {
    public final ZalmeVoHolder module;

    public ZalmeVoTooltipFactory(ZalmeVoHolder zalmeVoHolder) {
        this.module = zalmeVoHolder;
    }

    @Override // supply.Supplier
    public final Object get() {
        // The holder's value is cast to the tooltip fragment type, so any other type throws
        // ClassCastException. A null value then throws NullPointerException with the non-@Nullable
        // message.
        ZalmeVoTooltipDialogFragment zalmeVoTooltipDialogFragmentProvideTooltipFragment = (ZalmeVoTooltipDialogFragment) this.module.getValue();
        Objects.requireNonNull(zalmeVoTooltipDialogFragmentProvideTooltipFragment, "Cannot return null from a non-@Nullable @Provides method");
        return zalmeVoTooltipDialogFragmentProvideTooltipFragment;
    }
}
