package com.renvozo.ad;

/**
 * Tells the screen waiting for the banner's ads that they have arrived.
 */
public class AdLoadNotifier {

    public interface Callback {
        void onAdLoaded();
    }

    private static Callback callback;

    public static void setCallback(Callback callback) {
        AdLoadNotifier.callback = callback;
    }

    public static void notifyLoaded() {
        Callback current = callback;
        if (current != null) {
            current.onAdLoaded();
        }
    }
}
