/*
 * Serializable mutable box for one int, shared by reference; toString prints the value.
 */
package app.core.sd;

import java.io.Serializable;

public final class IntHolder implements Serializable {
    public int intValue;

    @Override
    public final String toString() {
        return String.valueOf(this.intValue);
    }
}
