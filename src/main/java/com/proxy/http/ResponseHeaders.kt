/*
 * Builds one header block as a string: the caller's first line, a fixed "Accept-Ranges: bytes"
 * line, then each non-empty line passed in.
 */
package com.proxy.http

abstract class ResponseHeaders private constructor() {
    companion object {
        fun buildHeader(partial: String, contentLength: String, range: String, mime: String): String {
            val header = StringBuilder()
            header.append(partial).append("\n")
                .append("Accept-Ranges: bytes\n")
                .append(if (contentLength.isEmpty()) "" else "$contentLength\n")
                .append(if (range.isEmpty()) "" else "$range\n")
                .append(if (mime.isEmpty()) "\n" else "$mime\n\n")

            return header.toString()
        }
    }
}
