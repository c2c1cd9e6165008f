/*
 * Plain holder of two ints, a position and a category id, fixed at construction; it does not
 * extend BaseEvent, so it has no success flag.
 */
package com.mivavia.event.goods;

public class VideoPlayItemEvent {

    private int postion;
    private int CategoryId;

    public VideoPlayItemEvent(int postion, int categoryId) {
        this.postion = postion;
        CategoryId = categoryId;
    }

    public int getPostion() {
        return postion;
    }

    public int getCategoryId() {
        return CategoryId;
    }
}
