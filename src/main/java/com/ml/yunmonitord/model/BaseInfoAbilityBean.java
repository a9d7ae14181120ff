package com.ml.yunmonitord.model;

import java.util.List;

/**
 * The base info items that a device reports, by key of its base info reply.
 */
public class BaseInfoAbilityBean {
    private List<String> Abilities;

    public List<String> getAbilities() {
        return Abilities;
    }
}
