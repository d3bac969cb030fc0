package sections

/**
 * The link rows of the my page profile sections; ContextMenuActions receives the entries that open
 * another screen from them.
 */
object LinkSection {

    interface ContextMenuActions {
        /** Opens the self introduction editor. */
        fun openSelfIntroduction()
    }
}
