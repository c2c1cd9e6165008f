/*
 * Reports an image save result: the success flag goes to BaseEvent, the tag is kept as given, and
 * an android.net.Uri is set only by the three-argument constructor.
 */
package com.mivavia.event.system;

import android.net.Uri;

import com.mivavia.event.BaseEvent;

public class SaveImageEvent extends BaseEvent {
    private String tag;
    private Uri uri;

    public SaveImageEvent(boolean success,String tag,Uri uri) {
        super(success);
        this.tag=tag;
        this.uri=uri;
    }
    /**
     * Leaves uri null, so getUri returns null.
     */
    public SaveImageEvent(boolean success,String tag){
        super(success);
        this.tag=tag;
    }

    public String getTag() {
        return tag;
    }

    public Uri getUri() {
        return uri;
    }
}
