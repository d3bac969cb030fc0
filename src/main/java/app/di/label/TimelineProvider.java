/*
 * Supplier that, by its fixed $id, builds a label content holder, a person timeline provider, a
 * link-request comment source or an endpoint string. Id 0 feeds a LabelSelectionState to a
 * LabelContentFactory. Id 1 and ids of 4 or more go through createPersonTimelineStore. Id 2 looks
 * up a LinkRequestCommentSource in a KeyedStoreProvider by PersonId. Id 3 passes the module, as a
 * ScopeKey, to the static createEndpointString. Each get() reads the suppliers again, and the
 * module must match the type its branch casts to.
 */
package app.di.label;

import java.util.Objects;

import labels.ActivityModule;
import persons.ActivityComponent;
import timeline.ActivityScopeModule;

import kotlin.jvm.internal.Intrinsics;
import app.environment.EnvironmentConfig;
import app.label.select.LabelContentFactory;
import app.label.select.LabelContentHolder;
import app.label.select.LabelSelectionState;
import app.net.ApiHeaders;
import app.post.item.PersonPostItemFactory;
import app.post.item.PostItemProvider;
import di.provider.ScopeKey;
import app.colleague.LinkRequestCommentSource;
import net.dorviria.domain.person.PersonId;
import store.KeyedStoreProvider;
import supply.Supplier;

public final class TimelineProvider implements Supplier {
    /**
     * 0 to 3 select their own branches; 4 and above fall to the default and share the timeline
     * path with 1.
     */
    public final int $id;
    public final Object module;
    public final Supplier firstProvider;
    public final Supplier secondProvider;

    /**
     * The two suppliers must yield the types that the selected branch casts them to, in positional
     * order.
     */
    public TimelineProvider(Object m, Supplier firstProvider, Supplier secondProvider, int i) {
        this.$id = i;
        this.module = m;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    // Joins the API endpoint and port as "endpoint:port".
    public static String createEndpointString(ScopeKey scopeKey, EnvironmentConfig environmentConfig, ApiHeaders apiHeaders) {
        // The ScopeKey is otherwise unused; this call only rejects a null key.
        scopeKey.getClass();
        StringBuilder sb = new StringBuilder();
        // The result is the endpoint, then a colon, then the port, so an endpoint of host with
        // port 8080 gives host:8080.
        sb.append(environmentConfig.apiEndPoint);
        sb.append(":");
        sb.append(apiHeaders.getApiPort());
        String sb2 = sb.toString();
        Objects.requireNonNull(sb2, "Cannot return null from a non-@Nullable @Provides method");
        return sb2;
    }

    /**
     * Id 1 casts the module to posts.ActivityModule, and every other id casts it to
     * ActivityScopeModule. From get() this is reached only for id 1 or 4 and above.
     */
    public final PostItemProvider createPersonTimelineStore() {
        switch (this.$id) {
            case 1:
                posts.ActivityModule activityModule = (posts.ActivityModule) this.module;
                PersonPostItemFactory personTimelineStoreFactory = (PersonPostItemFactory) this.firstProvider.get();
                PersonId personId = (PersonId) this.secondProvider.get();
                activityModule.getClass();
                Intrinsics.checkNotNullParameter(personTimelineStoreFactory, "personTimelineStoreFactory");
                Intrinsics.checkNotNullParameter(personId, "personId");
                // The factory's getDisplayName method returns the PostItemProvider for the person
                // read just above.
                PostItemProvider displayName = personTimelineStoreFactory.getDisplayName(personId);
                Objects.requireNonNull(displayName, "Cannot return null from a non-@Nullable @Provides method");
                return displayName;
            default:
                ActivityScopeModule activityScopeModule = (ActivityScopeModule) this.module;
                PersonPostItemFactory personTimelineStoreFactory2 = (PersonPostItemFactory) this.firstProvider.get();
                PersonId personId2 = (PersonId) this.secondProvider.get();
                activityScopeModule.getClass();
                Intrinsics.checkNotNullParameter(personTimelineStoreFactory2, "personTimelineStoreFactory");
                Intrinsics.checkNotNullParameter(personId2, "personId");
                PostItemProvider displayName2 = personTimelineStoreFactory2.getDisplayName(personId2);
                // A null provider fails here with this message instead of being returned.
                Objects.requireNonNull(displayName2, "Cannot return null from a non-@Nullable @Provides method");
                return displayName2;
        }
    }

    @Override
    public final Object get() {
        switch (this.$id) {
            case 0:
                ActivityModule activityModule = (ActivityModule) this.module;
                LabelContentFactory factory = (LabelContentFactory) this.firstProvider.get();
                LabelSelectionState storage = (LabelSelectionState) this.secondProvider.get();
                activityModule.getClass();
                Intrinsics.checkNotNullParameter(factory, "factory");
                Intrinsics.checkNotNullParameter(storage, "storage");
                LabelContentHolder createLabelContent = factory.createLabelContent(storage);
                Objects.requireNonNull(createLabelContent, "Cannot return null from a non-@Nullable @Provides method");
                return createLabelContent;
            case 1:
                return createPersonTimelineStore();
            case 2:
                // Id 2 expects a persons.ActivityComponent module and a KeyedStoreProvider as the
                // first supplier.
                ActivityComponent activityComponent = (ActivityComponent) this.module;
                KeyedStoreProvider factory2 = (KeyedStoreProvider) this.firstProvider.get();
                PersonId personId = (PersonId) this.secondProvider.get();
                activityComponent.getClass();
                Intrinsics.checkNotNullParameter(factory2, "factory");
                Intrinsics.checkNotNullParameter(personId, "personId");
                // The keyed result is cast, so a store of another type fails with
                // ClassCastException.
                LinkRequestCommentSource linkRequestCommentSource = (LinkRequestCommentSource) factory2.get(personId);
                Objects.requireNonNull(linkRequestCommentSource, "Cannot return null from a non-@Nullable @Provides method");
                return linkRequestCommentSource;
            case 3:
                // Id 3 requires the module itself to be a ScopeKey, and the two suppliers to yield
                // the config and the headers.
                return createEndpointString((ScopeKey) this.module, (EnvironmentConfig) this.firstProvider.get(), (ApiHeaders) this.secondProvider.get());
            default:
                // Ids of 4 or more take the ActivityScopeModule branch inside
                // createPersonTimelineStore.
                return createPersonTimelineStore();
        }
    }
}
