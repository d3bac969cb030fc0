/*
 * Implements the tag actions with a delete that always throws UnsupportedOperationException.
 */
package app.personDetail.injection

import app.tag.ui.TagItemBinder
import net.dorviria.domain.tag.TagId

public class UnsupportedTagTaggingStub : TagItemBinder.TagActions {
    override fun deleteTagTagging(tagId: TagId) {
        throw UnsupportedOperationException()
    }
}
