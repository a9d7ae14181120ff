/*
 * Supplies the time zone labels and sync hour choices for device settings, and tests whether a
 * moment falls inside a share rule's days and hours.
 */
package com.ml.yunmonitord.util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TimeZoneUtil {
    /**
     * The 33 labels run west to east, and a label's position is its zone id for type 0, so
     * "(GMT+08:00) Beijing" is 26 there and 27 for other types.
     */
    private static final String[] ZONES = {
            "(GMT-12:00) International Date Line West", "(GMT-11:00) Midway Island", "(GMT-10:00) Hawaii",
            "(GMT-09:00) Alaska", "(GMT-08:00) Pacific Time", "(GMT-07:00) Mountain Time",
            "(GMT-06:00) Central Time", "(GMT-05:00) Eastern Time", "(GMT-04:00) Atlantic Time",
            "(GMT-03:30) Newfoundland", "(GMT-03:00) Brasilia", "(GMT-02:00) Mid-Atlantic", "(GMT-01:00) Azores",
            "(GMT+00:00) London", "(GMT+01:00) Paris", "(GMT+02:00) Athens", "(GMT+03:00) Moscow",
            "(GMT+03:30) Tehran", "(GMT+04:00) Abu Dhabi", "(GMT+04:30) Kabul", "(GMT+05:00) Islamabad",
            "(GMT+05:30) New Delhi", "(GMT+05:45) Kathmandu", "(GMT+06:00) Dhaka", "(GMT+06:30) Yangon",
            "(GMT+07:00) Bangkok", "(GMT+08:00) Beijing", "(GMT+09:00) Tokyo", "(GMT+09:30) Adelaide",
            "(GMT+10:00) Sydney", "(GMT+11:00) Solomon Islands", "(GMT+12:00) Auckland", "(GMT+13:00) Nuku'alofa"};

    /** Zone id to label, in zone order. An NVR (type 0) numbers its zones from 0, an IPC from 1. */
    public static Map<Integer, String> getTimeZoneHashMap(int deviceType) {
        // A LinkedHashMap keeps insertion order, so iterating the map lists the zones in array
        // order.
        Map<Integer, String> map = new LinkedHashMap<>();
        for (int i = 0; i < ZONES.length; i++) {
            map.put(deviceType == 0 ? i : i + 1, ZONES[i]);
        }
        return map;
    }

    /** The sync intervals offered, in hours. */
    public static List<String> dayHour() {
        List<String> hours = new ArrayList<>();
        for (int i = 1; i <= 24; i++) {
            hours.add(String.valueOf(i));
        }
        return hours;
    }

    /**
     * Whether a share rule holds now. The rule is "1111111|HH:mm-HH:mm": a flag for each day from
     * Monday to Sunday, then the hours it holds on those days.
     */
    public static boolean checkRuleTime(String rule) {
        return checkRuleTime(rule, Calendar.getInstance());
    }

    public static boolean checkRuleTime(String rule, Calendar now) {
        try {
            String[] parts = rule.split("\\|");
            // DAY_OF_WEEK runs from Sunday 1 to Saturday 7; adding 5 and taking mod 7 maps Monday
            // to 0, Saturday to 5 and Sunday to 6, which are the flag positions.
            int day = (now.get(Calendar.DAY_OF_WEEK) + 5) % 7;
            String[] hours = parts[1].split("-");
            // Minutes since midnight, so 14:35 gives 875; both ends of the window count, and a
            // window whose start is after its end matches no minute.
            int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
            return parts[0].charAt(day) == '1' && minutes(hours[0]) <= minute && minute <= minutes(hours[1]);
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static int minutes(String time) {
        String[] hm = time.split(":");
        return Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1]);
    }
}
