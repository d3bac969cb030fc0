/*
 * Supplies a new ViewBindingHolder on every get call, reading parentComponent and self from the
 * wrapped ActivityComponent when get runs, not when the provider is built.
 */
package app.injection;

import supply.Supplier;

public final class ChatFactoryProvider implements Supplier {
    public final ActivityComponent chatComponent;

    public ChatFactoryProvider(ActivityComponent chatComponent) {
        this.chatComponent = chatComponent;
    }

    @Override
    public final Object get() {
        ActivityComponent activityComponent = this.chatComponent;
        return new ViewBindingHolder(activityComponent.parentComponent, activityComponent.self);
    }
}
