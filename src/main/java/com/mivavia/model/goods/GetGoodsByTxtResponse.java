/*
 * Holds a lookup result as three pairs, each made of a boolean flag and a TbPddJdDetailResponse,
 * one pair per source named in the fields. Flags and objects are set separately, so nothing here
 * ties a true flag to a non-null object, and a caller reading an object after a true flag still
 * gets null if that object was never set.
 */
package com.mivavia.model.goods;

public class GetGoodsByTxtResponse {

    /**
     * Any number of the three flags can be true at once; the class has no rule that only one is
     * set.
     */
    private boolean istaobaogoods;
    private boolean ispddgoods;
    private TbPddJdDetailResponse taobaogoods;
    private TbPddJdDetailResponse pddgoods;
    private boolean isjdgoods;
    private TbPddJdDetailResponse jdgoods;

    public boolean isIstaobaogoods() {
        return istaobaogoods;
    }

    public void setIstaobaogoods(boolean istaobaogoods) {
        this.istaobaogoods = istaobaogoods;
    }

    public boolean isIspddgoods() {
        return ispddgoods;
    }

    public void setIspddgoods(boolean ispddgoods) {
        this.ispddgoods = ispddgoods;
    }

    public TbPddJdDetailResponse getTaobaogoods() {
        return taobaogoods;
    }

    public void setTaobaogoods(TbPddJdDetailResponse taobaogoods) {
        this.taobaogoods = taobaogoods;
    }

    public TbPddJdDetailResponse getPddgoods() {
        return pddgoods;
    }

    public void setPddgoods(TbPddJdDetailResponse pddgoods) {
        this.pddgoods = pddgoods;
    }

    public boolean isIsjdgoods() {
        return isjdgoods;
    }

    public void setIsjdgoods(boolean isjdgoods) {
        this.isjdgoods = isjdgoods;
    }

    public TbPddJdDetailResponse getJdgoods() {
        return jdgoods;
    }

    public void setJdgoods(TbPddJdDetailResponse jdgoods) {
        this.jdgoods = jdgoods;
    }


}
