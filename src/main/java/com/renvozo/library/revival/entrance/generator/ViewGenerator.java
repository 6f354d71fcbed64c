/*
 * Contract for turning a data model into a view: createView builds an empty view or returns null,
 * and render fills it, reporting the outcome through RenderListener with a RenderCode.
 */
package com.renvozo.library.revival.entrance.generator;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.renvozo.library.revival.base.BaseModel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public interface ViewGenerator<DATA extends BaseModel, VIEW extends View> {

    /**
     * fadeInTime is a duration; ImageViewGenerator fades the image only when it is above zero.
     */
    void render(@NonNull VIEW v, @NonNull DATA data, @Nullable RenderListener<DATA, VIEW> listener, long fadeInTime);


    VIEW createView(@NonNull Context context, @NonNull DATA data);

    /**
     * Marks a parameter as holding one of SUCCESS, DATA_ILLEGAL or RENDER_FAIL.
     */
    @Target({ElementType.PARAMETER})
    @Retention(RetentionPolicy.CLASS)
    public @interface RenderCode {
        /**
         * success!
         */
        int SUCCESS = 0;
        /**
         * the data is illegal, can't render
         */
        int DATA_ILLEGAL = 1;
        /**
         * the view render fail!
         */
        int RENDER_FAIL = 2;
    }

    interface RenderListener<DATA extends BaseModel, VIEW extends View> {
        void onRendered(@RenderCode int result, DATA data, VIEW view);
    }


}
