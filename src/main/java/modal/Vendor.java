/*
 * Plain mutable holder for vendor values; CommonBidWindow fills firstname, lastname and
 * biddingPrice from each entry of its answer. vendorName and vendorEmail are separate fields and
 * are not derived from the two name parts.
 */
package modal;

/**
 * A vendor: the drawer header and profile header show its name and email, a bid window row its
 * names and bidding price.
 */
public class Vendor {
    private String vendorName;
    private String vendorEmail;
    private String firstname;
    private String lastname;
    /**
     * Copied from the answer's bid_cost as text, with no parsing.
     */
    private String biddingPrice;

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getVendorEmail() {
        return vendorEmail;
    }

    public void setVendorEmail(String vendorEmail) {
        this.vendorEmail = vendorEmail;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getBiddingPrice() {
        return biddingPrice;
    }

    public void setBiddingPrice(String biddingPrice) {
        this.biddingPrice = biddingPrice;
    }
}
