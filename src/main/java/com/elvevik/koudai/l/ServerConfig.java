package com.elvevik.koudai.l;

/** 同 com.elvevik.koudai.config.ServerConfig */
public class ServerConfig extends com.elvevik.koudai.config.ServerConfig {
}
