package config;

/** Names the placement group that is loaded once an SDK has initialized. */
public class AdConfig {
	public String groupId;
}
