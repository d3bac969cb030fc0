/*
 * Holds one experience record in Realm with the same fields and accessors as the education record:
 * id, kind, school, faculty, degree and an optional date range, exposed through the short l4_2
 * overrides and the get* methods of EducationalRecord. Each get* returns its short accessor, so
 * both views read the same value.
 */
package app.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import career.education.EducationalRecord;

import io.realm.RealmObject;
import io.realm.l4_2;

import java.util.Date;

public class ExperienceEntry extends RealmObject implements EducationalRecord, l4_2 {

    public ExperienceEntry() {
        this.d("");
        this.d1("");
        this.l1("");
        this.T0("");
        this.l2("");
    }

    @Override
    public String a() {
        return this.id;
    }

    @Override
    public void d(String id) {
        this.id = id;
    }

    @Override
    public String y() {
        return this.kind;
    }

    @Override
    public void l1(String kind) {
        this.kind = kind;
    }

    @Override
    public String I1() {
        return this.school;
    }

    @Override
    public void d1(String school) {
        this.school = school;
    }

    @Override
    public String R1() {
        return this.faculty;
    }

    @Override
    public void T0(String faculty) {
        this.faculty = faculty;
    }

    @Override
    public String A2() {
        return this.degree;
    }

    @Override
    public void l2(String degree) {
        this.degree = degree;
    }

    @Override
    public Date e0() {
        return this.dateFrom;
    }

    @Override
    public void h0(Date dateFrom) {
        this.dateFrom = dateFrom;
    }

    @Override
    public Date o0() {
        return this.dateTo;
    }

    @Override
    public void k0(Date dateTo) {
        this.dateTo = dateTo;
    }

    // ------------------------------------------------------------------------
    //      Properties
    // ------------------------------------------------------------------------
    @Nullable
    @Override
    public final Date getDateTo() {
        return o0();
    }

    @NonNull
    @Override
    public final String getSchool() {
        return I1();
    }

    @NonNull
    public String id;

    @NonNull
    @Override
    public final String getId() {
        return a();
    }

    @NonNull
    @Override
    public final String getKind() {
        return y();
    }

    @NonNull
    @Override
    public final String getFaculty() {
        return R1();
    }

    @NonNull
    @Override
    public final String getDegree() {
        return A2();
    }

    @Nullable
    @Override
    public final Date getDateFrom() {
        return e0();
    }

    @NonNull
    public String kind;

    @NonNull
    public String school;

    @NonNull
    public String faculty;

    /**
     * The only fields the constructor leaves null.
     */
    @Nullable
    public Date dateFrom;

    @Nullable
    public Date dateTo;

    @NonNull
    public String degree;
}
