/*
 * Holds one Callback, whose only method is a no-argument run.
 */
package app.search.badge

class CallbackHolder(val callback: Callback) {

    interface Callback {
        fun run()
    }
}
