/*
 * Declares message accessors, some one-sided: postId and subMessage have only getters, authorName
 * and title only setters.
 */
package io.realm;

public interface MessageInterface {
    String getPostId();
    long getUpdateCardId();
    void setUpdateCardId(long cardId);
    String getSubject();
    void setSubject(String s);
    String getBody();
    void setBody(String v);
    void setRead(boolean v);
    boolean isRead();
    void setAuthorName(String v);
    String getSubMessage();
    void setTitle(String name);
}
