/*
 * Realm model grouping OwnedRecord items under a title that serves as primary key; the interface
 * methods read and write the title and the item list.
 */
package app.model5;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.p1_2;

import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

public class RecordGroup extends RealmObject implements p1_2 {
    @PrimaryKey
    public String title;
    public RealmList<OwnedRecord> items;

    @Override
    public String a() { return this.title; }

    @Override
    public void C7(RealmList items) { this.items = items; }

    @Override
    public void d(String title) { this.title = title; }

    @Override
    public RealmList t5() { return this.items; }

    public RecordGroup() {
        // Only generated proxy instances get an object context injected here.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
