package app.view

/**
 * ステータスバーに表示するアイコンの色
 */
enum class StatusBarIconColor {

    /** 白いアイコン */
    WHITE,

    /** 黒いアイコン */
    BLACK,
}
