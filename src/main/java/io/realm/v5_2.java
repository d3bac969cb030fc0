/*
 * Declares getters and setters for two String values.
 */
package io.realm;

public interface v5_2 {
    void H8(String value);

    String Xa();

    void b(String value);

    String c();
}
