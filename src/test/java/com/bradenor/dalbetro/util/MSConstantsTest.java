/*
 * Plain JUnit tests of static MSConstants helpers: grade and table codes derived from lesson and
 * topic ids, URLs built from the settable base URL, and date parsing. The base-URL test puts the
 * previous value back in a finally block, because the setting is static and other tests in the run
 * depend on it.
 */
package com.bradenor.dalbetro.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class MSConstantsTest {

    @Test
    public void lessonIdsNameTheirGradeFolderAndScreenTable() {
        // Each expected code is fixed by these assertions alone; ids from different ranges, such
        // as 29 and 55, give the same code.
        assertEquals("08", MSConstants.getGradeCode(29));
        assertEquals("08", MSConstants.getGradeCode(55));
        assertEquals("10", MSConstants.getGradeFolder(505));
        assertEquals("07", MSConstants.getGradeFolder(7));
        assertEquals("07", MSConstants.getGradeCode(613));
        assertEquals("_9", MSConstants.getTableSuffix(301));
        assertEquals("_8", MSConstants.getGradeForTopic(2901));
        assertEquals("08", MSConstants.extractIndex("[{\"topic\":0,\"topicId\":0,\"screen\":0},{\"topic\":1,\"topicId\":2901,\"screen\":2}]"));
        // Input that is not JSON gives an empty string instead of an exception.
        assertEquals("", MSConstants.extractIndex("not json"));
    }

    @Test
    public void queuedServicesResolveOnTheBaseUrlSetting() {
        // Saved so that the finally block can restore it.
        String previous = MSConstants.baseUrl;
        try {
            MSConstants.setBaseUrl("http://127.0.0.1:5000/");
            // A service's URL is the base URL followed by that service's path.
            assertEquals("http://127.0.0.1:5000/api/jsonws/timespent/save",
                    MSConstants.HttpServiceType.getUrl(MSConstants.HttpServiceType.TIMESPENT_SAVE.code));
            // BASE_URL changes along with setBaseUrl.
            assertEquals("http://127.0.0.1:5000/", MSConstants.BASE_URL);
            // A code that no service has gives null.
            assertNull(MSConstants.HttpServiceType.getUrl(99));
        } finally {
            MSConstants.setBaseUrl(previous);
        }
    }

    @Test
    public void launchDateParsesToItsInstant() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        // Parses the LAUNCHDATE string into milliseconds, which the calendar then splits into
        // year, month and day.
        calendar.setTimeInMillis(MSConstants.getMilliSecondPerDate(MSConstants.LAUNCHDATE));
        assertEquals(2017, calendar.get(java.util.Calendar.YEAR));
        assertEquals(java.util.Calendar.JANUARY, calendar.get(java.util.Calendar.MONTH));
        assertEquals(24, calendar.get(java.util.Calendar.DAY_OF_MONTH));
        // A string that cannot be parsed gives 0.
        assertEquals(0, MSConstants.getMilliSecondPerDate("someday"));
    }
}
