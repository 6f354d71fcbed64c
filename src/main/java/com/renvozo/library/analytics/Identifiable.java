/*
 * Declares a Component that must report a non-null name.
 */
package com.renvozo.library.analytics;

import android.support.annotation.NonNull;

import com.renvozo.library.analytics.sdk.component.Component;

public interface Identifiable extends Component{
    @NonNull
    String getName();
}
