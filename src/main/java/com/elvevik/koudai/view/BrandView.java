/*
 * Frame layout inflating a brand item with an image and a name. bind clears the image and shows
 * the brand name, or empty text for null; filling the image is left to callers through
 * getBrandImage.
 */
package com.elvevik.koudai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.model.BrandHeader;

public class BrandView extends FrameLayout {

	private ImageView brandImage;

	private TextView brandName;

	public BrandView(Context context, AttributeSet attrs){
		super(context, attrs);

		LayoutInflater.from(context).inflate(R.layout.kd_brand_item, this);

		brandImage = (ImageView) findViewById(R.id.brand_image);
		brandName = (TextView) findViewById(R.id.brand_name);
	}

	public ImageView getBrandImage(){
		return brandImage;
	}
	
	public void bind(BrandHeader item){
		// Cleared on every bind so a reused view does not keep the previous brand's picture until
		// a new one is set.
		brandImage.setImageDrawable(null);
		if(item != null){
			brandName.setText(item.getName());
		}
		else{
			brandName.setText("");
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The width spec is passed as the height spec too, so the view measures square: an exact
		// 200 px width also gives 200 px height.
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}
}
