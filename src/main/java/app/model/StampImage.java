/*
 * Represents one stamp image in Realm, keyed by its code and tied to a package through
 * stampPackageId. fromJson builds an unmanaged instance from a JSON node and leaves storing it to
 * the caller.
 */
package app.model;

import com.fasterxml.jackson.databind.JsonNode;

import io.realm.RealmObject;
import io.realm.r4_2;
import io.realm.annotations.PrimaryKey;

public class StampImage extends RealmObject implements r4_2 {

    /**
     * Uses get rather than path, so code, stamp_package_id, image_url, height and width must all
     * be present; a missing key yields null and the following asText or asInt throws a
     * NullPointerException.
     */
    public static StampImage fromJson(JsonNode node){
        StampImage stamp = new StampImage();
        stamp.U1(node.get("code").asText());
        stamp.T3(node.get("stamp_package_id").asText());
        stamp.T(node.get("image_url").asText());
        // height goes to e2 and width to M1, read back by h1 and D1; asInt returns 0 for a
        // non-numeric value, so "abc" becomes 0.
        stamp.e2(node.get("height").asInt());
        stamp.M1(node.get("width").asInt());
        return stamp;
    }

    public StampImage() {
    }

    @Override
    public String E1() {
        return code;
    }

    @Override
    public void U1(String code) {
        this.code = code;
    }

    @Override
    public String C3() {
        return stampPackageId;
    }

    @Override
    public void T3(String stampPackageId) {
        this.stampPackageId = stampPackageId;
    }

    @Override
    public int D1() {
        return width;
    }

    @Override
    public void M1(int width) {
        this.width = width;
    }

    @Override
    public int h1() {
        return height;
    }

    @Override
    public void e2(int height) {
        this.height = height;
    }

    @Override
    public String P() {
        return imageUrl;
    }

    @Override
    public void T(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    // ------------------------------------------------------------------------
    //      Properties
    // ------------------------------------------------------------------------

    @PrimaryKey
    public String code;

    public String stampPackageId;

    public int width;

    public int height;

    public String imageUrl;
}
