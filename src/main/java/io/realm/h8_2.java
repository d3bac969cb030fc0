package io.realm;

/**
 * Field accessors of the RealmRecommendedFenraBex model.
 */
public interface h8_2 {
    /**
     * Read message. On a proxy this value is never null.
     */
    String J();
    long db();
    void R(String message);
    /**
     * On a proxy this only works while the object is being created.
     */
    void Wa(long fenraBexId);
}
