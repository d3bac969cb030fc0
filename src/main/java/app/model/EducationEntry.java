/*
 * Holds one education record in Realm and builds or refreshes it from a JSON node. createOrUpdate
 * finds the record by its id primary key, creates it when absent, copies kind, school, faculty,
 * degree and both dates from the node, and upserts it. Each get* method returns the matching short
 * accessor, so both naming schemes read the same stored value.
 */
package app.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import career.education.EducationalRecord;

import com.fasterxml.jackson.databind.JsonNode;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.r3_2;

import java.util.Date;

import app.core.sd.DateParser;

public class EducationEntry extends RealmObject implements EducationalRecord, r3_2 {

    public EducationEntry() {
        this.d("");
        this.d1("");
        this.l1("");
        this.T0("");
        this.l2("");
    }

    /**
     * Must run inside an open Realm write transaction, since it may change a managed object
     * returned by findFirst and then calls copyToRealmOrUpdate.
     */
    public static EducationEntry createOrUpdate(Realm realm, JsonNode node) {
        // The node must carry an id: get returns null for a missing key, and asText on it throws a
        // NullPointerException.
        String id = node.get("id").asText();
        EducationEntry educationEntry = realm.where(EducationEntry.class).equalTo("id", id).findFirst();

        // オブジェクトが存在しない場合は新しく生成
        if (educationEntry == null) {
            educationEntry = new EducationEntry();
            educationEntry.d(id);
        }

        // レスポンスから値をセット
        educationEntry.l1(node.path("kind").asText());
        educationEntry.d1(node.path("school").asText());
        educationEntry.T0(node.path("faculty").asText());
        educationEntry.l2(node.path("degree").asText());
        // An absent date key stores null, so a node without date_to clears an end date an existing
        // record already had.
        educationEntry.h0(node.has("date_from") ? DateParser.parse(node.get("date_from").asText()) : null);
        educationEntry.k0(node.has("date_to") ? DateParser.parse(node.get("date_to").asText()) : null);

        // Inserts a new row or overwrites the one with the same id, and returns the managed
        // instance rather than the local object.
        return realm.copyToRealmOrUpdate(educationEntry);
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

    @PrimaryKey
    public String id;

    @NonNull
    public String school;

    @NonNull
    public String kind;

    @NonNull
    public String faculty;

    @NonNull
    public String degree;

    @Nullable
    public Date dateFrom;

    @Nullable
    public Date dateTo;
}
