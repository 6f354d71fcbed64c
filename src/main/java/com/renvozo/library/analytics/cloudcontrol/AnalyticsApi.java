package com.renvozo.library.analytics.cloudcontrol;

import android.net.Uri;

import com.renvozo.library.analytics.CustomEvent;
import com.renvozo.library.analytics.sdk.content.CollectItem;
import com.renvozo.library.analytics.sdk.content.PermissionType;
import com.renvozo.library.analytics.sdk.db.EventExtras;
import com.renvozo.library.analytics.sdk.observer.intent.FilterRule;

import java.util.HashMap;

/**
 * Public entry points of the analytics SDK. setModuleEnabled, setModuleState and the record
 * methods take varargs, so callers may pass any number of permission types or filter items,
 * including none. setModuleEnabled's flag is described as enabling and setModuleState's as
 * granting, and both act on PermissionType values. setLegacyTag is deprecated.
 */
public interface AnalyticsApi {
    /**
     * 开启或停止数据收集
     *
     * @param on true 为开启收集, false 为停止收集
     */
    void setCollectionEnabled(boolean on);

    /**
     * 开启或关闭某种权限类型
     *
     * @param enabled 是否需要开启
     * @param types   开启权限，{@link PermissionType}
     */
    void setModuleEnabled(boolean enabled, PermissionType... types);

    /**
     * 开启或关闭某种权限类型
     *
     * @param granted 是否赋予权限
     * @param types   赋予权限，{@link PermissionType}
     */
    void setModuleState(boolean granted, PermissionType... types);

    /**
     * 开启和关闭事件
     *
     * @param item    关闭或开启的事件标志，{@link CollectItem}
     * @param enabled true表示打开，false表示关闭
     */
    void setEventEnabled(CollectItem item, boolean enabled);

    /**
     * 设置来源信息（deeplink）
     */
    void setReferrer(Uri uri);

    /**
     * 设置位置信息
     */
    void setLocation(double latitude, double longitude);

    /**
     * 设置自定义事件监听
     */
    void setEventListener(CustomEvent event);

    /**
     * 设置接入方拓展字段
     *
     * @param extras {@link EventExtras}
     */
    void setStorageConfig(EventExtras extras);

    /**
     * 设置install_channel
     * <p>
     * 设置渠道
     */
    void setChannel(String channel);

    /**
     * 自定义标记数组，会跟随通用字段一起出库，value 的数据存放为 "#tag1#tag2#tag3#"
     */
    void setTags(String[] tags);

    /**
     * 自定义通用字段，即公参中的 tag 字段
     */

    @Deprecated
    void setLegacyTag(String tag);

    /**
     * 设置用户属性
     *
     * @param userProperties 用户属性
     */
    void setUserProperties(HashMap<String, String> userProperties);

    /**
     * 检测是否有权限采集
     *
     * @param type {@link PermissionType}
     * @return true表示可以，false表示不可以
     */
    boolean canCollect(PermissionType type);

    /**
     * 获取设备id
     */
    String getDeviceId();

    /**
     * 设置设备Id
     */
    void setDeviceId(String deviceId);

    /**
     * 获取用户id
     */
    String getUserId();

    /**
     * 设置sessionId
     */
    void setSessionId(String sessionId);

    /**
     * 对登录信息进行打点
     *
     * @param eventId   必填事件id，例如：andr_logon_inter
     * @param itemsUnit {@link FilterRule.FilterItem}
     */
    void recordLoginEvent(String eventId, FilterRule.FilterItem... itemsUnit);

    /**
     * 对事件进行拼装采集，并直接聚合保存数据
     *
     * @param acc            acc字段，格式为“type_accname”。其中 type：interface 接口，page： 界面；accname： 根据功能规划定义
     * @param eventId        必填，事件id。例如：andr_tkpage_page 其中 andr：android 平台； tk：拍摄模块；pic：点击图片；page：进入页面；
     * @param dimensionParam 维度规则
     * @param event          项事件指标配置
     */
    void recordEvent(String acc, String eventId, String dimensionParam, String event);

    /**
     * 对单个事件进行拼装采集单个事件
     *
     * @param eventId   必填，事件id。例如：andr_tkpage_page 其中 andr：android 平台 tk：拍摄模块 pic：点击图片 page：进入页面；
     * @param itemsUnit {@link FilterRule.FilterItem}
     */
    void recordTimedEvent(String eventId, FilterRule.FilterItem... itemsUnit);

    /**
     * 对单个事件进行拼装采集记录各种各样的参数,会将一条 app 启动到退出这一段时间切割成一条条 event
     *
     * @param eventId   必填，事件id。例如：andr_tkpage_page 其中 andr：android 平台 tk：拍摄模块 pic：点击图片 page：进入页面；
     * @param itemsUnit {@link FilterRule.FilterItem}
     */
    void recordEventWithParams(String eventId, FilterRule.FilterItem... itemsUnit);

    /**
     * 设置服务器地址
     */
    void setServerUrl(String url);

    /**
     * 强制上报事件和存储DB，用于清除并马上保存所有的内 存事件到磁盘DB
     */
    void flush();

    /**
     * Teemo的状态
     */
    int getStatus();
}
