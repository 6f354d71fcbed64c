package com.renvozo.library.abtesting;

/**
 * A feature switch that is on for one A/B group: testCode in the test environment, releaseCode
 * in release.
 */
public class ABTestingSwitch {
    private final int testCode;
    private final int releaseCode;

    public ABTestingSwitch(int testCode, int releaseCode) {
        this.testCode = testCode;
        this.releaseCode = releaseCode;
    }

    public int getTestCode() {
        return testCode;
    }

    public int getReleaseCode() {
        return releaseCode;
    }
}
