/*
 * Exposes one mutable map from skill tag group id to expand state as both an observable source and
 * a consumer, forwarding every read, subscription and write to the wrapped MutableValue and
 * holding no state of its own.
 */
package app.mapping

import app.webview.MutableValue
import app.webview.ValueConsumer
import app.webview.ValueSource
import net.dorviria.domain.skill.SkillTagGroupID
import galrilia.ExpandState
import java.util.HashMap

internal class SkillTagGroupStateStorage(
        private val store: MutableValue<HashMap<SkillTagGroupID, ExpandState>>
) : ValueConsumer<HashMap<SkillTagGroupID, ExpandState>>,
    ValueSource<HashMap<SkillTagGroupID, ExpandState>> {

    override fun observeChanges(): io.reactivex.rxjava3.core.Observable<HashMap<SkillTagGroupID, ExpandState>> {
        return store.observeChanges()
    }

    override fun getValue(): HashMap<SkillTagGroupID, ExpandState> {
            return store.getValue()
        }

    override fun accept(value: HashMap<SkillTagGroupID, ExpandState>) {
        store.accept(value)
    }
}
