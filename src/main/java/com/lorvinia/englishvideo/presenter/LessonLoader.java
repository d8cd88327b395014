/*
 * Every call opens its own FavoriteStore, so nothing is cached and each call sees the stored rows
 * as they are now. Only the two list loads answer through the callback, and they do so
 * synchronously, before the method returns. Favorite changes and checks return their result
 * directly, and playlists go to YoutubeUtils along with the RecyclerView.
 */
package com.lorvinia.englishvideo.presenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.lorvinia.englishvideo.VideoLoadCallback;
import com.lorvinia.englishvideo.data.FavoriteStore;
import com.lorvinia.englishvideo.data.VideoItem;
import com.lorvinia.englishvideo.data.YoutubeUtils;

/**
 * Loads favorites and lesson tables from FavoriteStore into the callback, and playlists through
 * YoutubeUtils into a RecyclerView. The store is opened before each use.
 */
public class LessonLoader {
    VideoLoadCallback callback;

    public LessonLoader(VideoLoadCallback callback) {
        this.callback = callback;
    }

    private FavoriteStore openStore(Context context) {
        FavoriteStore store = new FavoriteStore();
        store.open(context);
        return store;
    }

    public void loadVideos(Context context) {
        callback.onVideosLoaded(openStore(context).getFavorites());
    }

    public void loadLesson(Context context, String table) {
        callback.onVideosLoaded(openStore(context).getVideosFrom(table));
    }

    public void loadPlaylist(Context context, String playlistId, RecyclerView recyclerView) {
        // The playlist result never reaches the callback; a fresh YoutubeUtils is given the
        // RecyclerView instead.
        new YoutubeUtils().fetchPlaylistVideos(context, playlistId, recyclerView);
    }

    public boolean addFavorite(Context context, VideoItem item) {
        return openStore(context).addFavorite(item);
    }

    public boolean removeFavorite(Context context, int id) {
        return openStore(context).removeFavorite(id);
    }

    public boolean isFavorite(Context context, int id) {
        // Checks by reading every favorite and comparing ids, which costs one full read per check.
        // An empty store gives false.
        for (VideoItem item : openStore(context).getFavorites()) {
            if (item.getId() == id) return true;
        }
        return false;
    }
}
