package app.handler;

import app.result.PersonStoreWrapper;

/**
 * Consumer whose kind selects the side effect on its owner, in the style of the app's other
 * compiled lambda classes. Kind 26: a PersonStoreWrapper's change arrived, so the wrapper copies
 * the wrapped store's current items into its own list before the change is passed on.
 */
public final class ResultHandler implements io.reactivex.rxjava3.functions.Consumer {
    public final Object owner;
    public final int kind;

    public ResultHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 26: {
                PersonStoreWrapper wrapper = (PersonStoreWrapper) this.owner;
                wrapper.setItems(wrapper.getStore().getValue());
                return;
            }
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
