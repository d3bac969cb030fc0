/*
 * Encodes an event by writing its field a under one field descriptor named messagingClientEvent.
 * The descriptor is built once in the static initializer and shared through the singleton
 * instance.
 */
package app.messaging3;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;

import util.ExceptionHelper;

/**
 * messagingClientEvent フィールドをエンコードする Encoder
 */
public final class MessagingClientEventEncoder implements z5.d_2 {
    /** 共有インスタンス */
    public static final MessagingClientEventEncoder instance = new MessagingClientEventEncoder();
    public static final z5.c_2 descriptor;

    static {
        c6.d_2.a_2 annotationStrategy = c6.d_2.a_2.DEFAULT;
        Annotation numAnnotation = new c6.a_2(1, annotationStrategy);
        // The map is keyed by annotation type, so the descriptor can carry only one annotation of
        // each type.
        HashMap fields = new HashMap();
        fields.put(numAnnotation.annotationType(), numAnnotation);
        descriptor = new z5.c_2("messagingClientEvent", ExceptionHelper.toMap(fields), null);
    }

    /**
     * イベントの値を messagingClientEvent フィールドとして書き込む
     */
    @Override
    public final void encode(Object obj, Object dataEncoder) throws IOException {
        // Both casts throw ClassCastException if the caller passes any other types.
        z5.e_2 context = (z5.e_2) dataEncoder;
        p6.b_2 event = (p6.b_2) obj;
        context.f(descriptor, event.a);
    }
}
