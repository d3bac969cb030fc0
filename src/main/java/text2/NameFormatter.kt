/*
 * Marker interface shared by the name formatters; it declares no members.
 */
package text2

interface NameFormatter
