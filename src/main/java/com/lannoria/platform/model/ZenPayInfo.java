/*
 * Holds only the goods id of a payment, which the bridge reads from the script's JSON.
 */
package com.lannoria.platform.model;

public class ZenPayInfo {
    private final int goodsid;

    public ZenPayInfo(int goodsid) {
        this.goodsid = goodsid;
    }

    public int getGoodsid() {
        return goodsid;
    }
}
