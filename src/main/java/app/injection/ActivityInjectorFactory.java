/*
 * Builds a MemoDetailInjector for a given ActivityHolder. Each injector it builds gets the
 * AppComponent and FriendCardDetailComponent captured when this factory was constructed.
 */
package app.injection;

import app.holder.ActivityHolder;
import app.personDetail.injection.MemoDetailFragmentInjector;
import dagger.android.AndroidInjector;

public final class ActivityInjectorFactory extends MemoDetailFragmentInjector {
    public final AppComponent component;
    public final FriendCardDetailComponent scope;

    public ActivityInjectorFactory(AppComponent component, FriendCardDetailComponent scope) {
        this.component = component;
        this.scope = scope;
    }

    @Override
    public final AndroidInjector buildComponent(ActivityHolder holder) {
        return new MemoDetailInjector(this.component, this.scope, holder);
    }
}
