package net.dorviria.net.exceptions;

/**
 * 例外クラス: 401 Unauthorized
 *
 */

public class UnauthorizedException extends Exception {
}
