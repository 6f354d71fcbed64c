/*
 * Pairs a group id with the bucket values the group covers. containsCode scans the array linearly
 * and treats a null array as covering nothing. HashBucketCodeSet uses it to pick the groups that
 * hold the device's bucket.
 */
package com.renvozo.library.abtesting;

/**
 * 表示一组（group）的AB Testing的Code集合。每组下面可以有多个可用的code。
 */
public class CodeGroup {
    protected int groupId;
    protected int[] codes;

    public CodeGroup(int groupId, int[] codes) {
        this.groupId = groupId;
        this.codes = codes;
    }

    protected boolean containsCode(int code) {
        if (codes == null) {
            return false;
        }
        for (int i = 0; i < codes.length; ++i) {
            if (codes[i] == code) {
                return true;
            }
        }
        return false;
    }
}
