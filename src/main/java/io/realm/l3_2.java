package io.realm;

/**
 * Declares accessors for another model's string, boolean and int values. Each method either
 * returns one value with no arguments or takes exactly one value and returns nothing.
 */
public interface l3_2 {
	void A(String str);
	String l();
	String F();
	void j2(String str);
	String Q();
	void N(String str);
	String E();
	String ia();
	boolean x5();
	String k();
	void T5(boolean z);
	void Sb(String str);
	boolean wb();
	String c1();
	boolean F6();
	void I9(boolean z);
	void B(String str);
	void S2(boolean z);
	String a();
	void O1(String str);
	void y8(String str);
	String h2();
	String L3();
	String ea();
	void K9(String str);
	boolean pb();
	void d(String str);
	void k6(boolean z);
	int B5();
	int j8();
	void I3(int i);
	String ha();
	void o(String str);
	void Mb(String str);
	void h(String str);
	void Fa(int i);
}
