package io.realm;

import app.realm.CachedSyncRecord;
import app.model2.Schedule;

import java.util.Date;

/**
 * Declares a model's accessors, mixing plain string, Date, long and boolean values with two
 * object-typed values, Schedule and CachedSyncRecord. The object-typed values are read through a
 * getter and set by passing an instance.
 */
public interface l5_2 {
	String S1();
	String M3();
	Date F8();
	void Q6(boolean z);
	String E();
	String l();
	boolean L1();
	String h9();
	void b7(Date date);
	void T9(String str);
	String f();
	void tb(String str);
	void T(String str);
	void R8(String str);
	boolean F7();
	void e(String str);
	void o(String str);
	void Z0(boolean z);
	String mb();
	Schedule u5();
	long a();
	void V3(Schedule schedule);
	CachedSyncRecord b2();
	void g(long j);
	String P();
	Date Q5();
	void K3(boolean z);
	boolean m5();
	void a2(String str);
	void N5(String str);
	void B(String str);
	void j1(CachedSyncRecord cachedSyncRecord);
	void n4(Date date);
	String p5();
}
