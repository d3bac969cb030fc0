/*
 * Creates the skill-tag observer for a person. It fetches that person's profile store from the
 * keyed provider and wraps a new PersonProfileTagsSource in a PersonTagsView.
 */
package app.person.tags

import android.content.Context
import app.colleague.ConnectedColleagueStore
import app.colleague.PersonDetailObserver
import app.mapping.SkillTaggingsStorage
import app.person.detail2.ReadOnlyBooleanFlow
import app.person2.PersonProfileSource as ProfileStore
import store.KeyedStoreProvider
import net.dorviria.domain.person.PersonId

internal class ProfileTagStoreFactory(
        private val context: Context,
        private val storage: SkillTaggingsStorage,
        private val personProfileStoreFactory: KeyedStoreProvider<PersonId, ProfileStore>
) : ConnectedColleagueStore {

    /**
     * The show-all flag is passed through unchanged, and a new source and view are built on every
     * call.
     */
    override fun getStore(personId: PersonId, tagShowAllStore: ReadOnlyBooleanFlow): PersonDetailObserver =
            PersonTagsView(
                    PersonProfileTagsSource(
                            context, storage,
                            tagShowAllStore,
                            personId,
                            personProfileStoreFactory.get(personId)
                    )
            )
}
