/*
 * Exposes the repository's Boolean as a ValueSupplier, reading it again on each getValue call
 * rather than caching it.
 */
package sysavex

import app.webview.ValueSupplier

class NeedToDisplayUnReadSysaVexSource(
  isNeedToDisplayUnReadSysaVexRepository: IsNeedToDisplayUnReadSysaVexRepository,
) : ValueSupplier<Boolean>
{
  private val repository = isNeedToDisplayUnReadSysaVexRepository

  override fun getValue(): Boolean = repository.value
}
