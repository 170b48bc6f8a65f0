package syleza.cloudpos.presenter.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Server times (online orders, member expiry, points periods) come in ISO form with a 'T'. */
public class DateUtilsTest {

    @Test
    public void isoTimeParsesAsTheSameInstant() {
        String f = "yyyy-MM-dd HH:mm:ss";
        // The "T" form must give the same millis under the space pattern.
        assertEquals(DateUtils.parseMillis("2021-03-01 10:20:30", f), DateUtils.parseMillis("2021-03-01T10:20:30", f));
    }
}
