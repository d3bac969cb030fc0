package net.dorviria.net.exceptions;

/**
 * 例外クラス: 404 Not found
 *
 */

public class NotFound404Exception extends Exception {
}
