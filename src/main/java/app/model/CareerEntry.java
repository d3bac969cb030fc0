/*
 * Stores one career entry of a profile as a Realm object: company and department with their
 * reading fields, position, label, address and contact fields, note, title, a current flag, a
 * display order, a serial number and an optional date range. Every field is read and written
 * through the overrides from ProfileRecord and d3_2, where a setter and its getter carry unrelated
 * names, such as Lb and H2 for companyName. The constructor routes an empty string into every
 * String field through those setters, so a new entry holds no null String, while both dates stay
 * null until h0 and k0 set them.
 */
package app.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.realm.RealmObject;
import io.realm.d3_2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import profile.ProfileRecord;

public class CareerEntry extends RealmObject implements ProfileRecord, d3_2 {

    /**
     * Shared formatter with a fixed yyyy-MM-dd pattern and Locale.US, so its output keeps ASCII
     * digits and the same layout whatever the device locale is.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    public CareerEntry() {
        this.Lb("");
        this.F2("");
        this.f2("");
        this.j("");
        this.q("");
        this.f0("");
        this.u("");
        this.e("");
        this.M0("");
        this.K("");
        this.a0("");
        this.O0("");
        this.x0("");
        this.O("");
        this.N("");
        this.A("");
        this.o("");
    }

    /**
     * A writes note and F reads it back; the other pairs are split the same way, for example M0
     * and u0 for phone, O0 and D0 for email, x0 and v0 for url.
     */
    @Override
    public void A(String note) {
        this.note = note;
    }

    @Override
    public void B0(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    @Override
    public String D0() {
        return this.email;
    }

    @Override
    public String F() {
        return this.note;
    }

    @Override
    public void F2(String department) {
        this.department = department;
    }

    @Override
    public String G0() {
        return this.address;
    }

    @Override
    public int H0() {
        return this.displayOrder;
    }

    @Override
    public String H2() {
        return this.companyName;
    }

    @Override
    public void K(String fax) {
        this.fax = fax;
    }

    @Override
    public void Lb(String companyName) {
        this.companyName = companyName;
    }

    @Override
    public void M0(String phone) {
        this.phone = phone;
    }

    @Override
    public void N(String departmentReading) {
        this.departmentReading = departmentReading;
    }

    @Override
    public void O(String companyNameReading) {
        this.companyNameReading = companyNameReading;
    }

    @Override
    public void O0(String email) {
        this.email = email;
    }

    /**
     * Pa sets the current flag that v2 returns.
     */
    @Override
    public void Pa(boolean current) {
        this.current = current;
    }

    @Override
    public String Q() {
        return this.departmentReading;
    }

    @Override
    public String S() {
        return this.fax;
    }

    @Override
    public String U() {
        return this.companyNameReading;
    }

    @Override
    public void a0(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public String b0() {
        return this.mobile;
    }

    @Override
    public void e(String description) {
        this.description = description;
    }

    /**
     * e0 and h0 handle dateFrom, o0 and k0 handle dateTo; either may return null, since the
     * constructor never sets them.
     */
    @Override
    public Date e0() {
        return this.dateFrom;
    }

    @Override
    public String f() {
        return this.description;
    }

    @Override
    public void f0(String address) {
        this.address = address;
    }

    @Override
    public void f2(String position) {
        this.position = position;
    }

    @Override
    public void h0(Date dateFrom) {
        this.dateFrom = dateFrom;
    }

    @Override
    public String i() {
        return this.label;
    }

    @Override
    public void j(String label) {
        this.label = label;
    }

    @Override
    public void k0(Date dateTo) {
        this.dateTo = dateTo;
    }

    @Override
    public String l() {
        return this.title;
    }

    @Override
    public void o(String title) {
        this.title = title;
    }

    @Override
    public Date o0() {
        return this.dateTo;
    }

    @Override
    public String p() {
        return this.postalCode;
    }

    @Override
    public void q(String postalCode) {
        this.postalCode = postalCode;
    }

    /**
     * q2 and s1 read and write serialNumber, which stays 0 until s1 is called.
     */
    @Override
    public long q2() {
        return this.serialNumber;
    }

    @Override
    public void s1(long serialNumber) {
        this.serialNumber = serialNumber;
    }

    @Override
    public void u(String building) {
        this.building = building;
    }

    @Override
    public String u0() {
        return this.phone;
    }

    @Override
    public String u1() {
        return this.department;
    }

    @Override
    public String u2() {
        return this.position;
    }

    @Override
    public String v() {
        return this.building;
    }

    @Override
    public String v0() {
        return this.url;
    }

    @Override
    public boolean v2() {
        return this.current;
    }

    @Override
    public void x0(String url) {
        this.url = url;
    }

    // ------------------------------------------------------------------------
    //      Properties
    // ------------------------------------------------------------------------

    public long serialNumber;

    @NonNull
    public String companyName;

    public boolean current;

    @NonNull
    public String department;

    @NonNull
    public String position;

    @NonNull
    public String label;

    @NonNull
    public String postalCode;

    @NonNull
    public String address;

    @NonNull
    public String building;

    @NonNull
    public String description;

    @NonNull
    public String phone;

    @NonNull
    public String fax;

    @NonNull
    public String mobile;

    @NonNull
    public String email;

    @NonNull
    public String url;

    @NonNull
    public String companyNameReading;

    @NonNull
    public String departmentReading;

    @NonNull
    public String note;

    @NonNull
    public String title;

    /**
     * Written by B0 and read by H0; defaults to 0.
     */
    public int displayOrder;

    /**
     * dateFrom and dateTo are the only reference fields the constructor leaves null.
     */
    @Nullable
    public Date dateFrom;

    @Nullable
    public Date dateTo;
}
