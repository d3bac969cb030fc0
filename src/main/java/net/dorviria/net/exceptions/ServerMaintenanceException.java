package net.dorviria.net.exceptions;

/**
 * 例外クラス: サーバメンテナンス中
 *
 */

public class ServerMaintenanceException extends Exception {
}
