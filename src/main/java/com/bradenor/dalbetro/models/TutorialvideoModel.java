/*
 * Holds a tutorial video's id, title, video URL, thumbnail, duration and description. With no
 * constructor, the id starts at zero and every string starts null.
 */
package com.bradenor.dalbetro.models;

public class TutorialvideoModel {

    public int id;
    /**
     * duration is a string like the other fields; nothing here parses it into a time value.
     */
    public String title, videoUrl,thumbnail,duration,description;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setThumbnail(String thumbnail){
        this.thumbnail=thumbnail;
    }
    public String getThumbnail(){
        return thumbnail;
    }

    public void setDuration(String duration){
        this.duration=duration;
    }

    public String getDuration(){
        return duration;
    }
    public void setDescription(String description){
        this.description=description;
    }
    public String getDescription(){
        return description;
    }

}
