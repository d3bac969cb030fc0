/*
 * Lists the kinds of destination a help link can lead to.
 */
package app.billing

/**
 * ヘルプリンクの遷移先種別
 */
enum class HelpLinkKind {

    SETTING_LIST,

    URL_SCHEME,

    /**
     * その他
     */
    OTHER,
}
