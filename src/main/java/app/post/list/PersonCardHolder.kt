/*
 * Holds a context, a PersonDetailNavigator, a ContextHolder and an ActionLogger given at
 * construction; only context and actions can be read from outside the class.
 */
package app.post.list

import android.content.Context
import app.actionlog.ActionLogger
import app.listeners.ContextHolder
import net.dorviria.domain.person.PersonId
import persondetail.PersonDetailNavigator

internal class PersonCardHolder constructor(
  context: Context,
  val actions: PersonDetailNavigator,
  imageLoader: ContextHolder, cache: ActionLogger,
  personId: PersonId,
) {
  val context: Context
  private val imageLoader: ContextHolder
  private val cache: ActionLogger

  init {
    this.context = context
    this.imageLoader = imageLoader
    this.cache = cache
  }
}
