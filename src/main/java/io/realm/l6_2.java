package io.realm;

import app.model.ExperienceEntry;

/**
 * Declares accessors for one string value and for a RealmList of ExperienceEntry.
 */
public interface l6_2 {
	String c();
	void b(String str);
	RealmList<ExperienceEntry> m2();
	void U0(RealmList<ExperienceEntry> realmList);
}
