package com.renvozo.library.revival.base;

import java.io.Serializable;

/**
 * 可序列化的数据模型基类
 */

public abstract class BaseModel implements Serializable {
}
