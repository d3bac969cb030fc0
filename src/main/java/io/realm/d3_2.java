/*
 * Declares only abstract getters and setters, with no behaviour of its own: mostly String values,
 * plus two Date values, one int, one long and one boolean, each with one getter and one setter;
 * every implementer must supply all of them.
 */
package io.realm;

import java.util.Date;

/**
 * Field accessors of the Realm model CareerEntry, implemented by the model and by its proxy.
 */
public interface d3_2 {
    void A(String note);
    void B0(int displayOrder);
    String D0();
    String F();
    void F2(String department);
    String G0();
    int H0();
    String H2();
    void K(String fax);
    void Lb(String companyName);
    void M0(String phone);
    void N(String departmentReading);
    void O(String companyNameReading);
    void O0(String email);
    void Pa(boolean current);
    String Q();
    String S();
    String U();
    void a0(String mobile);
    String b0();
    void e(String description);
    Date e0();
    String f();
    void f0(String address);
    void f2(String position);
    void h0(Date dateFrom);
    String i();
    void j(String label);
    void k0(Date dateTo);
    String l();
    void o(String title);
    Date o0();
    String p();
    void q(String postalCode);
    long q2();
    void s1(long serialNumber);
    void u(String building);
    String u0();
    String u1();
    String u2();
    String v();
    String v0();
    boolean v2();
    void x0(String url);
}
