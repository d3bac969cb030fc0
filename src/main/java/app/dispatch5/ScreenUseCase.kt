/*
 * Marker for use cases whose Single yields Unit; it adds no members.
 */
package app.dispatch5

interface ScreenUseCase : SingleUseCase<Unit>
