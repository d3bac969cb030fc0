/*
 * Declares six getters and six setters for a model: two String, two int, one Board list and one
 * Profile2 list field.
 */
package io.realm;

import app.model3.Board;
import app.model3.Profile2;

/**
 * Field accessors of a Realm model class.
 */
public interface h7_2 {
    String J2();
    void K2(RealmList<Profile2> value);
    int P0();
    void R6(String value);
    int S3();
    void W6(RealmList<Board> value);
    void X4(int value);
    void b(String value);
    String c();
    void d0(int value);
    RealmList<Board> u3();
    RealmList<Profile2> ya();
}
