package io.realm;

/**
 * Field accessors of the Realm model RealmNewsItem, implemented by the model and by its proxy.
 */
public interface b4_2 {
    long H1();
    void I6(long j);
    void L(int i);
    long N8();
    void Q3(String str);
    void T1(boolean z);
    void V6(long j);
    long a1();
    boolean b1();
    void b3(String str);
    long c3();
    String c4();
    void c5(long j);
    void f6(long j);
    void ga(String str);
    void i7(long j);
    String m3();
    String oa();
    long q7();
    String r6();
    String t9();
    void w5(String str);
    int y();
    void F5(String str);
}
