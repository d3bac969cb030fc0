package app.deeplink;

import android.content.Context;

import app.database.DatabaseProvider;
import app.sqlite.PersonLabelStore;
import app.sqlite.RecentAccessStore;
import supply.Supplier;

/**
 * Supplier keyed by id like the others: id 0 is the network client over the application context,
 * ids 5 and 6 the person-label and recent-access stores over the database.
 */
public final class SchedulerFactory implements Supplier {
    public final Supplier provider;
    public final int id;

    public SchedulerFactory(final Supplier provider, final int id) {
        this.provider = provider;
        this.id = id;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 0:
                return new NetworkClient((Context) provider.get());
            case 5:
                return new PersonLabelStore((DatabaseProvider) provider.get());
            case 6:
                return new RecentAccessStore((DatabaseProvider) provider.get());
            default:
                throw new AssertionError(id);
        }
    }
}
