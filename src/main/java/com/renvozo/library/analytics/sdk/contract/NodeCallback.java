/*
 * Callback contract that runs on worker threads and reports each insert, update or removal of a
 * database node, or the clearing of its table.
 */
package com.renvozo.library.analytics.sdk.contract;

import android.support.annotation.WorkerThread;

/**
 * 数据库相关的回调接口：在Insert、Update、Remove和Clear时回调
 *
 * @param <Node> 数据库节点类
 */
@WorkerThread
public interface NodeCallback<Node> {
    void onInsert(Node node);

    void onUpdate(Node node);

    void onRemove(Node node);

    void onClear(Node table);
}
