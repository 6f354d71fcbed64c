package com.renvozo.library.revival.base;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 标记本SDK对外公开的接口。
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface RevivalAPI {
}
