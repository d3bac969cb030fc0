/*
 * A function object that turns an Option of images into the held value or null, shared through one
 * companion instance.
 */
package fenbera.ui

import core.option.Option
import scan.FenbeRaImages

class ResultValueExtractor : (Option<FenbeRaImages>) -> FenbeRaImages? {
    companion object {
        val instance = ResultValueExtractor()
    }

    override fun invoke(it: Option<FenbeRaImages>): FenbeRaImages? {
        return it.getOrNull()
    }
}
