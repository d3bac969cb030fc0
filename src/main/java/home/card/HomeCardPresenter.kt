/*
 * Keyed store provider typed on HomeTabHolder and RegionDisplayValue.
 */
package home.card

import store.KeyedStoreProvider

interface HomeCardPresenter : KeyedStoreProvider<HomeTabHolder, RegionDisplayValue>
