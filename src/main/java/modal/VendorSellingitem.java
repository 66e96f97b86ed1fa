/*
 * Mutable holder for one image path, kept as text with no checking.
 */
package modal;

/**
 * An item a vendor sells, shown by its image.
 */
public class VendorSellingitem {
    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
