package com.renvozo.openad.common.basemvp.view;

import com.renvozo.openad.common.basemvp.presenter.BasePresenter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Builds the presenter that an MVP view names as its first type argument.
 */
final class MvpPresenters {
    private MvpPresenters() {
    }

    @SuppressWarnings("unchecked")
    static <P extends BasePresenter> P create(Class<?> viewClass) {
        Class<?> c = viewClass;
        while (c != null) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type first = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (first instanceof Class && BasePresenter.class.isAssignableFrom((Class<?>) first)) {
                    try {
                        return (P) ((Class<?>) first).newInstance();
                    } catch (Exception e) {
                        throw new IllegalStateException("cannot create presenter " + first, e);
                    }
                }
            }
            c = c.getSuperclass();
        }
        throw new IllegalStateException("no presenter type on " + viewClass);
    }
}
