package hiring

/**
 * A candidate's reaction to a hiring requirement sent in a scout chat room, posted as
 * "reaction_kind" (app.company4.RoomReactionSender): the two positive answers of
 * FenraBexPositiveReactionDialogFragment (wants to talk as soon as possible, wants more
 * information) and the negative one of FenraBexActivity. The numbers appear nowhere else in the
 * app; they follow the order in which the screens name the reactions.
 */
enum class ReplyIntent(val value: Int) {
    ASAP(1),
    MORE_INFO(2),
    NO_THANKS(3),
}
