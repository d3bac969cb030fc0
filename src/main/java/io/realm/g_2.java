/*
 * Reads and writes one managed list through osList, handling either Boolean or ObjectId values.
 * The kind d is fixed at construction, and every operation switches on it: 0 selects the Boolean
 * calls, and any other kind selects the ObjectId calls. checkValidValue checks a value before use;
 * without it, the casts in append, insert and set throw ClassCastException for a value of the
 * wrong type.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

import org.bson.types.ObjectId;

/**
 * List operator for Boolean values (kind 0) or ObjectId values (any other kind).
 */
public final class g_2 extends ManagedListOperator {
    // 0 selects Boolean values, any other value selects ObjectId values.
    public final int d;

    public g_2(BaseRealm realm, OsList osList, Class clazz, int kind) {
        super(realm, osList, clazz);
        this.d = kind;
    }

    @Override
    public final void appendValue(Object value) {
        switch (d){
            case 0:
                osList.addBoolean(((Boolean) value));
                break;
            default:
                osList.addObjectId(((ObjectId) value));
                break;
        }
    }

    /**
     * The stored value is cast to the type chosen by kind, so a list read with the wrong kind
     * fails with ClassCastException.
     */
    @Override
    public final Object get(int index) {
        switch (d) {
            case 0:
                return (Boolean) osList.getValue(index);
            default:
                return (ObjectId) osList.getValue(index);
        }
    }

    @Override
    public final void insertValue(int index, Object value) {
        switch (d){
            case 0:
                osList.insertBoolean(index,(Boolean) value );
                break;
            default:
                osList.insertObjectId(index,(ObjectId) value );
                break;
        }
    }

    /**
     * The list holds plain values, not model objects.
     */
    @Override
    public final boolean forRealmModel() {
        return false;
    }

    @Override
    public final void setValue(int pos, Object value) {
        switch (d){
            case 0:
                osList.setBoolean(pos,(Boolean) value );
                break;
            default:
                osList.setObjectId(pos,(ObjectId) value );
                break;
        }
    }

    /**
     * null passes for both kinds. Any other value must match the kind: with kind 0, the Integer 1
     * throws "Unacceptable value type. Acceptable: java.lang.Boolean, actual: java.lang.Integer ."
     */
    @Override
    public final void checkValidValue(Object object) {
        switch(d){
            case 0:
                if(object!=null &&
                        !(object instanceof Boolean)){
                    throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                            "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                            Boolean.class.getName(), object.getClass().getName()));
                }
                break;
            default:
                if(object!=null &&
                        !(object instanceof ObjectId)){
                    throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                            "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                            ObjectId.class.getName(), object.getClass().getName()));
                }
        }
    }
}
