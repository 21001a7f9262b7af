package B8;

/** A typed message for the host: the type name and its JSON body. */
public final class d_2 {
    public final String type;
    public final String body;

    public d_2(String type, String body) {
        this.type = type;
        this.body = body;
    }

    @Override
    public String toString() {
        return "{\"type\":" + org.json.JSONObject.quote(type) + ",\"data\":" + body + "}";
    }
}
