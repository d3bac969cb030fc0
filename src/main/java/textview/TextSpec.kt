package textview

import android.widget.TextView
import app.display.DisplayText
import app.view.TextViewHelper

/** Shows the text the spec resolves to (TextViewHelper.setTextFromSpec in extension form). */
fun TextView.setTextFromSpec(spec: DisplayText) = TextViewHelper.setTextFromSpec(this, spec)
