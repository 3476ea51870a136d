/*
 * A mutable holder for one list item. HomeFragment fills it field by field from a JSON object, and
 * ChannelAdapter reads it. Rating and counter stay strings and are shown as given. Unset text
 * fields are null, and id is 0 until set.
 */
package com.miretro.caramelos;

/** An item of a section list: a channel with its thumbnail, rating and counter. */
public class Channel {
    private int id;
    private String channelName, channelRating, channelCounter, image;

    public void setId(int id) {
        this.id = id;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelRating() {
        return channelRating;
    }

    public void setChannelRating(String channelRating) {
        this.channelRating = channelRating;
    }

    public String getChannelCounter() {
        return channelCounter;
    }

    public void setChannelCounter(String channelCounter) {
        this.channelCounter = channelCounter;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
