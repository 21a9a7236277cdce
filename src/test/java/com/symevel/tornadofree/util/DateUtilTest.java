/*
 * Checks DateUtil's time arithmetic and formatting against a Joda clock frozen at a fixed UTC
 * instant, so every result is deterministic. setUp freezes the clock and saves the default zone,
 * and tearDown restores both so later tests see the real clock and zone again.
 */
package com.symevel.tornadofree.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DateUtilTest {
    /**
     * The frozen "now" is 20:00 UTC, and every offset passed to iso is measured from it.
     */
    private static final long NOW = new DateTime(2026, 5, 1, 20, 0, DateTimeZone.UTC).getMillis();
    private final DateUtil dateUtil = new DateUtil();
    private DateTimeZone defaultZone;

    @Before
    public void setUp() {
        DateTimeUtils.setCurrentMillisFixed(NOW);
        // Saved because one test changes the default zone, which tearDown puts back.
        defaultZone = DateTimeZone.getDefault();
    }

    @After
    public void tearDown() {
        DateTimeUtils.setCurrentMillisSystem();
        DateTimeZone.setDefault(defaultZone);
    }

    /**
     * For example, iso(90_000) is the UTC ISO string for 20:01:30, the form DateUtil's methods
     * parse.
     */
    private static String iso(long fromNowMillis) {
        return new DateTime(NOW + fromNowMillis, DateTimeZone.UTC).toString();
    }

    @Test
    public void arrivalCountsDownAndIsClampedAtZeroOnceItHasPassed() {
        assertEquals(90_000, dateUtil.getTornadoArrivalTime(iso(90_000)));
        // An arrival already 1,000 ms past gives 0, not -1,000, while the time since arrival
        // reports the positive 1,000.
        assertEquals(0, dateUtil.getTornadoArrivalTime(iso(-1_000)));
        assertEquals(1_000, dateUtil.getTimeSinceTornadoArrival(iso(-1_000)));
    }

    @Test
    public void alertExpiresAtExactlyThirtyMinutes() {
        // Exactly 1,800,000 ms old counts as expired and one millisecond younger does not, so the
        // boundary is inclusive.
        assertTrue(dateUtil.checkPushNotifExpired(iso(-30 * 60_000)));
        assertFalse(dateUtil.checkPushNotifExpired(iso(-30 * 60_000 + 1)));
    }

    @Test
    public void sentAtIsTheHourAndMinuteInTheDefaultZone() {
        DateTimeZone.setDefault(DateTimeZone.forID("America/Chicago"));

        // 20:05 UTC is 15:05 in Chicago under May daylight time (UTC-5), which gives 3:05 PM.
        assertEquals("Sent at 3:05 PM", dateUtil.parseSentAt("2026-05-01T20:05:00Z"));
    }
}
