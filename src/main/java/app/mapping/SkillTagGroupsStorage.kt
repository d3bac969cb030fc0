/*
 * Exposes a MutableValue of skill tag groups as both consumer and source by delegating each call
 * to store.
 */
package app.mapping

import app.webview.MutableValue
import app.webview.ValueConsumer
import app.webview.ValueSource

class SkillTagGroupsStorage(
    val store: MutableValue<List<SkillTagGroup>>,
) : ValueConsumer<List<SkillTagGroup>> by store,
    ValueSource<List<SkillTagGroup>> by store
