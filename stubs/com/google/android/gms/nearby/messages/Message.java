// Stand-in for Google Nearby Messages (com.google.android.gms:play-services-nearby), which the
// registry does not serve. Only the members the app uses: a message is its content bytes.
package com.google.android.gms.nearby.messages;

public class Message {
    private final byte[] content;

    public Message(byte[] content) {
        this.content = content;
    }

    public byte[] getContent() {
        return content;
    }
}
