/*
 * Declares native entry points for encoding, anti-aliasing and a puzzle image pipeline. The static
 * block loads three native libraries in order when the class is first initialised, and a missing
 * library fails that initialisation with UnsatisfiedLinkError.
 */
package com.mt.image;

public class JNI {
	
	public native String ToolMtEncode(String keyword ,boolean packet);
	/**
	 *  DES算法加密
	 */
	public native String DesEncode(String data);
	public native String DesEncodeWithKeyIndex(String data,int keyIndex);
	public native int[] AntiAliasingImageData(int[] pixelsData, int width, int height, int rate);
	
	public native int[] PuzzleBackGroundInit(String path,int width,int height,boolean squre);
	public native int[] PuzzleFrameInit(String path,int width,int height);
	public native void PuzzleSaveToSD(String  outputPath);
	public native void PuzzleClearMemory();
	
	public native void PuzzleInsertNodeImageData(int[] pixelData,int width,int height,int index,float angel,float[] trans,boolean hFlip,boolean vFlip);
	
	
	// 加载本地库
	static {
		System.loadLibrary("android-image");
		System.loadLibrary("mttt-jni");
		System.loadLibrary("mtttpuzzle-jni");
	}

}
