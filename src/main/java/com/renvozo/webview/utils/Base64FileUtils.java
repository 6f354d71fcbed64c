/*
 * Converts files to and from Base64 text: reading loads the whole file into memory and encodes it,
 * writing decodes the text and streams the bytes into a new or truncated file. NO_WRAP is used
 * both ways, so encoded text has no line breaks.
 */
package com.renvozo.webview.utils;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Base64FileUtils {
	
	private static final int BUFFER_SIZE = 1024;

	 /** 解码 */
    public static  byte[] decodeBase64(String base64){
    	return Base64.decode(base64.getBytes(), Base64.NO_WRAP);
    }
	
    /** 编码 */
    public static  String encodeBase64(byte[] bitmapBytes){
        return new String(Base64.encode(bitmapBytes, Base64.NO_WRAP));
    }


    /**
     * 读取文件并转为Base64字符串
     */
    public static String readFileAsBase64(String filePath) throws IOException{
    	// A missing file yields an empty string, because readFileBytes then returns an empty
    	// array.
    	return encodeBase64(readFileBytes(filePath));
    }
    
    public static void writeBase64File(String path,String base64) throws IOException{
    	writeBytesToFile(decodeBase64(base64), path);
    }
    
    public static byte [] readFileBytes(String filePath) throws IOException{
    	byte [] bytes = {};
    	File file = new File(filePath);
    	// A missing path is not an error here; the empty array is returned instead.
    	if(file.exists()){
    		FileInputStream fInput = new FileInputStream(file);
    		ByteArrayOutputStream array = new ByteArrayOutputStream(2048);
    		byte [] buffer = new byte[BUFFER_SIZE];
    		int length = 0;
    		while((length = fInput.read(buffer)) != -1){
    			array.write(buffer, 0, length);
    			array.flush();
    		}
    		array.close();
    		fInput.close();
    		return array.toByteArray();
    	}else{
    		return bytes;
    	}
    }
    
    public static void writeBytesToFile(byte [] bytes,String filePath) throws IOException{
    	InputStream inputStream = new ByteArrayInputStream(bytes);
    	File file = new File(filePath);
    	// Missing parent folders are created first, and an existing file is overwritten because
    	// FileOutputStream truncates it.
    	if(!file.getParentFile().exists()){
    		file.getParentFile().mkdirs();
    	}
    	file.createNewFile();
    	OutputStream outputStream = new FileOutputStream(file);
    	try {
    		byte [] buffer = new byte[BUFFER_SIZE];
    		int length = 0;
    		while((length = inputStream.read(buffer)) != -1){
    			outputStream.write(buffer, 0, length);
    			outputStream.flush();
    		}
    	} finally {
    		outputStream.close();
    	}
    	inputStream.close();
    }
}
