package com.elvevik.koudai.c;

/** 同 com.elvevik.koudai.channel.ChannelAddListener */
public interface ChannelAddListener extends com.elvevik.koudai.channel.ChannelAddListener {
}
