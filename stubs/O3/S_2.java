package O3;

import android.content.Context;

/** Stand-in for the Facebook SDK's Utility (shrunk name): m = the app's resource locale, or null without a context; W = SHA-256 hex; H = a map as JSON. */
public final class S_2 {
    private S_2() {
    }

    /** W = sha256hash: the lower-case hex SHA-256 of the text, null for null or empty text. */
    public static String W(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            byte[] digest = java.security.MessageDigest.getInstance("SHA-256").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            return null;
        }
    }

    /** H = mapToJsonStr. */
    public static String H(java.util.Map<String, String> map) {
        return new org.json.JSONObject(map).toString();
    }

    public static String m(Context context) {
        if (context == null) {
            return null;
        }
        return context.getResources().getConfiguration().getLocales().get(0).toString();
    }
}
