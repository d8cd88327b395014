package com.lorvinia.englishvideo.data;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.lorvinia.englishvideo.adapter.VideoAdapter;

/**
 * Parses a playlistItems response into the shared list, binds the list to the RecyclerView, then
 * fetches details for those videos. Runs on the UI thread.
 */
class PlaylistCallback implements VideoListCallback {
    final YoutubeUtils youtubeUtils;
    final String[] lastResponse;
    final List<VideoItem> videos;
    final Context context;
    final RecyclerView recyclerView;

    PlaylistCallback(YoutubeUtils youtubeUtils, String[] lastResponse, List<VideoItem> videos, Context context, RecyclerView recyclerView) {
        this.youtubeUtils = youtubeUtils;
        this.lastResponse = lastResponse;
        this.videos = videos;
        this.context = context;
        this.recyclerView = recyclerView;
    }

    @Override
    public List<VideoItem> onResponse(String s) {
        lastResponse[0] = s;
        Log.d("datajson",lastResponse[0]);
        JSONArray items;
        try {
            Log.d("datajson2", lastResponse[0]);
            JSONObject jsonObject = new JSONObject(lastResponse[0]);
            items = jsonObject.getJSONArray("items");
            int len = items.length();
            String videoId, title;
            for (int i = 0; i < len; i++) {
                JSONObject item = items.getJSONObject(i);
                JSONObject snippet = item.getJSONObject("snippet");
                title = snippet.getString("title");
                JSONObject id = snippet.getJSONObject("resourceId");
                videoId = id.getString("videoId");
                VideoItem videoItem = new VideoItem();
                videoItem.setVideoId(videoId);
                videoItem.setTitle(title);
                // This is the same list fetchPlaylistVideos returned, so its caller sees the
                // entries appear.
                videos.add(videoItem);
            }
            String listIds = "";
            //chuyển danh sách id videos thành chuỗi để call api lấy thông tin cho từng video
            for (int i = 0; i < videos.size(); i++) {
                listIds += videos.get(i).getVideoId();
                if (i != videos.size() - 1) listIds += ",";
            }
            // Every response installs a new adapter and layout manager.
            VideoAdapter adapter = new VideoAdapter(context, videos);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // The details fill in each video's duration and view count when they arrive.
            youtubeUtils.fetchVideoDetails(context, listIds, videos, adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return videos;
    }
}
