/*
 * Saves one PuzzleInfo to a fixed file on external storage using Java object serialization and
 * reads it back. save replaces any existing file. load returns null when the file is missing or on
 * any read failure, and accepts only four classes while deserializing.
 */
package com.mt.mttt.puzzle;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;

public class PuzzleInfoStore {
	
	/**
	 * Despite the .xml ending, the content is a Java serialization stream, not XML.
	 */
	public static final String filePath = Environment.getExternalStorageDirectory() + "/MTTT/puzzle_info.xml";
	
	public PuzzleInfoStore(){;}
	
	/**
	 * Returns false on any IOException, after closing the file stream if it was opened.
	 */
	public boolean save(PuzzleInfo info){
		File file = new File(filePath);
		FileOutputStream fos = null;
		try{
			//存在删除
			if(file.exists()){
				file.delete();
			}
			//创建文件
			file.createNewFile();
			fos = new FileOutputStream(file);
			ObjectOutputStream oos = new ObjectOutputStream(fos);
			oos.writeObject(info);
			oos.flush();
			oos.close();
			fos.close();
			return true;
		}catch(IOException e){
			e.printStackTrace();
			if(fos != null){
				try{ fos.close(); }catch(IOException ignored){}
			}
			return false;
		}
	}
	
	public PuzzleInfo load(){
		PuzzleInfo info = new PuzzleInfo();
		File loadfile = new File(filePath);
		FileInputStream fis = null;
		//文件不存在
		if(!loadfile.exists()){
			return null;
		}
		
		try{
			fis = new FileInputStream(loadfile);
			ObjectInputStream ois = new ObjectInputStream(fis) {
				@Override
				protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
					String name = desc.getName();
					// Only PuzzleInfo, PuzzleItem, ArrayList and float[] resolve; any other class
					// aborts the read with InvalidClassException, and the catch below turns that
					// into a null result. Adding a field of some further class to PuzzleInfo or
					// PuzzleItem means listing that class here as well.
					if (!name.equals(PuzzleInfo.class.getName())
							&& !name.equals(PuzzleItem.class.getName())
							&& !name.equals(ArrayList.class.getName())
							&& !name.equals(float[].class.getName())) {
						throw new InvalidClassException(name, "Unexpected class in puzzle info");
					}
					return super.resolveClass(desc);
				}
			};
			info = (PuzzleInfo) ois.readObject();
			ois.close();
			fis.close();
		}catch (Exception e){
			e.printStackTrace();
			if(fis != null){
				try{ fis.close(); }catch(IOException ignored){}
			}
			return null;
		}
		
		return info;
	
	}
}
