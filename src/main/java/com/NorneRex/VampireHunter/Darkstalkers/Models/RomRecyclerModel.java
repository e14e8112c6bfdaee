/*
 * Holds five strings given once to the constructor and returned unchanged by the matching getters;
 * the fields are private and there are no setters, so changing any value means building a new
 * instance.
 */
package com.NorneRex.VampireHunter.Darkstalkers.Models;

public class RomRecyclerModel {
    private String img,title,size,url,name;

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public RomRecyclerModel(String img, String title, String size, String url, String name)
    {
        this.img = img;
        this.title = title;
        this.size = size;
        this.url = url;
        this.name = name;
    }
}
