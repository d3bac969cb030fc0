/*
 * Holds an Int and, when invoked, returns the text "value is N" for it.
 */
package net.dorviria.component.upload_card.ui.fenbeRa

class IntValueText(private val value: Int) : () -> Any {

    override fun invoke(): Any =
            "value is $value"

}
