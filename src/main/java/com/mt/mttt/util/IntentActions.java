/*
 * Intent action strings under the app's package prefix for the edit, puzzle and decopic actions.
 */
package com.mt.mttt.util;

public class IntentActions {
    public static final String EDIT_ACTION = "com.mt.mttt.intent.action.EDIT";

    public static final String PUZZLE_ACTION = "com.mt.mttt.intent.action.PUZZLE";

    public static final String DECOPIC_ACTION = "com.mt.mttt.intent.action.DECOPIC";
}
