/*
 * Injects LabelCreateActivity with a view binder and an action logger. The binder is an
 * ActivityDisposer wired to the activity held by the ActivityHolder, so the holder's activity must
 * already be a LabelCreateActivity when inject runs. The binder also gets a label lookup, view
 * helpers and the logger.
 */
package app.injection;

import java.util.Objects;

import app.card.LabelViewHelper;
import app.label.LabelByNameFetcher;
import dagger.android.AndroidInjector;
import delegate.ViewDelegate;
import holder.ActivityHolder;
import label.presenters.ActivityDisposer;
import label.presenters.NameFieldBinder;
import net.dorviria.component.label.ui.LabelCreateActivity;

public final class LabelCreateActivityInjector implements AndroidInjector {

	public final AppComponent component;

	public final ActivityHolder activityModule;

	public LabelCreateActivityInjector(AppComponent component, ActivityHolder activityModule) {
		this.component = component;
		this.activityModule = activityModule;
	}

	@Override
	public void inject(Object object) {
		final LabelCreateActivity instance = (LabelCreateActivity) object;
		instance.androidInjector = AppComponent.injectorFactory(component);
		// The held activity is cast and null-checked twice, once for the disposer and once for the
		// NameFieldBinder. A null activity throws NullPointerException and another type throws
		// ClassCastException. The ViewDelegate argument uses the activity's support fragment
		// manager without the null check.
		instance.viewBinder = new ActivityDisposer(
				Objects.requireNonNull((LabelCreateActivity) activityModule.activity, "Cannot return null from a non-@Nullable @Provides method"),
				new NameFieldBinder(Objects.requireNonNull((LabelCreateActivity) activityModule.activity, "Cannot return null from a non-@Nullable @Provides method")),
				Objects.requireNonNull(component.coreComponent.getUseCaseDispatcher(), "Cannot return null from a non-@Nullable component method"),
				new LabelByNameFetcher(
						Objects.requireNonNull(component.coreComponent.getUseCaseDispatcher(), "Cannot return null from a non-@Nullable component method"),
						AppComponent.provideApiProvider(component),
						AppComponent.provideLabelActions(component)
				),
				new LabelViewHelper(),
				new ViewDelegate(((LabelCreateActivity) activityModule.activity).getSupportFragmentManager()),
				AppComponent.provideActionLogger(component)
		);
		// provideActionLogger is called again here, so the activity field holds whatever that
		// method returns on this second call.
		instance.actionLogger = AppComponent.provideActionLogger(component);
	}

}
