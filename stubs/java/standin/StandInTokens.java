// Stand-in for Google's OAuth access tokens: the one rule shared by the sign-in stand-ins and
// standin.GoogleApisServer. A token is "stand-in." + base64url(account email); no state is kept.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class StandInTokens {
    private static final String PREFIX = "stand-in.";

    private StandInTokens() {
    }

    public static String forAccount(String email) {
        byte[] bytes = email.getBytes(StandardCharsets.UTF_8);
        return PREFIX + Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    /** The account a token names, or null if the token is not one of ours. */
    public static String accountOf(String token) {
        if (token == null || !token.startsWith(PREFIX)) {
            return null;
        }
        try {
            String email = new String(
                    Base64.getUrlDecoder().decode(token.substring(PREFIX.length())),
                    StandardCharsets.UTF_8);
            return email.contains("@") ? email : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
