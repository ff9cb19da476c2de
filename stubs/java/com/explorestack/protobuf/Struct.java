// Stand-in for Explorestack protobuf (Appodeal): compile surface only.
package com.explorestack.protobuf;

public class Struct {
    /**
     * Null here, where protobuf returns a builder merged from the prototype.
     */
    public static Builder newBuilder(Struct prototype) {
        return null;
    }

    public static class Builder {
        public Builder mergeFrom(Struct other) {
            return null;
        }

        public Struct buildPartial() {
            return null;
        }
    }
}
