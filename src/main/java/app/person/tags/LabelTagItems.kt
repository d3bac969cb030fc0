package app.person.tags

import app.colleague.ProfileItem.TagItem.TagContentItem
import app.sqlite.LabelDao
import app.sqlite.PersonLabelStore
import app.tag.TagValue
import io.reactivex.rxjava3.core.Observable
import label.LocalizedText
import net.dorviria.domain.person.PersonId

/**
 * The user's own tags (labels) on [personId] as tag rows, by name: each a my-tag row (fixed icon,
 * no count) that the user may remove from the person (TagDeleteFragment takes its LabelId). A
 * label has one name, shown in either language.
 */
internal fun LabelDao.getTagItems(personId: PersonId): List<TagContentItem> =
    getLabelsForPerson(personId).map { label ->
        TagContentItem(
            TagValue.Icon(label.labelId, LocalizedText.Bilingual(label.labelName, label.labelName), null, true)
        )
    }

/** Every change of the labels (added, renamed, deleted, reloaded). */
internal fun LabelDao.observeAll(): Observable<LabelDao.LabelChange> = observeChanges()

/** Every change of which people carry which labels. */
internal fun PersonLabelStore.observeAll(): Observable<PersonLabelStore.PersonLabelEvent> = observe()
