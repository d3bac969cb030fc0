// Stand-in for Google Nearby Messages (com.google.android.gms:play-services-nearby), which the
// registry does not serve. A device API: the devices near by are the other clients in this
// process (see MessagesClient). Only the members the app calls.
package com.google.android.gms.nearby.messages;

public class Strategy {
    public static final int TTL_SECONDS_DEFAULT = 300;
    public static final int TTL_SECONDS_INFINITE = Integer.MAX_VALUE;
    public static final Strategy DEFAULT = new Builder().build();

    private final int ttlSeconds;

    private Strategy(int ttlSeconds) {
        this.ttlSeconds = ttlSeconds;
    }

    public int getTtlSeconds() {
        return ttlSeconds;
    }

    public static class Builder {
        private int ttlSeconds = TTL_SECONDS_DEFAULT;

        public Builder setTtlSeconds(int ttlSeconds) {
            this.ttlSeconds = ttlSeconds;
            return this;
        }

        public Strategy build() {
            return new Strategy(ttlSeconds);
        }
    }
}
