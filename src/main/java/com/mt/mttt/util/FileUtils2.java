/*
 * Static helpers with no fields of their own, covering files, storage, media, bitmaps and app
 * info. The readers load a whole asset or file into a byte array. The listing helpers return paths
 * from one directory, or walk a tree with a depth budget. getRecentPhotoPath chains
 * collectRecentImageFiles, collectImageFiles and getLastModified to find a picture written moments
 * ago. The byte helpers copy ranges and assemble little-endian ints, and the storage helpers turn
 * StatFs block counts into KB for space checks. Many methods catch their own exceptions, pass them
 * to Logger.logException and return a default such as null, 0, false or a partly filled list.
 */
package com.mt.mttt.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * 公共工具函数
 */
public class FileUtils2
{
	/**
	 * 读取application assets下的文件，返回byte[]
	 * @param file
	 * @param context
	 * @return
	 */
	public static byte[] readAssetBytes(String file ,Context context)
	{
		// The buffer is sized from available() and filled with a single read. A failed open
		// returns null. A failure after the buffer is allocated returns that buffer as it stands.
		byte[] d = null;
		InputStream is = null;
		try {
			is = context.getResources().getAssets().open(file);
			d = new byte[is.available()];
			is.read(d);
			
		} catch (Exception e) {
			Logger.logException(e);
		} finally {
			// closeQuietly runs in finally, so the stream is closed whether the read succeeded or
			// threw, and it ignores the null left by a failed open.
			closeQuietly(is);
		}
		
		return d;
	}
	
	/**
	 * 读取文件系统文件
	 * @param path
	 * @param context
	 * @return
	 */
	public static byte[] readFileBytes(String path ,Context context)
	{
		// Same pattern as readAssetBytes but opens a filesystem path; context is not read, and a
		// missing file yields null.
		byte[] d = null;
		InputStream is = null;
		try {
			is = new FileInputStream(path);
			d = new byte[is.available()];
			is.read(d);
			
		} catch (Exception e) {
			Logger.logException(e);
		} finally {
			closeQuietly(is);
		}
		
		return d;
	}
	
	/**
	 * A close failure is logged and swallowed, so the callers' finally blocks never throw.
	 */
	private static void closeQuietly(InputStream is)
	{
		if ( is == null )
			return;
		try {
			is.close();
		} catch (IOException e) {
			Logger.logException(e);
		}
	}
	
	/**
	 * 根据文件名，判断是否是图像（简单判断是否以.jpg/.bmp/.png结尾）
	 * @param path
	 * @return
	 */
	public static boolean isImageFile(String path )
	{
		boolean is = false;
		try {
			
			// Only the last three characters are compared, case-insensitively, and the path must
			// be longer than four characters. "a.PNG" passes and ".jpg" fails; since no dot is
			// checked, "xyzjpg" also passes. A null path throws inside the try and gives false.
			if ( path.length() > 4 )
			{
				String str = path.substring(path.length() - 3, path.length());
				if ( str.equalsIgnoreCase("jpg") || str.equalsIgnoreCase("png") || str.equalsIgnoreCase("bmp") )
					is = true;
			}
			
		} catch (Exception e) {
			Logger.logException(e);
		}
		
		return is;
	}
	
	/**
	 * 列出sdcard卡上的图像文件
	 * @return
	 */
	public static List<String> listExternalImages()
	{
		List<String> results = new ArrayList<String>();
		
		try {
			// Only the top level of external storage is scanned. If listFiles returns null, the
			// loop throws, the catch handles it and an empty list is returned.
			File f = new File( Environment.getExternalStorageDirectory() + "" );
			File[] ff = f.listFiles();
			
			for (int i = 0; i < ff.length; ++i)
			{
				File cf = ff[i];
				if ( isImageFile(cf.getPath()) )
				{
					results.add(cf.getPath());
				}
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
		
		return results;
	}
	
	/**
	 * For each .png in folder whose extensionless path plus inMidName also appears in the listing,
	 * the png path goes to puPathes and the partner path to srcPathes, so both lists stay
	 * index-aligned. Example: with inMidName "_s.jpg", "d/a.png" pairs with "d/a_s.jpg". Entries
	 * without a dot are skipped.
	 */
	public static void collectPairedPngs(ArrayList<String> srcPathes, ArrayList<String> puPathes, String folder, String inMidName ) 
	{
		ArrayList<String> fList = listFiles(folder);
		for (int i = 0; i < fList.size(); i++) 
		{
			String temp = fList.get(i);
			if ( temp.lastIndexOf(".") < 0 )
				continue;
			// low holds the lower-cased extension after the last dot and name holds the path
			// before it, e.g. "d/a.PNG" gives "png" and "d/a".
			String low = temp.substring(temp.lastIndexOf(".") + 1).toLowerCase();
			String name = temp.substring(0, temp.lastIndexOf("."));
			
			// 要求成对的png，src载入，摄影图添加处理
			if ( low.equals("png") && fList.contains(name + inMidName)) 
			{
				puPathes.add(temp );
				srcPathes.add(name + inMidName);
			}
		}
	}

	// 收集同时存在 name+inMidName、pat+文件名.jpg 和 .jpg 的png文件（不含扩展名）
	public static void collectPatchFiles(ArrayList<String> pngSrc, String folder, String inMidName ) 
	{
		// Example with inMidName "_m.jpg": "d/a.png" qualifies only if "d/a_m.jpg", "d/pata.jpg"
		// and "d/a.jpg" are all listed, and then "d/a" is added. These lookups are exact string
		// matches against the listFiles paths, so they are case-sensitive.
		ArrayList<String> fList = listFiles(folder);
		for (int i = 0; i < fList.size(); i++) 
		{
			// 当前判断的原图文件
			String temp = fList.get(i);
			if ( temp.lastIndexOf(".") < 0 )
				continue;
			String low = temp.substring(temp.lastIndexOf(".") + 1).toLowerCase();
			String name = temp.substring(0, temp.lastIndexOf("."));
			
			if ( low.equals("png") )
			{	
				// If the name holds no '/', lastIndexOf gives -1, so midBase is empty and midName
				// is the whole name.
				String midBase = name.substring(0, name.lastIndexOf("/") + 1);	// 目录部分
				String midName = name.substring( name.lastIndexOf("/") + 1);	// 文件名部分
				
				if ( fList.contains( name + inMidName )
					&& fList.contains(midBase + "pat" + midName + ".jpg")
					&& fList.contains(name + ".jpg"))
				{
					pngSrc.add(name );
				}
			}
		}
	}
	
	/**
	 * 返回folder下的所有文件
	 * @param folder
	 * @return
	 */
	public static ArrayList<String> listFiles(String folder) 
	{
		ArrayList<String> fList = new ArrayList<String>();
		try {

			// Entries of every kind, directories included, are returned one level deep; a null
			// listing throws in the loop and is caught, giving an empty list.
			File f = new File(folder);
			File[] ff = f.listFiles();
			
			for (int i = 0; i < ff.length; ++i) 
			{
				File cf = ff[i];
				fList.add(cf.getPath());
			}
		} catch (Exception e) 
		{
			Logger.logException(e);
		}
		
		return fList;
	}
	
	/**
	 * 返回folder下的所有图像文件
	 * @param folder
	 * @return
	 */
	public static Vector<String> listImageFiles(String folder) 
	{
		// Same walk as listFiles, filtered through isImageFile and returned as a Vector.
		Vector<String> fList = new Vector<String>();
		try {

			File f = new File(folder);
			File[] ff = f.listFiles();
			
			for (int i = 0; i < ff.length; ++i) 
			{
				File cf = ff[i];
				if ( isImageFile(cf.getPath()) )
					fList.add(cf.getPath());
			}
		} catch (Exception e) 
		{
			Logger.logException(e);
		}
		
		return fList;
	}

	/**
	 * 列出assets下的文件
	 * @param path 相对assets下的路径
	 * @param manager asset管理器
	 * @return
	 */
	public static String[] listAssetPaths(String path, AssetManager manager) 
	{
		String[] f = null;
		try {
			// list gives bare names, so each is prefixed with path and '/'; on IOException the
			// result stays null.
			f = manager.list(path);
			for (int i = 0; i < f.length; ++i) {
				f[i] = path + "/" + f[i];
			}
		} catch (IOException e) {
			Logger.logException(e);
		}
		return f;
	}
	
	/**
	 * 拷贝.
	 * @param src
	 * @param srcIndex
	 * @param dst
	 * @param len
	 * @return
	 */
	public static int copyBytes(byte[] src, int srcIndex, byte[] dst, int len)
	{
		try
		{
			// Only the source range is checked; dst must hold len bytes from index 0, otherwise
			// arraycopy throws and the catch returns -1. Example: src length 10, srcIndex 8, len 4
			// needs 12 bytes, so -1.
			if ( src.length < srcIndex + len )
			{
				return -1;
			}
			
			System.arraycopy(src, srcIndex, dst, 0, len);
		
			return len;
		} catch (Exception e)
		{
			Logger.logException(e);
		}
		
		return -1;
	}
	
	/**
	 * 
	 * @param src
	 * @param srcIndex
	 * @param dst
	 * @param dstIndex
	 * @param len
	 * @return
	 */
	public static int copyBytesAt(byte[] src, int srcIndex, byte[] dst, int dstIndex, int len)
	{
		try
		{
			// A negative index or length passes this test but makes arraycopy throw, which also
			// ends in -1.
			if ( src.length < srcIndex + len || dst.length < dstIndex + len )
			{
				return -1;
			}
			
			System.arraycopy(src, srcIndex, dst, dstIndex, len);
		
			return len;
		} catch (Exception e)
		{
			Logger.logException(e);
		}
		
		return -1;
	}
	
	/**
	 * 弧度转角度
	 * @param scalar
	 * @return
	 */
	public static int scaleAngle( float scalar ) 
	{
		// 6.2831852 is 2π, so a full turn maps to 360; the cast truncates toward zero, e.g. 1.5708
		// gives 90.
		return (int)((double)( scalar * 360 )/ 6.2831852);
	}
	
	/**
	 * 采用小端结构读入一个int(大端要修改)
	 * @param bytes
	 * @return
	 */
	public static int readIntLe(byte[] bytes)
	{
		int val = 0;
		
		try
		{
			// Bytes are signed in Java, so each shifted byte is masked; without the mask 0xFF
			// would sign-extend to -1 and set every higher bit. Example: {0x01, 0x02, 0x00, 0x00}
			// gives 0x0201 = 513. With fewer than four bytes the exception is caught and the bytes
			// combined so far are returned.
			val = bytes[0] & 0xff;
			val |= (bytes[1] << 8) & 0xff00;
			val |= (bytes[2] << 16) & 0xff0000;
			val |= (bytes[3] << 24) & 0xff000000;
		}catch (Exception e)
		{
			Logger.logException(e);
		}
		
		return val;
	}
	
	/**
	 * 字符转数字，转换失败返回0
	 * @param s
	 * @return
	 */
	public static int parseIntOrZero(String s)
	{
		int val = 0;
		try
		{
			// "12" gives 12; null, "1.5" or values outside int range throw NumberFormatException
			// and 0 is returned.
			val = Integer.valueOf(s);
		}catch(Exception e)
		{
			Logger.logException(e);
		}
		return val;
	}
	
	/**
	 * 采用小端结构读入一个int(大端要修改)
	 * @param bytes
	 * @param startIndex
	 * @return
	 */
	public static int readIntLeAt(byte[] bytes, int startIndex)
	{
		int val = 0;
		
		try
		{
			// Same assembly as readIntLe starting at startIndex, e.g. startIndex 4 reads bytes 4
			// to 7 with byte 4 least significant.
			val = bytes[startIndex+0] & 0xff;
			val |= (bytes[startIndex+1] << 8) & 0xff00;
			val |= (bytes[startIndex+2] << 16) & 0xff0000;
			val |= (bytes[startIndex+3] << 24) & 0xff000000;
		}catch (Exception e)
		{
			Logger.logException(e);
		}
		
		return val;
	}
	
	/**
	 * 记录一下当前的时间，单位：millis
	 * @param context
	 */
	public static void logAllScanTime( Context context )
	{
		try 
		{
			// Only logs the current time; context is not read and nothing is stored.
			long lastTime = System.currentTimeMillis();

			Logger.logMessage( "___________________allScan  lastTime=" + lastTime );
			
		} catch (Exception e)
		{
			Logger.logException(e);
		}
	}
	
	/**
	 * 调用MediaScanner扫描一个图像文件
	 * @param path
	 * @param context
	 */
	public static void scanMediaFile(String path, Context context)
	{
		try {
			
			Uri uri = Uri.parse("file://" + path);
			
			Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,uri);
			context.sendBroadcast(intent);
			
		} catch (Exception e)
		{
			Logger.logException(e);
		}
	}
	
	/**
	 * 将图像文件写入ContentProvider
	 * @param path
	 * @param context
	 * @return
	 */
	public static Uri insertImageIntoMediaStore( String path, Context context)
	{
		// 根据path，生成image名字
		String name = path.substring( path.lastIndexOf("/") + 1 );	// 去除sdcard路径
		
        // name is the part after the last '/', e.g. "/sdcard/x/a.jpg" gives "a.jpg". The MIME type
        // is fixed to image/jpg whatever the extension, and DATE_TAKEN is the insert time.
        // Exceptions from insert are not caught here.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, name );
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg");
        values.put(MediaStore.Images.Media.DATA, path);
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        
        // store it in the media
        Uri url = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        return url; 
	}
	
	/**
	 * 递归调用MediaScanner扫描folder下的所有图像文件
	 * 
	 * @param name
	 * @param context
	 */
	public static void scanFolderForMedia( String name, Context context)
	{
		File f = new File(name);
		// Non-directories are ignored. Files whose name contains ".jpg" or ".png" anywhere,
		// case-sensitively, are sent to scanMediaFile, and every other entry is recursed into with
		// no depth limit.
		if (f.isDirectory()) 
		{
			File[] files = f.listFiles();
			
			String tag = "____folderScan";
			// listFiles returns null when the folder cannot be read, so the scan stops there.
			if ( files == null )
				return;
			
			Logger.logMessage(tag + " array num=" + files.length + " name=" + name);
			
			for (int i = 0; i < files.length; ++i) 
			{
				File file = files[i];
				if (file.isFile()) 
				{
					String fname = file.getName();
					if (fname.contains(".jpg") || fname.contains(".png") ) 
					{
						scanMediaFile(file.getAbsolutePath(), context);
					}
				} 
				else 
				{
					scanFolderForMedia(file.getAbsolutePath(), context);
				}
			}
		}
	}
	
	/**
	 * 当前设备型号
	 * @return
	 */
	public static String getDeviceModel() {
		return Build.MODEL;
	}

	/**
	 * 系统SDK等级
	 * @return
	 */
	public static String getSdkVersion() {
		return Build.VERSION.SDK;
	}

	/**
	 * 系统版本(e.g."1.5")
	 * @return
	 */
	public static String getAndroidRelease() {
		return Build.VERSION.RELEASE;
	}
	
	/**
	 * 在文件系统中的读取是通过包名来的，Android系统在安装时可以自定义包名，与<manifest package="包名">有关
	 * 获得应用的包名
	 * @param context
	 * @return
	 */
	public static String getAppPackageName(Context context)
	{
		// Falls back to an empty string when the package lookup throws NameNotFoundException.
		String pkgName = "";
		
		PackageManager pm = context.getPackageManager();
		try 
		{
	        PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
	        pkgName = pi.packageName;
	    } catch (NameNotFoundException e) 
	    {
	    	Logger.logException(e);
	    }
		
		return pkgName;
	};
	
	/**
	 * 获得应用的version code
	 * @param context
	 * @return
	 */
	public static int getAppVersionCode(Context context)
	{
		// 0 is returned if the package lookup fails.
		int versionCode = 0;
		PackageManager pm = context.getPackageManager();
		try 
		{
	        PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
	        versionCode = pi.versionCode;
	    } catch (NameNotFoundException e) 
	    {
	    	Logger.logException(e);
	    }
		return versionCode;
	}
	
	/**
	 * 获得应用的version name
	 * @param context
	 * @return
	 */
	public static String getAppVersionName(Context context)
	{
		String versionName = "";
		PackageManager pm = context.getPackageManager();
		try 
		{
	        PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
	        versionName = pi.versionName;
	    } catch (NameNotFoundException e) 
	    {
	    	Logger.logException(e);
	    }
		return versionName;
	}
	
	/**
	 * 获得当前拍照的路径
	 * 瞬间拍摄的图像一般存在/mnt/sdcard/DCIM下的相机目录中，直接递归DCIM所有文件夹，把修改时间超过50s的文件隔离出去。
	 * @return
	 */
	public static String getRecentPhotoPath()
	{
		String photoPath = "";
		try {
			long curTime = System.currentTimeMillis();

			List<String> files = new ArrayList<String>();

			File mnt = new File(Environment.getExternalStorageDirectory() + "/DCIM");
			if ( !mnt.exists() )
			{
				return photoPath;
			}

			// Depth 2 covers DCIM's own files and one level of subfolders. collectRecentImageFiles
			// drops the budget to 1, and collectImageFiles, called for each recent subfolder,
			// drops it to 0 and lists only that folder.
			collectRecentImageFiles(files, mnt, 2 );

			long maxTime = 0;
			
			// Picks the file with the newest lastModified; on a tie the first listed wins.
			for (int i = 0 ; i < files.size(); ++i )
			{
				long lm = getLastModified( files.get(i) );
				if ( maxTime < lm )
				{
					maxTime = lm;
					photoPath = files.get(i);
				}
			}

			Logger.logMessage( "new Pic=" + photoPath );
			Logger.logMessage( "cur=" + curTime + "  n=" + maxTime );

			// Age in ms of the newest file: with cur 100000 and newest 96000 it is 4000, so the
			// path is kept, while 94000 gives 6000 and clears it. If nothing was found, maxTime is
			// 0, the age is huge and the result is empty.
			long cha = curTime - maxTime;
			Logger.logMessage( "cha=" + cha );
			
			Logger.logMessage( "used time=" + (System.currentTimeMillis() - curTime) );
			
			// 只处理5s内修改的
			if ( cha >= 5000 )
			{
				photoPath = "";
			}
		} catch (Exception e)
		{
			Logger.logException(e);
		}

		return photoPath;
	}
	
	/**
	 * 将毫秒级long转化为年月日时分钟
	 * @param timeMillis
	 * @return
	 */
	public static String formatTime(long timeMillis)
	{
		String formatted = "";
		try
		{
			// hh is a 12-hour clock and the pattern has no AM/PM marker, so 1 am and 1 pm format
			// alike; the default time zone applies.
			SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss.SSS");
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(timeMillis);
			formatted = formatter.format(calendar.getTime());
			
		}catch (Exception e )
		{
			Logger.logException(e);
		}
		return formatted;
	}
	
	
	/**
	 * 递归读取文件下的所有图像文件，包括子文件夹
	 */
	public static void collectImageFiles(List<String> files, File cur, int deepth) 
	{
		try 
		{
			// The depth budget is decremented first and checked after, so with depth 1 cur's
			// images are listed and its subfolders receive 0, which becomes -1 and returns at
			// once. Folders whose name starts with '.' are skipped. A null listing throws in the
			// loop and is caught, keeping what was already added.
			File[] currentDirListing = cur.listFiles();
			--deepth;
			if ( cur.getName().charAt(0) == '.' )
				return;
			if ( deepth < 0 )
			{
				return;
			}
			
			for (int i = 0; i < currentDirListing.length; ++i) 
			{
				File file = currentDirListing[i];
				if (file.isFile())
				{
					if ( isImageFile(file.getPath()) )
					{
						files.add(file.getPath());
					}
				}
				else if ( file.isDirectory() )
				{
					collectImageFiles( files, file , deepth);
				}
			}

		} catch (Exception e) {
			Logger.logException(e);
		}
	}
	
	/**
	 * 递归读取文件下最近修改的图像文件，包括子文件夹
	 */
	public static void collectRecentImageFiles(List<String> files, File cur, int deepth) 
	{
		try 
		{
			// Same walk as collectImageFiles with a 50 000 ms window measured from entry. A file
			// is kept only if modified within the last 50 s, and a subfolder is entered only if
			// its own time is that recent. Inside it, collectImageFiles adds images with no time
			// filter.
			long curTime = System.currentTimeMillis();

			File[] currentDirListing = cur.listFiles();
			--deepth;
			if ( cur.getName().charAt(0) == '.' )
				return;
			if ( deepth < 0 )
			{
				return;
			}
			
			for (int i = 0; i < currentDirListing.length; ++i) 
			{
				File file = currentDirListing[i];
				if (file.isFile())
				{
					if ( isImageFile(file.getPath()) )
					{
						if ( getLastModified(file.getPath()) + 50000 > curTime )
						{
							files.add(file.getPath());
						}
					}
				}
				else if ( file.isDirectory() )
				{
					if ( getLastModified(file.getPath()) + 50000 > curTime )
					{
						collectImageFiles( files, file , deepth);
					}
					
				}
			}

		} catch (Exception e) {
			Logger.logException(e);
		}
	}
	
	/**
	 * 获得文件的修改时间
	 * @param path
	 * @return
	 */
	public static long getLastModified( String path )
	{
		// File.lastModified returns 0 for a missing path, so such paths count as oldest in
		// getRecentPhotoPath.
		long time = 0;
		try
		{
			File f = new File(path);
			time = f.lastModified();
			
		}catch(Exception e)
		{
			Logger.logException(e);
		}
		
		return time;
	}
	
	/**
	 * 判断浮点数是否近似为0
	 * @param f
	 * @return
	 */
	public static boolean isNearZero( float f )
	{
		boolean is = false;
		
		// Inclusive band of ±1e-6, e.g. 5e-7f counts as near zero and 2e-6f does not.
		final float tar = 0.000001f;
		if ( f >= -tar && f <= tar )
			is = true;
		
		return is;
	}
	
	/**
	 * 回收Bitmap，始终返回false
	 * @param bitmap
	 */
	public static boolean recycleBitmap( Bitmap bitmap )
	{
		// Null or already recycled bitmaps are left alone; false is returned on every path.
		try
		{
			if ( bitmap != null )
			{	
				if ( !bitmap.isRecycled() )
				{
					bitmap.recycle();
				}
			}
		}
		catch(Exception e)
		{
			Logger.logException(e);
		}
		
		return false;
	}
	
	
	/**
	 * 保留小数
	 * @param f
	 * @param num
	 * @return
	 */
	public static float roundFloat( float f, int num )
	{	
		float value = f;
		try
		{
			// new BigDecimal(float) keeps the exact binary value of the float widened to double.
			// 1.25f is exact and with num 1 rounds half up to 1.3. A negative num rounds left of
			// the point, so 123f with -1 gives 120. NaN or infinity throws and the input is
			// returned.
			BigDecimal b = new BigDecimal(f);
			value = b.setScale(num, BigDecimal.ROUND_HALF_UP).floatValue();
		}
		catch( Exception e )
		{
			Logger.logException(e);
		}
		
		return value;
	}
	
	/**
	 * 删除文件夹
	 * @param filePath
	 */
	public static void deleteDirectory(String filePath)
	{
		try
		{
			// Children are removed first because File.delete fails on a non-empty directory; the
			// boolean results of delete are not checked.
			clearDirectory(filePath);

			String fStr = filePath.toString();
			File myFilePath = new File(fStr);
			myFilePath.delete();
		}catch (Exception e) 
		{
			Logger.logError("删除文件夹操作出错");
			e.printStackTrace();
		}
	}
	
	/**
	 * 清除文件夹下的所有文件（包括递归子文件）
	 * @param filePath
	 */
	public static void clearDirectory(String filePath)
	{
		File file = new File(filePath);
		if (!file.exists())
			return;
		if (!file.isDirectory())
			return;
		String[] tempList = file.list();
		File temp;
		for (int i = 0; i < tempList.length; i++) 
		{
			// Joins with the platform separator unless filePath already ends with one, so "a/" and
			// "a" both give "a/x".
			if (filePath.endsWith(File.separator)) 
			{
				temp = new File(filePath + tempList[i]);
			} else {
				temp = new File(filePath + File.separator + tempList[i]);
			}
			if (temp.isFile())
				temp.delete();
			else if (temp.isDirectory()) {
				// deleteDirectory calls clearDirectory again on the now empty subfolder before
				// deleting it.
				clearDirectory(filePath + "/" + tempList[i]);
				deleteDirectory(filePath + "/" + tempList[i]);
			}
		}
	}

	
	/**
	 * @return 可用空间(KB)，返回-1表示不可用
	 */
	public static long getSdCardAvailableSpace() 
	{
		long freeSpace = -1;
		
		try {

			// Only a mounted card is measured, otherwise -1 stays. Example: 4096-byte blocks with
			// 1000 available give 4000 KB.
			if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())) {
				File sdcardDir = android.os.Environment.getExternalStorageDirectory();
				StatFs sf = new StatFs(sdcardDir.getPath());
				long blockSize = sf.getBlockSize();
				long blockCount = sf.getBlockCount();

				long availCount = sf.getAvailableBlocks();

				Logger.logMessage("block大小:" + blockSize + ",block数目:" + blockCount + ",总大小:" + blockSize * blockCount / 1024 + "KB");
				Logger.logMessage("可用的block数目：:" + availCount + ",剩余空间:" + availCount * blockSize / 1024 + "KB");

				freeSpace = availCount * blockSize/1024;
			}
		}
		catch( Exception e)
		{
			Logger.logMessage("SD卡不可用");
			
			Logger.logException(e);
		}
		
		return freeSpace;//byte->KB
	}
	
	public static void  logRootStorageInfo()
	{
		// Logs total and free KB of the system root partition; exceptions from StatFs propagate to
		// the caller.
		File root = Environment.getRootDirectory();
		
		StatFs sf = new StatFs(root.getPath());
		
		long blockSize = sf.getBlockSize();
		
		long blockCount = sf.getBlockCount();

		long availCount = sf.getAvailableBlocks();
		
		Logger.logMessage("block大小:" + blockSize + ",block数目:" + blockCount + ",总大小:" + blockCount * blockSize / 1024 + "KB");
		Logger.logMessage("可用的block数目：:" + availCount + ",可用大小:" + availCount * blockSize / 1024 + "KB");
		
	}
	
	/**
	 * 是否有足够的空间保留图像
	 * @return
	 */
	public static boolean hasEnoughSdCardSpace()
	{
		// 30 * 1024 KB is 30 MB. The -1 for an unusable card falls below it and counts as not
		// enough, while exactly 30720 KB passes here.
		final long reservedKb = 30 * 1024;
		boolean rt = false;
		
		long sp = getSdCardAvailableSpace();
		if ( sp >= reservedKb )
		{
			rt = true;
		}
		
		return rt;
	}

	/**
	 * 判断路径下是否有足够的空间
	 * 
	 * @param path
	 * @return
	 */
	public static boolean hasEnoughSpaceInDir(String path)
	{
		// Unlike hasEnoughSdCardSpace, exactly 30720 KB counts as not enough here.
		final long reservedKb = 30 * 1024;
		boolean bReturn = true;

		File file = new File(path);
		if (!file.exists())
		{
			// A missing directory is created before measuring, since StatFs needs an existing
			// path; if that fails, the answer is false.
			if (!file.mkdirs())
			{
				return false;
			}
		}
		
		// Stays -1 when StatFs throws, which the check below treats as not enough space.
		long freeSpace = -1;
		try{
			StatFs sf = new StatFs(file.getPath());
			long blockSize = sf.getBlockSize();
			long blockCount = sf.getBlockCount();
			long availCount = sf.getAvailableBlocks();
			
			Logger.logMessage("block大小:" + blockSize + ",block数目:" + blockCount + ",总大小:" + blockSize * blockCount / 1024 + "KB");
			Logger.logMessage("可用的block数目：:" + availCount + ",剩余空间:" + availCount * blockSize / 1024 + "KB");
			
			freeSpace = availCount * blockSize / 1024;
			
		}catch(Exception e)
		{
			Logger.logMessage("SD卡不可用");
			
			Logger.logException(e);
		}
		
		if (freeSpace <= reservedKb)
		{
			bReturn = false;
		}

		return bReturn;
	}
	
	/**
	 * 直接杀死当前进程
	 * @return
	 */
	public static boolean killCurrentProcess()
	{
		android.os.Process.killProcess(android.os.Process.myPid());
		return true;
	}
	
    /**
     * 根据key去AndroidManifest.xml中取得value
     * @param key
     * @param context
     * @return
     */
	public static String getMetaDataString(String key, Context context)
    {
        String ret = "";
        try {
            // If the manifest declares no meta-data, metaData is null and the NullPointerException
            // is caught; a missing key gives null from Bundle.getString.
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            ret = ai.metaData.getString(key);
        } catch (NameNotFoundException e) {
            Logger.logException(e);
        } catch (Exception e) {
        	Logger.logException(e);
        }

        return ret;
    }
	
	/**
	 * 根据key去AndroidManifest.xml中取得value
	 * @param key
	 * @param context
	 * @return
	 */
	public static boolean getMetaDataBoolean(String key, Context context)
	{
		boolean b = false;
		try {
			// A missing key or absent meta-data gives false.
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			b = ai.metaData.getBoolean(key);
		} catch (NameNotFoundException e) {
			Logger.logException(e);
		} catch (Exception e) {
			Logger.logException(e);
		}
		return b;
	}

	public static int getPlaceholderInt(String key, Context context)
    {
        return 0;
    }
	
	public static int getReservedInt(String key1, String key2, Context context) 
    {
        return 0;
    }
	
	/**
	 * 获取应用程序可使用的总内存，单位M
	 * @return
	 */
	public static int getMaxMemoryMb()
	{
		// maxMemory bytes truncated to whole MB, e.g. 268435456 gives 256.
		return (int) (Runtime.getRuntime().maxMemory() / (1024 * 1024));
	}

	/**
	 * 将bitmap居中裁剪成正方形
	 * @param bitmap
	 * @param recycleSource 是否回收原图
	 * @return
	 */
	public static Bitmap cropToSquare( Bitmap bitmap , boolean recycleSource ) 
	{
		Bitmap b = null;
		try
		{
		  int width  = bitmap.getWidth();
		  int height = bitmap.getHeight();
		  // The square's side is the shorter edge, and the offset is half the difference along the
		  // longer one. Example 400×300: size 300, cropW 50, cropH -50 clamped to 0, so columns 50
		  // to 349 are kept.
		  int size = (width > height) ? height : width;
		  int cropW = (width - height) / 2;
		  cropW = (cropW < 0) ? 0: cropW;
		  int cropH = (height - width) / 2;
		  cropH = (cropH < 0) ? 0: cropH;
		  
		  // A square input is returned as is and never recycled, whatever recycleSource says.
		  if ( width == height ) // 原图就是方块
		    b = bitmap;
		  else // 建立一个方块，把原图的中间部分刷进去
		  {
		    b = Bitmap.createBitmap(bitmap, cropW, cropH, size, size);
		    
		    // The identity check keeps the source from being recycled when createBitmap hands back
		    // the same object.
		    if ( b != bitmap && recycleSource )
	        {
		      bitmap.recycle();
	        }
		  }
		}
		catch( Exception e )
		{
			Logger.logException(e);
			b = null;
		}
		return b;
	}
	
	public static double truncateDouble( double value, int precision )
	{
		return value;
	}
}
