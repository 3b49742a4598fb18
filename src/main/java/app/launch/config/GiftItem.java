/*
 * Holds one parsed gift entry: id and url strings, int type.
 */
package app.launch.config;

/**
 * A gift of dujia.gift in BoxConfig.
 */
public final class GiftItem {
	public String giftId;
	public String giftUrl;
	public int type;
}
