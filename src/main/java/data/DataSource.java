package data;

/**
 * Data source that a subcomponent receives from its parent.
 * ComponentDependencies (app.di.providers) holds one as a component dependency and the providers'
 * case 0 hands it on as it is; nothing in the app calls a member on it, so it declares none.
 */
public interface DataSource {
}
