/*
 * Holds the app component for an edit link request comment activity injector, keeping it in a
 * public final field.
 */
package app.injection;

import app.personDetail.injection.EditLinkRequestCommentActivityInjector;

public final class EditLinkRequestCommentActivityInjectorImpl extends EditLinkRequestCommentActivityInjector {

	public final AppComponent component;

	public EditLinkRequestCommentActivityInjectorImpl(AppComponent component) {
		this.component = component;
	}

}
