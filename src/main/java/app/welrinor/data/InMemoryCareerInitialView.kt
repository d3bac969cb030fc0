/*
 * Keeps the career in a plain field, so it starts as null and lasts only as long as this instance.
 */
package app.welrinor.data

import net.dorviria.domain.main.MainActivityInitialViewKind

class InMemoryCareerInitialView : CareerInitialViewHolder {
    private var career: MainActivityInitialViewKind.Career? = null

    override fun setCareer(career: MainActivityInitialViewKind.Career?) {
        this.career = career
    }

    override fun get() = career
}
