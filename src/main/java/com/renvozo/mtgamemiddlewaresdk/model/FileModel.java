package com.renvozo.mtgamemiddlewaresdk.model;

/**
 * A file that the games need, by its download URL.
 */
public class FileModel {
    private String url;

    public FileModel() {
    }

    public FileModel(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "FileModel{url=" + url + "}";
    }
}
