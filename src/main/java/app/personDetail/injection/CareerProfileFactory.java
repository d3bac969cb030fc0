/*
 * Serves two unrelated bindings from one class, picked by the mode field that each constructor
 * sets. In mode 0 the fields hold the activity component and providers for a ColleagueListFactory,
 * a PersonId, two ReadOnlyBooleanFlow stores, a card id ValueSource and two PersonDetailObserver
 * stores, and get() passes them to ColleagueListFactory.create to get a ColleagueListSource. In
 * mode 1 the same seven provider fields carry post binders and actions, component holds a
 * PostItemListener provider, and get() builds a new PostItemBinderSet. Each get() call queries the
 * providers again, and the factory keeps no result.
 */
package app.personDetail.injection;

import java.util.Objects;

import activitymodule.ActivityComponent;
import app.colleague.ColleagueListFactory;
import app.colleague.ColleagueListSource;
import app.colleague.PersonDetailObserver;
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailActivity;
import net.dorviria.domain.person.PersonId;
import postactions.CardPostItemActions;
import app.post.item2.CardImageBinder;
import app.post.item2.PostCommentBinder;
import app.post.item2.PostDeliveredReasonBinder;
import app.post.item2.PostItemBinder;
import app.post.item2.PostItemPersonHeaderBinder;
import app.post.item2.PostMessageBinder;
import post.item.binding.PostItemBinderSet;
import app.post.item.PostItemListener;
import app.person.detail2.ReadOnlyBooleanFlow;
import app.webview.ValueSource;

/**
 * Field names describe mode 0 only. In mode 1 each field holds a provider of another type, so what
 * a field means depends on mode.
 */
public final class CareerProfileFactory implements dagger.internal.Factory {
    /**
     * Mode 0: ColleagueListFactory provider. Otherwise: PostDeliveredReasonBinder provider.
     */
    public final javax.inject.Provider factory;
    /**
     * Mode 0: PersonId provider. Otherwise: PostItemPersonHeaderBinder provider.
     */
    public final javax.inject.Provider personIdProvider;
    /**
     * Mode 0: taltaTia show-all ReadOnlyBooleanFlow provider. Otherwise: PostMessageBinder
     * provider.
     */
    public final javax.inject.Provider taltaTiaProvider;
    /**
     * Mode 0: educational record show-all ReadOnlyBooleanFlow provider. Otherwise: PostItemBinder
     * provider.
     */
    public final javax.inject.Provider educationalRecordProvider;
    /**
     * Mode 0: card id ValueSource provider. Otherwise: PostCommentBinder provider.
     */
    public final javax.inject.Provider cardIdProvider;
    /**
     * Mode 0: skill tag PersonDetailObserver provider. Otherwise: CardPostItemActions provider.
     */
    public final javax.inject.Provider skillTagItemsProvider;
    /**
     * Mode 0: my tag PersonDetailObserver provider. Otherwise: CardImageBinder provider.
     */
    public final javax.inject.Provider myTagItemsProvider;
    /**
     * Typed Object because it holds an ActivityComponent in mode 0 but a javax.inject.Provider of
     * PostItemListener in mode 1. get() casts it to whichever type its mode expects.
     */
    public final Object component;
    // 0: provides the profile's colleague list source, otherwise: builds the post item binder set
    public final int mode;

    /**
     * Builds a mode 1 factory. The last argument goes into component and must be a Provider
     * yielding a PostItemListener, or the cast in get() throws ClassCastException.
     */
    public CareerProfileFactory(javax.inject.Provider factory,
                                javax.inject.Provider personIdProvider,
                                javax.inject.Provider taltaTiaProvider,
                                javax.inject.Provider educationalRecordProvider,
                                javax.inject.Provider cardIdProvider,
                                javax.inject.Provider skillTagItemsProvider,
                                javax.inject.Provider myTagItemsProvider,
                                javax.inject.Provider component) {
        this.mode = 1;
        this.factory = factory;
        this.personIdProvider = personIdProvider;
        this.taltaTiaProvider = taltaTiaProvider;
        this.educationalRecordProvider = educationalRecordProvider;
        this.cardIdProvider = cardIdProvider;
        this.skillTagItemsProvider = skillTagItemsProvider;
        this.myTagItemsProvider = myTagItemsProvider;
        this.component = component;
    }

    /**
     * Builds a mode 0 factory. The component comes first here, and each provider must yield the
     * type cast in case 0 of get(), or that cast throws ClassCastException.
     */
    public CareerProfileFactory(ActivityComponent component,
                                javax.inject.Provider factory,
                                javax.inject.Provider personIdProvider,
                                javax.inject.Provider taltaTiaProvider,
                                javax.inject.Provider educationalRecordProvider,
                                javax.inject.Provider cardIdProvider,
                                javax.inject.Provider skillTagItemsProvider,
                                javax.inject.Provider myTagItemsProvider) {
        this.mode = 0;
        this.component = component;
        this.factory = factory;
        this.personIdProvider = personIdProvider;
        this.taltaTiaProvider = taltaTiaProvider;
        this.educationalRecordProvider = educationalRecordProvider;
        this.cardIdProvider = cardIdProvider;
        this.skillTagItemsProvider = skillTagItemsProvider;
        this.myTagItemsProvider = myTagItemsProvider;
    }

    /**
     * Only makes mode 1 factories. A mode 0 instance comes only from the constructor that takes an
     * ActivityComponent first.
     */
    public static CareerProfileFactory create(javax.inject.Provider factory,
                                              javax.inject.Provider personIdProvider,
                                              javax.inject.Provider taltaTiaProvider,
                                              javax.inject.Provider educationalRecordProvider,
                                              javax.inject.Provider cardIdProvider,
                                              javax.inject.Provider skillTagItemsProvider,
                                              javax.inject.Provider myTagItemsProvider,
                                              javax.inject.Provider component) {
        return new CareerProfileFactory(
                factory,
                personIdProvider,
                taltaTiaProvider,
                educationalRecordProvider,
                cardIdProvider,
                skillTagItemsProvider,
                myTagItemsProvider,
                component
        );
    }

    @Override
    public final Object get() {
        // Any mode other than 0 takes the default branch, so mode 1 is simply the non-zero case.
        switch (mode) {
            case 0: {
                ActivityComponent component = (ActivityComponent) this.component;
                ColleagueListFactory factory = (ColleagueListFactory) this.factory.get();
                PersonId personId = (PersonId) this.personIdProvider.get();
                ReadOnlyBooleanFlow taltaTiaShowAllStore = (ReadOnlyBooleanFlow) this.taltaTiaProvider.get();
                ReadOnlyBooleanFlow educationalRecordShowAllStore = (ReadOnlyBooleanFlow) this.educationalRecordProvider.get();
                ValueSource cardIdStore = (ValueSource) this.cardIdProvider.get();
                PersonDetailObserver skillTagItemsStore = (PersonDetailObserver) this.skillTagItemsProvider.get();
                PersonDetailObserver myTagItemsStore = (PersonDetailObserver) this.myTagItemsProvider.get();

                // These checks mirror the parameters of the create call. A null from any provider
                // stops here, and each Kotlin check names the parameter that was null.
                Objects.requireNonNull(component);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(personId, "personId");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(taltaTiaShowAllStore, "taltaTiaShowAllStore");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(educationalRecordShowAllStore, "educationalRecordShowAllStore");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardIdStore, "cardIdStore");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(skillTagItemsStore, "skillTagItemsStore");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(myTagItemsStore, "myTagItemsStore");

                // The third argument is read from the component's activity, which must be a
                // ProfileCardDetailActivity or the cast throws ClassCastException.
                ColleagueListSource source =
                        factory.create(
                                personId,
                                cardIdStore,
                                ((ProfileCardDetailActivity) component.activity).getFromSharedSearchResult$component_person_detail_eightRelease(),
                                taltaTiaShowAllStore,
                                educationalRecordShowAllStore,
                                skillTagItemsStore,
                                myTagItemsStore
                        );

                // A null from create is turned into a NullPointerException that carries the
                // provides message, so callers never receive null.
                if (source == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return source;
            }
            default: {
                // Reads the same seven provider fields in the same order as mode 0 but casts them
                // to the post binder types. A mode 0 factory never reaches these casts.
                PostDeliveredReasonBinder deliveredReasonBinder = (PostDeliveredReasonBinder) factory.get();
                PostItemPersonHeaderBinder personHeaderBinder = (PostItemPersonHeaderBinder) personIdProvider.get();
                PostMessageBinder messageBinder = (PostMessageBinder) taltaTiaProvider.get();
                PostItemBinder itemBinder = (PostItemBinder) educationalRecordProvider.get();
                PostCommentBinder commentBinder = (PostCommentBinder) cardIdProvider.get();
                CardPostItemActions cardPostItemActions = (CardPostItemActions) skillTagItemsProvider.get();
                CardImageBinder cardImageBinder = (CardImageBinder) myTagItemsProvider.get();
                // Requires that the component field holds a javax.inject.Provider here; in this mode it is the
                // listener provider.
                PostItemListener listener = (PostItemListener) ((javax.inject.Provider) component).get();

                // This branch runs no null checks, so each binder and the listener reach
                // PostItemBinderSet exactly as the providers returned them.
                return new PostItemBinderSet(
                        deliveredReasonBinder,
                        personHeaderBinder,
                        messageBinder,
                        itemBinder,
                        commentBinder,
                        cardPostItemActions,
                        cardImageBinder,
                        listener
                );
            }
        }
    }
}
