/*
 * Declares accessors for a post record: id, a SyncMetadata owner, name, description, content, a
 * RealmList of MessageRecord attachments, RealmLists of UserRecord comments and replies, a
 * UserRecord author, like and view counts, integer status and type, a deleted flag and a creation
 * time. Title has only a getter and summary only a setter.
 */
package io.realm;

import app.model.MessageRecord;
import app.model.SyncMetadata;
import app.model.UserRecord;

public interface PostInterface {
    long getId();
    void setId(long id);
    SyncMetadata getOwner();
    void setOwner(SyncMetadata u);
    String getName();
    void setName(String name);
    String getTitle();
    String getDescription();
    void setDescription(String v);
    RealmList<MessageRecord> getAttachments();
    void setAttachments(RealmList<MessageRecord> v);
    RealmList<UserRecord> getComments();
    void setComments(RealmList<UserRecord> v);
    RealmList<UserRecord> getReplies();
    void setReplies(RealmList<UserRecord> v);
    UserRecord getAuthor();
    void setAuthor(UserRecord u);
    int getLikeCount();
    void setLikeCount(int v);
    int getViewCount();
    void setViewCount(int v);
    void setStatus(int v);
    int getStatus();
    void setType(int v);
    int getType();
    void setDeleted(boolean f);
    boolean isDeleted();
    void setCreatedAt(long t);
    long getCreatedAt();
    void setContent(String v);
    String getContent();
    void setSummary(String v);
}
