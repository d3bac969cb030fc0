package itemviews

import app.listeners.DialogCallbacks

/**
 * The views of a card info row (a phone number, mail address, address or URL of the card): the
 * same views the card info binders (app.listeners.CardInfoBinder, CompanyItemBinder) bind.
 */
interface CardInfoViews : DialogCallbacks
