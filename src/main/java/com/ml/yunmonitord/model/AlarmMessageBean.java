package com.ml.yunmonitord.model;

/**
 * Empty "Data" payload of a device read request.
 */
public class AlarmMessageBean {
}
