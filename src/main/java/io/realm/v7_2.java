/*
 * Declares accessors for two int values and one String value.
 */
package io.realm;

public interface v7_2 {

    int D1();

    void M1(int value);

    void e2(int value);

    int h1();

    void j5(String value);

    String v6();
}
