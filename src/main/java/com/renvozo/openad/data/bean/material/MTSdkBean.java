package com.renvozo.openad.data.bean.material;

import java.io.Serializable;
import java.util.List;

/**
 * The networks a bid hands on to, in priority order, with how many run at once and the time limit.
 */
public class MTSdkBean implements Serializable {
    private List<Priority> priorityList;
    private int maxBandwith;
    private int timeout;

    public MTSdkBean(List<Priority> priorityList, int maxBandwith, int timeout) {
        this.priorityList = priorityList;
        this.maxBandwith = maxBandwith;
        this.timeout = timeout;
    }

    public List<Priority> getPriorityList() {
        return priorityList;
    }

    public int getMaxBandwith() {
        return maxBandwith;
    }

    public int getTimeout() {
        return timeout;
    }
}
