package api.client

import java.util.AbstractMap.SimpleImmutableEntry

/**
 * Form fields for a @FieldMap parameter where one name may repeat ("tags[][id]" once per tag):
 * the pairs are kept in the order they were added and Retrofit sends each as its own field.
 * Looking a name up gives its first value.
 */
class FormParams : AbstractMap<String, String>() {

    private val pairs = LinkedHashSet<Map.Entry<String, String>>()

    fun add(name: String, value: String) {
        pairs.add(SimpleImmutableEntry(name, value))
    }

    override val entries: Set<Map.Entry<String, String>>
        get() = pairs
}
