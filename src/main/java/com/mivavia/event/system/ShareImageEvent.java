/*
 * Reports an image share result with a success flag for BaseEvent, a tag, a String path and an int
 * type. Each getter returns its field unchanged.
 */
package com.mivavia.event.system;

import com.mivavia.event.BaseEvent;

public class ShareImageEvent extends BaseEvent {
    private String tag;
    private String path;
    private int type;

    public ShareImageEvent(boolean success,String tag,String path,int type) {
        super(success);
        this.tag=tag;
        this.path=path;
        this.type=type;
    }

    /**
     * Sets tag and type but leaves path null, so getPath returns null.
     */
    public ShareImageEvent(boolean success,String tag,int type) {
        super(success);
        this.tag=tag;
        this.type=type;
    }

    public String getTag() {
        return tag;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }
}
