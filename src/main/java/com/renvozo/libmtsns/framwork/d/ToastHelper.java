/*
 * Keeps one shared Toast created by init and reuses it, so each new message replaces the text of
 * the toast on screen. Before init or after cancel the toast is null: showText and showResource
 * catch the resulting NullPointerException, while the other show methods skip showing.
 */
package com.renvozo.libmtsns.framwork.d;

import android.content.Context;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public class ToastHelper {
    private static Toast toast;
    public static int longDuration = Toast.LENGTH_LONG;
    public static  int shortDuration = Toast.LENGTH_SHORT;

    private static WeakReference<Context> toastContext;

    public static void init(Context context){
        // Recreates the toast when none exists or the stored context was collected or differs, so
        // calling init again with the same context keeps the current toast.
        if(toastContext == null || toastContext.get() != context ||toast == null){
            toastContext = new WeakReference<Context>(context);
            toast = Toast.makeText(context,"",Toast.LENGTH_SHORT);
        }
    }

    public static void showText(String text){
        try {
            toast.setText(text);
            toast.show();
        } catch(NullPointerException e) {
            e.printStackTrace();
        }
    }

    public static void showResource(int id){
        try{
            toast.setText(id);
            toast.show();
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    public static void showWithDuration(String text,int duration){
        // Only 0 (LENGTH_SHORT) and 1 (LENGTH_LONG) are kept; any other value, such as 5, becomes
        // 0.
        if(duration < 0 || duration > 1){
            duration = 0;
        }
        if (toast != null) {
            toast.setDuration(duration);
            toast.setText(text);
            toast.show();
        }
    }

    public static void showLong(String text){
        if (toast != null) {
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setText(text);
            toast.show();
        }
    }

    public static void cancel(){
        toast = null;
        System.gc();
    }
}
