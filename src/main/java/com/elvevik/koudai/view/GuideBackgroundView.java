/*
 * Paints a guide screen background: white with two light gray triangles, one hanging from the top
 * edge and one rising from the bottom edge. Their tips point at the middle of the screen and are
 * spaced twice kd_newguide_padding apart. Sizes come from the screen dimensions reported by
 * ToastUtil rather than from the view's own size.
 */
package com.elvevik.koudai.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.elvevik.koudai.R;
import com.elvevik.koudai.util.ToastUtil;

public class GuideBackgroundView extends View{

	public GuideBackgroundView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// Screen size rather than view size is used, so the shapes line up with the screen only
		// when the view fills it.
		int width = ToastUtil.getScreenWidth(getContext());
		int height = ToastUtil.getScreenHeight(getContext());
		
		int vMargin = getContext().getResources().getDimensionPixelSize(R.dimen.kd_newguide_padding);
		
		canvas.drawColor(Color.WHITE);
		
		// The paint and both paths are created anew on every draw.
		Paint p = new Paint();
		p.setAntiAlias(true);
		p.setColor(0xFFF6F6F6);
		p.setStyle(Paint.Style.FILL);
		Path path = new Path();
		path.moveTo(0,0);
		path.lineTo(width,0);
		// Worked: a 1080 by 1920 screen with a 100 px margin puts the top tip at (540, 860) and
		// the bottom tip at (540, 1060).
		path.lineTo(width/2, height/2-vMargin);
		path.close();
        canvas.drawPath(path, p);
        
        Path path2 = new Path();
        path2.moveTo(0, height);
        path2.lineTo(width, height);
        path2.lineTo(width/2, height/2+vMargin);
        path2.close();
        canvas.drawPath(path2, p);
        
	}
}
