package com.renvozo.printer

import android.content.Context
import android.widget.Toast

/**
 * Short toasts of the printer screens.
 */
class Toaster {
    companion object {
        fun show(context: Context, resId: Int) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
        }
    }
}
