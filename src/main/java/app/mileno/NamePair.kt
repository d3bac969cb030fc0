/*
 * Holds two nullable name strings exposed as the properties first and second.
 */
package app.mileno

class NamePair(
    val first: String?,
    val second: String?,
    third: String?
)
