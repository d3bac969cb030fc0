/*
 * Keeps the AppComponent given at construction for a MemoEditActivityInjector subclass; nothing
 * else is added.
 */
package app.injection;

import app.personDetail.injection.MemoEditActivityInjector;

public final class MemoEditActivityInjectorImpl extends MemoEditActivityInjector {
    public final AppComponent component;

    public MemoEditActivityInjectorImpl(AppComponent appComponent) {
        component = appComponent;
    }
}
