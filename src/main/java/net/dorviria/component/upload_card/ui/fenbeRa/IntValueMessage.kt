/*
 * Wraps an Int as a function returning text, e.g. 3 gives "value is 3".
 */
package net.dorviria.component.upload_card.ui.fenbeRa

class IntValueMessage(private val value: Int) : () -> Any {

    override fun invoke(): Any =
            "value is $value"

}
