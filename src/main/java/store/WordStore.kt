package store

/** Looks up the entries matching one search word (CardListUseCase, word lookup). */
interface WordStore {
    fun find(word: String): Any
}
