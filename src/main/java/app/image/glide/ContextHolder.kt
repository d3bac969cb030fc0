/*
 * Holds one Android Context, exposed as the read-only property context.
 */
package app.image.glide

import android.content.Context

class ContextHolder(val context: Context)
