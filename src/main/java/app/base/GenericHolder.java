/*
 * Empty abstract holder nesting an empty, generic, abstract slot type.
 */
package app.base;

public abstract class GenericHolder {
    public static abstract class TypedSlot<C> {
        public TypedSlot() {
        }
    }
}
