/*
 * Receives a fetched response body; HttpFetchTask calls it only for non-empty text.
 */
package com.lorvinia.englishvideo.data;

import java.util.List;

public interface VideoListCallback {
    public List<VideoItem> onResponse(String s);
}
