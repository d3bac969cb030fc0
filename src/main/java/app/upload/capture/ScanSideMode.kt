/*
 * Scan side mode with two values, SINGLE and DOUBLE.
 */
package app.upload.capture

enum class ScanSideMode { SINGLE, DOUBLE }
