/*
 * Declares accessors for a user record: a long id, strings such as username, nickname, bio, avatar
 * URL and email, an integer age, a PersonProfile, admin, verified and active flags, and a creation
 * time. Phone has only a setter; getDisplayName has no setter.
 */
package io.realm;

import app.model.PersonProfile;

public interface UserInterface {
    void setUserId(long id);
    long getUserId();
    void setUsername(String username);
    String getUsername();
    void setNickname(String nickname);
    String getNickname();
    void setBio(String bio);
    String getBio();
    void setAvatarUrl(String avatarUrl);
    String getAvatarUrl();
    void setEmail(String v);
    String getEmail();
    void setAge(int v);
    int getAge();
    void setPhone(String phone);
    String getDisplayName();
    void setProfile(PersonProfile profile);
    PersonProfile getProfile();
    void setAdmin(boolean admin);
    boolean isAdmin();
    void setVerified(boolean verified);
    boolean isVerified();
    void setActive(boolean active);
    boolean isActive();
    void setCreatedAt(long createdAt);
    long getCreatedAt();
}
