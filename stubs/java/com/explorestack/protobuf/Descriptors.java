// Stand-in for Explorestack protobuf (Appodeal): compile surface only.
package com.explorestack.protobuf;

import java.util.List;

public class Descriptors {
    public static class FileDescriptor {
        /**
         * Null here; protobuf returns the file's top-level message types.
         */
        public List<Object> getMessageTypes() {
            return null;
        }
    }
}
