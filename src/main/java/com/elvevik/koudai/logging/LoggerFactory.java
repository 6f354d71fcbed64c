package com.elvevik.koudai.logging;

/**
 * 同 com.elvevik.koudai.log.LoggerFactory。
 */
public class LoggerFactory extends com.elvevik.koudai.log.LoggerFactory {
}
