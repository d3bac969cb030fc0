/*
 * Declares accessors for a boolean, an int, two Strings and a list of PostDetail objects.
 */
package io.realm;

import app.model3.PostDetail;

public interface v6_2 {
    boolean B9();

    RealmList<PostDetail> C2();

    void J1(RealmList<PostDetail> value);

    int L5();

    void R4(int value);

    void b(String value);

    String c();

    void d7(String value);

    String j3();

    void q5(boolean value);
}
