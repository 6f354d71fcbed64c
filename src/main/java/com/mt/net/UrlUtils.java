/*
 * String helpers for URLs. They build and split query strings of NameValuePair2 pairs, pull a
 * single parameter or the access token out of a URL, percent-decode to UTF-8, read an HTTP
 * response body as text and take the last path segment. buildQueryString and parseQueryString
 * neither encode nor decode values; decoding happens only in urlDecode.
 */
package com.mt.net;

import com.mt.mttt.util.StringUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;

public class UrlUtils {
    public static String buildQueryString(List<NameValuePair2> params) {
    	// A null or empty list is rejected with NullPointerException. Names and values are
    	// appended raw, so an "&" or "=" inside a value would split it when the string is parsed
    	// again.
    	if( null == params || params.size() == 0 ){
    		throw new NullPointerException(params + " is null");
    	}
           
        StringBuilder sb = new StringBuilder();
        for(NameValuePair2 p : params){
        	sb.append(p.getName()).append("=").append(p.getValue()).append("&");
        }       
        // Removes the trailing "&", e.g. pairs a=1 and b=2 give "a=1&b=2". The non-empty check
        // above ensures there is one to remove.
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString(); 
    }
    
    public static String extractAccessToken(String url){
    	try {
			String accessToken = null;
			// The token runs from just after "access_token=" to the next "&" or the end, e.g.
			// "#access_token=abc&x=1" gives "abc". The first occurrence wins, even inside a longer
			// name, and null is returned when the text is absent.
			if (url.contains("access_token=")) {
				int start = url.indexOf("access_token=")
						+ "access_token=".length();
				int end = url.indexOf("&", start);
				accessToken = url.substring(start, end == -1 ? url.length()
						: end);
			}
			return accessToken;
		} catch (Exception e) {
			return null;
		}
	}
    
    public static List<NameValuePair2> parseQueryString(String query1) {
    	String query = query1;
    	if (query.startsWith("?")) {
			query = query.substring(1);
		}
        List<NameValuePair2> params = new ArrayList<NameValuePair2>();
        if (query != null && !query.equals("")) {
            String[] q = query.split("&");
            for (String s : q) {
                // Only pieces containing "=" are kept. Splitting on "=" uses the first two parts,
                // so "a=b=c" gives name "a" and value "b", and "a=" gives an empty value because
                // split drops trailing empty strings.
                if (s != null && !s.equals("") && s.indexOf('=')>-1) {
                	String[] split = s.split("=");
                    params.add(new NameValuePair2(split[0], split.length > 1 ? split[1] : ""));                    
                }
            }
        }
        return params; 
    }
    
    private static boolean isNameChar(char c) {
    	return Character.isLetterOrDigit(c) || c == '_' || c == '-' || c == '.';
    }
    
    public static String getQueryParam(String url, String paramName) {
		if (StringUtils.isEmpty(url)) {
			throw new NullPointerException("URL is null");
		}

		if (StringUtils.isEmpty(paramName)) {
			throw new NullPointerException("paramater name is null");
		}

		// Appending "=" makes the name match only when "=" follows it directly.
		paramName += '=';
		int found = url.indexOf(paramName);
		// Skips matches that follow a name character, so "id=" is not taken from inside "uid=". In
		// "x?uid=1&id=2", the hit at "uid" is skipped and "2" is returned. A match at index 0 is
		// accepted without this check.
		while (found > 0 && isNameChar(url.charAt(found - 1))) {
			found = url.indexOf(paramName, found + 1);
		}
		if (found != -1) {
			int start = found + paramName.length();
			int end = url.indexOf("&", start);
			end = end == -1 ? url.length() : end;
			return url.substring(start, end);
		}
		return null;
	}
    
    public static String urlDecode(String url) {
        // The first pass counts output bytes: each "%XX" is one byte and every other char is one,
        // so "a%20b" gives 3. The second pass casts plain chars to a byte, keeping only their low
        // 8 bits, and parses each escape as two hex digits. The bytes are then read as UTF-8, so a
        // run of escapes forming one UTF-8 sequence becomes a single character, and "+" is left
        // unchanged.
        int num=0,len=url.length();
        for(int i=0;i<url.length();i++){
            // each %XX escape counts as one byte
            if(url.charAt(i)=='%'){
                i+=2;
            }
            num++;
        }
        byte[] decodeUrl=new byte[num];
        int ci=0;
        for(int j=0;j<len;j++){
            if(url.charAt(j)!= '%'){
                decodeUrl[ci]=(byte)url.charAt(j);
                ci++;
            }else {
                decodeUrl[ci]=Integer.valueOf(""+url.charAt(j+1)+url.charAt(j+2),16).byteValue();
                j+=2;
                ci++;
            }
        }
        String ts = "";
        try {
            ts = new String(decodeUrl, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return ts;
    }
    
    /**
     * Joins lines without their line breaks, so a multi-line body comes back run together. The
     * reader uses the platform default charset. It returns null on IOException or
     * IllegalStateException, and the finally block closes the reader.
     */
    public static String readResponseText(HttpResponse resp){        
        try {
    	    InputStream in = resp.getEntity().getContent();  		        
    		BufferedReader reader = new BufferedReader(new InputStreamReader(in), 4000);
    		try {
            StringBuilder sb = new StringBuilder();
            
            String line;
            while( (line = reader.readLine()) != null ){
            	sb.append(line);
            }
            return sb.toString();			
    		} finally {
    			try {
    				reader.close();
    			} catch (IOException e) {
    				e.printStackTrace();
    			}
    		}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}         
        
        return null;
    }
    
    /**
     * Returns the text after the last "/", e.g. "a/b/c.png" gives "c.png". It returns null when
     * there is no "/" or the URL ends with one, and any query string is kept.
     */
    public static String getLastPathSegment(String url){
    	if( url != null ){
    		int pos = url.lastIndexOf("/");
        	if( pos != -1 && pos < url.length()-1 ){
        		return url.substring(pos+1);
        	}
    	}    	    	    	
    	return null;
    }

}
