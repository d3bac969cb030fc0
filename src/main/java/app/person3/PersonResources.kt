/*
 * Holds the Context passed at construction for resource lookups.
 */
package app.person3

import android.content.Context

internal class PersonResources {

  val context: Context

  constructor(context: Context) {
    this.context = context
  }
}
