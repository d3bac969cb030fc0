/*
 * Injects a LabelEditActivity. Besides the dispatching injector, it assembles one
 * ListActivityDisposer view binder from the activity held by an ActivityModule, a NameFieldBinder,
 * a use-case dispatcher, a LabelUpdater and a fragment-manager wrapper. module.instance must be a
 * non-null LabelEditActivity, and this is checked before any binder is built.
 */
package app.injection;

import androidx.fragment.app.FragmentManager;

import java.util.Objects;

import activitymodules.ActivityModule;
import api.client.ApiProvider;
import app.card.CardViewHelper;
import kotlin.jvm.internal.Intrinsics;
import app.dispatch5.ScreenStateDispatcher;
import app.label.LabelUpdater;
import app.label.select.LabelActions;
import dagger.android.AndroidInjector;
import fragments.ActivityComponent;
import label.presenters.ListActivityDisposer;
import label.presenters.NameFieldBinder;
import net.dorviria.component.label.ui.LabelEditActivity;

public final class LabelEditActivityInjector implements AndroidInjector {
    public final AppComponent component;
    public final ActivityModule module;

    public LabelEditActivityInjector(AppComponent component, ActivityModule module) {
        this.component = component;
        this.module = module;
    }

    @Override
    public final void inject(Object instance) {
        LabelEditActivity activity = (LabelEditActivity) instance;
        ((LabelEditActivity) activity).androidInjector = AppComponent.dispatchingAndroidInjector(component);

        // module.instance is read and null-checked twice, once for the disposer and once for the
        // name field binder; both reads come from the same field, so both see the same activity.
        LabelEditActivity boundActivity;
        boundActivity = (LabelEditActivity) module.instance;
        Objects.requireNonNull(boundActivity, "Cannot return null from a non-@Nullable @Provides method");
        LabelEditActivity binderActivity = (LabelEditActivity) module.instance;
        Objects.requireNonNull(binderActivity, "Cannot return null from a non-@Nullable @Provides method");
        NameFieldBinder nameFieldBinder;
        nameFieldBinder = new NameFieldBinder(binderActivity);

        // This dispatcher goes straight to the disposer, while a second lookup below feeds the
        // LabelUpdater.
        ScreenStateDispatcher dispatch;
        dispatch = component.coreComponent.useCaseDispatcher();
        Objects.requireNonNull(dispatch, "Cannot return null from a non-@Nullable component method");
        LabelUpdater labelUpdater;
        ScreenStateDispatcher updaterDispatch;
        updaterDispatch = component.coreComponent.useCaseDispatcher();
        Objects.requireNonNull(updaterDispatch, "Cannot return null from a non-@Nullable component method");
        ApiProvider client;
        client = AppComponent.labelApi(component);
        LabelActions actions;
        actions = AppComponent.labelActions(component);
        // LabelUpdater combines the second dispatcher with the label API provider and label
        // actions taken from AppComponent's static helpers.
        labelUpdater = new LabelUpdater(updaterDispatch, client, actions);
        CardViewHelper viewHelper = new CardViewHelper();
        // The fragment manager comes from the module's activity, not the injected instance, and a
        // null value throws through Kotlin's Intrinsics check before the disposer is built.
        FragmentManager supportFragmentManager = ((LabelEditActivity) module.instance).getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
        ListActivityDisposer viewBinder;
        // Only the finished disposer is stored on the activity; the name field binder, updater and
        // view helper are not set on the activity themselves.
        viewBinder = new ListActivityDisposer(boundActivity, nameFieldBinder, dispatch, labelUpdater, viewHelper, new ActivityComponent(supportFragmentManager));
        ((LabelEditActivity) activity).viewBinder = viewBinder;
    }
}
