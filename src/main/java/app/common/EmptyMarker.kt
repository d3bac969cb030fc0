/*
 * A class with no state and no members. It does not override equals, so its instances compare by
 * identity.
 */
package app.common

class EmptyMarker
