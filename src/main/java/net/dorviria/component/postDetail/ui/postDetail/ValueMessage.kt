package net.dorviria.component.postDetail.ui.postDetail

/**
 * Creates the message describing [value].
 */
class ValueMessage(
    val value: Int
) : () -> String {
    override fun invoke(): String {
        // With value 3 this returns "value is 3"; the text is built fresh on every call.
        return "value is $value"
    }
}
