package com.mt.mttt.puzzle;

import java.io.Serializable;

/**
 * One photo placed in a puzzle, serialized inside PuzzleInfo. Its field classes must be ones
 * PuzzleInfoStore's loader accepts.
 */
public class PuzzleItem implements Serializable {

	/**
	 * Changing this breaks loading of puzzles saved earlier.
	 */
	private static final long serialVersionUID = 1226506503692570703L;
	private float[] matrix;
	private String path;
	private boolean hasBorder;
	private boolean flipped;
	private int layer;
	private boolean locked;
	private boolean mirrored;							//是否是镜像的
	private int offsetX;
	private int offsetY;
	private int cropX;
	private int cropY;
	
	public PuzzleItem(){
		// Holds four values, all zero at first.
		matrix = new float[4];
		hasBorder = false;
		flipped = false;
		// Layer counts from 1 by default.
		layer = 1;
		locked = false;
		mirrored = false;
		offsetX = 0;
		offsetY = 0;
		cropX = 0;
		cropY = 0;
	}

	/**
	 * @return the matrix
	 */
	public float[] getMatrix() {
		// Returns the array itself, so edits to it change this item and what gets saved.
		return matrix;
	}

	/**
	 * @param matrix the matrix to set
	 */
	public void setMatrix(float[] matrix) {
		// Keeps the given array, not a copy. Later changes to it by the caller show up here.
		this.matrix = matrix;
	}

	/**
	 * @return the path
	 */
	public String getPath() {
		return path;
	}

	/**
	 * @param path the path to set
	 */
	public void setPath(String path) {
		this.path = path;
	}

	/**
	 * @return the hasBorder
	 */
	public boolean hasBorder() {
		return hasBorder;
	}

	/**
	 * @param hasBorder the hasBorder to set
	 */
	public void setHasBorder(boolean hasBorder) {
		this.hasBorder = hasBorder;
	}

	/**
	 * @return the flipped
	 */
	public boolean isFlipped() {
		return flipped;
	}

	/**
	 * @param flipped the flipped to set
	 */
	public void setFlipped(boolean flipped) {
		this.flipped = flipped;
	}

	/**
	 * @return the layer
	 */
	public int getLayer() {
		return layer;
	}

	/**
	 * @param layer the layer to set
	 */
	public void setLayer(int layer) {
		this.layer = layer;
	}

	/**
	 * @return the locked
	 */
	public boolean isLocked() {
		return locked;
	}

	/**
	 * @param locked the locked to set
	 */
	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	/**
	 * @return the mirrored
	 */
	public boolean isMirrored() {
		return mirrored;
	}

	/**
	 * @param mirrored the mirrored to set
	 */
	public void setMirrored(boolean mirrored) {
		this.mirrored = mirrored;
	}

	/**
	 * @return the offsetX
	 */
	public int getOffsetX() {
		return offsetX;
	}

	/**
	 * @param offsetX the offsetX to set
	 */
	public void setOffsetX(int offsetX) {
		this.offsetX = offsetX;
	}

	/**
	 * @return the offsetY
	 */
	public int getOffsetY() {
		return offsetY;
	}

	/**
	 * @param offsetY the offsetY to set
	 */
	public void setOffsetY(int offsetY) {
		this.offsetY = offsetY;
	}

	/**
	 * @return the cropX
	 */
	public int getCropX() {
		return cropX;
	}

	/**
	 * @param cropX the cropX to set
	 */
	public void setCropX(int cropX) {
		this.cropX = cropX;
	}

	/**
	 * @return the cropY
	 */
	public int getCropY() {
		return cropY;
	}

	/**
	 * @param cropY the cropY to set
	 */
	public void setCropY(int cropY) {
		this.cropY = cropY;
	}
	
	
}
