/*
 * Immutable pairing of a JSON row key with its content. findJson returns null content when no
 * single row matches.
 */
package belsanex;

public class StringRecord {
    private final String key;
    private final String content;

    public StringRecord(String key, String content) {
        this.key = key;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getKey() {
        return key;
    }
}
