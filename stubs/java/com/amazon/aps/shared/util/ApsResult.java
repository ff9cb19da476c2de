// Stand-in for Amazon APS/DTB: compile surface only.
package com.amazon.aps.shared.util;

public class ApsResult<T> {}
