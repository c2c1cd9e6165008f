/*
 * Holds one string value under the key tkl, with plain accessors.
 */
package com.mivavia.model.goods;

public class Tkl {

    /**
     * tkl : 0/~stmN08tZma~
     */

    private String tkl;

    public String getTkl() {
        return tkl;
    }

    public void setTkl(String tkl) {
        this.tkl = tkl;
    }
}
