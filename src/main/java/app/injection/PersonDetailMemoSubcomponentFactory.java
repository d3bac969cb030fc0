/*
 * Creates a PersonDetailMemoFragmentInjector2 for a PersonDetailMemoFragment, passing the
 * application component, the activity-level holder and a new NullChecks instance.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import app.injector.ApplyStarterPackActivityInjectorFactory;
import intrinsics.NullChecks;
import net.dorviria.component.personDetail.ui.memo.PersonDetailMemoFragment;

public final class PersonDetailMemoSubcomponentFactory extends ApplyStarterPackActivityInjectorFactory {
    public final AppComponent appComponent;
    public final ActivityInjectorComponent3 moduleHolder;

    public PersonDetailMemoSubcomponentFactory(AppComponent appComponent2, ActivityInjectorComponent3 activityInjectorComponent3) {
        this.appComponent = appComponent2;
        this.moduleHolder = activityInjectorComponent3;
    }

    @Override
    public final AndroidInjector createInjector(Object obj) {
        // The cast rejects any object that is not a PersonDetailMemoFragment with
        // ClassCastException, and requireNonNull rejects null; the fragment itself is not passed
        // on.
        Objects.requireNonNull((PersonDetailMemoFragment) obj);
        return new PersonDetailMemoFragmentInjector2(this.appComponent, this.moduleHolder, new NullChecks());
    }
}
