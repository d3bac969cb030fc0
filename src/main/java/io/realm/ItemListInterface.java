/*
 * Declares accessors for a list entry: integer priority, enabled flag, note, title, a
 * PersonProfile owner, a long timestamp, a PersonShareRecord category and a RealmList of Contact
 * items.
 */
package io.realm;

import app.model.PersonProfile;
import app.model.PersonShareRecord;
import app.model3.Contact;

public interface ItemListInterface {
    void setPriority(int v);
    int getPriority();
    void setEnabled(boolean v);
    boolean isEnabled();

    void setNote(String v);
    String getNote();

    PersonProfile getOwner();
    void setOwner(PersonProfile v);
    long getTimestamp();
    void setTimestamp(long ts);
    RealmList<Contact> getItems();
    void setItems(RealmList<Contact> v);
    PersonShareRecord getCategory();
    void setCategory(PersonShareRecord category);
    void setTitle(String title);
    String getTitle();
}
