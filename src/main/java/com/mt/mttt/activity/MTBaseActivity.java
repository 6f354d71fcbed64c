package com.mt.mttt.activity;

/**
 * Base of the home screen.
 */
public class MTBaseActivity extends MTActivity {
}
