/*
 * Holds one parsed activity entry: id and url strings, int type.
 */
package app.launch.config;

/**
 * An activity of dujia.activity in BoxConfig.
 */
public final class ActivityItem {
	public String activityId;
	public String activityUrl;
	public int type;
}
