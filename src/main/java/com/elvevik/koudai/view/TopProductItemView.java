/*
 * Ranking item inflated from kd_top_product_item that shows a product image, a count and an index.
 * setProduct loads the image through ImageCache with a default drawable resource, and writes the
 * count and index as decimal strings. Each call overwrites all three views, so the item can be
 * rebound to another product.
 */
package com.elvevik.koudai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.image.ImageCache;
import com.elvevik.koudai.request.TopProductInfo;

public class TopProductItemView extends RelativeLayout {
    private ImageView picture;
    private TextView count;
    private TextView index;

    public TopProductItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.kd_top_product_item, this);
        picture = (ImageView) findViewById(R.id.image);
        count = (TextView) findViewById(R.id.count);
        index = (TextView) findViewById(R.id.index);
    }

    /**
     * String.valueOf turns the count and index into text, because setText with a bare int would be
     * read as a resource id.
     */
    public void setProduct(TopProductInfo product) {
        ImageCache.load("picwall", product.imageUrl, picture, R.drawable.kd_background_imageview);
        count.setText(String.valueOf(product.count));
        index.setText(String.valueOf(product.index));
    }
}
