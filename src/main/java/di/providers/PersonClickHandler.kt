/*
 * Acts as a plain function from a person id: calling it opens that person's profile through the
 * shared post-detail actions, with None as the second argument.
 */
package di.providers

import net.dorviria.domain.person.PersonId
import core.option.None

/**
 * 選択された人物のプロフィールを投稿詳細のアクションで開く
 */
class PersonClickHandler(private val dependencies: PostDetailDependencies) : (PersonId) -> Unit {
    override fun invoke(personId: PersonId) {
        dependencies.postDetailActions.openPersonProfile(personId, None)
    }
}
