package com.mt.mttt.share;

/**
 * Held by the share screen, which never sets it.
 */
class SinaShareListener {
}
