/*
 * Wraps a FavoriteDatabase that open must create and prepare before any other call. The two read
 * methods close it after reading, so open has to run again before adding or removing.
 */
package com.lorvinia.englishvideo.data;

import android.content.Context;

import java.io.IOException;
import java.util.List;

public class FavoriteStore {
    FavoriteDatabase database;
    public FavoriteStore() {
    }
    public List<VideoItem> getFavorites() {
        List<VideoItem> data = database.getAllVideos();
        database.close();
        return data;
    }

    public List<VideoItem> getVideosFrom(String table) {
        List<VideoItem> videos = database.queryVideos(table);
        database.close();
        return videos;
    }
    public void open(Context context) {
        database = new FavoriteDatabase(context);
        try {
            database.prepareDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        database.openAndCreateTable();
    }

    public boolean addFavorite(VideoItem item){
        return database.insertVideo(item);
    }

    public boolean removeFavorite(int id) {
        return database.deleteVideo(id);
    }
}
