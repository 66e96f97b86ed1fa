/*
 * Plain mutable holder for one request row; screens build it from a JSON answer with setters, and
 * adapters read it back. Every value, including costs, quantity and date, is kept as the server's
 * text with no parsing or checking.
 */
package modal;

/**
 * A customer's request as a row of the bid list or the current orders, with this vendor's bid and
 * the lowest bid on it.
 */
public class User {
    /**
     * OrderActivity fills this from the answer's app_user_bid_id; CommonBidWindow posts the same
     * key to list every bid on the request.
     */
    private String appUserBidId;
    private String userBidCategoryId;
    private String userBidCategoryName;
    private String userBidMeasurementName;
    /**
     * Text, not a number, so a caller doing arithmetic must parse it and handle a value that is
     * not numeric.
     */
    private String userBidQuantity;
    private String userBidSubCategoryId;
    private String userBidSubCategoryName;
    /**
     * OrderActivity passes this as the user_id extra, which UserProfileActivity posts to load the
     * customer.
     */
    private String userId;
    private String userImagePath;
    private String userLocation;
    private String productImage;
    /**
     * This vendor's own bid, kept beside minimumBidCost, the lowest bid on the request; both are
     * text, so comparing them needs parsing first.
     */
    private String bidCost;
    private String minimumBidCost;
    /**
     * Kept exactly as served, so its format is whatever the server sends.
     */
    private String createdDate;

    public String getAppUserBidId() {
        return appUserBidId;
    }

    public void setAppUserBidId(String appUserBidId) {
        this.appUserBidId = appUserBidId;
    }

    public void setUserBidCategoryId(String userBidCategoryId) {
        this.userBidCategoryId = userBidCategoryId;
    }

    public String getUserBidCategoryName() {
        return userBidCategoryName;
    }

    public void setUserBidCategoryName(String userBidCategoryName) {
        this.userBidCategoryName = userBidCategoryName;
    }

    public String getUserBidMeasurementName() {
        return userBidMeasurementName;
    }

    public void setUserBidMeasurementName(String userBidMeasurementName) {
        this.userBidMeasurementName = userBidMeasurementName;
    }

    public String getUserBidQuantity() {
        return userBidQuantity;
    }

    public void setUserBidQuantity(String userBidQuantity) {
        this.userBidQuantity = userBidQuantity;
    }

    public void setUserBidSubCategoryId(String userBidSubCategoryId) {
        this.userBidSubCategoryId = userBidSubCategoryId;
    }

    public String getUserBidSubCategoryName() {
        return userBidSubCategoryName;
    }

    public void setUserBidSubCategoryName(String userBidSubCategoryName) {
        this.userBidSubCategoryName = userBidSubCategoryName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserImagePath() {
        return userImagePath;
    }

    public void setUserImagePath(String userImagePath) {
        this.userImagePath = userImagePath;
    }

    public String getUserLocation() {
        return userLocation;
    }

    public void setUserLocation(String userLocation) {
        this.userLocation = userLocation;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getBidCost() {
        return bidCost;
    }

    public void setBidCost(String bidCost) {
        this.bidCost = bidCost;
    }

    public String getMinimumBidCost() {
        return minimumBidCost;
    }

    public void setMinimumBidCost(String minimumBidCost) {
        this.minimumBidCost = minimumBidCost;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }
}
