package com.ml.yunmonitord.model;

/**
 * The rule under which a device is shared with this account. power lists the rights granted
 * (3 time set, 4 push alarm, 5 device set, comma separated); rule is the days and hours it holds,
 * as ShareWeekAndContentUtils and TimeZoneUtil.checkRuleTime read them.
 */
public class ShareRuleHasPowerBean {
    public String power;
    public String rule;
}
