// Stand-in for Google Nearby Messages (com.google.android.gms:play-services-nearby), which the
// registry does not serve. A device API: the devices near by are the other clients in this
// process (see MessagesClient). Only the members the app calls.
package com.google.android.gms.nearby.messages;

public final class SubscribeOptions {
    private final Strategy strategy;

    private SubscribeOptions(Strategy strategy) {
        this.strategy = strategy;
    }

    public Strategy getStrategy() {
        return strategy;
    }

    public static class Builder {
        private Strategy strategy = Strategy.DEFAULT;

        public Builder setStrategy(Strategy strategy) {
            this.strategy = strategy;
            return this;
        }

        public SubscribeOptions build() {
            return new SubscribeOptions(strategy);
        }
    }
}
