/*
 * Lists five naming policies as plain constants without fields or methods.
 */
package app.naming;

public enum NamingPolicy {
    NO_POLICY,
    IDENTITY,
    CAMEL_CASE,
    PASCAL_CASE,
    LOWER_CASE_WITH_UNDERSCORES
}
