/*
 * A single fetch operation whose result is a Single of Unit.
 */
package theme

import io.reactivex.rxjava3.core.Single

interface LoginStateRepository {
    fun fetch(): Single<Unit>
}
