/*
 * Declares the accessor methods one Realm model implements for its string, Date, long, int,
 * Integer and boolean values. Getters take no arguments and setters take a single value. The
 * Integer members use the boxed type, so their values may be null.
 */
package io.realm;

import java.util.Date;

public interface l2_2 {
	Date a1();
	String f();
	void e(String str);
	String c1();
	void z6(String str);
	void O1(String str);
	long a();
	void g(long j);
	void G3(boolean z);
	Integer S0();
	void w2(Integer num);
	String w8();
	void M4(String str);
	Date W8();
	String S5();
	void w1(String str);
	Date H1();
	Date e9();
	String C1();
	void m9(String str);
	Date V4();
	boolean d3();
	void y4(boolean z);
	void d4(String str);
	void F0(int i);
	String C5();
	String Na();
	void O8(String str);
	void Q8(String str);
	void e7(String str);
	String P7();
	String Z();
	String l8();
	String Sa();
	void H7(Date date);
	String C8();
	String xb();
	Integer Y0();
	void W0(Integer num);
	void r5(int i);
	void o2(String str);
	String o1();
	int Cb();
	void cb(int i);
	String r3();
	int E0();
	void Z5(Date date);
	void a5(Date date);
	void K5(Date date);
	void S6(Date date);
	int m4();
	void qa(String str);
	void n6(String str);
	boolean H3();
	void e8(String str);
	String i();
	void j(String str);
	void p6(String str);
}
