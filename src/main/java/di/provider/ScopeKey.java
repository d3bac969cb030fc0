/*
 * Carries no state; the provider classes take an instance as their scope argument.
 */
package di.provider;

public final class ScopeKey {

}
