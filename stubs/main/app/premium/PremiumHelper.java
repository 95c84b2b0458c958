package app.premium;

/**
 * Stand-in for the maker's premium library entry point: plain, with the parts the app reads
 * (the rating controller, the back-press interstitial controller and the analytics).
 */
public final class PremiumHelper {
    public static final Companion Companion = new Companion();
    private static PremiumHelper instance;

    public final RateHelper rating = new RateHelper(new Configuration(), new Preferences());
    public final InterstitialController interstitialController = new InterstitialController();
    public final Analytics analytics = new Analytics();

    public static final class Companion {
        public synchronized PremiumHelper getInstance() {
            if (instance == null) {
                instance = new PremiumHelper();
            }
            return instance;
        }
    }
}
