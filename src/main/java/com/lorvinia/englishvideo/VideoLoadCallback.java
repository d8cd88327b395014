/*
 * Callback through which a caller hands over a loaded list of VideoItem objects.
 */
package com.lorvinia.englishvideo;

import com.lorvinia.englishvideo.data.VideoItem;

import java.util.List;

public interface VideoLoadCallback {
	public void onVideosLoaded(List<VideoItem> videos);
}
