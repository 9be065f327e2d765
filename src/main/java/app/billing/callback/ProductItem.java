package app.billing.callback;

/**
 * One store product: a subscription package or a single lesson.
 */
public class ProductItem {
    public String id;
    public String sku;
    public String name;
    public int price;
    /** The offer price while the offer lasts, else 0. */
    public int specialPrice;
    public String virtual;
    public String imageUrl;
}
