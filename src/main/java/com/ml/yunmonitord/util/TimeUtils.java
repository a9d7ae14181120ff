/*
 * Formats epoch milliseconds with TimeSetBean's pattern in the default time zone, using US locale
 * symbols.
 */
package com.ml.yunmonitord.util;

import com.ml.yunmonitord.model.TimeSetBean;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtils {

    public static String msecToString(long time) {
        return new SimpleDateFormat(TimeSetBean.TIME_FORMAT, Locale.US).format(time);
    }
}
