package app.requirement

/**
 * The kind of the career tab's content (sales or marketing). Its name, lower-cased, is the API's
 * tab kind; actionLogSourceString starts the "source" value of the action logs.
 */
enum class ActionLogCategory(val actionLogSourceString: String) {
    SALES("sales"),
    MARKETING("marketing"),
}
