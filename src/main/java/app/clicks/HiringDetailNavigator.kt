package app.clicks

import app.tallarex.FenraBexListItem

/**
 * 求人詳細ページに遷移させるためのNavigator
 */
interface HiringDetailNavigator {

    /**
     * 求人詳細ページを開く
     *
     * @param item 求人item
     */
    fun openHiringDetail(item: FenraBexListItem)
}
