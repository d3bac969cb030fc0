/*
 * Immutable wrapper holding one token string set at construction.
 */
package billing;

public final class ServiceToken {

  public final String value;

  public ServiceToken(String token) {
      value = token;
  }
}
