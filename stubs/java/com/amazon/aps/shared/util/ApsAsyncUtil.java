// Stand-in for Amazon APS/DTB: compile surface only.
package com.amazon.aps.shared.util;

public class ApsAsyncUtil {
    public static void a(ApsExecutionListener listener, ApsResult<?> result, Object value) {}

    public interface ApsExecutionListener {}
}
