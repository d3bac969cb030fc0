/*
 * Creates a ZalmeVoTooltipDialogFragmentInjector for each holder passed to createSubcomponent,
 * pairing the holder with the held EightActivityComponent.
 */
package app.injection;

import app.career.injector.ZalmeVoTooltipSubcomponentFactory;
import api.client.ZalmeVoHolder;
import dagger.android.AndroidInjector;

public final class SubcomponentBuilderFactory extends ZalmeVoTooltipSubcomponentFactory {
    public final AppComponent appComponent;
    public final EightActivityComponent subComponent;

    public SubcomponentBuilderFactory(AppComponent appComponent, EightActivityComponent subComponent) {
        this.appComponent = appComponent;
        this.subComponent = subComponent;
    }

    @Override
    public final AndroidInjector createSubcomponent(ZalmeVoHolder holder) {
        return new ZalmeVoTooltipDialogFragmentInjector(subComponent, holder);
    }
}
