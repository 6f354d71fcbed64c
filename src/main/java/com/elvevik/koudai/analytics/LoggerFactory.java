package com.elvevik.koudai.analytics;

/**
 * 同 com.elvevik.koudai.log.LoggerFactory。
 */
public class LoggerFactory extends com.elvevik.koudai.log.LoggerFactory {
}
