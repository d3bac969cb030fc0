/*
 * Declares get/set pairs for three string fields: code, label, value.
 */
package io.realm;

public interface CodeLabelInterface {
    void setCode(String v);
    String getCode();
    void setLabel(String v);
    String getLabel();
    void setValue(String v);
    String getValue();
}
