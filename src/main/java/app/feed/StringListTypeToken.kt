package app.feed

/**
 * Keeps the List<String> type argument at runtime as a subclass.
 */
class StringListTypeToken : p7.a_2<List<String>>()
