/*
 * An exception with no message or cause; only its type carries meaning.
 */
package net.dorviria.component.label.domain.exception

class DuplicatedLabelNameException : Exception()
