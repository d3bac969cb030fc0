/*
 * Builds a pair of the default realm and a container obtained from that realm, and also stores the
 * container on the shared holder.
 */
package app.realm2;

import app.model5.RealmProvider;
import io.realm.RealmObject;
import io.realm.Realm;
import io.reactivex.rxjava3.functions.Supplier;
import kotlin.Pair;

/// 打开 realm，由 owner 取得容器并记下，返回二者组成的对
public final class RealmPairSupplier implements Supplier {
    public final RealmProvider realmManager;
    /**
     * Each get() call overwrites this holder's container field.
     */
    public final ContainerCountHolder owner;

    @Override
    public final Object get() {
        RealmProvider realmProvider = this.realmManager;
        ContainerCountHolder holder = this.owner;

        // This same realm is passed to the acquirer and returned in the pair.
        Realm realm = realmProvider.getDefaultRealm();

        // 取得容器并同时保存到 owner 上
        RealmObject realmObjectHelper = holder.container = (RealmObject) holder.containerAcquirer.invoke(realm);

        return new Pair<>(realm, realmObjectHelper);
    }

    public RealmPairSupplier(RealmProvider realmManager, ContainerCountHolder owner) {

        this.realmManager = realmManager;
        this.owner = owner;

    }
}
