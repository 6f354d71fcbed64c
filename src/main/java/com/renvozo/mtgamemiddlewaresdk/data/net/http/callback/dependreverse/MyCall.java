package com.renvozo.mtgamemiddlewaresdk.data.net.http.callback.dependreverse;

/**
 * Marks a download in flight for its URL, so the same URL is not fetched twice at once.
 */
public class MyCall {
}
