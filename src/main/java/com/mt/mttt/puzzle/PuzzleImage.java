package com.mt.mttt.puzzle;

import android.graphics.Bitmap;

/**
 * 拼图素材数据
 */
public class PuzzleImage {
    /**
     * 图片文件
     */
    public String path = null;

    /**
     * 图片的位图
     */
    public Bitmap bitmap = null;

    /**
     * 变换矩阵
     */
    public float[] bounds;

    /**
     * 所属类型
     */
    public int kind = 0;

}
