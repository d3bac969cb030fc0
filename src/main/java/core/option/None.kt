/*
 * The empty Option singleton; NONE gives Java callers a field to reference it.
 */
package core.option

object None : Option<Nothing>() { @JvmField val NONE: None = this }
