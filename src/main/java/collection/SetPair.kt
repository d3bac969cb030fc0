/*
 * Holds two insertion-ordered sets, keys and values, with no synchronization of its own.
 */
package collection

/**
 * この構造体は並行処理中でインスタンスを共有しない(スレッドそれぞれに専用のインスタンスとする)ことで正常に動くことを想定しています
 */
internal class SetPair {
    val keys: LinkedHashSet<Any> = LinkedHashSet()
    val values: LinkedHashSet<Any> = LinkedHashSet()
}
