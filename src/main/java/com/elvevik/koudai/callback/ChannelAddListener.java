package com.elvevik.koudai.callback;

/** 同 com.elvevik.koudai.channel.ChannelAddListener */
public interface ChannelAddListener extends com.elvevik.koudai.channel.ChannelAddListener {
}
