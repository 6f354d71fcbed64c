package com.elvevik.koudai.favorite;

/** 同 com.elvevik.koudai.channel.ChannelAddListener */
public interface ChannelAddListener extends com.elvevik.koudai.channel.ChannelAddListener {
}
