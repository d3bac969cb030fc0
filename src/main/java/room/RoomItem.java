package room;

/**
 * A chat room entry as a subcomponent's room provider hands it out.
 * ComponentDependencies (app.di.providers) holds one as a component dependency and the providers'
 * case 0 hands it on as it is; nothing in the app calls a member on it, so it declares none.
 */
public interface RoomItem {
}
