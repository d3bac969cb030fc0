/*
 * Declares a get/set pair for a long version value.
 */
package io.realm;

public interface VersionedInterface {
    void setVersion(long v);
    long getVersion();
}
