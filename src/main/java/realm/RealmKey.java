/*
 * Marker type with no methods, implemented by DefaultRealmKey in this package.
 */
package realm;

public interface RealmKey {}
