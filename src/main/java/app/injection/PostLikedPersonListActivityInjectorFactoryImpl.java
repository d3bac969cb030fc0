/*
 * Subclass of PostLikedPersonListActivityInjectorFactory that only stores the app component passed
 * to its constructor.
 */
package app.injection;

import app.post.PostLikedPersonListActivityInjectorFactory;

public final class PostLikedPersonListActivityInjectorFactoryImpl extends PostLikedPersonListActivityInjectorFactory {

    public PostLikedPersonListActivityInjectorFactoryImpl(AppComponent appComponent) {
        this.component = appComponent;
    }

    public final AppComponent component;
}
