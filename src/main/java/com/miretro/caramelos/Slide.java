/*
 * A plain holder for one slider entry, built by HomeFragment from SLIDEME. It is Serializable, so
 * a list of slides can be stored in a Bundle or Intent as a serialized value.
 */
package com.miretro.caramelos;

import java.io.Serializable;

/** A slide of the home slider: its title, banner image and the link that a tap opens. */
public class Slide implements Serializable {
    private String name, image, link;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
