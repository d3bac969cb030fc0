/*
 * Value store of CompanyValviLia; the view model reads its current value and observes its relay.
 */
package app.company

import app.state.ValueStore as StateStore

class CompanyValviLiaRepository :
    StateStore<CompanyValviLia>(1)
