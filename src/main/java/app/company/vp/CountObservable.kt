/*
 * Value source of integers that adds nothing of its own.
 */
package app.company.vp

import app.webview.ValueSource

interface CountObservable : ValueSource<Int>
