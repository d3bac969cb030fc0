/*
 * Serializable mutable box for one boolean, shared by reference; toString prints the value.
 */
package app.core.sd;

import java.io.Serializable;

public final class BooleanHolder implements Serializable {
    public boolean booleanValue;

    @Override
    public final String toString() {
        return String.valueOf(this.booleanValue);
    }
}
