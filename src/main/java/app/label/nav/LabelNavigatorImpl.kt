/*
 * Builds Intents for the label screens from the one stored Context. Create, attach and tag search
 * name their activity class directly, while detail, labelling people, edit and skill-tagged call
 * that activity's own factory, which then decides the extras. Nothing here starts an activity;
 * callers do that with the returned Intent.
 */
package app.label.nav

import android.content.Context
import android.content.Intent
import app.navigation3.NavigationIntents
import net.dorviria.component.label.ui.LabelCreateActivity
import net.dorviria.component.label.ui.LabelDetailActivity
import net.dorviria.component.label.ui.LabelEditActivity
import net.dorviria.component.label.ui.LabellingPeopleSelectActivity
import net.dorviria.component.label.ui.attach.LabelAttachActivity
import net.dorviria.component.label.ui.search.SkillTaggedPersonListActivity
import net.dorviria.component.label.ui.search.TagSearchActivity
import net.dorviria.domain.label.Label
import net.dorviria.domain.label.LabelAttachTarget
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.skill.SkillTag

class LabelNavigatorImpl(val context: Context) : NavigationIntents.LabelIntents {
    /**
     * Create and tag search carry no extras.
     */
    override fun createLabelIntent(): Intent = Intent(context, LabelCreateActivity::class.java)
    /**
     * The target goes under the key RECEIVE_KEY_ATTACH_TARGET, so any code that reads it back must
     * use this exact string.
     */
    override fun attachLabelIntent(target: LabelAttachTarget): Intent = Intent(context, LabelAttachActivity::class.java).apply { putExtra("RECEIVE_KEY_ATTACH_TARGET", target) }
    override fun tagSearchIntent(): Intent = Intent(context, TagSearchActivity::class.java)
    override fun labelDetailIntent(label: Label, labellingCount: Int): Intent = LabelDetailActivity.newIntent(context, label, labellingCount)
    override fun labellingPeopleIntent(labelId: LabelId): Intent = LabellingPeopleSelectActivity.newIntent(context, labelId)
    override fun labelEditIntent(label: Label): Intent = LabelEditActivity.newIntent(context, label)
    /**
     * The third argument is always true here; its meaning is defined by
     * SkillTaggedPersonListActivity.createIntent.
     */
    override fun skillTaggedIntent(skillTag: SkillTag): Intent = SkillTaggedPersonListActivity.createIntent(context, skillTag, true)
}
