/* Stand-in for Umeng share's UMWeb: a link card to share. */
package com.umeng.socialize.media;

public class UMWeb {
    final String url, title, description;
    final UMImage thumb;

    public UMWeb(String url, String title, String description, UMImage thumb) {
        this.url = url;
        this.title = title;
        this.description = description;
        this.thumb = thumb;
    }
}
