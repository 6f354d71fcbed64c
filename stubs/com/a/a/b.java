// Stand-in for the shrunk string joiner that the video cache's CacheResponder calls (b.a.a(lines...)):
// it joins the non-empty lines of an HTTP response head, each closed by CRLF, and ends the head with an empty line.
package com.a.a;

public class b {
    public static final b a = new b("\r\n");

    private final String separator;

    private b(String separator) {
        this.separator = separator;
    }

    public String a(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null && !part.isEmpty()) {
                builder.append(part).append(separator);
            }
        }
        return builder.append(separator).toString();
    }
}
