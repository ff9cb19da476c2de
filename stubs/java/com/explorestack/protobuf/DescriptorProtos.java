// Stand-in for Explorestack protobuf (Appodeal): compile surface only.
package com.explorestack.protobuf;

public class DescriptorProtos {
    /**
     * Null here; protobuf returns the descriptor of descriptor.proto.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return null;
    }
}
