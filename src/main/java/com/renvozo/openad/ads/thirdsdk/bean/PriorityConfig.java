package com.renvozo.openad.ads.thirdsdk.bean;

import com.renvozo.openad.data.bean.material.Priority;

/**
 * One network of a schedule: its priority entry and the class name of its adapter.
 */
public class PriorityConfig {
    private final Priority priority;
    private final String adnClasspath;

    public PriorityConfig(Priority priority, String adnClasspath) {
        this.priority = priority;
        this.adnClasspath = adnClasspath;
    }

    public String getAdnClasspath() {
        return adnClasspath;
    }

    public String getSdkName() {
        return priority == null ? "" : priority.getName();
    }

    public String getPositionId() {
        return priority == null ? "" : priority.getAssocPositionId();
    }

    @Override
    public String toString() {
        return "PriorityConfig{sdkName='" + getSdkName() + "', positionId='" + getPositionId() + "', adnClasspath='" + adnClasspath + "'}";
    }
}
