/*
 * Lists three scan modes, one an international quick-scan variant.
 */
package scan

enum class ScanMode {
  QUICK,
  SEQUENTIAL,
  QUICK_INTERNATIONAL
}
