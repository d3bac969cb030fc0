/*
 * Supplies a new SubcomponentBuilderFactory on every get call, passing the wrapped
 * EightActivityComponent's appComponent and selfComponent, which are read when get runs rather
 * than at construction.
 */
package app.injection;

import supply.Supplier;

public final class ChatSetupProvider implements Supplier {
    public final EightActivityComponent chatSetupComponent;

    public ChatSetupProvider(EightActivityComponent chatSetupComponent) {
        this.chatSetupComponent = chatSetupComponent;
    }

    @Override
    public final Object get() {
        EightActivityComponent eightActivityComponent = this.chatSetupComponent;
        return new SubcomponentBuilderFactory(eightActivityComponent.appComponent, eightActivityComponent.selfComponent);
    }
}
