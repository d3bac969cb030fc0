package io.realm;

import java.util.Date;

/**
 * Declares a model's accessors for string and Date values, with getters taking no arguments and
 * setters taking one value.
 */
public interface l4_2 {
    String A2();
    String I1();
    String R1();
    void T0(String str);
    String a();
    void d(String str);
    void d1(String str);
    Date e0();
    void h0(Date date);
    void k0(Date date);
    void l1(String str);
    void l2(String str);
    Date o0();
    String y();
}
