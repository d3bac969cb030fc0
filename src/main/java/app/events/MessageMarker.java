/*
 * An interface that adds nothing to ProtoList; AppConfig declares its item list with this type.
 */
package app.events;

public interface MessageMarker extends ProtoList {
}
