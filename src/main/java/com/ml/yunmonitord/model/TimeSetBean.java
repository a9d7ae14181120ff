/*
 * Gson fills the capitalized fields. millisecond is transient, so Gson neither reads nor writes
 * it, and it stays 0 until parseTime runs. Time has no setter here, and assembleTime only returns
 * the text without storing it. Offset can be set but has no getter.
 */
package com.ml.yunmonitord.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * A device's time settings. Time is the device's wall clock as "yyyy-MM-dd HH:mm:ss", the one
 * format the device uses; parseTime reads it into millisecond and assembleTime writes it back.
 */
public class TimeSetBean {
    public static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private String Time;
    private int TimeZone;
    private String NTPServer;
    private int EnableNTP;
    private int TimeInterval;
    private String Offset;
    private transient long millisecond;

    public void parseTime() {
        try {
            // No zone is set, so the text is read in the phone's default zone, not in the device's
            // TimeZone; Locale.US keeps the digits ASCII whatever the phone's language.
            millisecond = new SimpleDateFormat(TIME_FORMAT, Locale.US).parse(Time).getTime();
        } catch (ParseException e) {
            // Text that does not match the format gives 0.
            millisecond = 0;
        }
    }

    public String assembleTime(long time) {
        // Formats in the phone's default zone as well, so a value from parseTime comes back as the
        // same text.
        return new SimpleDateFormat(TIME_FORMAT, Locale.US).format(time);
    }

    public long getMillisecond() {
        return millisecond;
    }

    public void setMillisecond(long millisecond) {
        this.millisecond = millisecond;
    }

    public int getTimeZone() {
        return TimeZone;
    }

    public void setTimeZone(int timeZone) {
        TimeZone = timeZone;
    }

    public String getNTPServer() {
        return NTPServer;
    }

    public void setNTPServer(String NTPServer) {
        this.NTPServer = NTPServer;
    }

    public int getEnableNTP() {
        return EnableNTP;
    }

    public void setEnableNTP(int enableNTP) {
        EnableNTP = enableNTP;
    }

    public int getTimeInterval() {
        return TimeInterval;
    }

    public void setTimeInterval(int timeInterval) {
        TimeInterval = timeInterval;
    }

    public void setOffset(String offset) {
        Offset = offset;
    }
}
