/*
 * Adds the exception to the cause as a suppressed one on API 19 or newer, or when the API level is
 * unknown; otherwise it defers to the superclass.
 */
package exception.android

open class a_2 : nd.a_2() {
	final override fun a(cause: Throwable, exception: Throwable) {
		val sdkInt = a_3.a
		
		if (sdkInt == null || sdkInt >= 19) { // 19 -> SDK_INT 19 -> Android 4.4 (KITKAT)
			cause.addSuppressed(exception)
		} else {
			super.a(cause, exception)
		}
	}
	
	object a_3 {
		val a: Int?
		
		init {
			/*
			 * Read Build.VERSION.SDK_INT reflectively.
			 */
			val version = try {
				Class.forName("android.os.Build\$VERSION")
					.getField("SDK_INT")
					.get(null)
					.let { it as? Int }
			} catch (t: Throwable) {
				null
			}
			
			// A failed lookup, a non-Int value or a non-positive value all leave the level
			// unknown.
			a = when {
				version == null -> null
				version > 0 -> version
				else -> null
			}
		}
	}
}
