/*
 * Holds an Android Context, exposed to this module through an internal property.
 */
package app.view

import android.content.Context

class AppComponentImpl(internal val context: Context) : AppComponent
