/*
 * Wraps an Int as a no-argument function returning text describing it.
 */
package net.dorviria.post.ui

class IntValueMessage(val value: Int) : () -> Any {
  override fun invoke(): Any {
    return "value is $value"
  }
}
