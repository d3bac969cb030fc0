/*
 * Builds a TextView2 from a given TextState.
 */
package app.label.select

interface TextViewFactory {
    fun createTextView(state: TextState): TextView2
}
