package net.dorviria.presentation

/** The colour of the status bar's icons: WHITE over a dark bar, BLACK over a light one. */
enum class StatusBarColor {
    WHITE,
    BLACK,
}
