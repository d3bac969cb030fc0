/*
 * Key-value store contract for contact extras, with String keys and values of any type.
 */
package app.contacts

import store.KeyedStoreProvider

interface ContactExtras : KeyedStoreProvider<String, Any>
