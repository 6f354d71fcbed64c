package com.renvozo.openad.ads.reward.module.videocache.library;

/**
 * Loads a video into the cache ahead of its play; PreloadScheduler runs the tasks.
 */
public interface Preloader {

    /** Reads the request's video through the cache until the request's limits end it. */
    void load(ProxyRequest request);

    class Task implements Runnable {
        private final Preloader preloader;
        private final ProxyRequest request;

        public Task(Preloader preloader, ProxyRequest request) {
            this.preloader = preloader;
            this.request = request;
        }

        public ProxyRequest getRequest() {
            return request;
        }

        @Override
        public void run() {
            preloader.load(request);
        }

        @Override
        public String toString() {
            return "Preload{" + request.getUrl() + "}";
        }
    }
}
