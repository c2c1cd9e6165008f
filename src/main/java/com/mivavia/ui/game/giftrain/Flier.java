package com.mivavia.ui.game.giftrain;

/**
 * 飞行物体顶层类
 */
@Deprecated
public interface Flier {

    /**
     * @param step 飞行步长
     * @return 坐标x
     */
    int nextX(int step);

    /**
     * @param step 飞行步长
     * @return 坐标y
     */
    int nextY(int step);

    /**
     * @param x 点击位置
     * @param y 点击位置
     * @return 点击位置是否在区域内
     */
    boolean isInArea(int x, int y);

    /**
     * @return 资源文件的ID
     */
    int getImageRes();

    /**
     * @return 获取类型码
     */
    int getType();

    /**
     * 累加类型码
     *
     * @param addIndex 偏移量
     * @return 返回修改后的类型码
     */
    int addTypeIndex(int addIndex);

    /**
     * @return 是否可点击
     */
    boolean isClickable();

}
