/*
 * Sets the adMeasureApi field of a PostEightAdImpressionWorker from the AppComponent's static
 * adMeasureApi accessor and injects nothing else.
 */
package app.injection;

import net.dorviria.common.component.worker.PostEightAdImpressionWorker;

public final class PostEightAdImpressionInjector implements dagger.android.AndroidInjector {

    public final AppComponent component;

    public PostEightAdImpressionInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public void inject(Object obj) {
        // Any type other than PostEightAdImpressionWorker throws ClassCastException here.
        PostEightAdImpressionWorker injectionTarget = (PostEightAdImpressionWorker) obj;
        injectionTarget.adMeasureApi = AppComponent.adMeasureApi(component);
    }

}
