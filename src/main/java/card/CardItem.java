package card;

/**
 * A card entry as a subcomponent's card provider hands it out.
 * ComponentDependencies (app.di.providers) holds one as a component dependency and the providers'
 * case 0 hands it on as it is; nothing in the app calls a member on it, so it declares none.
 */
public interface CardItem {
}
