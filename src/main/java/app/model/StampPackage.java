/*
 * Stores a stamp package in Realm: a primary-key id, a url, a title and the list of StampImage
 * records it holds, reached through the p4_2 overrides a/d, P/T, k/h and d9/vb.
 */
package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.p4_2;
import io.realm.annotations.PrimaryKey;

public class StampPackage extends RealmObject implements p4_2 {

    public StampPackage() {
    }

    @Override
    public String a() {
        return id;
    }

    @Override
    public void d(String id) {
        this.id = id;
    }

    @Override
    public String P() {
        return url;
    }

    @Override
    public void T(String url) {
        this.url = url;
    }

    @Override
    public String k() {
        return title;
    }

    @Override
    public void h(String title) {
        this.title = title;
    }

    /**
     * d9 and vb pass a raw RealmList while the field is typed RealmList<StampImage>, so only
     * StampImage elements belong in it.
     */
    @Override
    public RealmList d9() {
        return stamps;
    }

    @Override
    public void vb(RealmList stamps) {
        this.stamps = stamps;
    }

    // ------------------------------------------------------------------------
    //      Properties
    // ------------------------------------------------------------------------

    @PrimaryKey
    public String id;

    public String url;

    public String title;

    public RealmList<StampImage> stamps;

}
