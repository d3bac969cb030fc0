/*
 * Marks one throwable as suppressed by another through a Throwable.addSuppressed method found by
 * reflection, and hands out random sources. The lookup runs once, when the nested holder object is
 * first touched, and every instance shares the result.
 */
package error.suppress

import app.random.RandomBase
import app.random.ThreadLocalRandomSource
import java.lang.reflect.Method

open class SuppressionHelper {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        val addSuppressed = SuppressedMethodHolder.addSuppressedMethod
        // When no matching method was found, the call does nothing and the second exception is not
        // attached.
        if (addSuppressed != null) {
            addSuppressed.invoke(cause, exception)
        }
    }

    /**
     * Each call returns a new ThreadLocalRandomSource.
     */
    open fun createSuppressionStrategy(): RandomBase {
        return ThreadLocalRandomSource()
    }

    object SuppressedMethodHolder {
        val addSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.getMethods()
            var found: Method? = null
            for (m in methods) {
                // Only the overload with exactly one Throwable parameter matches.
                if (m.getName() == "addSuppressed" && m.getParameterTypes().size == 1 && m.getParameterTypes()[0] == Throwable::class.java) {
                    found = m
                    break
                }
            }
            addSuppressedMethod = found

            // Also scans for getSuppressed; the result is not kept.
            var i = 0
            val len = methods.size
            while (i < len && methods[i].getName() != "getSuppressed") {
                i++
            }
        }
    }
}
