/*
 * Holds one reciter read from a JSON object of the API's list. The JSON constructor copies all six
 * fields as strings and throws JSONException if a key is missing.
 */
package privivia.com.kuranishqip.old.domain;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A reciter of the API's "reciters" list; Gson stores it as the selected reciter.
 */
public class Reciter {

    private String count;
    private String id;
    private String letter;
    private String name;
    private String rewaya;
    private String server;

    public Reciter() {
    }

    public Reciter(JSONObject obj) throws JSONException {
        count = obj.getString("count");
        id = obj.getString("id");
        letter = obj.getString("letter");
        name = obj.getString("name");
        rewaya = obj.getString("rewaya");
        // The key here is capitalised "Server", unlike the other five.
        server = obj.getString("Server");
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getServer() {
        return server;
    }
}
