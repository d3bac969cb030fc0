/*
 * Base scope holding a DorvaVoFlow, which disposes through its own AutoDisposeDelegate.
 */
package company.detail

import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import dorvavo.DorvaVoFlow

internal class CompanyDisposables(val source: DorvaVoFlow) : AutoDisposable by AutoDisposeDelegate()
