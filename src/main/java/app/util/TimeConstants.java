/*
 * Holds a zero constant and ten milliseconds in nanoseconds: 1,000,000,000 / 100 = 10,000,000.
 */
package app.util;

import java.util.concurrent.TimeUnit;

public final class TimeConstants {
  public static final int ZERO = 0;

  public static final long TEN_MILLISECONDS_IN_NANOS =
      TimeUnit.SECONDS.toNanos(1) / 100;
}
