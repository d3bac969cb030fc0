/*
 * Sends a string as an HTTP body encoded with the platform default charset and with no content
 * type; a null string is sent as an empty body.
 */
package app.net;

import com.google.api.client.http.HttpContent;

import java.io.IOException;
import java.io.OutputStream;

public final class PlainTextBody implements HttpContent {
    public final String content;

    public PlainTextBody(String str) {
        this.content = str;
    }

    @Override
    public final void writeTo(OutputStream outputStream) throws IOException {
        String str = this.content;
        if (str != null) {
            outputStream.write(str.getBytes());
        }
        outputStream.flush();
    }

    @Override
    public final boolean retrySupported() {
        return true;
    }

    @Override
    public final long getLength() throws IOException {
        String str = this.content;
        if (str == null) {
            return 0L;
        }
        return str.getBytes().length;
    }

    @Override
    public final String getType() {
        return null;
    }
}
