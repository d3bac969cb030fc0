/*
 * Unwraps an optional event into a nullable value, giving null when it is empty.
 */
package event.info

import app.requirement.Event
import core.option.Option

internal val EventEntryExtractor = {x: Option<Event> -> x.getOrNull()}
