package profileheader

/**
 * The my page profile header row (MyPageListItemViewHolder.ProfileHeader: the profile icon and the
 * profile settings entry); ClickCallback receives its taps.
 */
object ProfileHeader {

    interface ClickCallback {
        /** The profile icon was tapped. */
        fun onTapIcon()

        /** The profile settings entry was tapped. */
        fun openProfileSettings()
    }
}
