/*
 * Holds one video's fields: id, title and thumbnail make up a favorites row, while videoId,
 * duration and viewCount come from the online listing responses.
 */
package com.lorvinia.englishvideo.data;

public class VideoItem {
    /**
     * Stored in the favorites table's ID column, its primary key.
     */
    private int id;
    private String title;
    /**
     * Holds the formatted text that DetailsCallback sets from the details response.
     */
    private String duration;
    /**
     * The string id joined with commas into the details request.
     */
    private String videoId;
    /**
     * An int, saved in the table's integer IMG column.
     */
    private int thumbnail;
    private String viewCount;

    public String getViewCount() {
        return viewCount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public String getDuration() {
        return duration;
    }

    public void setThumbnail(int thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getId() {
        return id;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public int getThumbnail() {
        return thumbnail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }
}
