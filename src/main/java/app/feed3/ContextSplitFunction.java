/*
 * Maps an emitted String to a list of words for PostComposer. If the emitted text equals the
 * context's default text and is longer than one character, the result is that text alone.
 * Otherwise the captured str is split, not the emitted text, and its final token is dropped.
 */
package app.feed3;

import android.content.Context;

import collections.ArrayConversions;
import kotlin.collections.EmptyList;
import io.reactivex.rxjava3.functions.Function;
import lists.Lists;
import resources.TextResources;
import kotlin.jvm.internal.Intrinsics;
import text.StringConcat;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class ContextSplitFunction implements Function {
    public final PostComposer owner;
    public final Context context;
    public final String str;

    @Override
    public final Object apply(Object obj) {
        PostComposer postComposer = this.owner;
        Context context = this.context;
        String str = this.str;
        String text = (String) obj;
        Intrinsics.checkNotNullParameter(postComposer, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(str, "$str");
        Intrinsics.checkNotNullExpressionValue(text, "it");
        boolean matchesDefault = Intrinsics.areEqual(text, TextResources.defaultText(context));
        int index = 0;
        List list;
        if (matchesDefault && text.length() > 1) {
            list = Lists.listOf(text);
        } else {
            // Splits on whitespace and keeps every token except the last one.
            String[] strArr = Pattern.compile("\\n|\\s").split(str, -1);
            Intrinsics.checkNotNullExpressionValue(strArr, "compile(\"\\\\n|\\\\s\").split(str, -1)");
            // count is the number of leading tokens kept, one fewer than the split length, and is
            // clamped at zero.
            int count = strArr.length - 1;
            if (count < 0) {
                count = 0;
            }
            if (!(count >= 0)) {
                String message = StringConcat.concat("Requested element count ", count, " is less than zero.");
                throw new IllegalArgumentException(message.toString());
            }
            if (count == 0) {
                list = EmptyList.INSTANCE;
            } else if (count >= strArr.length) {
                list = ArrayConversions.toList(strArr);
            } else {
                // For example, "hi there" splits into two tokens, so count is 1 and the
                // single-element list ["hi"] is returned. With count 2 or more, the loop copies
                // the first count tokens in order into a new ArrayList and returns it at once.
                if (count != 1) {
                    ArrayList taken = new ArrayList<>(count);
                    int length = strArr.length;
                    int added = 0;
                    for (; index < length; index++) {
                        taken.add(strArr[index]);
                        if (++added == count) {
                            break;
                        }
                    }
                    return taken;
                }
                list = Lists.listOf(strArr[0]);
            }
        }
        return list;
    }

    public ContextSplitFunction(PostComposer owner, Context context, String str) {
        this.owner = owner;
        this.context = context;
        this.str = str;
    }
}
