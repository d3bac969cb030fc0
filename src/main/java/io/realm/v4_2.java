/*
 * Declares getters and setters for four String values.
 */
package io.realm;

public interface v4_2 {
    String B3();

    void N6(String value);

    String P8();

    void W5(String value);

    String a();

    void d(String value);

    String i9();

    void ua(String value);
}
