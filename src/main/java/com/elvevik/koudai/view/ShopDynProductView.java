/*
 * Product tile inflated from kd_shop_dyn_product_item that shows the picture, the price and, if
 * asked for, the promotion price. setProduct loads the picture through ImageCache with a default
 * drawable resource and formats both prices with PriceFormatter. The same view can be rebound to
 * another product, since every call sets the visibility and paint flags again.
 */
package com.elvevik.koudai.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.image.ImageCache;
import com.elvevik.koudai.model.ProductInfo;
import com.elvevik.koudai.util.PriceFormatter;

public class ShopDynProductView extends RelativeLayout {
    private ImageView picture;
    private TextView priceView;
    private TextView newPriceView;
    
    public ShopDynProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.kd_shop_dyn_product_item, this);
        
        picture = (ImageView) findViewById(R.id.image);
        priceView = (TextView) findViewById(R.id.price);
        newPriceView = (TextView) findViewById(R.id.newprice);
    }
    
    public void setProduct(ProductInfo product, boolean showNewPrice) {
        ImageCache.load("picwall", product.picUrl, picture, R.drawable.kd_gradient_default_pic);
        priceView.setText(PriceFormatter.format(product.price));
        // The promotion price shows only when the product has a promotion and showNewPrice is
        // true; otherwise the view is removed from layout.
        if ( product.promotion!=null && showNewPrice){
            newPriceView.setText(PriceFormatter.format(product.promotion.price));
            newPriceView.setVisibility(View.VISIBLE);
        }else{
            newPriceView.setVisibility(View.GONE);
        }
        // The strike-through depends only on showNewPrice. setFlags replaces the whole flag set,
        // so the else branch clears anti-aliasing along with the strike-through.
        if(showNewPrice)
            priceView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        else
            priceView.getPaint().setFlags(0);
    }
}
