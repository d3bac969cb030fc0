/*
 * Each get() builds a new ChatSessionComponentHolder from the MainActivityComponent's appComponent
 * and self fields, both read at call time.
 */
package app.injection;

public final class ChatSessionFactory implements supply.Supplier {
    public final MainActivityComponent holder;

    public ChatSessionFactory(MainActivityComponent holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        return new ChatSessionComponentHolder(holder.appComponent, holder.self);
    }
}
