/*
 * Supplies a new ReceiveArticleMessageWorkerInjectorFactory on each get() call. Each one is built
 * from the app component's appDependencies.
 */
package app.injection;

import supply.Supplier;

public final class ReceiveArticleMessageWorkerInjectorFactoryProvider implements Supplier {

	public final AppComponent component;

	@Override
	public Object get() {
		return new ReceiveArticleMessageWorkerInjectorFactory(component.appDependencies);
	}

	public ReceiveArticleMessageWorkerInjectorFactoryProvider(AppComponent component) {
		this.component = component;
	}

}
