/*
 * Reads the OCR result stored as JSON in shared preferences and exposes it as a card collection.
 * `observeChanges` emits the current value first, then re-reads it on each change to the OCR key,
 * delivering on the main thread.
 */
package onboarding.state

import card.step.CardCollection
import app.preferences.AppPreferences
import app.preferences.SharedKey
import app.rx.dispatch.observeOnMainThread
import json.fromJson
import ocr2.OCRResult
import io.reactivex.rxjava3.core.Observable

class OcrResultStore(
    private val sharedPreferences: AppPreferences
) : CardCollection {

    override fun observeChanges(): Observable<OCRResult> =
        sharedPreferences.observeChanges()
            .filter { it.second == SharedKey.SHARED_KEY_OCR_RESULT.name }
            .map { getValue() }
            .startWithItem(getValue())
            .observeOnMainThread()

    override val isEmpty: Boolean
        get() = getOcrResult() == null

    /**
     * Throws IllegalStateException when no result parses, so check `isEmpty` first;
     * `observeChanges` calls this right away for its first item.
     */
    override fun getValue(): OCRResult =
        getOcrResult() ?: throw IllegalStateException()

    private fun getOcrResult(): OCRResult? =
        fromJson(
            sharedPreferences.getString(SharedKey.SHARED_KEY_OCR_RESULT, ""),
            sharedPreferences.gson,
            OCRResult::class.java
        )
}
