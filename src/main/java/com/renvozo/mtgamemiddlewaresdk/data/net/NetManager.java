package com.renvozo.mtgamemiddlewaresdk.data.net;

/**
 * Holds the network source that MtgameMiddlewareSdk.init set.
 */
public class NetManager {
    private static final NetManager INSTANCE = new NetManager();
    private volatile INetSource netSource;

    public static NetManager getInstance() {
        return INSTANCE;
    }

    public void setNetSource(INetSource netSource) {
        this.netSource = netSource;
    }

    public INetSource getNetSource() {
        return netSource;
    }
}
