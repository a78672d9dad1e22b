/*
 * Flat, mutable purchase record with one setter per field and getters for many. It carries the
 * common transaction values plus separate groups for a test-series pack, the mi fields, an ebook
 * course, a video course, a live class and a book with its shipping address and delivery dates.
 * Nothing is computed, converted or checked here: every value is stored and returned exactly as
 * given, and nothing stops more than one group from being filled on the same record.
 */
package com.app.EdugorillaTest1.Modals.TestModals;

public class BoughtModal {
    /**
     * Shared by every kind of purchase. Prices and dates are Strings, so they keep whatever text
     * was supplied; comparing or sorting them compares text, so "9" comes after "10", and any
     * arithmetic needs a parse first.
     */
    private String txnId;
    private String totalPrice;
    private String purchasedDate;
    /**
     * Test-series group. totalTests is text too, so a count needs Integer.parseInt, which throws
     * NumberFormatException on null or non-numeric text; validity here is separate from
     * videoCourseValidity below.
     */
    private String tsPackId;
    private String packName;
    private String validity;
    private String totalTests;
    private String tsPrice;
    private String miId;
    /**
     * The only int fields; they read 0 until set, so a record that never had them filled looks the
     * same as one with zero, and totalScheduledMi is not checked against totalNumberOfMi.
     */
    private int totalNumberOfMi;
    private String miPrice;
    private int totalScheduledMi;
    /**
     * Ebook course group: id, title, price and image link, all Strings and null until set.
     */
    private String ebookCourseId;
    private String ebookCourseTitle;
    private String ebookCoursePrice;
    private String ebookImageUrl;
    /**
     * Video course group; videoCourseValidity is kept apart from the test-series validity, so each
     * kind of purchase has its own validity text.
     */
    private String videoCourseId;
    private String videoCourseValidity;
    private String videoCourseTitle;
    private String videoCoursePrice;
    private String videoImageUrl;
    /**
     * Live class group, with the same pattern of id, name, price and image link.
     */
    private String liveClassCourseId;
    private String liveClassCourseName;
    private String liveClassCoursePrice;
    private String liveClassImageUrl;
    /**
     * Book group: id, title, image link and price; which id fields are non-null shows which groups
     * a record has filled.
     */
    private String bookId;
    private String bookTitle;
    private String bookImageUrl;
    private String bookPrice;
    /**
     * Buyer contact and shipping address, all text; pincode and phone numbers are Strings, so
     * leading zeros and a plus sign survive, and nothing here checks their format.
     */
    private String userName;
    private String email;
    private String phoneNumber;
    private String address;
    private String city;
    private String state;
    private String pincode;
    private String landmark;
    private String alternatePhone;
    /**
     * deliveryStatus plus one date per delivery step, from order processed to delivered. Each
     * stays null until its setter runs, so a null marks a step without a date; nothing here
     * enforces that the dates come in order.
     */
    private String deliveryStatus;
    private String bookOrderProcessedDate;
    private String bookInvoiceSentDate;
    private String bookPrintedDate;
    private String bookPickedDate;
    private String bookShippedDate;
    private String bookDeliveredDate;

    /**
     * Setters store the value as given, with no trimming or validation; passing null clears the
     * field, and calling a setter again replaces the earlier value.
     */
    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setPurchasedDate(String purchasedDate) {
        this.purchasedDate = purchasedDate;
    }

    public void setTsPackId(String tsPackId) {
        this.tsPackId = tsPackId;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public void setTotalTests(String totalTests) {
        this.totalTests = totalTests;
    }

    public void setTsPrice(String tsPrice) {
        this.tsPrice = tsPrice;
    }

    public void setMiId(String miId) {
        this.miId = miId;
    }

    public void setTotalNumberOfMi(int totalNumberOfMi) {
        this.totalNumberOfMi = totalNumberOfMi;
    }

    public void setMiPrice(String miPrice) {
        this.miPrice = miPrice;
    }

    public void setTotalScheduledMi(int totalScheduledMi) {
        this.totalScheduledMi = totalScheduledMi;
    }

    public void setEbookCourseId(String ebookCourseId) {
        this.ebookCourseId = ebookCourseId;
    }

    public void setEbookCourseTitle(String ebookCourseTitle) {
        this.ebookCourseTitle = ebookCourseTitle;
    }

    public void setEbookCoursePrice(String ebookCoursePrice) {
        this.ebookCoursePrice = ebookCoursePrice;
    }

    public void setEbookImageUrl(String ebookImageUrl) {
        this.ebookImageUrl = ebookImageUrl;
    }

    public void setVideoCourseId(String videoCourseId) {
        this.videoCourseId = videoCourseId;
    }

    public void setVideoCourseValidity(String videoCourseValidity) {
        this.videoCourseValidity = videoCourseValidity;
    }

    public void setVideoCourseTitle(String videoCourseTitle) {
        this.videoCourseTitle = videoCourseTitle;
    }

    public void setVideoCoursePrice(String videoCoursePrice) {
        this.videoCoursePrice = videoCoursePrice;
    }

    public void setVideoImageUrl(String videoImageUrl) {
        this.videoImageUrl = videoImageUrl;
    }

    public void setLiveClassCourseId(String liveClassCourseId) {
        this.liveClassCourseId = liveClassCourseId;
    }

    public void setLiveClassCourseName(String liveClassCourseName) {
        this.liveClassCourseName = liveClassCourseName;
    }

    public void setLiveClassCoursePrice(String liveClassCoursePrice) {
        this.liveClassCoursePrice = liveClassCoursePrice;
    }

    public void setLiveClassImageUrl(String liveClassImageUrl) {
        this.liveClassImageUrl = liveClassImageUrl;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookTitle(String bookTitle) {
        this.bookTitle = bookTitle;
    }

    public void setBookImageUrl(String bookImageUrl) {
        this.bookImageUrl = bookImageUrl;
    }

    public void setBookPrice(String bookPrice) {
        this.bookPrice = bookPrice;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setAlternatePhone(String alternatePhone) {
        this.alternatePhone = alternatePhone;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public void setBookOrderProcessedDate(String bookOrderProcessedDate) {
        this.bookOrderProcessedDate = bookOrderProcessedDate;
    }

    public void setBookInvoiceSentDate(String bookInvoiceSentDate) {
        this.bookInvoiceSentDate = bookInvoiceSentDate;
    }

    public void setBookPrintedDate(String bookPrintedDate) {
        this.bookPrintedDate = bookPrintedDate;
    }

    public void setBookPickedDate(String bookPickedDate) {
        this.bookPickedDate = bookPickedDate;
    }

    public void setBookShippedDate(String bookShippedDate) {
        this.bookShippedDate = bookShippedDate;
    }

    public void setBookDeliveredDate(String bookDeliveredDate) {
        this.bookDeliveredDate = bookDeliveredDate;
    }

    /**
     * Getters hand back the stored value unchanged; a field never set comes back null, or 0 for
     * the two ints, so callers that show it must handle null.
     */
    public String getTxnId() {
        return txnId;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getPurchasedDate() {
        return purchasedDate;
    }

    public String getTsPackId() {
        return tsPackId;
    }

    public String getPackName() {
        return packName;
    }

    public String getValidity() {
        return validity;
    }

    public String getTotalTests() {
        return totalTests;
    }

    public String getMiId() {
        return miId;
    }

    public int getTotalNumberOfMi() {
        return totalNumberOfMi;
    }

    public int getTotalScheduledMi() {
        return totalScheduledMi;
    }

    public String getEbookCourseId() {
        return ebookCourseId;
    }

    public String getEbookCourseTitle() {
        return ebookCourseTitle;
    }

    public String getEbookImageUrl() {
        return ebookImageUrl;
    }

    public String getVideoCourseId() {
        return videoCourseId;
    }

    public String getVideoCourseTitle() {
        return videoCourseTitle;
    }

    public String getVideoImageUrl() {
        return videoImageUrl;
    }

    public String getLiveClassCourseId() {
        return liveClassCourseId;
    }

    public String getLiveClassCourseName() {
        return liveClassCourseName;
    }

    public String getLiveClassImageUrl() {
        return liveClassImageUrl;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookTitle() {
        return bookTitle;
    }

    public String getBookImageUrl() {
        return bookImageUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPincode() {
        return pincode;
    }

    /**
     * Date getters return the raw text; any display format has to come from the caller parsing it.
     */
    public String getBookOrderProcessedDate() {
        return bookOrderProcessedDate;
    }

    public String getBookInvoiceSentDate() {
        return bookInvoiceSentDate;
    }

    public String getBookPrintedDate() {
        return bookPrintedDate;
    }

    public String getBookPickedDate() {
        return bookPickedDate;
    }

    public String getBookShippedDate() {
        return bookShippedDate;
    }

    public String getBookDeliveredDate() {
        return bookDeliveredDate;
    }
}
