/*
 * Realm model for a record with a description key, a count, a label and an owner link; each
 * short-named interface method reads or writes exactly one of those fields.
 */
package app.model5;

import app.model.PersonShareRecord;
import io.realm.RealmObject;
import io.realm.n1_2;

import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

public class OwnedRecord extends RealmObject implements n1_2 {
    public PersonShareRecord owner;
    /**
     * As the primary key, description must be unique among stored records.
     */
    @PrimaryKey
    public String description;
    public int count;
    public String label;

    @Override
    public String M5() { return this.description; }

    @Override
    public PersonShareRecord t() { return this.owner; }

    @Override
    public int Z3() { return this.count; }

    @Override
    public String a() { return this.label; }

    @Override
    public void d(String label) { this.label = label; }

    @Override
    public void ob(int count) { this.count = count; }

    @Override
    public void K0(PersonShareRecord owner) { this.owner = owner; }

    @Override
    public void u8(String description) { this.description = description; }

    public OwnedRecord() {
        // Realm's generated proxy subclasses get their object context injected during
        // construction; plain instances skip this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
