/*
 * Empty marker interface that declares no members and no behaviour.
 */
package stream

interface TagMarker
