// Stand-in for Connect SDK (com.connectsdk:connect-sdk-android), not served here: what to play on the
// TV (URL, MIME type, title, icon). Only the members the app calls.
package com.connectsdk.core;

public class MediaInfo {
    private final String url;
    private final String mimeType;
    private String title;
    private String iconUrl;

    private MediaInfo(String url, String mimeType) {
        this.url = url;
        this.mimeType = mimeType;
    }

    public String getUrl() { return url; }
    public String getMimeType() { return mimeType; }
    public String getTitle() { return title; }
    public String getIconUrl() { return iconUrl; }

    public static class Builder {
        private final MediaInfo info;

        public Builder(String url, String mimeType) {
            info = new MediaInfo(url, mimeType);
        }

        public Builder setTitle(String title) { info.title = title; return this; }
        public Builder setIcon(String iconUrl) { info.iconUrl = iconUrl; return this; }
        public MediaInfo build() { return info; }
    }
}
