/*
 * Groups the context and three binder or loader objects that are handed together to tag code, and
 * holds no logic of its own.
 */
package app.tag

import android.content.Context
import app.factory.DepartmentTitleBinder
import app.factory.UserIconBinder
import app.view.CardImageLoader

class TagDependencies(
        val context: Context,
        val librarianStoreWithStatusDiff: UserIconBinder,
        val engineerBatchTransitionDataSource: DepartmentTitleBinder,
        val onBoardingExtraStepItemViewEvents: CardImageLoader
)
