package app.network.endpoints;

public class ApiEndpoints {

    /**
     * All endpoint URLs are built from this base when the class loads. Names are appended
     * directly, so the trailing slash must stay. The system property quizee.backend points it at another server.
     */
    private static final String BASE_URL = System.getProperty("quizee.backend", "https://backend.example/api/");

    public static final String REGISTER_URL               = BASE_URL + "register.php";
    public static final String LOGIN_URL                 = BASE_URL + "login.php";
    public static final String CHECK_REFERRAL_CODE_URL   = BASE_URL + "check_ReferralCode.php";
    public static final String FETCH_DATA_URL            = BASE_URL + "fetchData.php";
    public static final String FETCH_DATA_REFERRAL_URL   = BASE_URL + "fetchDataReferral.php";
    public static final String LIST_REFERRED_FRIENDS_URL = BASE_URL + "list_ReferredFriends.php";
    public static final String UPDATE_COINS_URL          = BASE_URL + "updateCoins.php";
    public static final String UPDATE_COINS_REFER_URL    = BASE_URL + "updateCoinsRefer.php";
    public static final String CHECK_EMAIL_URL           = BASE_URL + "checkEmail.php";
    public static final String GET_BANNER_URL            = BASE_URL + "getBanner.php";
}
