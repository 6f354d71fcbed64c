package com.mt.mttt.puzzle;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Saved whole by PuzzleInfoStore. Field classes must stay within its load list: PuzzleInfo,
 * PuzzleItem, ArrayList and float[].
 */
public class PuzzleInfo implements Serializable{

	/**
	 * Changing this makes files saved earlier fail to load, so load returns null.
	 */
	private static final long serialVersionUID = -8172237303553054584L;
	private ArrayList<PuzzleItem> items;
	private String photoPath;
	private boolean showFrame;
	private boolean showGrid;
	
	
	public PuzzleInfo(){
		items = new ArrayList<PuzzleItem>();
		photoPath = null;
		showFrame = false;
		// New puzzles show the grid and hide the frame.
		showGrid = true;
	
	}


	/**
	 * @return the items
	 */
	public ArrayList<PuzzleItem> getItems() {
		return items;
	}


	/**
	 * @param items the items to set
	 */
	public void setItems(ArrayList<PuzzleItem> items) {
		this.items = items;
	}
	
	public void addItem(PuzzleItem item){
		this.items.add(item);
	}


	/**
	 * @return the photoPath
	 */
	public String getPhotoPath() {
		return photoPath;
	}


	/**
	 * @param photoPath the photoPath to set
	 */
	public void setPhotoPath(String photoPath) {
		this.photoPath = photoPath;
	}


	/**
	 * @return the showFrame
	 */
	public boolean isShowFrame() {
		return showFrame;
	}


	/**
	 * @param showFrame the showFrame to set
	 */
	public void setShowFrame(boolean showFrame) {
		this.showFrame = showFrame;
	}


	/**
	 * @return the showGrid
	 */
	public boolean isShowGrid() {
		return showGrid;
	}


	/**
	 * @param showGrid the showGrid to set
	 */
	public void setShowGrid(boolean showGrid) {
		this.showGrid = showGrid;
	}
}
