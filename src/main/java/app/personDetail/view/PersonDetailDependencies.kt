/*
 * Holds a context, hiring actions, a status flow and an action logger together as read-only
 * properties.
 */
package app.personDetail.view

import android.content.Context
import app.actionlog.ActionLogger
import company.detail.CompanyHiringActions
import company.page.CompanyStatusFlow

class PersonDetailDependencies(
    val context: Context,
    val userSession: CompanyHiringActions,
    val imageLoader: CompanyStatusFlow,
    val analytics: ActionLogger
)
