package com.renvozo.openad.data.bean.material;

import java.io.Serializable;

/**
 * One network in a bid's schedule: its name ("toutiao", "gdt", ...) and its own position id.
 */
public class Priority implements Serializable {
    private String name;
    private String assocPositionId;

    public Priority(String name, String assocPositionId) {
        this.name = name;
        this.assocPositionId = assocPositionId;
    }

    public String getName() {
        return name;
    }

    public String getAssocPositionId() {
        return assocPositionId;
    }
}
