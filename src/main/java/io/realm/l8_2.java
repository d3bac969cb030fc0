package io.realm;

import app.model3.Reference2;

/**
 * Declares getter and setter pairs for companyId, companyName and a Reference2 article, using the
 * same method names k8_2 overrides.
 */
public interface l8_2 {
    String i();
    void j(String companyId);
    String p();
    void q(String companyName);
    Reference2 n5();
    void o8(Reference2 article);
}
