/*
 * Serializable set of offer values: image and target links, a coupon code, three ids kept as
 * Strings and an int offer_type.
 */
package com.app.EdugorillaTest1.Modals;

import java.io.Serializable;

public class Offer_Pack_Details implements Serializable {
    private String image_url;
    private String target_url;
    private String coupan_code;
    /**
     * The ids are Strings here while SliderModal keeps the same three as ints, so moving values
     * between the two needs Integer.parseInt, which throws NumberFormatException on null or
     * non-numeric text.
     */
    private String packageId;
    private String bookId;
    private String piId;
    /**
     * Reads 0 until setOffer_type is called.
     */
    private int offer_type;

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setTarget_url(String target_url) {
        this.target_url = target_url;
    }

    public void setCoupan_code(String coupan_code) {
        this.coupan_code = coupan_code;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setPiId(String piId) {
        this.piId = piId;
    }

    public void setOffer_type(int offer_type) {
        this.offer_type = offer_type;
    }
}
