package com.renvozo.push;

/**
 * A message from the push server: a title, a text and the page it links to.
 */
public class PushMessage {
	public String title;
	public String content;
	public String url;
	/** True for a message that announces a new version. */
	public boolean update;
}
