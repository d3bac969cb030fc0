/*
 * Carries an ItemBinder host and a SelectPeopleListView store together as one value.
 */
package label.presenters

import app.label.select.SelectPeopleListView
import app.measurement.internal.ItemBinder

class LabelStoreHolder(val host: ItemBinder, val store: SelectPeopleListView)
