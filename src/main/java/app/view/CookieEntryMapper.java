/*
 * Maps a map entry to a "key=value" string, using an empty value when the entry's value is null.
 */
package app.view;

import java.util.Map;

import io.reactivex.rxjava3.functions.Function;

public final class CookieEntryMapper implements Function {
    @Override // functions.Function
    public final Object apply(Object obj) throws Throwable {
        Map.Entry entry = (Map.Entry) obj;
        String value = entry.getValue() == null ? "" : (String) entry.getValue();
        return (String) entry.getKey() + "=" + value;
    }
}
