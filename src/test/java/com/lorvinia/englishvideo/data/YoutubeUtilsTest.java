/*
 * Pins the ISO 8601 duration conversion: parseDuration yields milliseconds, and formatDuration
 * writes hours and minutes unpadded but seconds always as two digits.
 */
package com.lorvinia.englishvideo.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class YoutubeUtilsTest {
    final YoutubeUtils utils = new YoutubeUtils();

    private String shown(String isoDuration) {
        return utils.formatDuration(utils.parseDuration(isoDuration));
    }

    @Test
    public void durationsKeepTheirPartsAndPadOnlySeconds() {
        // 1 h 2 m 3 s = 3600000 + 120000 + 3000 = 3723000 ms.
        assertEquals(3723000, utils.parseDuration("PT1H2M3S"));
        assertEquals("1:2:03", shown("PT1H2M3S"));
        assertEquals("4:13", shown("PT4M13S"));
        assertEquals("0:58", shown("PT58S"));
        assertEquals("10:00", shown("PT10M"));
        assertEquals("2:0:00", shown("PT2H"));
        assertEquals("1:0:05", shown("PT1H5S"));
    }
}
