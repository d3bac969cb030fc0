/*
 * Holds the app component for a chat rooms activity injector factory, keeping it in a public final
 * field.
 */
package app.injection;

import app.injector.ChatRoomsActivityInjectorFactory;

public final class ChatRoomsActivityInjectorFactoryImpl extends ChatRoomsActivityInjectorFactory {

	public final AppComponent component;

	public ChatRoomsActivityInjectorFactoryImpl(AppComponent component) {
		this.component = component;
	}

}
