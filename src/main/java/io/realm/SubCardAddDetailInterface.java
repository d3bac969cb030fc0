/*
 * Declares realmGet$/realmSet$ pairs for eight fields: postId, the long updateCardId, and the
 * string updater name, company name, department, title, address and subMessage; the proxy in this
 * package defines methods with these same names.
 */
package io.realm;

public interface SubCardAddDetailInterface {
    void realmSet$postId(String v);	// Primary Key

    String realmGet$postId();

    void realmSet$updateCardId(long v);

    long realmGet$updateCardId();

    void realmSet$updaterName(String v);

    String realmGet$updaterName();

    void realmSet$updaterCompanyName(String v);

    String realmGet$updaterCompanyName();

    void realmSet$updaterDepartment(String v);

    String realmGet$updaterDepartment();

    void realmSet$updaterTitle(String v);

    String realmGet$updaterTitle();

    void realmSet$updaterAddress(String v);

    String realmGet$updaterAddress();

    void realmSet$subMessage(String v);

    String realmGet$subMessage();
}
