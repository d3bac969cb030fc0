/*
 * Holds a card image loader, a department title binder and a Context together, with no behaviour.
 */
package app.provider2

import android.content.Context
import app.factory.DepartmentTitleBinder
import app.view.CardImageLoader

class CardBinder(
    val cardImageLoader: CardImageLoader,
    val binder: DepartmentTitleBinder,
    val context: Context,
)
