/*
 * Turns timestamp strings from push payloads into epoch milliseconds with Joda-Time and compares
 * them with the current UTC instant. The results count down to an arrival, count up after it,
 * label the send time and test a 30-minute expiry.
 */
package com.symevel.tornadofree.util;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;

public class DateUtil {
  private static final String DATE_TIME_FORMAT = "h:mm a";
  private static final String SENT_AT = "Sent at ";
  private static final long NOTIFICATION_EXPIRATION_IN_MILLS = 1800000; // 30 minutes
  private static final int ZERO = 0;

  public long convertPushTimestampToMillis(String timeStamp) {
    DateTime dateTime = new DateTime(timeStamp);
    return dateTime.getMillis();
  }

  public long getTornadoArrivalTime(String timeStamp) {
    long result;

    result = convertPushTimestampToMillis(timeStamp) - DateTime.now(DateTimeZone.UTC).getMillis();

    // Clamps to zero once the arrival instant has passed: reaching the user 90 s from now gives
    // 90000, and 10 s ago gives 0.
    if (result > 0) {
      return result;
    } else {
      return ZERO;
    }
  }

  public long getTimeSinceTornadoArrival(String timeStamp) {
    long reachingUserAt = convertPushTimestampToMillis(timeStamp);
    return DateTime.now(DateTimeZone.UTC).getMillis() - reachingUserAt;
  }

  public String parseSentAt(String timeStamp) {

    long sentAtMillis = convertPushTimestampToMillis(timeStamp);
    DateTime dateTime = new DateTime(sentAtMillis);
    // Printed in the device's default time zone, for example "Sent at 3:07 PM".
    return SENT_AT + DateTimeFormat.forPattern(DATE_TIME_FORMAT).print(dateTime);
  }

  public boolean checkPushNotifExpired(String timeStamp) {
    long sentAtInMills = convertPushTimestampToMillis(timeStamp);

    long currentTimeInMillis = DateTime.now(DateTimeZone.UTC).getMillis();

    // A send 29 minutes old gives 1740000, which is under 1800000, so the result is false; exactly
    // 30 minutes already counts as expired.
    return (currentTimeInMillis - sentAtInMills) >= NOTIFICATION_EXPIRATION_IN_MILLS;
  }
}
