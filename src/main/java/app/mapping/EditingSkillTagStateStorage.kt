/*
 * Exposes one mutable map from skill tag id to editing state as both an observable source and a
 * consumer, forwarding every read, subscription and write to the wrapped MutableValue and holding
 * no state of its own.
 */
package app.mapping

import app.webview.MutableValue
import app.webview.ValueConsumer
import app.webview.ValueSource
import net.dorviria.domain.skill.SkillTagID
import galrilia.EditingGalriLiaState
import java.util.HashMap

internal class EditingSkillTagStateStorage(
        private val store: MutableValue<HashMap<SkillTagID, EditingGalriLiaState>>
) : ValueConsumer<HashMap<SkillTagID, EditingGalriLiaState>>,
    ValueSource<HashMap<SkillTagID, EditingGalriLiaState>> {

    override fun observeChanges(): io.reactivex.rxjava3.core.Observable<HashMap<SkillTagID, EditingGalriLiaState>> {
        return store.observeChanges()
    }

    override fun getValue(): HashMap<SkillTagID, EditingGalriLiaState> {
            return store.getValue()
        }

    override fun accept(value: HashMap<SkillTagID, EditingGalriLiaState>) {
        store.accept(value)
    }
}
