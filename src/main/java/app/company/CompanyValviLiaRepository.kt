package app.company

import app.view.StateStore

/**
 * Holds the current notice; the argument 1 is passed to StateStore as given.
 */
class CompanyValviLiaRepository :
    StateStore<CompanyValviLia>(1)
