package io.realm;

import java.util.Date;

/**
 * Field accessors of the Realm model EducationEntry, implemented by the model and by its proxy.
 */
public interface r3_2 {
    String a();
    void d(String id);
    String y();
    void l1(String kind);
    String I1();
    void d1(String school);
    String R1();
    void T0(String faculty);
    String A2();
    void l2(String degree);
    Date e0();
    void h0(Date dateFrom);
    Date o0();
    void k0(Date dateTo);
}
