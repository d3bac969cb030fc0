package io.realm;

import app.model.Setting;
import app.model3.Link;

/**
 * Declares accessors for long, int and string values and for two RealmLists, one of Setting and
 * one of Link, each set by passing a whole list.
 */
public interface l7_2 {
	RealmList<Setting> Ya();
	void B7(long j);
	int g6();
	void b(String str);
	long Db();
	int S4();
	RealmList<Link> x7();
	void J5(RealmList<Link> realmList);
	String c();
	void r7(long j);
	void z8(RealmList<Setting> realmList);
	void F9(int i);
	void Gb(int i);
	long T6();
}
