package io.realm;

/**
 * Field accessors of the Realm model StampImage, implemented by the model and by its proxy.
 */
public interface r4_2 {
    String E1();
    void U1(String code);
    String C3();
    void T3(String stampPackageId);
    int D1();
    void M1(int width);
    int h1();
    void e2(int height);
    String P();
    void T(String imageUrl);
}
