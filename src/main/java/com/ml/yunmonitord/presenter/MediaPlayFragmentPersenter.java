package com.ml.yunmonitord.presenter;

public class MediaPlayFragmentPersenter {

    /**
     * Where the request for a device's ability set stands.
     */
    public enum RequestAbilityStatus {
        REQUESTING, SUCCESS, FAIL
    }
}
