/*
 * Three public strings, null until set; nothing here checks or formats them.
 */
package app.data;

/** A sign's horoscope: name (without 座), today's fortune and its best match. */
public class XingZuoPeiDui {
    public String name;
    public String fortune;
    public String match;
}
