package unnamed;

public final class SubscriptionUtils {
    /**
     * The user is premium once the "subscription_special" subscription is owned.
     */
    public static boolean isPremium() {
        // Follows PurchaseHistory's last refresh and is false before the first one.
        return PurchaseHistory.getInstance().isOwned("subscription_special");
    }
}
