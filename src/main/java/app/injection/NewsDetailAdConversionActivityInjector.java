/*
 * Injects NewsDetailAdConversionActivity with a child injector, a notification logger and an
 * intent resolver, all from the app component.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import app.actionlog.NotificationKindLogger;
import net.dorviria.component.main.news.NewsDetailAdConversionActivity;

public final class NewsDetailAdConversionActivityInjector implements AndroidInjector {

	public final AppComponent component;

	public NewsDetailAdConversionActivityInjector(AppComponent component) {
		this.component = component;
	}

	@Override
	public void inject(Object object) {
		final NewsDetailAdConversionActivity instance = (NewsDetailAdConversionActivity) object;
		instance.androidInjector = AppComponent.injectorFactory(component);
		// NotificationKindLogger wraps whatever provideActionLogger returns for this component.
		instance.notificationActionLogger = new NotificationKindLogger(AppComponent.provideActionLogger(component));
		// Throws NullPointerException if the core component has no intent resolver.
		instance.activityIntentResolver = Objects.requireNonNull(component.coreComponent.getIntentResolver(), "Cannot return null from a non-@Nullable component method");
	}

}
