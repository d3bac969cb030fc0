/*
 * Serializable mutable box for one object, shared by reference; toString prints the value or null.
 */
package app.core.sd;

import java.io.Serializable;

public final class ObjectHolder<T> implements Serializable {
    public T objectValue;

    @Override
    public final String toString() {
        return String.valueOf(this.objectValue);
    }
}
