/*
 * Reads and writes a managed list's elements through OsList in one of two element types, fixed
 * when the operator is built. Every operation switches on the same variant, so the type check and
 * the storage calls agree.
 */
package io.realm;

import io.realm.internal.OsList;

// d picks the element handling: 0 for float values, any other value for strings.
public final class v_2 extends ManagedListOperator {

    /**
     * Final, so an operator never changes its element type after construction.
     */
    public final int d;

    @Override
    public final void checkValidValue(Object value) {
        // Null passes the check in both branches. In branch 0 any Number is accepted, such as
        // Integer 3 or Double 2.5, while a String there throws IllegalArgumentException naming
        // java.lang.String as the actual type.
        switch (d) {
         case 0:
            if (value != null && !(value instanceof Number)) throw new IllegalArgumentException(String.format(java.util.Locale.ENGLISH,
                            "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                            "java.lang.Number",
                    value.getClass().getName()
                    ));
            break;
        default:
            if (value != null && !(value instanceof String)) throw new IllegalArgumentException(String.format(java.util.Locale.ENGLISH,
                            "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                            "java.lang.String",
                    value.getClass().getName()
                    ));
            break;
    }}

    @Override
    public final Object get(int index) {switch (d) {
        // The cast assumes the stored value is a Float; otherwise it throws ClassCastException.
        case 0: return (Float) osList.getValue(index);
        default: return (String) osList.getValue(index);
    }}

    @Override
    public final void insertValue(int index, Object value) {switch (d) {
        // Any Number is narrowed with floatValue, so Integer 7 is stored as 7.0f and Double 0.1
        // loses precision to float.
        case 0: osList.insertFloat(index, ((Number) value).floatValue());
            break;
        default: osList.insertString(index, (String) value);
            break;
    }}

    @Override
    public final void setValue(int index, Object value) {switch (d) {
        case 0: osList.setFloat(index, ((Number) value).floatValue());
            break;
        default: osList.setString(index, (String) value);
            break;
    }}

    @Override
    public final void appendValue(Object value) {switch (d) {
        case 0: osList.addFloat(((Number) value).floatValue());
            break;
        default: osList.addString((String) value);
            break;
    }}

    @Override
    public final boolean forRealmModel() {
        // Returns false whichever variant d selects.
        return false;
    }

    public v_2(BaseRealm realm, OsList list, Class clazz, int variant) {
        super(realm, list, clazz);
        this.d = variant;
    }
}
