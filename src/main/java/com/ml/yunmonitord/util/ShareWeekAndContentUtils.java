package com.ml.yunmonitord.util;

import java.util.Arrays;

/**
 * Reads the power of a share rule: the rights granted, comma separated (3 time set, 4 push alarm,
 * 5 device set). Each has* method returns 0 when the right is granted and 1 when it is not.
 */
public class ShareWeekAndContentUtils {

    public static int hasTimeSet(String power) {
        return hasRight(power, "3");
    }

    public static int hasPushAlarm(String power) {
        return hasRight(power, "4");
    }

    public static int hasDeviceSet(String power) {
        return hasRight(power, "5");
    }

    private static int hasRight(String power, String right) {
        return power != null && Arrays.asList(power.split(",")).contains(right) ? 0 : 1;
    }
}
