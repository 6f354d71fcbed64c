package com.mt.mttt.mtalbum;

import java.util.ArrayList;

/**
 * 存储单例已选图片的链表
 */
public class SelectedAlbumImages {

	/**
	 * This is one eagerly created instance shared by every album screen.
	 */
	private static SelectedAlbumImages instance = new SelectedAlbumImages();
	// 最大选中数9张
	private static final int MAX_SELECTED = 9;
	private ArrayList<String> selectedPaths;

	/**
	 * 构造方法
	 */
	public SelectedAlbumImages() {
		// MAX_SELECTED is only the initial capacity here. addPath and addPaths do not check it and
		// do not skip duplicates; callers use hasRoom.
		selectedPaths = new ArrayList<String>(MAX_SELECTED);
	}

	/**
	 * 获取实例
	 * 
	 * @return
	 */
	public static SelectedAlbumImages getInstance() {
		return instance;
	}

	/**
	 * 添加路径
	 * 
	 * @param pPaths
	 */
	public void addPaths(ArrayList<String> pPaths) {
		selectedPaths.addAll(pPaths);
	}

	/**
	 * 获取图片路径
	 * 
	 * @return
	 */
	public ArrayList<String> getSelectedPaths() {
		// This returns the internal list itself, so changes made by the caller change the
		// selection.
		return selectedPaths;
	}

	/**
	 * 获取已选数量
	 * 
	 * @return
	 */
	public int getSelectedCount() {
		return selectedPaths.size();
	}

	/**
	 * 剩余选择空间判断
	 * 
	 * @return
	 */
	public boolean hasRoom() {
		return getSelectedCount() < MAX_SELECTED;
	}

	/**
	 * 判断是否已经被选中
	 * 
	 * @param pImagePath
	 * @return
	 */
	public boolean isSelected(String pImagePath) {
		return selectedPaths.contains(pImagePath);
	}

	/**
	 * 添加已被选中的图像路径
	 * 
	 * @param pImagePath
	 */
	public void addPath(String pImagePath) {
		selectedPaths.add(pImagePath);
	}

	/**
	 * 移除已选择图片路径
	 * 
	 * @param pImagePath
	 */
	public void removePath(String pImagePath) {
		// This removes the first equal path only.
		selectedPaths.remove(pImagePath);
	}

	/**
	 * 移除指定下标图片路径
	 * 
	 * @param pIndex
	 */
	public void removeAt(int pIndex) {
		// An index at or past the end is ignored.
		if (pIndex < getSelectedCount()) {
			selectedPaths.remove(pIndex);
		}
	}

	/**
	 * 返回指定路径下标
	 * 
	 * @param pImagePath
	 * @return
	 */
	public int indexOfPath(String pImagePath) {
		return selectedPaths.indexOf(pImagePath);
	}

	/**
	 * 获取指定下标的图片路径
	 * 
	 * @param pIndex
	 * @return
	 */
	public String getPath(int pIndex) {
		return selectedPaths.get(pIndex);
	}

	/**
	 * 清除选择
	 */
	public void clearSelection() {
		selectedPaths.clear();
	}
}
