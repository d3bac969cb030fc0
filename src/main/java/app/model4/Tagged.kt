package app.model4

/**
 * マーカーインターフェース。
 */
interface Tagged
