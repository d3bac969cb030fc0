/*
 * Sets the holder's loaded container record to null when invoked.
 */
package company.connection

class ClearMyConnection(private val holder: MyConnectionList) : () -> Unit {
    override fun invoke() {
        holder.myConnection = null
    }
}
